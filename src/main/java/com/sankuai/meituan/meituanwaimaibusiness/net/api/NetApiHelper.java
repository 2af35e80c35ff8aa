package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Account-verification and phone-rebinding requests of the old bind-phone screens
 * (modules/account/bindphone), sent over the Volley queue and tagged with their path. Written from
 * its callers (not the original): no server path for these requests is in the sources, so the
 * paths follow the method names, and the form fields follow the callers' parameter names.
 */
public final class NetApiHelper {

    private NetApiHelper() {
    }

    /** Checks the account's password (first rebind step, "验证账号密码"). */
    public static void verifyAccount(String account, String password, CommonNetListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", account);
        params.put("password", password);
        send("verifyAccount", params, listener);
    }

    /** Checks an SMS code sent to the account's bound phone (first rebind step, "验证原手机号"). */
    public static void verifyPhone(String phone, String smsVerifyCode, CommonNetListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("smsVerifyCode", smsVerifyCode);
        send("verifyPhone", params, listener);
    }

    /** Binds a new phone with its SMS code (second rebind step); data.bindPhone is the bound phone. */
    public static void bindPhone(int smsEntranceType, int showBind, String phone, String smsVerifyCode,
            CommonNetListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("smsEntranceType", String.valueOf(smsEntranceType));
        params.put("showBind", String.valueOf(showBind));
        params.put("phone", phone);
        params.put("smsVerifyCode", smsVerifyCode);
        send("bindPhone", params, listener);
    }

    private static void send(String path, Map<String, String> params, CommonNetListener listener) {
        RequestQueueManager.getRequestQueue().add(
                new UserStatsPostRequest<Object>(path, ApiUrls.withBaseHost(path), params, listener));
    }
}
