/*
 * Starts the configuration fetch once per process and turns its outcome into enabling or shutting
 * down sampling services. start() creates a Handler and schedules a 90-second timeout message
 * (what 2). It then fills in the token and UUID and installs a listener that forwards the fetch
 * result as message 1. Finally it starts crash reporting and the fetch itself. Message 1 cancels
 * the timeout. It then either releases all sampling or releases each service whose switch is off
 * and notifies the registered ConfigCallbacks. release() detaches the listener, drops the
 * callbacks and discards the handler.
 */
package com.meituan.android.common.performance.common;

import android.os.Handler;
import android.os.Message;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.cache.CacheManagerFactory;
import com.meituan.android.common.performance.serialize.Environment;
import com.meituan.android.common.performance.serialize.SessionManager;
import com.meituan.android.common.performance.statistics.LoadingTime.AppStartupTimeStatisticsManager;
import com.meituan.android.common.performance.statistics.LoadingTime.LoadingTimeStatisticsManager;
import com.meituan.android.common.performance.statistics.crash.CrashStatisticsManager;
import com.meituan.android.common.performance.statistics.fps.FpsStatisticsManager;
import com.meituan.android.common.performance.statistics.traffic.TrafficStatisticsManager;
import com.meituan.android.common.performance.utils.LogUtil;

import java.util.LinkedList;
import java.util.List;

public class ConfigurationManager {

    /**
     * Is written on the report thread just before message 1 is sent, and read when the handler
     * processes that message.
     */
    private volatile static boolean mIsSuccess;
    /**
     * Makes start() a one-time call. Nothing here resets it, not even release(), so calling
     * start() after release() does nothing.
     */
    private volatile static boolean mStarted;

    /**
     * Is null before start() and after release(). The listener checks it, so a fetch result
     * arriving after release() is dropped.
     */
    private static Handler mHandler;

    /**
     * Callbacks are notified only on a successful fetch with a sample hit, so they must be
     * registered before message 1 is handled.
     */
    private static List<ConfigCallback> configCallbacks = new LinkedList<>();

    public ConfigurationManager() {
    }

    public static void start(Environment environment) {
        if (!mStarted) {
            mStarted = true;
            // The no-argument Handler binds to the Looper of the thread calling start(), so both
            // messages are handled on that thread.
            mHandler = new Handler() {
                @Override
                public final void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        if (mHandler != null) {
                            // Removes the pending timeout, so it cannot release sampling after the
                            // result has already been handled.
                            mHandler.removeMessages(2);
                        }
                        // False when the fetch threw or the response or body was null.
                        if (mIsSuccess) {
                            LogUtil.d("PerformanceManager", "拉取配置成功");
                            if (!Configuration.getInstance().isSampleHit()) {
                                LogUtil.d("PerformanceManager", "isSampleHit==false 关闭所有采样服务");
                                PerformanceManager.sampleRelease();
                            } else {
                                // Each switch that is off releases only its own service. Services
                                // whose switch is on keep running.
                                if (!Configuration.getInstance().getConfig().isFps()) {
                                    LogUtil.d("PerformanceManager", "isFps==false 关闭fps服务");
                                    FpsStatisticsManager.release();
                                }
                                if (!Configuration.getInstance().getConfig().isLoadTime()) {
                                    LogUtil.d("PerformanceManager", "isLoadTime==false 关闭loadTime服务");
                                    LoadingTimeStatisticsManager.release();
                                }
                                if (!Configuration.getInstance().getConfig().isAppTime()) {
                                    LogUtil.d("PerformanceManager", "isAppTime==false 关闭appTime服务");
                                    AppStartupTimeStatisticsManager.release();
                                }
                                if (!Configuration.getInstance().getConfig().isTraffic()) {
                                    TrafficStatisticsManager.release();
                                }
                                CrashStatisticsManager.getInstance().stopWithConfig();
                                SessionManager.getInstance().reportSession();

                                if (configCallbacks != null) {
                                    for (ConfigCallback callback : configCallbacks) {
                                        if (callback != null) {
                                            callback.onConfigBack();
                                        }
                                    }
                                }
                            }
                        } else {
                            LogUtil.d("PerformanceManager", "拉取配置失败，关闭所有采样服务");
                            PerformanceManager.sampleRelease();
                        }
                    } else if (msg.what == 2) {
                        //超时仍未拿到服务端配置
                        if (!Configuration.getInstance().getIsGetServerConfig()) {
                            LogUtil.d("PerformanceManager", "拉取配置超时，关闭所有采样服务");
                            PerformanceManager.sampleRelease();
                        }
                    }

                }
            };

            // 90000 ms is 90 seconds, after which sampling is released if no config has been
            // applied.
            Message message = new Message();
            message.what = 2;

            if (mHandler != null)
                mHandler.sendMessageDelayed(message, 90000L);

            final Configuration configuration = Configuration.getInstance();
            configuration.setToken(environment.getToken());
            // A null UUID becomes an empty string, so the deviceId parameter is never null.
            configuration.setUUID((environment.getUuid() == null) ? "" : environment.getUuid());


            // A listener that is already set is kept. In that case this handler never receives
            // message 1 and only the timeout can act.
            if (configuration.getConfigCallbackListener() == null) {
                configuration.setConfigCallbackListener(new Configuration.ConfigCallbackListener() {
                    @Override
                    public final void onCall(boolean isGetServerConfig) {
                        if (mHandler != null) {
                            mIsSuccess = isGetServerConfig;
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
            }
            CacheManagerFactory.getInstance().startCrashReport();
            // The handler, timeout and listener are all in place before the fetch begins, so its
            // result cannot arrive unobserved.
            configuration.start();
        }
    }

    /**
     * Duplicate registrations are kept and are notified once each.
     */
    public static void registConfigCallback(ConfigCallback callback) {
        if (configCallbacks != null) {
            configCallbacks.add(callback);
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops both a pending timeout and a pending result. Nulling
     * mHandler makes any later listener call a no-op.
     */
    public static void release(){
        Configuration.getInstance().setConfigCallbackListener(null);
        configCallbacks.clear();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }
}
