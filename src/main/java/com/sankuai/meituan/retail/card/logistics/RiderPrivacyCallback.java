/*
 * Handles the reply to the rider privacy lookup started by LogisticsPrivacyHelper. It clears the
 * progress, then either reports empty data, falls back to OrderDialogUtils.showCallRiderDialog, or
 * shows a tip prompt whose confirm button dials the service number through CallRiderListener. It
 * exposes its activity and order so that CallRiderListener can reach the activity.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.NonNull;
import android.view.Gravity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.logistics.usecase.RiderPrivacyUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.RiderPrivacyBean;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

/**
 * 显示骑手的电话
 */
public final class RiderPrivacyCallback extends LifecycleCallback<RiderPrivacyUseCase.RiderPrivacyResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public because CallRiderListener reads it as the context for the phone call.
     */
    public final BaseActivity activity;
    public final Order order;

    /**
     * The owner goes to the base class for lifecycle binding and may be the same object as
     * activity, as LogisticsPrivacyHelper passes it.
     */
    public RiderPrivacyCallback(android.arch.lifecycle.LifecycleOwner owner, BaseActivity activity, Order order) {
        super(owner);
        this.activity = activity;
        this.order = order;
    }

    /**
     * Three outcomes. A null privacy bean gives an empty-data toast. A bean with an empty
     * servicePhone or empty tips goes to the generic call-rider dialog. Only when both are present
     * is the tip prompt shown here.
     */
    @Override
    public void handleResult(@NonNull RiderPrivacyUseCase.RiderPrivacyResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3b292e682732f4918e18063e6e551fb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3b292e682732f4918e18063e6e551fb6");
            return;
        }
        LogisticsPrivacyHelper.hideProgress(activity);
        final RiderPrivacyBean bean = result.privacy;
        if (bean == null) {
            ToastUtils2.showToastRes(R.string.retail_order_empty_data);
        } else if (TextHighlightUtils.isEmptyOrNullText(bean.servicePhone)
                || TextHighlightUtils.isEmptyOrNullText(bean.tips)) {
            // Taken when either field is blank, e.g. a number without tips, so the tip prompt
            // never shows an empty message.
            OrderDialogUtils.showCallRiderDialog(activity, order, bean);
        } else {
            // The confirm label sits on the negative button and carries the CallRiderListener that
            // dials servicePhone; the cancel label is on the positive button and has no listener.
            WmAlertDialog mDialog = new WmAlertDialog.Builder(activity)
                    .setTitleRes(R.string.retail_order_prompt)
                    .setMessage(bean.tips)
                    .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                    .setNegativeButtonRes(R.string.retail_common_confirm, new CallRiderListener(this, bean))
                    .setPositiveButtonRes(R.string.retail_common_cancel, null).create();
            mDialog.show();
        }
    }

    private void showRiderDialog(@NonNull RiderPrivacyUseCase.RiderPrivacyResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3b292e682732f4918e18063e6e551fb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3b292e682732f4918e18063e6e551fb6");
            return;
        }
        LogisticsPrivacyHelper.hideProgress(activity);
        final RiderPrivacyBean bean = result.privacy;
        if (bean == null) {
            ToastUtils2.showToastRes(R.string.retail_order_empty_data);
        } else if (TextHighlightUtils.isEmptyOrNullText(bean.servicePhone)
                || TextHighlightUtils.isEmptyOrNullText(bean.tips)) {
            OrderDialogUtils.showCallRiderDialog(activity, order, bean);
        } else {
            WmAlertDialog mDialog = new WmAlertDialog.Builder(activity)
                    .setTitleRes(R.string.retail_order_prompt)
                    .setMessage(bean.tips)
                    .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                    .setNegativeButtonRes(R.string.retail_common_confirm, new CallRiderListener(this, bean))
                    .setPositiveButtonRes(R.string.retail_common_cancel, null).create();
            mDialog.show();
        }
    }

    /**
     * Clears the progress on the completion path as well as in handleResult.
     */
    @Override
    public void handleComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "081cc2c9073a1ded3e2faa33d39c8cc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "081cc2c9073a1ded3e2faa33d39c8cc5");
            return;
        }
        LogisticsPrivacyHelper.hideProgress(activity);
    }
}
