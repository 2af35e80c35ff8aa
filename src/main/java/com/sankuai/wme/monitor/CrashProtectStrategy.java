/*
 * Decides whether each crash passed to needReport should be uploaded, and keeps per-day counts of
 * the crashes it lets through. A crash is first checked against substring ignore lists, each
 * active only when its switch in SpManager is on; an ignored crash is reported to FileListener and
 * the tombstones are deleted. Otherwise checkAndRecordCrash reads a 24-hour window start from
 * SpManager and a per-type count from the crashCountStatus preferences, drops the crash once the
 * count reaches the limit, and lets only one special Java crash through per window. When the
 * window has expired, the counters are reset and the crash is reported. The web view process keeps
 * its own window and counts through a ":webview" suffix on file names and keys.
 */
package com.sankuai.wme.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.common.locate.util.ReflectUtils;
import com.meituan.crashreporter.crash.CrashReportStrategy;
import com.dianping.nvnetwork.tnold.secure.MD5;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.snare.TombstoneManager;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 该类主要用于控制应用的Crash的上报统计以及上报策略
 */
public class CrashProtectStrategy implements CrashReportStrategy {
    public static final String TAG = "MTStrategy";
    /**
     * Base SpManager file for the window start time and the special crash count;
     * checkAndRecordCrash appends the process suffix to it.
     */
    public static final String CRASH_REPORTER_SP_FILE = "MTStrategy_crash_reporter";
    /**
     * SpManager file used by shouldReportByHash, keyed by the MD5 of an event name and holding the
     * time it last returned true.
     */
    public static final String IGNORE_SP_FILE = "sp_file_ignore";
    /**
     * Patch redirect read by the PatchProxy guards at the top of the methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * SpManager switches, each read with a default of false, so the JNI ignore list, the Java
     * ignore list and the special Java crash limit stay off until turned on.
     */
    public static final String KEY_ENABLE_JNI = "key_enable_jni";
    public static final String KEY_ENABLE_JAVA = "key_enable_java";
    public static final String KEY_ENABLE_JAVA_LIMIT = "key_enable_java_limit";
    static {
        Paladin.record(8318028388206516181L);
    }

    /**
     * Crash kinds used to pick a count key; needReport only ever produces JAVA or JNI.
     */
    public static final int CRASH_TYPE_JAVA = 1;
    public static final int CRASH_TYPE_JNI = 2;
    public static final int CRASH_TYPE_ANR = 3;

    /**
     * Crashes allowed per type per window: five normally, one in the web view process or on a POS
     * device (see getReportLimit).
     */
    public static final int DEFAULT_REPORT_LIMIT = 5;
    public static final int SINGLE_PROCESS_REPORT_LIMIT = 1;
    public static final int MIN_REPORT_LIMIT = 1;
    /**
     * Count seen by the last checkAndRecordCrash that got past the ignore checks: the stored count
     * when over the limit, the raised count when reported, or 1 after a reset; a special crash
     * that is dropped leaves it unchanged.
     */
    public int reportCount = 0; //上报序号

    /**
     * Window length: 86,400,000 ms.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    /**
     * Per-type count keys in the crashCountStatus file; the process suffix is appended to each one
     * when it is read or written.
     */
    public static final String JAVA_REPORT_COUNT_KEY = "java_crash_report_count";
    public static final String JNI_REPORT_COUNT_KEY = "jni_crash_report_count";
    public static final String ANR_REPORT_COUNT_KEY = "anr_crash_report_count";
    /**
     * Kept in the suffixed CRASH_REPORTER_SP_FILE rather than the count file, and the key itself
     * carries no suffix.
     */
    public static final String SPECIAL_JAVA_REPORT_COUNT_KEY = "specail_java_crash_report_count";
    /**
     * Switch read by isNotClearAppData, which treats an unset value as true.
     */
    public static final String NOT_CLEAR_APP_DATA_KEY = "crash_not_clear_app_data_switch";
    /**
     * Window start time key; it is stored with the process suffix appended.
     */
    public static final String BASE_REPORT_TIME_KEY = "baseCrashReportTime";
    public static final String COUNT_STATUS_SP_FILE = "crashCountStatus";
    /**
     * Substrings that mark a JNI crash name as ignorable when KEY_ENABLE_JNI is on; a
     * copy-on-write list, so removeJniIgnoreKeys can change it while a check is iterating over it.
     */
    public static final List<String> JNI_IGNORE_LIST = new CopyOnWriteArrayList<>(
            Arrays.asList("WebViewGoogle.apk", "WebViewGoogleNX.apk", "dkplugin", "libwebviewchromium.so"
                    , "tgkill", "webview.apk", "libhwui.so", "libc.so", "com.lbextern.hook.handle", "com.bly.chaos.plugin.hook",
                    "libjsc.so", "ZN3art2gc9collector17ConcurrentCo", "boot-framework.oat", "FlutterFragment.onAttach",
                    "libart.so","libGLESv2_adreno.so"
            ));

