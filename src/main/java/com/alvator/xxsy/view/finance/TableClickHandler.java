/*
 * Handles taps on the scrolling shareholder table. getTouchID maps the tap position to a row.
 * Index -1 and header row 0 are ignored. For any other row, CompanyActivity opens with the row's
 * name from the title list and a code taken from that row's data, sliding in from the right.
 */
package com.alvator.xxsy.view.finance;

import android.content.Intent;

import com.obbenor.compoments.TableChartCanScroll;
import com.obbenor.datalib.ClickStuff;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.AppManager;

import java.util.List;

/**
 * 点击表格事件处理
 */
final class TableClickHandler implements ClickStuff 
{
	final ShareholderTableView holder;
	
	private final TableChartCanScroll tcs;
	private final BaseActivity activity;
	/**
	 * listBase ends with the name list added by TableDataLoader, so its size minus one is the
	 * number of table rows.
	 */
	private final List listBase;
	private final List listTitle;
	
	TableClickHandler(ShareholderTableView shareholderTableView,
			TableChartCanScroll tableChartScroll, BaseActivity activity, 
			List list1, List list2) 
	{
		this.holder = shareholderTableView;
		this.tcs = tableChartScroll;
		this.activity = activity;
		this.listBase = list1;
		this.listTitle = list2;
	}

	public void dostuff(float x, float y) 
	{
		int idX = -1;
		
		// getTouchID is passed a cell width of a quarter screen, a 140-unit density-scaled height
		// and the last row index. Example: 6 rows in listBase gives 5.
		if ((idX = tcs.getTouchID(x, y,
				this.activity.screenWidth / 4,
				(int) (140 * AppManager.getDensity()),
				this.listBase.size() - 1)) != -1 && idX != 0) 
		{
			// 打开所点击行对应的公司页面
			String name = (String) this.listTitle.get(idX);
			// The code column is row 0's size minus 3. Example: with 7 entries in row 0, index 4
			// is read from the tapped row, so every row needs at least that many entries.
			String secuCode = (String)((List)this.listBase.get(idX)).get(((List)this.listBase.get(0)).size() - 3);
			Intent intent = null;
			intent = new Intent(this.activity, CompanyActivity.class);
			
			String[] nameString = { "name", "secuCode" };
			String[] valueString = { name, secuCode };
			
			ActivityNavigator.startActivityWithExtras(this.activity, intent, nameString, valueString, false);
			
			this.activity.overridePendingTransition(R.anim.form_right_to_middle, R.anim.form_middle_to_left);
		}
	}

	/**
	 * The no-argument callback is left empty.
	 */
	public void dostuff() 
	{
	}
	
}
