/*
 * A picker for a time span within one day, built from four wheels (start hour, start minute, end
 * hour, end minute) and a radio group that chooses between all day and a custom span. The override
 * j inflates the layout, binds the views, fills the wheels and wires the radio group. The views
 * are null until j runs, so setSelectedTime must come after it. The override i checks a custom
 * span and passes the wheel positions to the TimeSelectListener. That listener is the activity if
 * it implements the interface, or whatever setOnTimePickListener set.
 */
package com.sankuai.wme.decoration.poster;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.c;
import cn.addapp.pickers.util.DateUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

/**
 * 一天内的时间段选择器（只有小时和分钟）
 */

public class OnlyDayTimePicker extends c {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.id_picker_day_time_start_hour)
    public WheelListView startHour;

    @BindView(R.id.id_picker_day_time_start_minute)
    public WheelListView startMinute;

    @BindView(R.id.id_picker_day_time_end_hour)
    public WheelListView endHour;

    @BindView(R.id.id_picker_day_time_end_minute)
    public WheelListView endMinute;

    @BindView(R.id.rg_select_time)
    public RadioGroup mRGSelectTime;

    @BindView(R.id.rb_all_time)
    public RadioButton mRBAllTime;

    @BindView(R.id.rb_custom_time)
    public RadioButton mRBCustomTime;

    @BindView(R.id.v_modal)
    public View mModal;

    /**
     * Labels for indices 0 to 23 and 0 to 59, in order, so a wheel position equals the hour or
     * minute value. The start and end wheels share both lists.
     */
    public ArrayList<String> hourItems = new ArrayList<>();
    public ArrayList<String> minuteItems = new ArrayList<>();

    /**
     * Stays null if the activity does not implement the interface and no listener is set;
     * confirming then only runs the validation.
     */
    public TimeSelectListener listener;

    static {
        Paladin.record(-9129301013999487809L);
    }

    public OnlyDayTimePicker(Activity activity) {
        super(activity);
        // This runs before the null check, and instanceof is false for null, so a null activity
        // leaves the listener null.
        if (activity instanceof TimeSelectListener) {
            listener = (TimeSelectListener) activity;
        }
        // A null activity skips the colour setup below.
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
        View contentView = View.inflate(c_4, Paladin.trace(R.layout.picker_day_time), null);
        // Binding must come before the wheels are used below, since the bound fields are null
        // until it runs.
        ButterKnife.bind(this, contentView);



        initHourItems();
        initMinuteItems();

        startHour.setItems(hourItems);
        startMinute.setItems(minuteItems);

        endHour.setItems(hourItems);
        endMinute.setItems(minuteItems);

        // All-time mode shows mModal and custom mode hides it. The span check in i applies only in
        // custom mode.
        mRGSelectTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRBAllTime.getId()) {
                    mModal.setVisibility(View.VISIBLE);
                }
                if (checkedId == mRBCustomTime.getId()) {
                    mModal.setVisibility(View.GONE);
                }
            }
        });




        b(R.string.poster_select_time_ok);



        return contentView;
    }

    private void initHourItems() {
        // 初始化小时列表
        for (int i = 0; i <= 23; i++) {
            String num = DateUtils.a(i);
            hourItems.add(num);
        }
    }

    private void initMinuteItems() {
        // 初始化分钟列表
        for (int i = 0; i <= 59; i++) {
            String num = DateUtils.a(i);
            minuteItems.add(num);
        }
    }

    public void setOnTimePickListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中时间（秒数）
     * @param startTimeSeconds 开始时间秒数
     * @param endTimeSeconds 结束时间秒数
     */
    public void setSelectedTime(int startTimeSeconds, int endTimeSeconds) {
        // Converts seconds since midnight to wheel indices. For example, 34200 gives hour
        // 34200/3600 = 9 and minute (34200/60)%60 = 30, which is 09:30.
        this.startHour.setSelectedIndex(startTimeSeconds/3600);
        this.startMinute.setSelectedIndex((startTimeSeconds/60)%60);
        this.endHour.setSelectedIndex(endTimeSeconds/3600);
        this.endMinute.setSelectedIndex((endTimeSeconds/60)%60);
    }

    private void setSelectedPositions(int startHour, int startMinute, int endHour, int endMinute) {
        Object[] objArr = new Object[] {new Integer(startHour), new Integer(startMinute), new Integer(endHour), new Integer(endMinute)};
        ChangeQuickRedirect changeQuickRedirect = OnlyDayTimePicker.changeQuickRedirect;
        // When PatchProxy reports support, the call is dispatched there and the body below is
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "79dd04f14bf2caa4896b0dde4c0f3ede", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "79dd04f14bf2caa4896b0dde4c0f3ede");
            return;
        }
        this.startHour.setSelectedIndex(startHour);
        this.startMinute.setSelectedIndex(startMinute);
        this.endHour.setSelectedIndex(endHour);
        this.endMinute.setSelectedIndex(endMinute);
    }


    @Override
    public final void i() {


        // Together the three branches require a custom end time strictly later than the start.
        // 10:00 to 09:45 fails on the hour, 09:30 to 09:15 fails on the minute, and 09:30 to 09:30
        // fails as an empty span. Each shows the same toast and returns without notifying the
        // listener.
        if (mRBCustomTime.isChecked() && endHour.getCurrentPosition() < startHour.getCurrentPosition()) {
            // custom 下判断是否输入的是有效时间，颠倒无效
            ToastUtils2.showToast(g(), TextResources.getString(R.string.poster_end_time_must_after_start_time));
            return;
        } else if (mRBCustomTime.isChecked() && endHour.getCurrentPosition() == startHour.getCurrentPosition()
                && endMinute.getCurrentPosition() < startMinute.getCurrentPosition()) {
            // custom 且在同一小时内，分钟判断
            ToastUtils2.showToast(g(), TextResources.getString(R.string.poster_end_time_must_after_start_time));
            return;
        } else if(mRBCustomTime.isChecked() && endHour.getCurrentPosition() == startHour.getCurrentPosition()
                && endMinute.getCurrentPosition() == startMinute.getCurrentPosition()) {
            // custom 且时间相同，无意义
            ToastUtils2.showToast(g(), TextResources.getString(R.string.poster_end_time_must_after_start_time));
            return;
        }



        // Positions go out as hour and minute values. In all-time mode the wheel values are passed
        // unchecked, with the flag set to true.
        if (listener != null) {
            listener.onTimeSelected(mRBAllTime.isChecked(), startHour.getCurrentPosition(), startMinute.getCurrentPosition(), endHour.getCurrentPosition(), endMinute.getCurrentPosition());
        }
    }


    /**
     * Callback for a confirmed selection; isAllSelected is true when the all-time option is
     * checked.
     */
    public interface TimeSelectListener{
        void onTimeSelected(boolean isAllSelected, int startHour, int startMinute, int endHour, int endMinute);
    }
}
