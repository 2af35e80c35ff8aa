/*
 * Receives the search tags requested by OrderListPresenter6.loadOrders and passes the result's
 * tags straight to the presenter's view through onGetTag. Completion does nothing, so tag loading
 * never touches the progress or refresh indicators.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.workbench2.usecase.SearchTagsUseCase;

public final class SearchTagsCallback extends ModelCallback<SearchTagsUseCase.SearchTagsResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only to reach its view; this callback never reads or changes the presenter's paging
     * fields.
     */
    public final OrderListPresenter6 presenter;

    public SearchTagsCallback(OrderListPresenter6 orderListPresenter6, BasePresenter2 basePresenter2) {
        super(basePresenter2);
        this.presenter = orderListPresenter6;
    }

    @Override
    public final void handleResult(@NonNull SearchTagsUseCase.SearchTagsResult searchTagsResult) {
        Object[] objArr = {searchTagsResult};
        ChangeQuickRedirect changeQuickRedirect = SearchTagsCallback.changeQuickRedirect;
        // When a replacement is registered, it handles the result and the tags are not forwarded
        // here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ea8739c78370ae5d829f8cca7ff7c7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ea8739c78370ae5d829f8cca7ff7c7a");
        } else {
            // The view is used without a null check, so it must still be attached when the tags
            // arrive.
            this.presenter.view.onGetTag(searchTagsResult.tags);
        }
    }

    private void handleTag(@NonNull SearchTagsUseCase.SearchTagsResult searchTagsResult) {
        Object[] objArr = {searchTagsResult};
        ChangeQuickRedirect changeQuickRedirect = SearchTagsCallback.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ea8739c78370ae5d829f8cca7ff7c7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ea8739c78370ae5d829f8cca7ff7c7a");
            return;
        }
        this.presenter.view.onGetTag(searchTagsResult.tags);
    }

    /**
     * Nothing runs on completion, because unlike the order callbacks this one shows no progress
     * that would need clearing.
     */
    @Override
    public final void handleComplete() {
        // ignored
    }
}
