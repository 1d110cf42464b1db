/*
 * Turns a tap on the scrollable table chart into navigation to the company screen. ChartPage
 * builds it with the same row lists and title list it drew, so a touched row index picks the
 * company name from the titles and the security code from that row's last column; an index of 0 or
 * -1 does nothing.
 */
package com.alvator.xxsy.view.chart2;

import android.content.Intent;

import com.obbenor.compoments.TableChartCanScroll;
import com.obbenor.datalib.ClickStuff;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.CompanyActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.AppManager;

import java.util.List;

final class ChartClickStuff implements ClickStuff {
		private final TableChartCanScroll chart;
		final ChartPage page;

		ChartClickStuff(ChartPage page,
				TableChartCanScroll chart, List rows, List titles) {
			this.page = page;
			this.chart = chart;
			this.rows = rows;
			this.titles = titles;
		}

		private final List rows;
		private final List titles;

		@Override
		public final void dostuff() {
		}

		@Override
		public final void dostuff(float x, float y) {
			// Cell size matches what ChartPage gives the chart, a quarter of the screen wide and
			// 160 scaled units tall; rows.size() - 1 is the data row count, because the last entry
			// of rows is the title list.
			int id = chart.getTouchID(x, y,
					this.page.activity.screenWidth / 4,
					(int) (160f * AppManager.getScale()),
					rows.size() - 1);
			if (id != -1 && id != 0) {
				String companyName = (String) titles
						.get(id);
				// The last index is taken from row 0's length, so every row must be as long as row
				// 0 for it to land on the code.
				String secuCode = (String) ((List) rows
						.get(id)).get(((List) rows
						.get(0)).size() - 1);
				ActivityNavigator.startActivityWithExtras(
						this.page.activity, new Intent(
								this.page.activity,
								CompanyActivity.class),
						new String[]{"name",
								"secuCode"},
						new String[]{
								companyName, secuCode
						}, false);
				this.page.activity.overridePendingTransition(
						R.anim.right_in,
						R.anim.left_out);
			}
		}
	}
