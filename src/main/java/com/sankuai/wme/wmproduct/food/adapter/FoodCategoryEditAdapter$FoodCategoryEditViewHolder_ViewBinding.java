/*
 * Wires the four text views of a category row into a FoodCategoryEditViewHolder and later clears
 * them. The constructor finds each view by id in the inflated row and stores it in the holder's
 * field. unbind nulls those fields and drops the holder, and a second unbind throws. The holder's
 * constructor starts this through ButterKnife.bind.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodCategoryEditAdapter$FoodCategoryEditViewHolder_ViewBinding<T extends FoodCategoryEditAdapter.FoodCategoryEditViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public FoodCategoryEditAdapter$FoodCategoryEditViewHolder_ViewBinding(T target, View source) {
        // If a patch claims the constructor, target stays null, so a later unbind throws the
        // "already cleared" error.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "72baebae5206ea3972ccf43e1de1c2d6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "72baebae5206ea3972ccf43e1de1c2d6");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view is not a TextView. Any layout given to this holder must therefore contain all
        // four ids.
        target.tvFoodCategoryEditName = Utils.findRequiredViewAsType(source, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
        target.btnFoodCategoryEditNew = Utils.findRequiredViewAsType(source, R.id.btn_food_category_edit_new, "field 'btnFoodCategoryEditNew'", TextView.class);
        target.btnFoodCategoryEdit = Utils.findRequiredViewAsType(source, R.id.btn_food_category_edit, "field 'btnFoodCategoryEdit'", TextView.class);
        target.tvSpucount = Utils.findRequiredViewAsType(source, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9409376c8303a44d7e009aaa3006f9eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9409376c8303a44d7e009aaa3006f9eb");
            return;
        }
        T target = this.target;
        // A second unbind call is rejected, not ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvFoodCategoryEditName = null;
        target.btnFoodCategoryEditNew = null;
        target.btnFoodCategoryEdit = null;
        target.tvSpucount = null;

        this.target = null;
    }
}
