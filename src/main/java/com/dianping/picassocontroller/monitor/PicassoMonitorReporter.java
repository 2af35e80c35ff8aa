/*
 * Builds monitoring reports for Picasso pages and sends them as metric samples. Each public report
 * method turns its arguments into a map of string tags (picasso id, project name, JS version,
 * status codes and similar) and a map of named float values, then passes both to sendKV. sendKV
 * builds a PicassoMetricMonitorService through newService, configured from the PicassoEnvironment
 * of the application context, adds the tags and every usable value, and sends. Many report methods
 * first drop missing bundles or invalid times so that nothing is sent for them, and a few timing
 * reports also write an Android log line through fmpLog, gated by the static isOnline flag. Each
 * method except getProjectName starts with a PatchProxy check on the shared changeQuickRedirect
 * that can route the whole call to accessDispatch instead.
 */
package com.dianping.picassocontroller.monitor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.monitor.picasso.PicassoMetricMonitorService;
import com.dianping.picasso.PicassoEnvironment;
import com.dianping.picasso.PicassoStatusHelper;
import com.dianping.picassocontroller.vc.PicassoJSBundle;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and no per-instance state, so every report is a standalone call that
 * builds its own maps and its own service.
 */
public class PicassoMonitorReporter {
    /**
     * Shared static passed to each PatchProxy.isSupport and accessDispatch call in this class.
     * Whether a method runs its own body or returns right after accessDispatch depends on what
     * isSupport reports for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3735887800733405725L);
    }

    /**
     * Tag keys used in tagMap. Tag values always travel as strings, so booleans go through
     * boolToString ("1" or "0") and ints through String.valueOf or string concatenation.
     */
    public static final String TAG_HasRetried = "has_retried";
    public static final String TAG_EnterBackground = "enter_background";
    public static final String TAG_JSVersion = "js_version";
    public static final String TAG_picassoid = "picasso_id";
    public static final String TAG_project_name = "project_name";
    public static final String TAG_is_remote = "is_remote";
    public static final String TAG_moduleName = "module_name";
    public static final String TAG_error_code = "error_code";
    public static final String TAG_LAUNCH_TYPE = "launch_type";
    public static final String TAG_StatusCode = "status_code";
    public static final String TAG_SCENE = "scene";
    public static final String TAG_CALLBACK_STATUS = "callback_status";
    public static final String TAG_js_source_type = "js_source_type";
    public static final String TAG_RequestUrl = "request_url";
    public static final String TAG_SizeToFitSync = "sizeToFitSync";
    public static final String TAG_sync_bridge = "sync_bridge";
    public static final String TAG_box_status = "box_status";

    /**
     * Gate for fmpLog. While this is true, fmpLog returns at once and writes nothing. It starts as
     * true and is public and non-final, so other code can switch the local performance log on by
     * setting it to false.
     */
    public static boolean isOnline = true;

    // 正常
    public static final int PicassoPageLoadNoError = 0;
    // 获取JS失败
    public static final int PicassoPageLoadErrorGetJsFail = 1;
    // 获取JS为空
    public static final int PicassoPageLoadErrorGetJsEmpty = 2;
    // VC创建失败
    public static final int PicassoPageLoadErrorVCCreateFail = 3;
    // 计算失败
    public static final int PicassoPageLoadErrorComputeFail = 4;
    // 渲染失败
    public static final int PicassoPageLoadErrorRenderFail = 5;
    // 中断
    public static final int PicassoPageLoadErrorInterrupt = 6;
    // 加载完成layout阶段失败
    public static final int PicassoPageLoadedLayoutError = 7;

    /**
     * Step values start at 100, apart from the 0 to 7 page-load error codes above, so the two sets
     * never overlap even when they share one int.
     */
    public static final int PicassoPageLoadStepFetchingJS = 101;
    public static final int PicassoPageLoadStepCreatingVC = 102;
    public static final int PicassoPageLoadStepRendering = 103;
    public static final int PicassoPageLoadStepFinished = 100;

