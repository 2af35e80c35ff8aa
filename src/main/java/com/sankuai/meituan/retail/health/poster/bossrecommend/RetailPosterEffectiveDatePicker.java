/*
 * A year/month/day wheel picker that lets the user choose a start date no earlier than today. j()
 * inflates and binds the three wheels, fills them with 100 years from CURRENT_YEAR, months 1–12
 * and days 1–31, and adds listeners on the year and month wheels that cut the day wheel to the
 * real length of the chosen month. setSelectedDate positions the year and month wheels and stores
 * the day index, which those listeners re-apply when a change is not user-driven. i() turns the
 * wheel positions back into a Calendar, checks it in buildValidDate, and passes it to the listener
 * only when it is valid.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 生效日期选择器
 */
public class RetailPosterEffectiveDatePicker extends c {

    /**
     * Size of the year wheel; position p stands for year CURRENT_YEAR + p, so the picker can reach
     * CURRENT_YEAR through CURRENT_YEAR + 99.
     */
    public static final int YEAR_COUNT = 100;
    /**
     * Read once when the class is initialized, not each time a picker is built; every conversion
     * between year position and year uses this value.
     */
    public static final int CURRENT_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    @BindView(R.layout.retail_layout_poster_choice_picture)
    public WheelListView yearListView;
    @BindView(R.layout.retail_layout_multi_photo_camera)
    public WheelListView monthListView;
    @BindView(R.layout.retail_layout_item_selected_goods)
    public WheelListView dayListView;

    public List<String> yearItems = new ArrayList<>();
    public List<String> monthItems = new ArrayList<>();
    /**
     * Holds all 31 day labels; the wheel listeners show only a leading subList of it.
     */
    public List<String> dayItems = new ArrayList<>();

    public OnDateSelectListener listener;
    /**
     * Zero-based day set by setSelectedDate; it is re-applied after the day wheel is given new
     * items, because setItems replaces the day list.
     */
    public int selectedDayIndex;

    public RetailPosterEffectiveDatePicker(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public final View j() {
        View schedule = View.inflate(c_4, Paladin.trace(R.layout.retail_health_picker_date_select), null);
        // Binding must come before the setItems calls below, since the wheel fields stay null
        // until it runs.
        ButterKnife.bind(this, schedule);

        initYearItems();
        initMonthItems();
        initDayItems();

        yearListView.setItems(yearItems);
        monthListView.setItems(monthItems);
        dayListView.setItems(dayItems);
        e(TextResources.getColor4(R.color.retail_product_primary_color));
        LineConfig config = new LineConfig();
        config.a(TextResources.getColor4(R.color.retail_product_primary_color));
        yearListView.setLineConfig(config);
        monthListView.setLineConfig(config);
        dayListView.setLineConfig(config);

        // 设置天数的变换
        monthListView.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public final void a(boolean isUserScroll, int currentPosition, String currentItemValue) {
                // clear() drops time and day fields, so getActualMaximum depends only on year and
                // month; Calendar.MONTH is zero-based like the wheel position, e.g. year position
                // 0 in a leap year with position 1 gives 29, so days 1–29 are shown.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.YEAR, yearListView.getCurrentPosition()
                        + CURRENT_YEAR);
                calendar.set(Calendar.MONTH, currentPosition);
                int maxDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // maxDayCount is 28 to 31, so the subList always fits the 31-entry dayItems.
                dayListView.setItems(dayItems.subList(0, maxDayCount));
                if (!isUserScroll) {
                    // 重新设置 items 后恢复选中的日
                    dayListView.setSelectedIndex(selectedDayIndex);
                }
            }
        });

        yearListView.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public final void a(boolean isUserScroll, int currentPosition, String currentItemValue) {
                // Same as the month listener but takes the year from the changed position; moving
                // February from a leap year to a common year shrinks the day wheel from 29 to 28.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.YEAR, currentPosition
                        + CURRENT_YEAR);
                calendar.set(Calendar.MONTH, monthListView.getCurrentPosition());
                int maxDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                dayListView.setItems(dayItems.subList(0, maxDayCount));
                if (!isUserScroll) {
                    // 重新设置 items 后恢复选中的日
                    dayListView.setSelectedIndex(selectedDayIndex);
                }
            }
        });

        return schedule;
    }

    @Override
    public final void i() {
        if (listener != null) {
            // Month stays zero-based for Calendar while the day position gets +1 to become a day
            // of month, e.g. positions (2, 0, 9) become CURRENT_YEAR + 2, January, day 10.
            int year = CURRENT_YEAR + yearListView.getCurrentPosition();
            int month = monthListView.getCurrentPosition();
            int day = dayListView.getCurrentPosition() + 1;
            Calendar selectedDate = buildValidDate(year, month, day);
            // Null means buildValidDate has already shown a toast, so the listener is not called.
            if (selectedDate != null) {
                listener.onDateSelected(selectedDate);
            }
        }
    }
    
    /**
     * 构建满足条件的有效时间
     *
     * @param year  选择的年
     * @param month 选择的月
     * @param day   选择的日
     */
    @Nullable
    private Calendar buildValidDate(int year, int month, int day) {
        // Today with time fields zeroed, so the comparison below is by date only.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);

        Calendar startCalendar = (Calendar) currentCalendar.clone();
        // Day is set to 1 before year and month so a long current day cannot roll over: on the
        // 31st, setting April would otherwise resolve to May and give the wrong maximum.
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);

        int maxDayCount = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day beyond the month's length shows a toast with that day number and rejects the
        // choice.
        if (day > maxDayCount) {
            ToastUtils2.showToast(String.format(Locale.CHINA, TextResources.getString13(R.string.retail_poster_no_day_in_current_month), day));
            return null;
        } else {
            startCalendar.set(Calendar.DAY_OF_MONTH, day);
        }
        // 开始时间必须大于等于当前时间
        if (startCalendar.before(currentCalendar)) {
            ToastUtils2.showToastRes(R.string.retail_poster_end_date_must_after_start_date);
            return null;
        }

        return startCalendar;
    }

    private void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the wheels bound by j() first. A null argument selects today. The year index is year
     * minus CURRENT_YEAR, e.g. a date two years ahead gives index 2. The day is only stored here
     * and is applied when a wheel listener rebuilds the day items.
     */
    public final void setSelectedDate(Calendar calendar) {
        if (calendar == null) {
            this.yearListView.setSelectedIndex(Calendar.getInstance().get(Calendar.YEAR) - CURRENT_YEAR);
            this.monthListView.setSelectedIndex(Calendar.getInstance().get(Calendar.MONTH));
            this.selectedDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        } else {
            this.yearListView.setSelectedIndex(calendar.get(Calendar.YEAR) - CURRENT_YEAR);
            this.monthListView.setSelectedIndex(calendar.get(Calendar.MONTH));
            this.selectedDayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        }
    }

    private void initYearItems() {
        for (int i = 0; i < YEAR_COUNT; i++) {
            yearItems.add((CURRENT_YEAR + i) + TextResources.getString13(R.string.retail_poster_year));
        }
    }

    private void initMonthItems() {
        // Labels read 1–12 while wheel positions are 0–11.
        for (int i = 1; i <= 12; i++) {
            monthItems.add(i + TextResources.getString13(R.string.retail_poster_month));
        }
    }

    private void initDayItems() {
        for (int i = 1; i <= 31; i++) {
            dayItems.add(i + TextResources.getString13(R.string.retail_poster_day));
        }
    }

    /**
     * Receives a Calendar set to local midnight of the chosen date.
     */
    public interface OnDateSelectListener {
        void onDateSelected(Calendar calendar);
    }
}
