/*
 * Connects ExFoodActivity's view fields to the views with matching ids under a root view, and
 * releases them again in unbind. The constructor fills the fields and keeps the activity, and
 * unbind nulls every one of them. The kept activity reference serves as the only state: a null
 * value marks the bindings as already cleared, so unbind works once per binding object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.wme.wmproduct.exfood.view.ExFoodBottomView;
import com.sankuai.wme.wmproduct.exfood.view.ExFoodTopBannerView;
import com.sankuai.wme.wmproduct.exfood.view.FoodToptipView;
import com.sankuai.wme.label.form.FoodLabelProgressView;
import com.sankuai.wme.wmproduct.food.view.FoodEmptyCategoryView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.emptyview.NewEmptyWithPictureView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class ExFoodActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind checks it to reject a second call.
     */
    private ExFoodActivity activity;

    @UiThread
    private ExFoodActivity_ViewBinding(ExFoodActivity exFoodActivity) {
        this(exFoodActivity, exFoodActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{exFoodActivity}, this, changeQuickRedirect, false, "859e7328a7d2843fbd48d50c3aee1f97", 6917529027641081856L, new Class[]{ExFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exFoodActivity}, this, changeQuickRedirect, false, "859e7328a7d2843fbd48d50c3aee1f97", new Class[]{ExFoodActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ExFoodActivity_ViewBinding(ExFoodActivity exFoodActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{exFoodActivity, view}, this, changeQuickRedirect, false, "9e76630cd888a375bd4a4f061bdf9ca4", 6917529027641081856L, new Class[]{ExFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exFoodActivity, view}, this, changeQuickRedirect, false, "9e76630cd888a375bd4a4f061bdf9ca4", new Class[]{ExFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = exFoodActivity;
        exFoodActivity.exFoodTopBannerView = Utils.findRequiredViewAsType(view, R.id.food_banner_tab, "field 'exFoodTopBannerView'", ExFoodTopBannerView.class);
        exFoodActivity.mDnaProgressView = Utils.findRequiredViewAsType(view, R.id.progress_dna, "field 'mDnaProgressView'", FoodLabelProgressView.class);
        // This lookup has no type argument, so the target field only needs to be a View. The same
        // holds for dividerBottom.
        exFoodActivity.mDnaDivideView = Utils.findRequiredView(view, R.id.divide_dna, "field 'mDnaDivideView'");
        exFoodActivity.listFoodcategory = Utils.findRequiredViewAsType(view, R.id.list_foodcategory, "field 'listFoodcategory'", RecyclerView.class);
        exFoodActivity.mRefreshFood = Utils.findRequiredViewAsType(view, R.id.refresh_food, "field 'mRefreshFood'", PullToRefreshView.class);
        exFoodActivity.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", EmptyRecyclerView.class);
        exFoodActivity.foodEmpty = Utils.findRequiredViewAsType(view, R.id.food_empty, "field 'foodEmpty'", EmptyView.class);
        exFoodActivity.foodEmptyWithPicture = Utils.findRequiredViewAsType(view, R.id.food_empty_with_picture, "field 'foodEmptyWithPicture'", NewEmptyWithPictureView.class);
        exFoodActivity.foodEmptyCategoryNone = Utils.findRequiredViewAsType(view, R.id.food_empty_category_none, "field 'foodEmptyCategoryNone'", FoodEmptyCategoryView.class);
        exFoodActivity.mFoodToptipView = Utils.findRequiredViewAsType(view, R.id.foodToptipView, "field 'mFoodToptipView'", FoodToptipView.class);
        exFoodActivity.exFoodBootomView = Utils.findRequiredViewAsType(view, R.id.rl_bottom_actionbtn, "field 'exFoodBootomView'", ExFoodBottomView.class);
        exFoodActivity.txtEditOffineFoodList = Utils.findRequiredViewAsType(view, R.id.txt_edit_offine_foodlist, "field 'txtEditOffineFoodList'", TextView.class);
        exFoodActivity.dividerBottom = Utils.findRequiredView(view, R.id.divider_bottom, "field 'dividerBottom'");
        exFoodActivity.mTvFoodCategoryName = Utils.findRequiredViewAsType(view, R.id.txt_foodcategory_name, "field 'mTvFoodCategoryName'", TextView.class);
        exFoodActivity.rlFood = Utils.findRequiredViewAsType(view, R.id.rl_food, "field 'rlFood'", ConstraintLayout.class);
        exFoodActivity.mConGroup = Utils.findRequiredViewAsType(view, R.id.cl_group, "field 'mConGroup'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c87b33035ffaecdb9d6448b398c818be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c87b33035ffaecdb9d6448b398c818be", new Class[0], Void.TYPE);
            return;
        }
        ExFoodActivity exFoodActivity = this.activity;
        if (exFoodActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is nulled first, marking the binding as cleared before the fields
        // are released.
        this.activity = null;
        // Every field set in the constructor is nulled here. A field added to one list must be
        // added to the other as well.
        exFoodActivity.exFoodTopBannerView = null;
        exFoodActivity.mDnaProgressView = null;
        exFoodActivity.mDnaDivideView = null;
        exFoodActivity.listFoodcategory = null;
        exFoodActivity.mRefreshFood = null;
        exFoodActivity.listFood = null;
        exFoodActivity.foodEmpty = null;
        exFoodActivity.foodEmptyWithPicture = null;
        exFoodActivity.foodEmptyCategoryNone = null;
        exFoodActivity.mFoodToptipView = null;
        exFoodActivity.exFoodBootomView = null;
        exFoodActivity.txtEditOffineFoodList = null;
        exFoodActivity.dividerBottom = null;
        exFoodActivity.mTvFoodCategoryName = null;
        exFoodActivity.rlFood = null;
        exFoodActivity.mConGroup = null;
    }
}
