package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.util.HashMap;

/**
 * Request of the old message screen, sent as a form post through NetRequestManager under the
 * caller's tag. The server path is not in the sources; it follows the method name.
 * Written from its callers (not the original).
 */
public final class MessageApi {

    private MessageApi() {
    }

    /** Fetches the merchant's messages. */
    public static void getMessages(Context context, NetListener listener) {
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(context, ApiUrls.getBaseUrl() + "getMessages", new HashMap<String, String>(), listener));
    }
}
