package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Old (Volley) order requests. getOrderDetail posts orderViewId to api/order/detail (as
 * ReloadOrderApi.OrderDetailService does) and hands the parsed Order (null without data) to the
 * callback; an error shows the server's message and then goes to the callback. The callback
 * may be null (AsyncTaskService only asks for the detail).
 */
public final class OrderApi {

    private OrderApi() {
    }

    public static void getOrderDetail(String tag, Context context, long orderViewId, final ResponseCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("orderViewId", String.valueOf(orderViewId));
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.getBaseUrl() + ApiUrls.orderDetail, map,
                new CommonNetListener(ApiUrls.orderDetail) {
                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) {
                            callback.onSuccess(data instanceof JSONObject ? Order.createFromJSON((JSONObject) data) : null);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                }));
    }
}
