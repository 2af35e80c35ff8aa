/*
 * Builds a vertical calendar widget. It reads size, color and label attributes into one
 * CalendarConfig, then stacks a WeekView header above a MonthView grid, handing both views that
 * same config object. A java.util.Calendar held here marks the shown month. nextMonth and
 * previousMonth only move that calendar; setCalendarData recomputes the month's start offset and
 * row count from it before passing the day list to the month view. Day clicks and range selection
 * are handled in MonthView and reach callers through the listener set by setClickMonthListener.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarConfig;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarData;
import com.sankuai.wme.me.restaurant.restaurantprotect.calendar.modle.CalendarUtil;
import com.sankuai.wme.utils.DisplayUtil2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * DESC : 自定义日历组件
 */
public class CustomCalendarView extends LinearLayout {
    /**
     * Every PatchProxy.isSupport call below checks this field. When it redirects a method,
     * accessDispatch runs in place of that method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same instance is handed to both child views, and setCalendarData updates its offset and
     * row count in place.
     */
    public CalendarConfig style;
    /**
     * Holds the shown month. It starts at the current date and time, and only nextMonth and
     * previousMonth move it.
     */
    public Calendar calendar;
    /**
     * Created in init, so it is non-null after any constructor.
     */
    public WeekView weekView;
    /**
     * Created in init, so setCalendarData and setClickMonthListener can call it directly after
     * construction.
     */
    public MonthView monthView;

    static {
        Paladin.record(7359782389768995706L);
    }

    public CustomCalendarView(Context context) {
        super(context);
        // All three constructors lead to init. Here attrs is null, so every style field takes its
        // default, and the three label strings are null.
        init(context, null);
    }

