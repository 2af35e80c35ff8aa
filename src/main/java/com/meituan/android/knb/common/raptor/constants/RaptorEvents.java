/*
 * Defines the string names used for Raptor monitoring. Dotted event names under the "knb" root
 * cover load, bridge initialization, network timing, page and view metrics, and the offline,
 * prefetch, prerender and DOM cache stages. Undotted camelCase keys cover tags, page attributes
 * and error kinds. Two fixed lists use PendingPoint objects to pair the page-level and view-level
 * metric names with matching "web.page" names. The class holds no state beyond these constants and
 * cannot be instantiated.
 */
package com.meituan.android.knb.common.raptor.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.raptor.linker.PendingPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Constants of Raptor events
 */
@SuppressWarnings("unused")
public final class RaptorEvents {
    static {
        Paladin.record(-6430348691144419062L);
    }

    /**
     * Dotted event names follow knb.<phase>.<step>; these two sit under the knb.load phase, like
     * the load-url group further down.
     */
    public static final String LOAD_CHECK_URL_SUCCESS = "knb.load.check.url.success";
    public static final String LOAD_SHOULD_OVERRIDE_URL_LOADING_ALLOW = "knb.load.shouldOverrideUrlLoading.allow";

    /**
     * Bridge-initialization names share the knb.init.bridge prefix; the urlSetId ones add a
     * further urlSetId segment, and each start/success pair names both ends of one step.
     */
    public static final String INIT_BRIDGE_START = "knb.init.bridge.start";

    public static final String INIT_BRIDGE_CHECK_IF_URL_MATCHES_URL_SET_ID_START = "knb.init.bridge.urlSetId.checkIfUrlMatchesUrlSetId.start";
    public static final String INIT_BRIDGE_CHECK_IF_URL_MATCHES_URL_SET_ID_SUCCESS = "knb.init.bridge.urlSetId.checkIfUrlMatchesUrlSetId.success";
    public static final String INIT_BRIDGE_CHECK_URL_SET_ID_LIST_MAPPING_START = "knb.init.bridge.urlSetId.checkUrlSetIdListMapping.start";
    public static final String INIT_BRIDGE_CHECK_URL_SET_ID_LIST_MAPPING_SUCCESS = "knb.init.bridge.urlSetId.checkUrlSetIdListMapping.success";
    public static final String INIT_BRIDGE_READ_BASE_LIBRARY_START = "knb.init.bridge.read.base.library.start";
    public static final String INIT_BRIDGE_INJECT_BASE_LIBRARY_START = "knb.init.bridge.inject.base.library.start";

    /**
     * Network timing names all nest under knb.network.request; the last segment is a camelCase
     * timestamp name such as domainLookupStartDate, running from request start through first
     * response byte to end.
     */
    public static final String NETWORK_REQUEST = "knb.network.request";
    public static final String NETWORK_REQUEST_START_DATE = "knb.network.request.startDate";
    public static final String NETWORK_DOMAIN_LOOKUP_START_DATE = "knb.network.request.domainLookupStartDate";
    public static final String NETWORK_DOMAIN_LOOKUP_END_DATE = "knb.network.request.domainLookupEndDate";
    public static final String NETWORK_CONNECT_START_DATE = "knb.network.request.connectStartDate";
    public static final String NETWORK_CONNECT_END_DATE = "knb.network.request.connectEndDate";
    public static final String NETWORK_REQUEST_START_DATE_REQUEST = "knb.network.request.requestStartDate";
    public static final String NETWORK_REQUEST_END_DATE_REQUEST = "knb.network.request.requestEndDate";
    public static final String NETWORK_FIRST_BYTE_RESPONSE_START_DATE = "knb.network.request.firstByteResponseStartDate";
    public static final String NETWORK_REQUEST_END_DATE = "knb.network.request.endDate";

    /**
     * View-level metric names; each one is the first value of an entry in VIEW_EVENT_MAPPINGS
     * below, paired there with a web.page name.
     */
    public static final String VIEW_FP = "knb.view.fp";
    public static final String VIEW_FCP = "knb.view.fcp";
    public static final String VIEW_LCP = "knb.view.lcp";
    public static final String VIEW_FFP = "knb.view.ffp";
    public static final String VIEW_DOM_CONTENT_LOADED_EVENT_END = "knb.view.domContentLoadedEventEnd";
    public static final String VIEW_RESPONSE_START = "knb.view.responseStart";
    public static final String VIEW_NAVIGATION_START ="knb.view.navigationStart";

