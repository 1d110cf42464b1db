// Stand-in for the QQ open SDK's UiError (the stand-in QQShare never fails, so never made).
package com.tencent.tauth;

public class UiError {
	public String errorMessage;
}
