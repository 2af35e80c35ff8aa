package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.wme.order.today.partrefund.reject.CancelReasonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cancel reasons of the older cancel screen: the reasons stored by the reason sync (through
 * CancelReasonHelper) and the per-order tips from api/order/cancel/info (field orderId, as in
 * CancelInfoRequest).
 */
public final class CancelReasonCache {

    private CancelReasonCache() {
    }

    /** The stored cancel reasons; an empty list when none are stored. */
    public static List<CancelReason> getReasons() {
        return CancelReasonHelper.getCancelReasons();
    }

    public static void getCancelReasonTips(String tag, long orderViewId, NetListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderViewId));
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.getBaseUrl() + ApiUrls.orderCancelInfo, map, listener));
    }
}
