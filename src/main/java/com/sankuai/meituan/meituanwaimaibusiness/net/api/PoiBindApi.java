package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone.BindPhoneFailEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone.BindPhoneSuccessEvent;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone binding of the old BindPhoneActivity over the Volley queue: the paths are ApiPaths'
 * POI_BIND_VALID_CODE, POI_BIND_VERIFY_VALID_CODE and POI_BIND, each request tagged with its path
 * (the screen cancels them by those tags). The bind outcome is posted on EventBus as
 * BindPhoneSuccessEvent / BindPhoneFailEvent. Written from its callers (not the original); the
 * form field names follow the callers' parameter names.
 */
public final class PoiBindApi {

    private PoiBindApi() {
    }

    /** Asks the server to send a verification code to the phone; the reply is shown as default. */
    public static void requestValidCode(String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        send(ApiPaths.POI_BIND_VALID_CODE, params, new CommonNetListener(ApiPaths.POI_BIND_VALID_CODE));
    }

    /**
     * Binds the phone to the account of the token. With verifyFirst the code is first checked
     * (POI_BIND_VERIFY_VALID_CODE) and the bind is sent only after that succeeded.
     */
    public static void bindPhone(final Context context, final String phone, final String validCode, final String token,
            final String password, boolean verifyFirst, final boolean signed) {
        if (!verifyFirst) {
            sendBind(phone, validCode, token, password, signed);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("validCode", validCode);
        params.put("token", token);
        send(ApiPaths.POI_BIND_VERIFY_VALID_CODE, params, new CommonNetListener(ApiPaths.POI_BIND_VERIFY_VALID_CODE) {
            @Override
            public void onSuccess(Object data) {
                sendBind(phone, validCode, token, password, signed);
            }

            @Override
            public void onError(VolleyError error) {
                postFail(error);
            }
        });
    }

    private static void sendBind(String phone, String validCode, String token, String password, boolean signed) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("validCode", validCode);
        params.put("token", token);
        params.put("password", password);
        params.put("signed", signed ? "1" : "0");
        send(ApiPaths.POI_BIND, params, new CommonNetListener(ApiPaths.POI_BIND) {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new BindPhoneSuccessEvent());
            }

            @Override
            public void onError(VolleyError error) {
                postFail(error);
            }
        });
    }

    private static void postFail(VolleyError error) {
        BindPhoneFailEvent event = new BindPhoneFailEvent();
        event.message = error != null ? error.getMessage() : null;
        EventBus.getDefault().post(event);
    }

    private static void send(String path, Map<String, String> params, CommonNetListener listener) {
        RequestQueueManager.getRequestQueue().add(
                new UserStatsPostRequest<Object>(path, ApiUrls.withBaseHost(path), params, listener));
    }
}
