/*
 * String constants naming performance events, grouped by request prefetch steps, request signing
 * and identity reflection costs, page start, first paint and white-screen checks, and lazy-loaded
 * batch rendering. The interface also inherits further keys from PerfTraceKeys.
 */
package com.meituan.msc.util.perf;

public interface PerfEventNames extends PerfTraceKeys {
    String REQUEST_PREFETCH_NETWORK = "request_prefetch_network";
    String REQUEST_PREFETCH_LOCATE = "request_prefetch_locate";
    String REQUEST_PREFETCH_GET_BUSINESS_BODY_PARAMS = "request_prefetch_getBusinessBodyParams";
    /**
     * Names are compared as exact strings, so this value must be used with its URl casing as
     * written.
     */
    String REQUEST_PREFETCH_GET_BUSINESS_URL_PARAMS = "request_prefetch_getBusinessURlParams";
    String REQUEST_PREFETCH_CONVERT_BIN_TO_STRING = "request_prefetch_convert_bin_to_string";
    String BACKGROUND_FETCH_DATA = "getBackgroundFetchData";

    String SIGN_INTERCEPTOR_BEFORE = "SignInterceptorBefore";
    String SIGN_INTERCEPTOR_AFTER = "SignInterceptorAfter";
    String SIUA_HANDLE = "SiuaHandle";
    String SIUA_REFLECT_COST = "SiuaReflectCost";
    String USER_IDENTIFICATION_REFLECT_COST = "userIdentificationReflectCost";

    String PAGE_START = "PageStart";
    String FP = "FP";
    String GET_FFP_TAGS = "getFFPTags";
    String REQUEST_PREFETCH = "request_prefetch";
    String REQUEST_PREFETCH_PREPARE = "request_prefetch_prepare";
    String WHITE_SCREEN_CHECK = "WhiteScreenCheck";

    String LAZY_LOAD_RENDER_BATCH_UI = "lazy_load_render_batch_ui";
    String LAZY_LOAD_RENDER_BATCH_UI_BIND = "lazy_load_render_batch_ui_bind";
    String LAZY_LOAD_BATCH_ITEM = "lazy_load_batch_item";
}
