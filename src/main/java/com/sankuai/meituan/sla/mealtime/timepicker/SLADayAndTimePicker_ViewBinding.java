/*
 * Assigns the picker's three wheel fields from a source view at construction and clears them in
 * unbind, which may run only once.
 */
package com.sankuai.meituan.sla.mealtime.timepicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SLADayAndTimePicker_ViewBinding implements Unbinder {
    private SLADayAndTimePicker target;

    static {
        Paladin.record(-2068584628399437187L);
    }

    @UiThread
    public SLADayAndTimePicker_ViewBinding(final SLADayAndTimePicker picker, final View source) {
        target = picker;

        // findRequiredViewAsType looks each view up by id and casts it to WheelListView; the
        // string names the field in its error message.
        picker.mDayWheel = Utils.findRequiredViewAsType(source, R.id.day_wheel, "field \'mDayWheel\'", WheelListView.class);
        picker.mHourWheel = Utils.findRequiredViewAsType(source, R.id.hour_wheel, "field \'mHourWheel\'", WheelListView.class);
        picker.mMinuteWheel = Utils.findRequiredViewAsType(source, R.id.minute_wheel, "field \'mMinuteWheel\'", WheelListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final SLADayAndTimePicker picker = target;
        // A second unbind finds target already null and throws, so unbind must be called at most
        // once.
        if (picker == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        picker.mDayWheel = null;
        picker.mHourWheel = null;
        picker.mMinuteWheel = null;
    }
}
