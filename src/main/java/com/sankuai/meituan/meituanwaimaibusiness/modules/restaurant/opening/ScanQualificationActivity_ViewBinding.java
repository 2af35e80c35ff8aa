/*
 * Fills ScanQualificationActivity's viewfinder and flashlight-button fields from its layout and
 * clears them on unbind. The private constructor binds against the window's decor view. The public
 * one looks both ids up under the given root and fails if either is missing or of the wrong type.
 * unbind works once per binding and throws if called again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

public class ScanQualificationActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(3620690323075105757L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public ScanQualificationActivity target;

    @UiThread
    private ScanQualificationActivity_ViewBinding(ScanQualificationActivity target) {
        this(target, target.getWindow().getDecorView());
        if (!PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "4194b58b2a24807730f711efd78cc98c", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "4194b58b2a24807730f711efd78cc98c");
    }

    @UiThread
    public ScanQualificationActivity_ViewBinding(ScanQualificationActivity target, View source) {

        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ca6ee73f898350444e20e0cba1483a9c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ca6ee73f898350444e20e0cba1483a9c");
            return;
        }
        // Stored so unbind can reach the activity; it is set back to null there.
        this.target = target;
        target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
        target.mTvOpenLight = Utils.findRequiredViewAsType(source, R.id.tv_open_light, "field 'mTvOpenLight'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ScanQualificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Afterwards both fields are null, so updateOpenLightView would throw if it ran with the
        // camera open.
        this.target = null;

        target.mViewfinderView = null;
        target.mTvOpenLight = null;
    }
}
