/*
 * Binds the child views of a GoodsAttrBasicView to its fields, and releases them again. The
 * two-argument constructor looks up each id under a root view and stores the result directly in
 * the target's fields. It fails at once if a required view is absent or has the wrong type. unbind
 * then nulls the same twelve fields and forgets the target, so it can run only once per binding.
 */
package com.sankuai.meituan.retail.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class GoodsAttrBasicView_ViewBinding implements Unbinder {
    /**
     * Patch hook that PatchProxy checks at the top of each method. While PatchProxy.isSupport
     * reports a patch for the method, the call goes to accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view whose fields are filled. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    public GoodsAttrBasicView target;

    static {
        Paladin.record(5892406406361739593L);
    }

    /**
     * Uses the target itself as the root for the lookups, so the ids must be found within the
     * view's own hierarchy. Java requires this(...) to come first, so the patch check here runs
     * only after binding has happened, and it has no early return.
     */
    @UiThread
    private GoodsAttrBasicView_ViewBinding(GoodsAttrBasicView goodsAttrBasicView) {
        this(goodsAttrBasicView, goodsAttrBasicView);
        Object[] objArr = {goodsAttrBasicView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "07d671abac5f0cd58d2973c5e98d2fd3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "07d671abac5f0cd58d2973c5e98d2fd3");
        }
    }

    @UiThread
    public GoodsAttrBasicView_ViewBinding(GoodsAttrBasicView goodsAttrBasicView, View view) {
        Object[] objArr = {goodsAttrBasicView, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is present, the body is skipped entirely and no field is bound.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c7255a4c3a1f02ec928d6f28bdf7bbb7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c7255a4c3a1f02ec928d6f28bdf7bbb7");
            return;
        }
        // Stored before the lookups so that unbind knows which view to clear.
        this.target = goodsAttrBasicView;
        // vDivider is bound as a plain View, so no type check applies. The string names the field
        // in the exception ButterKnife throws when the id is missing.
        goodsAttrBasicView.vDivider = Utils.findRequiredView(view, R.id.v_divider, "field 'vDivider'");
        // Each AsType lookup also casts to the given class. A layout that puts a different widget
        // under the id therefore fails here rather than at first use.
        goodsAttrBasicView.tvLabel = Utils.findRequiredViewAsType(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
        goodsAttrBasicView.ivStar = Utils.findRequiredViewAsType(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
        goodsAttrBasicView.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
        goodsAttrBasicView.ivClear = Utils.findRequiredViewAsType(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        goodsAttrBasicView.tvWeightUnit = Utils.findRequiredViewAsType(view, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
        goodsAttrBasicView.llWeightUnit = Utils.findRequiredViewAsType(view, R.id.ll_weight_unit, "field 'llWeightUnit'", LinearLayout.class);
        goodsAttrBasicView.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        goodsAttrBasicView.llUnit = Utils.findRequiredViewAsType(view, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
        goodsAttrBasicView.llRightExtra = Utils.findRequiredViewAsType(view, R.id.ll_right_extra, "field 'llRightExtra'", LinearLayout.class);
        goodsAttrBasicView.tvErrorTip = Utils.findRequiredViewAsType(view, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
        goodsAttrBasicView.clRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoodsAttrBasicView goodsAttrBasicView = this.target;
        // A second call finds target already null and throws.
        if (goodsAttrBasicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call throws. Every field set in the constructor is then
        // released, so the view tree is no longer held through the target.
        this.target = null;
        goodsAttrBasicView.vDivider = null;
        goodsAttrBasicView.tvLabel = null;
        goodsAttrBasicView.ivStar = null;
        goodsAttrBasicView.etContent = null;
        goodsAttrBasicView.ivClear = null;
        goodsAttrBasicView.tvWeightUnit = null;
        goodsAttrBasicView.llWeightUnit = null;
        goodsAttrBasicView.tvUnit = null;
        goodsAttrBasicView.llUnit = null;
        goodsAttrBasicView.llRightExtra = null;
        goodsAttrBasicView.tvErrorTip = null;
        goodsAttrBasicView.clRoot = null;
    }
}
