// Stand-in for the multi-process SDK's ProcessManager (com.sankuai.meituan.multiprocess.process, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess.process;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.sankuai.meituan.multiprocess.ExceptionHandlingAspect;
import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.MultiProcessManager;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Knows which process this is (the main one, or a child process that hosts mini-apps) and which
 * activity class hosts a mini-app. The processes are the ones the configured mini-app activities
 * are declared in (MultiProcessManager.init). This stand-in carries no binder transport: the IPC
 * client, the preload sends and the event sender reach no other process (call answers null).
 */
public class ProcessManager {
    private static volatile ProcessManager instance;
    private static String currentProcessName;

    private final List<IPCProcessor> syncProcessors = new CopyOnWriteArrayList<>();
    private final List<IPCProcessor> asyncProcessors = new CopyOnWriteArrayList<>();
    private final Map<String, Class> appProcessClasses = new HashMap<>();
    private final EventDispatcher eventDispatcher = new EventDispatcher();
    private final IpcClient ipcClient = new IpcClient();
    private final EventSender eventSender = new EventSender();
    private final Diagnoser diagnoser = new Diagnoser();
    private Context context;
    private boolean mainProcess;
    private String boundAppId;
    private int nextChild;

    public static ProcessManager getInstance() {
        if (instance == null) {
            synchronized (ProcessManager.class) {
                if (instance == null) {
                    instance = new ProcessManager();
                }
            }
        }
        return instance;
    }

    public void init(Context ctx) {
        this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        this.mainProcess = isMainProcess(ctx);
    }

    public void setMainProcess(boolean mainProcess) {
        this.mainProcess = mainProcess;
    }

