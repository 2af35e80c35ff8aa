/*
 * Defines the contract between a presenter and a view for a refund-by-weight screen. The view
 * supplies an order id and a network tag, shows and hides a progress indicator, and receives the
 * list of Food items that the presenter loads.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.presenter;

import android.support.annotation.StringRes;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.wme.orderapi.bean.Food;

import java.util.List;

public interface RefundByWeightContract {

    interface RefundByWeightPresenter extends MarkerInterface {

        void loadData();
    }

    interface RefundByWeightView extends ViewHost {
        String getNetWorkTag();
        long getOrderViewId();
        void hideProgress();
        /**
         * The argument is a string resource id, not literal text.
         */
        void showProgress(@StringRes int msg);
        void setData(List<Food> detailList);
    }
}
