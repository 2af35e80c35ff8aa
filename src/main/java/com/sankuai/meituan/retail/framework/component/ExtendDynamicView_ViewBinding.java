/*
 * Connects an ExtendDynamicView to fifteen views found by id in an inflated layout and later
 * clears those references. They cover the label, a divider and the attribute root, the filled and
 * blank texts, a multi-line display container with its fold toggle, and an error hint. Also bound
 * are a recommended-attribute block with its list, fold toggle and use-part and use-all actions,
 * and an audit reject-reason area. The constructor sets every field through required lookups, and
 * unbind nulls them and drops the target.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class ExtendDynamicView_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy in the constructor to decide whether a patch takes over the binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(585961873193770878L);
    }
    public ExtendDynamicView target;

    @UiThread
    public ExtendDynamicView_ViewBinding(ExtendDynamicView target, View source) {
        // When a patch handles construction, this.target and all the fields stay unset, so a later
        // unbind throws IllegalStateException.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f3926a426f24d92aaa6999b74690e29b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f3926a426f24d92aaa6999b74690e29b");
            return;
        }
        this.target = target;

        // Each required lookup throws if its id is absent from source or the view is not of the
        // requested class. The quoted field name is used in that error message.
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        // line, mRoot, recommendAttrContainer and auditRejectReason are bound as plain Views, so
        // no type check applies to them.
        target.line = Utils.findRequiredView(source, R.id.retail_product_category_line, "field 'line'");
        target.mRoot = Utils.findRequiredView(source, R.id.retail_dynamic_category_attr_root, "field 'mRoot'");
        target.filledTv = Utils.findRequiredViewAsType(source, R.id.retail_dynamic_category_attr_filled_tv, "field 'filledTv'", TextView.class);
        target.blankTv = Utils.findRequiredViewAsType(source, R.id.retail_dynamic_category_attr_blank_tv, "field 'blankTv'", TextView.class);
        target.displayMultiLine = Utils.findRequiredViewAsType(source, R.id.retail_category_attribute_list_display_container, "field 'displayMultiLine'", LinearLayout.class);
        // Both fold toggles are requested as AppCompatTextView, so a plain TextView at those ids
        // fails the lookup.
        target.foldTv = Utils.findRequiredViewAsType(source, R.id.retail_category_attribute_fold_tv, "field 'foldTv'", AppCompatTextView.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.retail_category_attribute_error_hint_tv, "field 'errorHint'", TextView.class);
        target.recommendAttrContainer = Utils.findRequiredView(source, R.id.cl_recommend_attr, "field 'recommendAttrContainer'");
        target.recommendAttrListLl = Utils.findRequiredViewAsType(source, R.id.ll_recommend_attr_list, "field 'recommendAttrListLl'", LinearLayout.class);
        target.recommendAttrFoldTv = Utils.findRequiredViewAsType(source, R.id.recommend_attr_fold_tv, "field 'recommendAttrFoldTv'", AppCompatTextView.class);
        target.usePartRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_use_part, "field 'usePartRecommendAttrTv'", TextView.class);
        target.useAllRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_use_all, "field 'useAllRecommendAttrTv'", TextView.class);
        // The reject-reason container and its text are bound separately; rejectReason is the
        // TextView inside it.
        target.auditRejectReason = Utils.findRequiredView(source, R.id.auditRejectReason, "field 'auditRejectReason'");
        target.rejectReason = Utils.findRequiredViewAsType(source, R.id.rejectReason, "field 'rejectReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtendDynamicView target = this.target;
        // A second unbind throws because the first one already cleared target. Clearing target
        // before the fields means the cleared state is visible from the first step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen fields are nulled so the component no longer holds any of the views.
        target.labelLayout = null;
        target.line = null;
        target.mRoot = null;
        target.filledTv = null;
        target.blankTv = null;
        target.displayMultiLine = null;
        target.foldTv = null;
        target.errorHint = null;
        target.recommendAttrContainer = null;
        target.recommendAttrListLl = null;
        target.recommendAttrFoldTv = null;
        target.usePartRecommendAttrTv = null;
        target.useAllRecommendAttrTv = null;
        target.auditRejectReason = null;
        target.rejectReason = null;
    }
}
