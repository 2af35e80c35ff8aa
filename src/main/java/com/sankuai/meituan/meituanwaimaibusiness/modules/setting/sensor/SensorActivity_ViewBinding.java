/*
 * Binds SensorActivity's list view in ButterKnife style: the constructor finds a ListView by id
 * under a root view and assigns it to the activity's mSensorList field, remembering the activity
 * as the target. unbind clears both the target and that field, and it can run only once per
 * binding. Each method first checks PatchProxy and hands off to a patch when one applies.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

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
    private SensorActivity_ViewBinding(SensorActivity sensorActivity) {
        // The chained constructor runs first, so the binding is already done by the time this
        // patch check runs, and nothing is skipped. The activity's decor view serves as the search
        // root.
        this(sensorActivity, sensorActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{sensorActivity}, this, changeQuickRedirect, false, "1636745ea8777174f32cf6de0dfa4fbd", 6917529027641081856L, new Class[]{SensorActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sensorActivity}, this, changeQuickRedirect, false, "1636745ea8777174f32cf6de0dfa4fbd", new Class[]{SensorActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SensorActivity_ViewBinding(SensorActivity sensorActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{sensorActivity, view}, this, changeQuickRedirect, false, "7452ebcd9f25f148fbb339f34c812953", 6917529027641081856L, new Class[]{SensorActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sensorActivity, view}, this, changeQuickRedirect, false, "7452ebcd9f25f148fbb339f34c812953", new Class[]{SensorActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = sensorActivity;
        // findRequiredViewAsType fails with an exception when the id is missing or the view is not
        // a ListView; the quoted field name is used in that error message.
        sensorActivity.mSensorList = Utils.findRequiredViewAsType(view, R.id.sensor_list, "field 'mSensorList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "016d7c9ecd87f0d5661c198e85311a69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "016d7c9ecd87f0d5661c198e85311a69", new Class[0], Void.TYPE);
            return;
        }
        SensorActivity sensorActivity = this.target;
        // A second unbind finds target already null and throws.
        if (sensorActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        sensorActivity.mSensorList = null;
    }
}
