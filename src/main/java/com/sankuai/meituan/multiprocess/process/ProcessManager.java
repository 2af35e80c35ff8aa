package com.sankuai.meituan.multiprocess.process;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.sankuai.meituan.multiprocess.IPCLog;
import com.sankuai.meituan.multiprocess.IPCMsg;
import com.sankuai.meituan.multiprocess.IPCResult;
import com.sankuai.meituan.multiprocess.MultiProcessConfig;
import com.sankuai.meituan.multiprocess.ipc.IPCBaseService;
import com.sankuai.meituan.multiprocess.ipc.IPCConnection;
import com.sankuai.meituan.multiprocess.ipc.IPCProcessor;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process side of the multi-process layer. In the main process it assigns mini-apps to the child
 * process activities named by the host and keeps a connection to each child's IPC service. In a
 * child process it keeps the client connection to the main process's IPC service. Processors
 * registered here handle requests that arrive at this process's IPC service.
 */
public class ProcessManager {

    private static final String TAG = "MCProcessManager";
    private static volatile ProcessManager instance;
    private static String currentProcessName;

    private Context context;
    private boolean mainProcess;
    private IPCConnection ipcClient;
    private final List<IPCProcessor> eventHandlers = new CopyOnWriteArrayList<>();
    private final List<IPCProcessor> syncProcessors = new CopyOnWriteArrayList<>();
    private final List<IPCProcessor> asyncProcessors = new CopyOnWriteArrayList<>();
    private final Set<String> boundAppIds = new CopyOnWriteArraySet<>();
    /** miniAppId -> child-process activity, in order of assignment. */
    private final LinkedHashMap<String, Class> appProcessClasses = new LinkedHashMap<>();
    /** child-process activity -> connection to the IPC service of that process. */
    private final Map<Class, IPCConnection> connections = new HashMap<>();

    private final EventSender eventSender = new EventSender();
    private final EventDispatcher eventDispatcher = new EventDispatcher();
    private final Diagnoser diagnoser = new Diagnoser();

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

