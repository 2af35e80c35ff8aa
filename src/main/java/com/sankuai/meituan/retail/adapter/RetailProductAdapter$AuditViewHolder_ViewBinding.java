/*
 * View binding for the audit row holder. It looks up the audit tip container, its description text
 * and its arrow image in the row view and stores them in the holder. unbind nulls all three, so
 * the holder no longer refers to the views. Only the first unbind succeeds; a second one throws.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailProductAdapter$AuditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailProductAdapter.AuditViewHolder target;

    @UiThread
    public RetailProductAdapter$AuditViewHolder_ViewBinding(RetailProductAdapter.AuditViewHolder auditViewHolder, View view) {
        Object[] objArr = new Object[]{auditViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = RetailProductAdapter$AuditViewHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports support, the call is dispatched there and none of the three
        // fields, nor target, is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            return;
        }
        this.target = auditViewHolder;
        // Each lookup is required, so a layout missing any of these three ids fails here instead
        // of leaving a null field.
        auditViewHolder.auditTip = Utils.findRequiredViewAsType(view, R.id.retail_product_audit_tip, "field 'auditTip'", ConstraintLayout.class);
        auditViewHolder.auditTipDesc = Utils.findRequiredViewAsType(view, R.id.tv_audit_tip_desc, "field 'auditTipDesc'", TextView.class);
        auditViewHolder.auditArrow = Utils.findRequiredViewAsType(view, R.id.retail_product_audit_arrow, "field 'auditArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailProductAdapter.AuditViewHolder auditViewHolder = this.target;
        // A null target means unbind already ran or the constructor returned early; both cases
        // throw below.
        if (auditViewHolder != null) {
            this.target = null;
            auditViewHolder.auditTip = null;
            auditViewHolder.auditTipDesc = null;
            auditViewHolder.auditArrow = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