    /**
     * Metric names used as keys of the float map handed to sendKV. The constants from
     * PicassoBoxInitTime onward have no KEY_ prefix but play the same role. sendKV sends each name
     * with a one-element value list.
     */
    public static final String KEY_PicassoFPS = "PicassoFPS";
    public static final String KEY_PicassoScrollFPS = "PicassoScrollFPS";
    public static final String KEY_PicassoEngineInitTime = "PicassoEngineInitTime";
    public static final String KEY_PicassoEngineInitSuccess = "PicassoEngineInitSuccess";
    public static final String KEY_PicassoPageLoadTime = "PicassoPageLoadTime";
    public static final String KEY_PicassoPageLoadSuccess = "PicassoPageLoadSuccess";
    public static final String KEY_PageVisitTime = "PicassoPageVisitTime";
    public static final String KEY_PicassoJSException = "PicassoJSException";
    public static final String KEY_PicassoJSFPS = "PicassoJSFPS";
    public static final String KEY_PicassoFMPMaxComputeTime = "PicassoFMPMaxComputeTime";
    public static final String KEY_PicassoFMPLayoutCount = "PicassoFMPLayoutCount";
    public static final String KEY_PicassoFMPTotalComputeTime = "PicassoFMPTotalComputeTime";
    public static final String KEY_FMPTime = "PicassoFSTime";
    public static final String KEY_FMPException = "PicassoFSException";
    public static final String KEY_FMPRate = "PicassoFSRate";
    public static final String KEY_PicassoPageExitBlank = "PicassoPageExitBlank";
    public static final String KEY_PicassoPageExitSuccess = "PicassoPageExitSuccess";
    public static final String KEY_PicassoJSFetchTime = "PicassoJSFetchTime";
    public static final String KEY_PicassoJSFetchSuccess = "PicassoJSFetchSuccess";
    public static final String KEY_PicassoVCCreateTime = "PicassoVCCreateTime";
    public static final String KEY_PicassoVCCreateSuccess = "PicassoVCCreateSuccess";
    public static final String PicassoBoxInitTime = "PicassoBoxInitTime";
    public static final String PicassoFMPRenderTime = "PicassoFMPRenderTime";
    public static final String PicassoFetchFMPDataTime = "PicassoFetchFMPDataTime";
    public static final String PicassoBoxPrepareTime = "PicassoBoxPrepareTime";
    public static final String PicassoBoxPrepareSuccess = "PicassoBoxPrepareSuccess";
    public static final String PicassoFirstRequestPrepareTime = "PicassoFirstRequestPrepareTime";
    public static final String PicassoFirstRequestTime = "PicassoFirstRequestTime";
    public static final String PicassoRequestTime = "PicassoRequestTime";
    public static final String PicassoPreloadHostTime = "PicassoPreloadHostTime";
    public static final String PicassoPreloadHostSuccess = "PicassoPreloadHostSuccess";

