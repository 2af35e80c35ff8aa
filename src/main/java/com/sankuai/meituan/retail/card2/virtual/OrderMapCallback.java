/*
 * Handles the OrderPrivacyPresenter outcome for a map tap started by
 * OrderCustomerCard.fetchAndOpenMap, bound to the lifecycle given to the base class. handleResult
 * dismisses the loading dialog and opens the order map with the returned address and phone.
 * handleComplete dismisses the dialog and shows a network-error toast.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderMapCallback extends LifecycleCallback {
    private final OrderCustomerCard orderCustomerCard;
    private final ProgressDialog progressDialog;
    private final Context context;
    private final Order order;

    public OrderMapCallback(OrderCustomerCard orderCustomerCard,
                     final Lifecycle lifecycle,
                     final ProgressDialog progressDialog,
                     final Context context,
                     final Order order) {
        super(lifecycle);
        this.orderCustomerCard = orderCustomerCard;
        this.progressDialog = progressDialog;
        this.context = context;
        this.order = order;
    }

    @Override
    public void handleResult(@NonNull final Object result) {
        // The result has to be a PrivacyResult; any other type fails this cast.
        final OrderPrivacyPresenter.PrivacyResult data = (OrderPrivacyPresenter.PrivacyResult) result;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        orderCustomerCard.openOrderMap(context, order, data.address, data.phone);
    }

    @Override
    public void handleComplete() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils2.showToastById(context, R.string.retail_order_network_error_toast);
    }
}
