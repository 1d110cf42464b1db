/*
 * Radio listener for a WebTabPage. It sets flagId to "1" for the news tab or "2" for the research
 * tab and then reloads through loadFlagData. Other ids do nothing.
 */
package com.alvator.xxsy.view;

import android.widget.RadioGroup;

import com.alvator.xxsy.R;

final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final WebTabPage panel;

	TabCheckListener(WebTabPage owner) {
		this.panel = owner;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		default:
			return;
		case R.id.title_news:
			this.panel.flagId = "1";
			this.panel.loadFlagData();
			return;
		case R.id.title_research:
			this.panel.flagId = "2";
			this.panel.loadFlagData();
		}
	}
}
