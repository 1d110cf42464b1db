// Stand-in for the QQ open SDK's QQToken: the token a share goes out under.
package com.tencent.connect.auth;

public class QQToken {
}
