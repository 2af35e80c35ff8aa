/*
 * Sends performance and diagnostic events to Babel, each as a Log built with an empty string, a
 * tag, a numeric value or raw text, and a map of optional fields. Every method except getAppState
 * first asks PatchProxy whether changeQuickRedirect supplies a replacement for it, and if so
 * dispatches there and skips its own body. The logging methods then return without sending
 * anything unless the boolean stored under PERF_REPORT_TAG in SpHelper.clearObservers() is true,
 * with false as the default. Several methods also sample through the shared random field, so only
 * a fraction of calls reach Babel.
 */
package com.sankuai.meituan.waimaib.account;

import com.facebook.react.bridge.ReactContext;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.utils.u;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfReportLogger {
    public static final String PERF_REPORT_TAG = "PerfReport";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One generator shared by every sampled method; nextInt(n) draws a value from 0 to n-1, and
     * each method reports only when the draw matches the value it tests for.
     */
    public static Random random;

    static {
        Paladin.record(-7442788448603534746L);
        random = new Random();
    }

    public static void logPoiRate(String functionName, int rate, String info) {
        Object[] objArr = {functionName, Integer.valueOf(rate), info};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bf4526cb06d59bf8236752bd61ad357e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bf4526cb06d59bf8236752bd61ad357e");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            // Sampled at 1/1000 while isCurrentEnv() holds, always reported otherwise
            if (random.nextInt(1000) == 0 || !AppEnv.isCurrentEnv()) {
                HashMap hashMap = new HashMap();
                hashMap.put("fuc", functionName);
                // rate becomes the Log value, so the reported number is the caller's rate, with
                // functionName under the fuc key.
                Babel.log(new Log.Builder("").tag("poiRate").value(rate).optional(hashMap).generalChannelStatus(true).build());
            }
        }
    }

    /**
     * Counts one occurrence of functionName under the tag newPoiFunction with a fixed value of 1
     * and no sampling; unlike the other loggers it is an instance method.
     */
    private void logNewPoiFunction(String functionName) {
        Object[] objArr = {functionName};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3b093d2d07707095d89a4c84f6869b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3b093d2d07707095d89a4c84f6869b5");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("fuc", functionName);
            Babel.log(new Log.Builder("").tag("newPoiFunction").value(1L).optional(hashMap).generalChannelStatus(true).build());
        }
    }

    /**
     * Like logNewPoiFunction but static, tagged poiSoft, and also attaching DeviceInfo2.sessionId
     * under uuid; every call with the flag on is reported.
     */
    public static void logPoiSoft(String functionName) {
        Object[] objArr = {functionName};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0c6154c11999f7b1d8253444dd967d7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0c6154c11999f7b1d8253444dd967d7a");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            HashMap hashMap = new HashMap();
            hashMap.put("fuc", functionName);
            hashMap.put("uuid", DeviceInfo2.sessionId);
            Babel.log(new Log.Builder("").tag("poiSoft").value(1L).optional(hashMap).generalChannelStatus(true).build());
        }
    }

    private static void logSampled(HashMap<String, Object> optional, int currentTime, String tag, int sampleRate) {
        Object[] objArr = {optional, Integer.valueOf(currentTime), tag, Integer.valueOf(sampleRate)};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "86fcb357d6d895fd13eb6d2f696fc994", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "86fcb357d6d895fd13eb6d2f696fc994");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            // Report roughly one in sampleRate calls
            if (sampleRate >= 1 && random.nextInt(sampleRate) != 0) {
                return;
            }
            // The copy is what goes into the Log; optional must be non-null here, because the
            // HashMap copy constructor throws NullPointerException on null.
            HashMap hashMap = new HashMap(optional);
            Babel.log(new Log.Builder("").tag(tag).value(currentTime).optional(hashMap).generalChannelStatus(true).build());
        }
    }

    /**
     * Unsampled counterpart of logSampled: once the flag is on, every call is reported with
     * currentTime as the value and the caller's tag.
     */
    public static void logWithParams(HashMap<String, Object> optional, int currentTime, String tag) {
        Object[] objArr = {optional, Integer.valueOf(currentTime), tag};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "29968dc8c856a7616904daaf7b213f99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "29968dc8c856a7616904daaf7b213f99");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            HashMap hashMap = new HashMap();
            // A null optional yields an empty map rather than an exception.
            if (optional != null) {
                hashMap.putAll(optional);
            }
            Babel.log(new Log.Builder("").tag(tag).value(currentTime).optional(hashMap).generalChannelStatus(true).build());
        }
    }

    /**
     * Builds the same fuc and uuid pair that logPoiSoft sends, in a new map on each call; it does
     * not check the PERF_REPORT_TAG flag.
     */
    private static HashMap<String, Object> buildParams(String functionName) {
        Object[] objArr = {functionName};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "841d2242a27744e5ccf807c1640e5fd9", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "841d2242a27744e5ccf807c1640e5fd9");
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("fuc", functionName);
        hashMap.put("uuid", DeviceInfo2.sessionId);
        return hashMap;
    }

    public static void logCurrentMrnInfo(ReactContext reactContext) {
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9cbaea896c2be067cd35822e4854f6e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9cbaea896c2be067cd35822e4854f6e1");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            // Stays unknown_mrn if anything in the lookup throws, including a null result from
            // u.a, since reading instance.o then raises NullPointerException inside the try.
            String pageUrl = "unknown_mrn";
            try {
                com.meituan.android.mrn.engine.i instance = u.a(reactContext);
                // Joins the two fields with a single space; pageUrl is assigned only after the
                // whole concatenation succeeds, so it is never partly updated.
                pageUrl = instance.o + " " + instance.p;
            } catch (Exception e) {
                e.printStackTrace();
            }
            HashMap hashMap = new HashMap();
            hashMap.put("pageUrl", pageUrl);
            Babel.log(new Log.Builder("").tag("getCurrentPoiInfo.mrn").value(1L).optional(hashMap).generalChannelStatus(true).build());
        }
    }

    /**
     * Captures the calling thread's stack and sends it raw through Babel.logRT: on every call in
     * debug mode, and on about 1 call in 10000 otherwise.
     */
    public static void logStackTrace() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ec4e1d6dec2c07c3fa604d1f0db204ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ec4e1d6dec2c07c3fa604d1f0db204ad");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            if (AppEnv.isDebugMode()) {
                StackTraceElement[] allStackElements = Thread.currentThread().getStackTrace();
                JSONObject jsonObject = new JSONObject();
                // Each frame is stored under its array index as a string key, "0", "1" and so on;
                // a JSONException on one frame is printed, that frame is left out, and the loop
                // goes on.
                for (int i = 0; i < allStackElements.length; i++) {
                    try {
                        jsonObject.put(String.valueOf(i), allStackElements[i]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String stacks = jsonObject.toString();
                // In debug mode the tag depends on AppEnv.isEnvDev(), so a dev environment and any
                // other debug environment report under separate tags.
                Babel.logRT(new Log.Builder("").raw(stacks).generalChannelStatus(true).tag(AppEnv.isEnvDev() ? "mobile.waimaie.poiInfo.debug" : "mobile.waimaie.poiInfo.qatest").build());
            } else if (random.nextInt(10000) != 0) {
            } else {
                // Reached only when nextInt(10000) returns 0; builds the same index-keyed JSON as
                // the debug branch but always uses the release tag.
                StackTraceElement[] allStackElements2 = Thread.currentThread().getStackTrace();
                JSONObject jsonObject2 = new JSONObject();
                for (int i2 = 0; i2 < allStackElements2.length; i2++) {
                    try {
                        jsonObject2.put(String.valueOf(i2), allStackElements2[i2]);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                String stacks2 = jsonObject2.toString();
                Babel.logRT(new Log.Builder("").raw(stacks2).generalChannelStatus(true).tag("mobile.waimaie.poiInfo.release").build());
            }
        }
    }

    /**
     * Writes the three strings to the local debug log first, then reports them unsampled with
     * value 1, adding appState as read from getAppState at the moment of the call.
     */
    public static void logNetPushStatus(String type, String netStatus, String pushStatus) {
        Object[] objArr = {type, netStatus, pushStatus};
        ChangeQuickRedirect changeQuickRedirect = PerfReportLogger.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "18b2b556dcfd0ffa5316a714eab2bcf4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "18b2b556dcfd0ffa5316a714eab2bcf4");
        } else if (!SpHelper.clearObservers().getBoolean(PERF_REPORT_TAG, false)) {
        } else {
            AppLogger.logDebug("net_push_status", "type = [" + type + "], net_status = [" + netStatus + "], push_status = [" + pushStatus + "]");
            HashMap hashMap = new HashMap();
            hashMap.put("type", type);
            hashMap.put("net_status", netStatus);
            hashMap.put("push_status", pushStatus);
            hashMap.put("appState", getAppState());
            Babel.log(new Log.Builder("").tag("net_push_status").value(1L).optional(hashMap).generalChannelStatus(true).build());
        }
    }

    /**
     * Returns foreground if ActivityStackTracker reports any foreground activity, otherwise
     * background; it has neither a PatchProxy check nor a flag check.
     */
    private static String getAppState() {
        return !ActivityStackTracker.hasForegroundActivity() ? "background" : "foreground";
    }
}
