/*
 * Connects ExFoodActivity to its layout in the ButterKnife style. The constructor looks up each
 * required view under a root view and stores it in the matching activity field. It also attaches
 * debounced click listeners to the category text and icon, so that both call
 * onClickConcreteCategory. unbind reverses this by nulling every bound field, detaching both
 * listeners and dropping the activity reference. The binding must be created before the activity
 * touches these fields, and unbind may run only once, because a second call finds no activity and
 * throws.
 */
package com.sankuai.meituan.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.widget.notify.RetailNotifyView;
import com.sankuai.meituan.retail.modules.exfood.view.FoodTopTipErrorView;
import com.sankuai.meituan.retail.modules.exfood.view.FoodToptipView;
import com.sankuai.meituan.retail.widget.EmptyCategoryView;
import com.sankuai.meituan.retail.widget.ExFoodBottomView;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class ExFoodActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind uses it both as the target to clear and as the marker that
     * clearing has not happened yet.
     */
    private ExFoodActivity activity;
    /**
     * This field and tvCategoryView hold the raw clickable views only so that unbind can remove
     * the listeners set on them.
     */
    private View ivCategoryView;
    private View tvCategoryView;

    /**
     * Binds against the activity's window decor view, so the layout must already be set on the
     * activity. The delegated constructor does all the binding before the PatchProxy check below,
     * so that check runs only after the fields are filled.
     */
    @UiThread
    private ExFoodActivity_ViewBinding(ExFoodActivity exFoodActivity) {
        this(exFoodActivity, exFoodActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{exFoodActivity}, this, changeQuickRedirect, false, "018475103155ffecfba269abcd3c1a67", 6917529027641081856L, new Class[]{ExFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exFoodActivity}, this, changeQuickRedirect, false, "018475103155ffecfba269abcd3c1a67", new Class[]{ExFoodActivity.class}, Void.TYPE);
        }
    }

    /**
     * Every lookup below searches under view and throws if the id is missing, with the quoted
     * description naming the field in the error, so a layout lacking any of these ids stops
     * binding at that lookup.
     */
    @UiThread
    public ExFoodActivity_ViewBinding(final ExFoodActivity exFoodActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{exFoodActivity, view}, this, changeQuickRedirect, false, "d1e6ec0c3d58efdc9408acf58e388a3d", 6917529027641081856L, new Class[]{ExFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exFoodActivity, view}, this, changeQuickRedirect, false, "d1e6ec0c3d58efdc9408acf58e388a3d", new Class[]{ExFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.activity = exFoodActivity;
        exFoodActivity.mFoodTopErrorView = Utils.findRequiredViewAsType(view, R.id.food_top_error_view, "field 'mFoodTopErrorView'", FoodTopTipErrorView.class);
        exFoodActivity.listFoodcategory = Utils.findRequiredViewAsType(view, R.id.list_foodcategory, "field 'listFoodcategory'", RecyclerView.class);
        exFoodActivity.mRefreshFood = Utils.findRequiredViewAsType(view, R.id.refresh_food, "field 'mRefreshFood'", PullToRefreshView.class);
        // Looked up once as a plain View so the same object can be cast for the field, kept for
        // unbind and given the listener; the description names both the field and the method
        // because both depend on this id.
        View findRequiredView = Utils.findRequiredView(view, R.id.tvCategory, "field 'tvCategory' and method 'onClickConcreteCategory'");
        exFoodActivity.tvCategory = Utils.castView(findRequiredView, R.id.tvCategory, "field 'tvCategory'", TextView.class);
        this.tvCategoryView = findRequiredView;
        // The debouncing base drops further clicks until the main thread has passed its reset, so
        // a fast double tap calls onClickConcreteCategory only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b3676ec1e41d1e7789af1509832ac63a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b3676ec1e41d1e7789af1509832ac63a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Calls through the captured constructor argument, not this.activity, so the call
                // does not depend on the binding's field; unbind removes this listener instead.
                exFoodActivity.onClickConcreteCategory();
            }
        });
        // The icon repeats the text's wiring, so tapping either one triggers the same category
        // action.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ivCategory, "field 'ivCategory' and method 'onClickConcreteCategory'");
        exFoodActivity.ivCategory = Utils.castView(findRequiredView2, R.id.ivCategory, "field 'ivCategory'", ImageView.class);
        this.ivCategoryView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "968ceef9de6731e1a80f9bb9925a5e6d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "968ceef9de6731e1a80f9bb9925a5e6d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                exFoodActivity.onClickConcreteCategory();
            }
        });
        exFoodActivity.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", EmptyRecyclerView.class);
        exFoodActivity.foodEmpty = Utils.findRequiredViewAsType(view, R.id.food_empty, "field 'foodEmpty'", EmptyView.class);
        exFoodActivity.llFoodData = Utils.findRequiredViewAsType(view, R.id.ll_food_data, "field 'llFoodData'", LinearLayout.class);
        exFoodActivity.foodEmptyCategoryNone = Utils.findRequiredViewAsType(view, R.id.food_empty_category_none, "field 'foodEmptyCategoryNone'", EmptyCategoryView.class);
        exFoodActivity.mFoodToptipView = Utils.findRequiredViewAsType(view, R.id.foodToptipView, "field 'mFoodToptipView'", FoodToptipView.class);
        exFoodActivity.exFoodBootomView = Utils.findRequiredViewAsType(view, R.id.rl_bottom_actionbtn, "field 'exFoodBootomView'", ExFoodBottomView.class);
        exFoodActivity.txtEditOffineFoodList = Utils.findRequiredViewAsType(view, R.id.txt_edit_offine_foodlist, "field 'txtEditOffineFoodList'", TextView.class);
        // Bound without a type, so these two fields receive the view as a plain View.
        exFoodActivity.dividerBottom = Utils.findRequiredView(view, R.id.divider_bottom, "field 'dividerBottom'");
        exFoodActivity.mHeaderView = Utils.findRequiredView(view, R.id.item_food_header, "field 'mHeaderView'");
        exFoodActivity.mTvFoodCategoryName = Utils.findRequiredViewAsType(view, R.id.txt_foodcategory_name, "field 'mTvFoodCategoryName'", TextView.class);
        exFoodActivity.mTvFoodIncomplete = Utils.findRequiredViewAsType(view, R.id.tv_food_incomplete, "field 'mTvFoodIncomplete'", TextView.class);
        exFoodActivity.mNotifyView = Utils.findRequiredViewAsType(view, R.id.rnv_notify, "field 'mNotifyView'", RetailNotifyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f09f679d0a356391a09d74e5f1aefb0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f09f679d0a356391a09d74e5f1aefb0", new Class[0], Void.TYPE);
            return;
        }
        // The field is read into a local and set to null before clearing, so a repeat call finds
        // null and reaches the exception below.
        ExFoodActivity exFoodActivity = this.activity;
        if (exFoodActivity != null) {
            this.activity = null;
            exFoodActivity.mFoodTopErrorView = null;
            exFoodActivity.listFoodcategory = null;
            exFoodActivity.mRefreshFood = null;
            exFoodActivity.tvCategory = null;
            exFoodActivity.ivCategory = null;
            exFoodActivity.listFood = null;
            exFoodActivity.foodEmpty = null;
            exFoodActivity.llFoodData = null;
            exFoodActivity.foodEmptyCategoryNone = null;
            exFoodActivity.mFoodToptipView = null;
            exFoodActivity.exFoodBootomView = null;
            exFoodActivity.txtEditOffineFoodList = null;
            exFoodActivity.dividerBottom = null;
            exFoodActivity.mHeaderView = null;
            exFoodActivity.mTvFoodCategoryName = null;
            exFoodActivity.mTvFoodIncomplete = null;
            exFoodActivity.mNotifyView = null;
            // Removing the listeners drops the anonymous classes that hold the activity, and then
            // the view references themselves are released.
            this.tvCategoryView.setOnClickListener(null);
            this.tvCategoryView = null;
            this.ivCategoryView.setOnClickListener(null);
            this.ivCategoryView = null;
            return;
        }
        // Reached when unbind runs on a binding that has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
