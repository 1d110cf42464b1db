/*
 * Requests version information on click. An async JSON task sends type=2 to the version URL and
 * passes the reply to a VersionCheckCallback built with the same panel.
 */
package com.alvator.xxsy.view;

import android.view.View;

import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

public final class SlidingMenuVersionClickListener implements View.OnClickListener {

	final SlidingMenuPanel owner;

	public SlidingMenuVersionClickListener(SlidingMenuPanel slidingMenuPanel) {
		owner = slidingMenuPanel;
	}

	@Override
	public void onClick(View v) {

		// 获取版本信息
		new JSONObjectAsyncTasker(owner.activity, ServerUrls.versionUrl, new VersionCheckCallback(owner), true)
				.execute(new HashMap[] { RequestParamUtils.toHashMap(new String[] { "type" }, new String[] { "2" }) });

	}

}
