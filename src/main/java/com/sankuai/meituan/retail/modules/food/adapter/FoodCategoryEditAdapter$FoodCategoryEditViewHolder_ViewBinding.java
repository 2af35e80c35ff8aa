/*
 * Binds and releases the five views of a category-edit row holder. The constructor looks each view
 * up by id in the row's root view and stores it in the holder's fields, and unbind clears the same
 * fields. The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryEditAdapter$FoodCategoryEditViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook checked when the constructor is entered; when PatchProxy reports a patch, the
     * call goes to accessDispatch and the constructor's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It becomes null after unbind, which is how a second unbind is detected.
     */
    public FoodCategoryEditAdapter.FoodCategoryEditViewHolder target;

    @UiThread
    public FoodCategoryEditAdapter$FoodCategoryEditViewHolder_ViewBinding(FoodCategoryEditAdapter.FoodCategoryEditViewHolder foodCategoryEditViewHolder, View view) {
        Object[] objArr = {foodCategoryEditViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27d4a62300e7f088377f063e2196c83c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27d4a62300e7f088377f063e2196c83c");
            return;
        }
        this.target = foodCategoryEditViewHolder;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
        // TextView, so a layout lacking any of these ids fails here rather than at first use.
        foodCategoryEditViewHolder.tvFoodCategoryEditName = Utils.findRequiredViewAsType(view, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
        foodCategoryEditViewHolder.btnFoodCategoryEditNew = Utils.findRequiredViewAsType(view, R.id.btn_food_category_edit_new, "field 'btnFoodCategoryEditNew'", TextView.class);
        foodCategoryEditViewHolder.btnFoodCategoryEdit = Utils.findRequiredViewAsType(view, R.id.btn_food_category_edit, "field 'btnFoodCategoryEdit'", TextView.class);
        foodCategoryEditViewHolder.tvSpucount = Utils.findRequiredViewAsType(view, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
        // ivMarkTop is looked up as a plain View, so no type check is made for it.
        foodCategoryEditViewHolder.ivMarkTop = Utils.findRequiredView(view, R.id.ivMarkTop, "field 'ivMarkTop'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FoodCategoryEditAdapter.FoodCategoryEditViewHolder foodCategoryEditViewHolder = this.target;
        if (foodCategoryEditViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;
        foodCategoryEditViewHolder.tvFoodCategoryEditName = null;
        foodCategoryEditViewHolder.btnFoodCategoryEditNew = null;
        foodCategoryEditViewHolder.btnFoodCategoryEdit = null;
        foodCategoryEditViewHolder.tvSpucount = null;
        foodCategoryEditViewHolder.ivMarkTop = null;
    }
}
