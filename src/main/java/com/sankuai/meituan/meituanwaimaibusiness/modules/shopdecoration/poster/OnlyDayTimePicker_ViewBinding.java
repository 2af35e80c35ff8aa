/*
 * Connects an OnlyDayTimePicker to its inflated layout by looking up its four wheels by id and
 * storing them in the picker's fields, then clears them again on unbind. The constructor does the
 * lookups, and unbind can succeed only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class OnlyDayTimePicker_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private OnlyDayTimePicker target;

    @UiThread
    public OnlyDayTimePicker_ViewBinding(OnlyDayTimePicker target, View source) {
        if(PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "bb5232fb371259a0f0018c1bbf5af1e8", 6917529027641081856L, new Class[]{OnlyDayTimePicker.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "bb5232fb371259a0f0018c1bbf5af1e8", new Class[]{OnlyDayTimePicker.class, View.class}, Void.TYPE);
        } else {
            this.target = target;
            // Each wheel must exist under its id and be a WheelListView; the quoted field name is
            // the one reported if that lookup fails.
            target.startHour = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_start_hour, "field 'startHour'", WheelListView.class);
            target.startMinute = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_start_minute, "field 'startMinute'", WheelListView.class);
            target.endHour = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_end_hour, "field 'endHour'", WheelListView.class);
            target.endMinute = Utils.findRequiredViewAsType(source, R.id.id_picker_day_time_end_minute, "field 'endMinute'", WheelListView.class);
        }
    }

    /**
     * Nulls the four wheel fields so the picker stops referring to the views. Overrides must call
     * this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42de56f1c70494db080abf823c19588b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42de56f1c70494db080abf823c19588b", new Class[0], Void.TYPE);
        } else {
            OnlyDayTimePicker target = this.target;
            // A second unbind finds target already null and throws IllegalStateException instead
            // of clearing again.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The field is cleared before the picker's fields, so any later unbind call takes
                // the exception path.
                this.target = null;
                target.startHour = null;
                target.startMinute = null;
                target.endHour = null;
                target.endMinute = null;
            }
        }
    }
}
