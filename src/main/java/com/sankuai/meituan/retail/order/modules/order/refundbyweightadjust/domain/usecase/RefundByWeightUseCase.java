/*
 * Sends a refund-by-weight request for an order and reports back through the presenter callback.
 * onRequest builds a fixed refund reason and serializes it to JSON. It passes that reason, along
 * with the order ID, type and detail list, to OrderRefundHelper.refundByWeight, tagged with
 * requestTag. A response with code 0 is delivered as a RefundOrderResult wrapping the wmOrderVo
 * object. A nonzero business code or a transport error only calls the callback's onComplete.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.bean.PartRefundPreviewResponse;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundDetailParam;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

import org.json.JSONObject;

public final class RefundByWeightUseCase extends BasePresenter3<RefundByWeightUseCase.RefundParams, RefundByWeightUseCase.RefundOrderResult> {


    /**
     * Set once in the constructor and passed with every refund request that onRequest makes.
     */
    public String requestTag;

    static {
        Paladin.record(1173531572884091630L);
    }

    public RefundByWeightUseCase(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public final void onRequest(@Nullable RefundParams params) {
        // When params is null, nothing is sent and the callback is never reached, so a caller
        // waiting for onComplete gets no signal.
        if (params != null) {
            PartRefundPreviewResponse.Reason reason = new PartRefundPreviewResponse.Reason();
            reason.reasonDesc = TextResources.getString(R.string.retail_order_refund_weight_reason);
            // The reason type is fixed at 3 and its description comes from a string resource. Both
            // go to the server together as one JSON string rather than as separate fields.
            reason.reasonType = 3;

            new OrderRefundHelper().refundByWeight(params.orderId, params.type,
                    params.details, JsonUtils2.toJson(reason), requestTag, new ResponseSubscriber<BaseResponse<JSONObject>>() {
                        @Override
                        public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                            RefundOrderResult result = new RefundOrderResult();

                            // This is read before the code is checked, so even a successful result
                            // can carry a null order when data is missing or has no wmOrderVo.
                            result.order = baseResponse.data != null ? baseResponse.data.optJSONObject("wmOrderVo") : null;  //数据异常时做处理

                            // Only code 0 delivers a result. Any other code just ends the request
                            // through onComplete, with no result and no error details passed on.
                            if (baseResponse.code == 0) {
                                // With no callback set, the result is dropped.
                                if (callback != null) {
                                    deliver(result);
                                }
                            } else {
                                /**
                                 * 处理业务错误
                                 */
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        }

                        @Override
                        public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                            // The parent's error handling runs first. Then the callback is told
                            // the request has ended, the same way as on the business-error path.
                            super.handleError(responseWrapper);
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    });
        }
    }

    /**
     * Inputs for one refund request. onRequest reads the public fields directly, not through the
     * accessors.
     */
    public static final class RefundParams implements BasePresenter3.Request2 {

        public long orderId;
        public int type;
        public List<WeightRefundDetailParam> details;

        public RefundParams(long orderId, int type, List<WeightRefundDetailParam> details) {
            this.orderId = orderId;
            this.type = type;
            this.details = details;
        }

        private List<WeightRefundDetailParam> getDetails() {
            return details;
        }

        private void setDetails(List<WeightRefundDetailParam> details) {
            this.details = details;
        }

        private long getOrderId() {
            return orderId;
        }

        private void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        private int getType() {
            return type;
        }

        private void setType(int type) {
            this.type = type;
        }
    }

    /**
     * order holds the response's wmOrderVo object, or null when the data lacks it.
     */
    public static final class RefundOrderResult implements BasePresenter3.Response2 {

        @Nullable
        public JSONObject order;

        @Nullable
        private JSONObject getOrder() {
            return order;
        }
    }
}
