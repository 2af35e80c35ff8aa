/*
 * Assigns the four time wheels of a FoodDayTimePicker from a view tree by id and later clears
 * them. The constructor stores the target and looks up each WheelListView. unbind() nulls all four
 * fields and its own target, after which a second unbind() throws.
 */
package com.sankuai.wme.wmproduct.food.edit.pro.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.addapp.pickers.widget.WheelListView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodDayTimePicker_ViewBinding<T extends FoodDayTimePicker> implements Unbinder {
    /**
     * Consulted by PatchProxy.isSupport at the start of both methods; when that succeeds, the call
     * is dispatched and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.record("dbc6e77b331756b032c78dfe956d8660");
    }

    @UiThread
    public FoodDayTimePicker_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36269570b0b5fcc2fb3a63ebfb4f41f5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36269570b0b5fcc2fb3a63ebfb4f41f5");
            return;
        }
        // findRequiredViewAsType throws an IllegalStateException citing the quoted field when an
        // id is missing or is not a WheelListView, so construction either fills all four wheels or
        // fails.
        this.target = t;
        t.startHour = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_start_hour, "field 'startHour'", WheelListView.class);
        t.startMinute = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_start_minute, "field 'startMinute'", WheelListView.class);
        t.endHour = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_end_hour, "field 'endHour'", WheelListView.class);
        t.endMinute = Utils.findRequiredViewAsType(view, R.id.id_picker_day_time_end_minute, "field 'endMinute'", WheelListView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5cf5ab9abd12c30141c9fe8a6199462", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5cf5ab9abd12c30141c9fe8a6199462");
            return;
        }
        T t = this.target;
        // A null target marks an unbind() that already finished. After it, the picker's wheels are
        // null again, so its setSelectedTime() goes back to queuing the selection.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.startHour = null;
        t.startMinute = null;
        t.endHour = null;
        t.endMinute = null;
        this.target = null;
    }
}
