/*
 * Binds the seven views of an ExtendMultiChoiceDynamicView layout into its public fields and
 * clears them again. The constructor looks each id up under the source view, which fails in Utils
 * if a view is missing or of the wrong class. unbind nulls the same fields and succeeds only once,
 * because it also drops the target reference.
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

public class ExtendMultiChoiceDynamicView_ViewBinding implements Unbinder {

    /**
     * Robust patch hook; a patch reported by PatchProxy.isSupport replaces the constructor body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; a null value makes unbind throw.
     */
    public ExtendMultiChoiceDynamicView target;

    static {
        Paladin.record(-5663066257232594193L);
    }

    @UiThread
    public ExtendMultiChoiceDynamicView_ViewBinding(final ExtendMultiChoiceDynamicView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView_ViewBinding.changeQuickRedirect;
        // If a patch handles construction, target stays null, no field is set, and a later unbind
        // throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dcf6254e15c40e5b89d2243f661f2c1b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dcf6254e15c40e5b89d2243f661f2c1b");
            return;
        }
        this.target = target;
        // The ids must match the @BindView ids on the target's fields; the quoted names appear
        // only in lookup error messages.
        target.mRoot = Utils.findRequiredView(source, R.id.rl_start_page_root, "field 'mRoot'");
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", SecondCategoryAttrTitleView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", TextView.class);
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        target.mRecommendAttrCl = Utils.findRequiredView(source, R.id.cl_recommend_attr, "field 'mRecommendAttrCl'");
        target.mRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_attr, "field 'mRecommendAttrTv'", TextView.class);
        target.mUseRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_use_recommend, "field 'mUseRecommendAttrTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtendMultiChoiceDynamicView target = this.target;
        if (target != null) {
            // Nulled before the fields so that a second call reaches the exception below.
            this.target = null;
            target.mRoot = null;
            target.labelLayout = null;
            target.valueTextView = null;
            target.mErrorHint = null;
            target.mRecommendAttrCl = null;
            target.mRecommendAttrTv = null;
            target.mUseRecommendAttrTv = null;
            return;
        }
        // Reached on a repeated unbind or after a patched constructor.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
