/*
 * Draws a one-month calendar grid as a custom view, with a header showing the selected date and
 * arrows for stepping between the clock's current month and the month before it. Construction
 * inflates the card layout, fills each grid cell with the item layout, wires the click handlers
 * and renders once. renderMonth then rebuilds every cell from the shared selected Calendar and
 * from the month, year and day read from the clock at construction. Month-arrow taps, day taps
 * (when a click listener is set) and outside calls to setDateDisplay store a new selected date and
 * call refresh. Each cell carries a CalendarItem tag that a renderer reads to draw it and that the
 * click handler reads to report the tapped day, and tapping the title switches between the full
 * month and only the selected day's week.
 */
package com.sankuai.wme.base.widget.calendarcard;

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
import com.sankuai.wme.utils.LocaleUtil;
import com.sankuai.wme.common.AppEnv;
import com.meituan.android.base.ui.widget.CategoryCheckableLayout;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemCheckListener;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CalendarCard extends RelativeLayout {
    /**
     * PatchRedirect
     * Type: Patch
     * Desc: Patch补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView preMonthText;
    private TextView nextMonthText;
    private TextView currentDateText;
    /**
     * Layout inflated into every grid cell. getItemLayout reads it only inside init, which the
     * constructors run, and it defaults to card_item_simple.
     */
    private int itemLayoutRes;
    /**
     * Caller-supplied cell renderer. While it is null, renderMonth draws each cell with
     * defaultItemRenderer instead.
     */
    private OnItemCheckListener itemRenderer;
    /**
     * Selected date: the header text and the month renderMonth draws come from it. setDateDisplay
     * stores the caller's Calendar object itself, so later changes the caller makes to that object
     * show up on the next render.
     */
    private Calendar currentDate;
    /**
     * displayMonth and displayYear come from the device clock once in init and are not reassigned.
     * They decide which month counts as current for the arrows and for enabling days.
     */
    private int displayMonth;
    private int displayYear;
    /**
     * Day of month from the clock at construction. Days of the current month after it are drawn
     * disabled.
     */
    private int todayDay;
    private OnItemCheckListener defaultItemRenderer;
    private OnItemClickListener cellItemClickListener;
    /**
     * Grid cells in row-major order. The collapse logic assumes seven per row, so index i is row i
     * / 7, column i % 7.
     */
    private ArrayList<CategoryCheckableLayout> cellLayouts;
    /**
     * When false, only the week row holding the selected day is shown. A tap on the title flips
     * it.
     */
    private boolean expanded;
    private Drawable upDrawable;
    private Drawable downDrawable;

    public CalendarCard(Context context) {
        super(context);
        // When a patch is installed on patchRedirect, PatchProxy runs it in place of this body, so
        // none of the fields below are set and init is not called. Every method in this class
        // starts with the same check.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3ca8f36b4f3d6f508bd163577f29dd19", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3ca8f36b4f3d6f508bd163577f29dd19", new Class[]{Context.class}, void.class);
        } else {
            itemLayoutRes = R.layout.card_item_simple;
            cellLayouts = new ArrayList<>();
            expanded = false;
            init(context);
        }
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "c9555d69f28ebe54dc068c4c83dbcc13", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "c9555d69f28ebe54dc068c4c83dbcc13", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            itemLayoutRes = R.layout.card_item_simple;
            cellLayouts = new ArrayList<>();
            expanded = false;
            init(context);
        }
    }

    public CalendarCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "be1cda30d6980fa80f0f0f050d628f11", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "be1cda30d6980fa80f0f0f050d628f11", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else {
            itemLayoutRes = R.layout.card_item_simple;
            cellLayouts = new ArrayList<>();
            expanded = false;
            init(context);
        }
    }

    private void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "26e28ac2faf7c3929f0497acae72214c", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "26e28ac2faf7c3929f0497acae72214c", new Class[]{Context.class}, void.class);
            return;
        }
        // In the layout editor preview nothing is inflated and cellLayouts stays empty, which also
        // makes onLayout skip its resizing.
        if (!isInEditMode()) {
            // Inflated without a parent and attached by addView once all cells are wired.
            View view = LayoutInflater.from(context).inflate(R.layout.card_view, null);
            // currentDate is still null during construction, so the selected date starts as now.
            if (currentDate == null) {
                currentDate = Calendar.getInstance();
            }

            // Tapping the title flips between the collapsed week and the full month, then redraws.
            view.findViewById(R.id.rl_card_title).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b59ba0b117a78aa026b80eaf4baa1f8f", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b59ba0b117a78aa026b80eaf4baa1f8f", new Class[]{View.class}, void.class);
                        return;
                    }

                    expanded = !expanded;
                    renderMonth();
                }
            });

            currentDateText = (TextView) view.findViewById(R.id.current_date);
            preMonthText = (TextView) view.findViewById(R.id.pre_month);
            nextMonthText = (TextView) view.findViewById(R.id.next_month);

            preMonthText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e4cf626f829f9b305a857e5fb959f3db", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e4cf626f829f9b305a857e5fb959f3db", new Class[]{View.class}, void.class);
                        return;
                    }
                    // Works on a clone so the arithmetic below does not move the selected date
                    // before setDateDisplay replaces it.
                    Calendar calendar;
                    if (getCurrentDate() != null) {
                        calendar = (Calendar) getCurrentDate().clone();
                    } else {
                        calendar = Calendar.getInstance();
                    }

                    // Jumps to day 1 of the previous month and makes that the selection. The
                    // listener then receives a null view, while day taps pass the tapped cell.
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                    calendar.set(Calendar.DATE, 1);
                    setDateDisplay(calendar);
                    CalendarItem cell = new CalendarItem(calendar.get(Calendar.DATE));
                    cell.setDate(calendar);
                    cell.setEnabled(true);
                    if (getOnCellItemClick() != null) {
                        getOnCellItemClick().onItemClick(null, cell);
                    }
                }
            });

            nextMonthText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "92b0d389877013b8fa6e31d7b6a3eb78", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "92b0d389877013b8fa6e31d7b6a3eb78", new Class[]{View.class}, void.class);
                        return;
                    }
                    Calendar calendar;
                    if (getCurrentDate() != null) {
                        calendar = (Calendar) getCurrentDate().clone();
                    } else {
                        calendar = Calendar.getInstance();
                    }

                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                    // Going forward keeps the clock's day of month, not day 1, so the selection
                    // lands on the same day number as today.
                    calendar.set(Calendar.DATE, Calendar.getInstance().get(Calendar.DATE));
                    setDateDisplay(calendar);
                    CalendarItem cell = new CalendarItem(calendar.get(Calendar.DATE));
                    cell.setDate(calendar);
                    cell.setEnabled(true);
                    if (getOnCellItemClick() != null) {
                        getOnCellItemClick().onItemClick(null, cell);
                    }
                }
            });

            LinearLayout grid = (LinearLayout) view.findViewById(R.id.cardGrid);

            // Header format is the full date followed by the short weekday name in the app locale.
            currentDateText.setText(new SimpleDateFormat("yyyy-MM-dd   E", LocaleUtil.getLocale()).format(currentDate.getTime()));

            // Captured once from the clock, not from currentDate, so later selections never change
            // what counts as the current month.
            Calendar calendar = Calendar.getInstance();
            displayMonth = calendar.get(Calendar.MONTH);
            todayDay = calendar.get(Calendar.DATE);
            displayYear = calendar.get(Calendar.YEAR);

            // The seven header labels are fixed strings set in column order, cardDay1 to cardDay7.
            // The calendar stepped beside them does not affect their text.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            TextView day1 = (TextView) view.findViewById(R.id.cardDay1);
            day1.setText("\u4e00");

            calendar.add(Calendar.DAY_OF_WEEK, 1);
            TextView day2 = (TextView) view.findViewById(R.id.cardDay2);
            day2.setText("\u4e8c");

            calendar.add(Calendar.DAY_OF_WEEK, 1);
            TextView day3 = (TextView) view.findViewById(R.id.cardDay3);
            day3.setText("\u4e09");

            calendar.add(Calendar.DAY_OF_WEEK, 1);
            TextView day4 = (TextView) view.findViewById(R.id.cardDay4);
            day4.setText("\u56db");

            calendar.add(Calendar.DAY_OF_WEEK, 1);
            TextView day5 = (TextView) view.findViewById(R.id.cardDay5);
            day5.setText("\u4e94");

            calendar.add(Calendar.DAY_OF_WEEK, 1);
            TextView day6 = (TextView) view.findViewById(R.id.cardDay6);
            day6.setText("\u516d");

            calendar.add(Calendar.DAY_OF_WEEK, 1);
            TextView day7 = (TextView) view.findViewById(R.id.cardDay7);
            day7.setText("\u65e5");

            LayoutInflater inflater = LayoutInflater.from(context);

            // Walks each row and then each cell, so cellLayouts ends up in row-major order.
            for (int i = 0; i < grid.getChildCount(); i++) {
                LinearLayout row = (LinearLayout) grid.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    final CategoryCheckableLayout cell = (CategoryCheckableLayout) row.getChildAt(j);
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "c08ca9a31cb2fcbb494f63881b5496a0", 4611686018427387906L, new Class[]{View.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "c08ca9a31cb2fcbb494f63881b5496a0", new Class[]{View.class}, void.class);
                                return;
                            }
                            // The tag is read at tap time, so it reflects the latest renderMonth.
                            // Padding cells are tagged without a date, so taps on them are
                            // ignored, as are all taps when no click listener is set.
                            CalendarItem cell = (CalendarItem) v.getTag();
                            if (getOnCellItemClick() != null && cell != null && cell.getDate() != null) {
                                // The grid is redrawn on the new date before the listener runs.
                                setDateDisplay(cell.getDate());
                                getOnCellItemClick().onItemClick(v, cell);
                            }
                        }
                    });
                    // Inflated with attachToRoot false and then added, so the item view takes the
                    // cell's layout params and becomes child 0, which defaultItemRenderer relies
                    // on.
                    cell.addView(inflater.inflate(getItemLayout(), cell, false));
                    cellLayouts.add(cell);
                }
            }

            addView(view);

            // Must be assigned before the renderMonth call below, because renderMonth calls it
            // directly whenever no custom renderer is set.
            defaultItemRenderer = new OnItemCheckListener() {
                @Override
                public void onItemCheck(CategoryCheckableLayout cell, CalendarItem dayCell) {
                    if (PatchProxy.isSupport(new Object[]{cell, dayCell}, this, patchRedirect, false, "f79a6085ea0630403ee47f950d810de6", 4611686018427387904L, new Class[]{CategoryCheckableLayout.class, CalendarItem.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{cell, dayCell}, this, patchRedirect, false, "f79a6085ea0630403ee47f950d810de6", new Class[]{CategoryCheckableLayout.class, CalendarItem.class}, void.class);
                        return;
                    }

                    // Expects the item layout's root to be a TextView. The text is the day number,
                    // and the enabled look mirrors the cell's enabled state set by renderMonth.
                    TextView dateText = (TextView) cell.getChildAt(0);
                    dateText.setText(dayCell.getIndex().toString());
                    dateText.setEnabled(cell.isEnabled());
                }
            };

            renderMonth();
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to a Monday-first column, where SUNDAY is 1 and MONDAY is 2.
     * Monday 2 gives 0, Saturday 7 gives 5, Sunday 1 gives 6.
     */
    private static int toMondayIndex(int day) {
        return (Calendar.SUNDAY == day) ? 6 : day - 2;
    }

    /**
     * Counts the cells left after a given weekday to finish a Monday-first week. Monday 2 gives 6
     * and Saturday 7 gives 1. Sunday 1 gives 7, which callers reduce to 0 with % 7.
     */
    private static int toSundayIndex(int day) {
        return 8 - day;
    }

    /**
     * Rebuilds the whole grid: leading padding cells, one cell per day of the selected month,
     * trailing padding up to the week's end, and then GONE for unused cells. It then sets the
     * arrows and collapses to one row if needed. Every visible cell gets a fresh CalendarItem tag
     * and is passed through the renderer.
     */
    private void renderMonth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "93bd8830e2b09f17f840fb407ac85379", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "93bd8830e2b09f17f840fb407ac85379", new Class[0], void.class);
            return;
        }
        // Cloned because the steps below set DATE on this calendar, and that must not change the
        // selected date.
        Calendar calendar;
        if (currentDate != null) {
            calendar = (Calendar) currentDate.clone();
        } else {
            calendar = Calendar.getInstance();
        }

        // This local int shadows the currentDate field inside this method. The trailing-padding
        // code later reaches the field through this.currentDate.
        int currentDate = calendar.get(Calendar.DATE);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        // Only the clock's month and the month before it can be reached. The current month shows
        // the back arrow labelled with the prior month's short name, and the prior month shows the
        // forward arrow.
        if (currentMonth == displayMonth) {
            preMonthText.setVisibility(View.VISIBLE);
            nextMonthText.setVisibility(View.INVISIBLE);
            Calendar priorMonthCalendar = (Calendar) calendar.clone();
            priorMonthCalendar.set(Calendar.DATE, 1);
            priorMonthCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            preMonthText.setText(new SimpleDateFormat("MMM", LocaleUtil.getLocale()).format(priorMonthCalendar.getTime()));
        } else if ((currentMonth == displayMonth - 1) || ((currentYear == displayYear - 1) && (currentMonth == Calendar.DECEMBER))) {
            preMonthText.setVisibility(View.INVISIBLE);
            nextMonthText.setVisibility(View.VISIBLE);
            Calendar nextMonthCalendar = (Calendar) calendar.clone();
            nextMonthCalendar.set(Calendar.DATE, 1);
            nextMonthCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            nextMonthText.setText(new SimpleDateFormat("MMM", LocaleUtil.getLocale()).format(nextMonthCalendar.getTime()));
        } else {
            preMonthText.setVisibility(View.INVISIBLE);
            nextMonthText.setVisibility(View.INVISIBLE);
        }

        calendar.set(Calendar.DATE, 1);

        int i = 0;
        // Number of padding cells before day 1. If the 1st is a Wednesday (DAY_OF_WEEK 4), the
        // index is 2, so two cells come first.
        int firstDayIndex = toMondayIndex(calendar.get(Calendar.DAY_OF_WEEK));

        if (firstDayIndex > 0) {
            Calendar premonthCalendar = (Calendar) calendar.clone();
            premonthCalendar.add(Calendar.MONTH, -1);
            // Starts at the last firstDayIndex days of the previous month. With a 30-day month and
            // firstDayIndex 2, the start is 30 - 2 + 1 = 29, so the cells hold 29 and 30.
            premonthCalendar.set(Calendar.DATE, premonthCalendar.getActualMaximum(Calendar.DATE) - firstDayIndex + 1);
            for (; i < firstDayIndex; i++) {
                CategoryCheckableLayout cell = cellLayouts.get(i);
                cell.setVisibility(View.INVISIBLE);
                // Padding cells are invisible, disabled, and tagged with a day number but no date.
                cell.setTag(new CalendarItem(premonthCalendar.get(Calendar.DATE)).setEnabled(false));
                cell.setEnabled(false);
                if (itemRenderer == null) {
                    defaultItemRenderer.onItemCheck(cell, (CalendarItem) cell.getTag());
                } else {
                    itemRenderer.onItemCheck(cell, (CalendarItem) cell.getTag());
                }
                premonthCalendar.add(Calendar.DATE, 1);
            }
        }

        // Iterates days 1 to the month's length. The end bound is exclusive, so it is one past the
        // last day.
        int currentMonthFirstDay = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        int currentMonthLastDay = calendar.get(Calendar.DATE) + 1;
        int checkedIndex = -1;

        for (int j = currentMonthFirstDay; j < currentMonthLastDay; j++) {
            calendar.set(Calendar.DATE, j);
            // Each CalendarItem gets its own clone, because calendar keeps moving as j advances.
            Calendar monthCalendar = (Calendar) calendar.clone();
            CategoryCheckableLayout cell = cellLayouts.get(i);
            cell.setVisibility(View.VISIBLE);
            CalendarItem dayCell = new CalendarItem(j);
            dayCell.setDate(monthCalendar);
            // calendar's month is the same for every j, so each day takes the same branch. In the
            // clock's month, days up to todayDay are enabled and later days are disabled. In the
            // prior month everything is enabled, and in any other month everything is disabled.
            if (calendar.get(Calendar.MONTH) == displayMonth) {
                // The selected day is checked in every branch. It always lies in the month being
                // drawn, so checkedIndex is set during each render.
                if ((currentDate == j)) {
                    cell.setChecked(true);
                    checkedIndex = i;
                } else {
                    cell.setChecked(false);
                }
                if (j <= todayDay) {
                    dayCell.setEnabled(true);
                    cell.setEnabled(true);
                } else {
                    dayCell.setEnabled(false);
                    cell.setEnabled(false);
                }
            } else if (calendar.get(Calendar.MONTH) == displayMonth - 1) {
                if ((currentDate == j)) {
                    cell.setChecked(true);
                    checkedIndex = i;
                } else {
                    cell.setChecked(false);
                }
                dayCell.setEnabled(true);
                cell.setEnabled(true);
            } else if ((calendar.get(Calendar.YEAR) == displayYear - 1) && (calendar.get(Calendar.MONTH) == Calendar.DECEMBER)) {
                if ((currentDate == j)) {
                    cell.setChecked(true);
                    checkedIndex = i;
                } else {
                    cell.setChecked(false);
                }
                dayCell.setEnabled(true);
                cell.setEnabled(true);
            } else {
                if ((currentDate == j)) {
                    cell.setChecked(true);
                    checkedIndex = i;
                } else {
                    cell.setChecked(false);
                }
                dayCell.setEnabled(false);
                cell.setEnabled(false);
            }
            cell.setTag(dayCell);
            if (itemRenderer == null) {
                defaultItemRenderer.onItemCheck(cell, (CalendarItem) cell.getTag());
            } else {
                itemRenderer.onItemCheck(cell, (CalendarItem) cell.getTag());
            }
            i++;
        }
        // Reads the selected date through the field, not the shadowing local, and moves a copy to
        // the month's last day.
        Calendar nextMonthCalendar;
        if (this.currentDate != null) {
            nextMonthCalendar = (Calendar) this.currentDate.clone();
        } else {
            nextMonthCalendar = Calendar.getInstance();
        }
        nextMonthCalendar.set(Calendar.DATE, nextMonthCalendar.getActualMaximum(Calendar.DATE));
        // If the last day is a Thursday (DAY_OF_WEEK 5), 8 - 5 = 3, giving three padding cells
        // numbered 1 to 3. If it is a Sunday, 7 % 7 = 0, so no padding is added.
        int nextMonthFirstDays = toSundayIndex(nextMonthCalendar.get(Calendar.DAY_OF_WEEK)) % 7;
        if (nextMonthFirstDays > 0) {
            for (int j = 0; j < nextMonthFirstDays; j++) {
                CategoryCheckableLayout cell = cellLayouts.get(i);
                cell.setVisibility(View.INVISIBLE);
                cell.setTag(new CalendarItem(j + 1).setEnabled(false));
                cell.setEnabled(false);
                if (itemRenderer == null) {
                    defaultItemRenderer.onItemCheck(cell, (CalendarItem) cell.getTag());
                } else {
                    itemRenderer.onItemCheck(cell, (CalendarItem) cell.getTag());
                }
                i++;
            }
        }

        // Leading cells, days and trailing cells always total a multiple of seven, at most 6 + 31
        // + 5 = 42. The grid needs at least 42 cells, or cellLayouts.get above throws
        // IndexOutOfBoundsException. Unused trailing rows are hidden here.
        if (i < cellLayouts.size()) {
            for (int j = i; j < cellLayouts.size(); j++) {
                CategoryCheckableLayout cell = cellLayouts.get(j);
                cell.setVisibility(View.GONE);
            }
        }

        if (checkedIndex >= 0) {
            if (!expanded) {
                // Collapsed: only the week row containing the checked day stays visible
                int total = cellLayouts.size();
                // Row bounds of the checked cell. Index 17 gives startIndex 14 and endIndex 20, so
                // only the third row stays.
                int startIndex = checkedIndex / 7 * 7;
                int endIndex = startIndex + 6;
                for (int index = 0; index < total; index++) {
                    if (index < startIndex || index > endIndex) {
                        CategoryCheckableLayout view = cellLayouts.get(index);
                        view.setVisibility(View.GONE);
                    }
                }
                // Month arrows are hidden while collapsed, so switching months needs the expanded
                // view. The down arrow on the header tells the user the card can expand.
                preMonthText.setVisibility(View.GONE);
                nextMonthText.setVisibility(View.GONE);
                currentDateText.setCompoundDrawablesWithIntrinsicBounds(null, null, getDownDrawable(), null);
                currentDateText.setCompoundDrawablePadding(DensityUtils.dp2px(AppEnv.getContext(), 8.0F));
            } else {
                currentDateText.setCompoundDrawablesWithIntrinsicBounds(null, null, getUpDrawable(), null);
                currentDateText.setCompoundDrawablePadding(DensityUtils.dp2px(AppEnv.getContext(), 8.0F));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, "76042131c8748f543ae22f6277e37cea", 4611686018427387904L, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, "76042131c8748f543ae22f6277e37cea", new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class);
            return;
        }
        // Runs after super so the layout has its new bounds. Heights are written straight into
        // each cell's layout params: a width of 700 px gives 100 px per cell.
        super.onLayout(changed, l, t, r, b);
        if (changed && cellLayouts.size() > 0) {
            // Cell height follows the column width so cells stay square
            int height = (r - l) / 7;
            for (CategoryCheckableLayout view : cellLayouts) {
                view.getLayoutParams().height = height;
            }
        }
    }

    private int getItemLayout() {
        return itemLayoutRes;
    }

    /**
     * Changes only the stored id. The cells were already inflated by init during construction.
     */
    public void setItemLayout(int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
    }

    private OnItemCheckListener getOnItemRender() {
        return itemRenderer;
    }

    /**
     * Replaces defaultItemRenderer for every cell, including padding cells. It takes effect on the
     * next renderMonth, for example through refresh.
     */
    public void setOnItemRender(OnItemCheckListener itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    private Calendar getCurrentDate() {
        return currentDate;
    }

    /**
     * Requires a non-null Calendar, because the header formatting calls getTime on it. The
     * reference is stored as is and the grid is redrawn right away.
     */
    public void setDateDisplay(Calendar currentDate) {
        if (PatchProxy.isSupport(new Object[]{currentDate}, this, patchRedirect, false, "5c13c66cadcc3c0c1b98773fc72d8183", 4611686018427387904L, new Class[]{Calendar.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{currentDate}, this, patchRedirect, false, "5c13c66cadcc3c0c1b98773fc72d8183", new Class[]{Calendar.class}, void.class);
            return;
        }
        this.currentDate = currentDate;
        currentDateText.setText(new SimpleDateFormat("yyyy-MM-dd   E", LocaleUtil.getLocale()).format(currentDate.getTime()));
        refresh();
    }

    /**
     * Gets taps on day cells with the tapped view, and month-arrow taps with a null view. Either
     * way the CalendarItem carries the new selected date.
     */
    public final OnItemClickListener getOnCellItemClick() {
        return cellItemClickListener;
    }

    public void setOnCellItemClick(OnItemClickListener listener) {
        cellItemClickListener = listener;
    }

    /**
     * Public entry point for redrawing after a renderer is set or the selected Calendar is changed
     * in place.
     */
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7662407009fb0abe2c84dec547bd73a9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7662407009fb0abe2c84dec547bd73a9", new Class[0], void.class);
            return;
        }
        renderMonth();
    }

    /**
     * The up arrow is loaded from resources on first use and then reused for the life of this
     * view. getDownDrawable does the same for the down arrow.
     */
    private Drawable getUpDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1d8a44d8469be3fa6828e292a2d280f5", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1d8a44d8469be3fa6828e292a2d280f5", new Class[0], Drawable.class);
        }
        if (upDrawable == null) {
            upDrawable = getContext().getResources().getDrawable(R.drawable.ic_up_orange);
        }
        return upDrawable;
    }

    private Drawable getDownDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2a2eb78c8e2e95fc66c2b57090b9ec8", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2a2eb78c8e2e95fc66c2b57090b9ec8", new Class[0], Drawable.class);
        }
        if (downDrawable == null) {
            downDrawable = getContext().getResources().getDrawable(R.drawable.ic_down_orange);
        }
        return downDrawable;
    }
}