    public CustomCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        style = new CalendarConfig();
        calendar = Calendar.getInstance();
        // Vertical orientation puts the first child added (the week header) above the second (the
        // month grid).
        setOrientation(VERTICAL);
        // Adding or reordering an entry in this array shifts the positions read below, so every
        // index argument must change with it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.abnormalClickItemBg, R.attr.abnormalNotClickItemBg, R.attr.dayItemHeight,
                R.attr.dayNumSize, R.attr.dayTextSize, R.attr.end, R.attr.invalidDayColor, R.attr.lightSelectedBg,
                R.attr.normalBg, R.attr.normalDayTextColor, R.attr.selectedBg, R.attr.selectedDayColor,
                R.attr.selectedDayTextColor, R.attr.selectedMidBg, R.attr.start, R.attr.today, R.attr.tomorrow,
                R.attr.validDayColor, R.attr.weekTitleItemHeight, R.attr.weekTitleSize, R.attr.yesterday});
        // indices refer to positions in the attribute array above
        style.weekTitleItemHeight = typedArray.getDimensionPixelSize(18, DisplayUtil2.dpToPx(30.0F));
        // Index 2 is dayItemHeight in the array above. When the attribute is absent, the height
        // falls back to 30dp converted to pixels.
        style.dayItemHeight = typedArray.getDimensionPixelSize(2, DisplayUtil2.dpToPx(30.0F));
        style.dayNumSize = typedArray.getDimensionPixelSize(3, DisplayUtil2.dpToPx(16.0F));
        style.weekTitleSize = typedArray.getDimensionPixelSize(19, DisplayUtil2.dpToPx(16.0F));
        style.dayTextSize = typedArray.getDimensionPixelSize(4, DisplayUtil2.dpToPx(16.0F));
        style.normalDayTextColor = typedArray.getColor(9, Color.parseColor("#FFD161"));
        style.selectedDayTextColor = typedArray.getColor(12, Color.parseColor("#FFFFFF"));
        style.invalidDayColor = typedArray.getColor(6, Color.parseColor("#EDEDED"));
        style.validDayColor = typedArray.getColor(17, Color.parseColor("#000000"));
        style.selectedDayColor = typedArray.getColor(11, Color.parseColor("#FFFFFF"));
        style.normalBg = typedArray.getColor(8, Color.parseColor("#FFFFFF"));
        style.selectedBg = typedArray.getColor(10, Color.parseColor("#FFD161"));
        style.selectedMidBg = typedArray.getColor(13, Color.parseColor("#EBF7F6"));
        style.abnormalClickItemBg = typedArray.getColor(0, Color.parseColor("#EBF7F6"));
        style.abnormalNotClickItemBg = typedArray.getColor(1, Color.parseColor("#EBF7F6"));
        style.lightSelectedBg = typedArray.getColor(7, Color.parseColor("#EBF7F6"));
        // getString returns null when the attribute is absent, so today, tomorrow and yesterday
        // may be null.
        style.today = typedArray.getString(15);
        style.tomorrow = typedArray.getString(16);
        style.yesterday = typedArray.getString(20);
        // Recycled after the last read, so typedArray must not be touched past this point.
        typedArray.recycle();
        // Offset and row count are set before the child views are built, because both views
        // receive this style.
        style.monthStartOffset = CalendarUtil.getMonthStartOffset(calendar);
        style.weekCount = CalendarUtil.getMonthRows(calendar);
        // The header must be added first so it lands on top in the vertical layout.
        addWeekView();
        addMonthView();
    }

    private void addWeekView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa2bcfd1f5cb5922bba64590417f62f7", 4611686018427387904L)) {
            weekView = new WeekView(getContext(), style);
            addView(weekView);
            // Full width, with a fixed height taken from weekTitleItemHeight.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, style.weekTitleItemHeight);
            weekView.setLayoutParams(layoutParams);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa2bcfd1f5cb5922bba64590417f62f7");
    }

    private void addMonthView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c92bc3e8f7ba0bca6b1322cc3e9fcdc1", 4611686018427387904L)) {
            monthView = new MonthView(getContext(), style);
            addView(monthView);
            // The height comes from style.getMonthViewHeight() and is read once, when the view is
            // added.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, style.getMonthViewHeight());
            monthView.setLayoutParams(layoutParams);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c92bc3e8f7ba0bca6b1322cc3e9fcdc1");
    }

    /**
     * Call this after nextMonth or previousMonth. The offset and row count for the newly shown
     * month are refreshed only here, before the data reaches the month view.
     */
    public void setCalendarData(ArrayList<CalendarData> data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "82fe853f6b1e57c0cd545261e04f1e74", 4611686018427387904L)) {
            style.monthStartOffset = CalendarUtil.getMonthStartOffset(calendar);
            style.weekCount = CalendarUtil.getMonthRows(calendar);
            monthView.setData(data);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "82fe853f6b1e57c0cd545261e04f1e74");
    }

    public void nextMonth() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c3c79a2c110f49a9d186633c3622c08", 4611686018427387904L)) {
            // Calendar.add rolls the year, so December plus one gives January of the next year.
            // Nothing is redrawn until setCalendarData is called.
            calendar.add(Calendar.MONTH, 1);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c3c79a2c110f49a9d186633c3622c08");
        }
    }

    public void previousMonth() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eec016c1de459db5c475cf4707795c17", 4611686018427387904L)) {
            // Moves back one month, rolling into the previous year from January. As with
            // nextMonth, the grid is not rebuilt here.
            calendar.add(Calendar.MONTH, -1);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eec016c1de459db5c475cf4707795c17");
        }
    }

    public Calendar getCurrentCalendar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc7033d25f7a9c0563f39d1088e4dad4", 4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc7033d25f7a9c0563f39d1088e4dad4");
        }
        // Returns a clone, so callers can read or change it without moving the shown month.
        return (Calendar) this.calendar.clone();
    }

    public void setClickMonthListener(BaseMonthView.SelectDateListener listener) {
        if (!PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "a912dad2b4f02f9e6b3044c29efa4c28", 4611686018427387904L)) {
            // The listener is stored on monthView, which receives day and range clicks and reports
            // selection changes.
            monthView.setmSelectDateListener(listener);
        } else {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "a912dad2b4f02f9e6b3044c29efa4c28");
        }
    }
}
