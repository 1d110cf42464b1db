/*
 * Opens a date dialog seeded from the page's year, month and day text and routes the chosen date
 * to a listener that reloads the page.
 */
package com.alvator.xxsy.view.chart2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

import com.alvator.xxsy.R;

final class DatePickerClickListener implements View.OnClickListener {
	final ChartPage page;

	DatePickerClickListener(ChartPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		// On API 11 and above the dialog gets no date-set callback; its own confirm and cancel
		// buttons are used, and confirm reads the picker directly. Older versions use
		// DatePickerSetListener.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			// The month view holds 1-based text while DatePickerDialog counts months from 0, so
			// "03" is passed as 2.
			DatePickerDialog mDatePickerDialog = new DatePickerDialog(
					this.page.activity,
					R.style.date_picker_dialog, null,
					Integer.parseInt(this.page.yearView.getText()
							.toString()),
					Integer.parseInt(this.page.monthView.getText()
							.toString()) - 1,
					Integer.parseInt(this.page.dayView.getText()
							.toString()));
			DatePicker picker = mDatePickerDialog
					.getDatePicker();
			// Dates later than the current moment cannot be picked.
			picker.setMaxDate(new Date().getTime());
			mDatePickerDialog.setTitle("");
			mDatePickerDialog.setButton(
					DialogInterface.BUTTON_POSITIVE, "确定",
					new DatePickerConfirmListener(this.page, picker));
			mDatePickerDialog.setButton(
					DialogInterface.BUTTON_NEGATIVE, "取消",
					new DatePickerCancelListener(this.page,
							mDatePickerDialog));
			mDatePickerDialog.show();
		} else {
			Calendar calendar = Calendar.getInstance();
			Dialog datePickerDialog = new DatePickerDialog(
					this.page.activity,
					new DatePickerSetListener(this.page),
					Integer.parseInt(this.page.yearView.getText()
							.toString()),
					Integer.parseInt(this.page.monthView.getText()
							.toString()) - 1,
					Integer.parseInt(this.page.dayView.getText()
							.toString()));
			datePickerDialog.setTitle("请选择日期");
			datePickerDialog.show();
		}
	}
}
