/*
 * Keeps the month column's bounds in step with the selected year. In the range's end year the
 * highest month is the end month, and in its start year the lowest is the start month. Otherwise
 * the full 0 to 11 span applies: with start month 2 and end month 7, the start year allows 2 to 11
 * and the end year 0 to 7.
 */
package com.meituan.msi.api.component.picker.dialog;

import android.widget.NumberPicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

public final class YearChangeListener implements NumberPicker.OnValueChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final DatePickerDialog dialog;
    public final Calendar maxCalendar;
    public final Calendar minCalendar;

    public YearChangeListener(
        DatePickerDialog dialog,
        Calendar maxCalendar,
        Calendar minCalendar) {
        this.dialog = dialog;
        this.maxCalendar = maxCalendar;
        this.minCalendar = minCalendar;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (PatchProxy.isSupport(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, YearChangeListener.changeQuickRedirect, false, "34bd7b78a734acc283e4dd6ae4996063", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picker, new Integer(oldVal), new Integer(newVal)}, this, YearChangeListener.changeQuickRedirect, false, "34bd7b78a734acc283e4dd6ae4996063");
            return;
        }
        int maxMonth = newVal == this.maxCalendar.get(Calendar.YEAR) ? this.maxCalendar.get(Calendar.MONTH) : 11;
        int minMonth = newVal == this.minCalendar.get(Calendar.YEAR) ? this.minCalendar.get(Calendar.MONTH) : 0;

        DatePickerDialog.getMonthPicker(this.dialog).setMaxValue(maxMonth);
        DatePickerDialog.getMonthPicker(this.dialog).setMinValue(minMonth);

        if (DatePickerDialog.getMonthChangeListener(this.dialog) != null) {
            // Old and new value are both the month value read after the new bounds, since the
            // month did not change by itself. The null check covers the first call from
            // setupMonthPicker and month-only mode, where no month listener exists.
            DatePickerDialog.getMonthChangeListener(this.dialog).onValueChange(DatePickerDialog.getMonthPicker(this.dialog), DatePickerDialog.getMonthPicker(this.dialog).getValue(), DatePickerDialog.getMonthPicker(this.dialog).getValue());
        }

    }
}
