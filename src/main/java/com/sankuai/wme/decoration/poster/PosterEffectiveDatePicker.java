/*
 * A year, month and day picker whose result must be a date that exists and is not before today. j
 * inflates and binds the three wheels, fills them, and attaches listeners that cut the day wheel
 * to the length of the chosen month. setSelectedDate positions the year and month wheels and
 * stores the day index those listeners restore. i turns the positions into a Calendar through
 * buildCalendar and hands it to the DateSelectListener. If the date is rejected, it shows a toast
 * and passes nothing.
 */
package com.sankuai.wme.decoration.poster;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PosterEffectiveDatePicker extends c {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The current year, read once when the class loads. Year wheel index 0 is this year, so index
     * plus baseYear gives the chosen year.
     */
    public static final int baseYear;
    public static final int YEAR_COUNT = 100;

    static {
        Paladin.record(-4160062917552881579L);
        // 选择日期的基准年份，可选年份为从 baseYear 起的 YEAR_COUNT 年
        baseYear = Calendar.getInstance().get(Calendar.YEAR);
    }

    @BindView(R.id.id_picker_day_time_year)
    public WheelListView yearListView;

    @BindView(R.id.id_picker_day_time_month)
    public WheelListView monthListView;

    @BindView(R.id.id_picker_day_time_day)
    public WheelListView dayListView;

    /**
     * Labels for years baseYear to baseYear+99, months 1 to 12 and days 1 to 31. The day wheel
     * shows only a prefix of dayItems.
     */
    public List<String> yearItems = new ArrayList<>();
    public List<String> monthItems = new ArrayList<>();
    public List<String> dayItems = new ArrayList<>();

    public DateSelectListener listener;

    /**
     * Zero-based day index that setSelectedDate stores and the wheel listeners reapply on changes
     * not made by the user.
     */
    public int selectedDayIndex;


    public PosterEffectiveDatePicker(Activity activity) {
        super(activity);
        if (activity == null) {
            return;
        }

        e(TextResources.getColor(R.color.yellow_F89800));
        f(TextResources.getColor(R.color.gray_36394D));
        d(TextResources.getColor(R.color.gray_91949E));
    }

    @NonNull
    @Override
    public final View j() {
        View contentView = View.inflate(c_4, Paladin.trace(R.layout.picker_date_select), null);
        // Binding comes first because the wheel fields are null until it runs.
        ButterKnife.bind(this, contentView);
        initYearItems();
        initMonthItems();
        initDayItems();



        yearListView.setItems(yearItems);
        monthListView.setItems(monthItems);
        dayListView.setItems(dayItems);


        // A month change keeps the current year. The year listener below does the same with the
        // current month.
        monthListView.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public void a(boolean isUserScroll, int position, String item) {
                Calendar calendar = Calendar.getInstance();
                // clear resets every field, so only the year and month set here decide the month
                // length.
                calendar.clear();
                calendar.set(Calendar.YEAR, yearListView.getCurrentPosition() + baseYear);
                calendar.set(Calendar.MONTH, position);

                // For example, year 2024 with position 1 (February) gives 29, so the day wheel
                // shows the first 29 labels.
                int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayListView.setItems(dayItems.subList(0, dayCount));
                // Only a change not made by the user reapplies selectedDayIndex.
                if (!isUserScroll) {
                    dayListView.setSelectedIndex(selectedDayIndex);
                }
            }
        });
        yearListView.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public void a(boolean isUserScroll, int position, String item) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.YEAR, position + baseYear);
                calendar.set(Calendar.MONTH, monthListView.getCurrentPosition());

                int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayListView.setItems(dayItems.subList(0, dayCount));
                if (!isUserScroll) {
                    dayListView.setSelectedIndex(selectedDayIndex);
                }
            }
        });


        return contentView;
    }

    @Override
    public final void i() {
        // Without a listener nothing is built or checked. The day is position plus one because day
        // labels start at 1.
        if (listener != null) {
            Calendar calendar = buildCalendar(yearListView.getCurrentPosition() + baseYear,
                                                    monthListView.getCurrentPosition(),
                                                    (dayListView.getCurrentPosition()+1));
            // A null result means buildCalendar rejected the date and has already shown a toast.
            if (calendar != null) {
                listener.onDateSelected(calendar);
            }
        }
    }

    public void setOnDatePickListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Positions the year and month wheels and stores the day index; a null calendar selects today.
     * The wheels are bound in j, so j must have run first.
     */
    public void setSelectedDate(@Nullable Calendar calendar) {
        Object[] objArr = new Object[] {calendar};
        ChangeQuickRedirect changeQuickRedirect = PosterEffectiveDatePicker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b71f78d8443b33303091a46f19b1550f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b71f78d8443b33303091a46f19b1550f");
            return;
        }
        if (calendar == null) {
            yearListView.setSelectedIndex(Calendar.getInstance().get(Calendar.YEAR) - baseYear);
            monthListView.setSelectedIndex(Calendar.getInstance().get(Calendar.MONTH));
            selectedDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        } else {
            yearListView.setSelectedIndex(calendar.get(Calendar.YEAR) - baseYear);
            monthListView.setSelectedIndex(calendar.get(Calendar.MONTH));
            selectedDayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        }
    }

    /**
     * Returns midnight of the given date, with month zero-based and day one-based. It shows a
     * toast and returns null when the day does not exist in that month or the date is earlier than
     * today.
     */
    @Nullable
    private Calendar buildCalendar(int year, int month, int day) {
        Object[] objArr = new Object[] {new Integer(year), new Integer(month), new Integer(day)};
        ChangeQuickRedirect changeQuickRedirect = PosterEffectiveDatePicker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f196364ff99f3edd887d83b34daa392", 4611686018427387904L)) {
            return (Calendar) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f196364ff99f3edd887d83b34daa392");
        }
        // Today at midnight is the lower bound. The time fields are zeroed so that any date equal
        // to today compares equal rather than earlier.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);

        Calendar tempCalendar = (Calendar)currentCalendar.clone();
        // Day is set to 1 before year and month so that a carried day such as 31 cannot spill into
        // the next month when a shorter month is chosen and its length is read.
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        tempCalendar.set(Calendar.YEAR, year);
        tempCalendar.set(Calendar.MONTH, month);
        int dayCount = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, day 31 with month index 3 (April, 30 days) is rejected here, and the day
        // number is formatted into the message.
        if (day > dayCount) {
            ToastUtils2.showToast(g(), String.format(Locale.CHINA, TextResources.getString(R.string.poster_no_day_in_current_month), day));
            return null;
        }


        tempCalendar.set(Calendar.DAY_OF_MONTH, day);

        // before is strict, so today itself is accepted.
        if (tempCalendar.before(currentCalendar)) {
            ToastUtils2.showToast(g(), TextResources.getString(R.string.poster_end_date_must_after_start_date));
            return null;
        }

        return tempCalendar;
    }

    private void initYearItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PosterEffectiveDatePicker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "384adca55188ef7210ffd8508778b74e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "384adca55188ef7210ffd8508778b74e");
            return;
        }
        // Each label is the year number followed by the year suffix string, starting at baseYear.
        for (int i = 0; i < YEAR_COUNT; ++i) {
            yearItems.add(String.valueOf(baseYear+i + TextResources.getString(R.string.poster_year)));
        }
    }

    private void initMonthItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PosterEffectiveDatePicker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e16588e75c3624f50e53cee9b7474683", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e16588e75c3624f50e53cee9b7474683");
            return;
        }
        for (int i = 1; i <= 12; ++i) {
            monthItems.add(String.valueOf(i + TextResources.getString(R.string.poster_month)));
        }
    }

    private void initDayItems() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PosterEffectiveDatePicker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4dc620bd576387f433a55c70a862957d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4dc620bd576387f433a55c70a862957d");
            return;
        }
        for (int i = 1; i <= 31; ++i) {
            dayItems.add(String.valueOf(i + TextResources.getString(R.string.poster_day)));
        }
    }

    /**
     * Receives the accepted date, set to midnight.
     */
    public interface DateSelectListener {
        void onDateSelected(Calendar calendar);
    }
}
