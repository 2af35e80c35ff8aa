/*
 * Generated-style view binding for the editable weight row. The constructor looks up five views in
 * the inflated item and assigns them to the holder's public fields, and unbind sets those fields
 * back to null. ButterKnife.bind finds this class by its name, so the constructor runs each time
 * the holder's getView inflates a layout.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RefundByWeightAdjustInnerAdapter$WeightAdjustViewEdit_ViewBinding implements Unbinder {

    public RefundByWeightAdjustInnerAdapter.WeightAdjustViewEdit target;

    @UiThread
    public RefundByWeightAdjustInnerAdapter$WeightAdjustViewEdit_ViewBinding(RefundByWeightAdjustInnerAdapter.WeightAdjustViewEdit target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and puts the quoted field name in the error message.
        target.mTextIndex = Utils.findRequiredViewAsType(source, R.id.retail_text_index, "field 'mTextIndex'", TextView.class);
        target.mTextWeight = Utils.findRequiredViewAsType(source, R.id.retail_text_weight, "field 'mTextWeight'", TextView.class);
        target.mEditWeightActual = Utils.findRequiredViewAsType(source, R.id.retail_edit_weight_actual, "field 'mEditWeightActual'", EditText.class);
        target.mLayoutEditContainer = Utils.findRequiredViewAsType(source, R.id.retail_container_weight_edit, "field 'mLayoutEditContainer'", LinearLayout.class);
        target.mTextError = Utils.findRequiredViewAsType(source, R.id.retail_text_error, "field 'mTextError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundByWeightAdjustInnerAdapter.WeightAdjustViewEdit target = this.target;
        // Unbinding works only once: the first call nulls the target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextIndex = null;
        target.mTextWeight = null;
        target.mEditWeightActual = null;
        target.mLayoutEditContainer = null;
        target.mTextError = null;
    }
}
