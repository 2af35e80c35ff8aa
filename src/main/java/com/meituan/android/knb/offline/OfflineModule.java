/*
 * Serves a web page's requests from a locally stored offline resource bundle when page parameters
 * and remote config allow it. The constructor decides, step by step, whether the page may use a
 * bundle, then derives the bundle's name, load strategy and wait timeout. loadOfflinePackage asks
 * OfflineBundleManager for the bundle and merges its url-to-resource entries into
 * offlineResourceMap. getWebResourceResponse and getOfflineResourceStream look resources up in
 * that map, and either may first wait on loadLatch so that a request arriving before the bundle
 * has loaded is not answered with a miss. Each path of loadOfflinePackage counts the latch down,
 * which releases all waiters at once.
 */
package com.meituan.android.knb.offline;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.pike.KnbPikeManager;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.offline.config.OfflineConfig2;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.mtwebkit.MTWebResourceResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 离线包
 */
public final class OfflineModule extends KnbBaseModule<OfflineConfig2> {

    public static final String moduleName2 = "KnbOfflineModule";
    /**
     * Query parameter checked on each request uri; the value "false" makes getWebResourceResponse
     * skip the offline lookup for that request only.
     */
    public static final String resourceOfflineParam = "knb_resource_offline";
    public static final String webType = "web";

    public static final String webSource = "web";

    static {
        Paladin.record(1302622264062368443L);
    }

    // 离线包名称: web_ + bundleId
    public String bundleName;

    // 离线包业务 id
    public String bundleId;

    // 当前离线包策略
    public DDLoadStrategy loadStrategy;

    // 是否打开离线包
    public boolean offlineEnabled = false;

    // 离线包管理
    public OfflineBundleManager bundleManager;

    // url匹配表
    public ConcurrentHashMap<String, OfflineResource> offlineResourceMap = new ConcurrentHashMap<>();

    /**
     * Version string handed back by the bundle manager's load callback; it is set even when the
     * bundle has no resources, and it is reported with the pull-success event.
     */
    public String packageVersion;

    /**
     * Guards the hit event so it is reported once per module instance, however many requests are
     * served offline.
     */
    public AtomicBoolean hitReported = new AtomicBoolean(false);

    // 是否可以使用离线包
    public boolean canLoadOfflineBundle = false;

    // 静态资源映射是否已经成功加载
    public AtomicBoolean packageLoaded = new AtomicBoolean(false);

    /**
     * With a count of one, the first countDown opens it for good, so later countDown calls do
     * nothing and later await calls return at once.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    /**
     * Upper wait in milliseconds for getOfflineResourceStream with needBlock; it stays 150 when
     * the constructor returns early and is otherwise replaced by the per-bundle timeout.
     */
    public long maxBlockTime = 150L;

    /**
     * Each early return leaves offlineEnabled and canLoadOfflineBundle false, so
     * loadOfflinePackage reports false and opens the latch, and getWebResourceResponse returns
     * null without touching the unset bundleManager.
     */
    public OfflineModule(KnbContext knbContext) {
        super(knbContext, moduleName2);
        // A default config keeps later reads such as offlineSwitch and enablePikePushUpdate from
        // failing when the base constructor left it null.
        if (config == null) {
            config = new OfflineConfig2();
        }

        // 是否从horn拉取到配置，并且对应配置自己是否打开。
        if (!isOfflineConfigEnabled()) {
            KnbLog.debug(knbContext, "knb_offline", moduleName2, "isOfflineConfigEnabled: false");
            return;
        }

        // 解析 bundleId
        KnbPageParams params = knbContext.getPageParams();
        String titleText = knbContext.getTitleText();
        // bundleId comes from the title text or the page params; an empty result stops setup with
        // offline disabled.
        bundleId = OfflineUtils.getAvailableBundleId(titleText, params);
        if (TextUtils.isEmpty(bundleId)) {
            KnbLog.debug(knbContext, "knb_offline", moduleName2, "bundleId is null");
            return;
        }

        // 是否打开离线包
        // 因为上面已经从 Horn配置中获取到组件自身是否打开，这里只需要判断具体的业务是否打开。
        offlineEnabled = OfflineUtils.isPageOfflineEnabled(params);
        KnbLog.debug(knbContext, "knb_offline", moduleName2, "mIsOfflineEnabled: " + offlineEnabled);
        if (!offlineEnabled) {
            return;
        }

        // For example, bundleId "shop" gives bundleName "web_shop", the key used both for loading
        // and for clearing push data.
        bundleName = "web_" + bundleId;
        KnbLog.debug(knbContext, "knb_offline", moduleName2, "bundleName: " + bundleName);


        String icon = params.getIcon();
        // Parsed from the page's icon parameter; it may be recomputed just before loading when
        // push updates are on.
        loadStrategy = OfflineUtils.parseLoadStrategy(icon);
        KnbLog.debug(knbContext, "knb_offline", moduleName2, "strategy: " + loadStrategy);
        bundleManager = OfflineBundleManager.getInstance();

        // 是否可以使用离线包
        canLoadOfflineBundle = OfflineUtils.canUseOffline(offlineEnabled, bundleId, loadStrategy);
        KnbLog.debug(knbContext, "knb_offline", moduleName2, "canLoadOfflineBundle: " + canLoadOfflineBundle);
        maxBlockTime = OfflineUtils.getOfflineResourceTimeout(knbContext, config, bundleId);
    }

