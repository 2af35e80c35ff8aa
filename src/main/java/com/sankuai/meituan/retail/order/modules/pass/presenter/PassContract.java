/*
 * Declares the MVP contracts for the pass-order list. It has two presenter variants that extend
 * MarkerInterface and one view that extends ViewHost. Presenter covers loading, selecting,
 * passing, picking and releasing orders. Presenter2 adds paged loading, deletion and refresh.
 * View2 exposes progress control, a PassViewModel, new and refund counts, and a network tag.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassViewModel;

public interface PassContract {

    interface Presenter extends MarkerInterface {

        void loadOrders();

        void selectOrder(long orderId);

        void passOrder(String apPlayerUrl);

        void pickOrder(boolean isPick);

        void updatePass(boolean isPass, int errorCode);

        void release();
    }

    /** What PassOrderActivity asks of PassOrderPresenter2. */
    interface Presenter2 extends MarkerInterface {
        void setPoiId(String date);

        void loadData();

        void loadOrders(boolean pass);

        void loadOrdersPage(boolean pass, int pageNum);

        void deleteOrder(long orderId);

        void refresh();
    }

    interface View2 extends ViewHost {
        void showProgress();

        void hideProgress();

        PassViewModel getViewModel();

        void showCount(int newCount, int refundCount);

        String getNetWorkTag();
    }

}