    /** Name of the running process, read from /proc/self/cmdline. */
    public static String getCurrentProcessName() {
        if (currentProcessName == null) {
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                byte[] buffer = new byte[256];
                int length = in.read(buffer);
                int end = 0;
                while (end < Math.max(length, 0) && buffer[end] != 0) {
                    end++;
                }
                currentProcessName = new String(buffer, 0, end, "UTF-8").trim();
            } catch (Exception e) {
                currentProcessName = "";
            }
        }
        return currentProcessName;
    }

    public static boolean isMainProcess(Context context) {
        return context != null && TextUtils.equals(getCurrentProcessName(), context.getPackageName());
    }

    /** True in a child process that one of the configured mini-app activities is declared in. */
    public static boolean isSubProcess(Context context) {
        if (context == null || isMainProcess(context)) {
            return false;
        }
        String current = getCurrentProcessName();
        for (String name : childProcessNames(context)) {
            if (TextUtils.equals(name, current)) {
                return true;
            }
        }
        return false;
    }

    /** True when the host turned multi-process mode on and declared child-process activities. */
    public static boolean isMultiProcess(Context context) {
        ExceptionHandlingAspect config = MultiProcessManager.getConfig();
        return config != null && config.enableMultiProcess() && !childProcessNames(context).isEmpty();
    }

    /** True once the SDK has been given its configuration. */
    public static boolean isEnabled(Context context) {
        return MultiProcessManager.getConfig() != null;
    }

    /** Pid of the named process of this app, or 0 when it is not running. */
    public static int getProcessId(Context context, String processName) {
        if (TextUtils.equals(processName, getCurrentProcessName())) {
            return Process.myPid();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (TextUtils.equals(info.processName, processName)) {
                    return info.pid;
                }
            }
        }
        return 0;
    }

    /** Process the given activity class is declared in, or null when it is not in the manifest. */
    static String processNameOf(Context context, Class activity) {
        if (context == null || activity == null) {
            return null;
        }
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context, activity), 0);
            return info.processName;
        } catch (Exception e) {
            return null;
        }
    }

    /** Names of the processes, other than the main one, that the child activities are declared in. */
    static List<String> childProcessNames(Context context) {
        List<String> names = new ArrayList<>();
        ExceptionHandlingAspect config = MultiProcessManager.getConfig();
        if (context == null || config == null || config.getChildProcessActivity() == null) {
            return names;
        }
        for (Class<? extends Activity> activity : config.getChildProcessActivity()) {
            String name = processNameOf(context, activity);
            if (name != null && !TextUtils.equals(name, context.getPackageName()) && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Activity class that should host the mini-app: the main-process activity, or in multi-process
     * mode a child-process activity, the same one each time for the same mini-app.
     */
    public synchronized Class getProcessClass(String biz, String appId) {
        ExceptionHandlingAspect config = MultiProcessManager.getConfig();
        if (config == null) {
            return null;
        }
        Context ctx = context != null ? context : MultiProcessManager.getApplication();
        Class<? extends Activity>[] children = config.getChildProcessActivity();
        if (!isMultiProcess(ctx) || children == null || children.length == 0) {
            return config.getMainProcessActivity();
        }
        String key = biz + "_" + appId;
        Class cls = appProcessClasses.get(key);
        if (cls == null) {
            cls = children[nextChild % children.length];
            nextChild++;
            appProcessClasses.put(key, cls);
        }
        return cls;
    }

    /** Name of the process that hosts the mini-app (see getProcessClass). */
    public String getProcessName(String biz, String appId) {
        Context ctx = context != null ? context : MultiProcessManager.getApplication();
        return processNameOf(ctx, getProcessClass(biz, appId));
    }

    /** Records the mini-app this process was bound for. */
    public void bindAppId(String appId) {
        this.boundAppId = appId;
    }

    public void addEventHandler(IPCProcessor processor) {
        registerAsyncProcessor(processor);
    }

    public void registerSyncProcessor(IPCProcessor processor) {
        if (processor != null) {
            syncProcessors.add(processor);
        }
    }

    public void registerAsyncProcessor(IPCProcessor processor) {
        if (processor != null) {
            asyncProcessors.add(processor);
        }
    }

    public List<IPCProcessor> getSyncProcessors() {
        return syncProcessors;
    }

    public List<IPCProcessor> getAsyncProcessors() {
        return asyncProcessors;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public IpcClient getIpcClient() {
        return ipcClient;
    }

    public EventSender getEventSender() {
        return eventSender;
    }

    public Diagnoser getDiagnoser() {
        return diagnoser;
    }

    /** Sends an action to the preloaded child process; no other process is reached here. */
    public void sendToPreload(String action, Bundle params, String processName) {
        IPCLog.info("ProcessManager", "sendToPreload " + action + " -> " + processName);
    }

    /** Sends an action to the preloaded child process and waits; no other process answers here. */
    public IPCResult sendSyncToPreload(String action, Bundle params, String processName) {
        IPCLog.info("ProcessManager", "sendSyncToPreload " + action + " -> " + processName);
        return null;
    }

    /** Announces this process's lifecycle steps ("app:process_create", "app:process_init"). */
    public static class EventDispatcher {
        public void dispatch(String event) {
            IPCLog.info("ProcessManager", "dispatch " + event + " in " + getCurrentProcessName());
        }
    }

    /** Requests to the main process on behalf of a mini-app. */
    public static class IpcClient {
        /** Sends and waits for the answer; null when no process answered. */
        public IPCResult call(String action, String biz, String appId, Bundle params) {
            IPCLog.info("ProcessManager", "call " + action + " " + biz + "/" + appId);
            return null;
        }

        public void send(String action, String biz, String appId, Bundle params) {
            IPCLog.info("ProcessManager", "send " + action + " " + biz + "/" + appId);
        }
    }

    /** Events a child process reports to the main one. */
    public static class EventSender {
        public void sendEvent(String event, String biz, String appId, Bundle extras) {
            IPCLog.info("ProcessManager", "sendEvent " + event + " " + biz + "/" + appId);
        }
    }

    /** Debug diagnosis steps (first paint, first meaningful paint) reported to the main process. */
    public static class Diagnoser {
        public void diagnose(String step, String biz, String appId, Bundle extras) {
            IPCLog.info("ProcessManager", "diagnose " + step + " " + biz + "/" + appId);
        }
    }
}