    /**
     * Substrings that mark a Java crash name as ignorable when KEY_ENABLE_JAVA is on;
     * copy-on-write for the same reason as the JNI list.
     */
    public static final List<String> JAVA_IGNORE_LIST = new CopyOnWriteArrayList<>(
            Arrays.asList("com.bly.chaos.plugin.hook", "com.lbextern.hook.handle",
                    "com.xunrui.duokai_box", "duokai", "dkplugin",
                    "DeadSystemException"
            ));

    /**
     * Substrings that mark a Java crash as special when KEY_ENABLE_JAVA_LIMIT is on; such crashes
     * share a budget of one report per window, on top of the per-type limit.
     */
    public static final String[] SPECIAL_JAVA_CRASH_KEYWORDS = {
            "BadTokenException",
            "android.os.BadParcelableException",
            "android.app.RemoteServiceException",
            "java.lang.IllegalArgumentException: reportSizeConfigurations",
            "com.facebook.react.uimanager"
    };

    /**
     *
     * @param eventId  crashName
     * @param isJavaCrash
     * @return  true 为需要上报 false 为不需要上报
     */
    @Override
    public boolean needReport(final String eventId, final boolean isJavaCrash) {
        // Any crash not flagged as Java is counted as JNI; the result is checkAndRecordCrash's, so
        // a failed preference write also comes back as false.
        final boolean isJNICrash = !isJavaCrash;
        final int type = isJNICrash ? CRASH_TYPE_JNI : CRASH_TYPE_JAVA;
        return checkAndRecordCrash(type, eventId);
    }

    /**
     * 检查并记录 Crash 信息
     *
     * @param type  Crash 类型 (Java/JNI/ANR)
     * @param crashName Crash 名称
     * @return true 表示需要上报，false 表示不需要上报
     */
    private synchronized boolean checkAndRecordCrash(int type, String crashName) {
        // When a patch is installed for this method, PatchProxy runs it and its value is returned
        // in place of the body; the other methods that open with PatchProxy.isSupport follow the
        // same pattern.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), crashName}, this, changeQuickRedirect, false, "3efeda8aeb1a78f0df974497df5206bf", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), crashName}, this, changeQuickRedirect, false, "3efeda8aeb1a78f0df974497df5206bf");
        }

        // The ignore checks come first, so an ignored crash never touches the window or the
        // counters.
        boolean ignoreJniCrash = type == CRASH_TYPE_JNI && isJniCrashIgnored(crashName);
        if (ignoreJniCrash) {
            AppLogger.log(TAG, "isIgnoreJNICrash" + crashName);
            handleIgnoreCrash(crashName, "isIgnoreJNICrash");
            return false;
        }

        boolean ignoreJavaCrash = type == CRASH_TYPE_JAVA && isJavaCrashIgnored(crashName);
        if (ignoreJavaCrash) {
            AppLogger.log(TAG, "isIgNoreJavaCrash" + crashName);
            handleIgnoreCrash(crashName, "isIgNoreJavaCrash");
            return false;
        }

        // The suffix is empty in the main process and ":webview" in the web view process, which
        // gives that process its own file and keys.
        String processSuffix = getProcessSuffix();
        String fileName = CRASH_REPORTER_SP_FILE + processSuffix;
        String prefix = getCountKeyForType(type) + processSuffix;
        if (TextUtils.isEmpty(prefix)) {
            AppLogger.log(TAG, "isCrash" + crashName);
            return false;
        } else {
            AppLogger.log(TAG, "fileName" + fileName);
        }