    public static String getCurrentProcessName() {
        if (currentProcessName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                currentProcessName = Application.getProcessName();
            } else {
                try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                    byte[] buffer = new byte[256];
                    int len = in.read(buffer);
                    int end = 0;
                    while (end < len && buffer[end] != 0) {
                        end++;
                    }
                    currentProcessName = new String(buffer, 0, end).trim();
                } catch (Exception e) {
                    IPCLog.error(TAG, e);
                }
            }
        }
        return currentProcessName;
    }

    public static boolean isMainProcess(Context context) {
        return context != null && TextUtils.equals(getCurrentProcessName(), context.getPackageName());
    }

    /**
     * True in a process that hosts one of the host's child-process activities.
     */
    public static boolean isSubProcess(Context context) {
        if (context == null || isMainProcess(context)) {
            return false;
        }
        Class<? extends Activity>[] classes = MultiProcessConfig.getInstance().getChildProcessActivity();
        if (classes == null) {
            return false;
        }
        String current = getCurrentProcessName();
        for (Class<? extends Activity> cls : classes) {
            if (TextUtils.equals(current, getProcessNameOf(context, cls))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEnabled(Context context) {
        return MultiProcessConfig.getInstance().enableMultiProcess();
    }

    /**
     * True when child processes are in use and this is not the main process.
     */
    public static boolean isMultiProcess(Context context) {
        return isEnabled(context) && !isMainProcess(context);
    }

    /**
     * Pid of the named process of this app, or -1 when it is not running.
     */
    public static int getProcessId(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (TextUtils.equals(info.processName, processName)) {
                    return info.pid;
                }
            }
        }
        return -1;
    }

    /**
     * The process an activity of this app is declared to run in.
     */
    public static String getProcessNameOf(Context context, Class cls) {
        if (context == null || cls == null) {
            return null;
        }
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(new ComponentName(context, cls), 0);
            return info.processName;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!isMainProcess(this.context)) {
            ipcClient = new IPCConnection(this.context, IPCBaseService.IPCService.class, null, null);
            ipcClient.connect();
        }
    }

    public void setMainProcess(boolean mainProcess) {
        this.mainProcess = mainProcess;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }

    public void addEventHandler(IPCProcessor handler) {
        if (handler != null) {
            eventHandlers.add(handler);
        }
    }

    public List<IPCProcessor> getEventHandlers() {
        return eventHandlers;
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

    /**
     * Records a mini-app that the main process bound this process's service for.
     */
    public void bindAppId(String appId) {
        boundAppIds.add(appId);
    }

    public Set<String> getBoundAppIds() {
        return boundAppIds;
    }

    /**
     * Client connection from a child process to the main process's IPC service.
     */
    public synchronized IPCConnection getIpcClient() {
        if (ipcClient == null && context != null) {
            ipcClient = new IPCConnection(context, IPCBaseService.IPCService.class, null, null);
        }
        return ipcClient;
    }

    /**
     * Main process: the child-process activity that hosts the mini-app. A mini-app keeps its
     * process; a new one takes a free child process, or the one assigned longest ago when all are
     * taken. Without child processes the main-process activity is returned.
     */
    public synchronized Class getProcessClass(String biz, String miniAppId) {
        MultiProcessConfig config = MultiProcessConfig.getInstance();
        Class<? extends Activity>[] children = config.getChildProcessActivity();
        if (!config.enableMultiProcess() || children == null || children.length == 0 || TextUtils.isEmpty(miniAppId)) {
            return config.getMainProcessActivity();
        }
        Class cls = appProcessClasses.get(miniAppId);
        if (cls == null) {
            for (Class<? extends Activity> child : children) {
                if (!appProcessClasses.containsValue(child)) {
                    cls = child;
                    break;
                }
            }
            if (cls == null) {
                Map.Entry<String, Class> oldest = appProcessClasses.entrySet().iterator().next();
                cls = oldest.getValue();
                appProcessClasses.remove(oldest.getKey());
            }
            appProcessClasses.put(miniAppId, cls);
            IPCConnection old = connections.remove(cls);
            if (old != null) {
                old.disconnect();
            }
        }
        if (context != null && !connections.containsKey(cls)) {
            Class serviceClass = getServiceClassOf(cls);
            if (serviceClass != null) {
                IPCConnection connection = new IPCConnection(context, serviceClass, biz, miniAppId);
                connections.put(cls, connection);
                connection.connect();
            }
        }
        return cls;
    }

    /**
     * Main process: name of the process that hosts the mini-app.
     */
    public String getProcessName(String biz, String miniAppId) {
        return getProcessNameOf(context, getProcessClass(biz, miniAppId));
    }

    /**
     * Main process: connection to the process hosting the mini-app, or null if it has none.
     */
    public synchronized IPCConnection getConnection(String miniAppId) {
        Class cls = appProcessClasses.get(miniAppId);
        return cls != null ? connections.get(cls) : null;
    }

    private synchronized IPCConnection getConnectionByProcessName(String processName) {
        Class<? extends Activity>[] children = MultiProcessConfig.getInstance().getChildProcessActivity();
        if (children == null || context == null) {
            return null;
        }
        for (Class<? extends Activity> child : children) {
            if (TextUtils.equals(processName, getProcessNameOf(context, child))) {
                IPCConnection connection = connections.get(child);
                if (connection == null) {
                    Class serviceClass = getServiceClassOf(child);
                    if (serviceClass == null) {
                        return null;
                    }
                    connection = new IPCConnection(context, serviceClass, null, null);
                    connections.put(child, connection);
                    connection.connect();
                }
                return connection;
            }
        }
        return null;
    }

    /**
     * The IPC service that runs beside a child-process activity (child N pairs with IPCServiceN).
     */
    private static Class getServiceClassOf(Class uiClass) {
        Class<? extends Activity>[] children = MultiProcessConfig.getInstance().getChildProcessActivity();
        Class[] services = {IPCBaseService.IPCService1.class, IPCBaseService.IPCService2.class,
                IPCBaseService.IPCService3.class, IPCBaseService.IPCService4.class, IPCBaseService.IPCService5.class};
        if (children != null) {
            for (int i = 0; i < children.length && i < services.length; i++) {
                if (children[i] == uiClass) {
                    return services[i];
                }
            }
        }
        return null;
    }

    /**
     * Main process: hands a request to the named child process without waiting.
     */
    public void sendToPreload(String action, Bundle params, String processName) {
        IPCConnection connection = getConnectionByProcessName(processName);
        if (connection != null) {
            connection.send(action, null, null, params);
        } else {
            IPCLog.info(TAG, "sendToPreload: no process " + processName);
        }
    }

    public IPCResult sendSyncToPreload(String action, Bundle params, String processName) {
        IPCConnection connection = getConnectionByProcessName(processName);
        if (connection == null) {
            IPCLog.info(TAG, "sendSyncToPreload: no process " + processName);
            return null;
        }
        return connection.call(action, null, null, params);
    }

    /**
     * Runs the registered event handlers on a request in this process; the first code-0 result
     * wins.
     */
    public IPCResult dispatchLocal(IPCBaseService.WorkerInfo workerInfo) {
        for (IPCProcessor handler : eventHandlers) {
            try {
                IPCResult result = handler.process(workerInfo, null);
                if (result != null && result.getCode() == 0) {
                    return result;
                }
            } catch (Exception e) {
                IPCLog.error(TAG, e);
            }
        }
        return null;
    }

    private void sendOrDispatch(String action, String biz, String miniAppId, Bundle params) {
        if (context == null || isMainProcess(context)) {
            dispatchLocal(new IPCBaseService.WorkerInfo(action,
                    new IPCMsg(getCurrentProcessName(), biz, miniAppId, params)));
        } else {
            getIpcClient().send(action, biz, miniAppId, params);
        }
    }

    public EventSender getEventSender() {
        return eventSender;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public Diagnoser getDiagnoser() {
        return diagnoser;
    }

    /**
     * Sends an event about a mini-app to the main process's handlers.
     */
    public final class EventSender {
        public void sendEvent(String action, String biz, String miniAppId, Bundle params) {
            sendOrDispatch(action, biz, miniAppId, params);
        }
    }

    /**
     * Tells the main process's handlers about a lifecycle step of this process.
     */
    public final class EventDispatcher {
        public void dispatch(String action) {
            sendOrDispatch(action, null, null, null);
        }
    }

    /**
     * Passes diagnose data about a mini-app to the main process's handlers.
     */
    public final class Diagnoser {
        public void diagnose(String action, String biz, String miniAppId, Bundle params) {
            sendOrDispatch(action, biz, miniAppId, params);
        }
    }
}
