/*
 * Runs for any dialog button index. The PresenterManager singleton attaches a RemindRiderUseCase
 * built from the view's context. The anonymous callback then reports a monitor entry and rebinds
 * every card through the adapter.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.card2.logistics.usecase.RemindRiderUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.order.RetailMonitorReporter;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Records the click, then sends RemindRiderUseCase for the stored order and refreshes the list on
 * a result.
 */
final class UrgeDeliveryCancelListener implements DialogInterface.OnClickListener {

    /**
     * Only the view's context is used, and it is taken when the button is pressed.
     */
    private final View view;
    private final Order order;
    private final OrderCardAdapter orderCardAdapter;

    UrgeDeliveryCancelListener(View view, Order order, OrderCardAdapter orderCardAdapter) {
        this.view = view;
        this.order = order;
        this.orderCardAdapter = orderCardAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", "b_ixvoza_online_e_g6kedwuw_mc").sendClick();
        final PresenterManager presenterManager = PresenterManager.getInstance();
        final Context context = this.view.getContext();
        presenterManager.attach(new RemindRiderUseCase(context, this.order), new BasePresenter3.PresenterCallback<EmptyResponse2>() {
            @Override
            public void onResult(@NonNull EmptyResponse2 result) {
                // This reports false, while the click paths in UrgeDeliveryDialogListener and
                // UrgeDeliveryCountdownListener report true under the same key.
                RetailMonitorReporter.getInstance().reportRetailMonitorData("retail_urge_delivery", false);
                // notifyDataSetChanged rebinds every visible card rather than a single position.
                UrgeDeliveryCancelListener.this.orderCardAdapter.notifyDataSetChanged();
            }

            // onComplete does nothing; only onResult touches the UI.
            @Override
            public void onComplete() {
            }
        });
    }
}
