/*
 * Carries the result of a PrepareOrderPresenter request back to the PrepareOrderItem that sent it,
 * together with the context and order captured when the request was made. The lifecycle owner
 * passed to the superclass ties delivery of the result to that owner.
 */
package com.sankuai.meituan.retail.card2.prepare;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.card.prepare.PrepareOrderPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;

public final class PrepareResponseCallback extends LifecycleCallback<PrepareOrderPresenter.PrepareOrderResult> {
    private final PrepareOrderItem outer;
    private final Context context;
    private final Order order;

    public PrepareResponseCallback(final PrepareOrderItem outer, final LifecycleOwner ctx,
                                   final Context context, final Order order) {
        super(ctx);
        this.outer = outer;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void handleResult(@NonNull final PrepareOrderPresenter.PrepareOrderResult communication) {
        outer.handleSendPrepareData(context, communication.data, order);
    }

    /**
     * Nothing runs on completion; all handling happens in handleResult.
     */
    @Override
    public final void handleComplete() {
    }
}
