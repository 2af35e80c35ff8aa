/*
 * Shows a three-wheel picker for a day (today, plus tomorrow when showTomorrow is true), an hour
 * and a minute, and reports the choice to a confirm listener. j() builds the content view. It
 * fills the item lists, looks up the wheels and installs change callbacks that store each wheel's
 * current item in selectedDay, selectedHour and selectedMinute. i() later reads those fields and
 * hands them to confirmListener, whose answer decides whether c() is called. showTomorrow must be
 * set before j() runs, and setSelection works only after it.
 */
package com.sankuai.meituan.sla.mealtime.timepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class SLADayAndTimePicker extends c {
    public interface OnConfirmListener {
        /**
         * 确认
         *
         * @param isToday 第一个切轮是否是今天
         * @return 是否关闭弹窗
         */
        boolean confirm(boolean isToday, String hour, String minute);
    }

    private static final int WHEEL_TEXT_SIZE = 18;
    private static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * 天数切轮控件
     */
    @BindView(R.id.day_wheel)
    WheelListView mDayWheel;
    /**
     * 小时切轮控件
     */
    @BindView(R.id.hour_wheel)
    WheelListView mHourWheel;
    /**
     * 分钟切轮控件
     */
    @BindView(R.id.minute_wheel)
    WheelListView mMinuteWheel;

    @Nullable
    public OnConfirmListener confirmListener;

    /**
     * Filled by the init methods during j(). They are appended to and never cleared, so they hold
     * a single set of entries only if j() runs once.
     */
    private final List<String> dayItems = new ArrayList<>();
    private final List<String> hourItems = new ArrayList<>();
    private final List<String> minuteItems = new ArrayList<>();

    /**
     * 是否显示“明天”
     */
    public boolean showTomorrow = true;
    /**
     * 选中的天数项
     */
    private String selectedDay;
    /**
     * Like selectedDay, these are set only by a wheel change callback and stay null until one
     * fires.
     */
    private String selectedHour;
    private String selectedMinute;

    static {
        Paladin.record(3153685790526879323L);
    }

    public SLADayAndTimePicker(Activity activity) {
        super(activity);
        setupDefaults();
    }

    private void setupDefaults() {
        a(true);
        j(DEFAULT_TEXT_SIZE);
        h(DEFAULT_TEXT_SIZE);
        i(DEFAULT_TEXT_SIZE);
        b(R.string.picker_finish);
        a(R.string.cancel);
        d(d().getResources().getColor(R.color.gray_36394D));
        e(d().getResources().getColor(R.color.yellow_F89800));
    }

    /**
     * Needs the wheels created in j(). Hour and minute are found by exact string match in the item
     * lists, so a string that is not in them, such as a minute that is not one of the twelve
     * five-minute steps, gives index -1.
     */
    public final void setSelection(int selectedDayPosition, String selectedHour, String selectedMinute) {
        mDayWheel.setSelectedIndex(selectedDayPosition);
        mHourWheel.setSelectedIndex(hourItems.indexOf(selectedHour));
        mMinuteWheel.setSelectedIndex(minuteItems.indexOf(selectedMinute));
    }

    @NonNull
    @Override
    public final View j() {
        View contentView = LayoutInflater.from(d()).inflate(Paladin.trace(R.layout.layout_day_time_picker_sla), null, false);
        initDayItems();
        initHourItems();
        initMinuteItems();
        LineConfig config = new LineConfig();
        config.a(0.0f);
        config.a(d().getResources().getColor(R.color.gray_F4F4F5));

        // Looked up directly from the freshly inflated view, so these fields do not depend on the
        // view binding having run.
        mDayWheel = contentView.findViewById(R.id.day_wheel);
        mHourWheel = contentView.findViewById(R.id.hour_wheel);
        mMinuteWheel = contentView.findViewById(R.id.minute_wheel);

        mDayWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public final void a(boolean isUserScroll, int position, String item) {
                selectedDay = item;
            }
        });

        mHourWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public final void a(boolean isUserScroll, int position, String item) {
                selectedHour = item;
            }
        });

        mMinuteWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public final void a(boolean isUserScroll, int position, String item) {
                selectedMinute = item;
            }
        });


        mDayWheel.setTextSize(WHEEL_TEXT_SIZE);
        mHourWheel.setTextSize(WHEEL_TEXT_SIZE);
        mMinuteWheel.setTextSize(WHEEL_TEXT_SIZE);

        mHourWheel.setOffset(2);
        mHourWheel.setCanLoop(false);
        mMinuteWheel.setCanLoop(false);

        mDayWheel.setLineConfig(config);
        mHourWheel.setLineConfig(config);
        mMinuteWheel.setLineConfig(config);


        mDayWheel.setItems(dayItems);
        mHourWheel.setItems(hourItems);
        mMinuteWheel.setItems(minuteItems);

        return contentView;
    }

    @Override
    public final void i() {
        if (confirmListener != null) {
            // Today is always index 0, since initDayItems adds it first. If no callback has stored
            // a day, selectedDay is null, indexOf returns -1 and isToday is false.
            boolean isToday = dayItems.indexOf(selectedDay) == 0;
            // c() is called only when the listener returns true, the value the interface documents
            // as closing the dialog. With no listener, confirming does nothing here.
            if (confirmListener.confirm(isToday, selectedHour, selectedMinute)) {
                c();
            }
        }
    }

    private void setConfirmListener(@Nullable OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    private void initDayItems() {
        dayItems.add(TextResources.getString(R.string.picker_today));
        if (showTomorrow) {
            dayItems.add(TextResources.getString(R.string.picker_tomorrow));
        }
    }

    private void setShowTomorrow(boolean showTomorrow) {
        this.showTomorrow = showTomorrow;
    }

    private void initHourItems() {
        // Twenty-four entries, one for each hour from 0 through 23, so an hour's index equals its
        // value.
        for (int i = 0; i <= 23; i++) {
            hourItems.add(DateUtils.a(i));
        }
    }

    private void initMinuteItems() {
        // Steps of five: 0, 5, …, 55 gives twelve entries, so minute m sits at index m / 5.
        for (int i = 0; i <= 55; i += 5) {
            minuteItems.add(DateUtils.a(i));
        }
    }

}
