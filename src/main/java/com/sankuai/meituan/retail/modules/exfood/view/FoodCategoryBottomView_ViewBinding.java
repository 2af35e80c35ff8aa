/*
 * ButterKnife binding for FoodCategoryBottomView. The constructor finds each bound view in the
 * source tree, stores it in the target's fields, and routes clicks on the sort and new buttons to
 * editFoodCategory and newFoodCategory through debouncing listeners. It keeps those two views so
 * that unbind can detach their listeners and null every field. unbind also clears its own target,
 * so a second call throws IllegalStateException.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryBottomView_ViewBinding implements Unbinder {
    public FoodCategoryBottomView target;

    public View viewEditFoodCategory;
    public View viewNewFoodCategory;

    @UiThread
    private FoodCategoryBottomView_ViewBinding(FoodCategoryBottomView target) {
        this(target, target);
    }

    @UiThread
    public FoodCategoryBottomView_ViewBinding(final FoodCategoryBottomView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout. The message names both the field and the
        // click method that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_food_category_sort, "field 'tvFoodCategorySort' and method 'editFoodCategory'");
        target.tvFoodCategorySort = Utils.castView(view, R.id.tv_food_category_sort, "field 'tvFoodCategorySort'", TextView.class);
        viewEditFoodCategory = view;
        // Debouncing drops rapid repeat clicks, so the edit screen is not opened twice by one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.editFoodCategory();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_food_category_new, "field 'tvFoodCategoryNew' and method 'newFoodCategory'");
        target.tvFoodCategoryNew = Utils.castView(view, R.id.tv_food_category_new, "field 'tvFoodCategoryNew'", TextView.class);
        viewNewFoodCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.newFoodCategory();
            }
        });
        // This container is bound without a click listener, so unbind only nulls the field.
        target.llBtnBottomEditFoodcategory = Utils.findRequiredViewAsType(source, R.id.ll_btn_bottom_edit_foodcategory, "field 'llBtnBottomEditFoodcategory'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FoodCategoryBottomView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first lets a repeated unbind be detected by the null check above.
        this.target = null;

        target.tvFoodCategorySort = null;
        target.tvFoodCategoryNew = null;
        target.llBtnBottomEditFoodcategory = null;

        // Detaching the listeners releases their references to the target, whose fields have just
        // been nulled.
        viewEditFoodCategory.setOnClickListener(null);
        viewEditFoodCategory = null;
        viewNewFoodCategory.setOnClickListener(null);
        viewNewFoodCategory = null;
    }
}
