/*
 * Looks up the required views food_name, food_number, food_price and bt_order under a layout root
 * and assigns them, cast to their types, to SensorOrderActivity fields. Unlike the assign-order
 * binder it attaches no listeners and keeps no views, so unbind only has to null target and the
 * four activity fields, and it may run once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class SensorOrderActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SensorOrderActivity target;

    @UiThread
    private SensorOrderActivity_ViewBinding(SensorOrderActivity target) {
        // Uses the window's decor view as the root; the binding finishes before the patch check
        // runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "bdb023387cf82cb12362dc9e0ed163c1", 6917529027641081856L, new Class[]{SensorOrderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "bdb023387cf82cb12362dc9e0ed163c1", new Class[]{SensorOrderActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SensorOrderActivity_ViewBinding(SensorOrderActivity target, View source) {
        // A supported patch replaces the lookups entirely, which leaves target null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f6da421b54a3bc2e1811dbec78faa460", 6917529027641081856L, new Class[]{SensorOrderActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f6da421b54a3bc2e1811dbec78faa460", new Class[]{SensorOrderActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType looks up and casts in one step; a missing id or a wrong type
        // throws with the field name in the message, and the lookups after it never run.
        target.mFoodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'mFoodName'", TextView.class);
        target.mFoodNumber = Utils.findRequiredViewAsType(source, R.id.food_number, "field 'mFoodNumber'", EditText.class);
        target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.food_price, "field 'mFoodPrice'", TextView.class);
        target.mBtOrder = Utils.findRequiredViewAsType(source, R.id.bt_order, "field 'mBtOrder'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c6fffeb4b9bb6d1769cda9df4a5eb55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c6fffeb4b9bb6d1769cda9df4a5eb55", new Class[0], Void.TYPE);
            return;
        }
        SensorOrderActivity target = this.target;
        // Clearing target below makes a second call throw here instead of nulling fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mFoodName = null;
        target.mFoodNumber = null;
        target.mFoodPrice = null;
        target.mBtOrder = null;
    }
}
