/*
 * Fills FoodViewHolder's five views for one food row (discount dot, name, count, line total and
 * divider) from an inflated row, and nulls them on unbind. Lookups happen once in the constructor.
 * After unbind, target is null, so a repeated unbind throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.commonadapter;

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

public class AdapterFoodsNew$FoodViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AdapterFoodsNew.FoodViewHolder target;

    @UiThread
    public AdapterFoodsNew$FoodViewHolder_ViewBinding(AdapterFoodsNew.FoodViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered redirect takes over the whole constructor through accessDispatch, leaving
        // target and the holder's fields unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd6e82c95b9696c143a5d76a125f894f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd6e82c95b9696c143a5d76a125f894f");
        } else {
            this.target = target;
            // dot is found as an ImageView and the other three lookups as TextViews. A missing id
            // or a view of another type makes the lookup throw, with the field named in the
            // message.
            target.dot = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_dot, "field 'dot'", ImageView.class);
            target.name = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_name, "field 'name'", TextView.class);
            target.foodCount = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_count, "field 'foodCount'", TextView.class);
            target.priceTotal = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_price_total, "field 'priceTotal'", TextView.class);
            // The divider only needs to be a plain View, since the adapter just toggles its
            // visibility.
            target.foodDivider = Utils.findRequiredView(source, R.id.food_divider, "field 'foodDivider'");
        }
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AdapterFoodsNew.FoodViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means the null check above rejects any second unbind.
        this.target = null;
        target.dot = null;
        target.name = null;
        target.foodCount = null;
        target.priceTotal = null;
        target.foodDivider = null;
    }
}
