/*
 * Butter Knife-style view binding for RetailReturnFoodItemInfoVB.RGDetailVH. The constructor looks
 * up five TextViews by id in the source view and stores them in the holder's fields; unbind clears
 * them again. Utils.findRequiredViewAsType throws when an id is missing or has the wrong view
 * type, and its message names the field.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailReturnFoodItemInfoVB$RGDetailVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailReturnFoodItemInfoVB.RGDetailVH target;

    @UiThread
    public RetailReturnFoodItemInfoVB$RGDetailVH_ViewBinding(RetailReturnFoodItemInfoVB.RGDetailVH target, View source) {
        // If PatchProxy takes this call, no field is bound and target stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e8d63c482ea27e42964defa5609d2bbb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e8d63c482ea27e42964defa5609d2bbb");
            return;
        }
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_refund_food_name, "field 'mName'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_food_count, "field 'mCount'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_food_amount, "field 'mAmount'", TextView.class);
        target.proportionalDes = Utils.findRequiredViewAsType(source, R.id.tv_proportional_refund_description, "field 'proportionalDes'", TextView.class);
        target.proportionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_proportional_refund_price, "field 'proportionalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailReturnFoodItemInfoVB.RGDetailVH target = this.target;
        if (target == null) {
            // Calling unbind a second time fails here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mName = null;
        target.mCount = null;
        target.mAmount = null;
        target.proportionalDes = null;
        target.proportionalPrice = null;
    }
}
