/*
 * Handles the reply to a refund submission. A result closes the refund screen and completion hides
 * its progress, each only while the presenter still has an attached view.
 */
package com.sankuai.meituan.retail.order.modules.order.refund.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

final class RefundResultCallback implements BasePresenter3.PresenterCallback {

    private final RefundPresenterImpl presenter;

    RefundResultCallback(RefundPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(@NonNull Object response) {

        // The view is read from the presenter each time rather than held here, so a view detached
        // in the meantime is skipped.
        if (presenter.getAttachedView() != null) {
            presenter.getAttachedView().finish();
        }
    }

    @Override
    public final void onComplete() {

        if (presenter.getAttachedView() != null) {
            presenter.getAttachedView().hideProgress();
        }
    }
}