    /**
     * Sends one render frame-rate sample, tagged with the picasso id, its project prefix from
     * getProjectName and the JS version.
     */
    public static void reportFPS(Context context, String picassoId, String jSVersion, Float fps) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jSVersion, fps}, null, changeQuickRedirect, true,
                "7892dcb25847f24068e4b6cbd6059807", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jSVersion, fps}, null, changeQuickRedirect,
                    true, "7892dcb25847f24068e4b6cbd6059807");
            return;
        }
        // Null, zero or negative frame rates end the call before any map is built, so no service
        // is created and nothing is sent.
        if (fps == null || fps <= 0)
            return;
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        // getProjectName returns null when the id has no '/', so this tag can carry a null value.
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jSVersion);

        HashMap<String, Float> valueMap = new HashMap<>();
        valueMap.put(KEY_PicassoFPS, fps);
        sendKV(context, tagMap, valueMap);
    }

    /**
     * Same flow as reportFPS, but the single value is filed under the scroll frame-rate metric, so
     * scrolling and static rendering are counted separately.
     */
    public static void reportScrollFPS(Context context, String picassoId, String jSVersion, Float fps) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jSVersion, fps}, null, changeQuickRedirect, true,
                "03d272ccccdd5b649df14b0da85e06e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jSVersion, fps}, null, changeQuickRedirect,
                    true, "03d272ccccdd5b649df14b0da85e06e8");
            return;
        }
        if (fps == null || fps <= 0)
            return;
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jSVersion);

        HashMap<String, Float> valueMap = new HashMap<>();
        valueMap.put(KEY_PicassoScrollFPS, fps);
        sendKV(context, tagMap, valueMap);
    }

    /**
     * Reports JS engine start-up as two values, the elapsed time and a success flag of 1 or 0. The
     * tag map is null, and sendKV skips the tag loop in that case, so the sample carries no page
     * tags.
     */
    public static void reportJsEngineInitResult(Context context, long usedTime, boolean success) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(usedTime), new Byte(success ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "ce27cde3e4bab62962627382793794d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] { context, new Long(usedTime), new Byte(success ? (byte) 1 : (byte) 0) }, null,
                    changeQuickRedirect, true, "ce27cde3e4bab62962627382793794d4");
            return;
        }
        HashMap<String, Float> valueMap = new HashMap<>();
        // Casting long milliseconds to float is exact only up to 16,777,216 ms (about 4.6 hours).
        // Larger durations are rounded to the nearest representable float.
        valueMap.put(KEY_PicassoEngineInitTime, (float) usedTime);
        valueMap.put(KEY_PicassoEngineInitSuccess, boolToFloat(success));
        sendKV(context, null, valueMap);
    }

    /**
     * Reports the outcome of one page load. The tags carry the error code, the remote flag, the
     * retry flag and whether the app went to the background. The values are the foreground load
     * time and a 1 or 0 success flag. No input is filtered, so every call sends.
     */
    public static void reportPageLoadResult(Context context, String picassoId, String jSVersion, String isRemote,
                                            int errorCode, long usedTime, boolean hasRetried, long enterBackgroundTime, boolean result) {
        if (PatchProxy.isSupport(new Object[] { context, picassoId, jSVersion, isRemote, new Integer(errorCode),
                new Long(usedTime), new Byte(hasRetried ? (byte) 1 : (byte) 0), new Long(enterBackgroundTime),
                new Byte(result ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true,
                "15dcd32fcc206301494317d191127c5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { context, picassoId, jSVersion, isRemote, new Integer(errorCode),
                    new Long(usedTime), new Byte(hasRetried ? (byte) 1 : (byte) 0), new Long(enterBackgroundTime),
                    new Byte(result ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true,
                    "15dcd32fcc206301494317d191127c5e");
            return;
        }
        Map<String, String> tagMap = new HashMap<>();

        tagMap.put(TAG_picassoid, picassoId);

        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jSVersion);
        // Concatenating with "" turns the int code into its decimal text, for example 4 becomes
        // "4".
        tagMap.put(TAG_error_code, errorCode + "");
        tagMap.put(TAG_is_remote, isRemote);
        // Only the sign of enterBackgroundTime matters for this tag. Any positive time becomes
        // "1", while zero or negative becomes "0".
        tagMap.put(TAG_EnterBackground, enterBackgroundTime > 0 ? "1" : "0");
        tagMap.put(TAG_HasRetried, boolToString(hasRetried));

        HashMap<String, Float> rmcMap = new HashMap<>();
        // Background time is removed from the load time. For example, usedTime 3000 with
        // enterBackgroundTime 1200 reports 1800. When enterBackgroundTime is 0, the full usedTime
        // is reported.
        rmcMap.put(KEY_PicassoPageLoadTime, (float) (usedTime - enterBackgroundTime));
        rmcMap.put(KEY_PicassoPageLoadSuccess, boolToFloat(result));
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Counts one JS exception per call by sending the constant value 1.0 under the exception
     * metric, tagged with the page identity.
     */
    public static void reportJSError(Context context, String picassoId, String jSVersion) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jSVersion}, null, changeQuickRedirect, true,
                "15af0d69a043f43529109e909f4f35af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jSVersion}, null, changeQuickRedirect, true,
                    "15af0d69a043f43529109e909f4f35af");
            return;
        }
        Map<String, String> tagMap = new HashMap<>();

        tagMap.put(TAG_picassoid, picassoId);

        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jSVersion);

        HashMap<String, Float> rmcMap = new HashMap<>();
        // The value is always 1.0, so summing the samples on the monitoring side gives the number
        // of exceptions.
        rmcMap.put(KEY_PicassoJSException, 1.0f);
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports layout computation done before first meaningful paint: the longest single compute,
     * the number of layouts and the total compute time. The page identity is read from the bundle
     * rather than passed in as strings.
     */
    public static void reportPreComputeInfoBeforeFMP(Context context, PicassoJSBundle bundle, Float maxComputeTime,
            int layoutCount, Float totalTime, boolean sizeToFitSync) {
        if (PatchProxy.isSupport(new Object[] { context, bundle, maxComputeTime, new Integer(layoutCount), totalTime,
                new Byte(sizeToFitSync ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true,
                "581e4427651b601d9c1a4a49bdc5fd23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { context, bundle, maxComputeTime, new Integer(layoutCount),
                    totalTime, new Byte(sizeToFitSync ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true,
                    "581e4427651b601d9c1a4a49bdc5fd23");
            return;
        }
        // All three figures must be strictly positive and the bundle present. A call with zero
        // layouts, for example, sends nothing.
        if (bundle == null || maxComputeTime <= 0 || layoutCount <= 0 || totalTime <= 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, bundle.picassoId);
        tagMap.put(TAG_project_name, getProjectName(bundle.picassoId));
        tagMap.put(TAG_JSVersion, bundle.jsVersion);
        tagMap.put(TAG_SizeToFitSync, boolToString(sizeToFitSync));

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(KEY_PicassoFMPMaxComputeTime, maxComputeTime);
        // The int count is widened to float so it fits the Float value map. For example, 12
        // layouts become 12.0.
        rmcMap.put(KEY_PicassoFMPLayoutCount, (float) layoutCount);
        rmcMap.put(KEY_PicassoFMPTotalComputeTime, totalTime);

        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports first-meaningful-paint time for a page bundle, tagged with status code, box status,
     * the remote flag and the sizeToFitSync mode.
     */
    public static void reportFMPTime(Context context, PicassoJSBundle bundle, String isRemote, float fmpTime,
            int statusCode, int boxStatus, boolean sizeToFitSync) {
        if (PatchProxy.isSupport(new Object[] { context, bundle, isRemote, new Float(fmpTime), new Integer(statusCode),
                new Integer(boxStatus), new Byte(sizeToFitSync ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect,
                true, "25ac64123a4c918bc1bde9ebd79b91b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] { context, bundle, isRemote, new Float(fmpTime), new Integer(statusCode),
                            new Integer(boxStatus), new Byte(sizeToFitSync ? (byte) 1 : (byte) 0) },
                    null, changeQuickRedirect, true, "25ac64123a4c918bc1bde9ebd79b91b1");
            return;
        }
        // Without a bundle, with an empty picasso id, or with a time of zero or less, the call
        // returns before building any tags.
        if (bundle == null || TextUtils.isEmpty(bundle.picassoId) || fmpTime <= 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, bundle.picassoId);
        tagMap.put(TAG_project_name, getProjectName(bundle.picassoId));
        tagMap.put(TAG_JSVersion, bundle.jsVersion);
        tagMap.put(TAG_StatusCode, String.valueOf(statusCode));
        tagMap.put(TAG_is_remote, isRemote);
        tagMap.put(TAG_SizeToFitSync, boolToString(sizeToFitSync));
        tagMap.put(TAG_box_status, String.valueOf(boxStatus));

        // Any status code below 200 counts as success. For example, 0 or 199 succeed, while 200 or
        // 503 fail.
        boolean isSuccess = statusCode < 200;
        HashMap<String, Float> rmcMap = new HashMap<>();
        //不成功的依然要上报
        rmcMap.put(KEY_FMPException, boolToFloat(!isSuccess));
        // On failure only the exception flag is sent. The time and rate metrics are added for
        // successful loads only, so failed loads do not affect the timing figures.
        if (isSuccess) {
            rmcMap.put(KEY_FMPTime, fmpTime);
            // The rate metric is 1 when the paint took at most 1000 and 0 otherwise. For example,
            // 850 gives 1, 1000 gives 1 and 1200 gives 0.
            rmcMap.put(KEY_FMPRate, fmpTime > 1000 ? 0f : 1f);
        }
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports whether leaving a page counted as a successful exit, tagged with the bundle's
     * identity, the error code and the remote flag. A null bundle sends nothing.
     */
    public static void reportPageExitSuccessResult(Context context, PicassoJSBundle bundle, boolean success,
            String isRemote, int errorCode) {
        if (PatchProxy.isSupport(new Object[] { context, bundle, new Byte(success ? (byte) 1 : (byte) 0), isRemote,
                new Integer(errorCode) }, null, changeQuickRedirect, true, "17d6b43d053f0af48e464cb5e8c48216",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] { context, bundle, new Byte(success ? (byte) 1 : (byte) 0), isRemote,
                            new Integer(errorCode) },
                    null, changeQuickRedirect, true, "17d6b43d053f0af48e464cb5e8c48216");
            return;
        }
        if (bundle == null)
            return;
        Map<String, String> tagMap = new HashMap<>();

        tagMap.put(TAG_picassoid, bundle.picassoId);

        tagMap.put(TAG_project_name, getProjectName(bundle.picassoId));
        tagMap.put(TAG_JSVersion, bundle.jsVersion);
        tagMap.put(TAG_error_code, errorCode + "");
        tagMap.put(TAG_is_remote, isRemote);

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(KEY_PicassoPageExitSuccess, boolToFloat(success));
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports whether a page was blank when the user left it, as a 1 or 0 value. It is tagged with
     * status code, box status and scene.
     */
    public static void reportExitWithBlank(Context context, PicassoJSBundle bundle, String isRemote, int statusCode, int boxStatus, boolean isBlank, String scene) {
        if (PatchProxy.isSupport(new Object[]{context, bundle, isRemote, new Integer(statusCode), new Integer(boxStatus), new Byte(isBlank ? (byte) 1 : (byte) 0), scene}, null, changeQuickRedirect, true, "87531fc4e13fc8e6faf448c8a9eb5502", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, bundle, isRemote, new Integer(statusCode), new Integer(boxStatus), new Byte(isBlank ? (byte) 1 : (byte) 0), scene}, null, changeQuickRedirect, true, "87531fc4e13fc8e6faf448c8a9eb5502");
            return;
        }
        // An empty picasso id is rejected here as well as a null bundle, because the id and its
        // project prefix are the core tags.
        if (bundle == null || TextUtils.isEmpty(bundle.picassoId)) {
            return;
        }

        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, bundle.picassoId);
        tagMap.put(TAG_project_name, getProjectName(bundle.picassoId));
        tagMap.put(TAG_JSVersion, bundle.jsVersion);
        tagMap.put(TAG_is_remote, isRemote);
        tagMap.put(TAG_StatusCode, String.valueOf(statusCode));
        tagMap.put(TAG_box_status, String.valueOf(boxStatus));
        // The scene is stored as given. Unlike reportBoxPrepareTime, a null or empty scene is not
        // normalised to "".
        tagMap.put((TAG_SCENE), scene);
        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(KEY_PicassoPageExitBlank, boolToFloat(isBlank));
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports the JS fetch outcome for a picasso id, tagged with the numeric source type. The
     * success flag is always sent, but the time only when it is positive.
     */
    public static void reportFetchJSResult(Context context, String picassoId, int jsSourceType, long fetchTime, boolean success) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, new Integer(jsSourceType), new Long(fetchTime), new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cdb9dc1cd35415acf0809ec226e327f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, new Integer(jsSourceType), new Long(fetchTime), new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cdb9dc1cd35415acf0809ec226e327f4");
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_js_source_type, jsSourceType + "");

        HashMap<String, Float> rmcMap = new HashMap<>();
        // A fetch time of zero or less is left out of the value map, so a failed fetch with no
        // timing still records its success flag without a bogus zero time.
        if (fetchTime > 0) {
            rmcMap.put(KEY_PicassoJSFetchTime, (float) fetchTime);
        }
        rmcMap.put(KEY_PicassoJSFetchSuccess, boolToFloat(success));
        sendKV(context, tagMap, rmcMap);
        // This logs even when fetchTime was left out of the metrics above. fmpLog itself writes
        // only while isOnline is false.
        fmpLog(picassoId, KEY_PicassoJSFetchTime, fetchTime);
    }

    /**
     * Reports creation of the page controller. It follows the same pattern as reportFetchJSResult:
     * the time is included only when positive, and the success flag is always included.
     */
    public static void reportVcCreateResult(Context context, String picassoId, String jSVersion, long vcCreateTime, boolean success) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jSVersion, new Long(vcCreateTime), new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "047f4d224426c47685da950a9a7f992e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jSVersion, new Long(vcCreateTime), new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "047f4d224426c47685da950a9a7f992e");
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jSVersion);


        HashMap<String, Float> rmcMap = new HashMap<>();
        if (vcCreateTime > 0) {
            rmcMap.put(KEY_PicassoVCCreateTime, (float) vcCreateTime);
        }
        rmcMap.put(KEY_PicassoVCCreateSuccess, boolToFloat(success));
        sendKV(context, tagMap, rmcMap);
        fmpLog(picassoId, KEY_PicassoVCCreateTime, vcCreateTime);
    }

    /**
     * Sends one JS-side frame-rate sample under its own metric. Null, zero or negative rates are
     * dropped the same way as in reportFPS.
     */
    public static void reportJSFPS(Context context, String picassoId, String jSVersion, Float fps) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jSVersion, fps}, null, changeQuickRedirect, true, "ea4dfc7a7775c8cb55438fccbc719fbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jSVersion, fps}, null, changeQuickRedirect, true, "ea4dfc7a7775c8cb55438fccbc719fbd");
            return;
        }
        if (fps == null || fps <= 0)
            return;
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jSVersion);
        HashMap<String, Float> valueMap = new HashMap<>();
        valueMap.put(KEY_PicassoJSFPS, fps);
        sendKV(context, tagMap, valueMap);
    }

    /**
     * Reports how long after app launch this page was visited, tagged with the id and whether the
     * launch was warm or cold. No project-name tag is added here.
     */
    public static void reportPageVisitTime(Context context, String picassoId) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId}, null, changeQuickRedirect, true, "ab7715520ad54a4fbfb1ccb0547e54ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId}, null, changeQuickRedirect, true, "ab7715520ad54a4fbfb1ccb0547e54ef");
            return;
        }
        // Elapsed wall-clock milliseconds since the launch time recorded by PicassoStatusHelper.
        // For example, a launch at 1,000,000 and a visit at 1,004,500 gives 4500.
        long visitTime = System.currentTimeMillis() - PicassoStatusHelper.instance().getAppLaunchTime();
        HashMap<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_LAUNCH_TYPE, PicassoStatusHelper.instance().isWarmLaunch() ? "warm_launch" : "cold_launch");
        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(KEY_PageVisitTime, (float) visitTime);
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports box preparation time, tagged with JS version, remote flag, status code and scene.
     */
    public static void reportBoxPrepareTime(Context context, String picassoId, String jsVersion, String isRemote, int statusCode, String scene, long time) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jsVersion, isRemote, new Integer(statusCode), scene, new Long(time)}, null, changeQuickRedirect, true, "fe978a3e457eb33bb3bd687eea80d6fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jsVersion, isRemote, new Integer(statusCode), scene, new Long(time)}, null, changeQuickRedirect, true, "fe978a3e457eb33bb3bd687eea80d6fa");
            return;
        }
        // Only negative times are dropped. A time of exactly 0 is still sent, unlike the
        // frame-rate reports, which also drop zero.
        if (time < 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jsVersion);
        tagMap.put(TAG_is_remote, isRemote);
        tagMap.put(TAG_StatusCode, String.valueOf(statusCode));
        // A null or empty scene is sent as "", so this tag always has a non-null value.
        tagMap.put(TAG_SCENE, TextUtils.isEmpty(scene)? "" : scene);

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoBoxPrepareTime, (float) time);
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports whether box preparation succeeded as a 1 or 0 value. There is no input filter, so
     * every call sends, and the scene is passed through unchanged.
     */
    public static void reportBoxPrepareSuccess(Context context, String picassoId, int statusCode, String scene, boolean success) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, new Integer(statusCode), scene, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d84cd10f85bdfdb390066f7da1dabc52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, new Integer(statusCode), scene, new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d84cd10f85bdfdb390066f7da1dabc52");
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_StatusCode, String.valueOf(statusCode));
        tagMap.put(TAG_SCENE, scene);


        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoBoxPrepareSuccess, boolToFloat(success));
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports how long fetching the first-meaningful-paint data took for a request URL. Negative
     * times are dropped and zero is kept.
     */
    public static void reportFetchFMPDataTime(Context context, String picassoId, String jsVersion, String requestUrl, long time) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jsVersion, requestUrl, new Long(time)}, null, changeQuickRedirect, true, "2c871639ff4431b37e897dc0f7838a83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jsVersion, requestUrl, new Long(time)}, null, changeQuickRedirect, true, "2c871639ff4431b37e897dc0f7838a83");
            return;
        }
        if (time < 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jsVersion);
        tagMap.put(TAG_RequestUrl, requestUrl);

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoFetchFMPDataTime, (float) time);
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports the first-meaningful-paint render time, tagged with JS version, a render status and
     * the sizeToFitSync mode. Non-negative times are also written through fmpLog.
     */
    public static void reportFMPRenderTime(Context context, String picassoId, String jsVersion, long time, String status, boolean sizeToFitSync) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jsVersion, new Long(time), status, new Byte(sizeToFitSync ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a200c9e2142b903e4a2573c039a2e8f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jsVersion, new Long(time), status, new Byte(sizeToFitSync ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a200c9e2142b903e4a2573c039a2e8f0");
            return;
        }
        if (time < 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_JSVersion, jsVersion);
        // The status goes under the literal key "process", which is not one of the TAG_ constants.
        tagMap.put("process", status);
        tagMap.put(TAG_SizeToFitSync, boolToString(sizeToFitSync));

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoFMPRenderTime, (float) time);
        sendKV(context, tagMap, rmcMap);
        fmpLog(picassoId, PicassoFMPRenderTime, time);
    }

    /**
     * Reports box initialisation time, tagged only with the id and project name. Non-negative
     * times are also passed to fmpLog.
     */
    public static void reportBoxInitTime(Context context, String picassoId, long time) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, new Long(time)}, null, changeQuickRedirect, true, "6678248a77fdc4ca4cfdd66f948190ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, new Long(time)}, null, changeQuickRedirect, true, "6678248a77fdc4ca4cfdd66f948190ab");
            return;
        }
        if (time < 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoBoxInitTime, (float) time);
        sendKV(context, tagMap, rmcMap);
        fmpLog(picassoId, PicassoBoxInitTime, time);
    }

    /**
     * Reports the preparation time before the first request to a URL. Negative times are dropped,
     * and the rest are both sent and logged through fmpLog.
     */
    public static void reportFirstRequestPrepareTime(Context context, String picassoId, String requestUrl, long time) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, requestUrl, new Long(time)}, null, changeQuickRedirect, true, "d6540ed5d6bb4d7e86b440b5ba3c7fc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, requestUrl, new Long(time)}, null, changeQuickRedirect, true, "d6540ed5d6bb4d7e86b440b5ba3c7fc7");
            return;
        }
        if (time < 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_RequestUrl, requestUrl);

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoFirstRequestPrepareTime, (float) time);
        sendKV(context, tagMap, rmcMap);
        fmpLog(picassoId, PicassoFirstRequestPrepareTime, time);
    }

    /**
     * Reports the duration of the first request to a URL. It uses the same filter and logging as
     * reportFirstRequestPrepareTime, but files the value under a separate metric.
     */
    public static void reportFirstRequestTime(Context context, String picassoId, String requestUrl, long time) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, requestUrl, new Long(time)}, null, changeQuickRedirect, true, "c7bfc0bef6a0ab66b513c7c48aab42a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, requestUrl, new Long(time)}, null, changeQuickRedirect, true, "c7bfc0bef6a0ab66b513c7c48aab42a6");
            return;
        }
        if (time < 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_RequestUrl, requestUrl);

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoFirstRequestTime, (float) time);
        sendKV(context, tagMap, rmcMap);
        fmpLog(picassoId, PicassoFirstRequestTime, time);
    }

    /**
     * Reports a request duration tagged with URL and callback status. Negative times are dropped,
     * and unlike the first-request reports it writes no fmpLog line.
     */
    public static void reportRequestTime(Context context, String picassoId, String requestUrl, String callbackStatus, long time) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, requestUrl, callbackStatus, new Long(time)}, null, changeQuickRedirect, true, "e4f29627de5a03ec29910efbbd1d0053", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, requestUrl, callbackStatus, new Long(time)}, null, changeQuickRedirect, true, "e4f29627de5a03ec29910efbbd1d0053");
            return;
        }
        if (time < 0) {
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_project_name, getProjectName(picassoId));
        tagMap.put(TAG_RequestUrl, requestUrl);
        tagMap.put(TAG_CALLBACK_STATUS, callbackStatus);

        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoRequestTime, (float) time);
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Reports a host preload result, tagged with JS version, status code and scene but no project
     * name. The success flag is always sent, and the duration only when the preload succeeded.
     */
    public static void reportPreloadSuccess(Context context, String picassoId, String jsVersion, String scene,  long dur, int statusCode, boolean resultSuccess) {
        if (PatchProxy.isSupport(new Object[]{context, picassoId, jsVersion, scene, new Long(dur), new Integer(statusCode), new Byte(resultSuccess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5cbaa9bcc283250ffd7be236fda2b840", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, picassoId, jsVersion, scene, new Long(dur), new Integer(statusCode), new Byte(resultSuccess ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5cbaa9bcc283250ffd7be236fda2b840");
            return;
        }
        Map<String, String> tagMap = new HashMap<>();
        tagMap.put(TAG_picassoid, picassoId);
        tagMap.put(TAG_JSVersion, jsVersion);
        tagMap.put(TAG_StatusCode, String.valueOf(statusCode));
        tagMap.put(TAG_SCENE, scene);
        HashMap<String, Float> rmcMap = new HashMap<>();
        rmcMap.put(PicassoPreloadHostSuccess, boolToFloat(resultSuccess));
        // The duration is ignored on failure, so failed preloads never contribute a time sample,
        // whatever dur holds.
        if (resultSuccess) {
            rmcMap.put(PicassoPreloadHostTime, (float) dur);
        }
        sendKV(context, tagMap, rmcMap);
    }

    /**
     * Returns the part of the picasso id before its first '/'. For example, "shop/detail" gives
     * "shop" and "a/b/c" gives "a". A null or empty id, or an id with no slash, gives null, and an
     * id starting with '/' gives an empty string.
     */
    private static String getProjectName(String pid) {
        if (TextUtils.isEmpty(pid))
            return null;
        int slashIndex = pid.indexOf('/');
        if (slashIndex < 0)
            return null;
        return pid.substring(0, slashIndex);
    }

    /**
     * Builds a fresh monitor service for each report. The app id comes from the environment,
     * mapped through getCatAppId, and the environment label is "test" in debug builds and "prod"
     * otherwise. No service is cached between calls.
     */
    private static PicassoMetricMonitorService newService(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7ff16f0b2e04a9700345f68e292909ce", 4611686018427387904L)) {
            // When PatchProxy handles the call, its dispatched result is cast and returned in
            // place of a newly built service.
            return (PicassoMetricMonitorService) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7ff16f0b2e04a9700345f68e292909ce");
        }
        PicassoEnvironment env = PicassoEnvironment.getPicassoEnvironment(context);
        PicassoMetricMonitorService service = new PicassoMetricMonitorService(getCatAppId(env.appID), context,
                env.unionId, env.picassoVersion, env.isDebug ? "test" : "prod");
        return service;
    }

    /**
     * Central send path used by every report method. A null context sends nothing. Otherwise it
     * copies every tag into a new service, adds each valid metric as a one-element list, and calls
     * send once.
     */
    public static void sendKV(Context context, Map<String, String> tagMap, HashMap<String, Float> rmcMap) {
        if (PatchProxy.isSupport(new Object[]{context, tagMap, rmcMap}, null, changeQuickRedirect, true, "df242721edf33dc18f660f3025b9f122", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, tagMap, rmcMap}, null, changeQuickRedirect, true, "df242721edf33dc18f660f3025b9f122");
            return;
        }
        // Checking the context here lets callers pass a possibly null context without checking it
        // themselves; the report is simply dropped.
        if (context == null) {
            return;
        }
        // The application context is used rather than the caller's context, so the service does
        // not hold a reference to a short-lived activity.
        PicassoMetricMonitorService service = newService(context.getApplicationContext());

        // A null tag map, as sent by reportJsEngineInitResult, means no tags at all. Tags whose
        // value is null are still passed to addTags.
        if (tagMap != null) {
            for (Map.Entry<String, String> entry : tagMap.entrySet()) {
                service.addTags(entry.getKey(), entry.getValue());
            }
        }

        if (rmcMap != null) {
            for (Map.Entry<String, Float> entry : rmcMap.entrySet()) {
                String metricName = entry.getKey();
                Float metricValue = entry.getValue();
                // Entries with a null or empty name, or a null value, are skipped one by one while
                // the remaining metrics are still sent.
                if (TextUtils.isEmpty(metricName) || metricValue == null)
                    continue;
                // Each metric gets exactly one sample per send. Arrays.asList wraps the single
                // Float in a fixed-size list.
                service.addValues(metricName, Arrays.asList(metricValue));
            }
        }
        // send runs even if every metric was skipped, so a report may go out with tags and no
        // values.
        service.send();
    }

    /**
     * Writes one performance line to the Android log under the tag "PicassoFMP", but only while
     * isOnline is false.
     */
    private static void fmpLog(String picassoId, String key, long value) {
        if (PatchProxy.isSupport(new Object[]{picassoId, key, new Long(value)}, null, changeQuickRedirect, true, "8796cb18c3c9ed488f4ae79918cc6538", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picassoId, key, new Long(value)}, null, changeQuickRedirect, true, "8796cb18c3c9ed488f4ae79918cc6538");
            return;
        }
        // With the default isOnline of true, this returns at once, so the log line appears only
        // after some code sets isOnline to false.
        if(isOnline){
            return;
        }
        // The line format is "PicassoPerformanceAnchor <id> <key> <value>", for example
        // "PicassoPerformanceAnchor shop/detail PicassoBoxInitTime 120".
        Log.i("PicassoFMP", "PicassoPerformanceAnchor " + picassoId + " " + key + " " + value);
    }

    /**
     * Turns a flag into the 1.0 or 0.0 used by the success and exception metrics, so averaging the
     * samples gives a rate.
     */
    private static float boolToFloat(boolean value) {
        if (PatchProxy.isSupport(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b38d8a5a162ca1619e767bc7c1b29a92", 4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b38d8a5a162ca1619e767bc7c1b29a92");
        }
        return value ? 1 : 0;
    }

    /**
     * Turns a flag into "1" or "0" for use as a tag value, matching the encoding of the metric
     * flags.
     */
    private static String boolToString(boolean value) {
        if (PatchProxy.isSupport(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "86816a7856fb497c5241c8b9427ca9e2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "86816a7856fb497c5241c8b9427ca9e2");
        }
        return value ? "1" : "0";
    }

    /**
     * Maps the environment's app id to the id given to the monitor service. 0 becomes 1, 1 becomes
     * 10, and any other value passes through unchanged, so 5 stays 5.
     */
    public static int getCatAppId(int box_appid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(box_appid)}, null, changeQuickRedirect, true, "ebd2c1491298f577d58028ed3e20583d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(box_appid)}, null, changeQuickRedirect, true, "ebd2c1491298f577d58028ed3e20583d");
        }
        if (box_appid == 0) {
            return 1;
        } else if (box_appid == 1) {
            return 10;
        }
        return box_appid;
    }
}
