/*
 * Binds and releases the three views of a FoodCategoryEditViewHolder row. The constructor finds a
 * LinearLayout and two TextViews under the given root view by resource id and writes them straight
 * into the holder's public fields. It keeps the holder so that unbind can later null those same
 * fields. Utils.findRequiredViewAsType is used, so a missing or wrongly typed view fails at bind
 * time with the quoted field name in its message. unbind works once per binding, and a second call
 * throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ExFoodCategoryFirstDialogAdapter$FoodCategoryEditViewHolder_ViewBinding
        implements Unbinder {
    /**
     * Stays null here and is passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect patchRedirect = null;
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as already
     * released.
     */
    private ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder holder;

    @UiThread
    public ExFoodCategoryFirstDialogAdapter$FoodCategoryEditViewHolder_ViewBinding(ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder paramFoodCategoryEditViewHolder, View paramView) {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch
        // instead, no view lookups run and holder stays null.
        if (PatchProxy.isSupport(new Object[]{paramFoodCategoryEditViewHolder, paramView}, this, patchRedirect, false, "d6b1e2c31d87167916a80431f1ee8c36", 6917529027641081856L, new Class[]{ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramFoodCategoryEditViewHolder, paramView}, this, patchRedirect, false, "d6b1e2c31d87167916a80431f1ee8c36", new Class[]{ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder.class, View.class}, Void.TYPE);
        } else {
            this.holder = paramFoodCategoryEditViewHolder;
            paramFoodCategoryEditViewHolder.itemView = (Utils.findRequiredViewAsType(paramView, R.id.ll_itemview, "field 'itemView'", LinearLayout.class));
            paramFoodCategoryEditViewHolder.tvFoodCategoryEditName = (Utils.findRequiredViewAsType(paramView, R.id.tv_food_category_edit_name, "field 'tvFoodCategoryEditName'", TextView.class));
            paramFoodCategoryEditViewHolder.tvSpucount = (Utils.findRequiredViewAsType(paramView, R.id.tv_product_spu_count, "field 'tvSpucount'", TextView.class));
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0661893b2f5757389ca39666f4e457b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0661893b2f5757389ca39666f4e457b7", new Class[0], Void.TYPE);
        } else {
            // Copied to a local so the field can be cleared before the holder's view fields are
            // nulled through it.
            ExFoodCategoryFirstDialogAdapter.FoodCategoryEditViewHolder localFoodCategoryEditViewHolder = this.holder;
            // A null holder means unbind already ran or the constructor skipped binding, so a
            // repeat call throws instead of passing silently.
            if (localFoodCategoryEditViewHolder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.holder = null;
            localFoodCategoryEditViewHolder.itemView = null;
            localFoodCategoryEditViewHolder.tvFoodCategoryEditName = null;
            localFoodCategoryEditViewHolder.tvSpucount = null;
        }
    }
}
