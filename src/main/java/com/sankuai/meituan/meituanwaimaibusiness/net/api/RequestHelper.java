package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Delivery-scope requests of the old delivery screens: the scope (WmPoiSpAreaVoV2 as JSON) is first
 * checked by the server, whose reply text the screen shows, and saved once the user confirms.
 * Both go on the app's Volley queue under the screen's tag. Written from its callers (not the
 * original); the paths are the logistics sparea ones of wme's LogisticsService.
 */
public final class RequestHelper {
    static final String SPAREA_CHECK_PATH = "api/logistics/sparea/check";
    static final String SPAREA_SAVE_PATH = "api/logistics/sparea/save";
    static final String KEY_SP_AREA = "wmPoiSpAreaVoV2";

    private RequestHelper() {
    }

    /** Saves one delivery scope given as the JSON of a WmPoiSpAreaVoV2. */
    public static void saveSpArea(String tag, Context context, String spAreaJson, BaseListener listener) {
        JsonRequest<JSONObject> request = new JsonRequest<JSONObject>(tag, ApiUrls.buildUrl(SPAREA_SAVE_PATH), JSONObject.class)
                .addParam(KEY_SP_AREA, spAreaJson).setListener(listener);
        request.setNetworkErrorAlertType(NetworkErrorAlertType.ALERT);
        NetRequestManager.getInstance().addRequest(request);
    }

    /**
     * Asks the server to check a scope change before it is saved; the reply's "data" is the text
     * the user confirms. requestName names the calling screen; the request does not use it.
     */
    public static void checkSaveSpArea(String tag, Context context, String requestName, BaseListener listener, Map<String, String> params) {
        JsonRequest<JSONObject> request = new JsonRequest<JSONObject>(tag, ApiUrls.buildUrl(SPAREA_CHECK_PATH), JSONObject.class)
                .addParam(params).setListener(listener);
        request.setNetworkErrorAlertType(NetworkErrorAlertType.ALERT);
        NetRequestManager.getInstance().addRequest(request);
    }
}
