/*
 * Passes each load type that PagingLoader emits to the presenter's current view, so the view
 * learns whether a reload, refresh or load-more is under way.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.wme.fragment.page.PagingLoader;

import rx.functions.Action1;

public final class PageLoadAction implements Action1<PagingLoader.PagingLoadType> {

    private final BasePagingPresenter presenter;

    public PageLoadAction(BasePagingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(PagingLoader.PagingLoadType loadType) {
        notifyLoadType(loadType);
    }

    private void notifyLoadType(PagingLoader.PagingLoadType loadType) {
        // The view is null while detached, so the event is dropped; the raw presenter type
        // requires a cast to PagedListView.
        if (presenter.view != null) {
            ((PagedListView) presenter.view).onLoadTypeChanged(loadType);
        }
    }
}
