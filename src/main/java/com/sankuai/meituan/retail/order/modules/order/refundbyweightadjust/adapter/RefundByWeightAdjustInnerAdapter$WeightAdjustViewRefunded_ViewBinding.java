/*
 * Binds the three text views of an already refunded weight row to the holder's fields, and unbind
 * sets them back to null. The holder's getView reaches this class through ButterKnife.bind.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RefundByWeightAdjustInnerAdapter$WeightAdjustViewRefunded_ViewBinding implements Unbinder {

    public RefundByWeightAdjustInnerAdapter.WeightAdjustViewRefunded target;

    @UiThread
    public RefundByWeightAdjustInnerAdapter$WeightAdjustViewRefunded_ViewBinding(RefundByWeightAdjustInnerAdapter.WeightAdjustViewRefunded target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is not a TextView, and names
        // the field in the message.
        target.mTextIndex = Utils.findRequiredViewAsType(source, R.id.retail_text_index, "field 'mTextIndex'", TextView.class);
        target.mTextRefundedPrice = Utils.findRequiredViewAsType(source, R.id.retail_text_refunded_price, "field 'mTextRefundedPrice'", TextView.class);
        target.mTextWeight = Utils.findRequiredViewAsType(source, R.id.retail_text_weight, "field 'mTextWeight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundByWeightAdjustInnerAdapter.WeightAdjustViewRefunded target = this.target;
        // A nulled target marks this binding as already used, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextIndex = null;
        target.mTextRefundedPrice = null;
        target.mTextWeight = null;
    }
}
