/*
 * Handles the OrderPrivacyPresenter outcome for the address button that
 * OrderCustomerCard.fetchAndShowPrivateImage starts, bound to the given lifecycle. handleResult
 * dismisses the loading dialog and, for a secure picture with a URL, opens the image viewer route.
 * It then rebinds the card's order. handleComplete only dismisses the dialog.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.WmRouterHelper;

import java.util.ArrayList;

public final class PrivateInfoCallback extends LifecycleCallback {
    private final OrderCustomerCard orderCustomerCard;
    private final ProgressDialog progressDialog;
    private final Context context;
    private final Order order;

    public PrivateInfoCallback(OrderCustomerCard orderCustomerCard,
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
        final OrderPrivacyPresenter.PrivacyResult data = (OrderPrivacyPresenter.PrivacyResult) result;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both conditions are needed: picSecurity must be true and the URL non-empty; the viewer
        // gets a one-item list opened at position 0.
        if (data.picSecurity && !TextUtils.isEmpty(data.picUrl)) {
            ArrayList<String> images = new ArrayList<>();
            images.add(data.picUrl);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                    .putStringArrayList("IMAGES", images)
                    .putInt("position", 0)
                    .putString("pageFrom", "GetPrivateInformation")
                    .launch(context);
        }
        // The rebind runs whether or not an image was opened, refreshing every customer view from
        // the same order object.
        orderCustomerCard.bindOrder(context, order);
    }

    @Override
    public void handleComplete() {
        if (this.progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
