/*
 * Receives the result of a logistics-cancel request tied to a lifecycle owner and turns it into UI
 * steps. On a result it first reports state 2 to the card presenter, then reads the JSON
 * "dialogType" field to choose between the cancel-reason picker and the cancel-result display. On
 * completion it reports state 3 to the presenter. The binder and order are passed unchanged to the
 * binder's static helpers.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;

public final class CancelDeliveryCallback extends LifecycleCallback<CancelLogisticsUseCase.JsonResult> {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final BaseCardPresenter presenter;
    public final Order order;

    public CancelDeliveryCallback(RetailOrderLogisticsViewBinder retailOrderLogisticsViewBinder, android.arch.lifecycle.LifecycleOwner lifecycle, BaseCardPresenter cardPresenter, Order order) {
        super(lifecycle);
        this.binder = retailOrderLogisticsViewBinder;
        this.presenter = cardPresenter;
        this.order = order;
    }

    @Override
    public final void handleComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3da21bc0434d8a493e0104b12c724a17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3da21bc0434d8a493e0104b12c724a17");
        } else {
            // State 3 (progress hidden) is set on completion, after any result; no dialog is shown.
            this.presenter.onDeliveryStatus(3);
        }
    }

    @Override
    public final void handleResult(@NonNull CancelLogisticsUseCase.JsonResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d05f930d374a022756e382b07f1cdc2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d05f930d374a022756e382b07f1cdc2e");
            return;
        }
        // State 2 is reported before the JSON is checked, so the presenter gets it even when the
        // response has no body.
        this.presenter.onDeliveryStatus(2);
        // A null JSON ends handling with no dialog, and only the status update above takes effect.
        if (result.json == null) {
            return;
        }
        // A missing "dialogType" defaults to 0, so a response without the field opens the
        // cancel-reason list. Any value other than 0 or 1, such as 2, shows nothing.
        int optInt = result.json.optInt("dialogType", 0);
        if (optInt == 0) {
            RetailOrderLogisticsViewBinder.openCancelReasons(this.binder, result.json, this.order);
        } else if (1 == optInt) {
            RetailOrderLogisticsViewBinder.showCancelResult(this.binder, result.json, this.order);
        }
    }
}
