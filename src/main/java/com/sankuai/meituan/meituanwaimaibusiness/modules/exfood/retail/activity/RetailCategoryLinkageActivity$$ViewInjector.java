/*
 * Binds and unbinds the four category-column RecyclerViews of RetailCategoryLinkageActivity.
 * inject looks each one up by its view id in the source object through the ButterKnife Finder and
 * stores it in the matching public field, and reset sets the same four fields back to null. The
 * activity's ButterKnife.inject(this) call in onCreate depends on this binding, so the ids and
 * field names here must match the activity's @InjectView annotations.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailCategoryLinkageActivity$$ViewInjector {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when that check returns true, the
     * method hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each findRequiredView call raises an error naming the field from its last argument when the
     * id is absent, so all four ids must exist in the inflated layout; obj is the object searched,
     * which is the activity itself when reached through ButterKnife.inject(this).
     */
    public static void inject(ButterKnife.Finder finder, RetailCategoryLinkageActivity retailCategoryLinkageActivity, Object obj) {
        if (!PatchProxy.isSupport(new Object[]{finder, retailCategoryLinkageActivity, obj}, null, changeQuickRedirect, true, "7cf4194ecbd18d1362008bae913fce3d", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailCategoryLinkageActivity.class, Object.class}, Void.TYPE)) {
            retailCategoryLinkageActivity.mLvLinkageOne = (RecyclerView) finder.findRequiredView(obj, R.id.lv_linkage_one, "field 'mLvLinkageOne'");
            retailCategoryLinkageActivity.mLvLinkageTwo = (RecyclerView) finder.findRequiredView(obj, R.id.lv_linkage_two, "field 'mLvLinkageTwo'");
            retailCategoryLinkageActivity.mLvLinkageThree = (RecyclerView) finder.findRequiredView(obj, R.id.lv_linkage_three, "field 'mLvLinkageThree'");
            retailCategoryLinkageActivity.mLvLinkageFour = (RecyclerView) finder.findRequiredView(obj, R.id.lv_linkage_four, "field 'mLvLinkageFour'");
            return;
        }
        PatchProxy.accessDispatch(new Object[]{finder, retailCategoryLinkageActivity, obj}, null, changeQuickRedirect, true, "7cf4194ecbd18d1362008bae913fce3d", new Class[]{ButterKnife.Finder.class, RetailCategoryLinkageActivity.class, Object.class}, Void.TYPE);
    }

    /**
     * Drops the four view references; the fields stay null until the next inject.
     */
    public static void reset(RetailCategoryLinkageActivity retailCategoryLinkageActivity) {
        if (!PatchProxy.isSupport(new Object[]{retailCategoryLinkageActivity}, null, changeQuickRedirect, true, "e2f6987163bf598bc15f74d127b99598", 4611686018427387904L, new Class[]{RetailCategoryLinkageActivity.class}, Void.TYPE)) {
            retailCategoryLinkageActivity.mLvLinkageOne = null;
            retailCategoryLinkageActivity.mLvLinkageTwo = null;
            retailCategoryLinkageActivity.mLvLinkageThree = null;
            retailCategoryLinkageActivity.mLvLinkageFour = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{retailCategoryLinkageActivity}, null, changeQuickRedirect, true, "e2f6987163bf598bc15f74d127b99598", new Class[]{RetailCategoryLinkageActivity.class}, Void.TYPE);
    }

    /**
     * Apart from the redirect check, the constructor does no work.
     */
    public RetailCategoryLinkageActivity$$ViewInjector() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01410cf4d23baa529ccc03981abdefac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01410cf4d23baa529ccc03981abdefac", new Class[0], Void.TYPE);
    }
}
