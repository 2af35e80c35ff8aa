/*
 * Connects one refund-by-weight row holder to its inflated layout. The constructor looks up each
 * required child view by id, stores it in the holder's fields, and wires two click targets to the
 * holder's handlers; unbind undoes all of this. The holder reaches this class through
 * ButterKnife.bind in its getView, so the constructor runs once per inflated row, and unbind may
 * succeed only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RefundByWeightAdapter$RefundByWeightView_ViewBinding implements Unbinder {
    public RefundByWeightAdapter.RefundByWeightView target;
    /**
     * Kept here so unbind can detach the click listener, because the holder has no field for this
     * view.
     */
    public View detailButton;
    public View checkboxView;

    @UiThread
    public RefundByWeightAdapter$RefundByWeightView_ViewBinding(final RefundByWeightAdapter.RefundByWeightView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.mImageFood = Utils.findRequiredViewAsType(source, R.id.retail_image_food, "field 'mImageFood'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.retail_text_title, "field 'mTextTitle'", TextView.class);
        target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.retail_text_price, "field 'mTextPrice'", TextView.class);
        target.mTextNum = Utils.findRequiredViewAsType(source, R.id.retail_text_num, "field 'mTextNum'", TextView.class);
        target.mImageCheckBox = Utils.findRequiredViewAsType(source, R.id.retail_checkbox, "field 'mImageCheckBox'", ImageView.class);
        target.mTextRefundedPrice = Utils.findRequiredViewAsType(source, R.id.retail_text_refunded_price, "field 'mTextRefundedPrice'", TextView.class);
        target.mViewRefundedPriceContainer = Utils.findRequiredView(source, R.id.retail_view_refunded_price_container, "field 'mViewRefundedPriceContainer'");
        target.mMostAmount = Utils.findRequiredViewAsType(source, R.id.retail_text_most_amount, "field 'mMostAmount'", TextView.class);
        detailButton = Utils.findRequiredView(source, R.id.retail_text_detail, "method 'onDetailClick'");
        // The debouncing listener drops a rapid repeat click, so a quick double tap calls
        // onDetailClick once.
        detailButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDetailClick();
            }
        });
        // The selection click is carried by the whole row container, not by the checkbox image.
        checkboxView = Utils.findRequiredView(source, R.id.retail_container, "method 'onCheckboxClick'");
        checkboxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckboxClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundByWeightAdapter.RefundByWeightView target = this.target;
        // target is nulled right after this check, so a second unbind fails here instead of
        // touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageFood = null;
        target.mTextTitle = null;
        target.mTextPrice = null;
        target.mTextNum = null;
        target.mImageCheckBox = null;
        target.mTextRefundedPrice = null;
        target.mViewRefundedPriceContainer = null;
        target.mMostAmount = null;

        // Removing the listeners drops the anonymous classes' references to the holder, so the
        // views no longer keep it reachable.
        detailButton.setOnClickListener(null);
        detailButton = null;
        checkboxView.setOnClickListener(null);
        checkboxView = null;
    }
}
