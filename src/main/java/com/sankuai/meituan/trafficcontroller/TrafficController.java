/*
 * Owns a single TrafficManager, created once through a holder class that is initialized on first
 * access. It wires that manager to both the configuration listener and the request interceptor.
 * Because initialize and createInterceptor pass the same rateLimiter, settings pushed through Horn
 * directly change which requests the interceptor limits.
 */
package com.sankuai.meituan.trafficcontroller;

import android.app.Application;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.trafficcontroller.manager.TrafficManager;

/**
 * 限流开关
 */
public final class TrafficController {

    static {
        Paladin.record(-3594151982503987583L);
    }

    public TrafficManager rateLimiter;

    private TrafficController() {
        rateLimiter = new TrafficManager();
        //命中限流时抛出 TooFrequentException
        rateLimiter.throwWhenLimited = true;
    }

    private static TrafficController getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        public static TrafficController instance = new TrafficController();
    }

    private void initialize(Application application, @NonNull TrafficAppInfo appInfo) {
        TrafficConfigLoader.registerConfigListener(appInfo, rateLimiter);
    }

    private void setCallback(@NonNull TrafficManager.TrafficSetting setting) {
        // Replaces the manager's setting object directly, bypassing the updateSetting and
        // resetSetting path used by TrafficConfigLoader, so a later Horn callback can overwrite
        // it.
        rateLimiter.setting = setting;
    }

    private Interceptor2 createInterceptor() {
        return new TrafficInterceptor(rateLimiter);
    }

    /**
     * 初始化需要的应用信息，采用接口方式传递进来
     */
    public interface TrafficAppInfo {
        /**
         * channel
         */
        String getChannel();

        /**
         * application ci
         */
        long getCi();
    }
}
