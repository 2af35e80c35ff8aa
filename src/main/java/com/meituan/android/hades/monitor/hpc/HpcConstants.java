/*
 * Defines the keys under which process snapshots are stored in a record map. It also provides a
 * logging helper that writes each message both to logcat and to Logan. collectProcessInfo fills a
 * caller-supplied map with charging state, screen state, current process name, the names of
 * running app processes and the pid. Callers read these values back from the map using the same
 * constants.
 */
package com.meituan.android.hades.monitor.hpc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class HpcConstants {
    public static final String CURRENT_PROCESS = "hpc_current_process";
    public static final String ALL_PROCESS = "hpc_all_process";
    public static final String IS_CHARGING = "hpc_is_charging";
    public static final String SCREEN_STATE = "hpc_screen_state";
    /**
     * Set only by collectProcessInfo's catch block, holding the exception's toString text.
     */
    public static final String EXCEPTION = "hpc_exception";
    public static final String PIKE_MSG_TYPE = "hpc_pike_msg_type";
    public static final String PIKE_TRAFFIC_TYPE = "hpc_pike_traffic_type";
    public static final String PIKE_BIZID = "hpc_pike_bizid";
    /**
     * current process's id
     */
    public static final String PID = "hpc_pid";

    /**
     * 调用入口，应用场景
     */
    public static final String BABEL_TAG = "hpc_babel_tag";

    /**
     * 调用的url信息
     */
    public static final String URL = "hpc_url";
    static {
        Paladin.record(-5581154321847772672L);
    }

    /**
     * Each public level writes to logcat at its own priority, but every level passes Logan the
     * same value 3, so Logan entries do not record the logcat priority.
     */
    public static final class HpcLog {
        public static void debug(String tag, final String message) {
            Log.d(tag, message);
            Logan.w(message, 3, tag);
        }
        public static void info(String tag, final String message) {
            Log.i(tag, message);
            Logan.w(message, 3, tag);
        }
        private static void warn(String tag, final String message) {
            Log.w(tag, message);
            Logan.w(message, 3, tag);
        }
        public static void error(String tag, final String message) {
            Log.e(tag, message);
            Logan.w(message, 3, tag);
        }

        private static void logToLogan(String tag, String msg) {
            Logan.w(msg, 3, tag);
        }

        private static void debugLocal(String tag, final String message) {
            Log.d(tag, message);
        }
    }

    /**
     * The map must be writable; entries with the same keys are overwritten on each call.
     */
    public static void collectProcessInfo(Context context, Map<String,Object> record) {
        try {
            // Short-circuit evaluation means that below API level M,
            // DeviceProcessUtils.isChargingNow is never called and charging is recorded as false.
            boolean isCharging = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DeviceProcessUtils.isChargingNow(context);
            boolean isScreenOn = DeviceProcessUtils.isScreenOn(context);
            String currentProcessName = ProcessUtils.getCurrentProcessName();

            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Stays empty when the service or its process list is null, so ALL_PROCESS is then
            // stored as an empty list rather than being left out; on newer Android versions the
            // system limits this list to the caller's own processes.
            List<String> processTag = new ArrayList<>();
            if (manager != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
                if (processInfos != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                        processTag.add(info.processName);
                    }
                }
            }
            // All puts come after every value is gathered, so a failure while gathering leaves
            // none of these five keys in the map.
            record.put(ALL_PROCESS, processTag);
            record.put(CURRENT_PROCESS, currentProcessName);
            record.put(IS_CHARGING, isCharging);
            record.put(SCREEN_STATE, isScreenOn);
            record.put(PID, Process.myPid());
        } catch (Exception e) {
            // The exception is recorded and not rethrown, so callers must check EXCEPTION to tell
            // a failed snapshot from a complete one.
            record.put(EXCEPTION, e.toString());
            e.printStackTrace();
        }

    }
}
