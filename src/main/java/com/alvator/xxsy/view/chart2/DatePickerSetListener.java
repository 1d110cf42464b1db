/*
 * Date-set callback for the pre-API-11 dialog; like DatePickerConfirmListener it writes the
 * zero-padded date to the views, sets selectedDate and reloads with a progress dialog.
 */
package com.alvator.xxsy.view.chart2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {
	final ChartPage page;

	DatePickerSetListener(ChartPage page) {
		this.page = page;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int year,
			int monthOfYear, int dayOfMonth) {
		this.page.yearView.setText(year + "");
		// monthOfYear is 0-based: 8 becomes "09" and 10 becomes "11".
		if (monthOfYear + 1 < 10) {
			this.page.monthView.setText("0" + (monthOfYear + 1));
		} else {
			this.page.monthView.setText((monthOfYear + 1)
					+ "");
		}
		if (dayOfMonth < 10) {
			this.page.dayView.setText("0" + dayOfMonth);
		} else {
			this.page.dayView.setText(dayOfMonth + "");
		}
		this.page.selectedDate = this.page.yearView
				.getText()
				+ "-"
				+ this.page.monthView.getText()
				+ "-"
				+ this.page.dayView.getText();
		this.page.loadData(true);
	}

}
