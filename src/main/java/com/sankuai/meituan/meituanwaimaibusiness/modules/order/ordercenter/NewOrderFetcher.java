package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderListener;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.constant.PreferenceKeys;
import com.sankuai.wme.data.HistoryOrderService;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Old (Volley) order fetches of the order lists, answered as JSON to the caller's listener:
 * the incremental sync (api/order/v5/supplement/increment/orders with the last stored sync times,
 * as OrderUtil.SyncAcceptOrdersService is called) and one page of a day's orders
 * (HistoryOrderService.DAY_ORDERS_PATH, fields as HistoryOrderService sends them).
 */
public final class NewOrderFetcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    private NewOrderFetcher() {
    }

    /** Syncs the orders changed or added since the last stored sync times. */
    public static void syncOrders(String tag, Context context, JsonRequest.Listener<JSONObject> listener) {
        JsonRequest<JSONObject> request = new JsonRequest<>(tag, ApiUrls.getBaseUrl() + ApiUrls.orderSupplementIncrementOrders, JSONObject.class);
        request.addParam("synCtime", String.valueOf(SpManager.getInstance().getLong("key_order_sync_ctime", 0L)));
        request.addParam("synUtime", String.valueOf(SpManager.getInstance().getLong("key_order_sync_utime", 0L)));
        NetRequestManager.getInstance().addRequest(request.setListener(listener));
    }

    /** The same sync as syncOrders, under the name the order lists use. */
    public static void fetchNewOrders(String tag, Context context, JsonRequest.Listener<JSONObject> listener) {
        syncOrders(tag, context, listener);
    }

    /** One page (pageNo from 1) of the orders of a day ("yyyy-MM-dd") by status and pay type. */
    public static void fetchOrders(Object tag, String date, int orderStatus, int payType, int pageNo, JsonRequest.Listener<JSONObject> listener) {
        JsonRequest<JSONObject> request = new JsonRequest<>(tag, ApiUrls.getBaseUrl() + HistoryOrderService.DAY_ORDERS_PATH, JSONObject.class);
        request.addParam("date", date);
        request.addParam("pageNo", String.valueOf(pageNo));
        request.addParam("orderStatusCondition", String.valueOf(orderStatus));
        request.addParam("orderPayType", String.valueOf(payType));
        NetRequestManager.getInstance().addRequest(request.setListener(listener));
    }

    /** Both sync times are at least the stored ones (see OrderUtil.isSyncTimeNewer). */
    public static boolean needUpdateSyncOrderTime(long syncCtime, long syncUtime) {
        return OrderUtil.isSyncTimeNewer(syncCtime, syncUtime);
    }

    /** The orders' view ids for logs, e.g. "33,22,11" (see OrderUtil.joinViewIds). */
    public static String describeOrders(List<Order> orders) {
        return OrderUtil.joinViewIds(orders);
    }
    /**
     * Fetches the new orders into the old listener: the polling request (path and fields as
     * OrderUtil.OrderApiService.getNewOrder is called by PollingHelper).
     */
    public static void requestNewOrders(String tag, Context context, GetNewOrderListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("dateAndSeq", SpManager.getInstance().getString(PreferenceKeys.orderSyncDayseq, ""));
        params.put("orderViewId", "");
        WMNetwork.sendRequest(WMNetwork.getService(NewOrderService.class).getNewOrder(params), listener, tag);
    }

    /** OrderUtil.OrderApiService.getNewOrder, answered in the old listener's order info. */
    public interface NewOrderService {
        @FormUrlEncoded
        @POST("api/order/v5/new/interval/increment")
        Observable<BaseResponse<GetNewOrderListener.ServerOrderInfo>> getNewOrder(@FieldMap Map<String, String> request);
    }
}
