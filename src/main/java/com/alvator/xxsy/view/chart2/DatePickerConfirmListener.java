/*
 * Confirm-button handler for the API 11+ date dialog: copies the picker's date into the page's
 * date views and reloads data for it.
 */
package com.alvator.xxsy.view.chart2;

import android.content.DialogInterface;
import android.widget.DatePicker;

final class DatePickerConfirmListener implements DialogInterface.OnClickListener {
	private final DatePicker picker;
	final ChartPage page;

	DatePickerConfirmListener(ChartPage page,
			DatePicker picker) {
		this.page = page;
		this.picker = picker;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.page.yearView.setText(picker.getYear()
				+ "");
		// Picker months start at 0, so 1 is added, then single digits get a leading zero: month
		// index 2 shows "03".
		if ((this.picker.getMonth() + 1) < 10) {
			this.page.monthView
					.setText("0" + (this.picker.getMonth() + 1));
		} else {
			this.page.monthView
					.setText((this.picker.getMonth() + 1) + "");
		}
		if (this.picker.getDayOfMonth() < 10) {
			this.page.dayView.setText("0"
					+ this.picker.getDayOfMonth());
		} else {
			this.page.dayView.setText(this.picker
					.getDayOfMonth() + "");
		}
		// Built from the padded view text, giving yyyy-MM-dd for the request; loadData(true) then
		// shows a progress dialog.
		this.page.selectedDate = this.page.yearView
				.getText()
				+ "-"
				+ this.page.monthView.getText()
				+ "-"
				+ this.page.dayView.getText();
		this.page.loadData(true);
	}
}
