/*
 * Sends a reject-refund call for one order and reports the outcome to the attached callback.
 * onRequest casts the request to RejectRefundParam. execute builds a parameter map from it and
 * passes the map, with the stored context, to OrderRefundHelper.rejectRefund. The Callback2 result
 * decides the outcome: a true isReject delivers an EmptyResponse2, a false one calls
 * callback.onComplete, and nothing happens while callback is null.
 */
package com.sankuai.meituan.retail.order.modules.order.refund.domain.usecase;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import java.util.HashMap;

public final class RejectRefundUseCase extends BasePresenter3 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8742502896100327156L);
    }

    /**
     * Handed to OrderRefundHelper.rejectRefund on every call; it stays null if the constructor's
     * PatchProxy branch returns first.
     */
    public Context context;

    public RejectRefundUseCase(Context context) {
        super();
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "33b791f8935a24914adf01f6cdd7cfc1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "33b791f8935a24914adf01f6cdd7cfc1");
            return;
        }
        this.context = context;
    }

    @Override
    public final void onRequest(@Nullable final Request2 r) {
        // A null request passes the cast and is ignored by execute; any other Request2 type fails
        // the cast with a ClassCastException.
        execute((RejectRefundParam) r);
    }

    private void execute(@Nullable final RejectRefundParam param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "97bb472d7694a579ee9e0e4444550ad9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "97bb472d7694a579ee9e0e4444550ad9");
            return;
        }
        // A null param sends nothing, and callback is never reached.
        if (param == null) {
            return;
        }

        OrderRefundHelper.Callback2 onSuccess = new OrderRefundHelper.Callback2() {
            @Override
            public final void onResult(boolean isReject, final BaseResponse<JSONObject> baseResponse) {
                if (callback != null) {
                    if (isReject) {
                        deliver(new EmptyResponse2());
                    } else {
                        callback.onComplete();
                    }
                }
            }
        };

        //需要拼接的字段
        HashMap<String, String> map = new HashMap<>();
        // These two keys are put on every call, even when their values are null, since HashMap
        // accepts null values.
        map.put("orderViewId", param.orderViewId);
        map.put("rejectReason", param.rejectReason);

        // TextUtils.isEmpty is true for both null and "", so each optional field is sent only when
        // it holds at least one character. For example, a serviceType of "" leaves the serviceType
        // key out, while a serviceType of "1" adds it. The apply_refund_type key is used as
        // written, in a different style from the other keys.
        if(!TextUtils.isEmpty(param.applyRefundType)){
            map.put("apply_refund_type", param.applyRefundType);
        }

        if(!TextUtils.isEmpty(param.serviceType)) {
            map.put("serviceType", param.serviceType);
        }

        if(!TextUtils.isEmpty(param.refundViewId)) {
            map.put("refundViewId", param.refundViewId);
        }

        new OrderRefundHelper().rejectRefund(context, map, onSuccess);
    }

    /**
     * Holder of the values for one rejection; execute reads the public fields directly, and only
     * orderViewId and rejectReason are always sent.
     */
    public static final class RejectRefundParam implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String orderViewId;
        public String rejectReason;
        public String applyRefundType;
        public String serviceType;
        public String refundViewId;

        private String getOrderViewId() {
            return orderViewId;
        }

        private void setOrderViewId(String orderViewId) {
            this.orderViewId = orderViewId;
        }

        private String getRejectReason() {
            return rejectReason;
        }

        private void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        private String getApplyRefundType() {
            return applyRefundType;
        }

        private void setApplyRefundType(String applyRefundType) {
            this.applyRefundType = applyRefundType;
        }

        private String getServiceType() {
            return serviceType;
        }

        private void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        private String getRefundViewId() {
            return refundViewId;
        }

        private void setRefundViewId(String refundViewId) {
            this.refundViewId = refundViewId;
        }
    }
}
