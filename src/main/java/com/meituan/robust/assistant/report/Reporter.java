/*
 * Turns Robust hot-patch callbacks into metric logs and exception reports sent through the Babel
 * SDK. The constructor stores a device id and fills a shared map of common fields: apk hash,
 * version name, process, user id and Robust version. Each patch event builds a log whose optional
 * fields end with that map. Every report is dropped when the current process name ends with one of
 * the listed service suffixes.
 */
package com.meituan.robust.assistant.report;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.CrashInfo;
import com.meituan.android.common.kitefly.Log;
import com.meituan.robust.Patch;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.RobustCallBack;
import com.meituan.robust.assistant.ThrowableReporter;
import com.meituan.robust.resource.util.ProcessUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class Reporter implements RobustCallBack{
    private static final String ROBUST_TOKEN = "YOUR_BABEL_TOKEN";

    /**
     * Category passed to every Log.Builder; the separate tag "hotfix_metrics" matches the name
     * Babel is initialized with.
     */
    private static final String LOG = "robust_operation";

    /**
     * Shared fields merged into every outgoing log; filled once by the constructor and only read
     * afterwards.
     */
    private Map<String, String> commonInfoMap = new HashMap<>(10);

    /**
     * Each step has its own try block, so a failure in one still lets the later steps run.
     * obtainDeviceId runs first, then a non-empty deviceId argument replaces whatever the provider
     * gave, so an explicit id wins. Babel is initialized last, after the common map is ready.
     */
    Reporter(Context context, String versionName, String deviceId, long userId) {
        try {
            obtainDeviceId(context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            initBabelReporterDeviceId(deviceId);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            initCommonInfoMap(versionName, RobustApkHashUtils.readRobustApkHash(context), ProcessUtil
                    .getCurrentProcessName(), userId);
        } catch (Throwable t) {
        }

        try {
            Babel.initSDK(context, "hotfix_metrics", ROBUST_TOKEN);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Static, so the id is shared by all Reporter instances in the process.
     */
    private static String babelReporterDeviceId;

    private static void initBabelReporterDeviceId(String babelReporterDeviceId) {
        if (!TextUtils.isEmpty(babelReporterDeviceId)) {
            Reporter.babelReporterDeviceId = babelReporterDeviceId;
        }
    }

    /**
     * All three patch metrics pass through here, so the process filter applies to them in the same
     * way.
     */
    private void reportMetrics(Log log) {
        if (isNotPushProcess()) {
            Babel.log(log);
        }
    }

    /**
     * Only the suffix is compared; for example, a process named "app:robust" returns false and its
     * events are not reported.
     */
    private static boolean isNotPushProcess() {
        String currentProcessName = ProcessUtil.getCurrentProcessName();
        return !currentProcessName.endsWith(":dppushservice")
                && !currentProcessName.endsWith(":patch_serivce")
                && !currentProcessName.endsWith(":pushservice")
                && !currentProcessName.endsWith(":robust");
    }

    /**
     * Asks the provider only while no id is stored. A null provider or a throwing getUUID leaves
     * the field as it was, and that empty or null value is returned.
     */
    public String obtainDeviceId(Context context) {
        if (TextUtils.isEmpty(babelReporterDeviceId)) {

            RobustParamsProvider robustParamsProvider = Robust.getRobustParamsProvider();
            if (null!=robustParamsProvider){
                try {
                    babelReporterDeviceId = robustParamsProvider.getUUID(context);
                }catch (Throwable t){

                }
            }
        }
        return babelReporterDeviceId;
    }

    /**
     * The version name is stored under the key "channel". Each put has its own try so one failure
     * does not skip the rest.
     */
    private void initCommonInfoMap(String versionName, String robustApkHash, String
            currentProcessName, long currentUserId) {
        try {
            commonInfoMap.put("apkHash", robustApkHash);
        } catch (Throwable t){

        }

        try {
            commonInfoMap.put("channel", versionName);
        } catch (Throwable t){

        }

        try {
            commonInfoMap.put("process", currentProcessName);
        } catch (Throwable t){

        }

        try {
            commonInfoMap.put("userId", String.valueOf(currentUserId));
        } catch (Throwable t){

        }

        try {
            commonInfoMap.put("robustVersion", "0.7.45");
        } catch (Throwable t) {

        }
    }

    @Override
    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
        // A null or empty list sends nothing, even when result is false.
        if (patches == null || patches.size() == 0) {
            return;
        }
        reportMetrics(getPatchListFetchedLog(result, isNet, patches));
    }

    private Log getPatchListFetchedLog(boolean result, boolean isNet, List<Patch> patches) {
        Log.Builder builder = new Log.Builder(LOG);
        Map<String, Object> optional = new HashMap<>();
        optional.put("key", "patch_list_obtain");
        optional.put("value", String.valueOf(result ? 1 : 0));
        optional.put("from", isNet ? "net" : "local");
        List<Integer> patchIds = new ArrayList<>();
        List<String> patchMd5s = new ArrayList<>();
        if (patches != null) {
            for (Patch patch : patches) {
                // Each patch name must parse as an integer; otherwise Integer.valueOf throws
                // NumberFormatException, which leaves this method uncaught, so no log is sent.
                patchIds.add(Integer.valueOf(patch.getName()));
                patchMd5s.add(patch.getMd5());
            }
        }
        try {
            optional.put("patchIds", new JSONArray(patchIds));
            optional.put("patchMd5s", new JSONArray(patchMd5s));
        } catch (Throwable t){

        }
        // The single-patch keys are set empty so list logs carry the same key set as the per-patch
        // logs.
        optional.put("patchId", "");
        optional.put("patchMd5", "");
        // Added last, so a common key would overwrite any event key of the same name.
        optional.putAll(commonInfoMap);
        builder.tag("hotfix_metrics").optional(optional).ts(System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
        reportMetrics(getPatchFetchedLog(result, isNet, patch));
    }

    private Log getPatchFetchedLog(boolean result, boolean isNet, Patch patch) {
        Log.Builder builder = new Log.Builder(LOG);
        Map<String, Object> optional = new HashMap<>();
        optional.put("key", "patch_obtain");
        // Success is encoded as the string "1", failure as "0".
        optional.put("value", String.valueOf(result ? 1 : 0));
        optional.put("from", isNet ? "net" : "local");
        String patchId = "";
        String patchMd5 = "";
        // A null patch is still reported, with an empty id and md5.
        if (patch != null) {
            patchId = patch.getName();
            patchMd5 = patch.getMd5();
        }
        optional.put("patchId", patchId);
        optional.put("patchMd5", patchMd5);
        optional.putAll(commonInfoMap);
        builder.tag("hotfix_metrics").optional(optional).ts(System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        reportMetrics(getPatchAppliedLog(result, patch));
    }

    private Log getPatchAppliedLog(boolean result, Patch patch) {
        Log.Builder builder = new Log.Builder(LOG);
        Map<String, Object> optional = new HashMap<>();
        optional.put("key", "patch_apply");
        optional.put("value", String.valueOf(result ? 1 : 0));
        // Applying has no source, so "from" is empty rather than left out, keeping the key set
        // uniform.
        optional.put("from", "");
        String patchId = "";
        String patchMd5 = "";
        if (patch != null) {
            patchId = patch.getName();
            patchMd5 = patch.getMd5();
        }
        optional.put("patchId", patchId);
        optional.put("patchMd5", patchMd5);
        optional.putAll(commonInfoMap);
        builder.tag("hotfix_metrics").optional(optional).ts(System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public void logNotify(String robustLog, String where) {
        if (isNotPushProcess()) {
            // The process filter is checked here, before the map is built, so skipped processes do
            // no work.
            getLogNotify(robustLog, where);
        }
    }

    private void getLogNotify(String robustLog, String where) {
        Map<String, Object> additionalInfoForExceptionMap = new HashMap<>();
        additionalInfoForExceptionMap.put("key", "exception_suspect");
        additionalInfoForExceptionMap.put("where", where);
        additionalInfoForExceptionMap.putAll(commonInfoMap);
        // The free-form log text is wrapped in a new Throwable so it travels through Babel's crash
        // channel, marked "exception_suspect" and stamped with the same Robust version as the
        // common map.
        Babel.log(new Throwable(robustLog), CrashInfo.newCrashInfo("robust",
                "0.7.45", additionalInfoForExceptionMap));
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        if (isNotPushProcess()) {
            getExceptionNotify(throwable, where);
        }
    }

    private void getExceptionNotify(Throwable throwable, String where) {
        Map<String, Object> additionalInfoForExceptionMap = new HashMap<>();
        additionalInfoForExceptionMap.put("key", "exception_normal");
        additionalInfoForExceptionMap.put("where", where);
        additionalInfoForExceptionMap.putAll(commonInfoMap);
        // Real exceptions go to ThrowableReporter instead of Babel directly, marked
        // "exception_normal" along with the caller's location and the common fields.
        ThrowableReporter.report(throwable, additionalInfoForExceptionMap);
    }

}
