package com.meituan.msc.common.process;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.msc.extern.MSCEnvHelper;
import com.sankuai.common.utils.ProcessUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The processes MSC pages may run in: the app's main process and the MSC processes named by a
 * suffix to the package name (":msc" for STANDARD, ":msc1" to ":msc3" for the task processes).
 * This build declares no MSC process in its manifest, so pages run in the main process and
 * startProcess starts nothing.
 */
public enum MSCProcess {
    MAIN("", "main"),
    STANDARD(":msc", "msc"),
    TASK_1(":msc1", "msc1"),
    TASK_2(":msc2", "msc2"),
    TASK_3(":msc3", "msc3");

    /**
     * Whether a process is running, as checkAllProcessStates sees it.
     */
    public enum ProcessState {
        RUNNING, NOT_RUNNING
    }

    private final String suffix;
    private final String shortName;

    MSCProcess(String suffix, String shortName) {
        this.suffix = suffix;
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The process's name in logs and reports: its short name, e.g. "msc".
     */
    public String getLogName() {
        return shortName;
    }

    /**
     * The full process name, e.g. "com.example.app:msc"; null without a context.
     */
    public String getProcessName() {
        Context context = MSCEnvHelper.getContext();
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
     * The MSC process this code runs in, or null in a process that is none of them.
     */
    public static MSCProcess getCurrentProcess() {
        return getProcessByName(getCurrentProcessName());
    }

    public static boolean isInMainProcess() {
        return MAIN.isCurrentProcess();
    }

    public static MSCProcess getProcessByName(String processName) {
        if (TextUtils.isEmpty(processName)) {
            return null;
        }
        for (MSCProcess process : values()) {
            if (TextUtils.equals(processName, process.getProcessName())) {
                return process;
            }
        }
        return null;
    }

    /**
     * No MSC process is declared in this build, so nothing is started.
     */
    public static void startProcess(MSCProcess process) {
    }

    /**
     * Every MSC process with whether it is among the app's running processes.
     */
    public static Map<MSCProcess, ProcessState> checkAllProcessStates() {
        Map<MSCProcess, ProcessState> states = new EnumMap<>(MSCProcess.class);
        for (MSCProcess process : values()) {
            states.put(process, ProcessState.NOT_RUNNING);
        }
        Context context = MSCEnvHelper.getContext();
        if (context == null) {
            return states;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = am == null ? null : am.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                MSCProcess process = getProcessByName(info.processName);
                if (process != null) {
                    states.put(process, ProcessState.RUNNING);
                }
            }
        }
        return states;
    }
}
