package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Old cancel-order request: a form post to api/order/v5/cancelOrder (fields as in
 * OldCancelOrderRequest) under the caller's network tag. The reply's data goes to the callback;
 * an error shows the server's message and then goes to the callback.
 */
public final class CancelOrderApi {

    private CancelOrderApi() {
    }

    public static void cancelOrder(String tag, long orderViewId, String reasonId, String remark, String reasonType,
                                   String reasonData, final ResponseCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("orderViewId", String.valueOf(orderViewId));
        map.put("reasonId", reasonId);
        map.put("remark", remark);
        map.put("reasonType", reasonType);
        if (reasonData != null) {
            map.put("reasonData", reasonData);
        }
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.getBaseUrl() + ApiUrls.orderCancel, map,
                new CommonNetListener(ApiUrls.orderCancel) {
                    @Override
                    public void onSuccess(Object data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        callback.onError(error);
                    }
                }));
    }
}
