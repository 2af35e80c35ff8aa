/*
 * Builds the JSON text attached to a crash report, holding device, store, process and runtime
 * diagnostics. buildCrashInfo is the entry point: it always adds the base fields, then chooses
 * extra groups from the first characters of the exception text. Those groups are descriptor counts
 * for out-of-memory, runtime and illegal-state exceptions, and memory statistics for out-of-memory
 * only. getMaxOpenFiles reads the process limits file in /proc, and readFlutterVersion reads an
 * asset file. Failures are logged and reported, and whatever fields were gathered before the
 * failure are still returned.
 */
package com.sankuai.meituan.meituanwaimaibusiness.environment.metricx;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;
import android.support.annotation.NonNull;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.wme.common.AppEnv;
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
    /**
     * Patch redirect that the private helpers pass to PatchProxy before running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long RESERVED_VALUE = 11932728460L;
    /**
     * The string constants below are the JSON keys under which buildCrashInfo stores each value.
     */
    public static final String ENGINE_VERSION = "engine_version";
    public static final String WME_ABI = "wme_abi";
    public static final String PUSH_TOKEN = "push_token";
    public static final String DEVCICE_SN = "device_SN";
    public static final String POI_ID = "poiid";
    public static final String POI_NAME = "poiName";
    public static final String U_NUM = "uNum";
    public static final String THREAD_COUNT = "threadC";
    public static final String PROCESS = "process";
    public static final String FD_COUNT = "fdCount";
    public static final String FD_LIMIT = "fdLimit";
    public static final String ROOT = "is_root";
    public static final String SIMULATOR = "is_simulator";
    public static final String SIG_CHECK_OK = "is_sig_check_ok";
    public static final String IN_SAND_BOX = "in_sand_box";
    public static final String IS_DARK_SYSTEM = "is_dark_system";
    public static final String IS_HOOK = "is_hook";
    public static final String IS_REMOTE_CALL = "is_remote_call";
    public static final String IS_PROXY = "is_proxy";

    public static final String REST_MEMORY = "restM";
    public static final String APP_MAX_MEMORY = "appMaxM";
    public static final String APP_TOTAL_MEMOEY = "appTotalM";
    public static final String APP_FREE_MEMORY = "appFreeM";
    public static final String PHONE_MODEL_LEVEL = "phone_model_level";

    //手机当前可用内存(KB)  手机总内存(KB)  app占用内存 app 当前获取到的最大内存(MB)  app当前已分配的内存总量(MB) app当前可用内存(MB)
    public static final String USE_MEMORY = "useM"; // 当前进程占用内存（PSS）
    public static final String JAVA_MEMORY = "javaM"; // 当前进程 JAVA 部分占用内存（PSS）
    public static final String NATIVE_MEMORY = "nativeM"; // 当前进程 Native 部分占用内存（PSS）
    public static final String TOTAL_MEMORY = "totalM"; // 系统总内存（API Level >= 16 才能使用）
    public static final String IS_LOW_MEMORY = "isLowM"; // 系统内存不足否（如果小于阈值为 true）
    public static final String THRESHOLD_MEMORY = "thresholdM"; // 低内存阈值

    public static final String SELECTOR = "selector";

    /**
     * Tag attached to every exception that this class logs or reports.
     */
    public static final String logTag = "CrashReportUtil";

    static {
        Paladin.record(5497700056376753913L);
    }

    /**
     * An Exception never leaves this method: it is logged and reported, and the partly filled
     * object is returned. Only an Error rethrown in debug mode escapes. caughtException is the
     * exception's text, and a null value is allowed. The two counts are added only when above
     * zero.
     */
    @SuppressLint("MissingPermission")
    public static String buildCrashInfo(final String caughtException, final int crashCount, final int strategyCrashCount) {
        // Fields are added in order, so a failure partway through keeps every key written before
        // it.
        JSONObject customOptions = new JSONObject();
        try {
            customOptions.put(PUSH_TOKEN, Push.getToken(AppEnv.getAppContext()));
            if (AppEnv.isPosDevice()) {
                // Stays "unknow" from API 29 up, or when getSerial throws on API 26–28. Below API
                // 26 the static Build.SERIAL field is used.
                String deviceSN = "unknow";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    deviceSN = Build.SERIAL;
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    try {
                        //java.lang.SecurityException: Permission denial: getSerial() from pid=17510, uid=10153 requires android.permission.READ_PRIVILEGED_PHONE_STATE
                        deviceSN = Build.getSerial();
                    } catch (Exception ignored) {

                    }
                }
                customOptions.put(DEVCICE_SN, deviceSN);
            }
            customOptions.put(POI_ID, AccountIpcBridge.getWmPoiId());
            customOptions.put(POI_NAME, AccountIpcBridge.getPoiName());
            // Reports "32" when the default mode is active and "64" otherwise.
            customOptions.put(WME_ABI, AppEnv.isModeDefault() ? "32" : "64");
            // A null text gives length 0, so the substring below is never taken on null.
            int len = caughtException != null ? caughtException.length() : 0;
            // Only the first 31 characters are scanned, so the exception type must appear at the
            // start of the text; "java.lang.OutOfMemoryError" is 26 characters and matches, and
            // "java.lang.IllegalStateException" is 31 characters and matches.
            String firstChars = caughtException == null ? null : caughtException.substring(0, Math.min(len, 31));
            // The three flags are not exclusive and are tested separately. For
            // "java.lang.RuntimeException: OutOfMemoryError", the scanned prefix
            // "java.lang.RuntimeException: Out" sets only isCatchRE. That case gets descriptor
            // data but no memory data.
            boolean isCatchOOM = firstChars != null && firstChars.contains("OutOfMemoryError");
            boolean isCatchRE = firstChars != null && firstChars.contains("RuntimeException");
            boolean isCatchISE = firstChars != null && firstChars.contains("IllegalStateException");

            // Concatenating with "" turns a null process name into the text "null" rather than
            // storing a JSON null.
            customOptions.put(PROCESS, "" + AppUtils2.getProcessName(AppEnv.getAppContext()));
            if (isCatchOOM || isCatchRE || isCatchISE) {
                try {
                    File dir = new File("/proc/" + android.os.Process.myPid() + "/fd");
                    if (dir.isDirectory()) {
                        // Each entry under /proc/<pid>/fd is one descriptor open in this process,
                        // so the entry count is the open-descriptor count.
                        int fd_Count = dir.listFiles().length;
                        customOptions.put(FD_COUNT, fd_Count);
                    }
                    // Stored as a digit string, or as null when the limits file is missing or has
                    // no matching line.
                    String fd_limit = getMaxOpenFiles();
                    customOptions.put(FD_LIMIT, fd_limit);
                } catch (Throwable e) {
                    AppLogger.logExceptionTagged(logTag, e);
                    MonitorManager2.getInstance().reportException(e, logTag);
                    if (AppEnv.isDebugMode()) {
                        // In debug builds the failure is rethrown. An Exception is caught by the
                        // outer handler and leaves the object partly filled, while an Error
                        // propagates to the caller.
                        throw e;
                    }
                }
            }
            if (isCatchOOM) {
                // Thread.activeCount is an estimate covering only the current thread's group.
                int threadCount = Thread.activeCount();
                customOptions.put(THREAD_COUNT, threadCount);

                Context context = AppEnv.getAppContext();

                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                //手机当前可用内存(KB)   手机总内存(KB)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Bytes are divided down to KB; for example, 4,294,967,296 bytes becomes
                    // 4,194,304.
                    customOptions.put(TOTAL_MEMORY, mi.totalMem / 1024);
                }
                customOptions.put(REST_MEMORY, mi.availMem / 1024);
                customOptions.put(IS_LOW_MEMORY, mi.lowMemory);
                customOptions.put(THRESHOLD_MEMORY, mi.threshold / 1024);

                //app 当前获取到的最大内存
                boolean isLargeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                // Memory class values are in MB. The large class applies only when the manifest
                // sets the large-heap flag.
                int appMaxMemory = isLargeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
                customOptions.put(APP_MAX_MEMORY, appMaxMemory);
                //app当前已分配的内存总量
                customOptions.put(APP_TOTAL_MEMOEY, Runtime.getRuntime().totalMemory() / 1024 / 1024);
                //app当前可用内存
                customOptions.put(APP_FREE_MEMORY, Runtime.getRuntime().freeMemory() / 1024 / 1024);
                //当前进程的 Debug 信息
                Debug.MemoryInfo debugMemoryInfo = new Debug.MemoryInfo();
                // The PSS figures read below are in KB.
                Debug.getMemoryInfo(debugMemoryInfo);
                // 当前进程占用内存（PSS）
                customOptions.put(USE_MEMORY, debugMemoryInfo.getTotalPss());
                // 当前进程 JAVA 部分占用内存（PSS）
                customOptions.put(JAVA_MEMORY, debugMemoryInfo.dalvikPss);
                // 当前进程 Native 部分占用内存（PSS）
                customOptions.put(NATIVE_MEMORY, debugMemoryInfo.nativePss);
            }
            if (crashCount > 0) {
                customOptions.put("currentCrashCount", crashCount);
            }

            if (strategyCrashCount > 0) {
                customOptions.put("strategyCrashCount", strategyCrashCount);
            }

            // Marks a report made without any exception text, so it can be told apart from a real
            // exception.
            if (caughtException == null) {
                customOptions.put("throwable", "null");
            }

            // A new formatter is made on every call, using the device's default time zone and
            // locale.
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
            customOptions.put("systemTime", timestamp);

            // Each environment check from the guard library is stored as its own boolean key.
            customOptions.put(ROOT, MTGuard.isRoot());
            customOptions.put(SIMULATOR, MTGuard.isEmu());
            customOptions.put(SIG_CHECK_OK, MTGuard.isSigCheckOK());
            customOptions.put(IN_SAND_BOX, MTGuard.inSandBox());
            customOptions.put(IS_DARK_SYSTEM, MTGuard.isDarkSystem());
            customOptions.put(IS_HOOK, MTGuard.isHook());
            customOptions.put(IS_REMOTE_CALL, MTGuard.isRemoteCall());
            customOptions.put(IS_PROXY, MTGuard.isProxy());
            // Gets the fourth line of an asset file, "" if the file is shorter, or "Unkown" if it
            // cannot be read.
            customOptions.put(ENGINE_VERSION, readFlutterVersion(AppEnv.getApplication()));
            customOptions.put(PHONE_MODEL_LEVEL, PhoneLevelHelper.getInstance().getPhoneLevel());

        } catch (Exception e) {
            AppLogger.logExceptionTagged(logTag, e);
            MonitorManager2.getInstance().reportException(e, logTag);
        }
        // The full payload is printed only in debug mode.
        if (AppEnv.isDebugMode()) {
            AppLogger.logDebug("CustomCrashOptions:" + customOptions.toString());
        }
        return customOptions.toString();
    }

    /**
     * @param phoneNumber 去掉字符串中的 "-", " ", "+"
     * @return 处理后的字符串
     */
    private static String normalizePhone(String phoneNumber) {
        // If PatchProxy reports support for this call, the dispatched result replaces the body
        // below. For example, "+12 34-56" becomes "123456".
        Object[] args = {phoneNumber};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7d18e35056c8243f3777a26c1e7e6d70",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7d18e35056c8243f3777a26c1e7e6d70");
        }
        // The plus sign is escaped because replaceAll takes a regular expression, where an
        // unescaped + is a quantifier.
        return phoneNumber.replaceAll("-", "").replaceAll(" ", "").replaceAll("\\+", "");
    }

    /**
     * 读取文件获取系统最大打开文件描述符
     *
     * @return 系统最大打开文件描述符
     */
    private static String getMaxOpenFiles() {
        // Uses the same redirect check as normalizePhone. With no redirect in use, it reads the
        // limits file directly.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8225a99dff6f66080f0a2852fb92aa12",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "8225a99dff6f66080f0a2852fb92aa12");
        }
        File file = new File("/proc/" + android.os.Process.myPid() + "/limits");
        // Returns null without opening anything when the path is a directory or does not exist.
        if (file.isDirectory() || !file.exists()) {
            return null;
        }
        String maxOpenFile = null;
        FileInputStream fis = null;
        InputStreamReader is = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(file);
            is = new InputStreamReader(fis);
            br = new BufferedReader(is);
            String maxOpenFileLine;
            while ((maxOpenFileLine = br.readLine()) != null) {
                if (maxOpenFileLine.contains("Max open files")) {
                    // The label "Max open files" is 14 characters long, so substring(14) starts
                    // after it. A line such as "Max open files   32768   32768   files" trims to
                    // "32768   32768   files".
                    char[] maxOpenFileNum = maxOpenFileLine.substring(14).trim().toCharArray();
                    StringBuilder numBuilder = new StringBuilder();
                    for (char c : maxOpenFileNum) {
                        // Digits are taken only up to the first non-digit, so the example yields
                        // the soft limit "32768". A value that starts with a non-digit yields an
                        // empty string.
                        if ('0' <= c && c <= '9') { // isNumber
                            numBuilder.append(c);
                        } else {
                            break;
                        }
                    }
                    maxOpenFile = numBuilder.toString();
                    // Only the first matching line is used; later lines are not read.
                    break;
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(logTag, e);
            MonitorManager2.getInstance().reportException(e, logTag);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    AppLogger.logExceptionTagged(logTag, e);
                    MonitorManager2.getInstance().reportException(e, logTag);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    AppLogger.logExceptionTagged(logTag, e);
                    MonitorManager2.getInstance().reportException(e, logTag);
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    AppLogger.logExceptionTagged(logTag, e);
                    MonitorManager2.getInstance().reportException(e, logTag);
                }
            }
        }
        // Still null if no line contained the label, or if reading failed before a match.
        return maxOpenFile;
    }

    private static String readFlutterVersion(@NonNull Application application) {
        // The array is pre-filled with four empty strings, so a file shorter than four lines
        // returns "" rather than "Unkown".
        final String []lines = new String[]{"", "", "", ""};
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(application.getAssets().open(Paladin.trace("flutter_assets/mtf_module_info"))));
            String line = null;
            int i = 0;
            // readLine runs before the i <= 3 test. After four lines are stored, one more line is
            // read and dropped before the loop ends, so the index never goes past 3.
            while ((line = bufferedReader.readLine()) != null && i <= 3) {
                lines[i++] = line;
            }
            AppLogger.logInfo(logTag, "version: " + lines[3]);
            return lines[3];
        } catch (Exception e) {
            AppLogger.logExceptionTagged(logTag, e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    AppLogger.logExceptionTagged(logTag, e);
                }
            }
        }
        // Reached only after an exception, when the asset could not be opened or read.
        return "Unkown";
    }

}
