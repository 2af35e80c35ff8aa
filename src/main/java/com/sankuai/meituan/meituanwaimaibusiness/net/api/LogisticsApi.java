package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Old delivery (logistics) requests, sent as form posts through NetRequestManager under the
 * caller's network tag.
 */
public final class LogisticsApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LogisticsApi() {
    }

    /** Saves the automatic delivery delay, in minutes. */
    public static void setAutoDelayTime(String tag, int time, NetListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("delayTime", String.valueOf(time));
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.getBaseUrl() + "api/logistics/auto/delayTime/set", map, listener));
    }

    /** Looks up the merchant's evaluation of the delivery of one order. */
    public static void searchEvaluation(String tag, NetListener listener, long viewId, Long dispatchOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderViewId", String.valueOf(viewId));
        map.put("dispatchOrderId", String.valueOf(dispatchOrderId));
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.getBaseUrl() + ApiUrls.logisticsEvaluationSearch, map, listener));
    }

    /** Sends the merchant's evaluation of a delivery; params are the form fields as given. */
    public static void addEvaluation(String tag, Map<String, String> params, NetListener listener) {
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.getBaseUrl() + ApiUrls.logisticsEvaluationAdd, params, listener));
    }
}
