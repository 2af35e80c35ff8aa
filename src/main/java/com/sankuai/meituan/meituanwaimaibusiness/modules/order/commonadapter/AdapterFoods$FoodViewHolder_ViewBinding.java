/*
 * Binds the five views of a food row to a FoodViewHolder by resource id, then clears them again.
 * The constructor fills the holder's discount marker, name, quantity, total price and divider
 * fields from the inflated row. unbind nulls each of them and drops the holder reference. It is
 * meant for a single call: once target is null, a repeat call throws.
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
import com.sankuai.wme.order.R;

public class AdapterFoods$FoodViewHolder_ViewBinding implements Unbinder {
    /**
     * Static patch hook. When PatchProxy.isSupport finds a replacement for a method,
     * accessDispatch runs it instead and the method returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdapterFoods.FoodViewHolder target;

    @UiThread
    public AdapterFoods$FoodViewHolder_ViewBinding(AdapterFoods.FoodViewHolder target2, View source) {
        if (PatchProxy.isSupport(new Object[]{target2, source}, this, changeQuickRedirect, false, "d406c72b951a1cbcf65c5772002b891f", 6917529027641081856L, new Class[]{AdapterFoods.FoodViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target2, source}, this, changeQuickRedirect, false, "d406c72b951a1cbcf65c5772002b891f", new Class[]{AdapterFoods.FoodViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target2;
        // Each typed lookup throws if its id is missing or the view is not of the requested class,
        // so a layout change surfaces here rather than as a later null.
        target2.dot = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_dot, "field 'dot'", ImageView.class);
        target2.name = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_name, "field 'name'", TextView.class);
        target2.foodCount = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_count, "field 'foodCount'", TextView.class);
        target2.priceTotal = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_food_price_total, "field 'priceTotal'", TextView.class);
        // The divider is bound as a plain View because the holder only changes its visibility.
        target2.foodDivider = Utils.findRequiredView(source, R.id.food_divider, "field 'foodDivider'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "255ca7ba253e1dd93666d0b7e4d3edc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "255ca7ba253e1dd93666d0b7e4d3edc8", new Class[0], Void.TYPE);
            return;
        }
        AdapterFoods.FoodViewHolder target2 = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled here, so the holder keeps no references to
        // the row's views.
        target2.dot = null;
        target2.name = null;
        target2.foodCount = null;
        target2.priceTotal = null;
        target2.foodDivider = null;
    }
}
