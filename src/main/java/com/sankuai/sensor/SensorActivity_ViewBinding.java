/*
 * Binds SensorActivity's list view for ButterKnife: it looks the view up in a root view, stores it
 * in the activity's mSensorList field, and clears that field again on unbind.
 */
package com.sankuai.sensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class SensorActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SensorActivity target;

    @UiThread
    private SensorActivity_ViewBinding(SensorActivity target) {
        // The this(...) call must come first, so the two-argument constructor has already bound
        // the decor view before this PatchProxy guard is checked.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "7f6e00b7d3dc418f2c76a50119fc2776", 6917529027641081856L, new Class[]{SensorActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "7f6e00b7d3dc418f2c76a50119fc2776", new Class[]{SensorActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SensorActivity_ViewBinding(SensorActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1c4c1f2dbba7adfe25743f56a5d774b6", 6917529027641081856L, new Class[]{SensorActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1c4c1f2dbba7adfe25743f56a5d774b6", new Class[]{SensorActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the root has no view with this id or
        // the view is not a ListView.
        target.mSensorList = Utils.findRequiredViewAsType(source, R.id.sensor_list, "field 'mSensorList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad78942c433219540a404c2f25225cbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad78942c433219540a404c2f25225cbd", new Class[0], Void.TYPE);
            return;
        }
        SensorActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSensorList = null;
    }
}
