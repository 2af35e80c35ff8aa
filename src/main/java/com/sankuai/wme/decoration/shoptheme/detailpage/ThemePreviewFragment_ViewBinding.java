/*
 * Fills seven view fields of a ThemePreviewFragment, including the signboard, the shop icon and
 * name, the food category and list containers, the poster pager and the background, by looking up
 * required ids under the fragment's root view. unbind later sets those same fields back to null,
 * once per binding. PatchProxy can take over either method, and the generated body then does not
 * run.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ThemePreviewFragment_ViewBinding<T extends ThemePreviewFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("a0041cfb45e20b95c951fc6b284c9f2a");
    }

    @UiThread
    public ThemePreviewFragment_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bce19f462556c5ae2b1ed690a731bc69", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bce19f462556c5ae2b1ed690a731bc69");
            return;
        }
        // The target is stored first so that unbind can null the same fields later. No click
        // listeners are set here, so no raw views need to be kept.
        this.target = t;
        // Each lookup throws an exception naming its quoted field if the id is missing from view
        // or has the wrong type, so all seven ids must exist in the fragment's layout.
        t.mSignboard = Utils.findRequiredViewAsType(view, R.id.signboard_img, "field 'mSignboard'", ImageView.class);
        t.mRestaurantIcon = Utils.findRequiredViewAsType(view, R.id.restaurant_icon, "field 'mRestaurantIcon'", ImageView.class);
        t.mRestaurantName = Utils.findRequiredViewAsType(view, R.id.restaurant_name, "field 'mRestaurantName'", TextView.class);
        t.mFoodCategoryLy = Utils.findRequiredViewAsType(view, R.id.food_category, "field 'mFoodCategoryLy'", LinearLayout.class);
        t.mFoodDetailLy = Utils.findRequiredViewAsType(view, R.id.food_list, "field 'mFoodDetailLy'", LinearLayout.class);
        t.mPosterViewpager = Utils.findRequiredViewAsType(view, R.id.poster_view_pager, "field 'mPosterViewpager'", ViewPager.class);
        t.mContentBg = Utils.findRequiredViewAsType(view, R.id.preview_bg, "field 'mContentBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a16aea7703e48338fd83b4d53b47b29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a16aea7703e48338fd83b4d53b47b29");
            return;
        }
        T t = this.target;
        // Only the target's references are cleared. The views stay in their hierarchy, and a later
        // bind would reassign the fields.
        if (t != null) {
            t.mSignboard = null;
            t.mRestaurantIcon = null;
            t.mRestaurantName = null;
            t.mFoodCategoryLy = null;
            t.mFoodDetailLy = null;
            t.mPosterViewpager = null;
            t.mContentBg = null;
            this.target = null;
            return;
        }
        // The first unbind sets target to null, so a repeat call ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
