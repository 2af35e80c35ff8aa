/*
 * Loads per-item refund amounts for an order from the server and hands them on through the base
 * presenter. onRequest sends the order id, count and detail list from a RefundAmountParam, plus
 * the stored network tag, through OrderRefundHelper. An anonymous subscriber handles the reply. A
 * good reply becomes a RefundAmountResult holding the raw list and its summed total, which is
 * passed to deliver. A bad reply code, null data or a network error only calls
 * callback.onComplete().
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.RefundWeightMoney;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundDetailParam;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款调价加载退款金额用例
 */
public final class RefundAmountUseCase extends BasePresenter3<RefundAmountUseCase.RefundAmountParam,
        RefundAmountUseCase.RefundAmountResult> {

    /**
     * The tag is kept in mNetworkTag and passed to every fetch this instance sends.
     */
    public RefundAmountUseCase(final String networkTag) {
        this.mNetworkTag = networkTag;
    }

    @Override
    public final void onRequest(@Nullable RefundAmountParam param) {
        // 发送网络请求
        if (null == param) {
            // With no param no request is sent and the callback is not notified, so the caller
            // gets neither a result nor onComplete.
            return;
        }
        new OrderRefundHelper().fetchRefundByWeightAmount(param.mOrderViewId, param.mCount, param.mRefundDetails,
                mNetworkTag, new ResponseSubscriber<BaseResponse<List<RefundWeightMoney>>>() {
                    @Override
                    public void onSuccess(@NonNull final BaseResponse<List<RefundWeightMoney>> response) {
                        // code 为 0 且 data 非空时视为成功
                        if (response.code == 0 && null != response.data) {
                            // The callback check comes before the result is built, so with no
                            // callback attached the reply is dropped without summing.
                            if (null == callback) {
                                return;
                            }
                            final RefundAmountResult result = new RefundAmountResult();
                            result.setRefundMoneyList(response.data);
                            // The total is computed once here, so the result carries both the list
                            // and its sum.
                            result.setTotalRefund(sumRefundPrice(response.data));
                            deliver(result);
                        } else {
                            if (null == callback) {
                                return;
                            }
                            // A nonzero code or null data ends the request without any result
                            // being delivered; only onComplete is called.
                            callback.onComplete();
                        }
                    }

                    // Adds getRefundPrice() of every non-null detail across all items, skipping
                    // null items and items whose priceDiffRefundList is empty. For example, items
                    // with prices [1.5, 2.0] and [0.5] give 4.0, and an empty list gives 0.0.
                    private double sumRefundPrice(@NonNull final List<RefundWeightMoney> data) {
                        double price = 0.0D;
                        for (final RefundWeightMoney refundWeightMoney : data) {
                            if (null == refundWeightMoney
                                    || CollectionUtil.isEmpty(refundWeightMoney.priceDiffRefundList)) {
                                continue;
                            }
                            for (final RetailWeightRefundDetail retailWeightRefundDetail : refundWeightMoney
                                    .priceDiffRefundList) {
                                if (null == retailWeightRefundDetail) {
                                    continue;
                                }
                                price += retailWeightRefundDetail.getRefundPrice();
                            }
                        }
                        return price;
                    }

                    @Override
                    public void handleError(@NonNull final ResponseWrapper<BaseResponse<List<RefundWeightMoney>>>
                                                    responseWrapper) {
                        // The base error handling runs first; then the callback is told the
                        // request ended, matching the failure branch in onSuccess.
                        super.handleError(responseWrapper);
                        if (null == callback) {
                            return;
                        }
                        callback.onComplete();
                    }
                });
    }

    public String mNetworkTag;

    /**
     * Request values are public fields set once in the constructor. The private accessors can be
     * reached only from code inside RefundAmountUseCase.
     */
    public static final class RefundAmountParam implements Request2 {

        public long mOrderViewId;
        public int mCount;
        public List<WeightRefundDetailParam> mRefundDetails;

        public RefundAmountParam(final long orderViewId, final int count, final List<WeightRefundDetailParam>
                refundDetails) {
            this.mOrderViewId = orderViewId;
            this.mCount = count;
            this.mRefundDetails = refundDetails;
        }

        private long getOrderViewId() {
            return mOrderViewId;
        }

        private void setOrderViewId(final long orderViewId) {
            this.mOrderViewId = orderViewId;
        }

        private int getCount() {
            return mCount;
        }

        private void setCount(final int count) {
            this.mCount = count;
        }

        private List<WeightRefundDetailParam> getRefundDetails() {
            return mRefundDetails;
        }

        private void setRefundDetails(final List<WeightRefundDetailParam> refundDetails) {
            this.mRefundDetails = refundDetails;
        }
    }

    /**
     * Filled in onSuccess through its private setters, which the enclosing class can call because
     * this class is nested in it.
     */
    public static final class RefundAmountResult implements Response2 {
        public List<RefundWeightMoney> mRefundMoneyList;
        public double mTotalRefund;

        private List<RefundWeightMoney> getRefundMoneyList() {
            return mRefundMoneyList;
        }

        /**
         * Maps each item's detail list by itemId and skips null items. A null or empty list gives
         * an empty map, and a later item with the same itemId replaces the earlier one. A value is
         * null when an item carries no detail list.
         */
        @NonNull
        public Map<String, List<RetailWeightRefundDetail>> toItemRefundMap() {
            final Map<String, List<RetailWeightRefundDetail>> map = new HashMap<>();
            if (CollectionUtil.isEmpty(mRefundMoneyList)) {
                return map;
            }
            for (final RefundWeightMoney refundWeightMoney : mRefundMoneyList) {
                if (null == refundWeightMoney) {
                    continue;
                }
                map.put(refundWeightMoney.itemId, refundWeightMoney.priceDiffRefundList);
            }
            return map;
        }

        private void setRefundMoneyList(final List<RefundWeightMoney> refundMoneyList) {
            this.mRefundMoneyList = refundMoneyList;
        }

        private double getTotalRefund() {
            return mTotalRefund;
        }

        private void setTotalRefund(final double totalRefund) {
            this.mTotalRefund = totalRefund;
        }
    }
}
