/*
 * Dialog-button listener that sends an analytics click and starts RemindRiderUseCase for the
 * captured order. It holds no card reference. It is built from a view, an order and an adapter,
 * the same three values OrderLogisticsCard$35 passes to showRushConfirmDialog. On a result it
 * refreshes the whole adapter.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.card2.logistics.usecase.RemindRiderUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.orderapi.bean.Order;

public final class OrderLogisticsCard$38 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderCardAdapter val$adapter;
    public final Order val$order;
    public final View val$view;

    public OrderLogisticsCard$38(View view, Order order, OrderCardAdapter orderCardAdapter) {
        this.val$view = view;
        this.val$order = order;
        this.val$adapter = orderCardAdapter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_g6kedwuw_mc").sendClick();
        // The use case is built from val$view.getContext() rather than from a stored context, and
        // the result is handled by an anonymous PresenterCallback.
        PresenterManager.getInstance().attach(new RemindRiderUseCase(this.val$view.getContext(), this.val$order), new BasePresenter3.PresenterCallback<EmptyResponse2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The response body is not read, so any delivered result triggers a full adapter
            // refresh.
            private void notifyAdapterChanged(@NonNull EmptyResponse2 emptyResponse2) {
                OrderLogisticsCard$38.this.val$adapter.notifyDataSetChanged();
            }

            // Nothing is done on completion; only onResult refreshes the adapter.
            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onComplete() {
            }

            @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
            public final void onResult(@NonNull EmptyResponse2 emptyResponse2) {
                notifyAdapterChanged(emptyResponse2);
            }
        });
    }
}
