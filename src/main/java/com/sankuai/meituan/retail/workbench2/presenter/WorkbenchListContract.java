package com.sankuai.meituan.retail.workbench2.presenter;

import android.arch.lifecycle.Lifecycle;

import com.sankuai.meituan.retail.common.arch.mvp.MvpPresenter;
import com.sankuai.meituan.retail.workbench2.common.ListPageView;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.OrderView;

/**
 * Contract between WorkbenchListPresenter and its view.
 */
public interface WorkbenchListContract {

    /**
     * Implemented by WorkbenchListPresenter. loadList starts a page load of the given type.
     */
    public interface ListView2 extends MvpPresenter {
        void loadList(PagingLoader.PagingLoadType pagingLoadType);

        void onEmpty();
    }

    /**
     * View side. SummaryCallback drives showSummary and showSummaryError.
     */
    public interface WorkbenchView extends ListPageView, OrderView {
        void hideTip();

        void showSummary();

        void showSummaryError();

        Lifecycle getLifecycle();

        void refresh();
    }
}
