/*
 * Handles clicks on an IncomeStatementPanel's detail button by constructing a ShareDialog2 from
 * the panel's button, root view, title text, subtitle view and period.
 */
package com.alvator.xxsy.view.tabs.financial;

import android.view.View;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.view.share.ShareDialog2;

final class IncomeStatementClickListener implements View.OnClickListener {
	private final BaseActivity context;
	final IncomeStatementPanel panel;

	IncomeStatementClickListener(IncomeStatementPanel incomestatementpanelg, BaseActivity context) {
		panel = incomestatementpanelg;
		this.context=context;
	}

	@Override
	public final void onClick(View view) {

		// The title text is read at click time, not when the listener is built.
		new ShareDialog2(context,panel.detailButton, panel.root,panel.titleView
				.getText().toString(),panel.subtitleView,panel.period);
	}
}
