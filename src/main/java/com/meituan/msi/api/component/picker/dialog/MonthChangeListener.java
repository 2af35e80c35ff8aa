package com.meituan.msi.api.component.picker.dialog;

import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Keeps the day picker inside the chosen month and, in the range's first and last month, inside
 * the range.
 */
public final class MonthChangeListener implements NumberPicker.OnValueChangeListener {

    public final DatePickerDialog dialog;
    public final Calendar maxCalendar;
    public final Calendar minCalendar;

    public MonthChangeListener(DatePickerDialog dialog, Calendar maxCalendar, Calendar minCalendar) {
        this.dialog = dialog;
        this.maxCalendar = maxCalendar;
        this.minCalendar = minCalendar;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int year = DatePickerDialog.getYearPicker(this.dialog).getValue();
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(year, newVal, 1);
        int maxDay = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == this.maxCalendar.get(Calendar.YEAR) && newVal == this.maxCalendar.get(Calendar.MONTH)) {
            maxDay = Math.min(maxDay, this.maxCalendar.get(Calendar.DAY_OF_MONTH));
        }
        int minDay = 1;
        if (year == this.minCalendar.get(Calendar.YEAR) && newVal == this.minCalendar.get(Calendar.MONTH)) {
            minDay = this.minCalendar.get(Calendar.DAY_OF_MONTH);
        }
        NumberPicker dayPicker = DatePickerDialog.getDayPicker(this.dialog);
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
    }
}
