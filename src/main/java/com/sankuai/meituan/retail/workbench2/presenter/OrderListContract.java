/*
 * Pairs an empty marker presenter contract with a view contract for the order list screen, through
 * which the view takes a tab index, per-tab counts and refresh requests and supplies a title.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface OrderListContract {

    interface OrderListPresenterContract extends MarkerInterface {

    }

    interface OrderListViewContract extends ViewHost {

        void setTabIndex(int index);

        void refresh();

        void setTabCounts(int tabId, int count);

        String getTitle();
    }
}
