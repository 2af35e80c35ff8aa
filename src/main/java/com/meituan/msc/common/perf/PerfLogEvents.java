/*
 * String names for performance-log events and stages, kept as constants on an interface that also
 * inherits every name from PerfEventNames. They cover the log's begin and end markers, startup
 * stages, page and WebView steps, request and prefetch end times, and timings taken on the JS
 * side. Code that logs or reads these events must use the exact strings, since nearby names differ
 * only in spelling style.
 */
package com.meituan.msc.common.perf;

import com.meituan.msc.util.perf.PerfEventNames;

public interface PerfLogEvents extends PerfEventNames {

    // MSC 总日志
    String MSC_PERF_LOG_BEGIN = "MSC Perf Log Begin";                   // MSC 日志开始
    /**
     * Begin and end markers bound one MSC perf log, per their own comments.
     */
    String MSC_PERF_LOG_END = "MSC Perf Log End";                       // MSC 日志结束

    // 启动阶段
    String PRELOAD = "preload";
    /**
     * Kept apart from PRELOAD so that a business preload is logged under its own name.
     */
    String PRELOAD_BIZ = "preload_biz";
    String LAUNCH = "launch";
    String CONTAINER_CREATE = "container_create";
    String CONTAINER_WILL_APPEAR = "container_will_appear";
    String CONTAINER_DID_APPEAR = "container_did_appear";
    String CREATE_VIEW = "create_view";
    String INIT_RUNTIME = "init_runtime";
    String INIT_JS_ENGINE = "init_js_engine";
    String CREATE_JS_EXECUTOR = "create_js_executor";
    String CREATE_CATALYST_INSTANCE = "create_catalyst_instance";
    String R_ENGINE_CREATE = "r_engine_create";
    String CREATE_RN_RENDERER = "create_rn_renderer";
    String CREATE_MSC_RENDERER = "create_msc_renderer";
    String FETCH_META_INFO = "fetch_meta_info";
    String FETCH_BIZ_PACKAGE = "fetch_biz_package";
    String FETCH_BASE_PACKAGE = "fetch_base_package";
    String CHECK_BASE_PACKAGE_EXIST_AND_REPORT = "check_base_package_exist_and_report";
    String LOAD_LATEST_BASE_PACKAGE = "load_latest_base_package";
    String INJECT_BIZ_JS = "inject_biz_js";
    String INJECT_BASE_JS = "inject_base_js";
    String SEND_APP_ROUTE = "send_app_route";
    /**
     * The _STAGE suffix keeps this snake_case stage name apart from ON_PAGE_START further down,
     * whose value is the camelCase "onPageStart"; the two are different strings.
     */
    String ON_PAGE_START_STAGE = "on_page_start";
    String RECEIVE_FIRST_RENDER = "receive_first_render";
    String RENDER = "render";

    String RECEIVE_SERVICE_INITIAL_DATA = "receive_service_initial_data";
    /**
     * Names ending in _START and _END mark the two ends of one step, so its span is the gap
     * between the two logged events.
     */
    String INJECT_PAGE_BOOTSTRAP_START = "inject_page_bootstrap_start";
    String INJECT_PAGE_BOOTSTRAP_END = "inject_page_bootstrap_end";
    String SEND_INITIAL_DATA_TO_PAGE = "send_initial_data_to_page";
    String SEND_INITIAL_DATA_TO_PAGE_END = "send_initial_data_to_page_end";
    String LOAD_HTML_START = "load_html_start";
    String LOAD_HTML_END = "load_html_end";

    /**
     * From here on the values switch to camelCase, while those above are snake_case; a value must
     * be matched exactly as written, not converted between the two styles.
     */
    String IMPORT_SCRIPTS = "importScripts";
    String LOAD_BASIC_PACKAGES_BY_MERGE_MAIN = "loadBasicPackagesByMergeMain";
    String READ_PACKAGE_BOOT_STRAP = "readPackageBootStrap";
    String INTERCEPT_RESOURCE = "interceptResource";
    String CREATE_WEB_VIEW = "create_web_view";
    /**
     * Distinct from CREATE_WEB_VIEW, so the two are logged as different events.
     */
    String PRE_CREATE_WEB_VIEW = "pre_create_web_view";
    String INIT_WEB_VIEW_RENDER = "initWebViewRender";
    String NEW_WIDGET = "newWidget";

