/*
 * Connects ExFoodActivity fields to views in its layout and disconnects them again. The
 * constructor looks up each of the 17 views by resource id inside source and writes it into a
 * field of target. Utils.findRequiredViewAsType and findRequiredView throw when a view is missing
 * or of the wrong class, naming the field in the message. unbind sets the same fields and
 * this.target to null, so the views are released and a second unbind throws. Construction must
 * come before unbind, and the activity must declare every field named here with a type that
 * accepts the bound view.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.emptyview.NewEmptyWithPictureView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.label.form.FoodLabelProgressView;
import com.sankuai.wme.wmproduct.exfood.view.ExFoodBottomView;
import com.sankuai.wme.wmproduct.exfood.view.ExFoodTopBannerView;
import com.sankuai.wme.wmproduct.exfood.view.FoodOptimizeNoticeView;
import com.sankuai.wme.wmproduct.exfood.view.FoodToptipView;
import com.sankuai.wme.wmproduct.food.view.FoodEmptyCategoryView;

/**
 * Generic over T, so any subclass of ExFoodActivity with these fields can be bound by this class.
 */
public class ExFoodActivity_ViewBinding<T extends ExFoodActivity> implements Unbinder {
    /**
     * Robust hot-patch hook; when a patch is installed, the constructor and unbind hand off to
     * PatchProxy and skip their bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    static {
        PaladinResolver.register("4f024bec1c10cc16c35abd8ed90e8fd4");
    }

    /**
     * Must run on the UI thread because it reads the view hierarchy; source is the root that holds
     * every id looked up below.
     */
    @UiThread
    public ExFoodActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4be818ec022d04a5531c7fd45c1bb59", 6917529027641081856L)) {
            // If a patch handles construction, no field of target is assigned and this.target
            // stays null, so a later unbind throws.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4be818ec022d04a5531c7fd45c1bb59");
            return;
        }
        this.target = target;
        // The quoted string only labels the field in the exception thrown when the id is absent or
        // the view is not a FoodOptimizeNoticeView.
        target.foodOptimizeNotice = Utils.findRequiredViewAsType(source, R.id.food_optimize_notice, "field 'foodOptimizeNotice'", FoodOptimizeNoticeView.class);
        target.exFoodTopBannerView = Utils.findRequiredViewAsType(source, R.id.food_banner_tab, "field 'exFoodTopBannerView'", ExFoodTopBannerView.class);
        target.mDnaProgressView = Utils.findRequiredViewAsType(source, R.id.progress_dna, "field 'mDnaProgressView'", FoodLabelProgressView.class);
        // findRequiredView returns a plain View with no class check; it is used here and for
        // dividerBottom.
        target.mDnaDivideView = Utils.findRequiredView(source, R.id.divide_dna, "field 'mDnaDivideView'");
        target.listFoodcategory = Utils.findRequiredViewAsType(source, R.id.list_foodcategory, "field 'listFoodcategory'", RecyclerView.class);
        target.mRefreshFood = Utils.findRequiredViewAsType(source, R.id.refresh_food, "field 'mRefreshFood'", PullToRefreshView.class);
        target.listFood = Utils.findRequiredViewAsType(source, R.id.list_food, "field 'listFood'", EmptyRecyclerView.class);
        target.foodEmpty = Utils.findRequiredViewAsType(source, R.id.food_empty, "field 'foodEmpty'", EmptyView.class);
        target.foodEmptyWithPicture = Utils.findRequiredViewAsType(source, R.id.food_empty_with_picture, "field 'foodEmptyWithPicture'", NewEmptyWithPictureView.class);
        target.foodEmptyCategoryNone = Utils.findRequiredViewAsType(source, R.id.food_empty_category_none, "field 'foodEmptyCategoryNone'", FoodEmptyCategoryView.class);
        target.mFoodToptipView = Utils.findRequiredViewAsType(source, R.id.foodToptipView, "field 'mFoodToptipView'", FoodToptipView.class);
        target.exFoodBootomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_actionbtn, "field 'exFoodBootomView'", ExFoodBottomView.class);
        target.txtEditOffineFoodList = Utils.findRequiredViewAsType(source, R.id.txt_edit_offine_foodlist, "field 'txtEditOffineFoodList'", TextView.class);
        target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
        target.mTvFoodCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_foodcategory_name, "field 'mTvFoodCategoryName'", TextView.class);
        target.rlFood = Utils.findRequiredViewAsType(source, R.id.rl_food, "field 'rlFood'", ConstraintLayout.class);
        target.mConGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'mConGroup'", ConstraintLayout.class);
    }

    /**
     * Per CallSuper, an override must call through to this method.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57262395377dab54ee95aeb0529bf37f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57262395377dab54ee95aeb0529bf37f");
            return;
        }
        T target = this.target;
        // Reached on a second call, or on a call after a patched constructor left target unset.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.foodOptimizeNotice = null;
        target.exFoodTopBannerView = null;
        target.mDnaProgressView = null;
        target.mDnaDivideView = null;
        target.listFoodcategory = null;
        target.mRefreshFood = null;
        target.listFood = null;
        target.foodEmpty = null;
        target.foodEmptyWithPicture = null;
        target.foodEmptyCategoryNone = null;
        target.mFoodToptipView = null;
        target.exFoodBootomView = null;
        target.txtEditOffineFoodList = null;
        target.dividerBottom = null;
        target.mTvFoodCategoryName = null;
        target.rlFood = null;
        target.mConGroup = null;
        // Clearing target last marks the binding as released.
        this.target = null;
    }
}