    /**
     * Although public, the constructor fails at once with AssertionError, so no instance can exist
     * and members are reached only statically.
     */
    public RaptorEvents() {
        throw new AssertionError("This class should not be instantiated");
    }

    /**
     * Shared root segment; only ERROR is built from it here, while the other dotted names spell
     * out knb literally.
     */
    public static final String PREFIX = "knb";

    // global
    public static final String DOC_PREFETCH = "docPrefetch";
    /**
     * Keys in this group, and in the error-kind and business-tag groups, carry no knb prefix and
     * no dots, unlike event names; KNB_TRACE_ID is snake_case while TRACE_ID is camelCase, so the
     * two strings differ.
     */
    public static final String URL = "url";
    public static final String TRACE_ID = "traceId";
    public static final String KNB_MONITOR_ID = "knbMonitorId";
    public static final String PROJECT = "project";
    public static final String PERFORMANCE_STRATEGY = "performanceStrategy";
    public static final String OFFLINE_PACKAGE_VERSION = "offlinePackageVersion";
    public static final String PERFORMANCE_STRATEGY_EMPTY = "performanceStrategyEmpty";
    public static final String KNB_ENV = "knbEnv";
    public static final String STANDARD_KNB = "standardKNB";
    public static final String IS_PRERENDER_MODE = "isPrerenderMode";
    public static final String IS_OFFLINE_MODE = "isOfflineMode";
    public static final String IS_PREFETCH_MODE = "isPrefetchMode";
    public static final String IS_DOC_PREFETCH_MODE = "isDocPrefetchMode";
    public static final String IS_PLUGIN_STRATEGY = "isPluginStrategy";
    public static final String IS_PAGE_LOAD_STRATEGY = "isPageLoadStrategy";
    public static final String IS_DOM_CACHE_MODE = "isDomCacheMode";
    public static final String APP_ID = "appId";
    public static final String KNB_TRACE_ID = "knb_trace_id";

    // load
    public static final String LOAD_DURATION =  "knb.load.duration";
    public static final String LOAD_NATIVE_DURATION =  "knb.load.native.duration";
    public static final String PAGE_FP = "knb.page.fp";
    public static final String PAGE_FCP = "knb.page.fcp";
    public static final String PAGE_LCP = "knb.page.lcp";
    public static final String PAGE_FFP = "knb.page.ffp";
    public static final String PAGE_FFP_END = "knb.page.ffp.end";
    public static final String PAGE_DOM_CONTENT_LOADED_EVENT_END = "knb.page.domContentLoadedEventEnd";
    public static final String PAGE_RESPONSE_START = "knb.page.responseStart";
    public static final String PAGE_NAVIGATION_START = "knb.page.navigationStart";
    public static final String PAGE_LOAD_DURATION = "knb.page.load.duration";

    // error
    public static final String ERROR = PREFIX + ".error";
    /**
     * Error kinds are bare camelCase words with no prefix, unlike ERROR itself.
     */
    public static final String WEB_VIEW_NETWORK_ERROR = "webViewNetworkError";
    public static final String WEB_VIEW_LOAD_ERROR = "webViewLoadError";
    public static final String WEB_VIEW_TERMINATE = "webViewTerminate";
    public static final String WEB_VIEW_RESOURCE_ERROR = "webViewResourceError";
    public static final String OPEN_LINK_ERROR = "openLinkError";
    public static final String INIT_BRIDGE_ERROR = "initBridgeError";
    public static final String INVOKE_API_ERROR = "invokeApiError";
    public static final String OFFLINE_ERROR = "offlineError";
    public static final String PRERENDER_ERROR = "prerenderError";
    public static final String DOM_CACHE_ERROR = "domCacheError";

    // business tag
    public static final String BUSINESS_TAG = "businessTag";
    /**
     * Values for the BUSINESS_TAG key; each matches the second segment of the offline, prerender
     * and prefetch event names below.
     */
    public static final String OFFLINE = "offline";
    public static final String PRERENDER = "prerender";
    public static final String PREFETCH = "prefetch";

    // load strategy hit reason
    public static final String LOAD_STRATEGY_HIT_REASON = "knb.load.strategy.hit.reason";

