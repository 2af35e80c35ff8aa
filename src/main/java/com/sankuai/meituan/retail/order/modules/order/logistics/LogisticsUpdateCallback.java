/*
 * Handles the answer to saving third-party logistics details. If the hosting Activity is still
 * alive, it writes the returned status into the order and then notifies the success listener
 * supplied by the caller of showLogisticsDialog.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase.SaveThirdLogisticsUseCase;
import com.sankuai.wme.orderapi.bean.Order;

class LogisticsUpdateCallback implements BasePresenter3.PresenterCallback{

    private final SelfLogisticsDialog dialog;
    private final Context context;
    private final Order order;
    private final SelfLogisticsDialog.LogisticsSuccessListener listener;

    LogisticsUpdateCallback(final SelfLogisticsDialog dialog,
                            final Context context,
                            final Order order,
                            final SelfLogisticsDialog.LogisticsSuccessListener listener) {
        this.dialog = dialog;
        this.context = context;
        this.order = order;
        this.listener = listener;
    }

    @Override
    public void onResult(@NonNull Object o) {
        // The cast only holds when this callback is attached together with
        // SaveThirdLogisticsUseCase, as submitLogisticsDialog does.
        handleResult((SaveThirdLogisticsUseCase.ThirdLogisticsResult) o);
    }

    @Override
    public void onComplete() {
    }

    private void handleResult(@NonNull SaveThirdLogisticsUseCase.ThirdLogisticsResult data) {
        // When the screen is gone or the context is not an Activity, the order is not updated and
        // the listener is not called.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Order.updateOrderStatus(data.data, order, context);

        // The listener is optional; without one, the status update is the only effect.
        if (listener != null) {
            listener.onSuccess();
        }
    }

}
