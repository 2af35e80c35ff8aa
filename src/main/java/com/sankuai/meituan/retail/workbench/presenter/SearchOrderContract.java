package com.sankuai.meituan.retail.workbench.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench.bean.SearchTagBean;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

/**
 * Contract of the order search screen (RetailSearchOrderActivity and SearchOrderPresenter). Written from
 * the screen's @Override members and the presenter's calls.
 */
public interface SearchOrderContract {

    interface IView extends ViewHost {

        String getNetWorkTag();

        void showProgress(String message);

        void hideProgress();

        /** Ends the load-more indicator. */
        void stopRefresh();

        /** Shows the quick-search tags. */
        void onGetTag(List<SearchTagBean> tags);

        /** Shows a page of found orders; page 1 replaces the list, later pages append. */
        void onGetOrders(List<Order> orders);

        /** Shows the number of found orders. */
        void setHeader(int total);
    }
}
