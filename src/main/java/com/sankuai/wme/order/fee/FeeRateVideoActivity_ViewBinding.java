/*
 * Fills the activity's two view fields from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as that root. Lookups go through
 * findRequiredViewAsType, so a missing or mistyped view fails at bind time. unbind works once; a
 * second call throws.
 */
package com.sankuai.wme.order.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.video.view.WMBaseVideoView;

public class FeeRateVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FeeRateVideoActivity target;

    static {
        Paladin.record(-8706456499796568605L);
    }

    @UiThread
    private FeeRateVideoActivity_ViewBinding(FeeRateVideoActivity feeRateVideoActivity) {
        // Delegation happens first, so the views are already assigned before this constructor's
        // own patch check runs.
        this(feeRateVideoActivity, feeRateVideoActivity.getWindow().getDecorView());
        Object[] objArr = {feeRateVideoActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34ff9e18e2efbf280647baab26c97acc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34ff9e18e2efbf280647baab26c97acc");
        }
    }

    @UiThread
    public FeeRateVideoActivity_ViewBinding(FeeRateVideoActivity feeRateVideoActivity, View view) {
        Object[] objArr = {feeRateVideoActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When dispatch handles the call, it returns before target or any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c4ce9dab4361e9294816f29c8969db3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c4ce9dab4361e9294816f29c8969db3");
            return;
        }
        this.target = feeRateVideoActivity;
        // The quoted text names the field in the error raised when the view is missing or has the
        // wrong type.
        feeRateVideoActivity.ivPlay = Utils.findRequiredViewAsType(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        feeRateVideoActivity.feeVideo = Utils.findRequiredViewAsType(view, R.id.vv_preview_video, "field 'feeVideo'", WMBaseVideoView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FeeRateVideoActivity feeRateVideoActivity = this.target;
        // A second unbind finds target null and throws.
        if (feeRateVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops every reference so the activity's views are no longer reachable through this
        // binder.
        this.target = null;
        feeRateVideoActivity.ivPlay = null;
        feeRateVideoActivity.feeVideo = null;
    }
}
