/*
 * Fetches server-issued configuration at most once a day per environment and hands each registered
 * key's JSON array to its handler. Handlers live in a shared static map. request() builds a body
 * naming every key registered at call time and posts it. On success it dispatches each key's array
 * to its handler, then saves the request time in shared preferences, which needRequest() checks on
 * the next call.
 */
package com.sankuai.xm.im.config;

import android.support.annotation.Nullable;

import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.base.EnvContext;
import com.sankuai.xm.im.http.HttpConst;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;
import com.sankuai.xm.network.httpurlconnection.HttpScheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 通过服务端下发的配置文件
 */
public class IMUserConfigService {
    public static final String TAG = "IMUserConfigService";
    /**
     * 1000 * 24 * 60 * 60 = 86,400,000 ms, that is, one day.
     */
    public static final long EXPIRED = 1000 * 24 * 60 * 60;
    public static final String SP_KEY = "USER_CONFIG_LAST_REQ";

    public interface ServerConfigHandler {
        /**
         * Receives null when the response has no array for this key, because optJSONArray returns
         * null in that case.
         */
        void handleConfig(@Nullable JSONArray configs) throws JSONException;
    }

    public static final Map<String, ServerConfigHandler> CONFIG_KEYS = new ConcurrentHashMap<>();

    public static void registerConfigParser(String key, ServerConfigHandler handler) {
        CONFIG_KEYS.put(key, handler);
    }

    public static void request() {
        if (!needRequest()) {
            IMLog.i("%s request today has requested", TAG);
            return;
        }

        String url = HttpConst.getUrl("/uinfo/api/v1/appConf/get");
        try {
            JSONObject reqBody = new JSONObject();
            // Each registered key is sent with an empty object as its value, so a key registered
            // after this point is not asked for until the next request.
            for (String key : CONFIG_KEYS.keySet()) {
                reqBody.put(key, new JSONObject());
            }

            ElephantAuthRequest request = new ElephantAuthRequest(url, reqBody, new HttpJsonCallback() {
                @Override
                public void onSuccess(JSONObject json) throws Exception {
                    IMLog.d("%s request configs, %s", TAG, json);
                    JSONObject configs = json.optJSONObject("data");
                    // Returning before the timestamp is saved lets the next request() try again.
                    if (configs == null) {
                        IMLog.i("%s request no configs", TAG);
                        return;
                    }
                    for (Map.Entry<String, ServerConfigHandler> entry : CONFIG_KEYS.entrySet()) {
                        if (entry.getValue() == null) {
                            IMLog.w("%s request config, key=%s, handler null", TAG, entry.getKey());
                            continue;
                        }
                        JSONArray config = configs.optJSONArray(entry.getKey());
                        try {
                            entry.getValue().handleConfig(config);
                        } catch (JSONException e) {
                            IMLog.w("%s request config handle failed, key=%s, config=%s", TAG, entry.getKey(),
                                    config);
                        }
                    }
                    // Saved only after dispatch, so a failed or empty response never blocks a
                    // retry.
                    ElephantSharedPreference.getInstance().put(configKey(), System.currentTimeMillis());
                }

                @Override
                public void onFailure(int code, String errorMsg) throws Exception {
                    IMLog.e("%s request error, code=%d, msg=%s", TAG, code, errorMsg);
                }
            });
            HttpScheduler.getInstance().post(request, 0L);
        } catch (JSONException e) {
            IMLog.e(e, "%s request error, e", TAG);
        }
    }

    private static boolean needRequest() {
        long lastTime = ElephantSharedPreference.getInstance().getLong(configKey(), 0L);
        if (lastTime == 0) {
            return true;
        } else {
            long currentTime = System.currentTimeMillis();
            // Using abs also treats a clock set back by more than a day as expired. For example,
            // last 1,000 and now 86,401,001 differ by 86,400,001, which is over EXPIRED, so this
            // returns true.
            return Math.abs(currentTime - lastTime) > EXPIRED;
        }
    }

    private static String configKey() {
        // Appending the environment type keeps a separate timestamp per environment, so one
        // environment's request does not suppress another's.
        return String.format("%s_%s", SP_KEY, EnvContext.get().getEnvType());
    }
}
