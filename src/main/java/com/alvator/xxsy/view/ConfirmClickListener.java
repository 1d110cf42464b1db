/*
 * Confirms removing the current item from the watch list. On click it posts owner.currPage as
 * secuCode to the unfollow URL, and UnfollowResultCallback handles the reply.
 */
package com.alvator.xxsy.view;

import android.app.Dialog;
import android.view.View;

import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;

/**
 * 确认（从自选库删除某行情）
 */
final class ConfirmClickListener implements View.OnClickListener {
	final HomeView owner;

	private final Dialog dialog;

	ConfirmClickListener(HomeView owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		String[] params = { "secuCode" };
		String[] values = { owner.currPage };
		ArrayList arrayList = RequestParamUtils.toNameValuePairs(params, values);
		new PostImgAsyncTasker(owner.activity, ServerUrls.unAttentionCompanyUrl,
				new UnfollowResultCallback(owner)).execute(new ArrayList[] { arrayList });
		// The dialog closes at once, without waiting for the request's result.
		dialog.dismiss();
	}
}
