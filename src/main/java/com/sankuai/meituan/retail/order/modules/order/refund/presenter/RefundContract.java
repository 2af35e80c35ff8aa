/*
 * Pairs the refund screen's view with its presenter. The view shows the reasons and progress, and
 * it supplies the context, network tag and order view id that the presenter passes to its use
 * cases. The presenter submits the chosen reason.
 */
package com.sankuai.meituan.retail.order.modules.order.refund.presenter;

import android.content.Context;
import android.support.annotation.StringRes;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.model.RetailRejectRefundReason;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public interface RefundContract {

    interface RefundView extends ViewHost {
        void setData(List<RetailRejectRefundReason> list);

        /**
         * Takes a string resource id for the progress message.
         */
        void showProgress(@StringRes int stringId);

        void hideProgress();

        void finish();

        Context getContext();

        String getNetWorkTag();

        String getOrderViewId();
    }

    interface RefundPresenter extends MarkerInterface {

        void submitRefund(Order order, String reason);
    }
}
