package com.dianping.nvnetwork;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.dianping.monitor.MonitorService;
import com.dianping.monitor.impl.BaseMonitorService;
import com.dianping.monitor.impl.MetricMonitorService;
import com.dianping.nvnetwork.util.NetworkInfoHelper;

/**
 * Process-wide state of the network library: the app's identity (context, app id, version,
 * unionid), debug switches, foreground/background mode and the monitor services. {@link #init}
 * must run before requests are sent; only the first call counts.
 */
public class NVGlobal {

    /**
     * Supplies the device's unionid whenever it is needed, so a later change is picked up.
     */
    public interface UnionidCallback {
        String unionid();
    }

    public static final int CLIENT_STATUS_FOREGROUND = 10001;
    public static final int CLIENT_STATUS_BACKGROUND = 10002;
    public static final int CLIENT_STATUS_NONE = 10003;

    private static volatile boolean isInit;
    private static Context context;
    private static int appId;
    private static int flags;
    private static String buildType;
    private static String appVersion;
    private static UnionidCallback unionidCallback;
    private static volatile boolean debug;
    private static volatile boolean debugLog;
    private static volatile int clientStatus = CLIENT_STATUS_NONE;
    private static volatile boolean disableWns;
    private static volatile boolean multiProcessSupport;
    private static final MonitorService EMPTY_MONITOR = new EmptyMonitorService();
    private static volatile MonitorService monitorService;
    private static volatile MetricMonitorService metricMonitorService;

    public static void init(Context context, int appId, UnionidCallback callback) {
        init(context, appId, 0, null, callback);
    }

    public static synchronized void init(Context context, int appId, int flags, String buildType, UnionidCallback callback) {
        if (isInit || context == null) {
            return;
        }
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        NVGlobal.context = app;
        NVGlobal.appId = appId;
        NVGlobal.flags = flags;
        NVGlobal.buildType = buildType;
        NVGlobal.unionidCallback = callback;
        NVGlobal.appVersion = readAppVersion(app);
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new NVLifeCycleMonitor());
        }
        isInit = true;
    }

    private static String readAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInit() {
        return isInit;
    }

    public static Context context() {
        return context;
    }

    public static int appId() {
        return appId;
    }

    public static String appVersion() {
        return appVersion;
    }

    public static String unionid() {
        UnionidCallback callback = unionidCallback;
        String unionid = callback == null ? null : callback.unionid();
        return unionid == null ? "" : unionid;
    }

    public static boolean debug() {
        return debug;
    }

    /**
     * Debug mode without debug log lines.
     */
    public static void setDebug(boolean debug) {
        setDebug(debug, false);
    }

    /**
     * @param debugLog whether the library writes its debug log lines (only while debug is on)
     */
    public static void setDebug(boolean debug, boolean debugLog) {
        NVGlobal.debug = debug;
        NVGlobal.debugLog = debugLog;
    }

    /**
     * True while debug log lines are to be written.
     */
    public static boolean debugLog() {
        return debug && debugLog;
    }

    /**
     * The tunnel type forced in debug builds (see RxForkHttpService#tunnel), or -1 for none; read
     * from the config key "forceTunnel".
     */
    public static int forceTunnel() {
        return isInit ? NVGlobalConfig.instance().getForceTunnel() : -1;
    }

    /**
     * Set by the app when it goes to the background or comes back.
     */
    public static void setBackgroundMode(boolean background) {
        setBackgroundModeInner(background);
    }

    /**
     * Set by the library itself from the activity life cycle (NVLifeCycleMonitor).
     */
    static void setBackgroundModeInner(boolean background) {
        clientStatus = background ? CLIENT_STATUS_BACKGROUND : CLIENT_STATUS_FOREGROUND;
    }

    /**
     * {@link #CLIENT_STATUS_FOREGROUND}, {@link #CLIENT_STATUS_BACKGROUND}, or
     * {@link #CLIENT_STATUS_NONE} before either is known.
     */
    public static int clientStatus() {
        return clientStatus;
    }

    /**
     * Keeps requests off the WNS tunnel (tunnel type 4).
     */
    public static void disableWns(boolean disable) {
        disableWns = disable;
    }

    public static void setMultiProcessSupport(boolean support) {
        multiProcessSupport = support;
    }

    public static void refreshConfig() {
        if (isInit) {
            NVGlobalConfig.instance().refresh();
        }
    }

    /**
     * 10000 while the shark tunnel is connected, -10000 when it is not or there is none. The
     * tunnel belongs to RxForkHttpService, which is looked up by name so that this class does not
     * need the QUIC and tunnel code that service is built on.
     */
    public static int sharkTunnelStatus() {
        try {
            Class<?> fork = Class.forName("com.dianping.nvnetwork.fork.RxForkHttpService");
            Object service = fork.getField("instance").get(null);
            if (service != null) {
                return (Integer) fork.getMethod("sharkTunnelStatus").invoke(service);
            }
        } catch (Throwable e) {
            // no fork service in this build
        }
        return -10000;
    }

    /**
     * A readable summary of the library's state, for a diagnosis page or a log.
     */
    public static String diagnosisInfo() {
        StringBuilder info = new StringBuilder();
        info.append("init: ").append(isInit)
                .append("\nappId: ").append(appId)
                .append("\nappVersion: ").append(appVersion)
                .append("\nbuildType: ").append(buildType)
                .append("\nflags: ").append(flags)
                .append("\nunionid: ").append(unionid())
                .append("\ndebug: ").append(debug)
                .append("\nclientStatus: ").append(clientStatus)
                .append("\nwnsDisabled: ").append(disableWns)
                .append("\nmultiProcessSupport: ").append(multiProcessSupport);
        if (isInit) {
            info.append("\nnetworkType: ").append(new NetworkInfoHelper(context).getNetworkType())
                    .append("\nsharkTunnelStatus: ").append(sharkTunnelStatus())
                    .append("\ndefaultTunnel: ").append(NVGlobalConfig.instance().getDefaultTunnel())
                    .append("\nabTestFlag: ").append(NVGlobalConfig.instance().getAbTestFlag());
        }
        return info.toString();
    }

    /**
     * The monitor service that request statistics are reported to, made for this app on first
     * use; before {@link #init} an {@link EmptyMonitorService}, which keeps nothing.
     */
    public static MonitorService monitorService() {
        if (!isInit) {
            return EMPTY_MONITOR;
        }
        if (monitorService == null) {
            synchronized (NVGlobal.class) {
                if (monitorService == null) {
                    monitorService = new BaseMonitorService(context, appId) {
                        @Override
                        public String getUnionid() {
                            return unionid();
                        }
                    };
                }
            }
        }
        return monitorService;
    }

    /**
     * The metric service for the library's own metrics, made on first use; null before
     * {@link #init}.
     */
    public static MetricMonitorService metricMonitorService() {
        if (metricMonitorService == null && isInit) {
            synchronized (NVGlobal.class) {
                if (metricMonitorService == null) {
                    metricMonitorService = new MetricMonitorService(appId, context, unionid());
                }
            }
        }
        return metricMonitorService;
    }
}
