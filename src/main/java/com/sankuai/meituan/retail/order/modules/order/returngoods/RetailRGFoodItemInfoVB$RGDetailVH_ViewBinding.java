/*
 * Attaches the three TextView fields of RetailRGFoodItemInfoVB.RGDetailVH to views in the item
 * layout by id, and detaches them again on unbind. The constructor fills the holder's fields and
 * keeps the holder as target, and unbind later clears both, so unbind works only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRGFoodItemInfoVB$RGDetailVH_ViewBinding implements Unbinder {
    public RetailRGFoodItemInfoVB.RGDetailVH target;

    @UiThread
    public RetailRGFoodItemInfoVB$RGDetailVH_ViewBinding(RetailRGFoodItemInfoVB.RGDetailVH target, View source) {
        this.target = target;

        // The quoted field name is used in the error message if the id is missing or the view is
        // not a TextView.
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_refund_food_name, "field 'mName'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_food_count, "field 'mCount'", TextView.class);
        target.mAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_food_amount, "field 'mAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailRGFoodItemInfoVB.RGDetailVH target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the holder's references to the views; any later use of mName,
        // mCount or mAmount then throws NullPointerException.
        target.mName = null;
        target.mCount = null;
        target.mAmount = null;
    }
}
