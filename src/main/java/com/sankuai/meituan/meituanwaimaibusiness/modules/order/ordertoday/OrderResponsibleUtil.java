/*
 * Wraps a Retrofit-style service for order responsibility and compensation endpoints, and keeps a
 * static responsibility count. Each fetch method builds an Observable from WMNetwork.getService
 * and hands it, with the caller's callback and tag, to WMNetwork.request, so results arrive only
 * through the ResponseSubscriber. updateResponsibilityCount stores a new count only when it
 * differs from the old one, mirrors it into OrderRepository as the abnormal-order number, then
 * sends a local broadcast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderResponsibilityBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.bean.ResponsibleCenterNoticeBean;
import com.sankuai.wme.orderapi.bean.ResponsibleRemindBean;
import com.sankuai.wme.orderapi.bean.ResponsibleRuleBean;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public final class OrderResponsibleUtil {

    public static final String responsiblePath = "/order/apply/responsible";

    public static final int statusEnabled = 1;
    public static final int statusDisabled = 0;

    /**
     * Read by every PatchProxy.isSupport call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(109620513426468753L);
    }

    /**
     * Posts to the rules endpoint with no body; the parsed ResponsibleRuleBean is delivered to
     * callback.
     */
    private static void fetchResponsibleRule(String tag, ResponseSubscriber<BaseResponse<ResponsibleRuleBean>> callback) {
        if (PatchProxy.isSupport(new Object[]{tag, callback}, null, changeQuickRedirect, true, "afaf41377b08174a2ac2f653a76bc784", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null, changeQuickRedirect, true, "afaf41377b08174a2ac2f653a76bc784");
            return;
        }
        WMNetwork.request(WMNetwork.getService(OrderResponsibilityService.class).getResponsibleRule(), callback, tag);
    }

    /**
     * Posts to the remind-info endpoint with no body and delivers a ResponsibleRemindBean.
     */
    public static void fetchResponsibleRemind(String tag, ResponseSubscriber<BaseResponse<ResponsibleRemindBean>> callback) {
        if (PatchProxy.isSupport(new Object[]{tag, callback}, null, changeQuickRedirect, true, "3964951965dba99a65e2534f07003724", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null, changeQuickRedirect, true, "3964951965dba99a65e2534f07003724");
            return;
        }
        WMNetwork.request(WMNetwork.getService(OrderResponsibilityService.class).getResponsibleRemind(), callback, tag);
    }

    /**
     * Posts to the compensation notices endpoint with no body and delivers a
     * ResponsibleCenterNoticeBean.
     */
    public static void fetchResponsibleCenterNotice(String tag, ResponseSubscriber<BaseResponse<ResponsibleCenterNoticeBean>> callback) {
        if (PatchProxy.isSupport(new Object[]{tag, callback}, null, changeQuickRedirect, true, "7411530e36f0dfa4ba03ac1a76f11bfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null, changeQuickRedirect, true, "7411530e36f0dfa4ba03ac1a76f11bfc");
            return;
        }
        WMNetwork.request(WMNetwork.getService(OrderResponsibilityService.class).getResponsibleCenterNotice(), callback, tag);
    }

    /**
     * The response is typed as a raw JSONObject, so callers read its fields themselves.
     */
    public static void fetchNewResponsibleRule(String tag, ResponseSubscriber<BaseResponse<JSONObject>> callback) {
        if (PatchProxy.isSupport(new Object[]{tag, callback}, null, changeQuickRedirect, true, "6e1abb602d062e7777aa5c0716c0b167", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null, changeQuickRedirect, true, "6e1abb602d062e7777aa5c0716c0b167");
            return;
        }
        // the parameters are assembled but not passed to the request
        final HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("acctId", UserCenter2.getAcctId());
        paramMap.put("wmPoiId", PoiLicenseHelper.getAccountId());
        paramMap.put("appType", "4");
        paramMap.put("token", UserCenter2.getAccessToken());
        paramMap.put("wm_appversion", DeviceInfo2.appVersion);

        // The service method takes no arguments, so the request goes out with no fields.
        WMNetwork.request(WMNetwork.getService(OrderResponsibilityService.class).getNewResponsibleRule(), callback, tag);
    }

    /**
     * Each entry of paramMap becomes one form field, so the caller must supply every key the
     * confirm endpoint needs.
     */
    public static void confirmResponsible2(String tag, HashMap<String, String> paramMap, ResponseSubscriber<BaseResponse<JSONObject>> callback) {
        if (PatchProxy.isSupport(new Object[]{tag, paramMap, callback}, null, changeQuickRedirect, true, "d8669a337116c6867dee8619c22c55d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, paramMap, callback}, null, changeQuickRedirect, true, "d8669a337116c6867dee8619c22c55d6");
            return;
        }
        WMNetwork.request(WMNetwork.getService(OrderResponsibilityService.class).confirmResponsible(paramMap), callback, tag);
    }

    // Loads one page of the orders under the given responsibility type.
    public static void requestResponsibilityOrders(int responsibilityType, int page, int pageSize, String tag, ResponseSubscriber<BaseResponse<OrderResponsibilityBean>> callback) {
        WMNetwork.request(WMNetwork.getService(OrderResponsibilityService.class).requestResponsibilityOrders(responsibilityType, page, pageSize), callback, tag);
    }

    /**
     * Each method returns an Observable that WMNetwork.request subscribes to; the generic type
     * names the bean that the body is parsed into.
     */
    public interface OrderResponsibilityService {
        // The sources hold no path for this request: its path and field names follow the method's and its parameters' names.
        @FormUrlEncoded
        @POST("requestResponsibilityOrders")
        Observable<BaseResponse<OrderResponsibilityBean>> requestResponsibilityOrders(@Field("responsibilityType") int responsibilityType, @Field("page") int page, @Field("pageSize") int pageSize);


        @POST("api/order/v5/responsibility/rules")
        Observable<BaseResponse<ResponsibleRuleBean>> getResponsibleRule();

        @POST("api/order/v5/responsibility/remindInfo")
        Observable<BaseResponse<ResponsibleRemindBean>> getResponsibleRemind();

        @POST("/gw/api/order/compensation/notices")
        Observable<BaseResponse<ResponsibleCenterNoticeBean>> getResponsibleCenterNotice();

        @POST("/gw/api/order/compensation/specifications/global")
        Observable<BaseResponse<JSONObject>> getNewResponsibleRule();

        /**
         * FormUrlEncoded is needed for the FieldMap parameter, which is sent as form fields.
         */
        @FormUrlEncoded
        @POST("api/order/v5/responsibility/confirm")
        Observable<BaseResponse<JSONObject>> confirmResponsible(@FieldMap HashMap<String, String> paramMap);
    }

    /**
     * Returns the value last set by updateResponsibilityCount or the reset, 0 at start.
     */
    public static int getResponsibilityCount() {
        return responsibilityCount;
    }

    /**
     * Zeroes the count without updating OrderRepository or broadcasting, so a later update to 0 is
     * skipped by the equality check.
     */
    private static void resetResponsibilityCount() {
        OrderResponsibleUtil.responsibilityCount = 0;
    }

    public static void updateResponsibilityCount(Context context, int countData) {
        if (PatchProxy.isSupport(new Object[]{context, countData}, null, OrderResponsibleUtil.changeQuickRedirect, true, "b8c10563c1b6ba6670cdd1d982799f12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, countData}, null, OrderResponsibleUtil.changeQuickRedirect, true, "b8c10563c1b6ba6670cdd1d982799f12");
            return;
        }
        AppLogger.logDebug("Update responsibility count: " + countData + ", oldCount: " + responsibilityCount);
        // Repeated values return here, so receivers are notified only on a real change.
        if (OrderResponsibleUtil.responsibilityCount == countData) {
            return;
        }
        OrderResponsibleUtil.responsibilityCount = countData;
        final Intent intentBroadcast = new Intent("com.sankuai.meituan.meituanwaimaibusiness._RESPONSIBILITY_ORDER_COUNT_CHANGED");
        // Runs before sendBroadcast, so receivers that read OrderRepository see the new
        // abnormal-order number.
        OrderRepository.getInstance().setAbnormalOrderNumValue(OrderResponsibleUtil.responsibilityCount);
        // The intent has no extras; receivers read getResponsibilityCount.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);
    }

    /**
     * Static state shared by the getter, reset and update; it starts at 0 in each process.
     */
    public static int responsibilityCount = 0;

}