    // load container events
    public static final String LOAD_CONTAINER_ON_CREATE = "knb.load.container.onCreate";
    public static final String LOAD_WEB_VIEW_ON_CREATE = "knb.load.web.view.onCreate";
    public static final String LOAD_WEB_VIEW_SUCCESS = "knb.load.web.view.success";
    public static final String PLUGIN_INITIALIZATION_START = "knb.load.plugin.initialization.start";
    public static final String PLUGIN_FINISH = "knb.load.plugin.finish";

    // offline
    public static final String OFFLINE_PACKAGE_PULL_START = "knb.offline.package.pull.start";
    public static final String OFFLINE_PACKAGE_PULL_SUCCESS = "knb.offline.package.pull.success";
    public static final String OFFLINE_HIT_SUCCESS = "knb.offline.hit.success";

    // prefetch
    public static final String PREFETCH_INITIALIZATION_START = "knb.prefetch.initialization.start";
    public static final String PREFETCH_LOAD_SUCCESS = "knb.prefetch.load.success";

    // doc prefetch
    public static final String DOC_PREFETCH_INTERCEPTOR_START = "knb.load.docPrefetch.interceptor.start";
    public static final String DOC_PREFETCH_INTERCEPTOR_END = "knb.load.docPrefetch.interceptor.end";

    // prerender
    public static final String PRERENDER_START = "knb.prerender.start";
    public static final String PRERENDER_SUCCESS = "knb.prerender.success";
    public static final String PRERENDER_ACTIVE = "knb.prerender.active";

    // dom cache
    public static final String DOM_CACHE_HIT = "knb.domCache.hit";

    // default dom
    public static final String DEFAULT_DOM_BLOCK_START = "knb.defaultDom.block.start";
    public static final String DEFAULT_DOM_BLOCK_END = "knb.defaultDom.block.end";

    // load url start
    public static final String LOAD_URL = "knb.load.loadUrl";
    public static final String LOAD_URL_TOO_LONG = "knb.load.loadUrl.tooLong";
    public static final String LOAD_ON_PAGE_STARTED = "knb.load.onPageStarted";
    public static final String LOAD_SHOULD_OVERRIDE_URL_LOADING = "knb.load.shouldOverrideUrlLoading";
    public static final String LOAD_OPEN_LINK = "knb.load.openLink";
    public static final String LOAD_ON_PAGE_FINISHED = "knb.load.onPageFinished";

    /**
     * Eight fixed pairs of a knb.page name and a web.page name, with PAGE_LOAD_DURATION paired to
     * loadEventStart rather than a same-named metric; the list is unmodifiable, so any add, remove
     * or set throws UnsupportedOperationException.
     */
    public static final List<PendingPoint> PAGE_EVENT_MAPPINGS =
            Collections.unmodifiableList(
                    Arrays.asList(
                            new PendingPoint(PAGE_FP, "web.page.fp"),
                            new PendingPoint(PAGE_FCP, "web.page.fcp"),
                            new PendingPoint(PAGE_LCP, "web.page.lcp"),
                            new PendingPoint(PAGE_FFP, "web.page.ffp"),
                            new PendingPoint(PAGE_LOAD_DURATION, "web.page.loadEventStart"),
                            new PendingPoint(PAGE_DOM_CONTENT_LOADED_EVENT_END, "web.page.domContentLoadedEventEnd"),
                            new PendingPoint(PAGE_RESPONSE_START, "web.page.responseStart"),
                            new PendingPoint(PAGE_NAVIGATION_START, "web.page.navigationStart")
                            )
            );

    /**
     * Holds the same eight web.page names in the same order as PAGE_EVENT_MAPPINGS, so index i
     * matches across both lists; only the first values differ, using knb.view names and, for
     * loadEventStart, the knb.load.duration name.
     */
    public static final List<PendingPoint> VIEW_EVENT_MAPPINGS =
            Collections.unmodifiableList(
                    Arrays.asList(
                            new PendingPoint(VIEW_FP, "web.page.fp"),
                            new PendingPoint(VIEW_FCP, "web.page.fcp"),
                            new PendingPoint(VIEW_LCP, "web.page.lcp"),
                            new PendingPoint(VIEW_FFP, "web.page.ffp"),
                            new PendingPoint(LOAD_DURATION, "web.page.loadEventStart"),
                            new PendingPoint(VIEW_DOM_CONTENT_LOADED_EVENT_END, "web.page.domContentLoadedEventEnd"),
                            new PendingPoint(VIEW_RESPONSE_START, "web.page.responseStart"),
                            new PendingPoint(VIEW_NAVIGATION_START, "web.page.navigationStart")
                    )
            );
}
