/*
 * Wraps the order-refund endpoints: agreeing to a refund, rejecting one, agreeing with a stated
 * responsibility reason, and fetching an order's responsibility detail. Each Retrofit-style method
 * turns its arguments into form fields, writing numbers as strings. It gets RefundService from
 * WMNetwork and passes the call to WMNetwork.sendRequest along with the caller's subscriber and
 * tag. Results reach the caller only through that subscriber. rejectApplyRefund sends its fields
 * through NetRequestManager instead and reports to a JsonRequest listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.RefundResponseInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.RejectRefundReason;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.ResponsibilityReasonBean;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public final class RefundApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each method maps to one path. In the map-based methods, every map entry is posted as a form
     * field.
     */
    public interface RefundService {
        @POST("api/order/v5/agreeApplyRefund/v2")
        @FormUrlEncoded
        Observable<BaseResponse<RefundResponseInfo>> agreeRefund(@FieldMap HashMap<String, String> params);

        @POST("api/order/v5/rejectRefund/reasons")
        @FormUrlEncoded
        Observable<BaseResponse<ArrayList<RejectRefundReason>>> fetchRejectRefundReason(@FieldMap HashMap<String, String> params);

        @POST("api/order/v5/rejectApplyRefund/v2")
        @FormUrlEncoded
        Observable<BaseResponse<RefundResponseInfo>> rejectRefund(@FieldMap HashMap<String, String> params);

        @POST("api/order/v5/agreeApplyRefund/sla")
        @FormUrlEncoded
        Observable<BaseResponse<RefundResponseInfo>> slaAgreeRefund(@FieldMap HashMap<String, String> params);

        @POST("api/order/v5/responsibility/detail")
        @FormUrlEncoded
        Observable<BaseResponse<ResponsibilityReasonBean>> slaResponsibilityRule(@Field("orderViewId") long orderViewId);
    }

    static {
        Paladin.record(-8623311665669245701L);
    }

    /**
     * Posts orderViewId and apply_refund_type as strings. For example, orderViewId 1001 with
     * refundType 2 gives the fields "1001" and "2".
     */
    public static void agreeRefund2(String tag, long orderViewId, int refundType, ResponseSubscriber<BaseResponse<RefundResponseInfo>> responseCallback) {
        Object[] args = {tag, new Long(orderViewId), new Integer(refundType), responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "805b86c9d2e61e7450840ec7ae6c39f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "805b86c9d2e61e7450840ec7ae6c39f0");
            return;
        }
        HashMap params = new HashMap();
        params.put("orderViewId", String.valueOf(orderViewId));
        params.put("apply_refund_type", String.valueOf(refundType));
        WMNetwork.sendRequest(WMNetwork.getService(RefundService.class).agreeRefund(params), responseCallback, tag);
    }

    /**
     * The only method here that passes orderViewId as a long field rather than a string. The
     * subscriber receives the ResponsibilityReasonBean response.
     */
    public static void getSlaResponsibilityRule(String tag, long orderViewId, ResponseSubscriber<BaseResponse<ResponsibilityReasonBean>> responseCallback) {
        Object[] args = {tag, new Long(orderViewId), responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1b04f02ea8ac6f5a65b09466508d91bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "1b04f02ea8ac6f5a65b09466508d91bc");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(RefundService.class).slaResponsibilityRule(orderViewId), responseCallback, tag);
        }
    }

    /**
     * Uses the same fields as agreeRefund2 plus rejectReason, which is put into the map unchanged
     * and posted to the reject path.
     */
    public static void rejectRefund2(String tag, long orderViewId, String rejectReason, int refundType, ResponseSubscriber<BaseResponse<RefundResponseInfo>> responseCallback) {
        Object[] args = {tag, new Long(orderViewId), rejectReason, new Integer(refundType), responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6decef0fd56a2ce4d2f8464101ee015b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6decef0fd56a2ce4d2f8464101ee015b");
            return;
        }
        HashMap params = new HashMap();
        params.put("orderViewId", String.valueOf(orderViewId));
        params.put("rejectReason", rejectReason);
        params.put("apply_refund_type", String.valueOf(refundType));
        WMNetwork.sendRequest(WMNetwork.getService(RefundService.class).rejectRefund(params), responseCallback, tag);
    }

    /**
     * Works like agreeRefund2 but posts to the sla path, adding the caller's reason as
     * preConfirmResponsibilityReason.
     */
    public static void slaAgreeRefund2(String tag, long orderViewId, int refundType, String responsibilityReason, ResponseSubscriber<BaseResponse<RefundResponseInfo>> responseCallback) {
        Object[] args = {tag, new Long(orderViewId), new Integer(refundType), responsibilityReason, responseCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7fe57410c20dda3dbecef239755aa1c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "7fe57410c20dda3dbecef239755aa1c0");
            return;
        }
        HashMap params = new HashMap();
        params.put("orderViewId", String.valueOf(orderViewId));
        params.put("apply_refund_type", String.valueOf(refundType));
        params.put("preConfirmResponsibilityReason", responsibilityReason);
        WMNetwork.sendRequest(WMNetwork.getService(RefundService.class).slaAgreeRefund(params), responseCallback, tag);
    }
    /**
     * The old (Volley) form of rejectRefund2 used by the old reject screen: the same path and
     * fields, answered as JSON to the listener under tag.
     */
    public static void rejectApplyRefund(String tag, Context context, long orderViewId, String rejectReason, int refundType, JsonRequest.Listener listener) {
        // The URL comes from ApiUrls.buildUrl with the same relative path that rejectRefund
        // declares, and the response is read as a JSONObject.
        JsonRequest<JSONObject> request = new JsonRequest<>(tag, ApiUrls.buildUrl("api/order/v5/rejectApplyRefund/v2"), JSONObject.class);
        request.addParam("orderViewId", String.valueOf(orderViewId));
        request.addParam("rejectReason", rejectReason);
        request.addParam("apply_refund_type", String.valueOf(refundType));
        // The object returned by setListener is what gets queued, so the listener is attached
        // before the request enters the queue.
        NetRequestManager.getInstance().addRequest(request.setListener(listener));
    }
}
