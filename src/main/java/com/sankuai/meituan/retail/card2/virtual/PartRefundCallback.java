/*
 * Handles the partial-refund preview that OrderFooterCard.startPartRefund requests. If the
 * activity has already finished, the result is dropped. Otherwise it hides the progress indicator
 * and opens the partial-refund page, passing the order id as both a number and a string, the raw
 * preview, and the same preview wrapped in PartRefundPreviewModel and converted to JSON by Gson.
 * Completion hides the progress as well.
 */
package com.sankuai.meituan.retail.card2.virtual;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewModel;
import com.sankuai.meituan.retail.card.footer.usecase.PartRefundPreviewUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouter;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ApiCompatUtil;

public final class PartRefundCallback extends LifecycleCallback<PartRefundPreviewUseCase.PartRefundPreview> {

    private final BaseActivity activity;
    private final Order order;
    private final Context context;
    private final OrderFooterCard owner;


    public PartRefundCallback(OrderFooterCard owner, android.arch.lifecycle.LifecycleOwner lifecycle, BaseActivity activity, Order order, Context context) {
        super(lifecycle);
        this.owner = owner;
        this.activity = activity;
        this.order = order;
        this.context = context;
    }

    @Override
    public final void handleResult(@NonNull PartRefundPreviewUseCase.PartRefundPreview preview) {
        // This check comes before hideProgress, so a result that arrives after the activity has
        // finished neither touches its progress view nor starts a page from it.
        if (ApiCompatUtil.isActivityFinished(activity)) {
            return;
        }

        activity.hideProgress();
        MemoryGcHook.createRoute(WmRouter.getInstance(),
                "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_order_part_refund&flap_entry=RetailPartRefund&moduleName=reco_sc_e_flutter")
                .putExtra("extra_order_id", order.view_id)
                .putExtra("EXTRA_PART_PRE_INFO", preview.preview)
                .putExtra("orderId", String.valueOf(order.view_id))
                .putExtra("refundPreData", new Gson().toJson(new PartRefundPreviewModel(preview.preview)))
                .start(context);
    }

    @Override
    public final void handleComplete() {
        // Unlike handleResult, completion hides the progress without checking whether the activity
        // has finished.
        activity.hideProgress();
    }
}
