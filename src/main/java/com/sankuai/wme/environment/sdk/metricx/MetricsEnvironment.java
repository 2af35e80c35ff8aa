/*
 * Abstract base for the metrics environment, resolved once through ServiceLoader under
 * SERVICE_NAME, and exactly one registered implementation must exist. Subclasses supply the
 * environment key and name, request signing and the app id. The final getters pass account,
 * version, device, launch-time, channel and build data straight through from AppEnvironmentBase. A
 * static volatile flag records whether Aurora has been started, so the delayed start runs Aurora
 * only once.
 */
package com.sankuai.wme.environment.sdk.metricx;

import android.util.Log;

import com.meituan.android.aurora.Aurora;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public abstract class MetricsEnvironment {

    public static final String SERVICE_NAME = "MetricsEnvironment";

    private static volatile MetricsEnvironment instance;

    /**
     * Static, so the started state is shared by the whole process rather than by an instance.
     */
    private static volatile boolean auroraStarted;

    /**
     * Returns the value it just stored.
     */
    public static boolean setAuroraStarted(boolean auroraStarted1) {
        auroraStarted = auroraStarted1;
        return auroraStarted;
    }

    public static boolean isAuroraStarted(){
        return auroraStarted;
    }

    /**
     * Locks only while instance is unset; if the lookup finds no implementation, or more than one,
     * it throws a RuntimeException and leaves instance null, so every later call repeats the
     * lookup and throws again.
     */
    public static MetricsEnvironment getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MetricsEnvironment.class) {
            if (instance == null) {
                List<MetricsEnvironment> services = ServiceLoader.getServices(MetricsEnvironment.class, SERVICE_NAME);
                if (services.isEmpty()) {
                    throw new RuntimeException("KnbAppEnvironment 没有设置正确,请检查....");
                }
                if (services.size() > 1) {
                    throw new RuntimeException("KnbAppEnvironment 实现存在多个，请检查....");
                }
                instance = services.get(0);
                Log.e("KEY_ENVIRONMENT", "get: "+instance.getEnvironmentKey());
            }
            return instance;
        }
    }

    public abstract String getEnvironmentKey();

    public abstract String getEnvironmentName();

    /**
     * 启动Aurora Service
     */
    private void scheduleAuroraStart() {
        // The flag is checked and set inside the posted runnable, so if several starts are
        // scheduled only the first to run calls Aurora start, and the flag is set before that
        // call.
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public final void run() {
                if (!isAuroraStarted()) {
                    setAuroraStarted(true);
                    AppLogger.logError(MetricsEnvironment.class.getSimpleName(), "Aurora.getInstance().start");
                    Aurora.getInstance().start(2);
                }
            }
        }, 10);
    }

    /**
     * Returns the account id from AppEnvironmentBase, not its user id.
     */
    public final String getUserId() {
        return AppEnvironmentBase.getInstance().getAccountId();
    }

    public final String getAppVersion() {
        return AppEnvironmentBase.getInstance().getAppVersion();
    }

    /**
     * Unlike the other pass-through getters this one is not final, so a subclass may override the
     * app key.
     */
    public String getAppKey() {
        return AppEnvironmentBase.getInstance().getAppKey();
    }

    public final String getDeviceId() {
        return AppEnvironmentBase.getInstance().getDeviceId();
    }

    public final long getLaunchTime() {
        return AppEnvironmentBase.getInstance().getLaunchTime();
    }

    public final String getChannel() {
        return AppEnvironmentBase.getInstance().getChannel();
    }

    public final long getBuildNumber() {
        return AppEnvironmentBase.getInstance().getBuildNumber();
    }

    public abstract String buildSignature(final String apiPath, final int timestamp, final int nonce);

    public abstract String getAppId();
}
