/*
 * Binds the category linkage activity's four RecyclerView fields and one divider view to views
 * found by id under a root view, and clears them again on unbind. The two-argument constructor
 * does the lookups. The one-argument constructor passes the activity's window decor view as that
 * root. unbind must follow a bind and can run only once, because it nulls target and then throws
 * on any later call.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCategoryLinkageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    public RetailCategoryLinkageActivity target;

    static {
        Paladin.record(-5397160921107087992L);
    }

    @UiThread
    private RetailCategoryLinkageActivity_ViewBinding(RetailCategoryLinkageActivity retailCategoryLinkageActivity) {
        // The delegated call runs before the PatchProxy check below, so every field is already
        // bound by the time that check is made.
        this(retailCategoryLinkageActivity, retailCategoryLinkageActivity.getWindow().getDecorView());
        Object[] objArr = {retailCategoryLinkageActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "653e644c4ff20c893599ef845aa3cd7b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "653e644c4ff20c893599ef845aa3cd7b");
        }
    }

    @UiThread
    public RetailCategoryLinkageActivity_ViewBinding(RetailCategoryLinkageActivity retailCategoryLinkageActivity, View view) {
        Object[] objArr = {retailCategoryLinkageActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this constructor, the call goes to
        // accessDispatch, and the return leaves target and all five fields unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae150f528a127913a3af7e2f70b71062", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae150f528a127913a3af7e2f70b71062");
            return;
        }
        this.target = retailCategoryLinkageActivity;
        // Utils.findRequiredViewAsType throws when the id is missing under view or the found view
        // is not a RecyclerView. The quoted field text is used in that error message.
        retailCategoryLinkageActivity.mLvLinkageOne = Utils.findRequiredViewAsType(view, R.id.lv_linkage_one, "field 'mLvLinkageOne'", RecyclerView.class);
        retailCategoryLinkageActivity.mLvLinkageTwo = Utils.findRequiredViewAsType(view, R.id.lv_linkage_two, "field 'mLvLinkageTwo'", RecyclerView.class);
        retailCategoryLinkageActivity.mLvLinkageThree = Utils.findRequiredViewAsType(view, R.id.lv_linkage_three, "field 'mLvLinkageThree'", RecyclerView.class);
        retailCategoryLinkageActivity.mLvLinkageFour = Utils.findRequiredViewAsType(view, R.id.lv_linkage_four, "field 'mLvLinkageFour'", RecyclerView.class);
        retailCategoryLinkageActivity.thirdDivider = Utils.findRequiredView(view, R.id.third_divider, "field 'thirdDivider'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailCategoryLinkageActivity retailCategoryLinkageActivity = this.target;
        if (retailCategoryLinkageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind hits the exception above
        // rather than clearing the fields again.
        this.target = null;
        retailCategoryLinkageActivity.mLvLinkageOne = null;
        retailCategoryLinkageActivity.mLvLinkageTwo = null;
        retailCategoryLinkageActivity.mLvLinkageThree = null;
        retailCategoryLinkageActivity.mLvLinkageFour = null;
        retailCategoryLinkageActivity.thirdDivider = null;
    }
}
