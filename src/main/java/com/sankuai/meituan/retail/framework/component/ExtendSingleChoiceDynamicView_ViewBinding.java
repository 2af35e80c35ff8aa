/*
 * Looks up the seven views of an ExtendSingleChoiceDynamicView by resource id and assigns them to
 * its public fields, then clears them again on unbind. The constructor stores the target and fills
 * the fields; unbind nulls the target reference before the fields, and a second unbind throws
 * because target is already null.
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

public class ExtendSingleChoiceDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ExtendSingleChoiceDynamicView target;

    @UiThread
    public ExtendSingleChoiceDynamicView_ViewBinding(ExtendSingleChoiceDynamicView target, View source) {
        Object[] args = {target, source};
        // When PatchProxy takes the call, the lookups below are skipped and none of the fields are
        // set.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2be0d967acecd7cdc8380afca84de7ae",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2be0d967acecd7cdc8380afca84de7ae");
            return;
        }
        this.target = target;

        // findRequiredView throws when the id is absent from source; the quoted field name only
        // feeds that error message.
        target.mRoot = Utils.findRequiredView(source, R.id.rl_start_page_root, "field 'mRoot'");
        // The AsType variant also casts to the given class, so a layout view of another type fails
        // here instead of at first use.
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", SecondCategoryAttrTitleView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.valueTextView, "field 'valueTextView'", TextView.class);
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        target.mRecommendAttrCl = Utils.findRequiredView(source, R.id.cl_recommend_attr, "field 'mRecommendAttrCl'");
        target.mRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_attr, "field 'mRecommendAttrTv'", TextView.class);
        target.mUseRecommendAttrTv = Utils.findRequiredViewAsType(source, R.id.tv_use_recommend, "field 'mUseRecommendAttrTv'", TextView.class);
    }

    static {
        Paladin.record(1958417558588508956L);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtendSingleChoiceDynamicView target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind reach the exception below.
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
        // Reached only on a second unbind, or when PatchProxy handled the constructor and target
        // was never stored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
