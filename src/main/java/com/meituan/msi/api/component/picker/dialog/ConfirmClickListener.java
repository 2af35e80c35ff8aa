/*
 * Builds the result for the date picker's confirm button: it reads the year column and, when
 * present, the month and day columns into a Calendar. It formats that Calendar with the pattern
 * the dialog parsed its range with, passes the text to the dialog callback under the key "value",
 * then dismisses the dialog.
 */
package com.meituan.msi.api.component.picker.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class ConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DatePickerDialog dialog;
    public final SimpleDateFormat format;

    public ConfirmClickListener(
        DatePickerDialog dialog,
        SimpleDateFormat format) {
        this.dialog = dialog;
        this.format = format;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // start from the first day so a short picked month does not roll over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        calendar.set(Calendar.YEAR, DatePickerDialog.getYearPicker(this.dialog).getValue());
        // Month and day columns are null when the dialog was set up for fewer fields; the month
        // value is 0-based like Calendar.MONTH, so picker value 11 sets December.
        if (DatePickerDialog.getMonthPicker(this.dialog) != null) {
            calendar.set(Calendar.MONTH, DatePickerDialog.getMonthPicker(this.dialog).getValue());
        }
        if (DatePickerDialog.getDayPicker(this.dialog) != null) {
            calendar.set(Calendar.DAY_OF_MONTH, DatePickerDialog.getDayPicker(this.dialog).getValue());
        }
        Map<String, Object> rlt = new HashMap<>();
        rlt.put("value", this.format.format(calendar.getTime()));

        // The dialog is dismissed even when no callback is registered.
        if (this.dialog.callback != null) {
            this.dialog.callback.onResult(rlt);
        }
        this.dialog.dismiss();
    }
}
