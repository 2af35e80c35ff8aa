/*
 * Print callback that passes only a fixed status code to the presenter: 2 after a successful print
 * and 3 after any failure. The presenter may be null, and then both outcomes are dropped without
 * effect.
 */
package com.sankuai.meituan.retail.card.footer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.BaseCardPresenter;
import com.sankuai.wme.orderapi.print.PrintResultCallback;

public final class RetailOrderActionViewBinder$11 implements PrintResultCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailOrderActionViewBinder binder;
    /**
     * May be null; each callback checks it before use.
     */
    public final BaseCardPresenter presenter;

    public RetailOrderActionViewBinder$11(RetailOrderActionViewBinder retailOrderActionViewBinder, BaseCardPresenter baseCardPresenter) {
        this.binder = retailOrderActionViewBinder;
        this.presenter = baseCardPresenter;
    }

    @Override
    public final void onPrintError(int errorType) {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2d7365695b2e280074861398fb4a1ef1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2d7365695b2e280074861398fb4a1ef1");
            return;
        }
        // errorType is not read, so every error, whatever its code, maps to status 3.
        if (this.presenter != null) {
            this.presenter.onPrintStatus(3);
        }
    }

    @Override
    public final void onPrintSuccess(long orderId) {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "23fad126862835bbe25bc25e4b85e028", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "23fad126862835bbe25bc25e4b85e028");
            return;
        }
        // The printed orderId is not read either; unlike the other print callbacks here,
        // markPrinting is not called on success.
        if (this.presenter != null) {
            this.presenter.onPrintStatus(2);
        }
    }
}
