/*
 * Wraps two form-encoded POST endpoints for food compensation: one fetches an estimated payout and
 * one submits a claim. Each static method builds or takes a string map of form fields and gets a
 * service from WMNetwork. It then passes the resulting Observable, the caller's callback and poiId
 * to WMNetwork.request, so results arrive only through the callback. Neither method keeps state
 * between calls.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public final class FoodCompensateApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("7d062cad1775a8a2e59ea21306103d62");
    }

    /**
     * Every entry of the map becomes a form field, so the caller decides all keys and values sent.
     */
    public interface ApplyFoodCompensateService {
        @POST("api/logistics/cansun/apply/v2")
        @FormUrlEncoded
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> params);
    }

    public interface GetCompensateAmountService {
        @POST("api/logistics/cansun/getAmount")
        @FormUrlEncoded
        Observable<BaseResponse<CompensateAmountResponseInfo>> request(@FieldMap HashMap<String, String> params);
    }

    @Keep
    public static class CompensateAmountResponseInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double amount;
        public boolean discount;
        public double discountRate;
        public String remindText;
        public String kindlyReminder;
        public ArrayList<String> recommendReason;
    }


    /**
     * 获取食物险预计理赔金额
     *
     * @param orderId           订单id
     * @param applyStatus       理赔进度
     * @param responseCallback  回调
     */
    public static void getCompensateAmount(final String poiId, final long orderId, final int applyStatus, final ResponseCallback<BaseResponse<CompensateAmountResponseInfo>> responseCallback) {
        Object[] args = {poiId, new Long(orderId), new Integer(applyStatus), responseCallback};
        // A registered replacement for this method takes the same arguments and skips the request
        // built below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "49142407c4f8ede9d0f412d166d56f0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "49142407c4f8ede9d0f412d166d56f0e");
            return;
        }
        final HashMap<String, String> parameterMap = new HashMap<>();
        // The long order id is sent as its decimal string under orderViewId, and applyStatus
        // likewise. For example, 123L and 2 become "123" and "2".
        parameterMap.put("orderViewId", String.valueOf(orderId));
        parameterMap.put("applyStatus", String.valueOf(applyStatus));
        Observable<BaseResponse<CompensateAmountResponseInfo>> observable =
                WMNetwork.getService(GetCompensateAmountService.class)
                        .request(parameterMap);

        // poiId is not a form field here; it goes only to WMNetwork.request along with the
        // callback.
        WMNetwork.request(observable, responseCallback, poiId);
    }

    /**
     * 申请售后
     *
     * @param parameterMap      申请理赔参数
     * @param responseCallback  responseCallback
     */
    public static void applyFoodCompensate(final String poiId, final HashMap<String, String> parameterMap, final ResponseCallback<BaseResponse<JSONObject>> responseCallback) {
        Object[] args = {poiId, parameterMap, responseCallback};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3ea870ff846dae6cade65d07d4ea4bec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3ea870ff846dae6cade65d07d4ea4bec");
            return;
        }
        // The caller's map is passed through as given, so this method adds no keys and any
        // required fields must already be in it.
        final Observable<BaseResponse<JSONObject>> observable =
                WMNetwork.getService(ApplyFoodCompensateService.class)
                        .request(parameterMap);

        WMNetwork.request(observable, responseCallback, poiId);
    }

}
