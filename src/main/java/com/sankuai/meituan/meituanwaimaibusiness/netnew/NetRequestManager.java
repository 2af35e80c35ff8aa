package com.sankuai.meituan.meituanwaimaibusiness.netnew;

import com.android.volley.Request;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

/**
 * Sends the old requests (JsonRequest, UserStatsPostRequest) on the app's Volley queue and cancels
 * them by the tag they were filed under.
 */
public class NetRequestManager {
    private static volatile NetRequestManager instance;

    public static NetRequestManager getInstance() {
        if (instance == null) {
            synchronized (NetRequestManager.class) {
                if (instance == null) {
                    instance = new NetRequestManager();
                }
            }
        }
        return instance;
    }

    public void addRequest(Request<?> request) {
        RequestQueueManager.getRequestQueue().add(request);
    }

    public void cancelRequests(Object tag) {
        RequestQueueManager.getRequestQueue().cancelAll(tag);
    }
}
