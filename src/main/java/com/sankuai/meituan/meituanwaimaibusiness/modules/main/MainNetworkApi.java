package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetSmsCodeBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiPaths;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Account requests of the old main/register screens, sent over the Volley queue.
 */
public final class MainNetworkApi {

    private MainNetworkApi() {
    }

    /**
     * Requests an SMS code for the phone. The form fields are those GetSmsCodeBuilder writes
     * (phone, picVerifyCode = the picture captcha, smsEntranceType, showBind inside "etc"); the
     * request is tagged with its path.
     */
    public static void requestSmsCode(String phone, String captcha, int smsEntranceType, int showBind,
            CommonNetListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        new GetSmsCodeBuilder(ApiPaths.SMS_CAPTCHA).setPhone(phone).setPicVerifyCode(captcha)
                .setSmsEntranceType(smsEntranceType).setShowBind(showBind).getParams(params);
        UserStatsPostRequest request = new UserStatsPostRequest<>(ApiPaths.SMS_CAPTCHA,
                ApiUrls.withBaseHost(ApiPaths.SMS_CAPTCHA), params, listener);
        RequestQueueManager.getRequestQueue().add(request);
    }

    /**
     * Screen-specific handling of an error response before the listener's default handling.
     * Nothing beyond the default is known for these codes, so it returns false (not handled) and
     * the caller falls back to CommonNetListener's handling.
     */
    public static boolean handleError(Activity activity, JSONObject response) {
        return false;
    }
}
