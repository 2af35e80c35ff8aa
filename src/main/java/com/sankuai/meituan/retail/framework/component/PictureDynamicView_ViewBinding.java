/*
 * Sets the view fields of a PictureDynamicView from an inflated view tree and clears them again on
 * unbind. The constructor first asks PatchProxy whether a replacement is installed; if so, it
 * dispatches to it and skips binding. Otherwise it stores the target and looks up each view by id.
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PictureDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7027325762472925107L);
    }
    public PictureDynamicView target;

    @UiThread
    public PictureDynamicView_ViewBinding(PictureDynamicView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "811c2d5e67907f010c49a2730acd1c3b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "811c2d5e67907f010c49a2730acd1c3b");
            return;
        }

        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type; errorLayout and auditRejectReason need only be a plain View.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'errorHint'", TextView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.retail_product_activity_tip, "field 'tip'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_modify_tips, "field 'tvTip'", TextView.class);
        target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
        target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.auditRejectReason = Utils.findRequiredView(source, R.id.auditRejectReason, "field 'auditRejectReason'");
        target.rejectReason = Utils.findRequiredViewAsType(source, R.id.rejectReason, "field 'rejectReason'", TextView.class);
        target.mainPicGuideTipTv = Utils.findRequiredViewAsType(source, R.id.main_pic_guide_tip, "field 'mainPicGuideTipTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PictureDynamicView target = this.target;
        // Clearing target before the fields makes a repeated unbind fail with
        // IllegalStateException instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPhoto = null;
        target.errorHint = null;
        target.tip = null;
        target.tvTip = null;
        target.tvViewDetail = null;
        target.errorLayout = null;
        target.auditRejectReason = null;
        target.rejectReason = null;
        target.mainPicGuideTipTv = null;
    }
}
