/*
 * Works out and caches the current Android process name, the part of it after the last colon, the
 * app package name and whether this is the main process. The name lookup tries up to four sources
 * in turn and stops at the first non-empty result: Application.getProcessName on API 28+, then
 * reflection on ActivityThread (main thread only), then the ActivityManager process list matched
 * by pid, then /proc/<pid>/cmdline. Results live in volatile static fields shared by every method,
 * so later calls return the cached values. The suffix and main-process checks first run the name
 * lookup and then derive their answer from currentProcessName.
 */
package com.dianping.nvtunnelkit.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 进程相关信息获取
 */
public class ProcessUtil {

    /**
     * Separates a sub-process name from the package, so "com.app:push" has the suffix "push".
     */
    public static final char SPLIT_CHAR = ':';
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by getCurrentProcessNameReal; an empty value counts as unset, so the lookup repeats
     * until some source gives a non-empty name.
     */
    public volatile static String currentProcessName = null;
    /**
     * Null means not computed yet; "" means the name had no colon, and it is stored so the split
     * is not redone.
     */
    public volatile static String currentProcessNameSuffix = null;

    public volatile static String packageName = null;
    /**
     * Boxed so that null can mean undecided; once it is set it is never recomputed.
     */
    public volatile static Boolean isMainProcess = null;

    static {
        Paladin.record(3369260311037275262L);
    }

    public static String getCurrentProcessName(@NonNull Context context) {
        return getCurrentProcessNameReal(context);
    }

    public static String getCurrentProcessNameSuffix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ProcessUtil.changeQuickRedirect;
        // When PatchProxy reports support for this redirect, the call is dispatched through it and
        // that result is returned instead of running the body below.
        if (PatchProxy.isSupport(args, null, redirect, true, "a42bad9669ac0dc96257a9dc26fc1008",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "a42bad9669ac0dc96257a9dc26fc1008");
        }

