/*
 * A picker with four wheels for a start and an end time of day, filled with labels for hours 0 to
 * 23 and minutes 0 to 59. j() inflates the layout, binds the wheels, fills them and styles them.
 * The setSelected methods turn seconds since midnight into wheel positions and must run after j(),
 * once the wheels are bound. i() rejects an end that comes before the start, otherwise it reports
 * the four positions to the listener, which is the host activity when it implements
 * OnTimeSelectedListener.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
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

public class RetailOnlyDayTimePicker extends c {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.retail_layout_item_sort_goods)
    public WheelListView endHour;
    @BindView(R.layout.retail_layout_item_tab)
    public WheelListView endMinute;
    /**
     * Wheel labels; a wheel position equals the hour or minute value because both lists start at 0
     * and step by 1.
     */
    public ArrayList<String> hours;
    public ArrayList<String> minutes;
    /**
     * Copied into the minute wheels' enabled state only when j() builds the view, so changing it
     * afterwards does not affect a view that is already built.
     */
    public boolean pickerEnabled;
    @BindView(R.layout.retail_layout_multi_photo_item)
    public WheelListView startHour;
    @BindView(R.layout.retail_layout_popup_view)
    public WheelListView startMinute;
    public OnTimeSelectedListener listener;

    public interface OnTimeSelectedListener {
        /**
         * Values are wheel positions: hours 0–23 and minutes 0–59, with the end never before the
         * start.
         */
        void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute);
    }

    static {
        Paladin.record(-8957449625022188134L);
    }

    public RetailOnlyDayTimePicker(Activity activity) {
        super(activity);
        this.hours = new ArrayList();
        this.minutes = new ArrayList();
        this.pickerEnabled = false;
        // Only an activity that implements the interface is taken; otherwise listener stays null
        // and i() reports nothing.
        if (activity instanceof OnTimeSelectedListener) {
            this.listener = (OnTimeSelectedListener) activity;
        }
    }

    private void setListener(OnTimeSelectedListener listener2) {
        this.listener = listener2;
    }

    private void setPickerEnabled(boolean pickerEnabled2) {
        this.pickerEnabled = pickerEnabled2;
    }

    /**
     * Times are seconds since midnight: 34200 gives hour 34200/3600 = 9 and minute (34200/60)%60 =
     * 30.
     */
    private void setSelectedTime(int startTime, int endTime) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "bb6caf5e759856e98229f7cbf088da28", 4611686018427387904L)) {
            this.startHour.setSelectedIndex(startTime / 3600);
            this.startMinute.setSelectedIndex((startTime / 60) % 60);
            this.endHour.setSelectedIndex(endTime / 3600);
            this.endMinute.setSelectedIndex((endTime / 60) % 60);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "bb6caf5e759856e98229f7cbf088da28");
    }

    /**
     * Selects whole hours only, with the start minute set to 0 and the end minute set to 59; 32400
     * and 64800 select 09:00 to 18:59, and any leftover minutes in the input are dropped.
     */
    public final void setSelectedHours(int startTime, int endTime) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "189eead5b0129ad4386cf0c2817f3b66", 4611686018427387904L)) {
            this.startHour.setSelectedIndex(startTime / 3600);
            this.startMinute.setSelectedIndex(0);
            this.endHour.setSelectedIndex(endTime / 3600);
            this.endMinute.setSelectedIndex(59);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(startTime), new Integer(endTime)}, this, changeQuickRedirect, false, "189eead5b0129ad4386cf0c2817f3b66");
    }

    @Override
    @NonNull
    public final View j() {
        View inflate = View.inflate(this.c_4, Paladin.trace(R.layout.retail_health_picker_day_time), null);
        // Binding must precede the wheel calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, inflate);
        populateHours();
        populateMinutes();
        this.startHour.setItems(this.hours);
        this.startMinute.setItems(this.minutes);
        this.endHour.setItems(this.hours);
        this.endMinute.setItems(this.minutes);
        // Looping is switched off only on the minute wheels; the hour wheels keep their default.
        this.startMinute.setCanLoop(false);
        this.endMinute.setCanLoop(false);
        this.startMinute.setEnabled(this.pickerEnabled);
        this.endMinute.setEnabled(this.pickerEnabled);
        e(TextResources.getColor4(R.color.retail_product_primary_color));
        LineConfig lineConfig = new LineConfig();
        lineConfig.a(TextResources.getColor4(R.color.retail_product_primary_color));
        this.startHour.setLineConfig(lineConfig);
        this.startMinute.setLineConfig(lineConfig);
        this.endHour.setLineConfig(lineConfig);
        this.endMinute.setLineConfig(lineConfig);
        return inflate;
    }

    @Override
    public final void i() {
        // Rejects an earlier end hour, or the same hour with an earlier end minute, while equal
        // start and end times pass: 10:30 to 10:15 shows the toast, and 10:30 to 10:30 is
        // reported.
        if (this.endHour.getCurrentPosition() < this.startHour.getCurrentPosition()) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_poster_end_time_must_after_start_time));
        } else if (this.endHour.getCurrentPosition() != this.startHour.getCurrentPosition() || this.endMinute.getCurrentPosition() >= this.startMinute.getCurrentPosition()) {
            if (this.listener != null) {
                this.listener.onTimeSelected(this.startHour.getCurrentPosition(), this.startMinute.getCurrentPosition(), this.endHour.getCurrentPosition(), this.endMinute.getCurrentPosition());
            }
        } else {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_poster_end_time_must_after_start_time));
        }
    }

    /**
     * Adds 24 labels, one for each position from 0 to 23.
     */
    private void populateHours() {
        for (int i = 0; i <= 23; i++) {
            this.hours.add(DateUtils.a(i));
        }
    }

    /**
     * Adds 60 labels, one for each position from 0 to 59.
     */
    private void populateMinutes() {
        for (int i = 0; i <= 59; i++) {
            this.minutes.add(DateUtils.a(i));
        }
    }
}
