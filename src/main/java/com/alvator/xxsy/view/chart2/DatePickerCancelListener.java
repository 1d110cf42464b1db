/*
 * Negative-button handler of the date dialog: it dismisses the dialog held since construction,
 * leaving the date and data unchanged.
 */
package com.alvator.xxsy.view.chart2;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

final class DatePickerCancelListener implements DialogInterface.OnClickListener {
	private final DatePickerDialog dialog;
	final ChartPage page;

	DatePickerCancelListener(ChartPage page,
			DatePickerDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		this.dialog.dismiss();
	}
}
