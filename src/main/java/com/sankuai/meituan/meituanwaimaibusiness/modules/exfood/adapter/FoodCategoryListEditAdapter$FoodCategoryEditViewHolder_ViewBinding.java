/*
 * Binds the five view fields of a category edit row holder to child views of its row, and clears
 * them again. The constructor looks up each view by resource id inside source and casts it to the
 * field's type. unbind nulls every field and drops the holder reference, so each binding can be
 * cleared only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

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
    /**
     * When set and accepted by PatchProxy.isSupport, each method hands its arguments to
     * PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private FoodCategoryListEditAdapter.FoodCategoryEditViewHolder target;

    @UiThread
    public FoodCategoryListEditAdapter$FoodCategoryEditViewHolder_ViewBinding(FoodCategoryListEditAdapter.FoodCategoryEditViewHolder target, View source) {
        // If a patch redirect takes this constructor, none of the holder's fields are bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "a9d5bf415fdfbc42676ab9f5d63febd5", 6917529027641081856L, new Class[]{FoodCategoryListEditAdapter.FoodCategoryEditViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "a9d5bf415fdfbc42676ab9f5d63febd5", new Class[]{FoodCategoryListEditAdapter.FoodCategoryEditViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class; the quoted text names the field in that failure.
        target.imgFoodCategoryDelete = Utils.findRequiredViewAsType(source, R.id.img_food_category_delete, "field 'imgFoodCategoryDelete'", ImageView.class);
        target.tvFoodCategoryEditName = Utils.findRequiredViewAsType(source, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class);
        target.imgCategoryDrag = Utils.findRequiredViewAsType(source, R.id.img_food_category_edit_drag, "field 'imgCategoryDrag'", ImageView.class);
        target.imgCategorySettop = Utils.findRequiredViewAsType(source, R.id.img_food_category_edit_settop, "field 'imgCategorySettop'", ImageView.class);
        target.tvSpucount = Utils.findRequiredViewAsType(source, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3b9f441b1ee8dab20e70457956d0be37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3b9f441b1ee8dab20e70457956d0be37", new Class[0], Void.TYPE);
            return;
        }
        FoodCategoryListEditAdapter.FoodCategoryEditViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than silently clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped before its fields are nulled, so the binding no longer
        // keeps the holder alive.
        this.target = null;
        target.imgFoodCategoryDelete = null;
        target.tvFoodCategoryEditName = null;
        target.imgCategoryDrag = null;
        target.imgCategorySettop = null;
        target.tvSpucount = null;
    }
}
