/*
 * Names the stages of an ad's life as string constants, from initialisation and request through
 * loading, rendering, exposure, clicks and destruction, plus web-template load and script events.
 * FeedbackEvent pairs one such name with optional data. The public constructors add either nothing
 * or an EventPayload, and the private one adds a detail string instead. No constructor fills both
 * payload and detail, so at most one of them is non-null.
 */
package com.soldedor.ad.feedback.event;

import com.dianping.archive.DPObject;

import java.util.List;
import java.util.Map;

public final class FeedbackEvent {
    /**
     * 广告初始化
     */
    public static final String START = "start";
    /**
     * 发送广告请求
     */
    public static final String SEND_REQUEST = "send_request";
    /**
     * 接收到广告请求响应
     */
    public static final String GET_RESPONSE = "get_response";
    /**
     * 广告数据加载完成
     */
    public static final String DATA_LOADED = "data_loaded";
    /**
     * 广告试图开始加载
     */
    public static final String RENDER = "render";
    /**
     * 曝光
     */
    public static final String EXPOSED = "exposed";
    /**
     * 点击
     */
    public static final String CLICK = "click";

    public static final String GRID_CLICK = "grid_click";

    public static final String FIRST_EXPOSED = "first_exposed";

    public static final String RETURN_BACK = "return_back";

    /**
     * native渲染完成
     */
    public static final String NATIVE_LOADED = "native_loaded";
    /**
     * picasso渲染完成
     */
    public static final String PICASSO_LOADED = "picasso_loaded";
    /**
     * Web渲染完成
     */
    public static final String WEBVIEW_LOADED = "webview_loaded";

    public static final String DESTROY = "destory";

    public static final String PICASSO_ERROR_LOG = "picasso_error_log";
    /**
     * 模版加载超时
     */
    public static final String WEBVIEW_TIMEOUT = "webview_timeout";
    /**
     * 模版加载失败
     */
    public static final String WEBVIEW_RECEIVED_ERROR = "webview_received_error";

    public static final String WEBVIEW_JS_GET_ADDATA = "webview_js_get_addata";

    public static final String WEBVIEW_JS_ERROR = "webview_js_error";

    public static final String WEBVIEW_JS_WARNING = "webview_js_warning";
    /**
     * js请求打开二跳页面
     */
    public static final String WEBVIEW_OPEN_URL = "webview_open_url";

    public static final String WEBVIEW_LOAD_VIEW = "webview_load_view";

    public static final String WEBVIEW_JS_FEEDBACK = "webview_js_feedback";

    public static final String WEBVIEW_JS_FAIL = "webview_js_fail";

    /**
     * Set by every constructor and never reassigned afterwards; nothing here rejects a null name.
     */
    private String eventName;

    /**
     * Filled only by the payload constructor; null for the other two.
     */
    private EventPayload payload;

    private String detail;

    /**
     * Name-only event: payload and detail both stay null.
     */
    public FeedbackEvent(String eventName) {
        this.eventName = eventName;
    }

    private FeedbackEvent(String eventName, String detail) {
        this.eventName = eventName;
        this.detail = detail;
    }

    /**
     * The payload reference is kept as given, so later writes to its public fields show through
     * this event.
     */
    public FeedbackEvent(String eventName, EventPayload payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    private String getEventName() {
        return eventName;
    }

    private EventPayload getPayload() {
        return payload;
    }

    private String getDetail() {
        return detail;
    }

    /**
     * A bag of public, mutable fields with no checks. Unset ints read 0 and the boolean reads
     * false, so a code of 0 cannot be told apart from an unset one. The lists and map stay null
     * until assigned.
     */
    public static final class EventPayload {

        public String url;

        public int code;

        public String title;

        public boolean success;

        public String message;

        public String text;

        public String name;

        public List<DPObject> items;

        public List<String> keys;

        public List<String> urls;

        public int index;

        public Map<String, String> params;
    }


}
