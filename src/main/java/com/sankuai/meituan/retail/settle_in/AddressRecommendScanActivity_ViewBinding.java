/*
 * Binds the scan activity's six views by resource ID into its public fields and clears them again
 * on unbind. Each constructor first asks PatchProxy whether to hand the call to
 * changeQuickRedirect. If so, the call is dispatched, and the two-argument constructor returns
 * before binding. Otherwise the two-argument constructor stores the target and looks up every
 * view. unbind may be called once; a second call throws.
 */
package com.sankuai.meituan.retail.settle_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.view.RetailNewViewFinderView;

public class AddressRecommendScanActivity_ViewBinding implements Unbinder {
    /**
     * When this is set and PatchProxy.isSupport reports true, constructor calls go to
     * PatchProxy.accessDispatch instead of the code here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public AddressRecommendScanActivity target;

    static {
        Paladin.record(2311109641835325617L);
    }

    /**
     * Uses the window's decor view as the search root. The redirect check runs only after the
     * delegated constructor has finished.
     */
    @UiThread
    private AddressRecommendScanActivity_ViewBinding(AddressRecommendScanActivity target) {
        this(target, target.getWindow().getDecorView());
        Object[] args = {target};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8f84634785a90525d1418b1ac1a31d3f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8f84634785a90525d1418b1ac1a31d3f");
        }
    }

    @UiThread
    public AddressRecommendScanActivity_ViewBinding(AddressRecommendScanActivity target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When dispatched, this returns before target is stored, so no fields are bound and a
        // later unbind throws.
        if (PatchProxy.isSupport(args, this, redirect, false, "e7037dd7039a111725eeddf29b74f5c8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e7037dd7039a111725eeddf29b74f5c8");
            return;
        }
        // target is stored before the lookups so that unbind can reach the same activity.
        this.target = target;
        // findRequiredViewAsType throws if the ID is missing or the view is the wrong class. The
        // quoted field name is used in that error message.
        target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", RetailNewViewFinderView.class);
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreviewView'", SurfaceView.class);
        target.llWeak = Utils.findRequiredViewAsType(source, R.id.ll_weak_light, "field 'llWeak'", LinearLayout.class);
        target.tvWeakLightTips = Utils.findRequiredViewAsType(source, R.id.tv_weak_light_tips, "field 'tvWeakLightTips'", TextView.class);
        target.flTip = Utils.findRequiredViewAsType(source, R.id.fl_tip, "field 'flTip'", FrameLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException.
        AddressRecommendScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, so this binding keeps no hold on
        // the activity.
        this.target = null;
        target.mViewfinderView = null;
        target.mPreviewView = null;
        target.llWeak = null;
        target.tvWeakLightTips = null;
        target.flTip = null;
        target.back = null;
    }
}
