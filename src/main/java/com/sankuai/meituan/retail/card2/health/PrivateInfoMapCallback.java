/*
 * Handles the privacy presenter's result for the map tap on OrderBasicCard. It dismisses the
 * loading dialog and opens the order map with the returned address and phone.
 */
package com.sankuai.meituan.retail.card2.health;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class PrivateInfoMapCallback extends LifecycleCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final OrderBasicCard card;
    private final ProgressDialog dialog;
    private final Context context;
    private final Order order;

    public PrivateInfoMapCallback(OrderBasicCard card,
                                  Lifecycle lifecycle, ProgressDialog dialog, Context context, Order order) {
        super(lifecycle);
        this.card = card;
        this.dialog = dialog;
        this.context = context;
        this.order = order;
    }

    @Override
    public void handleResult(@NonNull Object result) {
        final OrderPrivacyPresenter.PrivacyResult privacyResult
                = (OrderPrivacyPresenter.PrivacyResult) result;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The phone value fills openOrderMap's wuid parameter; a null address or phone reaches the
        // route as "".
        card.openOrderMap(context, order, privacyResult.address, privacyResult.phone);
    }

    @Override
    public void handleComplete() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Besides dismissing the dialog, handleComplete always shows the network-error toast.
        ToastUtils2.showToastById(context, R.string.retail_order_network_error_toast);
    }
}
