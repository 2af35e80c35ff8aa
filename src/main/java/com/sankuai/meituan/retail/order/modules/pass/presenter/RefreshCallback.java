/*
 * Reloads the pass screen after an order is finished. deleteOrder attaches this callback to
 * FinishPassUseCase, and onResult calls presenter.loadData, which fetches both lists and the
 * counts again. onComplete does nothing.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;

public final class RefreshCallback implements BasePresenter3.PresenterCallback<EmptyResponse2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PassOrderPresenter2 presenter;

    public RefreshCallback(PassOrderPresenter2 presenter) {
        this.presenter = presenter;  //NOSONAR
    }

    @Override
    public void onResult(@NonNull EmptyResponse2 emptyResponse2) {
        presenter.loadData();
    }

    @Override
    public void onComplete() {
    }

}
