/*
 * Binds the views of a SkuDynamicView to its fields, then clears them again. The constructor looks
 * up each view by resource id inside the given source view and stores it on the target. unbind()
 * nulls each of those same fields and drops the target reference. unbind() may run only once per
 * binding, and any field bound in the constructor must also be cleared there.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class SkuDynamicView_ViewBinding implements Unbinder {

    /**
     * When PatchProxy reports a patch for the constructor, the arguments are forwarded through
     * this field and the original lookups are skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound view until unbind(); it is null afterwards.
     */
    public SkuDynamicView target;

    static {
        Paladin.record(-6917007934153041717L);
    }

    @UiThread
    public SkuDynamicView_ViewBinding(SkuDynamicView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = SkuDynamicView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fdff1988c2c4594523156e0e0ece7d42", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fdff1988c2c4594523156e0e0ece7d42");
            return;
        }
        this.target = target;
        // Each lookup fails with an error naming the quoted field when the id is missing from
        // source. The AsType variants also cast the found view, for example valueTextView to
        // TextView.
        target.mRoot = Utils.findRequiredView(source, R.id.rl_start_page_root, "field 'mRoot'");
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", TextView.class);
        target.valueImageView = Utils.findRequiredViewAsType(source, R.id.goods_desc_img, "field 'valueImageView'", ImageView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.rightIcon, "field 'rightIcon'", ImageView.class);
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.mTvQualityAlert = Utils.findRequiredViewAsType(source, R.id.retail_quality_alert_view_text, "field 'mTvQualityAlert'", TextView.class);
        target.mLayoutQualityAlert = Utils.findRequiredView(source, R.id.retail_quality_alert_ll, "field 'mLayoutQualityAlert'");
        target.auditRejectReason = Utils.findRequiredView(source, R.id.auditRejectReason, "field 'auditRejectReason'");
        target.rejectReason = Utils.findRequiredViewAsType(source, R.id.rejectReason, "field 'rejectReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkuDynamicView target = this.target;
        // A second unbind() call finds target null and throws, so each binding is cleared at most
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before its fields are cleared, so the binding no longer
        // reaches the view.
        this.target = null;

        target.mRoot = null;
        target.labelLayout = null;
        target.valueTextView = null;
        target.valueImageView = null;
        target.rightIcon = null;
        target.mErrorHint = null;
        target.divider = null;
        target.mTvQualityAlert = null;
        target.mLayoutQualityAlert = null;
        target.auditRejectReason = null;
        target.rejectReason = null;
    }
}
