/*
 * Declares two view roles for the weight refund screen as nested interfaces. RefundAmountView
 * supplies the context, order id and network tag a request needs, and receives progress, amount
 * and refund results. RefundDetailView only displays detail rows, either alone or with their
 * groups.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.presenter;

import android.content.Context;
import android.support.annotation.StringRes;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundDetailParam;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundGroup;

import java.util.List;

public interface RefundAdjustContract {

    interface RefundAmountView extends ViewHost {

        Context getContext();

        long getOrderViewId();

        String getNetWorkTag();

        void showProgress(@StringRes int resId);

        /**
         * Receives the summed refund amount together with the detail rows and their groups in a
         * single call.
         */
        void refundAmountSuccess(double refundAmount, List<WeightRefundDetailParam> data, List<WeightRefundGroup>
                groupData);

        void refundSuccess();

        void hideProgress();
    }

    interface RefundDetailView extends MarkerInterface {

        void showDetails(final List<WeightRefundDetailParam> data);

        /**
         * Unlike showDetails, this variant also takes the group list along with the detail rows.
         */
        void showDetailsWithMoney(final List<WeightRefundDetailParam> data, final List<WeightRefundGroup> groupData);

    }

}
