/*
 * Binds the eight views of an ExtendEditDynamicView layout into that view's public fields, and
 * clears them again. The constructor looks each view up by resource id inside the given source
 * view and assigns it to the target. unbind sets the same eight fields to null. It can succeed
 * only once per binding, because it also drops its own target reference.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.framework.component.categoryattr.SecondCategoryAttrTitleView;

public class ExtendEditDynamicView_ViewBinding implements Unbinder {
    /**
     * Robust patch hook shared by every instance. When PatchProxy.isSupport reports a patch for a
     * method, accessDispatch runs the patched code and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; unbind treats a null value as a sign that it
     * already ran.
     */
    public ExtendEditDynamicView target;

    static {
        Paladin.record(8456362196810239806L);
    }

    @UiThread
    public ExtendEditDynamicView_ViewBinding(ExtendEditDynamicView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = ExtendEditDynamicView_ViewBinding.changeQuickRedirect;
        // If a patch takes over the constructor, no view is looked up and target stays null, so a
        // later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "af8ad35083cd23fe754cd6aa74092b8e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "af8ad35083cd23fe754cd6aa74092b8e");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is not found under source; the quoted field name is used
        // only in that error message. The AsType variants also cast, so a view of another class
        // fails here at bind time rather than later.
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", SecondCategoryAttrTitleView.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'mInputView'", EditText.class);
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        target.mUnitHint = Utils.findRequiredView(source, R.id.unitHint, "field 'mUnitHint'");
        target.mRootView = Utils.findRequiredView(source, R.id.dynamic_edit_root, "field 'mRootView'");
        target.mRecommendAttrCl = Utils.findRequiredView(source, R.id.cl_recommend_attr, "field 'mRecommendAttrCl'");
        target.mRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_attr, "field 'mRecommendAttrTv'", TextView.class);
        target.mUseRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_use_recommend, "field 'mUseRecommendAttrTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtendEditDynamicView target = this.target;
        if (target != null) {
            // Cleared before the fields so that a repeated call falls through to the exception
            // below.
            this.target = null;
            target.labelLayout = null;
            target.mInputView = null;
            target.mErrorHint = null;
            target.mUnitHint = null;
            target.mRootView = null;
            target.mRecommendAttrCl = null;
            target.mRecommendAttrTv = null;
            target.mUseRecommendAttrTv = null;
            return;
        }
        // Reached when unbind runs twice, or after a patched constructor that never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
