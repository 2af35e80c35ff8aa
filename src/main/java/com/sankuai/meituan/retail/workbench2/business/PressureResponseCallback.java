/*
 * Receives OrderPressureResponse replies for PressureManager, bound to a lifecycle owner.
 * handleResult stores the reply in the manager, adjusts the poll interval, prunes cached orders by
 * dispatch status and then posts the reply as a sticky EventBus event. handleComplete only logs.
 */
package com.sankuai.meituan.retail.workbench2.business;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

public final class PressureResponseCallback extends LifecycleCallback<OrderPressureResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final PressureManager manager;

    /**
     * The owner scopes the callback's lifecycle; the context is kept so that polling can restart
     * when the interval changes.
     */
    public PressureResponseCallback(PressureManager pressureManager, LifecycleOwner owner, Context context) {
        super(owner);
        this.manager = pressureManager;
        this.context = context;
    }

    @Override
    public final void handleComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5cfb24e9c746d628b180b0f28f962ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5cfb24e9c746d628b180b0f28f962ae");
        } else {
            AppLogger.logDebug(PressureManager.TAG, "请求失败");
        }
    }

    @Override
    public final void handleResult(@NonNull OrderPressureResponse orderPressureResponse) {
        if (PatchProxy.isSupport(new Object[]{orderPressureResponse}, this, changeQuickRedirect, false, "58c266de3e264142ff8be971134f0073", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderPressureResponse}, this, changeQuickRedirect, false, "58c266de3e264142ff8be971134f0073");
            return;
        }
        this.manager.pressureResponse = orderPressureResponse;
        // A queryDuration that is non-positive or equal to the current interval leaves polling
        // unchanged.
        this.manager.setPollInterval(this.context, orderPressureResponse.queryDuration);
        this.manager.removeUnusedOrders(orderPressureResponse.orderInfoList);
        // Posted as a sticky event after the manager's state is updated, so subscribers that
        // register later still get the latest reply.
        EventBus.getDefault().postSticky(orderPressureResponse);
    }
}
