/*
 * Binds the nine annotated views of a RetailFoodVB2.VH from its row view, then clears them again
 * as Butter Knife's Unbinder. The constructor stores the holder as target and looks up each view
 * by id. unbind drops the target and those views, and a binding can be cleared only once.
 * specificationView and cycleDescView are not handled here, because VH finds them itself.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.roodesign.widgets.view.RooFlowLayout;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.widgets.label.BRooLabel;

public class RetailFoodVB2$VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled. It is null after unbind, or when the constructor was
     * redirected.
     */
    public RetailFoodVB2.VH target;

    @UiThread
    public RetailFoodVB2$VH_ViewBinding(RetailFoodVB2.VH vh, View view) {
        // When PatchProxy reports a redirect for this constructor, the call is handed to
        // accessDispatch and no view is bound, so target stays null.
        if (PatchProxy.isSupport(new Object[]{vh, view}, this, changeQuickRedirect, false, "03c6d8c2ba11ac96917fa3c138dba866", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{vh, view}, this, changeQuickRedirect, false, "03c6d8c2ba11ac96917fa3c138dba866");
            return;
        }
        this.target = vh;
        // Each lookup throws if the id is absent or the view has another type. The quoted string
        // names the field in that error.
        vh.cartName = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_food_card, "field 'cartName'", TextView.class);
        vh.discountLabel = Utils.findRequiredViewAsType(view, R.id.food_discount_label, "field 'discountLabel'", BRooLabel.class);
        vh.name = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_food_name, "field 'name'", TextView.class);
        vh.foodCount = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_food_count, "field 'foodCount'", TextView.class);
        vh.priceTotal = Utils.findRequiredViewAsType(view, R.id.txt_order_common_adapter_food_price_total, "field 'priceTotal'", TextView.class);
        vh.waimaTipsTV = Utils.findRequiredViewAsType(view, R.id.tv_waima_tips, "field 'waimaTipsTV'", TextView.class);
        vh.lackButton = Utils.findRequiredViewAsType(view, R.id.tv_lack_stock, "field 'lackButton'", TextView.class);
        vh.lackBlock = Utils.findRequiredViewAsType(view, R.id.tv_lack_stock_block, "field 'lackBlock'", TextView.class);
        vh.sevenDayTag = Utils.findRequiredViewAsType(view, R.id.seven_day_tag, "field 'sevenDayTag'", RooFlowLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailFoodVB2.VH vh = this.target;
        // A second unbind, or an unbind after a redirected constructor, finds target null and
        // throws.
        if (vh == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail, even if a field reset below were
        // skipped.
        this.target = null;
        vh.cartName = null;
        vh.discountLabel = null;
        vh.name = null;
        vh.foodCount = null;
        vh.priceTotal = null;
        vh.waimaTipsTV = null;
        vh.lackButton = null;
        vh.lackBlock = null;
        vh.sevenDayTag = null;
    }
}
