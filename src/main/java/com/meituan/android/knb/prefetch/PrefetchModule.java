/*
 * Starts a data prefetch for a web page and tags its URLs with a prefetch id. The constructor
 * captures trace fields from the host and decides whether this page gets a prefetchId.
 * startPrefetch looks up the page's entry in prefetchConfig.json from the offline module and hands
 * it to PrefetchManager2 at most once per instance, guarded by prefetchStarted. getPrefetched adds
 * the id to URLs as prefetch_id, and onDestroy drops the manager entry for the same id. Without a
 * prefetchId, startPrefetch does nothing and getPrefetched returns URLs unchanged.
 */
package com.meituan.android.knb.prefetch;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.data.prefetch.PrefetchManager2;
import com.meituan.android.data.prefetch.protocol.PrefetchConfig2;
import com.meituan.android.data.prefetch.utils.IdGenerator;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.StrategyUrlMatcher;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.raptor.MonitorIdResolver;
import com.meituan.android.knb.offline.OfflineModule;
import com.meituan.android.knb.prefetch.config.BlackListConfig;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.knb.protocol.prefetch.PrefetchHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PrefetchModule extends KnbBaseModule<com.meituan.android.knb.prefetch.config.PrefetchConfig2> implements PrefetchHandler {
    public static final String CONFIG_FILE_NAME = "prefetchConfig.json";
    public static final String MODULE_TAG = "KnbPrefetchModule";
    public static final String PREFETCH_ID_PARAM = "prefetch_id";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Remote blacklist, read once in the constructor. A business key listed in its urlSetIds keeps
     * initPrefetchId from creating an id.
     */
    public BlackListConfig remoteConfig;
    /**
     * Assigned in initPrefetchId and left null when any of its checks fails. An empty value turns
     * startPrefetch and getPrefetched into no-ops.
     */
    public String prefetchId;
    public OfflineModule offlineManager;
    /**
     * Flipped with compareAndSet, so only the first qualifying start call reaches addPrefetch,
     * even across threads.
     */
    public AtomicBoolean prefetchStarted;
    /**
     * Trace fields filled by putMonitorParams and passed along with addPrefetch.
     */
    public Map<String, Object> traceParams;

    static {
        Paladin.record(5363539897340890596L);
    }

    /**
     * Order matters here. prefetchStarted and traceParams must exist before putMonitorParams
     * writes into traceParams, and remoteConfig must be read before initPrefetchId checks the
     * blacklist. When a redirect runs, the constructor returns before any of these fields is set.
     */
    public PrefetchModule(KnbContext knbContext, OfflineModule offlineModule) {
        super(knbContext, "KnbPrefetchModule");
        Object[] objArr = {knbContext, offlineModule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d931392c832153b492d8225ac381e53", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d931392c832153b492d8225ac381e53");
            return;
        }
        this.prefetchStarted = new AtomicBoolean(false);
        this.traceParams = new HashMap();
        this.offlineManager = offlineModule;
        this.remoteConfig = KnbRemoteConfigManager.getInstance().getConfig(BlackListConfig.class);
        initPrefetchId();
        putMonitorParams();
    }

    /**
     * Copies trace values from the host. A non-empty monitor id is stored under both knbMonitorId
     * and project, the page scheme under businessTag, and the title text under url, while empty
     * values are left out.
     */
    private void putMonitorParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d774af1b7e6c0ab2cf40f5b6b723ec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d774af1b7e6c0ab2cf40f5b6b723ec6");
            return;
        }
        KnbPageParams pageParams = this.host.getPageParams();
        String titleText = this.host.getTitleText();
        String traceId = this.host.getRawView().traceId;
        String monitorId = MonitorIdResolver.getMonitorId(pageParams, titleText);
        if (!TextUtils.isEmpty(monitorId)) {
            this.traceParams.put("knbMonitorId", monitorId);
            this.traceParams.put("project", monitorId);
        }
        if (pageParams != null) {
            String businessTag = pageParams.getScheme();
            if (!TextUtils.isEmpty(businessTag)) {
                this.traceParams.put("businessTag", businessTag);
            }
        }
        if (!TextUtils.isEmpty(titleText)) {
            this.traceParams.put("url", titleText);
        }
        // traceId is stored without an emptiness check, so the key is present even when the view
        // holds null.
        this.traceParams.put("traceId", traceId);
    }

    /**
     * Names the config-package PrefetchConfig2 as this module's model type. It is a different
     * class from the protocol PrefetchConfig2 that findConfig returns, although the two share a
     * simple name.
     */
    @Override // com.meituan.android.knb.protocol.KnbBaseModule
    public final Class<com.meituan.android.knb.prefetch.config.PrefetchConfig2> getModelClass() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b07634df68376d6aba4909e93803838", 4611686018427387904L) ? (Class) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b07634df68376d6aba4909e93803838") : com.meituan.android.knb.prefetch.config.PrefetchConfig2.class;
    }

    /**
     * Does nothing unless prefetchId and str are non-empty, a business key exists, and
     * prefetchConfig.json has an entry whose configId equals that key. The file is reopened and
     * parsed on every call.
     */
    @Override // com.meituan.android.knb.protocol.prefetch.PrefetchHandler
    public final void startPrefetch(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e3f360a69dd010084e49e95881c64de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e3f360a69dd010084e49e95881c64de");
            return;
        }
        Object[] objArr2 = {str};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ba586e0a52921918f99437f74d07d3d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ba586e0a52921918f99437f74d07d3d1");
        } else if (TextUtils.isEmpty(this.prefetchId) || TextUtils.isEmpty(str)) {
        } else {
            String businessKey = getBusinessKey();
            if (TextUtils.isEmpty(businessKey)) {
                return;
            }
            PrefetchConfig2 findConfig = PrefetchConfigUtils.findConfig(this.offlineManager.getOfflineResourceStream(CONFIG_FILE_NAME), businessKey);
            if (findConfig != null) {
                this.host.getRawView().reportEvent("knb.prefetch.initialization.start");
                // The start event above is reported on every call that finds a config, but only
                // the first caller flips the flag and reaches addPrefetch.
                if (!this.prefetchStarted.compareAndSet(false, true)) {
                    return;
                }
                PrefetchManager2.getInstance().addPrefetch(UrlUtils2.parseUri(str), this.prefetchId, findConfig, this.traceParams);
            }
        }
    }

    /**
     * Base teardown runs first, then the PrefetchManager2 entry keyed by prefetchId is removed,
     * whether or not a prefetch was started.
     */
    @Override // com.meituan.android.knb.protocol.KnbBaseModule
    public final void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "741790f97d6ce7ad0495f43859c51e8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "741790f97d6ce7ad0495f43859c51e8a");
            return;
        }
        super.onDestroy();
        PrefetchManager2.getInstance().removeManagerMap(this.prefetchId);
    }

    /**
     * Leaves prefetchId null unless every gate passes. The module config must be absent or have
     * prefetchSwitch on, and the title text must match the business key through
     * StrategyUrlMatcher. The key must not be in a non-empty remote urlSetIds list, must be
     * non-empty, and must have prefetching enabled. Finally, the page URL must carry no
     * prefetch_id yet. For example, a page opened with prefetch_id in its URL gets no new id.
     */
    private void initPrefetchId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bdc47a8ba07a3665076c8e3324f8194", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bdc47a8ba07a3665076c8e3324f8194");
            return;
        }
        if (this.config == null || this.config.prefetchSwitch) {
            if (!StrategyUrlMatcher.matches(this.host.getTitleText(), getBusinessKey())) {
                return;
            }
            if (this.remoteConfig == null || this.remoteConfig.urlSetIds == null || this.remoteConfig.urlSetIds.isEmpty() || !this.remoteConfig.urlSetIds.contains(getBusinessKey())) {
                if (!TextUtils.isEmpty(getBusinessKey()) && isPrefetchEnabled()) {
                    if (UrlUtils2.hasQueryParam(this.host.getTitleText(), PREFETCH_ID_PARAM)) {
                        return;
                    }
                    this.prefetchId = IdGenerator.nextId();
                }
            }
        }
    }

    /**
     * Performs the same checks and single start through prefetchStarted as startPrefetch, for a
     * URL passed in.
     */
    private void prefetchForUrl(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba586e0a52921918f99437f74d07d3d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba586e0a52921918f99437f74d07d3d1");
        } else if (TextUtils.isEmpty(this.prefetchId) || TextUtils.isEmpty(str)) {
        } else {
            String businessKey = getBusinessKey();
            if (TextUtils.isEmpty(businessKey)) {
                return;
            }
            PrefetchConfig2 findConfig = PrefetchConfigUtils.findConfig(this.offlineManager.getOfflineResourceStream(CONFIG_FILE_NAME), businessKey);
            if (findConfig == null) {
                return;
            }
            this.host.getRawView().reportEvent("knb.prefetch.initialization.start");
            if (!this.prefetchStarted.compareAndSet(false, true)) {
                return;
            }
            PrefetchManager2.getInstance().addPrefetch(UrlUtils2.parseUri(str), this.prefetchId, findConfig, this.traceParams);
        }
    }

    /**
     * The business key is the page params' business id, or null without page params. It doubles as
     * the configId searched in prefetchConfig.json.
     */
    private String getBusinessKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd415c8a179d5fa2194984780cf79f81", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd415c8a179d5fa2194984780cf79f81");
        }
        if (this.host.getPageParams() == null) {
            return null;
        }
        return StartupParamsUtils.getBusinessParamId(this.host.getPageParams());
    }

    /**
     * Missing page params count as enabled; otherwise StartupParamsUtils decides from the params.
     */
    private boolean isPrefetchEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52dd7730ab5423b5420547b0662d9718", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52dd7730ab5423b5420547b0662d9718")).booleanValue() : this.host.getPageParams() == null ? true : StartupParamsUtils.isPrefetchEnabled(this.host.getPageParams());
    }

    @Override // com.meituan.android.knb.protocol.prefetch.PrefetchHandler
    public final String getPrefetched(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7aa0a7e00baa25f92ded1b2688187e64", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7aa0a7e00baa25f92ded1b2688187e64");
        }
        if (TextUtils.isEmpty(this.prefetchId)) {
            return str;
        }
        Uri uri = UrlUtils2.parseUri(str);
        if (uri != null && uri.isHierarchical()) {
            if (uri.getQueryParameter(PREFETCH_ID_PARAM) != null) {
                return str;
            }
            return uri.buildUpon().appendQueryParameter(PREFETCH_ID_PARAM, this.prefetchId).build().toString();
        }
        return str;
    }
}
