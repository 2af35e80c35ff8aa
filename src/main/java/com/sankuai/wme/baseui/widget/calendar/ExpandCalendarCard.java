/*
 * Renders a month grid of selectable days with arrows to move between months, and reports picks
 * through an OnItemClickListener. The constructors inflate the layout, label the week header, wire
 * a click handler and an item view into every grid cell, then call refreshCells for the first
 * fill. setDateDisplay is the single path that changes the shown date: the month arrows and cell
 * clicks all go through it, and it rebuilds every cell. Which days can be picked depends on
 * today's date, read again on each refresh, and on an optional duration that limits picks to today
 * and the days before it.
 */
package com.sankuai.wme.baseui.widget.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.meituan.android.base.ui.widget.CategoryCheckableLayout;
import com.sankuai.wme.baseui.calendarcard.OnItemCheckListener;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ExpandCalendarCard extends RelativeLayout {

    static  {
        Paladin.record(-4089735971186002064L);
    }

    public static final int DEFAULT_HEIGHT = 44;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated once into every cell during construction, so changing it through setItemLayout
     * afterwards does not rebuild the cells already created.
     */
    public int itemLayout = Paladin.trace(R.layout.card_item_simple);
    public Drawable iconUp;
    public Drawable iconDown;
    /**
     * Grid cells in row-major order, Monday first. refreshCells fills them by position, so this
     * order sets where each day appears.
     */
    public ArrayList<CategoryCheckableLayout> cellLayouts = new ArrayList<>();
    /**
     * Custom renderer. When null, refreshCells falls back to defaultItemRender for every cell.
     */
    public OnItemCheckListener onItemRender;
    public OnItemCheckListener defaultItemRender;
    /**
     * Selected date. It also picks the month to show; refreshCells reads only clones of it.
     */
    public Calendar dateDisplay;
    /**
     * Today's month, day and year, read again at the start of refreshCells. Month is zero-based,
     * as in Calendar.
     */
    public int currentMonth;
    public int currentDay;
    public int currentYear;
    public TextView currentDateText;
    public TextView preMonthView;
    public TextView nextMonthView;
    /**
     * Only gates the listener call made by the month arrows; cell clicks always notify.
     */
    public boolean hideOnClickMonth = true;
    /**
     * Number of days back from today that stay selectable. Zero means no limit; setDuration only
     * accepts positive values.
     */
    public int duration;
    public OnItemClickListener onCellItemClick;

    public ExpandCalendarCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ExpandCalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ExpandCalendarCard(Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        // Skips all inflation in the layout editor, so cellLayouts and the text views stay unset
        // there.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View calendarContainer = inflater.inflate(Paladin.trace(R.layout.expand_card_view), null);
        // Defaults the selection to now, so the header and the first refresh always have a date to
        // read.
        if (null == this.dateDisplay) {
            this.dateDisplay = Calendar.getInstance();
        }
        currentDateText = (TextView) calendarContainer.findViewById(R.id.current_date);
        preMonthView = (TextView) calendarContainer.findViewById(R.id.pre_month);
        nextMonthView = (TextView) calendarContainer.findViewById(R.id.next_month);
        preMonthView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves to day 1 of the previous month. Both fields are set before any read forces
                // recalculation, so the 31st of a month does not spill into the next month.
                Calendar calendar = dateDisplay != null ? (Calendar) dateDisplay.clone() : Calendar.getInstance();
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                setDateDisplay(calendar);
                CalendarItem item = new CalendarItem(calendar.get(Calendar.DAY_OF_MONTH));
                item.date = calendar;
                item.enabled = true;
                // The listener gets a null view, so receivers must not assume a cell was tapped.
                if (getOnCellItemClick() != null && hideOnClickMonth) {
                    getOnCellItemClick().onItemClick(null, item);
                }
            }
        });
        nextMonthView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = dateDisplay != null ? (Calendar) dateDisplay.clone() : Calendar.getInstance();
                // Day 1 is set first so that adding a month cannot overflow. Without it, Jan 31
                // plus one month would become Feb 31 and roll into March.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                // Uses today's day number in the following month rather than the 1st, capped to
                // that month's length.
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                setDateDisplay(calendar);
                CalendarItem item = new CalendarItem(calendar.get(Calendar.DAY_OF_MONTH));
                item.date = calendar;
                item.enabled = true;
                if (getOnCellItemClick() != null && hideOnClickMonth) {
                    getOnCellItemClick().onItemClick(null, item);
                }
            }
        });
        LinearLayout grid = (LinearLayout) calendarContainer.findViewById(R.id.cardGrid);
        // Header format is year-month-day followed by the weekday name in the Chinese locale.
        // setDateDisplay uses the same pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd   E", Locale.CHINESE);
        currentDateText.setText(simpleDateFormat.format(dateDisplay.getTime()));

        // Fill in the days
        Calendar now = Calendar.getInstance();
        currentMonth = now.get(Calendar.MONTH);
        currentDay = now.get(Calendar.DAY_OF_MONTH);
        currentYear = now.get(Calendar.YEAR);

        // The header labels below are fixed text, Monday through Sunday. Moving now does not
        // change them, and currentMonth, currentDay and currentYear were read before it moves.
        now.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        TextView pickerSunday = (TextView) calendarContainer.findViewById(R.id.cardDay1);
        pickerSunday.setText("一");
        now.add(Calendar.DAY_OF_WEEK, 1);
        TextView pickerMonday = (TextView) calendarContainer.findViewById(R.id.cardDay2);
        pickerMonday.setText("二");
        now.add(Calendar.DAY_OF_WEEK, 1);
        TextView pickerTuesday = (TextView) calendarContainer.findViewById(R.id.cardDay3);
        pickerTuesday.setText("三");
        now.add(Calendar.DAY_OF_WEEK, 1);
        TextView pickerWednesday = (TextView) calendarContainer.findViewById(R.id.cardDay4);
        pickerWednesday.setText("四");
        now.add(Calendar.DAY_OF_WEEK, 1);
        TextView pickerThursday = (TextView) calendarContainer.findViewById(R.id.cardDay5);
        pickerThursday.setText("五");
        now.add(Calendar.DAY_OF_WEEK, 1);
        TextView pickerFriday = (TextView) calendarContainer.findViewById(R.id.cardDay6);
        pickerFriday.setText("六");
        now.add(Calendar.DAY_OF_WEEK, 1);
        TextView pickerSaturday = (TextView) calendarContainer.findViewById(R.id.cardDay7);
        pickerSaturday.setText("日");

        // create data cell
        for (int h = 0; h < grid.getChildCount(); h++) {
            LinearLayout row = (LinearLayout) grid.getChildAt(h);
            for (int i = 0; i < row.getChildCount(); i++) {
                CategoryCheckableLayout ll = (CategoryCheckableLayout) row.getChildAt(i);
                // The tag is set by refreshCells. Blank cells carry items without a date, so
                // clicks on them are ignored.
                ll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CalendarItem calendarItem = (CalendarItem) view.getTag();
                        if(getOnCellItemClick() != null && calendarItem != null && calendarItem.date != null) {
                            // Refreshes the grid before notifying, so the listener sees the new
                            // checked cell.
                            setDateDisplay(calendarItem.date);
                            getOnCellItemClick().onItemClick(view, calendarItem);
                        }
                    }
                });

                LayoutInflater mInflater = LayoutInflater.from(context);
                // Inflated without attaching so that addView controls the insertion. The default
                // renderer expects this view to be the cell's first child and a TextView.
                View itemView = mInflater.inflate(itemLayout, ll, false);
                ll.addView(itemView);
                cellLayouts.add(ll);
            }
        }
        addView(calendarContainer);

        // Must be assigned before refreshCells runs below; otherwise the render call would hit a
        // null listener when no custom renderer is set.
        defaultItemRender = new OnItemCheckListener() {
            @Override
            public void onItemCheck(CategoryCheckableLayout p, CalendarItem item) {
                TextView bg = (TextView) p.getChildAt(0);
                bg.setText(item.index.toString());
                bg.setEnabled(p.isEnabled());
            }
        };
        refreshCells();
    }

    @NonNull
    private Calendar getCalendarOnMinDate() {
        Object[] args = new Object[0];
        // If a redirect is installed for this method, the call is sent to it and the body below is
        // skipped. The other methods here use the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0c6b16bf750d8a82090600fd3437fed8", 4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0c6b16bf750d8a82090600fd3437fed8");
        }
        // Example: duration 30 on March 15 of a non-leap year gives February 13.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -duration);
        return calendar;
    }

    private Calendar getCloneCal() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3e240411b0ea0ecc00fde4210ff69589", 4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3e240411b0ea0ecc00fde4210ff69589");
        }
        // Always hands back a copy, so callers can move it freely without changing the selection.
        return dateDisplay != null ? (Calendar) dateDisplay.clone() : Calendar.getInstance();
    }

    /**
     * Rebuilds every cell for the month of dateDisplay: hidden leading days, the month's days with
     * checked and enabled state, hidden trailing days, then unused cells set to GONE.
     */
    private void refreshCells() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "20c4b6063529cb70f0532716f283283c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "20c4b6063529cb70f0532716f283283c");
            return;
        }
        Calendar now = Calendar.getInstance();
        currentMonth = now.get(Calendar.MONTH);
        currentDay = now.get(Calendar.DAY_OF_MONTH);
        currentYear = now.get(Calendar.YEAR);
        int startCellIndex = 0;
        int checkedIndex = -1;
        Calendar cal = getCloneCal();
        // Day of the displayed date. The cell with this day number gets checked.
        int curDate = cal.get(Calendar.DATE);
        Calendar monthCal = getCloneCal();

        // 更新左右按钮显示
        if (cal.get(Calendar.MONTH) == currentMonth) {
            preMonthView.setVisibility(View.VISIBLE);
            nextMonthView.setVisibility(View.INVISIBLE);
            monthCal.set(Calendar.DATE, 1);
            monthCal.set(Calendar.MONTH, monthCal.get(Calendar.MONTH) - 1);//前一个月
            // Adds 1 so the label reads as a 1 to 12 month number.
            preMonthView.setText((monthCal.get(Calendar.MONTH) + 1) + "月");
        } else if (cal.get(Calendar.MONTH) == currentMonth - 1 || cal.get(Calendar.YEAR) == currentYear - 1 && cal.get(Calendar.MONTH) == 11) {
            preMonthView.setVisibility(View.INVISIBLE);
            nextMonthView.setVisibility(View.VISIBLE);
            monthCal.set(Calendar.DATE, 1);
            monthCal.set(Calendar.MONTH, monthCal.get(Calendar.MONTH) + 1);//下一个月
            nextMonthView.setText((monthCal.get(Calendar.MONTH) + 1) + "月");
        } else {
            preMonthView.setVisibility(View.INVISIBLE);
            nextMonthView.setVisibility(View.INVISIBLE);
        }

        // 更新左右按钮显示
        if (hasDuration()) {
            updateNavigation();
        }

        // Decide on which day the month starts
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int startDay = cal.get(Calendar.DAY_OF_WEEK);
        // Example: a month starting on Wednesday (DAY_OF_WEEK 4) needs 2 leading blanks.
        int leadingBlanks = getLeadingBlankCount(startDay);
        Calendar prevMonth = (Calendar) cal.clone();
        if (leadingBlanks > 0) {
            prevMonth.add(Calendar.MONTH, -1);
            // Starts at the day that fills the blanks exactly. Example: a 30-day previous month
            // with 2 blanks begins at the 29th, so the blanks hold the 29th and 30th.
            prevMonth.set(Calendar.DAY_OF_MONTH, prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH) - leadingBlanks + 1);
            for (int i = 0; i < leadingBlanks; i++) {
                CategoryCheckableLayout ll = cellLayouts.get(startCellIndex);
                ll.setVisibility(View.INVISIBLE);
                // These items carry no date, so the cell click handler ignores them.
                CalendarItem calendarItem = new CalendarItem(prevMonth.get(Calendar.DATE));
                calendarItem.enabled = false;
                ll.setTag(calendarItem);
                ll.setEnabled(false);
                (onItemRender != null ? onItemRender : defaultItemRender).onItemCheck(ll, (CalendarItem) ll.getTag());
                startCellIndex++;
                prevMonth.add(Calendar.DATE, 1);
            }
        }

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // One past the last day, used as the exclusive bound of the loop below.
        int monthLen = cal.get(Calendar.DAY_OF_MONTH) + 1;

        for (int i = 1; i < monthLen; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            // Each item gets its own copy because cal keeps moving, and the copy later becomes
            // dateDisplay when the cell is clicked.
            Calendar dummyCal = (Calendar) cal.clone();
            CategoryCheckableLayout ll = cellLayouts.get(startCellIndex);
            ll.setVisibility(View.VISIBLE);
            CalendarItem calendarItem = new CalendarItem(i);
            calendarItem.date = dummyCal;
            // Current month: only days up to today can be picked.
            if (cal.get(Calendar.MONTH) == currentMonth) {
                if (curDate == i) {
                    ll.setChecked(true);
                    checkedIndex = startCellIndex;
                } else {
                    ll.setChecked(false);
                }

                if (i <= currentDay) {
                    calendarItem.enabled = true;
                    ll.setEnabled(true);
                } else {
                    calendarItem.enabled = false;
                    ll.setEnabled(false);
                }
            } else if (cal.get(Calendar.MONTH) == currentMonth - 1) {
                if (curDate == i) {
                    ll.setChecked(true);
                    checkedIndex = startCellIndex;
                } else {
                    ll.setChecked(false);
                }

                // 出现前一个月可使用
                calendarItem.enabled = true;
                ll.setEnabled(true);
            } else if (cal.get(Calendar.YEAR) == currentYear - 1 && cal.get(Calendar.MONTH) == 11) {
                if (curDate == i) {
                    ll.setChecked(true);
                    checkedIndex = startCellIndex;
                } else {
                    ll.setChecked(false);
                }
                calendarItem.enabled = true;
                ll.setEnabled(true);
            } else {
                if (curDate == i) {
                    ll.setChecked(true);
                    checkedIndex = startCellIndex;
                } else {
                    ll.setChecked(false);
                }
                // Any other month shows its days but disables them all.
                calendarItem.enabled = false; //其他情况设置为不可用
                ll.setEnabled(false);
            }
            // 单日化
            if (hasDuration()) {
                calendarItem.enabled = isDateSelectable(cal);
                ll.setEnabled(calendarItem.enabled);
            }
            ll.setTag(calendarItem);
            (onItemRender != null ? onItemRender : defaultItemRender).onItemCheck(ll, (CalendarItem) ll.getTag());
            startCellIndex++;
        }

        // Fill in trailing blanks, if any
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        int trailingBlanks = getTrailingBlankCount(cal.get(Calendar.DAY_OF_WEEK));
        if (trailingBlanks > 0) {
            for (int i = 0; i < trailingBlanks; i++) {
                CategoryCheckableLayout ll = cellLayouts.get(startCellIndex);
                ll.setVisibility(View.INVISIBLE);
                // Trailing items are numbered 1, 2 and so on like next month's days, but they
                // carry no date and stay hidden.
                CalendarItem calendarItem = new CalendarItem(i + 1);
                calendarItem.enabled = false;
                ll.setTag(calendarItem);
                ll.setEnabled(false);
                (onItemRender != null ? onItemRender : defaultItemRender).onItemCheck(ll, (CalendarItem) ll.getTag());
                startCellIndex++;
            }
        }

        // Unused cells are set to GONE rather than INVISIBLE, so a month that needs fewer rows
        // takes less height.
        if (startCellIndex < cellLayouts.size()) {
            for (int i = startCellIndex; i < cellLayouts.size(); i++) {
                CategoryCheckableLayout ll = cellLayouts.get(i);
                ll.setVisibility(View.GONE);
            }
        }
        if (checkedIndex < 0) {
            return;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Makes each cell as tall as one seventh of the width, so cells are roughly square.
        // Example: a width of 700 px gives 100 px cells.
        if (changed && cellLayouts.size() > 0) {
            int h = (right - left) / 7;
            for (CategoryCheckableLayout layout : cellLayouts) {
                android.view.ViewGroup.LayoutParams params = layout.getLayoutParams();
                // Only updates params that differ, to avoid repeated layout requests.
                if (params.height != h) {
                    params.height = h;
                    layout.setLayoutParams(params);
                }
            }
        }
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public OnItemCheckListener getOnItemRender() {
        return onItemRender;
    }

    public void setOnItemRender(OnItemCheckListener onTimedEventRender) {
        this.onItemRender = onTimedEventRender;
    }

    public Calendar getDateDisplay() {
        return dateDisplay;
    }

    public void setOnCellItemClick(OnItemClickListener onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    public OnItemClickListener getOnCellItemClick() {
        return onCellItemClick;
    }

    /**
     * Keeps the reference it is given rather than a copy, so later changes to that Calendar show
     * up at the next refresh. The argument must not be null, because the header formats it
     * directly.
     */
    public void setDateDisplay(Calendar dateDisplay) {
        Object[] args = {dateDisplay};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0a48a2f69b33fbab34436f585ab2f697", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0a48a2f69b33fbab34436f585ab2f697");
            return;
        }
        this.dateDisplay = dateDisplay;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd   E", Locale.CHINESE);
        currentDateText.setText(simpleDateFormat.format(dateDisplay.getTime()));
        refresh();
    }

    /**
     * Public entry to rebuild the grid, for example after setDuration or setOnItemRender, which do
     * not refresh on their own.
     */
    public final void refresh() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "737710acdcb5fa59decf39155c8c1df9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "737710acdcb5fa59decf39155c8c1df9");
            return;
        }
        refreshCells();
    }

    public Drawable getmIcUp() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d0e5624c8adc2233fe28c0608aea2720", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d0e5624c8adc2233fe28c0608aea2720");
        }
        // Loaded on first use and cached after that.
        if (this.iconUp == null) {
            iconUp = getContext().getResources().getDrawable(Paladin.trace(R.drawable.ic_up_orange));
        }
        return this.iconUp;
    }

    public Drawable getmIcDown() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7949eef573942c0f5052fa5b3cf1c636", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7949eef573942c0f5052fa5b3cf1c636");
        }
        if (this.iconDown == null) {
            this.iconDown = getContext().getResources().getDrawable(Paladin.trace(R.drawable.ic_down_orange));
        }
        return this.iconDown;
    }

    /**
     * True when the date is on or after today minus duration and on or before today. Year, month
     * and day are compared in turn. Example: duration 7 with today June 10 accepts June 3 through
     * June 10.
     */
    private boolean isDateSelectable(Calendar dateToCheck) {
        Object[] args = {dateToCheck};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "41af221e14d2cc461fc150a10b64bdcb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "41af221e14d2cc461fc150a10b64bdcb")).booleanValue();
        }
        Calendar minDateCal = getCalendarOnMinDate();
        boolean isAfterMin = false;
        if (dateToCheck.get(Calendar.YEAR) > minDateCal.get(Calendar.YEAR)) {
            isAfterMin = true;
        } else if (dateToCheck.get(Calendar.YEAR) == minDateCal.get(Calendar.YEAR)) {
            if (dateToCheck.get(Calendar.MONTH) > minDateCal.get(Calendar.MONTH)) {
                isAfterMin = true;
            } else if (dateToCheck.get(Calendar.MONTH) == minDateCal.get(Calendar.MONTH)) {
                if (dateToCheck.get(Calendar.DAY_OF_MONTH) >= minDateCal.get(Calendar.DAY_OF_MONTH)) {
                    isAfterMin = true;
                }
            }
        }

        boolean isBeforeCurrent = false;
        if (dateToCheck.get(Calendar.YEAR) < currentYear) {
            isBeforeCurrent = true;
        } else if (dateToCheck.get(Calendar.YEAR) == currentYear) {
            if (dateToCheck.get(Calendar.MONTH) < currentMonth) {
                isBeforeCurrent = true;
            } else if (dateToCheck.get(Calendar.MONTH) == currentMonth) {
                // Today itself counts as selectable.
                if (dateToCheck.get(Calendar.DAY_OF_MONTH) <= currentDay) {
                    isBeforeCurrent = true;
                }
            }
        }

        return isAfterMin && isBeforeCurrent;
    }

    private void updateNavigation() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "01036d8202fc4c5653fdb0aeb2e84823", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "01036d8202fc4c5653fdb0aeb2e84823");
            return;
        }
        Calendar cloneRightCal = getCloneCal();
        // True hides the next arrow, because the displayed month is not earlier than the current
        // one.
        boolean shouldShowNext = isAtOrAfterCurrentMonth(cloneRightCal);
        nextMonthView.setVisibility(shouldShowNext ? View.INVISIBLE : View.VISIBLE);
        if (!shouldShowNext) {
            cloneRightCal.add(Calendar.MONTH, 1);
            // The label is the month number, 1 to 12, put into the month_text string resource.
            nextMonthView.setText(String.format(getContext().getString(R.string.month_text), cloneRightCal.get(Calendar.MONTH) + 1));
        }

        Calendar cloneLeftCal = getCloneCal();
        // True hides the previous arrow, because the displayed month is not later than the month
        // of the earliest allowed date.
        boolean shouldShowPrevious = isAtOrBeforeMinMonth(cloneLeftCal);
        preMonthView.setVisibility(shouldShowPrevious ? View.INVISIBLE : View.VISIBLE);
        if (!shouldShowPrevious) {
            cloneLeftCal.add(Calendar.MONTH, -1);
            preMonthView.setText(String.format(getContext().getString(R.string.month_text), cloneLeftCal.get(Calendar.MONTH) + 1));
        }
    }

    private boolean isAtOrAfterCurrentMonth(Calendar calendar) {
        Object[] args = {calendar};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8ec86ad2d01f511b74e2305ee7c3affd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8ec86ad2d01f511b74e2305ee7c3affd")).booleanValue();
        }
        // Month and year are checked separately. Example: December of last year with current month
        // January gives 11 ≥ 0 but an earlier year, so the result is false and the next arrow
        // shows.
        return !(calendar.get(Calendar.MONTH) < currentMonth) && !(calendar.get(Calendar.YEAR) < currentYear);
    }

    private boolean isAtOrBeforeMinMonth(Calendar calendar) {
        Object[] args = {calendar};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "789805b1eb82d7d282cab47d0c60ec88", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "789805b1eb82d7d282cab47d0c60ec88")).booleanValue();
        }
        Calendar minCal = getCalendarOnMinDate();
        // Example: the minimum is February 13 of this year. Displaying February gives true, so the
        // previous arrow hides; displaying March gives false, so it shows.
        return !(calendar.get(Calendar.MONTH) > minCal.get(Calendar.MONTH)) && !(calendar.get(Calendar.YEAR) > minCal.get(Calendar.YEAR));
    }

    public void setDuration(int duration){
        // Non-positive values are ignored, so this setter cannot clear a duration once set. The
        // new value applies at the next refresh.
        if (duration <= 0) return;
        this.duration = duration;
    }

    private boolean hasDuration() {
        return duration > 0;
    }

    public void setHideOnClickMonth(boolean hideOnClickMonth) {
        this.hideOnClickMonth = hideOnClickMonth;
    }

    // Blank cells before the first day of the month; weeks start on Monday.
    private int getLeadingBlankCount(int dispStartDay) {
        Object[] args = {new Integer(dispStartDay)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "912e9f7ec7b123ae5b34d4633ff60268", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "912e9f7ec7b123ae5b34d4633ff60268")).intValue();
        }
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7. Monday gives 0 blanks, Tuesday 1, Saturday 5,
        // and Sunday, which is last in a Monday-first week, gives 6.
        return 1 == dispStartDay ? 6 : dispStartDay - 2;
    }

    // Blank cells after the last day of the month; weeks end on Sunday.
    private int getTrailingBlankCount(int dispEndDay) {
        Object[] args = {new Integer(dispEndDay)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3afd68bcfd6fc7dd2f7ad382040c0f8a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3afd68bcfd6fc7dd2f7ad382040c0f8a")).intValue();
        }
        // A month ending on Sunday fills its week, so it gives 0. Otherwise 8 - day: Monday (2)
        // gives 6 and Saturday (7) gives 1.
        return 1 == dispEndDay ? 0 : 8 - dispEndDay;
    }
}
