package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.sankuai.wme.common.AppEnv;

/**
 * The app's one Volley queue, made on first use. Requests are cancelled on it by the tag they were
 * filed under. It runs on MyHurlStack (cookie sync, traffic monitor).
 */
public final class RequestQueueManager {
    private static RequestQueue requestQueue;

    private RequestQueueManager() {
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AppEnv.getAppContext(), new MyHurlStack());
        }
        return requestQueue;
    }
}
