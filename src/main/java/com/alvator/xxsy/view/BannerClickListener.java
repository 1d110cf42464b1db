/*
 * Opens a banner's web page when the roll pager reports a page index. The index selects a map from
 * the list, and only an entry with a non-empty "weburl" launches the detail screen, carrying its
 * title and URL.
 */
package com.alvator.xxsy.view;

import android.content.Intent;

import com.alvator.xxsy.activity.BannerDetailActivity;
import com.alvator.xxsy.ui.RollPageIndexListener;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

final class BannerClickListener implements RollPageIndexListener {

	private final List weblist;
	final HomeView owner;

	BannerClickListener(HomeView homeView, List list) {
		owner = homeView;
		weblist = list;
	}

	@Override
	public void onPageIndexChanged(int index) {

		// The index must be within weblist and each entry must be a HashMap. The map key is
		// "weburl" but the extra is named "webUrl".
		if (!StringUtils.isEmpty((String) ((HashMap) weblist.get(index)).get("weburl")))
			ActivityNavigator.startActivityWithExtras(owner.activity, new Intent(owner.activity, BannerDetailActivity.class), new String[] { "title", "webUrl" },
					new String[] { (String) ((HashMap) weblist.get(index)).get("title"), (String) ((HashMap) weblist.get(index)).get("weburl") }, false);

	}

}
