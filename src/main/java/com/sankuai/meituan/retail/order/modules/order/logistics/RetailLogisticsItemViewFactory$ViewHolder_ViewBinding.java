/*
 * Binds the fifteen views of a logistics row into the holder's public fields by resource id, and
 * wires the fee value view to the holder's dynamicPrice method through a debouncing click
 * listener. The constructor does every lookup at once and fails fast if an id is missing or a view
 * has the wrong type. unbind reverses this by nulling each field and detaching the click listener,
 * and a second call throws.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailLogisticsItemViewFactory$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    public RetailLogisticsItemViewFactory.ViewHolder target;

    /**
     * Kept apart from the holder's field so unbind can still detach the listener after that field
     * has been cleared.
     */
    public View logisticsFeeView;

    @UiThread
    public RetailLogisticsItemViewFactory$ViewHolder_ViewBinding(final RetailLogisticsItemViewFactory.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text only names the field in that error.
        target.mTxtLogisticsScopeNum = Utils.findRequiredViewAsType(source, R.id.txt_logistics_scope_num, "field 'mTxtLogisticsScopeNum'", TextView.class);
        target.mPeriodName = Utils.findRequiredViewAsType(source, R.id.periodName, "field 'mPeriodName'", TextView.class);
        target.mPeriodRemarkView = Utils.findRequiredViewAsType(source, R.id.periodRemarkView, "field 'mPeriodRemarkView'", ImageView.class);
        target.mStartLogisticsPrice = Utils.findRequiredViewAsType(source, R.id.start_logistics_price, "field 'mStartLogisticsPrice'", TextView.class);
        target.mLogisticsFee = Utils.findRequiredView(source, R.id.logistics_fee, "field 'mLogisticsFee'");
        View viewLogisticsFeeValue;
        // Fetched untyped first because this one view backs both a field and a click binding, so
        // the description names both for the error message.
        viewLogisticsFeeValue = Utils.findRequiredView(source, R.id.logistics_fee_value, "field 'mLogisticsFeeValue' and method 'dynamicPrice'");
        target.mLogisticsFeeValue = Utils.castView(viewLogisticsFeeValue, R.id.logistics_fee_value, "field 'mLogisticsFeeValue'", TextView.class);
        logisticsFeeView = viewLogisticsFeeValue;
        // The debouncing listener drops a second click that arrives in quick succession, so a fast
        // double tap does not open the price screen twice.
        viewLogisticsFeeValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dynamicPrice();
            }
        });
        target.mValidFlag = Utils.findRequiredViewAsType(source, R.id.valid_flag, "field 'mValidFlag'", TextView.class);
        target.mDividerLogisticFeeHorizontal = Utils.findRequiredView(source, R.id.divider_logistic_fee_horizontal, "field 'mDividerLogisticFeeHorizontal'");
        target.mTxtLogisticsStatusLabel = Utils.findRequiredViewAsType(source, R.id.txt_logistics_status_label, "field 'mTxtLogisticsStatusLabel'", TextView.class);
        target.mImgLogisticsStatusRight = Utils.findRequiredViewAsType(source, R.id.img_logistics_status_right, "field 'mImgLogisticsStatusRight'", ImageView.class);
        target.mTxtLogisticsAuditTip = Utils.findRequiredViewAsType(source, R.id.txt_logistics_audit_tip, "field 'mTxtLogisticsAuditTip'", TextView.class);
        target.mRlLogisticStatus = Utils.findRequiredViewAsType(source, R.id.rl_logistic_status, "field 'mRlLogisticStatus'", RelativeLayout.class);
        target.mPeriodContainer = Utils.findRequiredView(source, R.id.period_container, "field 'mPeriodContainer'");
        target.mShowScopeTextView = Utils.findRequiredViewAsType(source, R.id.logistics_show_scope, "field 'mShowScopeTextView'", TextView.class);
        target.mEditTextView = Utils.findRequiredViewAsType(source, R.id.logistics_edit, "field 'mEditTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailLogisticsItemViewFactory.ViewHolder target = this.target;
        // Clearing target before anything else makes a second unbind throw here instead of writing
        // into a holder that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtLogisticsScopeNum = null;
        target.mPeriodName = null;
        target.mPeriodRemarkView = null;
        target.mStartLogisticsPrice = null;
        target.mLogisticsFee = null;
        target.mLogisticsFeeValue = null;
        target.mValidFlag = null;
        target.mDividerLogisticFeeHorizontal = null;
        target.mTxtLogisticsStatusLabel = null;
        target.mImgLogisticsStatusRight = null;
        target.mTxtLogisticsAuditTip = null;
        target.mRlLogisticStatus = null;
        target.mPeriodContainer = null;
        target.mShowScopeTextView = null;
        target.mEditTextView = null;

        // The listener's closure still references the holder, so detaching it releases that
        // reference along with the view.
        logisticsFeeView.setOnClickListener(null);
        logisticsFeeView = null;
    }
}
