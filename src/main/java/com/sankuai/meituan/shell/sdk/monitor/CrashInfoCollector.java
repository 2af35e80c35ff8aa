/*
 * Builds the JSON string of extra fields attached to a crash report from the crash text and two
 * crash counters. A report normally carries the push token, shop id and name, ABI mode, process
 * name, a local timestamp, MTGuard environment flags, engine version and phone level. POS devices
 * add a serial number. Some exception names near the start of the crash text add descriptor
 * counts, and OutOfMemoryError also adds thread and memory figures. getMaxOpenFileCount supplies
 * the descriptor limit by parsing the process limits file.
 */
package com.sankuai.meituan.shell.sdk.monitor;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.utils.FlutterEnvUtils;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public final class CrashInfoCollector {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each KEY_ constant is a field name in the JSON built by buildCrashInfo; the memory fields
     * mix kilobytes and megabytes, as noted where they are put.
     */
    public static final String KEY_PHONE_MODEL_LEVEL = "phone_model_level";
    public static final long MONITOR_ID = 11932728460L;
    public static final String KEY_APP_MAX_MEMORY = "appMaxM";
    public static final String KEY_APP_TOTAL_MEMORY = "appTotalM";
    public static final String KEY_APP_FREE_MEMORY = "appFreeM";
    public static final String KEY_USE_MEMORY = "useM";
    public static final String KEY_JAVA_MEMORY = "javaM";
    public static final String KEY_NATIVE_MEMORY = "nativeM";
    public static final String KEY_TOTAL_MEMORY = "totalM";
    public static final String KEY_IS_LOW_MEMORY = "isLowM";
    public static final String KEY_THRESHOLD_MEMORY = "thresholdM";
    public static final String KEY_SELECTOR = "selector";
    public static final String KEY_FD_COUNT = "fdCount";
    public static final String KEY_FD_LIMIT = "fdLimit";
    public static final String KEY_THREAD_COUNT = "threadC";
    public static final String KEY_REST_MEMORY = "restM";
    public static final String KEY_PROCESS = "process";
    public static final String KEY_POI_ID = "poiid";
    public static final String KEY_POI_NAME = "poiName";
    public static final String KEY_USER_NUM = "uNum";
    public static final String KEY_WME_ABI = "wme_abi";
    public static final String KEY_PUSH_TOKEN = "push_token";
    public static final String KEY_DEVICE_SN = "device_SN";
    /**
     * Tag used for every log line and exception report this class emits.
     */
    public static final String TAG = "CrashReportUtil";
    public static final String KEY_IS_ROOT = "is_root";
    public static final String KEY_IS_SIMULATOR = "is_simulator";
    public static final String KEY_IS_SIG_CHECK_OK = "is_sig_check_ok";
    public static final String KEY_IN_SAND_BOX = "in_sand_box";
    public static final String KEY_IS_DARK_SYSTEM = "is_dark_system";
    public static final String KEY_IS_HOOK = "is_hook";
    public static final String KEY_IS_REMOTE_CALL = "is_remote_call";
    public static final String KEY_IS_PROXY = "is_proxy";
    public static final String KEY_ENGINE_VERSION = "engine_version";

    static {
        Paladin.record(-8065411375807491903L);
    }

    // Collects device, process and memory state attached to crash reports as JSON.
    @SuppressLint("MissingPermission")
    public static String buildCrashInfo(String throwable, int currentCrashCount, int strategyCrashCount) {
        // All puts share one try, so the first failing lookup ends the fill and only the keys
        // added before it are returned; for example, if the push token lookup throws, the result
        // is "{}".
        JSONObject customCrashOptions = new JSONObject();
        try {
            customCrashOptions.put(KEY_PUSH_TOKEN, Push.getToken(AppEnv.getAppContext()));
            // A serial number is collected only on POS devices.
            if (AppEnv.isPosDevice()) {
                String deviceSN;
                // The source depends on the API level: level 25 reads Build.SERIAL, levels 26 to
                // 28 call Build.getSerial(), and level 29 or higher records "unknow" without
                // asking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    deviceSN = Build.SERIAL;
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    try {
                        // getSerial() throws SecurityException when the phone-state permission is
                        // missing; that case is recorded as "unknow" instead of aborting the fill.
                        deviceSN = Build.getSerial();
                    } catch (Exception e) {
                        deviceSN = "unknow";
                    }
                } else {
                    deviceSN = "unknow";
                }
                customCrashOptions.put(KEY_DEVICE_SN, deviceSN);
            }
            customCrashOptions.put(KEY_POI_ID, AccountIpcBridge.getWmPoiId());
            customCrashOptions.put(KEY_POI_NAME, AccountIpcBridge.getPoiName());
            // "32" when AppEnv reports the default mode, otherwise "64".
            customCrashOptions.put(KEY_WME_ABI, AppEnv.isModeDefault() ? "32" : "64");
            // Only the first 31 characters are searched, so the exception name must sit at the
            // very start; "java.lang.OutOfMemoryError" is 26 characters and matches, and
            // "java.lang.IllegalStateException" is 31 characters and matches. A null
            // throwable matches none of the three and adds no fd or memory keys.
            int length = throwable != null ? throwable.length() : 0;
            String substring = throwable == null ? null : throwable.substring(0, Math.min(length, 31));
            boolean contains = substring != null && substring.contains("OutOfMemoryError");
            boolean contains2 = substring != null && substring.contains("RuntimeException");
            boolean contains3 = substring != null && substring.contains("IllegalStateException");
            String currentProcessName = AppUtils2.getCurrentProcessName(AppEnv.getAppContext());
            // Concatenating with "" turns a null process name into the text "null", so the key is
            // always present rather than dropped by put.
            customCrashOptions.put(KEY_PROCESS, "" + currentProcessName);
            // Descriptor data is gathered for any of the three matches; the thread and memory
            // block below needs the OutOfMemoryError match only.
            if (contains || contains2 || contains3) {
                try {
                    // Each entry in /proc/<pid>/fd is one open descriptor of this process, so the
                    // entry count is the number of open files.
                    File file = new File("/proc/" + Process.myPid() + "/fd");
                    if (file.isDirectory()) {
                        customCrashOptions.put(KEY_FD_COUNT, file.listFiles().length);
                    }
                    // getMaxOpenFileCount returns null when the limit cannot be read, and put with
                    // a null value removes the mapping, so fdLimit is then absent.
                    customCrashOptions.put(KEY_FD_LIMIT, getMaxOpenFileCount());
                } catch (Throwable th) {
                    // Failures here are logged and reported without stopping the fill; in debug
                    // mode they are rethrown, and an Exception then reaches the outer catch, so
                    // the remaining keys are skipped.
                    AppLogger.logExceptionTagged(TAG, th);
                    MonitorManager2.getInstance().reportException(th, TAG);
                    if (AppEnv.isDebugMode()) {
                        throw th;
                    }
                }
            }
            if (contains) {
                // Thread.activeCount is an estimate for the caller's thread group, not for the
                // whole process.
                customCrashOptions.put(KEY_THREAD_COUNT, Thread.activeCount());
                Context appContext = AppEnv.getAppContext();
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // totalMem exists from API 16, so older devices omit totalM; like restM and
                // thresholdM it is stored in kilobytes, for example 4294967296 bytes gives
                // 4194304.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    customCrashOptions.put(KEY_TOTAL_MEMORY, memoryInfo.totalMem / 1024);
                }
                customCrashOptions.put(KEY_REST_MEMORY, memoryInfo.availMem / 1024);
                customCrashOptions.put(KEY_IS_LOW_MEMORY, memoryInfo.lowMemory);
                customCrashOptions.put(KEY_THRESHOLD_MEMORY, memoryInfo.threshold / 1024);
                // The manifest flag bit tested here selects the large memory class, otherwise the
                // standard one; either value is in megabytes.
                customCrashOptions.put(KEY_APP_MAX_MEMORY, ((appContext.getApplicationInfo().flags & 1048576) != 0) ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass());
                // Heap size is converted from bytes to megabytes with integer division, for
                // example 268435456 bytes gives 256.
                customCrashOptions.put(KEY_APP_TOTAL_MEMORY, (Runtime.getRuntime().totalMemory() / 1024) / 1024);
                customCrashOptions.put(KEY_APP_FREE_MEMORY, (Runtime.getRuntime().freeMemory() / 1024) / 1024);
                Debug.MemoryInfo memoryInfo2 = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo2);
                // The PSS figures from Debug.MemoryInfo are in kilobytes.
                customCrashOptions.put(KEY_USE_MEMORY, memoryInfo2.getTotalPss());
                customCrashOptions.put(KEY_JAVA_MEMORY, memoryInfo2.dalvikPss);
                customCrashOptions.put(KEY_NATIVE_MEMORY, memoryInfo2.nativePss);
            }
            // Counters of zero or below are left out rather than written as 0.
            if (currentCrashCount > 0) {
                customCrashOptions.put("currentCrashCount", currentCrashCount);
            }
            if (strategyCrashCount > 0) {
                customCrashOptions.put("strategyCrashCount", strategyCrashCount);
            }
            // The crash text itself is never stored; only a null crash text is marked, with the
            // string "null".
            if (throwable == null) {
                customCrashOptions.put("throwable", "null");
            }
            // The formatter uses the device's default time zone, and a new one is created per
            // call.
            customCrashOptions.put("systemTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(System.currentTimeMillis())));
            // The eight MTGuard checks are stored as reported, one key each.
            customCrashOptions.put(KEY_IS_ROOT, MTGuard.isRoot());
            customCrashOptions.put(KEY_IS_SIMULATOR, MTGuard.isEmu());
            customCrashOptions.put(KEY_IS_SIG_CHECK_OK, MTGuard.isSigCheckOK());
            customCrashOptions.put(KEY_IN_SAND_BOX, MTGuard.inSandBox());
            customCrashOptions.put(KEY_IS_DARK_SYSTEM, MTGuard.isDarkSystem());
            customCrashOptions.put(KEY_IS_HOOK, MTGuard.isHook());
            customCrashOptions.put(KEY_IS_REMOTE_CALL, MTGuard.isRemoteCall());
            customCrashOptions.put(KEY_IS_PROXY, MTGuard.isProxy());
            customCrashOptions.put(KEY_ENGINE_VERSION, FlutterEnvUtils.readModuleVersion(AppEnv.getApplication()));
            customCrashOptions.put(KEY_PHONE_MODEL_LEVEL, PhoneLevelHelper.getInstance().getPhoneLevel());
        } catch (Exception e2) {
            // Only Exceptions are caught here; the keys added before the failure remain in the
            // returned object.
            AppLogger.logExceptionTagged(TAG, e2);
            MonitorManager2.getInstance().reportException(e2, TAG);
        }
        // In debug mode the whole object is logged before it is returned.
        if (AppEnv.isDebugMode()) {
            AppLogger.logDebug("CustomCrashOptions:" + customCrashOptions.toString());
        }
        return customCrashOptions.toString();
    }

    /**
     * Removes every "-", space and "+" from the text, for example "a-b c+d" becomes "abcd"; the
     * plus sign is escaped because replaceAll takes a regular expression.
     */
    private static String stripSeparators(String info) {
        return info.replaceAll("-", "").replaceAll(" ", "").replaceAll("\\+", "");
    }

    // Reads the leading digits of the "Max open files" line in /proc/<pid>/limits.
    private static String getMaxOpenFileCount() {
        // Returns null when the limits file is missing, is a directory, has no matching line, or
        // fails to read.
        File file = new File("/proc/" + Process.myPid() + "/limits");
        BufferedReader bufferedReader = null;
        if (!file.isDirectory() && file.exists()) {
            InputStreamReader inputStreamReader = null;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(fileInputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    } else if (readLine.contains("Max open files")) {
                        StringBuilder sb = new StringBuilder();
                        // The first number after the label is the soft limit: "Max open files
                        // 32768   32768   files" trims to "32768   32768 ..." and digit collection
                        // stops at the first space, giving "32768". A value such as "unlimited"
                        // yields an empty string.
                        for (char c : readLine.substring("Max open files".length()).trim().toCharArray()) {
                            if (c < '0' || c > '9') {
                                break;
                            }
                            sb.append(c);
                        }
                        String sb2 = sb.toString();
                        try {
                            // The reader and both wrapped streams are closed one by one, so a
                            // failed close is logged and reported without skipping the others.
                            bufferedReader.close();
                        } catch (IOException e) {
                            AppLogger.logExceptionTagged(TAG, e);
                            MonitorManager2.getInstance().reportException(e, TAG);
                        }
                        try {
                            inputStreamReader.close();
                        } catch (IOException e2) {
                            AppLogger.logExceptionTagged(TAG, e2);
                            MonitorManager2.getInstance().reportException(e2, TAG);
                        }
                        try {
                            fileInputStream.close();
                        } catch (IOException e3) {
                            AppLogger.logExceptionTagged(TAG, e3);
                            MonitorManager2.getInstance().reportException(e3, TAG);
                        }
                        return sb2;
                    }
                }
                try {
                    // No line matched, so the streams are closed and control falls through to the
                    // final return of null.
                    bufferedReader.close();
                } catch (IOException e4) {
                    AppLogger.logExceptionTagged(TAG, e4);
                    MonitorManager2.getInstance().reportException(e4, TAG);
                }
                try {
                    inputStreamReader.close();
                } catch (IOException e5) {
                    AppLogger.logExceptionTagged(TAG, e5);
                    MonitorManager2.getInstance().reportException(e5, TAG);
                }
                try {
                    fileInputStream.close();
                } catch (IOException e6) {
                    AppLogger.logExceptionTagged(TAG, e6);
                    MonitorManager2.getInstance().reportException(e6, TAG);
                }
            } catch (Exception e7) {
                // Any variable still null was never opened because the exception came earlier, so
                // only the opened streams are closed.
                try {
                    AppLogger.logExceptionTagged(TAG, e7);
                    MonitorManager2.getInstance().reportException(e7, TAG);
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e8) {
                            AppLogger.logExceptionTagged(TAG, e8);
                            MonitorManager2.getInstance().reportException(e8, TAG);
                        }
                    }
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException e9) {
                            AppLogger.logExceptionTagged(TAG, e9);
                            MonitorManager2.getInstance().reportException(e9, TAG);
                        }
                    }
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e10) {
                            AppLogger.logExceptionTagged(TAG, e10);
                            MonitorManager2.getInstance().reportException(e10, TAG);
                        }
                    }
                    return null;
                } catch (Throwable th) {
                    // If logging or reporting itself throws, the streams are still closed before
                    // the throwable propagates.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e11) {
                            AppLogger.logExceptionTagged(TAG, e11);
                            MonitorManager2.getInstance().reportException(e11, TAG);
                        }
                    }
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException e12) {
                            AppLogger.logExceptionTagged(TAG, e12);
                            MonitorManager2.getInstance().reportException(e12, TAG);
                        }
                    }
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (IOException e13) {
                            AppLogger.logExceptionTagged(TAG, e13);
                            MonitorManager2.getInstance().reportException(e13, TAG);
                        }
                    }
                    throw th;
                }
            } catch (Throwable th) {
                // Errors and other non-Exception throwables from the read are not swallowed: the
                // streams are closed and the throwable is rethrown to the caller.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e14) {
                        AppLogger.logExceptionTagged(TAG, e14);
                        MonitorManager2.getInstance().reportException(e14, TAG);
                    }
                }
                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException e15) {
                        AppLogger.logExceptionTagged(TAG, e15);
                        MonitorManager2.getInstance().reportException(e15, TAG);
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e16) {
                        AppLogger.logExceptionTagged(TAG, e16);
                        MonitorManager2.getInstance().reportException(e16, TAG);
                    }
                }
                throw th;
            }
        }
        return null;
    }
}
