/*
 * Shows a dialog with an hour wheel and a minute wheel and reports the chosen pair as strings. The
 * constructor sets button texts, colors and text sizes. j() builds the view, fills the hour and
 * minute lists and adds change listeners that copy each wheel's current string into selectedHour
 * and selectedMinute. selectTime moves both wheels from outside, and the confirm callback i()
 * hands the stored pair to listener.
 */
package com.sankuai.wme.baseui.calendarcard;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础选择时分
 */
public final class BaseTimePicker extends cn.addapp.pickers.picker.c {
    public static final String TAG = "BaseTimePicker";
    public static final int DEFAULT_TEXT_SIZE = 16;
    public static final int WHEEL_TEXT_SIZE = 18;
    /**
     * Holds 24 entries from DateUtils.a(0) through DateUtils.a(23), refilled each time j() builds
     * the view, so an index here matches an hourWheel position.
     */
    public final List<String> hours = new ArrayList<>();
    public final List<String> minutes = new ArrayList<>();
    /**
     * Single-item list holding "00". It is swapped into the minute wheel when hour "24" is
     * selected, so no other minute can be picked.
     */
    public final List<String> zeroMinutes = new ArrayList<>(1);
    /**
     * Written only by the wheel change listeners, so both stay null until a wheel reports a
     * change; i() sends them as they are.
     */
    public String selectedHour;
    public String selectedMinute;

    public WheelListView hourWheel;
    public WheelListView minuteWheel;

    static {
        Paladin.record(-4930792632192266829L);
    }

    @Nullable
    public OnTimeConfirmListener listener;

    public BaseTimePicker(Activity activity) {
        super(activity);
        setupPicker();
    }

    /**
     * 初始化选择器
     */
    private void setupPicker() {
        boolean isReset = true;
        a(isReset);
        int textSize = DEFAULT_TEXT_SIZE;
        j(textSize);
        h(textSize);
        i(textSize);
        String finishText = TextResources.getString(R.string.picker_finish);
        b(finishText);
        String cancel = TextResources.getString(R.string.cancel);
        a(cancel);
        int cancelColor = R.color.gray_36394D;
        d(d().getResources().getColor(cancelColor));
        int color = R.color.yellow_F89800;
        e(d().getResources().getColor(color));
    }

    @NonNull
    @Override
    public final View j() {
        // hourWheel and minuteWheel are only assigned here, so selectTime needs this method to
        // have run first or it dereferences null fields.
        View contentView = LayoutInflater.from(d()).inflate(Paladin.trace(R.layout.base_time_picker), null, false);
        hourWheel = (WheelListView) contentView.findViewById(R.id.hour_wheel);
        minuteWheel = (WheelListView) contentView.findViewById(R.id.minute_wheel);
        // 初始化Hours
        initHours();
        // 初始化Minutes
        initMinutes();
        LineConfig config = new LineConfig();
        float lineAlpha = 0.0F;
        config.a(lineAlpha);
        int lineColor = R.color.gray_F4F4F5;
        int color = d().getResources().getColor(lineColor);
        config.a(color);
        hourWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public void a(boolean z, int id, String s) {
                selectedHour = s;
            }
        });
        minuteWheel.setOnWheelChangeListener(new WheelListView.b() {
            @Override
            public void a(boolean z, int id, String s) {
                selectedMinute = s;

            }
        });
        hourWheel.setTextSize(WHEEL_TEXT_SIZE);
        minuteWheel.setTextSize(WHEEL_TEXT_SIZE);
        // The offset of 2 is applied to the hour wheel only; the minute wheel keeps its own
        // setting.
        int offset = 2;
        hourWheel.setOffset(offset);
        hourWheel.setLineConfig(config);
        minuteWheel.setLineConfig(config);
        hourWheel.setItems(hours);
        minuteWheel.setItems(minutes);
        return contentView;
    }

    public final void selectTime(String hour, String minute) {
        // 更新选中项期间暂时禁用
        h().setEnabled(false);
        // 选中小时
        hourWheel.setSelectedIndex(hours.indexOf(hour));
        // The check is null-safe. Hour "24" limits the minute wheel to zeroMinutes and selects no
        // minute index; any other hour restores the full 60-item list and selects the minute by
        // its position in minutes.
        if (hour != null && hour.equals("24")) {
            minuteWheel.setItems(zeroMinutes);
        } else {
            minuteWheel.setItems(minutes);
            // 选中分钟
            minuteWheel.setSelectedIndex(minutes.indexOf(minute));
        }
        h().setEnabled(true);
    }

    /**
     * 提供给外界监听器的设置
     *
     * @param listener 外界的选中监听器
     */
    private void setListener(@Nullable OnTimeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void i() {
        if (listener != null) {
            LogUtils.log(TAG, "mHour: " + selectedHour + "- mMinute: " + selectedMinute);
            // c() runs only when the listener returns true, so a false return leaves the picker as
            // it is. With no listener set, confirming does nothing and nothing is logged.
            if (listener.onTimeConfirm(selectedHour, selectedMinute)) {
                c();
            }
        }
    }

    /**
     * 初始化分钟数据
     */
    private void initMinutes() {
        // Both lists are cleared first so that a second call to j() does not append duplicates;
        // minutes ends with 60 entries for 0 through 59.
        zeroMinutes.clear();
        zeroMinutes.add("00");
        minutes.clear();
        for (int i = 0; i <= 59; i++) {
            minutes.add(DateUtils.a(i));
        }
    }

    /**
     * 初始化小时数据
     */
    private void initHours() {
        hours.clear();
        for (int i = 0; i <= 23; i++) {
            hours.add(DateUtils.a(i));
        }
    }

    /**
     * @description 时间确认的监听器
     */
    public interface OnTimeConfirmListener {
        /**
         * 时间确认的监听器
         *
         * @param hour   小时
         * @param minute 分钟
         */
        boolean onTimeConfirm(String hour, String minute);
    }
}
