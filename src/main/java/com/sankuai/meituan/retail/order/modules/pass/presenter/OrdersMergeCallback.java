/*
 * Handles a next-page status request that PassOrderPresenter2.loadOrdersPage sends, for the list
 * chosen by passed. A page that has orders is appended to the current list through
 * PassOrderPresenter2.mergeOrders. A missing or empty page instead turns off that list's
 * canLoadMore through clearFullFlag, which stops further paging. onComplete sets the list's
 * current value again so that observers are notified.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.PassStatusUseCase;

public final class OrdersMergeCallback implements BasePresenter3.PresenterCallback<PassStatusUseCase.PassStatusResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean passed;
    public final PassOrderPresenter2 presenter;

    public OrdersMergeCallback(PassOrderPresenter2 presenter, boolean isPass) {
        passed = isPass;
        this.presenter = presenter;  //NOSONAR

    }

    @Override
    public void onResult(@NonNull PassStatusUseCase.PassStatusResult passStatusResult) {
        // The empty check comes first because mergeOrders reads target.passOrders without a null
        // check.
        if (isEmptyResult(passStatusResult)) {
            PassOrderPresenter2.clearFullFlag(presenter, passed);
        } else {
            PassOrderPresenter2.mergeOrders(presenter, passStatusResult.data, passed);
        }
    }

    @Override
    public void onComplete() {
        // Setting the same value again re-notifies observers; like every setValue, this must run
        // on the main thread.
        if (passed) {
            PassOrderPresenter2.getPassData(presenter).setValue(PassOrderPresenter2.getPassData(presenter).getValue());
        } else {
            PassOrderPresenter2.getUnPassData(presenter).setValue(PassOrderPresenter2.getUnPassData(presenter).getValue());
        }
    }

    private boolean isEmptyResult(@NonNull PassStatusUseCase.PassStatusResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3ea16204de7c24df6f253bb6f3296cb3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3ea16204de7c24df6f253bb6f3296cb3");
        }
        // A result counts as empty when its data is null or its passOrders collection is empty.
        return result.data == null || CollectionUtils2.isEmpty(result.data.passOrders);
    }

}
