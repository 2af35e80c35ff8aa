/*
 * Saves a third-party courier assignment for one order as a single request step. A caller builds
 * ThirdLogisticsParams from an order view id and a RetailThirdLogistics value and passes them to
 * onRequest. onRequest sends the platform code, courier name, courier phone and privacy phone
 * through OrderRefundHelper under this instance's request tag. On success the response's JSON
 * payload is wrapped in ThirdLogisticsResult and handed to deliver.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;

import org.json.JSONObject;

/**
 * 三方运力保存业务逻辑
 */
public final class SaveThirdLogisticsUseCase extends BasePresenter3<SaveThirdLogisticsUseCase.ThirdLogisticsParams, SaveThirdLogisticsUseCase.ThirdLogisticsResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7634663399174099585L);
    }

    /**
     * Set by the constructor and attached to every save request this instance sends; it is public,
     * so it can also be changed between requests.
     */
    public String requestTag;

    /**
     * Value handed to deliver; data is the JSON payload taken from the successful response as it
     * stands.
     */
    public static final class ThirdLogisticsResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public JSONObject data;

        public ThirdLogisticsResult(JSONObject data) {
            this.data = data;
        }

        private JSONObject getData() {
            return data;
        }
    }

    @Override
    public void onRequest(@Nullable ThirdLogisticsParams requstValus) {
        if (requstValus == null) {
            return;
        }
        new OrderRefundHelper().save3rdLogistics2(this.requestTag, requstValus.orderViewId,
                requstValus.logistics.getLogisticsPlatformCode(),
                requstValus.logistics.getCourierName(),
                requstValus.logistics.getCourierPhone(),
                requstValus.logistics.getCourierPrivacyPhone(), new ResponseSubscriber<BaseResponse<JSONObject>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<JSONObject> result) {
                        if (callback != null) {
                            deliver(new ThirdLogisticsResult(result.data));
                        }
                    }
                });
    }

    public SaveThirdLogisticsUseCase(String requestTag) {
        this.requestTag = requestTag;
    }

    /**
     * 入参
     */
    public static final class ThirdLogisticsParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sent as the order argument of save3rdLogistics2, right after the request tag.
         */
        public long orderViewId;
        public RetailThirdLogistics logistics;

        public ThirdLogisticsParams(long orderViewId, RetailThirdLogistics logistics) {
            this.orderViewId = orderViewId;
            this.logistics = logistics;
        }

        private long getOrderViewId() {
            return orderViewId;
        }

        private void setOrderViewId(long orderViewId) {
            this.orderViewId = orderViewId;
        }

        private RetailThirdLogistics getLogistics() {
            return logistics;
        }

        private void setLogistics(RetailThirdLogistics logistics) {
            this.logistics = logistics;
        }
    }

}
