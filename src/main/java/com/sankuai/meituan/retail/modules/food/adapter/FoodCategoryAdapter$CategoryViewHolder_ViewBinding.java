/*
 * Wires the three view fields of a CategoryViewHolder to views found by id in the row view, and
 * clears them again on unbind. The constructor keeps the holder so that unbind can null its
 * fields. Unbind works once per binding: a second call finds the reference already cleared and
 * throws.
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
import com.sankuai.meituan.retail.R;

import pnf.this_.object.does.not.Exist;

public class FoodCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect redirect;
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private FoodCategoryAdapter.CategoryViewHolder holder;

    @UiThread
    public FoodCategoryAdapter$CategoryViewHolder_ViewBinding(FoodCategoryAdapter.CategoryViewHolder target, View source) {
        // A patch here skips the lookups and leaves holder null, so a later unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, redirect, false, "5f95d53bdf0c192d30db7943664e44e9", 6917529027641081856L, new Class[]{FoodCategoryAdapter.CategoryViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, redirect, false, "5f95d53bdf0c192d30db7943664e44e9", new Class[]{FoodCategoryAdapter.CategoryViewHolder.class, View.class}, Void.TYPE);
            return;
        }

        this.holder = target;
        // If the id is missing from source, the lookup fails with an exception that names the
        // field given in the description string.
        target.txtWmProductTagVoName = Utils.findRequiredViewAsType(source, R.id.txt_food_category_name, "field 'txtWmProductTagVoName'", TextView.class);
        target.viewSelectFlag = Utils.findRequiredView(source, R.id.view_select_flag, "field 'viewSelectFlag'");
        target.myRlItemView = Utils.findRequiredView(source, R.id.itemView, "field 'myRlItemView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "0d27a10d96362d62f647c4825bc2145e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "0d27a10d96362d62f647c4825bc2145e", new Class[0], Void.TYPE);
            return;
        }

        FoodCategoryAdapter.CategoryViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so a repeated unbind hits the check above
        // rather than passing silently.
        this.holder = null;

        holder.txtWmProductTagVoName = null;
        holder.viewSelectFlag = null;
        holder.myRlItemView = null;

    }
}