    @Override
    public final Class<OfflineConfig2> getModelClass() {
        return OfflineConfig2.class;
    }

    private boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    /**
     * The callback receives true only when bundle resources were merged; each branch ends with
     * loadLatch.countDown, so threads blocked in the lookup methods are released whether the load
     * succeeded or not.
     */
    public final void loadOfflinePackage(final OfflineBundleManager.BooleanCallback callback) {
        // 不需要加载，或者已经加载成功
        if (!canLoadOfflineBundle) {
            if (callback != null) {
                callback.call(false);
            }
            loadLatch.countDown();
            return;
        }

        // A repeat call after a successful load skips the manager and reports true again.
        if (packageLoaded.get()) {
            if (callback != null) {
                callback.call(true);
            }
            loadLatch.countDown();
            return;
        }
        host.getRawView().reportEvent("knb.offline.package.pull.start");

        // Pike 推送更新开关打开时，重新计算加载策略
        if (config.enablePikePushUpdate) {
            // Recomputes the strategy from pushed data for this bundle before loading.
            loadStrategy = OfflineBundleManager.getInstance().resolveStrategy(host.getContext(), loadStrategy, bundleName);
        }

        // packageVersion, the map merge and packageLoaded are all written inside this callback, on
        // whatever thread the manager calls it from.
        bundleManager.loadBundle(bundleName, loadStrategy, host, (offlinePackageVersion, resources) -> {
            // 记录离线包 版本
            packageVersion = offlinePackageVersion;

            // An empty resource set counts as failure: nothing is merged and packageLoaded stays
            // false, so a later call tries again.
            if (resources.isEmpty()) {
                if (callback != null) {
                    callback.call(false);
                }
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("offlinePackageVersion", packageVersion);
                host.getRawView().reportHashTags("knb.offline.package.pull.success", params);
                KnbLog.debug(host, "knb_offline", moduleName2, "getOfflineBundle success, mOfflineResourceMap before is: " + offlineResourceMap);
                // putAll adds or overwrites keys; entries from an earlier load are kept.
                offlineResourceMap.putAll(resources);

                if (callback != null) {
                    callback.call(true);
                }
                // Set after the callback runs, so code inside the callback still sees
                // packageLoaded as false.
                packageLoaded.set(true);

                // Pushed data is cleared only after a successful load, so a failed load leaves it
                // for the next attempt.
                if (config.enablePikePushUpdate) {
                    // 加载包成功后  清除一次Pike推送的数据
                    KnbPikeManager.getInstance(this.host.getContext()).clearData(bundleName);
                }
            }
            loadLatch.countDown();
        });
    }

