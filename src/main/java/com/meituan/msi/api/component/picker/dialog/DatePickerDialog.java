/*
 * Shows a wheel-style date picker with one to three NumberPicker columns (year, month, day),
 * chosen by the fields value of a DatePickerParam. init picks a date pattern and column count;
 * setupPickers parses and validates the range start, end and current value, then configures the
 * columns in year, month, day order. A ConfirmClickListener is attached and the dialog shown. The
 * listener classes read the columns and listeners through the static getters, and each column's
 * bounds follow from the column before it.
 */
package com.meituan.msi.api.component.picker.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.NumberPicker;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.component.picker.bean.DatePickerParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 滚轴选择器时间插件
 */
public final class DatePickerDialog extends BasePickerDialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2535188167150108640L);
    }

    /**
     * Assigned in setupPickers; monthPicker and dayPicker are only assigned when the chosen fields
     * need those columns, so readers check them for null.
     */
    public NumberPicker yearPicker;
    public NumberPicker monthPicker;
    public NumberPicker dayPicker;

    /**
     * Kept so the year listener can re-run the month listener after changing the month bounds;
     * monthChangeListener is only created when there is a day column.
     */
    public NumberPicker.OnValueChangeListener yearChangeListener;
    public NumberPicker.OnValueChangeListener monthChangeListener;

    public static NumberPicker getMonthPicker(DatePickerDialog dialog) {
        return dialog.monthPicker;
    }

    public static NumberPicker.OnValueChangeListener getMonthChangeListener(DatePickerDialog dialog) {
        return dialog.monthChangeListener;
    }

    public static NumberPicker getYearPicker(DatePickerDialog dialog) {
        return dialog.yearPicker;
    }

    public static NumberPicker getDayPicker(DatePickerDialog dialog) {
        return dialog.dayPicker;
    }

    public DatePickerDialog(Activity context) {
        super(context);
    }

    /**
     * Any IllegalArgumentException, including parse and range errors from setupPickers, is thrown
     * before super.show(), so bad input never shows the dialog.
     */
    public final void init(DatePickerParam param) throws IllegalArgumentException {
        // When the patch hook reports support, the call is dispatched there and the body below is
        // skipped; each private setup method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{param}, this, DatePickerDialog.changeQuickRedirect, false, "a5114acf9357587aad5a263f618343e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, DatePickerDialog.changeQuickRedirect, false, "a5114acf9357587aad5a263f618343e4");
            return;
        }
        if (param == null) {
            throw new IllegalArgumentException("param is null");
        }
        if (param.range == null) {
            throw new IllegalArgumentException("range is null");
        }
        SimpleDateFormat format;
        // count is the number of columns; a null or unrecognised fields value falls through to the
        // year-only pattern with count 1.
        int count = 1;
        if ("month".equals(param.fields)) {
            // 月份
            format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
            count = 2;
        } else if ("day".equals(param.fields)) {
            // 天
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            count = 3;
        } else if ("year".equals(param.fields)) {
            // 年
            format = new SimpleDateFormat("yyyy", Locale.getDefault());
            count = 1;
        } else {
            format = new SimpleDateFormat("yyyy", Locale.getDefault());
        }

        String start = param.range.start;
        String end = param.range.end;
        String cur = param.current;

        setupPickers(count, format, start, end, cur);

        setConfirmListener(format);
        super.show();
    }

    private void setupPickers(
        int count,
        SimpleDateFormat format,
        String start,
        String end,
        String cur) throws IllegalArgumentException{
        if (PatchProxy.isSupport(new Object[]{new Integer(count), format, start, end, cur}, this, DatePickerDialog.changeQuickRedirect, false, "5c7b0aa584bd85a85e1700a02530c98c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), format, start, end, cur}, this, DatePickerDialog.changeQuickRedirect, false, "5c7b0aa584bd85a85e1700a02530c98c");
            return;
        }

        Calendar startDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        try {
            // Empty bounds default to year 1 and year 9999; parse reads only a prefix, so with the
            // yyyy pattern the default end becomes January 9999 and with yyyy-MM it becomes
            // December 9999. cur has no default.
            startDate.setTime(format.parse(TextUtils.isEmpty(start) ? "1-01-01" : start));
            endDate.setTime(format.parse(TextUtils.isEmpty(end) ? "9999-12-31" : end));
            currentDate.setTime(format.parse(cur));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        // before and after are strict, so current may equal start or end, and start may equal end.
        if(endDate.before(startDate) || currentDate.before(startDate) || currentDate.after(endDate)) {
            throw new IllegalArgumentException("range error");
        }
        // Each later column is configured only if createPickers returned it, so setup stops at the
        // first missing one.
        NumberPicker[] pickers = this.createPickers(count, null);
        if (pickers.length < 1) {
            return;
        }
        this.yearPicker = pickers[0];

        setupYearPicker(startDate, endDate, currentDate);

        if (pickers.length < 2) {
            return;
        }
        this.monthPicker = pickers[1];

        setupMonthPicker(startDate, endDate, currentDate);

        if (pickers.length < 3) {
            return;
        }

        this.dayPicker = pickers[2];
        setupDayPicker(startDate, endDate, currentDate);
    }

    private void setupYearPicker(Calendar startDate, Calendar endDate, Calendar currentDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate, currentDate}, this, DatePickerDialog.changeQuickRedirect, false, "ac7b4f8ecac339df128f5f4c03c24b91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{startDate, endDate, currentDate}, this, DatePickerDialog.changeQuickRedirect, false, "ac7b4f8ecac339df128f5f4c03c24b91");
            return;
        }
        yearPicker.setMaxValue(endDate.get(Calendar.YEAR));
        yearPicker.setMinValue(startDate.get(Calendar.YEAR));
        yearPicker.setValue(currentDate.get(Calendar.YEAR));
    }

    private void setupMonthPicker(Calendar startDate, Calendar endDate, Calendar currentDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate, currentDate}, this, DatePickerDialog.changeQuickRedirect, false, "9687c925b39c99b92d747352ee47aaee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{startDate, endDate, currentDate}, this, DatePickerDialog.changeQuickRedirect, false, "9687c925b39c99b92d747352ee47aaee");
            return;
        }
        // Month values run 0 to 11 as in Calendar.MONTH; the formatter shows them as 1 to 12.
        monthPicker.setFormatter(new MonthFormatter(this));
        yearChangeListener = new YearChangeListener(this, endDate, startDate);
        yearPicker.setOnValueChangedListener(yearChangeListener);
        // Registering a listener does not fire it, so it is called once by hand to set the month
        // bounds for the initial year; monthChangeListener is still null at this point, so no day
        // update follows.
        yearChangeListener.onValueChange(yearPicker, 0, currentDate.get(Calendar.YEAR));
        // Set after the bounds so the current month lies within them.
        monthPicker.setValue(currentDate.get(Calendar.MONTH));

    }

    private void setupDayPicker(Calendar startDate, Calendar endDate, Calendar currentDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate, currentDate}, this, DatePickerDialog.changeQuickRedirect, false, "f251a68a7621e09bb9c48f8baf884c6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{startDate, endDate, currentDate}, this, DatePickerDialog.changeQuickRedirect, false, "f251a68a7621e09bb9c48f8baf884c6f");
            return;
        }
        monthChangeListener = new MonthChangeListener(this, endDate, startDate);
        monthPicker.setOnValueChangedListener(monthChangeListener);
        // Run once by hand for the current month, as with the year, before the current day is
        // selected.
        monthChangeListener.onValueChange(monthPicker, 0, currentDate.get(Calendar.MONTH));
        dayPicker.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
    }

    private void setConfirmListener(final SimpleDateFormat format) {
        if (PatchProxy.isSupport(new Object[]{format}, this, DatePickerDialog.changeQuickRedirect, false, "f16594f7ffa4aed0554cb89139ce88dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{format}, this, DatePickerDialog.changeQuickRedirect, false, "f16594f7ffa4aed0554cb89139ce88dc");
            return;
        }
        // The same format instance is passed on, so the confirmed value has the pattern the range
        // was parsed with.
        confirmButton.setOnClickListener(new ConfirmClickListener(this, format));
    }



}
