/*
 * Shows a month calendar grid with a date header, previous and next month arrows, and a body that
 * collapses to the week holding the selected date. The constructors call init, which inflates the
 * card, wires the header, arrow and day-cell clicks, gathers the cells into one flat list and
 * draws once. updateCells is the single redraw path: from currentDate it fills leading blanks, the
 * month's days and trailing blanks, enables days relative to the date captured at construction,
 * then applies the collapsed or expanded state. setDateDisplay stores a new date and redraws, and
 * taps end in the listener set by setOnCellItemClick.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.meituan.android.base.ui.widget.CategoryCheckableLayout;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemCheckListener;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.mapsdk.maps.DensityUtils;

public class CalendarCard extends RelativeLayout {
    public static ChangeQuickRedirect redirect;
    /**
     * Calendar.MONTH (0-based) of the device clock, captured once in init together with
     * currentYear and today; updateCells compares against these, and nothing later updates them.
     */
    private int currentMonth;
    private int currentYear;
    private OnItemClickListener onCellItemClickListener;
    /**
     * Selected date that drives every redraw and the header text; set to now in init and replaced
     * by setDateDisplay. Code that moves its fields works on a clone, so only setDateDisplay
     * changes it.
     */
    private Calendar currentDate;
    /**
     * false shows just the selected week with a down icon; true shows the whole month with an up
     * icon. Tapping the title row flips it.
     */
    private boolean expanded;
    private int itemLayout;
    private TextView dateText;
    private TextView preMonthText;
    private TextView nextMonthText;
    /**
     * upIcon and downIcon are loaded on first use by updateCells and reused afterwards.
     */
    private Drawable upIcon;
    private Drawable downIcon;
    /**
     * Day cells in row-major order as gathered from the grid's rows; updateCells treats index / 7
     * as the week row.
     */
    private ArrayList<CategoryCheckableLayout> cells;
    /**
     * Used by updateCells whenever itemRenderer is null.
     */
    private OnItemCheckListener defaultRenderer;
    private OnItemCheckListener itemRenderer;
    /**
     * Day of month at construction; in the current month, later days are disabled.
     */
    private int today;

    /**
     * When PatchProxy.isSupport returns true, the dispatched call replaces the rest of
     * construction, so the fields below keep their defaults and init does not run.
     */
    public CalendarCard(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "7f5f49ea820eb8b651f811cf061bb2ed", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "7f5f49ea820eb8b651f811cf061bb2ed", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // These must precede init, because init inflates itemLayout into each cell and appends to
        // cells.
        this.itemLayout = R.layout.card_item_simple;
        this.cells = new ArrayList<>();
        this.expanded = false;
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, redirect, false, "4f5162f889c563ba3847a5cc3ce17d3b", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, redirect, false, "4f5162f889c563ba3847a5cc3ce17d3b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.itemLayout = R.layout.card_item_simple;
        this.cells = new ArrayList<>();
        this.expanded = false;
        init(context);
    }

    public CalendarCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, redirect, false, "48ee75fb5460b698a462951186346f58", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, redirect, false, "48ee75fb5460b698a462951186346f58", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.itemLayout = R.layout.card_item_simple;
        this.cells = new ArrayList<>();
        this.expanded = false;
        init(context);
    }

    /**
     * Order matters: cells and their listeners are wired before the card is attached, and
     * defaultRenderer must exist before the closing updateCells call renders every cell through
     * it.
     */
    private void init(Context context) {
        Exist.use(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "b185a6c24d5608fac6a7a9d2486ab882", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "b185a6c24d5608fac6a7a9d2486ab882", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // In a layout editor preview nothing is inflated, so the view fields stay null, cells
        // stays empty and onLayout skips its sizing loop.
        if (isInEditMode()) {
            return;
        }
        // Inflated without a parent and attached with addView once all its children are wired.
        View inflate = LayoutInflater.from(context).inflate(R.layout.card_view, null);
        if (this.currentDate == null) {
            this.currentDate = Calendar.getInstance();
        }
        inflate.findViewById(R.id.rl_card_title).setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard.1
            public static ChangeQuickRedirect redirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.use(Exist.exists() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "f402dbde201eb0d27e1bb3c99a95e6e5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "f402dbde201eb0d27e1bb3c99a95e6e5", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Flipping the flag and redrawing is enough, because updateCells recomputes
                    // every cell's visibility and the header icon from it.
                    CalendarCard.this.expanded = !CalendarCard.this.expanded;
                    CalendarCard.this.updateCells();
                }
            }
        });
        this.dateText = (TextView) inflate.findViewById(R.id.current_date);
        this.preMonthText = (TextView) inflate.findViewById(R.id.pre_month);
        this.nextMonthText = (TextView) inflate.findViewById(R.id.next_month);
        this.preMonthText.setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard.2
            public static ChangeQuickRedirect redirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.use(Exist.exists() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "fbc539d4484d863fdf2d910ed8606e4e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "fbc539d4484d863fdf2d910ed8606e4e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Works on a clone so currentDate changes only through setDateDisplay, which also
                // refreshes the grid.
                Calendar calendar = CalendarCard.this.currentDate != null ? (Calendar) CalendarCard.this.currentDate.clone() : Calendar.getInstance();
                // Month and day are both set before the calendar recomputes, so a selected day of
                // 31 still lands on the 1st of the previous month; from January, month -1 rolls
                // leniently to December of the previous year.
                calendar.set(2, calendar.get(2) - 1);
                calendar.set(5, 1);
                CalendarCard.this.setDateDisplay(calendar);
                // The item's index is the new day of month, 1 here; the listener gets a null view
                // because no cell was tapped.
                CalendarItem calendarCardDay = new CalendarItem(Integer.valueOf(calendar.get(5)));
                calendarCardDay.setDate(calendar);
                calendarCardDay.setEnabled(true);
                if (CalendarCard.this.getOnCellItemClick() != null) {
                    CalendarCard.this.getOnCellItemClick().onItemClick(null, calendarCardDay);
                }
            }
        });
        this.nextMonthText.setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard.3
            public static ChangeQuickRedirect redirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.use(Exist.exists() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "5580a8a6f9705e32d019cd20fea8e2fe", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "5580a8a6f9705e32d019cd20fea8e2fe", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Calendar calendar = CalendarCard.this.currentDate != null ? (Calendar) CalendarCard.this.currentDate.clone() : Calendar.getInstance();
                // Moving to day 1 first means getActualMaximum below measures the next month
                // itself; with a day such as 31 still pending, a shorter next month would spill
                // into the one after.
                calendar.set(5, 1);
                calendar.set(2, calendar.get(2) + 1);
                // Unlike the previous-month arrow, this lands on today's day of month, not on the
                // 1st, capped to that month's length.
                calendar.set(5, Math.min(Calendar.getInstance().get(5), calendar.getActualMaximum(5)));
                CalendarCard.this.setDateDisplay(calendar);
                // As with the previous-month arrow, the listener gets a null view and an item
                // indexed by the day chosen above.
                CalendarItem calendarCardDay = new CalendarItem(Integer.valueOf(calendar.get(5)));
                calendarCardDay.setDate(calendar);
                calendarCardDay.setEnabled(true);
                if (CalendarCard.this.getOnCellItemClick() != null) {
                    CalendarCard.this.getOnCellItemClick().onItemClick(null, calendarCardDay);
                }
            }
        });
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.cardGrid);
        // Formatted with the default locale, so the weekday name follows the device language;
        // setDateDisplay uses the same pattern.
        this.dateText.setText(new SimpleDateFormat("yyyy-MM-dd   E", Locale.getDefault()).format(this.currentDate.getTime()));
        Calendar calendar = Calendar.getInstance();
        // A separate instance for the real current date: currentMonth, today and currentYear come
        // from it, not from currentDate.
        this.currentMonth = calendar.get(2);
        this.today = calendar.get(5);
        this.currentYear = calendar.get(1);
        calendar.set(7, 2);
        ((TextView) inflate.findViewById(R.id.cardDay1)).setText("\u4e00");
        calendar.add(7, 1);
        ((TextView) inflate.findViewById(R.id.cardDay2)).setText("\u4e8c");
        calendar.add(7, 1);
        ((TextView) inflate.findViewById(R.id.cardDay3)).setText("\u4e09");
        calendar.add(7, 1);
        ((TextView) inflate.findViewById(R.id.cardDay4)).setText("\u56db");
        calendar.add(7, 1);
        ((TextView) inflate.findViewById(R.id.cardDay5)).setText("\u4e94");
        calendar.add(7, 1);
        ((TextView) inflate.findViewById(R.id.cardDay6)).setText("\u516d");
        calendar.add(7, 1);
        ((TextView) inflate.findViewById(R.id.cardDay7)).setText("\u65e5");
        LayoutInflater from = LayoutInflater.from(context);
        // Walks each row, then each cell in the row, so cells ends in row-major order with the
        // first column as Monday, matching the leading-cell count in updateCells.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(i);
            for (int j = 0; j < linearLayout2.getChildCount(); j++) {
                CategoryCheckableLayout checkableLayout = (CategoryCheckableLayout) linearLayout2.getChildAt(j);
                checkableLayout.setOnClickListener(new View.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard.4
                    public static ChangeQuickRedirect redirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        Exist.use(Exist.exists() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "76122df6c61e0d460d6f24d7a2ead202", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "76122df6c61e0d460d6f24d7a2ead202", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The tag is the CalendarItem that updateCells stored on this cell. Filler
                        // cells are tagged without a date, so the null-date check makes their taps
                        // do nothing, and disabled cells deliver no clicks at all.
                        CalendarItem calendarCardDay = (CalendarItem) view.getTag();
                        if (CalendarCard.this.getOnCellItemClick() == null || calendarCardDay == null || calendarCardDay.getDate() == null) {
                            return;
                        }
                        // The grid is redrawn for the tapped date before the listener runs, so the
                        // listener already sees the new currentDate.
                        CalendarCard.this.setDateDisplay(calendarCardDay.getDate());
                        CalendarCard.this.getOnCellItemClick().onItemClick(view, calendarCardDay);
                    }
                });
                // Added as the cell's child with attachToRoot false; defaultRenderer later reads
                // the cell's first child as a TextView, which assumes this view is that child.
                checkableLayout.addView(from.inflate(this.itemLayout, checkableLayout, false));
                this.cells.add(checkableLayout);
            }
        }
        addView(inflate);
        // Writes the item's index into the cell's first child and copies the cell's enabled state
        // onto that label.
        this.defaultRenderer = new OnItemCheckListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard.CalendarCard.5
            public static ChangeQuickRedirect redirect;

            @Override // com.sankuai.wme.baseui.calendarcard.OnItemCheckListener
            public final void onItemCheck(CategoryCheckableLayout checkableLayout2, CalendarItem calendarCardDay) {
                Exist.use(Exist.exists() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{checkableLayout2, calendarCardDay}, this, redirect, false, "3c0c37a90aa9b93cc75b216fecba27b2", 4611686018427387904L, new Class[]{CategoryCheckableLayout.class, CalendarItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkableLayout2, calendarCardDay}, this, redirect, false, "3c0c37a90aa9b93cc75b216fecba27b2", new Class[]{CategoryCheckableLayout.class, CalendarItem.class}, Void.TYPE);
                    return;
                }
                TextView textView = (TextView) checkableLayout2.getChildAt(0);
                textView.setText(calendarCardDay.getIndex().toString());
                textView.setEnabled(checkableLayout2.isEnabled());
            }
        };
        // First draw, from the currentDate set above.
        updateCells();
    }

    /**
     * Rebuilds the whole grid from currentDate in four passes sharing one cellIndex: invisible
     * leading cells, one visible cell per day, invisible trailing cells, then GONE for the rest.
     * Every cell's visibility is reassigned each time, so it can run repeatedly from either state.
     * cells must hold enough entries: a 31-day month starting on Sunday uses 6 + 31 + 5 = 42, and
     * List.get beyond the size throws IndexOutOfBoundsException.
     */
    private void updateCells() {
        Exist.use(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "30bda0666098805665a8ce1357d3fbf5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "30bda0666098805665a8ce1357d3fbf5", new Class[0], Void.TYPE);
            return;
        }
        // Cloned because the passes below move its day field.
        Calendar calendar = this.currentDate != null ? (Calendar) this.currentDate.clone() : Calendar.getInstance();
        int selectedDay = calendar.get(5);
        // Arrows only link the month equal to currentMonth and the one before it; in the current
        // month the previous-month arrow shows that month's short name.
        if (calendar.get(2) == this.currentMonth) {
            this.preMonthText.setVisibility(View.VISIBLE);
            this.nextMonthText.setVisibility(View.INVISIBLE);
            Calendar previousMonth = (Calendar) calendar.clone();
            // Day 1 keeps the label from spilling into the following month when the selected day
            // is past the end of the previous month, such as day 31 against a 30-day month.
            previousMonth.set(5, 1);
            previousMonth.set(2, calendar.get(2) - 1);
            this.preMonthText.setText(new SimpleDateFormat("MMM", Locale.getDefault()).format(previousMonth.getTime()));
        } else if (calendar.get(2) == this.currentMonth - 1 || (calendar.get(1) == this.currentYear - 1 && calendar.get(2) == 11)) {
            // Reached when the shown month is currentMonth - 1, or December of the year before
            // currentYear; only the next-month arrow shows, labelled with the following month's
            // name.
            this.preMonthText.setVisibility(View.INVISIBLE);
            this.nextMonthText.setVisibility(View.VISIBLE);
            Calendar nextMonth = (Calendar) calendar.clone();
            nextMonth.set(5, 1);
            nextMonth.set(2, calendar.get(2) + 1);
            this.nextMonthText.setText(new SimpleDateFormat("MMM", Locale.getDefault()).format(nextMonth.getTime()));
        } else {
            // Any other month gets no arrows; INVISIBLE keeps their space in the header.
            this.preMonthText.setVisibility(View.INVISIBLE);
            this.nextMonthText.setVisibility(View.INVISIBLE);
        }
        calendar.set(5, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; with Monday first, a month
        // starting on Wednesday (4) needs 4 - 2 = 2 leading cells.
        int firstWeekday = calendar.get(7);
        // weeks start on Monday, so Sunday needs six leading cells
        int leadingDays = 1 == firstWeekday ? 6 : firstWeekday - 2;
        Integer cellIndex = 0;
        if (leadingDays > 0) {
            Calendar leading = (Calendar) calendar.clone();
            leading.add(2, -1);
            // Starts at the last leadingDays days of the previous month: with 2 leading cells and
            // a 30-day previous month, the labels are 29 and 30.
            leading.set(5, (leading.getActualMaximum(5) - leadingDays) + 1);
            for (int i = 0; i < leadingDays; i++) {
                CategoryCheckableLayout checkableLayout = this.cells.get(cellIndex);
                // INVISIBLE rather than GONE, so the blank keeps its slot and day 1 lands in the
                // right column.
                checkableLayout.setVisibility(View.INVISIBLE);
                // No date is set on this item, so a tap on it is ignored; it is still rendered to
                // keep its label current.
                checkableLayout.setTag(new CalendarItem(Integer.valueOf(leading.get(5))).setEnabled(false));
                checkableLayout.setEnabled(false);
                (this.itemRenderer == null ? this.defaultRenderer : this.itemRenderer).onItemCheck(checkableLayout, (CalendarItem) checkableLayout.getTag());
                cellIndex = Integer.valueOf(cellIndex.intValue() + 1);
                leading.add(5, 1);
            }
        }
        // calendar sits on day 1 here, so firstDay is 1 and dayEnd is one past the last day, 32
        // for a 31-day month.
        int firstDay = calendar.get(5);
        calendar.set(5, calendar.getActualMaximum(5));
        int dayEnd = calendar.get(5) + 1;
        int selectedIndex = -1;
        for (int day = firstDay; day < dayEnd; day++) {
            calendar.set(5, day);
            // Each item gets its own clone, because calendar keeps moving as the loop advances.
            Calendar dayCalendar = (Calendar) calendar.clone();
            CategoryCheckableLayout checkableLayout2 = this.cells.get(cellIndex);
            checkableLayout2.setVisibility(View.VISIBLE);
            CalendarItem calendarCardDay = new CalendarItem(Integer.valueOf(day));
            calendarCardDay.setDate(dayCalendar);
            // Enabled rules: in the month equal to currentMonth only days up to today; in the
            // month before, or December of the previous year, every day; in any other month none.
            // The selected day is checked in every branch.
            if (calendar.get(2) == this.currentMonth) {
                // selectedDay comes from this same month, so exactly one day matches and
                // selectedIndex always ends at or above 0.
                if (selectedDay == day) {
                    checkableLayout2.setChecked(true);
                    selectedIndex = cellIndex.intValue();
                } else {
                    checkableLayout2.setChecked(false);
                }
                // With today at 15, days 1 to 15 are enabled and 16 onward disabled.
                if (day <= this.today) {
                    calendarCardDay.setEnabled(true);
                    checkableLayout2.setEnabled(true);
                } else {
                    calendarCardDay.setEnabled(false);
                    checkableLayout2.setEnabled(false);
                }
            } else if (calendar.get(2) == this.currentMonth - 1) {
                // Previous-month branch: every day is selectable, since it lies wholly in the
                // past.
                if (selectedDay == day) {
                    checkableLayout2.setChecked(true);
                    selectedIndex = cellIndex.intValue();
                } else {
                    checkableLayout2.setChecked(false);
                }
                calendarCardDay.setEnabled(true);
                checkableLayout2.setEnabled(true);
            } else if (calendar.get(1) == this.currentYear - 1 && calendar.get(2) == 11) {
                if (selectedDay == day) {
                    checkableLayout2.setChecked(true);
                    selectedIndex = cellIndex.intValue();
                } else {
                    checkableLayout2.setChecked(false);
                }
                calendarCardDay.setEnabled(true);
                checkableLayout2.setEnabled(true);
            } else {
                if (selectedDay == day) {
                    checkableLayout2.setChecked(true);
                    selectedIndex = cellIndex.intValue();
                } else {
                    checkableLayout2.setChecked(false);
                }
                calendarCardDay.setEnabled(false);
                checkableLayout2.setEnabled(false);
            }
            // The tag carries the item to both the renderer and the cell click listener.
            checkableLayout2.setTag(calendarCardDay);
            (this.itemRenderer == null ? this.defaultRenderer : this.itemRenderer).onItemCheck(checkableLayout2, (CalendarItem) checkableLayout2.getTag());
            cellIndex = Integer.valueOf(cellIndex.intValue() + 1);
        }
        Calendar lastDayCalendar = this.currentDate != null ? (Calendar) this.currentDate.clone() : Calendar.getInstance();
        lastDayCalendar.set(5, lastDayCalendar.getActualMaximum(5));
        // Cells needed to finish the Monday-first week: a Saturday end (7) gives 1, a Monday end
        // (2) gives 6, and a Sunday end (1) gives 7 % 7 = 0.
        int trailingDays = (8 - lastDayCalendar.get(7)) % 7;
        if (trailingDays > 0) {
            for (int i = 0; i < trailingDays; i++) {
                CategoryCheckableLayout checkableLayout3 = this.cells.get(cellIndex);
                checkableLayout3.setVisibility(View.INVISIBLE);
                // Filler labels count up from 1 like the next month's first days, again without a
                // date, so taps are ignored.
                checkableLayout3.setTag(new CalendarItem(Integer.valueOf(i + 1)).setEnabled(false));
                checkableLayout3.setEnabled(false);
                (this.itemRenderer == null ? this.defaultRenderer : this.itemRenderer).onItemCheck(checkableLayout3, (CalendarItem) checkableLayout3.getTag());
                cellIndex = Integer.valueOf(cellIndex.intValue() + 1);
            }
        }
        // Leftover cells become GONE, so a month that fits in five weeks drops the sixth row: 2
        // leading + 30 days + 3 trailing fill 35 cells and hide the rest.
        if (cellIndex.intValue() < this.cells.size()) {
            for (int i = cellIndex.intValue(); i < this.cells.size(); i++) {
                this.cells.get(i).setVisibility(View.GONE);
            }
        }
        if (selectedIndex >= 0) {
            if (!this.expanded) {
                // collapsed: only the week holding the selected day stays visible
                int size = this.cells.size();
                // Integer division finds the row: a selected index of 17 gives weekStart 14 and
                // weekEnd 20.
                int weekStart = (selectedIndex / 7) * 7;
                int weekEnd = weekStart + 6;
                for (int i = 0; i < size; i++) {
                    if (i < weekStart || i > weekEnd) {
                        this.cells.get(i).setVisibility(View.GONE);
                    }
                }
                // Collapsed mode hides both arrows outright, overriding the choice made at the
                // top.
                this.preMonthText.setVisibility(View.GONE);
                this.nextMonthText.setVisibility(View.GONE);
                // The icon lookup also goes through PatchProxy.isSupport first; otherwise the
                // drawable is loaded once and cached in downIcon.
                this.dateText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, PatchProxy.isSupport(new Object[0], this, redirect, false, "1e4893f05e0a6a2ee9bc74d3f46a0eff", 4611686018427387904L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1e4893f05e0a6a2ee9bc74d3f46a0eff", new Class[0], Drawable.class) : this.downIcon == null ? this.downIcon = getContext().getResources().getDrawable(R.drawable.ic_down_orange) : this.downIcon, (Drawable) null);
                this.dateText.setCompoundDrawablePadding((int) (DensityUtils.getDensity() * 8.0f));
                // Returning here skips the expanded-state icon below.
                return;
            }
            // Expanded: the full grid stays as set above and the cached up icon replaces the down
            // one.
            this.dateText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, PatchProxy.isSupport(new Object[0], this, redirect, false, "23b1b85d943b4d0e93336f21062612e8", 4611686018427387904L, new Class[0], Drawable.class) ? (Drawable) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "23b1b85d943b4d0e93336f21062612e8", new Class[0], Drawable.class) : this.upIcon == null ? this.upIcon = getContext().getResources().getDrawable(R.drawable.ic_up_orange) : this.upIcon, (Drawable) null);
            this.dateText.setCompoundDrawablePadding((int) (DensityUtils.getDensity() * 8.0f));
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Exist.use(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, redirect, false, "469dfcc253d8c4d37eca3843abd84764", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, redirect, false, "469dfcc253d8c4d37eca3843abd84764", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Skipped when the bounds did not change or when no cells exist, as in the editor preview.
        if (changed && this.cells.size() > 0) {
            // Each cell's height is one seventh of this view's width, so a 700 px wide card gives
            // 100 px cells. A cell whose height changes requests a new layout pass.
            int cellHeight = (right - left) / 7;
            Iterator<CategoryCheckableLayout> it = this.cells.iterator();
            while (it.hasNext()) {
                CategoryCheckableLayout cell = it.next();
                if (cell.getLayoutParams().height != cellHeight) {
                    cell.getLayoutParams().height = cellHeight;
                    cell.requestLayout();
                }
            }
        }
    }

    /**
     * Only read while init inflates cell contents during construction, so cells that already exist
     * keep their layout.
     */
    public void setItemLayout(int layoutId) {
        this.itemLayout = layoutId;
    }

    /**
     * A non-null renderer replaces defaultRenderer for every cell on the next updateCells; null
     * restores the default.
     */
    public void setOnItemRender(OnItemCheckListener cellRenderer) {
        this.itemRenderer = cellRenderer;
    }

    /**
     * Stores the given calendar itself, not a copy, so later changes to that object appear on the
     * next refresh; then rewrites the header and redraws the grid.
     */
    public void setDateDisplay(Calendar calendar) {
        Exist.use(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{calendar}, this, redirect, false, "6bb19576a1c67e9ad9576d22fc666e0e", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendar}, this, redirect, false, "6bb19576a1c67e9ad9576d22fc666e0e", new Class[]{Calendar.class}, Void.TYPE);
            return;
        }
        this.currentDate = calendar;
        this.dateText.setText(new SimpleDateFormat("yyyy-MM-dd   E", Locale.getDefault()).format(this.currentDate.getTime()));
        refresh();
    }

    public final OnItemClickListener getOnCellItemClick() {
        Exist.use(Exist.exists() ? 1 : 0);
        return this.onCellItemClickListener;
    }

    /**
     * Receives cell taps with the tapped view, and arrow taps with a null view.
     */
    public void setOnCellItemClick(OnItemClickListener cellItemClickListener) {
        this.onCellItemClickListener = cellItemClickListener;
    }

    /**
     * Public redraw entry; after a renderer change or an in-place change to the stored date,
     * calling it shows the result.
     */
    public final void refresh() {
        Exist.use(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "9965063947ee0e7945f76d9442f02e11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "9965063947ee0e7945f76d9442f02e11", new Class[0], Void.TYPE);
        } else {
            updateCells();
        }
    }
}
