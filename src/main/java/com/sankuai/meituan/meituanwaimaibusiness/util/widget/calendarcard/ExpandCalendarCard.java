/*
 * Shows the selected month as a Monday-first calendar grid and lets the user pick a day from the
 * current month up to today or from the month before. The constructors call init, which inflates
 * the card layout, wires the month arrows and each grid cell to click handlers, and then fills the
 * grid through updateCalendarGrid. The selected date is held in the calendar field. setDateDisplay
 * replaces it, rewrites the header text and calls refresh, which rebuilds the grid. Every arrow or
 * cell click calls setDateDisplay before passing a CalendarItem to the OnItemClickListener, and
 * each cell's content is drawn by the custom renderer if one is set, or else by the default one.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.calendarcard;

import android.content.Context;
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
import java.util.Locale;

public class ExpandCalendarCard extends RelativeLayout {
    /**
     * Passed to every PatchProxy.isSupport check below. When that check returns true, the method
     * hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Snapshot of the real current date, taken in init and taken again at the start of each
     * updateCalendarGrid. The month is zero-based, as Calendar.MONTH is.
     */
    private int currentMonth;
    private int today;
    private int currentYear;
    /**
     * Layout inflated into each grid cell. It is read in init, which runs from the constructors,
     * so the cells built there use card_item_simple.
     */
    private int itemLayoutResId;
    /**
     * Optional renderer set through setOnItemRender. When it is null, updateCalendarGrid uses
     * defaultItemRenderer for every cell.
     */
    private OnItemCheckListener itemRenderer;
    /**
     * The selected date. setDateDisplay stores the caller's instance itself, so readers clone it
     * (getCalendarCopy and the arrow handlers) before changing any fields.
     */
    private Calendar calendar;
    private OnItemClickListener cellItemClickListener;
    private OnItemCheckListener defaultItemRenderer;
    /**
     * All grid cells in row-major order. updateCalendarGrid fills them by index, so the list must
     * hold the leading, day and trailing cells of any month, which is at most six weeks or 42
     * cells.
     */
    private ArrayList<CategoryCheckableLayout> cellLayouts;
    private TextView currentDateView;
    private TextView preMonthView;
    private TextView nextMonthView;

    public ExpandCalendarCard(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "1a93d94001c4eebe359b257f0678cbe3", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "1a93d94001c4eebe359b257f0678cbe3", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Defaults are set before init runs, because init inflates cells from itemLayoutResId
            // and appends them to cellLayouts.
            this.itemLayoutResId = R.layout.card_item_simple;
            this.cellLayouts = new ArrayList<>();
            init(context);
        }
    }

    public ExpandCalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "98f16dadb946c3afd6f5de259a8e8de9", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "98f16dadb946c3afd6f5de259a8e8de9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.itemLayoutResId = R.layout.card_item_simple;
            this.cellLayouts = new ArrayList<>();
            init(context);
        }
    }

    public ExpandCalendarCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, quickRedirect, false, "d0034df6a2975129392f0a191b793774", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, quickRedirect, false, "d0034df6a2975129392f0a191b793774", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.itemLayoutResId = R.layout.card_item_simple;
            this.cellLayouts = new ArrayList<>();
            init(context);
        }
    }

    /**
     * In the layout editor (isInEditMode) nothing is inflated, and the views and cell list stay
     * empty. Otherwise calendar defaults to now only if it is still null.
     */
    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "9b6488ebe4487ad21becbcd8e08dc9a2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "9b6488ebe4487ad21becbcd8e08dc9a2", new Class[]{Context.class}, Void.TYPE);
        } else if (!this.isInEditMode()) {
            View view = LayoutInflater.from(context).inflate(R.layout.expand_card_view, null);
            if (this.calendar == null) {
                this.calendar = Calendar.getInstance();
            }
            this.currentDateView = (TextView) view.findViewById(R.id.current_date);
            this.preMonthView = (TextView) view.findViewById(R.id.pre_month);
            this.nextMonthView = (TextView) view.findViewById(R.id.next_month);
            this.preMonthView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "883d2fabf51346b30d540c4e702d5a92", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "883d2fabf51346b30d540c4e702d5a92", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Works on a clone, so the stored calendar is unchanged until setDateDisplay
                    // replaces it.
                    Calendar c2 = ExpandCalendarCard.getCalendarOf(ExpandCalendarCard.this) != null ? (Calendar) ExpandCalendarCard.getCalendarOf(ExpandCalendarCard.this).clone() : Calendar.getInstance();
                    // Fields 2 and 5 are Calendar.MONTH and DAY_OF_MONTH. The month steps back one
                    // and the day becomes 1, so a selected 31 March gives 1 February, because both
                    // fields are set before Calendar recomputes.
                    c2.set(2, c2.get(2) - 1);
                    c2.set(5, 1);
                    // Redraws the grid for the new month before the listener is told. The listener
                    // gets a null view because no grid cell was clicked.
                    ExpandCalendarCard.this.setDateDisplay(c2);
                    CalendarItem day = new CalendarItem(c2.get(5));
                    day.setDate(c2);
                    day.setEnabled(true);
                    if (ExpandCalendarCard.this.getCellItemClickListener() != null) {
                        ExpandCalendarCard.this.getCellItemClickListener().onItemClick(null, day);
                    }
                }
            });
            this.nextMonthView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "6080fe0c7f2ab1a8828ea874bf69bafe", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "6080fe0c7f2ab1a8828ea874bf69bafe", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Calendar c2 = ExpandCalendarCard.getCalendarOf(ExpandCalendarCard.this) != null ? (Calendar) ExpandCalendarCard.getCalendarOf(ExpandCalendarCard.this).clone() : Calendar.getInstance();
                    // Steps forward one month and takes today's day-of-month as the day. For
                    // example, a selected 3 May with today being 20 June gives 20 June.
                    c2.set(2, c2.get(2) + 1);
                    c2.set(5, Calendar.getInstance().get(5));
                    ExpandCalendarCard.this.setDateDisplay(c2);
                    CalendarItem day = new CalendarItem(c2.get(5));
                    day.setDate(c2);
                    day.setEnabled(true);
                    if (ExpandCalendarCard.this.getCellItemClickListener() != null) {
                        ExpandCalendarCard.this.getCellItemClickListener().onItemClick(null, day);
                    }
                }
            });
            LinearLayout grid = (LinearLayout) view.findViewById(R.id.cardGrid);
            // The header shows the date followed by the weekday name in the Chinese locale, the
            // same format that setDateDisplay uses.
            this.currentDateView.setText(new SimpleDateFormat("yyyy-MM-dd   E", Locale.CHINESE).format(this.calendar.getTime()));
            Calendar calendar2 = Calendar.getInstance();
            this.currentMonth = calendar2.get(2);
            this.today = calendar2.get(5);
            this.currentYear = calendar2.get(1);
            // Column headers run from Monday to Sunday, matching the Monday-first offset computed
            // in updateCalendarGrid.
            calendar2.set(7, 2);
            ((TextView) view.findViewById(R.id.cardDay1)).setText("一");
            calendar2.add(7, 1);
            ((TextView) view.findViewById(R.id.cardDay2)).setText("二");
            calendar2.add(7, 1);
            ((TextView) view.findViewById(R.id.cardDay3)).setText("三");
            calendar2.add(7, 1);
            ((TextView) view.findViewById(R.id.cardDay4)).setText("四");
            calendar2.add(7, 1);
            ((TextView) view.findViewById(R.id.cardDay5)).setText("五");
            calendar2.add(7, 1);
            ((TextView) view.findViewById(R.id.cardDay6)).setText("六");
            calendar2.add(7, 1);
            ((TextView) view.findViewById(R.id.cardDay7)).setText("日");
            LayoutInflater inflater = LayoutInflater.from(context);
            // Every child of each grid row must be a CategoryCheckableLayout; cells are collected in
            // row-major order, which is the order updateCalendarGrid fills them.
            for (int nRow = 0; nRow < grid.getChildCount(); nRow++) {
                LinearLayout row = (LinearLayout) grid.getChildAt(nRow);
                for (int nCol = 0; nCol < row.getChildCount(); nCol++) {
                    CategoryCheckableLayout cell = (CategoryCheckableLayout) row.getChildAt(nCol);
                    cell.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "f33bdef3414e9217c43317144dacc0c8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "f33bdef3414e9217c43317144dacc0c8", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Leading and trailing padding cells carry a CalendarItem with no
                            // date, so the null-date check ignores them. Day cells after today are
                            // setEnabled(false), and a disabled Android view gets no touch clicks.
                            CalendarItem day = (CalendarItem) view.getTag();
                            if (ExpandCalendarCard.this.getCellItemClickListener() != null && day != null && day.getDate() != null) {
                                ExpandCalendarCard.this.setDateDisplay(day.getDate());
                                ExpandCalendarCard.this.getCellItemClickListener().onItemClick(view, day);
                            }
                        }
                    });
                    // The default renderer casts child 0 of the cell to a TextView, so the item
                    // layout's root must be one whenever that renderer is used.
                    cell.addView(inflater.inflate(this.itemLayoutResId, cell, false));
                    this.cellLayouts.add(cell);
                }
            }
            addView(view);
            // Writes the day number into the cell's text and copies the cell's enabled state onto
            // that text.
            this.defaultItemRenderer = new OnItemCheckListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onItemCheck(CategoryCheckableLayout cellLayout, CalendarItem cellDay) {
                    if (PatchProxy.isSupport(new Object[]{cellLayout, cellDay}, this, quickRedirect, false, "2d74f916525c8f37cff42f297b8e8acc", 4611686018427387904L, new Class[]{CategoryCheckableLayout.class, CalendarItem.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cellLayout, cellDay}, this, quickRedirect, false, "2d74f916525c8f37cff42f297b8e8acc", new Class[]{CategoryCheckableLayout.class, CalendarItem.class}, Void.TYPE);
                        return;
                    }
                    ((TextView) cellLayout.getChildAt(0)).setText(cellDay.getIndex().toString());
                    ((TextView) cellLayout.getChildAt(0)).setEnabled(cellLayout.isEnabled());
                }
            };
            // The first fill happens last, because updateCalendarGrid needs the arrow views, the
            // filled cellLayouts and defaultItemRenderer.
            updateCalendarGrid();
        }
    }

    /**
     * Returns a clone so that updateCalendarGrid can move the day and month freely without
     * changing the selected date. If no date is set, it falls back to now.
     */
    private Calendar getCalendarCopy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5c3915caf0b936f1ace6f88b5749607e", 4611686018427387904L, new Class[0], Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5c3915caf0b936f1ace6f88b5749607e", new Class[0], Calendar.class);
        }
        return this.calendar != null ? (Calendar) this.calendar.clone() : Calendar.getInstance();
    }

    private void updateCalendarGrid() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2858247b1acdcb1f3ee8e3cbe2d7a30b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2858247b1acdcb1f3ee8e3cbe2d7a30b", new Class[0], Void.TYPE);
            return;
        }
        // Takes the today snapshot again on every rebuild, so the enabled range follows the real
        // date.
        Calendar now = Calendar.getInstance();
        this.currentMonth = now.get(2);
        this.today = now.get(5);
        this.currentYear = now.get(1);
        int cellIndex = 0;
        // checked is walked through the displayed month, while date is used only to build the
        // arrow label.
        Calendar checked = getCalendarCopy();
        int checkedDay = checked.get(5);
        Calendar date = getCalendarCopy();
        // When the current month is shown, only the back arrow appears, labelled with the previous
        // month. MONTH is zero-based, hence the +1: with June (5) shown, date becomes May (4) and
        // the label reads 5 plus the month suffix.
        if (checked.get(2) == this.currentMonth) {
            this.preMonthView.setVisibility(View.VISIBLE);
            this.nextMonthView.setVisibility(View.INVISIBLE);
            date.set(5, 1);
            date.set(2, date.get(2) - 1);
            this.preMonthView.setText((date.get(2) + 1) + "月");
        } else if (checked.get(2) == this.currentMonth - 1 || (checked.get(1) == this.currentYear - 1 && checked.get(2) == 11)) {
            // Reached when the previous month is shown. Only the forward arrow appears, labelled
            // with the current month. The second test covers January, where currentMonth - 1 is -1
            // and the month before is December (11) of the previous year.
            this.preMonthView.setVisibility(View.INVISIBLE);
            this.nextMonthView.setVisibility(View.VISIBLE);
            date.set(5, 1);
            date.set(2, date.get(2) + 1);
            this.nextMonthView.setText((date.get(2) + 1) + "月");
        } else {
            this.preMonthView.setVisibility(View.INVISIBLE);
            this.nextMonthView.setVisibility(View.INVISIBLE);
        }
        checked.set(5, 1);
        // Number of leading cells before the first day, with weeks starting on Monday
        int firstDow = checked.get(7);
        // DAY_OF_WEEK is 1 for Sunday and 2 for Monday. So Monday gives 0 leading cells, Wednesday
        // (4) gives 2, and Sunday is mapped to 6.
        if (1 == firstDow) {
            firstDow = 6;
        } else {
            firstDow -= 2;
        }
        if (firstDow > 0) {
            Calendar dateN = (Calendar) checked.clone();
            dateN.add(2, -1);
            // Starts the padding at the last firstDow days of the previous month. With 31 days and
            // firstDow 2, dateN lands on the 30th, and the loop tags 30 and 31.
            dateN.set(5, (dateN.getActualMaximum(5) - firstDow) + 1);
            for (int n = 0; n < firstDow; n++) {
                CategoryCheckableLayout cell = this.cellLayouts.get(cellIndex);
                // Padding cells are made INVISIBLE, not GONE, so they still take up their column
                // and the first day stays under its weekday.
                cell.setVisibility(View.INVISIBLE);
                cell.setTag(new CalendarItem(Integer.valueOf(dateN.get(5))).setEnabled(false));
                cell.setEnabled(false);
                (this.itemRenderer == null ? this.defaultItemRenderer : this.itemRenderer).onItemCheck(cell, (CalendarItem) cell.getTag());
                cellIndex++;
                dateN.add(5, 1);
            }
        }
        int initCheckedCell = -1;
        // i is 1 because of the set above. nLastDay is the month's length, for example 28 or 29
        // for February.
        int i = checked.get(5);
        checked.set(5, checked.getActualMaximum(5));
        int nLastDay = checked.get(5);
        for (int i2 = i; i2 < nLastDay + 1; i2++) {
            checked.set(5, i2);
            // Each CalendarItem gets its own clone, because checked keeps moving through the
            // month.
            Calendar date2 = (Calendar) checked.clone();
            CategoryCheckableLayout cell2 = this.cellLayouts.get(cellIndex);
            cell2.setVisibility(View.VISIBLE);
            CalendarItem cellDay = new CalendarItem(i2);
            cellDay.setDate(date2);
            // Current month: only days up to today are enabled. Previous month, including December
            // of last year when today is in January: every day is enabled. Any other month: every
            // day is disabled. In every branch, the cell whose number equals the selected day is
            // checked.
            if (checked.get(2) == this.currentMonth) {
                if (checkedDay == i2) {
                    cell2.setChecked(true);
                    initCheckedCell = cellIndex;
                } else {
                    cell2.setChecked(false);
                }
                // Days after today in the current month are not selectable
                if (i2 <= this.today) {
                    cellDay.setEnabled(true);
                    cell2.setEnabled(true);
                } else {
                    cellDay.setEnabled(false);
                    cell2.setEnabled(false);
                }
            } else if (checked.get(2) == this.currentMonth - 1) {
                if (checkedDay == i2) {
                    cell2.setChecked(true);
                    initCheckedCell = cellIndex;
                } else {
                    cell2.setChecked(false);
                }
                cellDay.setEnabled(true);
                cell2.setEnabled(true);
            } else if (checked.get(1) == this.currentYear - 1 && checked.get(2) == 11) {
                if (checkedDay == i2) {
                    cell2.setChecked(true);
                    initCheckedCell = cellIndex;
                } else {
                    cell2.setChecked(false);
                }
                cellDay.setEnabled(true);
                cell2.setEnabled(true);
            } else {
                if (checkedDay == i2) {
                    cell2.setChecked(true);
                    initCheckedCell = cellIndex;
                } else {
                    cell2.setChecked(false);
                }
                cellDay.setEnabled(false);
                cell2.setEnabled(false);
            }
            // The tag is the object that the cell click handler reads back and passes to the
            // listener.
            cell2.setTag(cellDay);
            (this.itemRenderer == null ? this.defaultItemRenderer : this.itemRenderer).onItemCheck(cell2, (CalendarItem) cell2.getTag());
            cellIndex++;
        }
        Calendar lastDate = this.calendar != null ? (Calendar) this.calendar.clone() : Calendar.getInstance();
        lastDate.set(5, lastDate.getActualMaximum(5));
        // Number of trailing cells after the last day to fill the week
        int lastDow = lastDate.get(7);
        // Sunday ends the week, so it adds no trailing cells. A month ending on Wednesday (4) adds
        // 8 - 4 = 4 cells, for Thursday to Sunday.
        int lastdaysOfWeek = 1 == lastDow ? 0 : 8 - lastDow;
        if (lastdaysOfWeek > 0) {
            for (int i3 = 0; i3 < lastdaysOfWeek; i3++) {
                CategoryCheckableLayout cell3 = this.cellLayouts.get(cellIndex);
                cell3.setVisibility(View.INVISIBLE);
                // Trailing tags are numbered 1, 2 and so on, like the next month's days. They are
                // disabled and have no date, so the click handler ignores them.
                cell3.setTag(new CalendarItem(Integer.valueOf(i3 + 1)).setEnabled(false));
                cell3.setEnabled(false);
                (this.itemRenderer == null ? this.defaultItemRenderer : this.itemRenderer).onItemCheck(cell3, (CalendarItem) cell3.getTag());
                cellIndex++;
            }
        }
        // The remaining cells are set GONE, so a month that needs fewer rows collapses. For
        // example, 30 days starting on a Monday use 0 + 30 + 5 = 35 cells, hiding 7.
        if (cellIndex < this.cellLayouts.size()) {
            for (int cIndex = cellIndex; cIndex < this.cellLayouts.size(); cIndex++) {
                this.cellLayouts.get(cIndex).setVisibility(View.GONE);
            }
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, "8eb8ad648f833aca1af93caf6c54c705", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, "8eb8ad648f833aca1af93caf6c54c705", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onLayout(changed, l, t, r, b);
        if (changed && this.cellLayouts.size() > 0) {
            for (CategoryCheckableLayout cell : this.cellLayouts) {
                // Each cell's height is set to one seventh of this view's width, so 700 px wide
                // gives 100 px cells. This runs only when the layout changed and cells exist, and
                // there are none in edit mode.
                cell.getLayoutParams().height = (r - l) / 7;
            }
        }
    }

    public void setItemLayout(int layoutResId) {
        this.itemLayoutResId = layoutResId;
    }

    /**
     * Takes effect on the next updateCalendarGrid, reached through refresh or setDateDisplay.
     */
    public void setOnItemRender(OnItemCheckListener itemRenderer2) {
        this.itemRenderer = itemRenderer2;
    }

    /**
     * Keeps the passed Calendar by reference and rebuilds the grid. It writes to currentDateView,
     * so init must have inflated the views first, which does not happen in edit mode.
     */
    public void setDateDisplay(Calendar cal) {
        if (PatchProxy.isSupport(new Object[]{cal}, this, quickRedirect, false, "4d5590a05806629191625e48b269547d", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cal}, this, quickRedirect, false, "4d5590a05806629191625e48b269547d", new Class[]{Calendar.class}, Void.TYPE);
            return;
        }
        this.calendar = cal;
        this.currentDateView.setText(new SimpleDateFormat("yyyy-MM-dd   E", Locale.CHINESE).format(cal.getTime()));
        refresh();
    }

    public final OnItemClickListener getCellItemClickListener() {
        return this.cellItemClickListener;
    }

    /**
     * Without a listener, grid-cell clicks do nothing, while arrow clicks still change the
     * displayed month.
     */
    public void setOnCellItemClick(OnItemClickListener cellListener) {
        this.cellItemClickListener = cellListener;
    }

    /**
     * Rebuilds the grid from the stored calendar, for example after setOnItemRender has changed
     * the renderer.
     */
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a66d0ca3f998de400fcab4498ec2fd17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a66d0ca3f998de400fcab4498ec2fd17", new Class[0], Void.TYPE);
        } else {
            updateCalendarGrid();
        }
    }

    /**
     * Static accessor that the arrow click handlers use to read the selected calendar. It returns
     * the stored instance itself, which is why they clone it.
     */
    public static Calendar getCalendarOf(ExpandCalendarCard view) {
        return view.calendar;
    }
}
