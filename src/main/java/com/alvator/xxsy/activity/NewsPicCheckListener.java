/*
 * Stores the checkbox state as a preference on click. Checked writes img and unchecked writes mmg,
 * under the NEWS_HASPIC key in the NEWS_INFO file.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.widget.CheckBox;

import com.alvator.xxsy.utils.PrefsWriter;

final class NewsPicCheckListener implements View.OnClickListener {
	
	private final NewsDetailActivity activity;
	
	private final CheckBox checkBox;
	
	NewsPicCheckListener(NewsDetailActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}
	
	@Override
	public final void onClick(View v) {
		boolean hasPic = checkBox.isChecked();
		
		if (checkBox.isChecked()) {
			checkBox.setChecked(true);
			PrefsWriter.putString(activity.getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC",
					"img");
		} else {
			checkBox.setChecked(false);
			PrefsWriter.putString(activity.getApplicationContext(), "NEWS_INFO", "NEWS_HASPIC", "mmg");
		}
	}
	
}
