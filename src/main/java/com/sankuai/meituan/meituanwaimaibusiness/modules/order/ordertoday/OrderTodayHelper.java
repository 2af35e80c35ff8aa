package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import org.json.JSONObject;

/**
 * Old (Volley) requests of today's order lists, sent through NetRequestManager under the caller's
 * tag. The compensation lists read "pageNum" and "cansunList" from the answer's "data". The
 * server path is not in the sources: it is written after the method's name.
 */
public final class OrderTodayHelper {

    private OrderTodayHelper() {
    }

    /**
     * One page of the compensation orders: type 0 is the pending list, 1 the log (as the two
     * compensation fragments pass them).
     */
    public static void requestOrders(int type, int pageNum, int pageSize, String tag, JsonRequest.Listener listener) {
        JsonRequest<JSONObject> request = new JsonRequest<>(tag, ApiUrls.buildUrl("requestOrders"), JSONObject.class);
        request.addParam("type", String.valueOf(type));
        request.addParam("pageNum", String.valueOf(pageNum));
        request.addParam("pageSize", String.valueOf(pageSize));
        NetRequestManager.getInstance().addRequest(request.setListener(listener));
    }
}
