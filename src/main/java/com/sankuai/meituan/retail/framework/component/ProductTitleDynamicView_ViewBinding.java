/*
 * Connects nine views of a ProductTitleDynamicView's layout to its fields, and clears them on
 * unbind. The views are the root, the label, the text input, the error hint, the activity tip with
 * its count and detail link, and the audit rejection block. Binding must finish before the view
 * reads these fields, and after unbind they read null.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class ProductTitleDynamicView_ViewBinding implements Unbinder {

    static {
        Paladin.record(-364739645565726284L);
    }

    public ProductTitleDynamicView target;

    @UiThread
    public ProductTitleDynamicView_ViewBinding(ProductTitleDynamicView target, View source) {
        this.target = target;

        // Lookups run in field order, and the first missing or mistyped id stops the constructor,
        // so the fields after it are left unset.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mRoot'", ConstraintLayout.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'errorHint'", TextView.class);
        target.mClActivityTip = Utils.findRequiredViewAsType(source, R.id.retail_product_activity_tip, "field 'mClActivityTip'", ConstraintLayout.class);
        target.mTvActivityNum = Utils.findRequiredViewAsType(source, R.id.tv_modify_tips, "field 'mTvActivityNum'", TextView.class);
        target.mTvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'mTvViewDetail'", TextView.class);
        // auditRejectReason is fetched without a type cast, so a view of any type under this id is
        // accepted, unlike the typed lookups around it.
        target.auditRejectReason = Utils.findRequiredView(source, R.id.auditRejectReason, "field 'auditRejectReason'");
        target.rejectReason = Utils.findRequiredViewAsType(source, R.id.rejectReason, "field 'rejectReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is nulled before the fields are cleared,
        // so a repeated unbind throws instead of clearing twice.
        ProductTitleDynamicView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
        target.labelLayout = null;
        target.editText = null;
        target.errorHint = null;
        target.mClActivityTip = null;
        target.mTvActivityNum = null;
        target.mTvViewDetail = null;
        target.auditRejectReason = null;
        target.rejectReason = null;
    }
}
