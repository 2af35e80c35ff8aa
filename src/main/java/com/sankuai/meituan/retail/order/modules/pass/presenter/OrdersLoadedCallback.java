/*
 * Handles the first page of a status request that PassOrderPresenter2.loadOrders sends, for the
 * list chosen by passed. onResult replaces that list's LiveData value with the returned page. When
 * a view is attached and the page is non-null, it also updates the unpassed and passed counts.
 * onComplete sets the list's current value again so that its observers run once more. All writes
 * use LiveData.setValue, so both methods must run on the main thread.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderPage;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.PassStatusUseCase;

public final class OrdersLoadedCallback implements BasePresenter3.PresenterCallback<PassStatusUseCase.PassStatusResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses the presenter's passed list (true) or its unpassed list (false).
     */
    public final boolean passed;
    public final PassOrderPresenter2 presenter;

    public OrdersLoadedCallback(PassOrderPresenter2 presenter, boolean isPass) {
        passed = isPass;
        this.presenter = presenter;  //NOSONAR

    }

    @Override
    public void onResult(@NonNull PassStatusUseCase.PassStatusResult passStatusResult) {
        // When a replacement is registered in changeQuickRedirect, the call is forwarded through
        // PatchProxy and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{passStatusResult}, this, changeQuickRedirect, false, "74a0e8e8e953c8256d70482794d0a9a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{passStatusResult}, this, changeQuickRedirect, false, "74a0e8e8e953c8256d70482794d0a9a2");
            return;
        }
        PassOrderPage data = passStatusResult.data;
        // Both accessors return presenter.view, so this null check guards the cast; a page with
        // unPassCount 4 and passCount 9 calls showCount(4, 9).
        if (data != null && PassOrderPresenter2.getViewForError(presenter) != null) {
            ((PassContract.View2) PassOrderPresenter2.getViewForSuccess(presenter)).showCount(data.unPassCount, data.passCount);
        }

        // The list is replaced even when data is null, which clears that list for its observers.
        if (passed) {
            PassOrderPresenter2.getPassData(presenter).setValue(data);
        } else {
            PassOrderPresenter2.getUnPassData(presenter).setValue(data);
        }
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf1ddcbe7d6696118455586df2b04755", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf1ddcbe7d6696118455586df2b04755");
            return;
        }
        // Setting the unchanged current value again still makes LiveData notify active observers.
        if (passed) {
            PassOrderPresenter2.getPassData(presenter).setValue(PassOrderPresenter2.getPassData(presenter).getValue());
        } else {
            PassOrderPresenter2.getUnPassData(presenter).setValue(PassOrderPresenter2.getUnPassData(presenter).getValue());
        }
    }

}
