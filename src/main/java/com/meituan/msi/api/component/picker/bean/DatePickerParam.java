package com.meituan.msi.api.component.picker.bean;

/**
 * Parameters of a date picker: the fields to pick ("year", "month" or "day"), the current value
 * and the allowed range, dates written in the format of those fields (e.g. "2020-05" for month).
 */
public class DatePickerParam {

    public String fields;
    public String current;
    public Range range;

    public static class Range {
        public String start;
        public String end;
    }
}