        boolean result = true;
        long now = System.currentTimeMillis();
        // Reads 0 when no window has been opened yet, so the first crash always takes the reset
        // branch below.
        long baseTime = SpManager.getInstance().getLong(fileName, BASE_REPORT_TIME_KEY + processSuffix, 0L);
        // Example: a window opened at 10:00 and a crash at 09:00 the next day give 23 h, which is
        // inside the window; a crash at 10:01 the next day is past it.
        long timeOffset = now - baseTime;
        SharedPreferences sharedPreferences = getCountStatusPrefs(AppEnv.getContext());
        int reportCount = sharedPreferences.getInt(prefix, 0);
        AppLogger.log(TAG, "crash_protected current ReportCount: " + reportCount);

        // Check if the crash is a special Java crash
        boolean isSpecialCrash = isSpecialJavaCrash(type, crashName);

        // A zero or negative offset, as after the clock moves back, is handled like an expired
        // window and resets it.
        if (timeOffset > 0 && timeOffset < ONE_DAY_MILLIS) {
            // Example in the main process with a limit of 5: a stored count of 4 is reported and
            // becomes 5; the next crash in the same window reads 5 and is dropped.
            if (reportCount >= getReportLimit(type)) {
                this.reportCount = reportCount;
                AppLogger.log(TAG, "ignoreCountLimitCrash" + crashName);
                return false;
            } else {
                // If it's a special crash, update the special report count
                if (isSpecialCrash) {
                    // The first special crash in a window reads 0 and stores 1; later ones are
                    // dropped and handled like list matches, even while the per-type count is
                    // still under the limit.
                    int specialCount = SpManager.getInstance().getInt(fileName, SPECIAL_JAVA_REPORT_COUNT_KEY, 0);
                    if (specialCount < 1) {
                        boolean specailCommit = SpManager.getInstance().putInt(fileName, SPECIAL_JAVA_REPORT_COUNT_KEY, specialCount + 1);
                        // A failed special-count write makes the result false, but the per-type
                        // count below is still raised.
                        result = specailCommit;
                    } else {
                        AppLogger.log(TAG, "ignoreSpecialJavaCrash" + crashName);
                        handleIgnoreCrash(crashName, "ignoreSpecialJavaCrash");
                        return false;
                    }
                }

                // commit writes synchronously and returns whether it succeeded, and that flag
                // feeds into the result.
                boolean isCommit = sharedPreferences.edit().putInt(prefix, ++reportCount).commit();
                AppLogger.log(TAG, "update ReportCount: " + reportCount + " result: " + isCommit);
                this.reportCount = reportCount;
                result = result && isCommit;
            }
        } else {
            // Opens a new window at now and zeroes every counter.
            AppLogger.log(TAG, "crash_protected  crash timeOffset > TIME_ONE_DAY");
            // Moves the window start to now, so the next 24 h are counted from this crash.
            boolean baseTimeCommit = SpManager.getInstance().putLong(fileName, BASE_REPORT_TIME_KEY + processSuffix, now);
            boolean needReportJavaCommit = sharedPreferences.edit().putInt(JAVA_REPORT_COUNT_KEY + processSuffix, 0).commit();
            boolean needReportJniCommit = sharedPreferences.edit().putInt(JNI_REPORT_COUNT_KEY + processSuffix, 0).commit();
            boolean needReportAneCommit = sharedPreferences.edit().putInt(ANR_REPORT_COUNT_KEY + processSuffix, 0).commit();
            boolean specialCommit = SpManager.getInstance().putInt(fileName, SPECIAL_JAVA_REPORT_COUNT_KEY, 0);

            // The crash that opens the window counts as the first report of its type, so in the
            // main process four more of that type fit before the limit.
            boolean countCommit = sharedPreferences.edit().putInt(prefix, 1).commit();

            // A special crash that opens a window also uses up that window's single special
            // report.
            if (isSpecialCrash) {
                boolean specialSpecialCommit = SpManager.getInstance().putInt(fileName, SPECIAL_JAVA_REPORT_COUNT_KEY, 1);
                // Reporting in a new window needs every write above to succeed; any failed write
                // returns false.
                result = baseTimeCommit && needReportJavaCommit && needReportJniCommit && needReportAneCommit && specialCommit && countCommit && specialSpecialCommit;
            } else {
                result = baseTimeCommit && needReportJavaCommit && needReportJniCommit && needReportAneCommit && specialCommit && countCommit;
            }
            this.reportCount = 1;
        }

