/*
 * Draws each day cell of the month grid and turns taps into a single-day or start-to-end range
 * selection. drawDay picks colors from the day's state code and from whether its date equals or
 * lies between the selected start and end times. It then paints the cell background, the day
 * number and an optional label. onClickDay runs the selection over startTime and endTime, with
 * Long.MIN_VALUE meaning unset. It asks the listener to accept each change, redraws, and reports
 * the result with its inclusive day count.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarConfig;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarData;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarUtil;

/**
 * Desc : 日历每个月的实现
 */
public class MonthView extends BaseMonthView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2165311965229709446L);
    }

    public MonthView(Context context, CalendarConfig config) {
        super(context, config);
    }

    private MonthView(Context context, @Nullable AttributeSet attrs, CalendarConfig config) {
        super(context, attrs, config);
    }

    private MonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, CalendarConfig config) {
        super(context, attrs, defStyleAttr, config);
    }


    @Override
    public final void drawDay(Canvas canvas, int col, int row, CalendarData calendarData, int mid) {
        if (!PatchProxy.isSupport(new Object[]{canvas, new Integer(col), new Integer(row), calendarData, new Integer(mid)}, this, changeQuickRedirect, false, "0ff98a06f3cfc7a42b5215822adf232a", 4611686018427387904L)) {
            //title 坐标
            float startTitleY = titleTextY + config.dayItemHeight * row;
            //date 坐标
            float startDateY = dateTextY + config.dayItemHeight * row;
            // Horizontal center of the column, shared by both text lines. For example, cellWidth
            // 100 and col 3 anchor the text at x = 350.
            float startX = col * cellWidth + cellWidth / 2;
            //title 颜色
            if (calendarData.state != 7 && calendarData.state != 5 && calendarData.state != 2 && calendarData.state != 4 && calendarData.state != 9) {
                // States 2, 4, 5, 7 and 9 draw the day number in invalidDayColor; every other
                // state uses validDayColor.
                titlePaint.setColor(config.validDayColor);
            } else {
                titlePaint.setColor(config.invalidDayColor);
            }

            //bg 颜色
            if (calendarData.state != 8 && calendarData.state != 9) {
                // Only states 8 and 9 get the lightSelectedBg fill, so state 9 gets both the
                // invalid number color and this fill.
                fillPaint.setColor(config.normalBg);
            } else {
                fillPaint.setColor(config.lightSelectedBg);
            }


            // The label color starts as normalDayTextColor and is replaced only when the date
            // falls inside the selection.
            datePaint.setColor(config.normalDayTextColor);

            // This value is compared by exact equality with startTime and endTime. Those are built
            // in onClickDay with the same call and the same month - 1 argument, so the two must
            // stay in step.
            long millis = CalendarUtil.getDateInMillis(calendarData.year, calendarData.month - 1, calendarData.day);
            // Selection overrides the state-based colors. With nothing selected, both times are
            // Long.MIN_VALUE, so the between test below is false. With only a start set, it is
            // also false, and just the start cell is highlighted.
            if (millis == MonthView.this.startTime) {
                titlePaint.setColor(config.selectedDayColor);
                fillPaint.setColor(config.selectedBg);
                datePaint.setColor(config.selectedDayTextColor);
            } else if (millis == MonthView.this.endTime) {
                titlePaint.setColor(config.selectedDayColor);
                fillPaint.setColor(config.selectedBg);
                datePaint.setColor(config.selectedDayTextColor);
            } else if (millis > MonthView.this.startTime && millis < MonthView.this.endTime) {
                titlePaint.setColor(config.selectedDayColor);
                fillPaint.setColor(config.selectedBg);
                datePaint.setColor(config.selectedDayTextColor);
            }


            // The background is filled first so the text drawn after it stays visible. The
            // rectangle spans the full cell, from col*cellWidth to (col+1)*cellWidth and from
            // row*dayItemHeight to (row+1)*dayItemHeight.
            canvas.drawRect(new RectF(col * cellWidth, row * config.dayItemHeight, (col + 1) * cellWidth, (1 + row) * config.dayItemHeight), fillPaint);
            canvas.drawText("" + calendarData.day, startX, startTitleY, titlePaint);
            // The label line is skipped when the label is null or empty.
            if (!TextUtils.isEmpty(calendarData.label)) {
                canvas.drawText(calendarData.label, startX, startDateY, datePaint);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{canvas, new Integer(col), new Integer(row), calendarData, new Integer(mid)}, this, changeQuickRedirect, false, "0ff98a06f3cfc7a42b5215822adf232a");
        }
    }

    @Override
    public final void onClickDay() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83bedff901308c035a9e380fb4abf1ce", 4611686018427387904L)) {
            CalendarData calendar = getCalendar();
            if (calendar == null) {
                // With no day under the tap, the method returns before redrawing or notifying the
                // listener.
                return;
            }
            long millis = CalendarUtil.getDateInMillis(calendar.year, calendar.month - 1, calendar.day);
            // Nothing is selected yet, so the listener must accept the tapped day before it
            // becomes the start.
            if (startTime == Long.MIN_VALUE && endTime == Long.MIN_VALUE) {
                // A null listener sends every branch to resetSelection, so no selection is ever
                // kept.
                if (selectDateListener != null && selectDateListener.onDayClicked(calendar, selectedX, selectedY)) {
                    startTime = millis;
                    startData = calendar;
                } else {
                    resetSelection();
                }
            } else if (endTime == Long.MIN_VALUE) {
                // Start is set and end is not. Tapping the start day again clears the selection.
                if (startTime != millis) {
                    // An earlier day moves the start rather than forming a backward range.
                    if (millis < startTime) {
                        if (selectDateListener != null && selectDateListener.onDayClicked(calendar, selectedX, selectedY)) {
                            startTime = millis;
                            startData = calendar;
                        } else {
                            resetSelection();
                        }
                    } else {
                        // A later day asks the listener about the range with its inclusive length.
                        // For example, start on the 3rd and tap the 5th gives 3. Only acceptance
                        // sets the end.
                        if (selectDateListener != null && selectDateListener.onRangeClicked(startData, calendar, countDays(startTime, millis), selectedX, selectedY)) {
                            endTime = millis;
                            endData = calendar;
                        } else {
                            resetSelection();
                        }
                    }
                } else {
                    resetSelection();
                }
            } else {
                // A full range is already set, so any tap clears it. If the listener accepts the
                // tapped day, that day becomes the new single start.
                if (selectDateListener != null && selectDateListener.onDayClicked(calendar, selectedX, selectedY)) {
                    resetSelection();
                    startTime = millis;
                    startData = calendar;
                } else {
                    resetSelection();
                }
            }
            // Schedules a redraw so drawDay picks up the new start and end times.
            postInvalidate();

            // The reported length is 0 with nothing selected, 1 for a start only, and otherwise
            // the inclusive count. Unset times are passed on as Long.MIN_VALUE.
            int days = 0;
            if (startTime != Long.MIN_VALUE && endTime != Long.MIN_VALUE) {
                days = countDays(startTime, endTime);
            } else if (startTime != Long.MIN_VALUE && endTime == Long.MIN_VALUE) {
                days = 1;
            }
            if (selectDateListener != null) {
                selectDateListener.onSelectionChanged(startTime, endTime, days);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83bedff901308c035a9e380fb4abf1ce");
        }
    }

    private int countDays(long startTime, long endTime) {
        if (!PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, "7cc0e3af2447e59bf1eea0a7ac5168ea", 4611686018427387904L)) {
            if (endTime < startTime) {
                // A reversed pair yields 0.
                return 0;
            } else {
                // Counts whole days by integer division, plus one to include both ends. For
                // example, 172,800,000 ms apart gives 2 + 1 = 3. Any part of a day left over is
                // truncated.
                long count = (endTime - startTime) / 1000 / 60 / 60 / 24;
                return (int) count + 1;
            }
        }
        return (Integer) PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, "7cc0e3af2447e59bf1eea0a7ac5168ea");
    }
}
