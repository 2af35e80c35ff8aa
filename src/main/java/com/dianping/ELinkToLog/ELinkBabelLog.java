/*
 * Builds one ELink report from a request and its response and sends it to Babel's general channel
 * tagged "ELink". The report carries the device uuid, app name, debug flag, timing and the
 * per-appKey sample rate read from ELinkInterceptorHorn. The interceptor calls report once per
 * sampled request, after the response or failure arrives.
 */
package com.dianping.ELinkToLog;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.debug.DebugMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ELinkBabelLog {
    public static volatile ELinkBabelLog instance = null;

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * other threads.
     */
    public static ELinkBabelLog getInstance() {
        if(instance == null) {
            synchronized (ELinkBabelLog.class) {
                if(instance == null) {
                    instance = new ELinkBabelLog();
                }
            }
        }
        return instance;
    }

    public static String ELINKEXREAINFO = "elinkExtraInfo";

    public void report(JSONObject request, JSONObject response, long requestTime, long requestEndTime, String initiateSource) {
        long duration = requestEndTime -requestTime;
        Map<String, Object> map = new HashMap<>();
        // request must be non-null. When it has no elinkExtraInfo, appKey stays null and
        // getSampleRate falls back to the common rate.
        JSONObject elinkExtraInfo = request.optJSONObject(ELINKEXREAINFO);
        String appKey = null;
        if (elinkExtraInfo != null) {
            appKey = elinkExtraInfo.optString("appKey");
        }
        String uuid = "";
        String appName = "";
        // uuid and appName stay empty strings when Babel has no config yet.
        if (Babel.getBabelConfig() != null) {
            uuid = Babel.getBabelConfig().getUuid();
            appName = Babel.getBabelConfig().getAppName();
        }
        map.put("unionId",uuid);
        map.put("stage", "mrn_runtime");
        map.put("dev", isDebug());
        map.put("isWxEnv", false);
        map.put("client", "mrn");
        map.put("duration",  duration);
        map.put("timestamp", System.currentTimeMillis());
        map.put("appName", appName);
        map.put("request", request);
        map.put("response", response);
        // The rate actually used for sampling is recorded under "$sr", for example 0.05 when 5% of
        // requests are sampled.
        double sampleRate = ELinkInterceptorHorn.getInstance().getSampleRate(appKey);
        map.put("$sr",sampleRate);
        // Any source other than exactly "request", null included, is labelled "mrn-mapi".
        String httpClient = "request".equals(initiateSource) ? "mrn-request" : "mrn-mapi";
        map.put("httpClient", httpClient);

        Babel.log(new Log.Builder("")
                .tag("ELink")
                .generalChannelStatus(true)
                .reportChannel("babel-general")
                .lv4LocalStatus(true)
                .newLogStatus(true)
                .optional(map)
                .value(1L)
                .build());
    }


    /**
     * 判断是否是Debug模式
     */
    public boolean isDebug() {
        return DebugMode.isDebug();
    }

}
