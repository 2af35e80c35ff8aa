/*
 * Binds the five views of a food row to a RetailFoodVB.VH and clears them again. The constructor
 * finds each view by id in the row and keeps the holder so that unbind can null exactly those
 * fields. Unbind can run once, and a second call throws.
 */
package com.sankuai.meituan.retail.card.food;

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

public class RetailFoodVB$VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailFoodVB.VH holder;

    @UiThread
    public RetailFoodVB$VH_ViewBinding(RetailFoodVB.VH target, View source) {
        Object[] objects = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch redirect that reports support for this constructor replaces the whole body,
        // leaving the holder unbound.
        if (PatchProxy.isSupport(objects, this, redirect, false, "33485be0c8211a8b1946cc1a8e87d0cb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false, "33485be0c8211a8b1946cc1a8e87d0cb");
            return;
        }
        this.holder = target;
        // Each lookup throws, naming the field, if the id is missing from the row or the view has
        // another type, so the holder never ends up with a null view here.
        target.cartName = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_card, "field 'cartName'", TextView.class);
        target.dot = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_dot, "field 'dot'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_name, "field 'name'", TextView.class);
        target.foodCount = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_count, "field 'foodCount'", TextView.class);
        target.priceTotal = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_price_total, "field 'priceTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailFoodVB.VH holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference before clearing the fields makes a repeated unbind fail at
        // the check above.
        this.holder = null;

        holder.cartName = null;
        holder.dot = null;
        holder.name = null;
        holder.foodCount = null;
        holder.priceTotal = null;
    }
}
