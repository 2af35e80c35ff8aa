/*
 * Looks up the twelve child views of a CategoryDynamicView by resource id, stores them in the
 * view's public fields, and clears them again on unbind. The constructor needs an inflated layout
 * that contains every id, because each lookup is required and throws when the id is missing or the
 * view has the wrong type. unbind nulls the same twelve fields plus target, which marks the
 * binding as spent, so a second call throws. Both the constructor and unbind start with a
 * PatchProxy check that can send the call to a redirect and skip the body.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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

public class CategoryDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CategoryDynamicView target;

    static {
        Paladin.record(-6922113909181001532L);
    }

    @UiThread
    public CategoryDynamicView_ViewBinding(CategoryDynamicView categoryDynamicView, View view) {
        Object[] objArr = {categoryDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If redirected, target and the fields stay unassigned, so a later unbind that is not also
        // redirected finds no target and throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "111c728a346b7c0d0516cdce2b6583ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "111c728a346b7c0d0516cdce2b6583ad");
            return;
        }
        this.target = categoryDynamicView;
        // mRoot and auditRejectReason use findRequiredView with no type check because their fields
        // are plain View; every other lookup is checked against its field's class.
        categoryDynamicView.mRoot = Utils.findRequiredView(view, R.id.rl_start_page_root, "field 'mRoot'");
        categoryDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        categoryDynamicView.valueTextView = Utils.findRequiredViewAsType(view, R.id.valueTextView, "field 'valueTextView'", TextView.class);
        categoryDynamicView.rightIcon = Utils.findRequiredViewAsType(view, R.id.rightIcon, "field 'rightIcon'", ImageView.class);
        categoryDynamicView.mErrorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        categoryDynamicView.mCLSug = Utils.findRequiredViewAsType(view, R.id.clSugCategory, "field 'mCLSug'", ConstraintLayout.class);
        categoryDynamicView.mTvSug = Utils.findRequiredViewAsType(view, R.id.tvSugCategory, "field 'mTvSug'", TextView.class);
        categoryDynamicView.mTvChangeCategory = Utils.findRequiredViewAsType(view, R.id.tvSugCategoryChange, "field 'mTvChangeCategory'", TextView.class);
        categoryDynamicView.mTvSugCategoryTitle = Utils.findRequiredViewAsType(view, R.id.tvSugCategoryTitle, "field 'mTvSugCategoryTitle'", TextView.class);
        categoryDynamicView.auditRejectReason = Utils.findRequiredView(view, R.id.auditRejectReason, "field 'auditRejectReason'");
        categoryDynamicView.rejectReason = Utils.findRequiredViewAsType(view, R.id.rejectReason, "field 'rejectReason'", TextView.class);
        categoryDynamicView.replaceButton = Utils.findRequiredViewAsType(view, R.id.replaceButton, "field 'replaceButton'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirected unbind skips the clearing below, leaving target and all twelve fields in
        // place.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9daa5d92a3a896755520ed9dc7955ed5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9daa5d92a3a896755520ed9dc7955ed5");
            return;
        }
        CategoryDynamicView categoryDynamicView = this.target;
        // target is nulled before the fields are, so any later call sees null and throws instead
        // of clearing twice.
        if (categoryDynamicView != null) {
            this.target = null;
            categoryDynamicView.mRoot = null;
            categoryDynamicView.labelLayout = null;
            categoryDynamicView.valueTextView = null;
            categoryDynamicView.rightIcon = null;
            categoryDynamicView.mErrorHint = null;
            categoryDynamicView.mCLSug = null;
            categoryDynamicView.mTvSug = null;
            categoryDynamicView.mTvChangeCategory = null;
            categoryDynamicView.mTvSugCategoryTitle = null;
            categoryDynamicView.auditRejectReason = null;
            categoryDynamicView.rejectReason = null;
            categoryDynamicView.replaceButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
