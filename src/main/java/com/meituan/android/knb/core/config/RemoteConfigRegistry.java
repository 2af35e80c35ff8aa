/*
 * Lists 22 remote-config classes, one per KNB module plus blacklist companions, and passes each in
 * array order to the KnbRemoteConfigManager singleton. registerAll does this in one guarded pass.
 * An AtomicBoolean limits the pass to once per process, and an exception is caught and logged
 * rather than thrown, so startup code such as KnbInitializer can call it without handling
 * failures.
 */
package com.meituan.android.knb.core.config;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.offline.config.OfflineConfig2;
import com.meituan.android.knb.prefetch.config.PrefetchConfig2;
import com.meituan.android.knb.plugin.config.PluginConfig;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.offline.config.OfflineBlacklistConfig;
import com.meituan.android.knb.prefetch.config.BlackListConfig;
import com.meituan.android.knb.prerender.config.PrerenderConfig;
import com.meituan.android.knb.prerender.config.PrerenderBlackListConfig;
import com.meituan.android.knb.bridge.config.BridgeConfig;
import com.meituan.android.knb.docPrefetch.config.DocPrefetchSwitchConfig;
import com.meituan.android.knb.docPrefetch.config.DocPrefetchBlacklistConfig;
import com.meituan.android.knb.knbRouter.config.KnbRouterConfig;
import com.meituan.android.knb.common.raptor.config.RaptorConfig;
import com.meituan.android.knb.pageLoadStrategy.config.PageLoadStrategyConfig;
import com.meituan.android.knb.pageLoadStrategy.config.UrlSetBlacklistConfig;
import com.meituan.android.knb.domcache.config.DomCacheConfig;
import com.meituan.android.knb.domcache.config.DomCacheBlackList;
import com.meituan.android.knb.request.config.RequestConfig;
import com.meituan.android.knb.request.config.RequestBlacklistConfig;
import com.meituan.android.knb.common.businessparam.config.BusinessParamConfig;
import com.meituan.android.knb.common.businessparam.config.BusinessParamBlackList;
import com.meituan.android.paladin.Paladin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 远程配置注册中心
 * 负责注册和管理所有配置类到Horn
 */
public final class RemoteConfigRegistry {
    static {
        Paladin.record(7614285210066507702L);
    }
    /**
     * Used as the log tag when registration fails.
     */
    public static final String tag = "RemoteConfigRegistry";
    
    /**
     * Flipped to true by the first registerAll call and never reset, so every later call returns
     * at once.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    
    // 所有需要注册到Horn的配置类
    public static final Class<?>[] configClasses = {
        // knb-core配置
        KnbCoreConfig.class,
        // knb-offline配置
        OfflineConfig2.class,
        // knb-prefetch配置
        PrefetchConfig2.class,
        // knb-plugin配置
        PluginConfig.class,
        // knb-common配置
        KnbCommonConfig.class,
        // knb-offline配置黑名单
        OfflineBlacklistConfig.class,
        // knb-prefetch配置黑名单
        BlackListConfig.class,
        // knb-prerender配置
        PrerenderConfig.class,
        // knb-prerender黑名单
        PrerenderBlackListConfig.class,
        // knb-bridge配置
        BridgeConfig.class,
        // knb-doc配置
        DocPrefetchSwitchConfig.class,
        // knb-doc配置黑名单
        DocPrefetchBlacklistConfig.class,
        // knb-router配置
        KnbRouterConfig.class,
        // knb-raptor配置
        RaptorConfig.class,
        // knb-pageloadstrategy配置
        PageLoadStrategyConfig.class,
        // knb-pageloadstrategy配置黑名单
        UrlSetBlacklistConfig.class,
        // knb-domcache配置
        DomCacheConfig.class,
        // knb-domcache配置黑名单
        DomCacheBlackList.class,
        // knb-request配置
        RequestConfig.class,
        // knb-request配置黑名单
        RequestBlacklistConfig.class,
        // knb-businessparam配置
        BusinessParamConfig.class,
        // knb-businessparam配置黑名单
        BusinessParamBlackList.class,

    };
    
    /**
     * 注册所有配置到Horn
     */
    public static void registerAll() {
        // Everything, including the guard, sits inside the try, so registerAll never throws to its
        // caller.
        try {
            // compareAndSet is atomic, so if two threads call at once only one runs the loop.
            // Because the flag flips before the loop, a failed pass is not retried by later calls.
            if (!initialized.compareAndSet(false, true)) {
                return;
            }
            // 所有需要注册到Horn的配置类
            for (Class configClass : configClasses) {
                // If register throws for one class, the loop stops there and the classes after it
                // in the array are not registered in this pass.
                KnbRemoteConfigManager.getInstance().register(configClass);
            }
            
        } catch (Exception e) {
            // Writes the module name as a literal, with the same value as
            // KnbCoreConstants.moduleKey.
            KnbLog.error("knb_core", tag, "register failed", e);
        }
    }
}
