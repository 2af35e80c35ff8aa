package com.sankuai.meituan.retail.workbench.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;

/**
 * Callback of the new-order page's auto-accept check (RetailNewOrderFragment.onStart): a result means
 * auto-accept is on and the status is shown, completion without one hides it, as the newer new-order
 * page's SummaryCallback does.
 */
public final class RetailNewOrderPresenter$4 extends ModelCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final RetailNewOrderPresenter presenter;

    public RetailNewOrderPresenter$4(RetailNewOrderPresenter presenter, BasePresenter2 host) {
        super(host);
        this.presenter = presenter;
    }

    @Override
    public final void handleResult(@NonNull Object obj) {
        ((RetailNewOrderContract.OrderView) this.presenter.view).registerReceiver2();
    }

    @Override
    public final void handleComplete() {
        ((RetailNewOrderContract.OrderView) this.presenter.view).hideAcceptStatus();
    }
}
