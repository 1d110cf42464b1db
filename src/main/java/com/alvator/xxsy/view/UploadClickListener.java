/*
 * Hides the popup, then sends the code held in the owner's currPage to topMyCompanyUrl, with the
 * reply going to AttentionResultCallback. It relies on a prior long press having set currPage.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;

final class UploadClickListener implements View.OnClickListener {

	final HomeView owner;

	UploadClickListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onClick(View v) {
		owner.popupWindow.dismiss();
		new PostImgAsyncTasker(owner.activity, ServerUrls.topMyCompanyUrl, new AttentionResultCallback(owner)).execute(new ArrayList[] { RequestParamUtils
				.toNameValuePairs(new String[] { "secuCode" }, new String[] { owner.currPage }) });

	}

}
