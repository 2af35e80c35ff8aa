/*
 * Singleton that owns a lazily created VideoProxyCache for video playback. initialize must run
 * first with a Context. It sets up ImBaseEnvironment's fields by the same steps as ensureInit2,
 * then stores its own application context. getProxy later hands that context to VideoProxyCache.
 * proxyLock serialises creating and releasing the proxy.
 */
package com.sankuai.meituan.video;

import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.video.player.cache.VideoProxyCache;
import com.sankuai.meituan.video.player.cache.file.FileCache2;
import com.sankuai.wme.utils.AppLogger;

public final class VideoCacheManager {
    static {
        Paladin.record(-1511379876987337159L);
    }

    private static final class Holder {
        public static final VideoCacheManager instance = new VideoCacheManager();
    }

    public static VideoCacheManager getInstance() {
        return VideoCacheManager.Holder.instance;
    }

    //=====================================公共区=========================================
    public Context appContext;

    public boolean initialized = false;

    private VideoCacheManager() {

    }

    public final void initialize(Context context) {
        // 初始化IMBaseEnvironment
        ImBaseEnvironment env = ImBaseEnvironment.getInstance();
        // Takes effect only for the first non-null context seen while the environment has no
        // appContext; later calls leave it untouched.
        if (env.appContext == null && context != null) {
            if (context instanceof Application) {
                env.appContext = context;
            } else {
                env.appContext = context.getApplicationContext();
            }
            env.helper = new EnvHelper(env.appContext);
            env.initialized = true;
            if (null != env.appContext) {
                FileCache2.getInstance();
                FileCache2.init(context);
            }
            if (null == env.appContext) {
                AppLogger.logError(ImBaseEnvironment.TAG, "applicationContext == null after ensureInit() called, context=" + context + " context.getApplicationContext=" + context.getApplicationContext());
            }
        }

        // Kept separately from the environment and guarded by initialized, so only the first
        // non-null context counts. If getApplicationContext returns null, appContext stays null
        // and is never retried.
        if (!this.initialized && context != null) {
            if (context instanceof Application) {
                this.appContext = context;
            } else {
                this.appContext = context.getApplicationContext();
            }
            this.initialized = true;
        }
    }
    //=====================================公共区=========================================
    //region 分区：缓存相关
    // 视频缓存代理
    public volatile VideoProxyCache proxy;
    /**
     * Guards both creating the proxy in getProxy and shutting it down in releaseProxy.
     */
    public Object proxyLock = new Object();

    /**
     * Double-checked locking: the volatile field lets most calls skip the lock. If the constructor
     * throws, null is returned and the next call tries again. Before initialize, appContext is
     * null when it is passed in.
     */
    public final VideoProxyCache getProxy() {
        if (null == proxy) {
            synchronized (proxyLock) {
                if (null == proxy) {
                    try {
                        proxy = new VideoProxyCache(appContext);
                    } catch (Exception e) {
                        proxy = null;
                    }
                }
            }
        }
        return proxy;
    }

    /**
     * If shutdown throws, the stack trace is printed and the proxy stays set, so getProxy keeps
     * returning it.
     */
    private void releaseProxy() {
        synchronized (proxyLock) {
            if (null != proxy) {
                try {
                    proxy.shutdown();
                    proxy = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //endregion
}
