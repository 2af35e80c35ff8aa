/*
 * Declares the workbench view contract, a ViewHost that is also a PagedListView with empty-view
 * and progress hooks, and a marker-only presenter type.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;

public interface WorkbenchContract3 {

    interface WorkbenchView extends ViewHost, PagedListView {

        void showEmptyView();

        void hideProgress();

    }

    interface Presenter extends MarkerInterface {
    }

}
