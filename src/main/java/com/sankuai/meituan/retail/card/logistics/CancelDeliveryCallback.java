package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Result handler for the cancel-delivery request, bound to the given lifecycle.
 */
public final class CancelDeliveryCallback extends LifecycleCallback {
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
    public final void onError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3da21bc0434d8a493e0104b12c724a17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3da21bc0434d8a493e0104b12c724a17");
        } else {
            // State 3 is set on failure; no dialog is shown.
            this.presenter.setState(3);
        }
    }

    @Override
    public final void onSuccess(@NonNull Object o) {
        // The cast runs before the patch check, so a non-Result argument throws even when a patch
        // is installed.
        CancelLogisticsUseCase.Result result = (CancelLogisticsUseCase.Result) o;
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d05f930d374a022756e382b07f1cdc2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d05f930d374a022756e382b07f1cdc2e");
            return;
        }
        // State 2 is set before data is checked, so a reply without data still updates the card.
        this.presenter.setState(2);
        if (result.data == null) {
            return;
        }
        // A missing dialogType counts as 0. For example, 0 opens the reason list, 1 shows the
        // cancel result, and 2 shows nothing.
        int optInt = result.data.optInt("dialogType", 0);
        if (optInt == 0) {
            RetailOrderLogisticsViewBinder.openCancelReasons(this.binder, result.data, this.order);
        } else if (1 == optInt) {
            RetailOrderLogisticsViewBinder.showCancelResult(this.binder, result.data, this.order);
        }
    }

    private void handleResult(@NonNull CancelLogisticsUseCase.Result result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d05f930d374a022756e382b07f1cdc2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d05f930d374a022756e382b07f1cdc2e");
            return;
        }
        this.presenter.setState(2);
        if (result.data == null) {
            return;
        }
        int optInt = result.data.optInt("dialogType", 0);
        if (optInt == 0) {
            RetailOrderLogisticsViewBinder.openCancelReasons(this.binder, result.data, this.order);
        } else if (1 == optInt) {
            RetailOrderLogisticsViewBinder.showCancelResult(this.binder, result.data, this.order);
        }
    }
}
