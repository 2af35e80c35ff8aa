/*
 * Assigns the four wheel fields of a TimeRangePicker from its inflated content by view id, and
 * clears them again on unbind. ButterKnife.bind in TimeRangePicker.bindContent finds this class by
 * its name.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TimeRangePicker_ViewBinding implements Unbinder {

    static {
        Paladin.record(365654031644322747L);
    }

    public TimeRangePicker target;

    @UiThread
    public TimeRangePicker_ViewBinding(TimeRangePicker target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the quoted field when the id is missing or the
        // view is not a WheelView, so the layout must contain all four ids.
        target.startHourView = Utils.findRequiredViewAsType(source, R.id.retail_common_hour_start, "field 'startHourView'", WheelView.class);
        target.startMinuteView = Utils.findRequiredViewAsType(source, R.id.retail_common_minute_start, "field 'startMinuteView'", WheelView.class);
        target.endHourView = Utils.findRequiredViewAsType(source, R.id.retail_common_hour_end, "field 'endHourView'", WheelView.class);
        target.endMinuteView = Utils.findRequiredViewAsType(source, R.id.retail_common_minute_end, "field 'endMinuteView'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeRangePicker target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared; the dialog itself is left as it is.
        target.startHourView = null;
        target.startMinuteView = null;
        target.endHourView = null;
        target.endMinuteView = null;
    }
}
