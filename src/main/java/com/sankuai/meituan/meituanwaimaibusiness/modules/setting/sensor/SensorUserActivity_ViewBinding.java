/*
 * Connects SensorUserActivity's mInfoList to the ListView with id info_list and clears it again on
 * unbind. ButterKnife.bind(activity) finds this class and calls the two-argument constructor with
 * the activity's decor view, which looks up the view and assigns the field. unbind nulls the field
 * and the stored target, and a second unbind throws IllegalStateException.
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

public class SensorUserActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that was bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private SensorUserActivity target;

    @UiThread
    private SensorUserActivity_ViewBinding(SensorUserActivity target) {
        // Java requires this(...) as the first statement, so the binding is done before the
        // PatchProxy check below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "438fd31651d7b062f0c4a59d12dd77af", 6917529027641081856L, new Class[]{SensorUserActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "438fd31651d7b062f0c4a59d12dd77af", new Class[]{SensorUserActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SensorUserActivity_ViewBinding(SensorUserActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "8263dfdf39912453b7bf4109ad41b734", 6917529027641081856L, new Class[]{SensorUserActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "8263dfdf39912453b7bf4109ad41b734", new Class[]{SensorUserActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Throws if info_list is missing from source or is not a ListView. The quoted field name
        // is used in that error message.
        target.mInfoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'mInfoList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da36d62a522793953f0da04349bd3f4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da36d62a522793953f0da04349bd3f4d", new Class[0], Void.TYPE);
            return;
        }
        SensorUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field leaves the activity holding no reference to the view.
        target.mInfoList = null;
    }
}
