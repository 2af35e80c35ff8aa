/*
 * Connects an AddPosterPreviewActivity's fields to views inside a layout and later clears them.
 * The constructor looks up each view by its resource id under the given root view. It casts each
 * view to the expected widget type and stores it in the matching field of the target. unbind then
 * sets all those fields and the stored target to null. Calls must come in order: construct once
 * after the layout exists, then unbind at most once, because a second unbind finds no target and
 * throws.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

/**
 * The type parameter lets the same binding fill an AddPosterPreviewActivity or any subclass of it.
 */
public class AddPosterPreviewActivity_ViewBinding<T extends AddPosterPreviewActivity> implements Unbinder {
    /**
     * Both the constructor and unbind hand this redirect to PatchProxy first. When
     * PatchProxy.isSupport accepts it, accessDispatch runs instead and the method returns before
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled. It is kept so unbind knows what to clear, and it is
     * set back to null afterwards to record that the bindings are gone.
     */
    protected T target;

    static {
        // Runs once when the class is loaded, before any binding object is created.
        PaladinResolver.register("173338dab37dd7e7a0a354c8aa3674e3");
    }

    @UiThread
    public AddPosterPreviewActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af84311da5f4137dff24532eae55790e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af84311da5f4137dff24532eae55790e");
            return;
        }
        // Stored before the lookups so a later unbind has the object whose fields it must clear.
        this.target = t;
        // findRequiredViewAsType throws if the id is absent under view or if the view is not of
        // the given class. The quoted text names the field in that error. Every lookup below
        // follows the same rule, so a layout missing any of these ids fails during binding rather
        // than later.
        t.mActionBar = Utils.findRequiredViewAsType(view, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
        t.mPosterList = Utils.findRequiredViewAsType(view, R.id.poster_list, "field 'mPosterList'", RecyclerView.class);
        t.guidelineLeft = Utils.findRequiredViewAsType(view, R.id.guideline_left, "field 'guidelineLeft'", Guideline.class);
        t.guidelineRight = Utils.findRequiredViewAsType(view, R.id.guideline_right, "field 'guidelineRight'", Guideline.class);
        t.guidelineTop = Utils.findRequiredViewAsType(view, R.id.guideline_top, "field 'guidelineTop'", Guideline.class);
        t.guidelineBottom = Utils.findRequiredViewAsType(view, R.id.guideline_bottom, "field 'guidelineBottom'", Guideline.class);
        t.previewContainer = Utils.findRequiredViewAsType(view, R.id.preview_container, "field 'previewContainer'", ImageView.class);
        t.mRestaurantSignage = Utils.findRequiredViewAsType(view, R.id.restaurant_signage, "field 'mRestaurantSignage'", ImageView.class);
        t.bannerTitle = Utils.findRequiredViewAsType(view, R.id.banner_title, "field 'bannerTitle'", ImageView.class);
        t.statusBar = Utils.findRequiredViewAsType(view, R.id.status_bar, "field 'statusBar'", ImageView.class);
        t.searchBar = Utils.findRequiredViewAsType(view, R.id.search_bar, "field 'searchBar'", ImageView.class);
        t.restaurantNameGroup = Utils.findRequiredViewAsType(view, R.id.restaurant_name_group, "field 'restaurantNameGroup'", ImageView.class);
        t.mRestaurantName = Utils.findRequiredViewAsType(view, R.id.restaurant_name, "field 'mRestaurantName'", TextView.class);
        t.posterLogisiticTime = Utils.findRequiredViewAsType(view, R.id.poster_logisitic_time, "field 'posterLogisiticTime'", ImageView.class);
        t.mRestaurantLogo = Utils.findRequiredViewAsType(view, R.id.restaurant_logo, "field 'mRestaurantLogo'", ImageView.class);
        t.blank = Utils.findRequiredViewAsType(view, R.id.blank, "field 'blank'", FrameLayout.class);
        t.mFoodsCategoriesList = Utils.findRequiredViewAsType(view, R.id.foods_categories_list, "field 'mFoodsCategoriesList'", RecyclerView.class);
        t.mFoodsList = Utils.findRequiredViewAsType(view, R.id.foods_list, "field 'mFoodsList'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9927d8209a47d4f047fd9b154ea8a9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9927d8209a47d4f047fd9b154ea8a9b");
            return;
        }
        // The target is read once into a local. A null target means unbind already ran, and that
        // is reported as an error rather than silently ignored.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Releasing each view reference keeps those views from staying reachable through the
        // activity's fields after the bindings are cleared.
        t.mActionBar = null;
        t.mPosterList = null;
        t.guidelineLeft = null;
        t.guidelineRight = null;
        t.guidelineTop = null;
        t.guidelineBottom = null;
        t.previewContainer = null;
        t.mRestaurantSignage = null;
        t.bannerTitle = null;
        t.statusBar = null;
        t.searchBar = null;
        t.restaurantNameGroup = null;
        t.mRestaurantName = null;
        t.posterLogisiticTime = null;
        t.mRestaurantLogo = null;
        t.blank = null;
        t.mFoodsCategoriesList = null;
        t.mFoodsList = null;
        // Cleared last, so a second call to unbind hits the exception above.
        this.target = null;
    }
}
