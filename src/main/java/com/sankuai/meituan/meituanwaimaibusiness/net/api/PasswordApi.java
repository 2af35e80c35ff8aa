package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Password change of the old ModifyPasswordActivity over the Volley queue, on ApiPaths'
 * ACCOUNT_CHANGE_PASSWORD and tagged with that path. Written from its caller (not the original);
 * the form field names follow the caller's parameter names.
 */
public final class PasswordApi {

    private PasswordApi() {
    }

    public static void modifyPassword(String account, String currentPassword, String newPassword,
            CommonNetListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", account);
        params.put("currentPassword", currentPassword);
        params.put("newPassword", newPassword);
        RequestQueueManager.getRequestQueue().add(new UserStatsPostRequest<Object>(ApiPaths.ACCOUNT_CHANGE_PASSWORD,
                ApiUrls.withBaseHost(ApiPaths.ACCOUNT_CHANGE_PASSWORD), params, listener));
    }
}
