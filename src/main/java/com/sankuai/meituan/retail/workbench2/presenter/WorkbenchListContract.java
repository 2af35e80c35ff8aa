/*
 * Pairs a contract for typed page reloads and empty lists with WorkbenchView, the paged list view
 * that also handles refreshable intents; SummaryCallback calls its showSummary and
 * showSummaryError, and WorkbenchListPresenter reads its title and context when binding.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.arch.lifecycle.Lifecycle;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.orderapi.RefreshableIntentHandler;

public interface WorkbenchListContract {

    /**
     * Implemented by WorkbenchListPresenter. reloadData starts a page load of the given type.
     */
    public interface ListView2 extends MarkerInterface {
        void reloadData(PagingLoader.PagingLoadType pagingLoadType);

        void onEmpty();
    }

    public interface WorkbenchView extends PagedListView, RefreshableIntentHandler {
        void updateAcceptStatus();

        void showSummary();

        void showSummaryError();

        Lifecycle getLifecycle();

        void refresh();
    }
}
