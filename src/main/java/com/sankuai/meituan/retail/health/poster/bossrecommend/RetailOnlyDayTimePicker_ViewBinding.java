/*
 * Binds the four wheel views of the day-time picker by id into its startHour, startMinute, endHour
 * and endMinute fields, and clears them again in unbind. There are no click bindings here.
 * Unbinding twice throws, because target is already null by the second call.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOnlyDayTimePicker_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailOnlyDayTimePicker target;

    static {
        Paladin.record(1207904295220969037L);
    }

    @UiThread
    public RetailOnlyDayTimePicker_ViewBinding(RetailOnlyDayTimePicker retailOnlyDayTimePicker, View view) {
        Object[] objArr = {retailOnlyDayTimePicker, view};
        // Binding runs unless a redirect claims the call, in which case PatchProxy handles it and
        // the fields stay unset.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2aa71e5c773503ece0263563ed3ce1bd", 6917529027641081856L)) {
            this.target = retailOnlyDayTimePicker;
            retailOnlyDayTimePicker.startHour = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_start_hour, "field 'startHour'", WheelListView.class);
            retailOnlyDayTimePicker.startMinute = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_start_minute, "field 'startMinute'", WheelListView.class);
            retailOnlyDayTimePicker.endHour = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_end_hour, "field 'endHour'", WheelListView.class);
            retailOnlyDayTimePicker.endMinute = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_end_minute, "field 'endMinute'", WheelListView.class);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2aa71e5c773503ece0263563ed3ce1bd");
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailOnlyDayTimePicker retailOnlyDayTimePicker = this.target;
        // A null target means the bindings were already cleared.
        if (retailOnlyDayTimePicker == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the picker's wheel fields are null, so its setSelected methods and i() cannot
        // work until it is bound again.
        this.target = null;
        retailOnlyDayTimePicker.startHour = null;
        retailOnlyDayTimePicker.startMinute = null;
        retailOnlyDayTimePicker.endHour = null;
        retailOnlyDayTimePicker.endMinute = null;
    }
}