        // 从这里要一个Application，我尽量不循环依赖
        // 如果进程已经启动，可以走到这一步。说明context理论来说不是空的。
        if (null != currentProcessNameSuffix) {
            return currentProcessNameSuffix;
        } else {
            // With no cached suffix, the context comes from the reflected current application,
            // which is null if that lookup threw.
            return getCurrentProcessNameSuffix(getApplicationContext());
        }
    }

    public static String getCurrentProcessNameSuffix(@NonNull Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = ProcessUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "864e0a6a6cef8ea91b52e247b7682b46",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "864e0a6a6cef8ea91b52e247b7682b46");
        }

        if (null != currentProcessNameSuffix) {
            return currentProcessNameSuffix;
        }

        // 获得（结果保存在currentProcessName里）
        getCurrentProcessName(context);

        // If no source produced a name, the suffix stays null and the next call tries again.
        if (!TextUtils.isEmpty(currentProcessName)) {
            // For "com.app:push", lastIndexOf gives 7 and substring(8) gives "push"; lastIndexOf
            // means "a:b:c" yields "c".
            int index = currentProcessName.lastIndexOf(SPLIT_CHAR);
            if (index >= 0) {
                currentProcessNameSuffix = currentProcessName.substring(index + 1);
            } else {
                // 没有分割，给一个空串，要不然每次都要取一次。埋这里暂时可以没用，但是别影响效率。
                currentProcessNameSuffix = "";
            }
        }

        return currentProcessNameSuffix;
    }

    private static String getCurrentPackageName(Context context) {
        // The package name is read only while the cache is empty; a null context falls back to the
        // reflected application context.
        if (TextUtils.isEmpty(packageName)) {
            if (context == null) {
                context = getApplicationContext();
            }

            if (context != null) {
                packageName = context.getPackageName();
            }
        }

        return packageName;
    }

    public static boolean isMainProcess(@NonNull Context context) {

        if (isMainProcess == null) {
            // 出不来不管
            getCurrentProcessName(context);
            getCurrentPackageName(context);

            // An unknown process name or package name counts as the main process; otherwise the
            // names must match ignoring case, so "com.app" matches but "com.app:push" does not.
            isMainProcess = (currentProcessName == null ||
                    packageName == null ||
                    (currentProcessName != null && currentProcessName.equalsIgnoreCase(packageName)));
        }

        return isMainProcess;
    }

    /**
     * 四种方式优先度：
     * 1、Application
     * 2、反射
     * 3、context
     * 4、文件
     */
    private static String getCurrentProcessNameReal(@NonNull Context context) {
        if (!TextUtils.isEmpty(currentProcessName)) {
            // Get from cache.
            return currentProcessName;
        }

        // Get process name from android.app.Application.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This is a static API available from Android P onward, so it needs no context.
            currentProcessName = Application.getProcessName();
        }

        // Each fallback below runs only when the step before it left the name empty.
        if (TextUtils.isEmpty(currentProcessName)) {
            // Get process name by reflect(ActivityThread).
            currentProcessName = getCurrentProcessNameByReflect();

            if (TextUtils.isEmpty(currentProcessName)) {
                // Get process name by AMS.
                currentProcessName = getCurrentProcessNameByContext(context);

                if (TextUtils.isEmpty(currentProcessName)) {
                    // Get process by read file.
                    currentProcessName = getCurrentProcessNameByFile();
                }
            }
        }

        return currentProcessName;
    }

    private static String getCurrentProcessNameByReflect() {
        // Only tried on the main looper thread; on other threads it returns null at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");

                // Get current activity thread.
                Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                currentActivityThreadMethod.setAccessible(true);
                // currentActivityThread is static, so it is invoked with a null receiver.
                Object currentActivityThread = currentActivityThreadMethod.invoke(null);

                // Get app process name.
                Method getProcessNameMethod = activityThreadClass.getDeclaredMethod("getProcessName");
                getProcessNameMethod.setAccessible(true);
                return (String) getProcessNameMethod.invoke(currentActivityThread);
            } catch (Throwable t) {
                // Ignore.
            }
        }

        return null;
    }

    public static String getCurrentProcessNameByContext(@NonNull Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = ProcessUtil.changeQuickRedirect;
        // Same PatchProxy dispatch as above: a supported redirect replaces the AMS lookup.
        if (PatchProxy.isSupport(args, null, redirect, true, "50c57dafdb5f43250f4e90e8fba21044",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "50c57dafdb5f43250f4e90e8fba21044");
        }

        try {

            // The own pid is the key used to pick this process out of the running-process list.
            int pid = android.os.Process.myPid();
            // Any exception thrown here or in the loop is swallowed and the method returns null.
            ActivityManager activityManager = Privacy.createActivityManager(context, "nvtunnelkit");
            List<ActivityManager.RunningAppProcessInfo> runningAppList = activityManager.getRunningAppProcesses();
            if (runningAppList != null && runningAppList.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppList) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            }
        } catch (Throwable t) {
            // Ignore.
        }

        return null;
    }

    private static String getCurrentProcessNameByFile() {
        BufferedReader reader = null;
        try {
            // cmdline holds the launch arguments, which begin with the process name.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));

            // Only the first line is read, and any run of characters other than letters, digits,
            // '.', '_', '+', ':' and '-' is stripped, so "com.app:push" followed by NUL bytes
            // becomes "com.app:push".
            return reader.readLine().replaceAll("[^0-9a-zA-Z._+:-]+", "").replace("\n", "");
        } catch (Throwable t) {
            // Ignore.
        } finally {
            // The reader is closed in finally, so it runs after a return or a caught exception
            // alike.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    // Ignore.
                }
            }
        }

        return null;
    }

    public static Context getApplicationContext() {
        try {
            // Calls the static ActivityThread.currentApplication by reflection; anything thrown
            // along the way makes the method return null.
            return ((Application) Class.forName ("android.app.ActivityThread").getDeclaredMethod("currentApplication").invoke(null)).getApplicationContext();
        } catch (Throwable t) {
            // Ignore.
            return null;
        }
    }
}
