/*
 * Builds and sends the fingerprint risk report. report gathers the form fields from buildParams,
 * posts them through ReportFingerService to the host plus /api/risk/fingerprint, and passes the
 * Observable and the caller's subscriber to WMNetwork.subscribe.
 */
package com.sankuai.wme.fingerprint;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppUtils2;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class RiskReportRequest {
    public static final String PLATFORM_ID = "4";
    public static final String APP_ID = "33";

    public static final String EVENT_START = "start";
    public static final String EVENT_SWITCH_POI = "switchpoi";

    static {
        Paladin.record(-666392067059648232L);
    }


    public static void report(String host, String poiId, String reporType, ResponseSubscriber<StringResponse> subscriber) {

        Map<String, String> params = buildParams(poiId, reporType);

        ReportFingerService service = WMNetwork.getService(ReportFingerService.class);
        // The path is appended directly, so host "h" gives the URL h/api/risk/fingerprint.
        Observable<StringResponse> observable = service.reportFinger(host + "/api/risk/fingerprint", params);
        WMNetwork.subscribe(observable, subscriber, null);
    }

    private static Map<String, String> buildParams(String poiId, String event) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", PLATFORM_ID);
        params.put("app", APP_ID);
        params.put("version", AppUtils2.getVersionName(AppEnv.getAppContext()));

        // Reads the fingerprint through the singleton, which relies on init having set its
        // provider.
        params.put("fingerprint", FingerPrintManager.getInstance().getDeviceFingerprint());

        params.put("event", event);

        // One timestamp feeds both ctime and dt, so they describe the same moment: ctime is the
        // milliseconds as text and dt is that moment's yyyyMMdd day.
        long ctime = System.currentTimeMillis();
        JSONObject business_param = new JSONObject();
        try {
            business_param.put("wm_poi_id", poiId);
            business_param.put("ctime", ctime + "");
            business_param.put("dt", new SimpleDateFormat("yyyyMMdd").format(ctime));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("business_param", business_param.toString());
        return params;
    }
}
