/*
 * Provides a year/month/day wheel picker for a poster's effective date, built on the inherited
 * picker base. j() inflates the layout, binds the three wheels and fills the labels: 100 years
 * from the class-load year, 12 months and 31 days. It also registers year and month listeners that
 * trim the day wheel to the real length of the chosen month. setSelectedDate positions the year
 * and month wheels and stores a day index, which those listeners reapply on changes not made by
 * the user. onConfirm turns the wheel positions into a Calendar at midnight, shows a toast and
 * stops for a day past the month's end or a date before today, and otherwise passes the date to
 * the DateSelectListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pnf.this_.object.does.not.Exist;

/**
 * The wheels must already be bound by j() before setSelectedDate or onConfirm read their
 * positions.
 */
public class PosterEffectiveDatePicker extends c {
    private static final int YEAR_RANGE = 100;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Year shown at index 0 of the year wheel; every conversion adds or subtracts it, so wheel
     * position p means year baseYear + p.
     */
    private static int baseYear;
    @BindView(R.id.view_select_flag)
    public WheelListView dayListView;
    private DateSelectListener dateListener;
    /**
     * All 31 day labels; the day wheel shows a prefix subList of it, so the label at index i is
     * day i + 1.
     */
    private List<String> dayItems;
    /**
     * Zero-based day to restore after a non-user year or month change; only setSelectedDate
     * assigns it, so it is 0 until then.
     */
    private int selectedDayIndex;
    @BindView(com.sankuai.meituan.shell.R.id.rl_item_category)
    public WheelListView monthListView;
    private List<String> monthItems;
    @BindView(com.sankuai.meituan.shell.R.id.tv_food_price)
    public WheelListView yearListView;
    private List<String> yearItems;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "526914a2dc53f75017a2867215f96bc3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "526914a2dc53f75017a2867215f96bc3", new Class[0], Void.TYPE);
        } else {
            // Read once when the class loads (field 1 is YEAR), so it stays fixed for the life of
            // the process.
            baseYear = Calendar.getInstance().get(1);
        }
    }

    /**
     * Static accessors let the anonymous wheel listeners in j() read the private day list and the
     * stored day index.
     */
    public static List getDayItems(PosterEffectiveDatePicker posterEffectiveDatePicker) {
        Exist.b(Exist.a() ? 1 : 0);
        return posterEffectiveDatePicker.dayItems;
    }

    public static int getSelectedDayIndex(PosterEffectiveDatePicker posterEffectiveDatePicker) {
        Exist.b(Exist.a() ? 1 : 0);
        return posterEffectiveDatePicker.selectedDayIndex;
    }

    public static int getBaseYear() {
        Exist.b(Exist.a() ? 1 : 0);
        return baseYear;
    }

    public PosterEffectiveDatePicker(Activity activity) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "bb7aa76ed95e6b24684ef6c50fae691f", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "bb7aa76ed95e6b24684ef6c50fae691f", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Lists start empty and are filled by j() by appending, so they hold one set of labels per
        // j() call.
        this.yearItems = new ArrayList();
        this.monthItems = new ArrayList();
        this.dayItems = new ArrayList();
        // The three color resources are passed to inherited methods only when an activity is
        // given; with a null activity these calls are skipped.
        if (activity != null) {
            e(TextResources.getColor(R.color.yellow_F89800));
            f(TextResources.getColor(R.color.gray_36394D));
            d(TextResources.getColor(R.color.gray_91949E));
        }
    }

    /**
     * Builds the picker's content view: the populate calls must run before setItems, and the
     * listeners are added afterwards, so the initial setItems cannot reach them.
     */
    @Override
    @NonNull
    public final View j() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ecdc61578402ffe2017fb19bd3b7c039", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ecdc61578402ffe2017fb19bd3b7c039", new Class[0], View.class);
        }
        // Inflates the date layout with no parent; ButterKnife then fills the three @BindView
        // wheel fields from it.
        View view = View.inflate(this.c_4, R.layout.picker_date_select, null);
        ButterKnife.bind(this, view);
        populateYears();
        populateMonths();
        populateDays();
        this.yearListView.setItems(this.yearItems);
        this.monthListView.setItems(this.monthItems);
        this.dayListView.setItems(this.dayItems);
        this.monthListView.setOnWheelChangeListener(new WheelListView.b() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void a(boolean fromUser, int index, String item) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0), new Integer(index), item}, this, patchRedirect, false, "c86276a55d23536be3250c3e6ad179ba", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0), new Integer(index), item}, this, patchRedirect, false, "c86276a55d23536be3250c3e6ad179ba", new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // A cleared Calendar means only YEAR (year wheel position plus baseYear) and MONTH
                // (the 0-based index, matching the month labels) are set; day-of-month falls back
                // to 1, so setting the month cannot roll into the next one.
                Calendar instance = Calendar.getInstance();
                instance.clear();
                instance.set(1, PosterEffectiveDatePicker.this.yearListView.getCurrentPosition() + PosterEffectiveDatePicker.getBaseYear());
                instance.set(2, index);
                // Field 5 is DAY_OF_MONTH: for index 1 (February) in a leap year this gives 29, so
                // the day wheel gets the first 29 labels.
                int actualMaximum = instance.getActualMaximum(5);
                // subList is a view over dayItems starting at day 1, so the labels stay in order
                // and only the days after the month's last day are hidden.
                PosterEffectiveDatePicker.this.dayListView.setItems(PosterEffectiveDatePicker.getDayItems(PosterEffectiveDatePicker.this).subList(0, actualMaximum));
                // Only changes not made by the user restore selectedDayIndex; after a user scroll,
                // the day wheel keeps whatever setItems leaves selected.
                if (!fromUser) {
                    PosterEffectiveDatePicker.this.dayListView.setSelectedIndex(PosterEffectiveDatePicker.getSelectedDayIndex(PosterEffectiveDatePicker.this));
                }
            }
        });
        this.yearListView.setOnWheelChangeListener(new WheelListView.b() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void a(boolean fromUser, int index, String item) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0), new Integer(index), item}, this, patchRedirect, false, "4241f25b0a12ec5d04af8729c9ed181a", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(fromUser ? (byte) 1 : (byte) 0), new Integer(index), item}, this, patchRedirect, false, "4241f25b0a12ec5d04af8729c9ed181a", new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // Mirrors the month listener with roles swapped: the new index gives the year and
                // the month wheel's position gives the month, so moving between a leap and a
                // non-leap year resizes February between 29 and 28 days.
                Calendar instance = Calendar.getInstance();
                instance.clear();
                instance.set(1, PosterEffectiveDatePicker.getBaseYear() + index);
                instance.set(2, PosterEffectiveDatePicker.this.monthListView.getCurrentPosition());
                int actualMaximum = instance.getActualMaximum(5);
                PosterEffectiveDatePicker.this.dayListView.setItems(PosterEffectiveDatePicker.getDayItems(PosterEffectiveDatePicker.this).subList(0, actualMaximum));
                if (!fromUser) {
                    PosterEffectiveDatePicker.this.dayListView.setSelectedIndex(PosterEffectiveDatePicker.getSelectedDayIndex(PosterEffectiveDatePicker.this));
                }
            }
        });
        return view;
    }

    /**
     * Does nothing without a DateSelectListener; otherwise it validates the current wheel
     * positions and notifies the listener only with a valid date.
     */
    @Override
    public final void onConfirm() {
        Calendar calendar;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aca9f0b52a4a613270aafbccbaf10484", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aca9f0b52a4a613270aafbccbaf10484", new Class[0], Void.TYPE);
        } else if (this.dateListener != null) {
            // Wheel positions map as year = baseYear + position, month = position (0-based,
            // matching Calendar.MONTH) and day = position + 1, since day label i is day i + 1.
            int year = this.yearListView.getCurrentPosition() + baseYear;
            int month = this.monthListView.getCurrentPosition();
            int day = this.dayListView.getCurrentPosition() + 1;
            // Uses the same patch key as buildCalendar, so a patch for buildCalendar also takes
            // over the date built here.
            if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, patchRedirect, false, "2636ecea76d5810e21a508af49dbf8d6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Calendar.class)) {
                calendar = (Calendar) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, patchRedirect, false, "2636ecea76d5810e21a508af49dbf8d6", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Calendar.class);
            } else {
                // Today at midnight, with fields 11 to 14 being HOUR_OF_DAY, MINUTE, SECOND and
                // MILLISECOND; this is the lower bound the chosen date is compared against.
                Calendar instance = Calendar.getInstance();
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                calendar = (Calendar) instance.clone();
                // Day 1 is set before year and month so that a current day such as 31 cannot
                // overflow into the following month when a shorter month is chosen and
                // getActualMaximum is read.
                calendar.set(5, 1);
                calendar.set(1, year);
                calendar.set(2, month);
                // A day past the month's end, e.g. 31 with April selected, shows a toast carrying
                // that day number and gives no result.
                if (day > calendar.getActualMaximum(5)) {
                    ToastUtils2.showToast(String.format(Locale.CHINA, TextResources.getString(R.string.poster_no_day_in_current_month), new Object[]{Integer.valueOf(day)}));
                    calendar = null;
                } else {
                    calendar.set(5, day);
                    // Both calendars sit at midnight, so choosing today is accepted and only
                    // earlier days are rejected.
                    if (calendar.before(instance)) {
                        ToastUtils2.showToastRes(R.string.poster_end_date_must_after_start_date);
                        calendar = null;
                    }
                }
            }
            // On any rejection the listener is not called; only the toast is shown.
            if (calendar != null) {
                this.dateListener.onDateSelected(calendar);
            }
        }
    }

    /**
     * Receives the confirmed date; on the unpatched path it is no earlier than today and has its
     * time fields at zero.
     */
    public interface DateSelectListener {
        void onDateSelected(Calendar calendar);
    }

    public final void setDateListener(DateSelectListener dateSelectListener) {
        this.dateListener = dateSelectListener;
    }

    /**
     * Positions the year and month wheels for the given date, or for today when calendar is null,
     * and only records the day as a zero-based index.
     */
    public final void setSelectedDate(Calendar calendar) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{calendar}, this, patchRedirect, false, "50c1ec993ce0d3fc0fd122a60410b08b", 4611686018427387904L, new Class[]{Calendar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{calendar}, this, patchRedirect, false, "50c1ec993ce0d3fc0fd122a60410b08b", new Class[]{Calendar.class}, Void.TYPE);
        } else if (calendar == null) {
            // The year index is the offset from baseYear and the month index is Calendar.MONTH as
            // is; for example, the third month of baseYear gives indexes 0 and 2.
            this.yearListView.setSelectedIndex(Calendar.getInstance().get(1) - baseYear);
            this.monthListView.setSelectedIndex(Calendar.getInstance().get(2));
            // The day is stored rather than set on the day wheel, because the wheel's items depend
            // on the month; the year and month listeners apply it.
            this.selectedDayIndex = Calendar.getInstance().get(5) - 1;
        } else {
            this.yearListView.setSelectedIndex(calendar.get(1) - baseYear);
            this.monthListView.setSelectedIndex(calendar.get(2));
            this.selectedDayIndex = calendar.get(5) - 1;
        }
    }

    /**
     * Checks a year, a 0-based month and a 1-based day against a reference calendar built from
     * now. It returns null after a toast when the day exceeds the month's length or the date is
     * before that reference; otherwise it returns the selected Calendar.
     */
    @Nullable
    private Calendar buildCalendar(int year, int month, int day) {
        Calendar calendar;
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, patchRedirect, false, "2636ecea76d5810e21a508af49dbf8d6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, patchRedirect, false, "2636ecea76d5810e21a508af49dbf8d6", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Calendar.class);
        }
        // The reference is now with HOUR (field 10), minute, second and millisecond zeroed; the
        // result is cloned from it, so fields not set below, such as the day, keep their current
        // values until set.
        Calendar instance = Calendar.getInstance();
        instance.set(10, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        Calendar selected = (Calendar) instance.clone();
        selected.set(1, year);
        selected.set(2, month);
        if (day > selected.getActualMaximum(5)) {
            ToastUtils2.showToast(String.format(Locale.CHINA, TextResources.getString(R.string.poster_no_day_in_current_month), new Object[]{Integer.valueOf(day)}));
            calendar = null;
        } else {
            selected.set(5, day);
            if (selected.before(instance)) {
                ToastUtils2.showToastRes(R.string.poster_end_date_must_after_start_date);
                calendar = null;
            } else {
                calendar = selected;
            }
        }
        return calendar;
    }

    /**
     * Appends 100 labels, baseYear through baseYear + 99, each being the year number followed by
     * the poster_year string, so index i means year baseYear + i.
     */
    private void populateYears() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c79861ab60c038c6f52e5e87283c6f72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c79861ab60c038c6f52e5e87283c6f72", new Class[0], Void.TYPE);
            return;
        }
        int i = 0;
        while (i < 100) {
            this.yearItems.add(baseYear + i + TextResources.getString(R.string.poster_year));
            i++;
        }
    }

    /**
     * Appends 12 labels starting at 1; the label at index i is month i + 1, which lines up with
     * the 0-based Calendar.MONTH.
     */
    private void populateMonths() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e7b5455008486fb5433a60b24acd7b85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e7b5455008486fb5433a60b24acd7b85", new Class[0], Void.TYPE);
            return;
        }
        for (int i = 1; i <= 12; i++) {
            this.monthItems.add(i + TextResources.getString(R.string.poster_month));
        }
    }

    /**
     * Appends 31 labels for days 1 to 31, the longest month; the listeners in j() show a shorter
     * prefix for shorter months.
     */
    private void populateDays() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4b7ff3ce9e34b035085d98506b02c947", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4b7ff3ce9e34b035085d98506b02c947", new Class[0], Void.TYPE);
            return;
        }
        for (int i = 1; i <= 31; i++) {
            this.dayItems.add(i + TextResources.getString(R.string.poster_day));
        }
    }
}
