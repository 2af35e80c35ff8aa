package com.meituan.mmp.lib.mp;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.mmp.main.MMPEnvHelper;
import com.sankuai.common.utils.ProcessUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The processes mini programs may run in: the app's main process and the MMP process named by the
 * ":mmp" suffix to the package name. This build declares no MMP process in its manifest, so mini
 * programs run in the main process.
 */
public enum MMPProcess {
    MAIN("", "main"),
    STANDARD(":mmp", "mmp");

    /**
     * Whether a process is running, as checkAllProcessStates sees it.
     */
    public enum ProcessState {
        RUNNING, NOT_RUNNING
    }

    private final String suffix;
    private final String shortName;

    MMPProcess(String suffix, String shortName) {
        this.suffix = suffix;
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The full process name, e.g. "com.example.app:mmp"; null without a context.
     */
    public String getProcessName() {
        Context context = MMPEnvHelper.getContext();
        if (context == null) {
            return null;
        }
        return context.getPackageName() + suffix;
    }

    public boolean isCurrentProcess() {
        String name = getProcessName();
        return name != null && TextUtils.equals(name, getCurrentProcessName());
    }

    public static String getCurrentProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

    /**
     * The MMP process this code runs in, or null in a process that is none of them.
     */
    public static MMPProcess getCurrentProcess() {
        return getProcessByName(getCurrentProcessName());
    }

    public static boolean isInMainProcess() {
        return MAIN.isCurrentProcess();
    }

    public static MMPProcess getProcessByName(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return null;
        }
        for (MMPProcess process : values()) {
            if (TextUtils.equals(processName, process.getProcessName())) {
                return process;
            }
        }
        return null;
    }

    /**
     * Every MMP process with whether it is among the app's running processes.
     */
    public static Map<MMPProcess, ProcessState> checkAllProcessStates() {
        Map<MMPProcess, ProcessState> states = new EnumMap<>(MMPProcess.class);
        for (MMPProcess process : values()) {
            states.put(process, ProcessState.NOT_RUNNING);
        }
        Context context = MMPEnvHelper.getContext();
        if (context == null) {
            return states;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = am == null ? null : am.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                MMPProcess process = getProcessByName(info.processName);
                if (process != null) {
                    states.put(process, ProcessState.RUNNING);
                }
            }
        }
        return states;
    }
}