        return result;
    }

    /**
     * Records an ignored crash with FileListener and then deletes every tombstone TombstoneManager
     * lists, not only the one for this crash; both TombstoneManager calls are made through
     * reflection by method name.
     */
    private void handleIgnoreCrash(String crashName, String ignoreReason) {
        if (PatchProxy.isSupport(new Object[]{crashName, ignoreReason}, this, changeQuickRedirect, false, "aaf0f8b010863c1acd6ffb39d5eda1dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{crashName, ignoreReason}, this, changeQuickRedirect, false, "aaf0f8b010863c1acd6ffb39d5eda1dd");
            return;
        }
        AppLogger.logInfo(TAG, "handleIgnoreCrash " + crashName);
        try {
            FileListener.getInstance().reportIgnoredCrash(crashName, ignoreReason);
            Object sFiles[] = (Object[]) ReflectUtils.invokeMethod(TombstoneManager.getInstance(), "getAllTombstones");
            for (Object file : sFiles) {
                ReflectUtils.invokeMethod(TombstoneManager.getInstance(), "deleteTombstone", file);
                AppLogger.logInfo(TAG, "remove tombstone " + crashName);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, e);
        }
    }

    private int getReportCount() {
        return reportCount;
    }

    /**
     * True only when the name is non-null, KEY_ENABLE_JAVA is on and the name contains an entry of
     * JAVA_IGNORE_LIST; for example, a name containing "DeadSystemException" matches.
     */
    private static boolean isJavaCrashIgnored(String crashName) {
        if (PatchProxy.isSupport(new Object[]{crashName}, null, changeQuickRedirect, true, "f448ce83ef93f8366055fba4142d0b86", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{crashName}, null, changeQuickRedirect, true, "f448ce83ef93f8366055fba4142d0b86");
        }
        if (crashName == null) {
            return false;
        }
        boolean enableJava = SpManager.getInstance().getBoolean(KEY_ENABLE_JAVA, false);
        if (!enableJava) {
            return false;
        }
        for (String ignore : JAVA_IGNORE_LIST) {
            if (crashName.contains(ignore)) {
                AppLogger.logMessage("ignore JAVA crash for " + ignore);
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isJavaCrashIgnored, but gated by KEY_ENABLE_JNI and matched against
     * JNI_IGNORE_LIST.
     */
    private static boolean isJniCrashIgnored(String crashName) {
        if (PatchProxy.isSupport(new Object[]{crashName}, null, changeQuickRedirect, true, "f5dbd747c2f620bd13e98e8e3c9087b2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{crashName}, null, changeQuickRedirect, true, "f5dbd747c2f620bd13e98e8e3c9087b2");
        }
        if (crashName == null) {
            return false;
        }
        boolean enableAne = SpManager.getInstance().getBoolean(KEY_ENABLE_JNI, false);
        if (!enableAne) {
            return false;
        }
        for (String ignore : JNI_IGNORE_LIST) {
            if (crashName.contains(ignore)) {
                AppLogger.logMessage("ignore Jni crash for " + ignore);
                return true;
            }
        }
        return false;
    }

    /**
     * Persists the switch that isNotClearAppData reads back.
     */
    public static void setNotClearAppData(boolean on) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(on ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "aadd37c584ec81d97efafd91b402556a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(on ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "aadd37c584ec81d97efafd91b402556a");
            return;
        }

        SpManager.getInstance().putBoolean(NOT_CLEAR_APP_DATA_KEY, on);
    }

    public static boolean isNotClearAppData() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "49387e4f2a2000206d37bf5d4f04e0fc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "49387e4f2a2000206d37bf5d4f04e0fc");
        }

        // Comes back true when the switch has never been written.
        boolean notClearAppData = SpManager.getInstance().getBoolean(NOT_CLEAR_APP_DATA_KEY, true);
        return notClearAppData;
    }

    /**
     * isSpecialJavaCrash
     *
     * @param eventId 修改的判断类型为Java以及msg包含异常的情况
     */
    private boolean isSpecialJavaCrash(int type, String eventId) {
        if (PatchProxy.isSupport(new Object[]{type, eventId}, this, changeQuickRedirect, false, "245ab5a7d8dfbe808a1314edf0f7bed1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{type, eventId}, this, changeQuickRedirect, false, "245ab5a7d8dfbe808a1314edf0f7bed1");
        }
        if (type != CRASH_TYPE_JAVA || eventId == null) {
            return false;
        }

        if (!SpManager.getInstance().getBoolean(KEY_ENABLE_JAVA_LIMIT, false)) {
            return false;
        }

        for (String keyword : SPECIAL_JAVA_CRASH_KEYWORDS) {
            if (eventId.contains(keyword)) {
                AppLogger.logMessage("find special java crash for " + keyword);
                return true;
            }
        }
        return false;
    }

    @NonNull
    private String getProcessSuffix() {
        // Used by checkAndRecordCrash to keep the web view process's window and counts apart from
        // the main process's.
        return MultiProcessUtils.isWebProcess() ? ":webview" : "";
    }

    /**
     * Returns true at most once per 24 h for each event name, and a true result restamps the time.
     * Example: stamped at T, a call at T+23 h returns false, while one at T+25 h returns true and
     * restamps to T+25 h. A name never seen reads 0 and passes.
     */
    private static boolean shouldReportByHash(String eventId) {
        if (PatchProxy.isSupport(new Object[]{eventId}, null, changeQuickRedirect, true, "7ef91d77c78e18dbf95d545035ee42c1", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{eventId}, null, changeQuickRedirect, true, "7ef91d77c78e18dbf95d545035ee42c1");
        }
        String md5Name = MD5.getMD5(eventId);
        long currentTime = System.currentTimeMillis();
        long startTime = SpManager.getInstance().getLong(IGNORE_SP_FILE, md5Name, 0L);
        long timeDelta = currentTime - startTime;
        if (timeDelta > ONE_DAY_MILLIS) {
            SpManager.getInstance().putLong(IGNORE_SP_FILE, md5Name, currentTime);
            return true;
        }
        return false;
    }

    /**
     * The type argument does not change the limit: the web view process or a POS device gets 1,
     * anything else gets 5.
     */
    private static int getReportLimit(int type) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, null, changeQuickRedirect, true, "48f45092ce692ab73e2608375923a48b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, null, changeQuickRedirect, true, "48f45092ce692ab73e2608375923a48b");
        }
        return MultiProcessUtils.isWebProcess() ||
                AppEnv.isPosDevice() ? SINGLE_PROCESS_REPORT_LIMIT : DEFAULT_REPORT_LIMIT;
    }

    /**
     * Removes exact entries, not substrings, from JNI_IGNORE_LIST for as long as the process
     * lives; null or empty keys are skipped, and keys not in the list change nothing.
     */
    public static void removeJniIgnoreKeys(String[] keys) {
        if (PatchProxy.isSupport(new Object[]{keys}, null, changeQuickRedirect, true, "75dc424b4bf5424f6001aee4554dc079", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keys}, null, changeQuickRedirect, true, "75dc424b4bf5424f6001aee4554dc079");
            return;
        }

        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                JNI_IGNORE_LIST.remove(key);
            }
        }
    }

    /**
     * Same as removeJniIgnoreKeys, applied to JAVA_IGNORE_LIST.
     */
    public static void removeJavaIgnoreKeys(String[] keys) {
        if (PatchProxy.isSupport(new Object[]{keys}, null, changeQuickRedirect, true, "69d6b3df70150eac3096b27196aa650c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keys}, null, changeQuickRedirect, true, "69d6b3df70150eac3096b27196aa650c");
            return;
        }

        for (String key : keys) {
            if (!TextUtils.isEmpty(key)) {
                JAVA_IGNORE_LIST.remove(key);
            }
        }
    }

    /**
     * The file name carries no process suffix; the web view process is kept apart by the suffixed
     * keys instead.
     */
    private static SharedPreferences getCountStatusPrefs(Context context) {
        // Counts are read from, incremented and reset in this file.
        return context.getSharedPreferences(COUNT_STATUS_SP_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Maps a crash type to its count key, or to null for any type other than the three constants.
     */
    private String getCountKeyForType(int type) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "e64d73615fd07c255c1387338ee63262", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, "e64d73615fd07c255c1387338ee63262");
        }

        switch (type) {
            case CRASH_TYPE_JAVA:
                return JAVA_REPORT_COUNT_KEY;
            case CRASH_TYPE_JNI:
                return JNI_REPORT_COUNT_KEY;
            case CRASH_TYPE_ANR:
                return ANR_REPORT_COUNT_KEY;
            default:
                return null;
        }
    }
}
