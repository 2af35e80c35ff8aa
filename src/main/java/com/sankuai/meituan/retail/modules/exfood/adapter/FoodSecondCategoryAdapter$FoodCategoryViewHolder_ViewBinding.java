/*
 * Binds and clears the text view of one category view holder in the ButterKnife binding pattern.
 * The constructor looks up the text view in the inflated row by id and stores it on the holder,
 * keeping the holder as target. unbind releases that reference and the holder's field. A binding
 * can be unbound only once, since the target is nulled on the first call. Both methods first ask
 * PatchProxy whether a patch handles the call.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holder being bound; it is non-null from construction until unbind, and null afterwards marks
     * the binding as cleared.
     */
    private FoodSecondCategoryAdapter.FoodCategoryViewHolder target;

    @UiThread
    public FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding(FoodSecondCategoryAdapter.FoodCategoryViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "c72ca726f99a0ade52a191e100ef654b", 6917529027641081856L, new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "c72ca726f99a0ade52a191e100ef654b", new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, View.class}, Void.TYPE);
        } else {
            this.target = target;
            // ButterKnife's findRequiredViewAsType throws if the row has no view with this id or
            // the view is not a TextView, so a layout mismatch fails when the holder is created,
            // not when it is bound.
            target.txtWmProductTagVoName = Utils.findRequiredViewAsType(source, R.id.txt_food_category_name, "field 'txtWmProductTagVoName'", TextView.class);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f14e1bffcb250c3ae4933f10a8af87ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f14e1bffcb250c3ae4933f10a8af87ca", new Class[0], Void.TYPE);
        } else {
            FoodSecondCategoryAdapter.FoodCategoryViewHolder target = this.target;
            // A second unbind finds target already null and throws instead of silently succeeding.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The target is cleared before the holder field, so this binding keeps no
                // reference to the holder afterwards.
                this.target = null;
                target.txtWmProductTagVoName = null;
            }
        }
    }
}
