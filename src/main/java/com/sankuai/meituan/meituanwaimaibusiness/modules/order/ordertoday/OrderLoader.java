package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.order.api.SyncUndeliveryPreOrderBuilder;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Loads one page of undelivered pre-orders (api/order/v5/unDeliver/orders) for
 * OrderLogisticsFragment. Request fields and the "wmPreOrdersVo" reply block are read as
 * UndeliverOrdersUseCase (the retail twin) does; the cursor is the reply's maskOrderId and the
 * sync time its lastDeliverTime.
 */
public class OrderLoader {
    private final String tag;

    public interface OrderLoadCallback {
        void onLoaded(int pageIndex, boolean hasMore, String cursor, long syncTime, List<Order> orderList);

        void onLoadComplete();
    }

    public OrderLoader(String tag) {
        this.tag = tag;
    }

    public void load(int pageNum, long lastDeliverTime, String maskOrderId, final OrderLoadCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Only pages after the first continue from the last delivery time.
        map.put("lastDeliverTime", pageNum > 1 ? String.valueOf(lastDeliverTime) : "0");
        if (!TextUtils.isEmpty(maskOrderId)) {
            map.put("maskOrderId", maskOrderId);
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("size", "20");
        map.put("orderViewId", "0");
        WMNetwork.request(WMNetwork.getService(SyncUndeliveryPreOrderBuilder.class).request(map), new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                JSONObject preOrders = null;
                if (response.data != null) {
                    try {
                        preOrders = new JSONObject(response.data).optJSONObject("wmPreOrdersVo");
                    } catch (JSONException e) {
                        AppLogger.logThrowableWithTag(e);
                    }
                }
                if (preOrders == null) {
                    callback.onLoadComplete();
                    return;
                }
                callback.onLoaded(preOrders.optInt("pageNum", -1), preOrders.optBoolean("hasMore", false),
                        preOrders.optString("maskOrderId", ""), preOrders.optLong("lastDeliverTime", 0L),
                        Order.parseOrders(preOrders.optJSONArray("wmOrderVoList")));
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<StringResponse> responseWrapper) {
                super.handleError(responseWrapper);
                callback.onLoadComplete();
            }
        }, tag);
    }

    /** Stops the requests this loader filed under its tag. */
    public void cancel() {
        WMNetwork.cancelRequest(tag);
    }
}
