package com.meituan.android.knb.protocol;

/**
 * Errors the KNB web container reports to modules, page callbacks, the error page and Raptor. Each
 * carries a numeric code (shown on the error page and sent as "errorCode") and a message (shown to
 * the user or sent as "sec_category").
 */
public enum KnbError {
    // Container lifecycle
    CONTAINER_START_UP_FAIL(1001, "容器启动失败"),
    CONTAINER_TERMINATE_ERROR(1002, "页面已终止，请重试"),
    // Page and resource loading
    INVALID_URI_ERROR(2001, "链接无效"),
    MAIN_DOC_LOAD_ERROR(2002, "页面加载失败，请稍后重试"),
    MAIN_DOC_HTTP_ERROR(2003, "页面请求失败"),
    SUB_RESOURCE_LOAD_ERROR(2004, "子资源加载失败"),
    SSL_ERROR(2005, "证书校验失败"),
    OPEN_LINK_ERROR(2006, "无法打开链接"),
    // Security
    ONLY_HTTPS_WEB(3001, "仅支持打开https页面"),
    HOST_NOT_ON_WHITELIST(3002, "该域名不在白名单内，无法打开"),
    // Bridge
    BRIDGE_CONTEXT_ERROR(4001, "桥上下文异常"),
    BRIDGE_CHANNEL_INIT_CONTEXT_ERROR(4002, "桥通道初始化失败"),
    BRIDGE_API_NOT_IMPLEMENTED(4003, "桥方法未实现"),
    BASIC_LIBRARY_LOAD_ERROR(4004, "基础库加载失败"),
    BASIC_LIBRARY_INJECTION_ERROR(4005, "基础库注入失败"),
    URL_SET_ID_MATCH_ERROR(4006, "页面与配置不匹配"),
    // Offline bundles and DOM cache
    OFFLINE_RESOURCE_LOAD_ERROR(5001, "离线资源加载失败"),
    OFFLINE_PARSE_ERROR(5002, "离线包解析失败"),
    DOM_CACHE_LOAD_ERROR(5101, "DOM缓存加载失败"),
    DOM_CACHE_MAIN_LOAD_ERROR(5102, "DOM缓存主文档加载失败"),
    // Prerender
    PRERENDER_LOAD_TIMEOUT(6001, "预渲染加载超时"),
    PRERENDER_TIMEOUT_DESTROYED(6002, "预渲染超时已销毁"),
    PRERENDER_KEEP_ALIVE_ERROR(6003, "预渲染保活异常");

    private final int errorCode;
    private final String errorMessage;

    KnbError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