    String ON_WIDGET_CREATE = "OnWidgetCreate";

    /**
     * serviceLayer 初始化完成
     */
    String ON_SERVICE_READY = "on_service_ready";

    /**
     * 页面初始化完成
     */
    String ON_FIRST_RENDER = "onFirstRender";

    /**
     * 业务脚本注入完成
     */
    String RECEIVE_PAGE_FIRST_SCRIPT = "receive_page_first_script";

    String ON_PAGE_START = "onPageStart";
    String ON_PAGE_PRELOAD = "onPagePreload";
    String ON_PAGE_RECYCLE = "onPageRecycle";
    String ON_INITIAL_DATA = "onInitialData";

    /**
     * 业务请求处理完成
     */
    String REQUEST_HANDLE_END_TIME = "requestHandleEndTime";

    String PREFETCH_END_TIME = "prefetchEndTime";

    /**
     * jsi请求 prefetch 完成事件
     */
    String JS_PREFETCH_END_TIME = "jsPrefetchEndTime";

    /**
     * Not the same as CONTAINER_CREATE: that one is "container_create" and this one is
     * "containerCreate", so each is logged as its own event.
     */
    String CONTAINER_CREATE_EVENT = "containerCreate";

    String MSC_APP_CREATE = "mscAppCreate";

    String CREATE_PAGE_VIEW = "createPageView";

    String START_PAGE_TASK_INNER_TIME = "startPageTaskInnerTime";

    String DYNAMIC_PREFETCH = "dynamicPrefetch";

    /**
     * Config package fetch for DYNAMIC_PREFETCH, logged under its own name.
     */
    String DYNAMIC_PREFETCH_CONFIG_PKG_FETCH = "dynamicPrefetchConfigPkgFetch";

    String START_PAGE = "startPage";

    //=========== JS 计时 ========================
    String PURE_INJECT_BASE_PKG = "pureInjectBasePkg";
    /**
     * Pure injection times, split into the base package, the business main package and its sub
     * packages.
     */
    String PURE_INJECT_BIZ_MAIN_PKG = "pureInjectBizMainPkg";
    String PURE_INJECT_BIZ_SUB_PKG = "pureInjectBizSubPkg";
    String LOAD_BASIC_PACKAGES_BY_MERGE = "loadBasicPackagesByMerge";
    String READ_WEB_VIEW_BASE_PAGE_BOOTSTRAP = "readWebViewBasePageBootstrap";
    String READ_WEB_VIEW_MAIN_PAGE_BOOTSTRAP = "readWebViewMainPageBootstrap";
    String READ_WEB_VIEW_OTHER_PAGE_BOOTSTRAP = "readWebViewOtherPageBootstrap";
    /**
     * The merge load is split into reading the base package and reading the main package, each
     * with its own name beside the whole LOAD_BASIC_PACKAGES_BY_MERGE.
     */
    String LOAD_BASIC_PACKAGES_BY_MERGE_READ_BASE_PACKAGE = "loadBasicPackagesByMergeReadBasePackage";
    String LOAD_BASIC_PACKAGES_BY_MERGE_READ_MAIN_PACKAGE = "loadBasicPackagesByMergeReadMainPackage";
    String LOAD_BASIC_PACKAGES_BY_INJECT = "loadBasicPackagesByInject";
    String LOAD_BASIC_PACKAGES_BY_INJECT_BASE_PACKAGE = "loadBasicPackagesByInjectBasePackage";
    String GET_TEMPLATE_WITH_BASIC_PACKAGES = "getTemplateWithBasicPackages";
    String GET_SNAPSHOT_TEMPLATE = "getSnapshotTemplate";
    String LOAD_TEMPLATE_IF_NEED = "loadTemplateIfNeed";
    /**
     * Main-package variant of LOAD_TEMPLATE_IF_NEED, kept under a separate name.
     */
    String LOAD_TEMPLATE_IF_NEED_MAIN = "loadTemplateIfNeedMain";
}