    /**
     * Returns null on every miss so the request goes to the network. The cheap checks run first,
     * and the wait on the latch happens only when the global no-block switch is set.
     */
    public final MTWebResourceResponse getWebResourceResponse(Uri uri) {
        if (!isOfflineEnabled()) {
            KnbLog.info(host, "knb_offline", moduleName2, "getWebResourceResponse: isPageOfflineEnabled is false");
            return null;
        }

        if (uri == null) {
            KnbLog.info(host, "knb_offline", moduleName2, "getOfflineResponse: request is null");
            return null;
        }

        if (UrlUtils2.queryParamEquals(uri, resourceOfflineParam, "false")) {
            KnbLog.info(host, "knb_offline", moduleName2, "getWebResourceResponse knb_resource_offline=false: " + uri);
            return null;
        }

        // 判断是否开启了离线包阻塞策略
        try {
            if (host != null) {
                // 离线包 horn　config 全局配置
                OfflineConfig2 offlineConfig = host.getService(OfflineConfig2.class, new OfflineConfig2());
                if (offlineConfig.enableOfflineNoBlock) {
                    // Waits up to bundlePullTimeout milliseconds for the bundle and yields null on
                    // timeout; an interrupt lands in the catch below and also yields null.
                    if (!loadLatch.await(offlineConfig.bundlePullTimeout, TimeUnit.MILLISECONDS)) {
                        KnbLog.info(host, "knb_offline", moduleName2, "getWebResourceResponse: 离线包拉取超时");
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            KnbLog.error(host, "knb_offline", moduleName2, "getWebResourceResponse: 离线包非阻塞功能异常", e);
            return null;
        }

        OfflineWebResponse offlineResponse = getOfflineResponse(uri);
        MTWebResourceResponse response = offlineResponse.response;
        if (response == null) {
            KnbLog.info(host, "knb_offline", moduleName2, "getWebResourceResponse: offlineResponse is null " + offlineResponse.bundleName);
            return null;
        }

        KnbLog.info(host, "knb_offline", moduleName2, "getWebResourceResponse success, bundleName is: " + bundleName + " url is: " + uri);

        KnbRaptorReporter raptorReporter = host.getRawView();
        // Records that this request was answered by the offline strategy; this runs for every hit,
        // unlike the once-only hit event below.
        raptorReporter.sendApiRequest(raptorReporter.buildStrategyMap("offline"));

        // Only the first successful compareAndSet reports, so ten hits produce one event.
        if (hitReported.compareAndSet(false, true)) {
            host.getRawView().reportEvent("knb.offline.hit.success");
        }
        return offlineResponse.response;
    }

    @NonNull
    public OfflineWebResponse getOfflineResponse(Uri uri) {
        long startTime = System.currentTimeMillis();
        String url = OfflineUtils.extractUrlKey(uri);
        if (TextUtils.isEmpty(url)) {
            return new OfflineWebResponse("url is empty");
        }
        KnbLog.debug(host, "knb_offline", moduleName2, "getOfflineResponse for url: " + url);
        KnbLog.debug(host, "knb_offline", moduleName2, "getOfflineResponse mOfflineResourceMap is: " + offlineResourceMap);
        // The derived key must match the form used for the map keys exactly, because there is no
        // fallback match.
        OfflineResource offlineRuleItem = offlineResourceMap.get(url);
        if (offlineRuleItem == null) {
            KnbLog.info(host, "knb_offline", moduleName2, "getOfflineResponse: offlineRuleItem is null");
            return new OfflineWebResponse("offlineRuleItem is null, url:" + url).setTimestamp(startTime);
        }
        KnbLog.debug(host, "knb_offline", moduleName2, "getOfflineResponse offlineRuleItem is: " + offlineRuleItem);
        // A listed resource whose stream cannot be opened is reported as a load error, unlike a
        // plain miss, which is only logged.
        InputStream stream = offlineRuleItem.getResourceStream();
        if (stream == null) {
            KnbLog.error(host, "knb_offline", moduleName2, "getOfflineResponse: offlineStream is null");
            host.getRawView().reportError("offlineError", KnbError.OFFLINE_RESOURCE_LOAD_ERROR);
            return new OfflineWebResponse("offlineRuleItem.getResourceStream() is null").setTimestamp(startTime);
        } else {
            return OfflineUtils.createWebResourceResponse(offlineRuleItem, stream, startTime);
        }
    }

    /**
     * Non-blocking form: it looks up whatever is already in the map without waiting for the
     * bundle.
     */
    public final InputStream getOfflineResourceStream(String key) {
        return getOfflineResourceStream(key, false);
    }


    /**
     * With needBlock, the call first waits up to maxBlockTime and returns null on timeout or
     * interrupt.
     */
    public final InputStream getOfflineResourceStream(String key, boolean needBlock) {
        if (TextUtils.isEmpty(key)) {
            KnbLog.info(host, "knb_offline", moduleName2, "getOfflineResourceStream: urlKey is empty");
            return null;
        }
        Uri rawUri = UrlUtils2.parseUri(key);
        if (rawUri == null) {
            KnbLog.info(host, "knb_offline", moduleName2, "getOfflineResourceStream: uri is null");
            return null;
        }
        String urlWithoutQuery = rawUri.buildUpon().clearQuery().build().toString();
        if (needBlock) {
            try {
                KnbLog.debug(host, "knb_offline", moduleName2, "getOfflineResourceStream: 资源 " + key + " 最多阻塞 " + maxBlockTime + " 毫秒");
                if (!loadLatch.await(maxBlockTime, TimeUnit.MILLISECONDS)) {
                    KnbLog.info(host, "knb_offline", moduleName2, "getOfflineResourceStream: 等待拉包超时, 资源key = " + key);
                    return null;
                }
            } catch (Exception e) {
                KnbLog.error(host, "knb_offline", moduleName2, "getOfflineResourceStream: 主包阻塞流程异常", e);
                return null;
            }
        }
        // Unlike getWebResourceResponse, this method does not check offlineEnabled; with no bundle
        // loaded the map is empty and the lookup simply misses.
        OfflineResource offlineRuleItem = offlineResourceMap.get(urlWithoutQuery);
        if (offlineRuleItem == null) {
            KnbLog.info(host, "knb_offline", moduleName2, "getOfflineResourceStream: offlineRuleItem is null for urlKey: " + key);
            return null;
        }

        InputStream stream = offlineRuleItem.getResourceStream();
        // A null stream is only logged here, not reported as an error, and null is returned to the
        // caller.
        if (stream == null) {
            KnbLog.error(host, "knb_offline", moduleName2, "getOfflineResourceStream: getResourceStream is null for urlKey: " + key);
        }

        return stream;
    }

    /**
     * Replaces a null config with defaults before reading offlineSwitch; called from the
     * constructor before any page checks.
     */
    private boolean isOfflineConfigEnabled() {
        if (config == null) {
            config = new OfflineConfig2();
        }

        KnbLog.debug(host, "knb_offline", moduleName2, "readOfflineHornConfig: " + config.offlineSwitch);
        return config.offlineSwitch;
    }
}
