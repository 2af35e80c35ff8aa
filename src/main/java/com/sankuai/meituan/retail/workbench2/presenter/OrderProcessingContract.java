/*
 * Declares the order processing contract. The view side sets a header, shows and hides progress,
 * stops a refresh, receives status tags and order lists, and reports a network tag. The presenter
 * side loads, refreshes and searches orders and selects a status.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.workbench2.model.NamedCode;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public interface OrderProcessingContract {

    interface View2 extends ViewHost {

        void setHeader(int i);

        void hideProgress();

        void stopRefresh();

        void showProgress(String str);

        void onGetTag(List<NamedCode> list);

        void onGetOrders(List<Order> list);

        String getNetWorkTag();
    }

    interface Presenter extends MarkerInterface {

        void loadOrders();

        void refreshOrders();

        void searchOrders(String str, String str2, int i);

        void selectStatus(String str, int i);
    }
}
