/*
 * Serves a cached DOM snapshot for the page as an input stream. The constructor takes the prefetch
 * id as the cache key and decides once whether caching is on. preloadSnapshot reads a JSON
 * snapshot from MSI shared storage into snapshotRef and releases loadLatch. getCacheStream waits
 * on that latch, then returns the snapshot stream if its headers match. Otherwise it falls back to
 * a default snapshot from the offline module. The latch and atomic reference let loading and
 * reading run on different threads.
 */
package com.meituan.android.knb.domcache;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.JsonUtils2;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.StrategyUrlMatcher;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.domcache.config.DomCacheBlackList;
import com.meituan.android.knb.domcache.config.DomCacheConfig;
import com.meituan.android.knb.offline.OfflineModule;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.msi.MsiEvents;

import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class DomCacheModule extends KnbBaseModule<DomCacheConfig> {

    public static final String MODULE_NAME = "KnbDomCacheModule";

    public DomCacheBlackList whitelist;
    public String cacheKey;
    public boolean enabled;
    /**
     * Holds the parsed snapshot; it stays null when storage is empty, parsing fails or parsing
     * yields null.
     */
    public AtomicReference<DomCache> snapshotRef = new AtomicReference<>();
    /**
     * Counted down exactly once, in loadSnapshot's finally block, so readers blocked in
     * openCacheStream are released whether loading succeeded or failed.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    public DomCacheModule(KnbContext host) {
        super(host, MODULE_NAME);
        if (config == null) {
            config = new DomCacheConfig();
        }
        this.whitelist = host.getService(DomCacheBlackList.class, new DomCacheBlackList());
        this.cacheKey = StartupParamsUtils.getPrefetchId(host.getPageParams());
        // Computed once here, so later config changes do not affect it. It is true only when the
        // key is not in the list, the config flag is set and the page params report transparent.
        this.enabled = !isWhitelisted() && isDomCacheEnabled() && isOfflineEnabled();
    }

    @Override
    public final Class<DomCacheConfig> getModelClass() {
        return DomCacheConfig.class;
    }

    public final void preloadSnapshot() {
        // Passes the host's title text as the URL matched against cacheKey.
        if (isCacheable(host.getTitleText())) {
            loadSnapshot(cacheKey);
        }
    }

    public final InputStream getCacheStream(Map<String, String> headerMap) {
        return openCacheStream(headerMap);
    }

    public final boolean isCacheable(String url) {
        return enabled && StrategyUrlMatcher.matches(url, cacheKey);
    }

    private boolean isWhitelisted() {
        if (whitelist.contains(cacheKey)) {
            return true;
        }
        return false;
    }

    private boolean isDomCacheEnabled() {
        if (config == null) {
            config = new DomCacheConfig();
        }
        return config.domcacheEnable;
    }

    private boolean isOfflineEnabled() {
        KnbPageParams pageParams = host.getPageParams();
        return pageParams != null && pageParams.isTransparent();
    }

    private boolean isDefaultContainerEnabled() {
        if (config == null) {
            config = new DomCacheConfig();
        }
        return config.defaultDomcacheEnable;
    }

    // 预加载DOM快照
    private void loadSnapshot(String cacheKey) {
        try {
            // The key and the default value are the same string; for cacheKey "abc" both are
            // "knb_domcache_abc".
            String json = MsiEvents.getStorageWithDefault("knb_domcache_" + cacheKey, "knb_domcache_" + cacheKey);
            DomCache domCache = JsonUtils2.fromJson(json, DomCache.class);
            if (domCache != null) {
                snapshotRef.set(domCache);
            }
        } catch (Exception e) {
            KnbLog.c(host, "knb_domcache", MODULE_NAME, "从MSI共享存储中获取DOM缓存快照失败", e);
        } finally {
            loadLatch.countDown();
            // Runs after the latch is released, so a failed load is reported without delaying
            // readers.
            if (snapshotRef.get() == null && host != null && host.getRawView() != null) {
                host.getRawView().reportError("domCacheError", KnbError.DOM_CACHE_LOAD_ERROR);
            }
        }
    }

    private InputStream openCacheStream(Map<String, String> headerMap) {
        try {
            // Blocks until loadSnapshot has finished; an interrupt lands in the catch and yields
            // null.
            loadLatch.await();
            DomCache domCache = snapshotRef.get();
            // A snapshot whose headers do not match is ignored, and the default snapshot is tried
            // instead.
            if (domCache != null && domCache.matchHeaders(headerMap)) {
                return domCache.openStream();
            }
            return loadDefaultStream();
        } catch (Exception e) {
            KnbLog.c(host, "knb_domcache", MODULE_NAME, "等待MSI获取DOM缓存快照失败", e);
            return null;
        }
    }

    private InputStream loadDefaultStream() {
        boolean defaultEnabled = isDefaultContainerEnabled();
        if (!defaultEnabled) {
            KnbLog.a(host, "knb_domcache", MODULE_NAME, "未开启默认容器快照");
            return null;
        }
        String domcacheKey = StartupParamsUtils.getDomcacheKey(host.getPageParams());
        // A key such as "domcacheHome" is kept, while "home", null or "" is replaced by
        // "defaultDomCache".
        if (TextUtils.isEmpty(domcacheKey) || !domcacheKey.startsWith("domcache")) {
            domcacheKey = "defaultDomCache";
            KnbLog.b(host, "knb_domcache", MODULE_NAME, "默认快照KEY非法，使用默认KEY");
        }
        KnbNamed module = host.getModule(KnbModuleType.KNB_OFFLINE);
        if (!(module instanceof OfflineModule)) {
            return null;
        }
        // The two events bracket the blocking offline lookup so its duration can be measured.
        KnbRaptorReporter rapter = host.getRawView();
        if (rapter != null) {
            rapter.reportEvent("knb.defaultDom.block.start");
        }
        // Null means the offline package has no entry for this key, which is logged below and
        // returned as is.
        InputStream inputStream = ((OfflineModule) module).getOfflineResourceStream(domcacheKey, true);
        if (rapter != null) {
            rapter.reportEvent("knb.defaultDom.block.end");
        }
        if (inputStream == null) {
            KnbLog.a(host, "knb_domcache", MODULE_NAME, "离线包中不包含默认DOM快照");
        }
        return inputStream;
    }
}
