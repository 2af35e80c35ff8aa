package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Old feedback requests, sent as form posts through NetRequestManager under the caller's tag.
 */
public final class FeedbackApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FeedbackApi() {
    }

    /** Fetches one page of the merchant's feedback list. */
    public static void fetchFeedbackList(String tag, int pageNum, NetListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.getBaseUrl() + "api/feedback/v2/list", map, listener));
    }
}
