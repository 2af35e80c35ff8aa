/*
 * Binds the five view fields of a category edit row to views found by id in its inflated layout,
 * and clears them again on unbind. The constructor records the holder as target and then looks up
 * each required view with its expected class. unbind clears target before the fields, so one
 * binding can be released only once.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryListEditAdapter$FoodCategoryEditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    public FoodCategoryListEditAdapter.FoodCategoryEditViewHolder target;

    @UiThread
    public FoodCategoryListEditAdapter$FoodCategoryEditViewHolder_ViewBinding(FoodCategoryListEditAdapter.FoodCategoryEditViewHolder foodCategoryEditViewHolder, View view) {
        Object[] objArr = {foodCategoryEditViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is installed for this constructor, the patched body runs instead and
        // no views are looked up.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ba8a87d0211a635e37e266aa5dcfb6b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ba8a87d0211a635e37e266aa5dcfb6b");
            return;
        }
        this.target = foodCategoryEditViewHolder;
        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class. The quoted text names the field in that error.
        foodCategoryEditViewHolder.imgFoodCategoryDelete = Utils.findRequiredViewAsType(view, R.id.img_food_category_delete, "field 'imgFoodCategoryDelete'", ImageView.class);
        foodCategoryEditViewHolder.tvFoodCategoryEditName = Utils.findRequiredViewAsType(view, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
        foodCategoryEditViewHolder.imgCategoryDrag = Utils.findRequiredViewAsType(view, R.id.img_food_category_edit_drag, "field 'imgCategoryDrag'", ImageView.class);
        foodCategoryEditViewHolder.imgCategorySettop = Utils.findRequiredViewAsType(view, R.id.img_food_category_edit_settop, "field 'imgCategorySettop'", ImageView.class);
        foodCategoryEditViewHolder.tvSpucount = Utils.findRequiredViewAsType(view, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FoodCategoryListEditAdapter.FoodCategoryEditViewHolder foodCategoryEditViewHolder = this.target;
        if (foodCategoryEditViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared first, any later unbind call reaches the exception above instead of
        // nulling fields twice.
        this.target = null;
        foodCategoryEditViewHolder.imgFoodCategoryDelete = null;
        foodCategoryEditViewHolder.tvFoodCategoryEditName = null;
        foodCategoryEditViewHolder.imgCategoryDrag = null;
        foodCategoryEditViewHolder.imgCategorySettop = null;
        foodCategoryEditViewHolder.tvSpucount = null;
    }
}
