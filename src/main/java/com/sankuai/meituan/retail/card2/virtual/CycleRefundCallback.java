/*
 * Handles the cycle-buy refund preview that OrderFooterCard.startCycleRefund requests. On a result
 * it hides the activity's progress indicator and routes to the cycle-buy refund page, carrying the
 * order's view id and the preview payload. Completion also hides the progress, so the indicator
 * shown before the request is cleared on either callback.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.card2.cycle.usecase.CycleBuyRefundPreviewUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouter;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;

public final class CycleRefundCallback extends LifecycleCallback<CycleBuyRefundPreviewUseCase.RefundPreview> {

    private final BaseActivity activity;
    private final Order order;
    private final Context context;
    private final OrderFooterCard owner;

    public CycleRefundCallback(OrderFooterCard owner, android.arch.lifecycle.LifecycleOwner lifecycle, BaseActivity activity, Order order, Context context) {
        super(lifecycle);
        this.owner = owner;
        this.activity = activity;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void handleResult(@NonNull CycleBuyRefundPreviewUseCase.RefundPreview preview) {
        activity.hideProgress();
        // The order id comes from the order given to the constructor, not from the result; only
        // the preview object is taken from the response.
        RouteBuilder router = MemoryGcHook.createRoute(WmRouter.getInstance(), "/retail/order/cycle_buy_refund")
                .putExtra("EXTRA_ORDER_ID", order.view_id)
                .putExtra("EXTRA_PART_REFUND_PREVIEW_VO", preview.preview);
        router.start(context);
    }

    @Override
    public final void handleComplete() {
        activity.hideProgress();
    }
}
