/*
 * Gathers Android helpers used by the metrics code: starting view and dial intents, comparing and
 * formatting times, dumping the main thread's stack, and judging foreground and main-process
 * state. getProcessName works out the process name through a chain of fallbacks and caches it in
 * processName. isMainProcess builds on that and caches its answer in processState. Methods that
 * wrap their work in try/catch return a fallback value instead of throwing; dialPhone has no such
 * wrapper.
 */
package com.meituan.metrics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DeviceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static 
    boolean openUrl(Context context, String url) {
        // When PatchProxy reports support for this call, the dispatched result is returned and the
        // body is skipped. The same pattern guards the other hashed calls in this class.
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, "b5f489edc4832271b6aa47154b43697b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, "b5f489edc4832271b6aa47154b43697b");
        }

        boolean b = false;
        // Returns true only when an activity resolves for the intent and is started. If no handler
        // resolves, or any throwable occurs while parsing or starting, the result is false.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // NEW_TASK lets a context that is not an Activity, such as the application, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable throwable) {
        }
        return b;
    }

    /**
     * BlockMonitor's checker thread calls this, so it reads the main looper thread's stack from
     * another thread.
     */
    public static 
    String getMainThreadStackTrace() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec728ca594c8d49f2ef1200490f51e5d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec728ca594c8d49f2ef1200490f51e5d");
        }
        String ret;
        try {
            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
            if (stackTrace != null && stackTrace.length != 0) {
                StringBuilder builder = new StringBuilder();

                // Each frame is written on its own line, ending in a newline.
                for (int i = 0; i < stackTrace.length; ++i) {
                    builder.append(stackTrace[i].toString());
                    builder.append("\n");
                }
                ret = builder.toString();
            } else {
                ret = "No stack trace available for main thread.";
            }
        } catch (Throwable throwable) {
            // On failure the exception's message is returned, and that message may be null.
            ret = throwable.getMessage();
        }
        return ret;
    }

    public static 
    void dialPhone(Context context, String phone) {
        if (PatchProxy.isSupport(new Object[]{context, phone}, null, changeQuickRedirect, true, "125ccaec2ef6a226bf2e4c0816dcfa45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, phone}, null, changeQuickRedirect, true, "125ccaec2ef6a226bf2e4c0816dcfa45");
            return;
        }

        // Failures from startActivity reach the caller; when no dialer resolves, nothing happens.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The number is appended without encoding after the tel: scheme.
        intent.setData(Uri.parse("tel:" + phone));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static 
    boolean isSameDay(long time1, long time2) {
        // Compares year and day of year in the default time zone. For example, 23:59 and 00:01 of
        // the next day differ in day of year, so the result is false.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time1);
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTimeInMillis(time2);

        return calendar.get(Calendar.YEAR) == oldCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == oldCalendar.get(Calendar.DAY_OF_YEAR);
    }

    public static 
    String currentTimeString() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "243dbc4e103ed762492c30e2c5bb325e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "243dbc4e103ed762492c30e2c5bb325e");
        }
        // Builds a new formatter on each call, using the default locale and time zone and a
        // 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * @param context Context对象
     * @return 0:前台, 1:后台 , -1:异常
     */
    public static 
    int getForegroundState(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e06b4c26957d242df2e2525038c75729", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e06b4c26957d242df2e2525038c75729");
        }

        // do/while(false) acts as a breakable block, so each break falls through to -1.
        do {
            if (context == null) {
                break;
            }

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                break;
            }
            // Only whether this one-task list is non-empty is checked; the foreground decision
            // rests on this process's importance.
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);

            if (taskList != null && !taskList.isEmpty() && isProcessForeground(am)) {
                return 0;
            }
            return 1;
        } while (false);

        return -1;
    }

    /**
     * Finds this process by pid. Returns false when the list is null or has no matching entry.
     */
    private static boolean isProcessForeground(ActivityManager am) {
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();
        if (processList != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processList) {
                if (info.pid == pid) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static 
    boolean isMainProcess(Context context) {
        //0 unknown , 1 yes, 2 no
        boolean ret;
        if (processState == 0) {
            String processName = getProcessName(context);
            String pkgName = context != null ? context.getPackageName() : null;
            // Even when either name is missing, the state is cached as 2, so later calls return
            // false without retrying.
            if (processName != null && pkgName != null) {
                // The comparison ignores case. For example, process "app.pkg:remote" against
                // package "app.pkg" gives false.
                ret = processName.equalsIgnoreCase(pkgName);
                processState = ret ? 1 : 2;
                return ret;
            }

            processState = 2;
            return false;
        }

        ret = processState == 1;
        return ret;
    }

    public static 
    String getProcessName(Context context) {
        // Only a non-empty cached name ends the lookup early; a null or empty result is worked out
        // again on every call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        } else {
            // Application.getProcessName is available only from API 28 (P), hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            }

            // The fallbacks run in order: ActivityThread reflection, then ActivityManager when a
            // context is given, then /proc.
            if (TextUtils.isEmpty(processName)) {
                processName = getProcessNameFromActivityThread();
                if (context != null && TextUtils.isEmpty(processName)) {
                    processName = getProcessNameFromAm(context);
                }

                if (TextUtils.isEmpty(processName)) {
                    processName = getProcessNameFromProc();
                }
            }

            return processName;
        }
    }

    private static 
    String getProcessNameFromActivityThread() {
        // Returns null when called off the main thread, leaving the later fallbacks to find the
        // name.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return null;
        } else {
            try {
                // Uses reflection on the hidden ActivityThread class; any failure is printed and
                // yields null.
                Class<?> clazz = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
                currentActivityThread.setAccessible(true);
                Object activityThread = currentActivityThread.invoke((Object) null);
                Method getProcessName = clazz.getDeclaredMethod("getProcessName");
                getProcessName.setAccessible(true);
                return (String) getProcessName.invoke(activityThread);
            } catch (Throwable e) {
                System.out.println(Log.getStackTraceString(e));
                return null;
            }
        }
    }

    private static 
    String getProcessNameFromAm(Context context) {
        try {
            int pid = android.os.Process.myPid();
            // The service is cast without a null check; a null service throws, the throwable is
            // caught, and the method returns null.
            List<ActivityManager.RunningAppProcessInfo> appProcessInfos = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (appProcessInfos != null) {
                for (ActivityManager.RunningAppProcessInfo info : appProcessInfos) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Throwable e) {
            System.out.println(Log.getStackTraceString(e));
        }

        return null;
    }

    private static 
    String getProcessNameFromProc() {
        BufferedReader reader = null;

        String pInfo;
        try {
            // cmdline holds NUL-separated arguments, so the line read holds the name followed by
            // NUL bytes.
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            reader = new BufferedReader(new FileReader(file));
            pInfo = reader.readLine();
            if (pInfo != null) {
                // Removes every run of characters other than letters, digits and ._+:- which
                // strips those NUL bytes.
                pInfo = pInfo.replaceAll("[^0-9a-zA-Z._+:-]+", "").replace("\n", "");
            }
        } catch (Throwable throwable) {
            // The reader is closed on both the failure and the success path, and errors from close
            // are ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                }
            }

            return null;
        }

        try {
            reader.close();
        } catch (Throwable e) {
        }

        return pInfo;
    }

    /**
     * Holds isMainProcess's cached answer; once it is non-zero, nothing in this class sets it back
     * to 0.
     */
    public static int processState = 0;
    /**
     * Holds getProcessName's cached name. It is public, so an outside write changes what later
     * calls return.
     */
    public static String processName = null;
}
