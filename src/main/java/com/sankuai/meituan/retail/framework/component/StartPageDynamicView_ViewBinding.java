/*
 * Fills the view fields of a StartPageDynamicView from an inflated layout and clears them again.
 * The constructor records the target, looks up seven ids under the given view and assigns each
 * result to a field of the target. unbind nulls the same seven fields and the target reference. A
 * binding can be unbound only once; a second unbind throws.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.framework.component.categoryattr.SecondCategoryAttrTitleView;

public class StartPageDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public StartPageDynamicView target;

    static {
        Paladin.record(6307343386309015409L);
    }

    @UiThread
    public StartPageDynamicView_ViewBinding(StartPageDynamicView startPageDynamicView, View view) {
        Object[] objArr = {startPageDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this constructor, PatchProxy runs it in place of the body
        // and returns, so the target and its fields are not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec0eb6222df6b7c1f2b47f99b747b7d6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec0eb6222df6b7c1f2b47f99b747b7d6");
            return;
        }
        this.target = startPageDynamicView;
        // findRequiredView throws if the id is not found under view, and the quoted field name
        // goes into that error message.
        startPageDynamicView.mRoot = Utils.findRequiredView(view, R.id.rl_start_page_root, "field 'mRoot'");
        // The AsType lookups also cast the found view to the given class, failing with an error
        // that names the field if the type differs.
        startPageDynamicView.valueTextView = Utils.findRequiredViewAsType(view, R.id.valueTextView, "field 'valueTextView'", TextView.class);
        startPageDynamicView.mErrorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        startPageDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", SecondCategoryAttrTitleView.class);
        startPageDynamicView.mRecommendAttrCl = Utils.findRequiredView(view, R.id.cl_recommend_attr, "field 'mRecommendAttrCl'");
        startPageDynamicView.mRecommendAttrTv = Utils.findRequiredViewAsType(view, R.id.tv_recommend_attr, "field 'mRecommendAttrTv'", TextView.class);
        startPageDynamicView.mUseRecommendAttrTv = Utils.findRequiredViewAsType(view, R.id.tv_use_recommend, "field 'mUseRecommendAttrTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        StartPageDynamicView startPageDynamicView = this.target;
        // target is null only after an earlier unbind, so a repeat call fails here instead of
        // passing silently.
        if (startPageDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        startPageDynamicView.mRoot = null;
        startPageDynamicView.valueTextView = null;
        startPageDynamicView.mErrorHint = null;
        startPageDynamicView.labelLayout = null;
        startPageDynamicView.mRecommendAttrCl = null;
        startPageDynamicView.mRecommendAttrTv = null;
        startPageDynamicView.mUseRecommendAttrTv = null;
    }
}
