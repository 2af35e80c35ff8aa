/*
 * Handles the OrderPrivacyPresenter outcome for the map icon flow started by
 * OrderBasicCard.fetchPrivateInfo, tied to the activity lifecycle passed to LifecycleCallback. A
 * result dismisses the progress dialog and opens the order map with the returned address and
 * phone; handleComplete dismisses it and shows a network error toast.
 */
package com.sankuai.meituan.retail.card2.basic;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils;

public final class OrderMapCallback extends LifecycleCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final OrderBasicCard card;
    private final ProgressDialog dialog;
    private final Context context;
    private final Order order;

    public OrderMapCallback(OrderBasicCard basicCard, Lifecycle lifecycle, ProgressDialog dialog, Context context, Order order) {
        super(lifecycle);
        this.card = basicCard;
        this.dialog = dialog;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void handleComplete() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        ToastUtils.showWithContext(context, R.string.retail_order_network_error_toast);
    }

    /**
     * @param result 成功结果
     */
    @Override
    public final void handleResult(@NonNull Object result) {
        handleResult((OrderPrivacyPresenter.PrivacyResult) result);
    }

    /**
     * The dialog is closed before the map route launches, so it does not stay over the new screen.
     */
    private void handleResult(@NonNull OrderPrivacyPresenter.PrivacyResult result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        card.openOrderMap(context, order, result.address, result.phone);
    }
}
