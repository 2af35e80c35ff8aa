/*
 * Square day cell for the month grid that also carries the CalendarDate it shows, so a click
 * handler can read back which day was tapped.
 */
package com.ixvoza.roodesign.components.calendar;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 月份的日期cell
 */

public class CalendarCell extends AppCompatTextView {
    public CalendarCell(Context context) {
        super(context);
    }

    public CalendarCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is set to the width the parent offers, not to the text's measured width, which
        // makes every cell square.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredWidth);
    }


    private CalendarDate dateEntity;

    public void setDateEntity(CalendarDate cd) {
        this.dateEntity = cd;
    }


    public final CalendarDate getDateEntity() {
        return dateEntity;
    }
}
