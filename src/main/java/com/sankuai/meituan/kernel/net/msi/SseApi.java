package com.sankuai.meituan.kernel.net.msi;

import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.bean.ApiEventBean;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MsiConfigLoader;
import com.sankuai.meituan.kernel.net.HttpRequestOptions;
import com.sankuai.meituan.kernel.net.msi.sse.SseConnectParam;
import com.sankuai.meituan.kernel.net.msi.sse.SseErrorEvent;
import com.sankuai.meituan.kernel.net.msi.sse.SseMessageEvent;
import com.sankuai.meituan.retrofit2.HeaderFilter;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.EventSource;
import com.sankuai.meituan.retrofit2.raw.EventSourceListener;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SSE（Server-Sent Events）MSI 接口实现类。
 * 
 * <p>本类实现了基于 Server-Sent Events (SSE) 协议的长连接通信能力，用于接收服务端推送的数据流。</p>
 * 
 * <h3>主要功能</h3>
 * <ul>
 *   <li>建立 SSE 长连接，接收服务端推送的事件</li>
 *   <li>支持自定义 HTTP 方法、请求头和请求体</li>
 *   <li>自动处理连接生命周期，随组件销毁而关闭连接</li>
 * </ul>
 * 
 * <h3>MSI API 列表</h3>
 * <ul>
 *   <li>{@code SseTask.start} - 创建 SSE 连接</li>
 *   <li>{@code SseTask.abort} - 关闭 SSE 连接</li>
 *   <li>{@code SseTask.onOpen} - 连接建立成功事件</li>
 *   <li>{@code SseTask.onMessage} - 接收消息事件</li>
 *   <li>{@code SseTask.onClosed} - 连接关闭事件</li>
 *   <li>{@code SseTask.onError} - 错误事件</li>
 * </ul>
 * 
 * @see SseConnectParam SSE 连接参数
 * @see SseMessageEvent SSE 消息事件
 * @see SseErrorEvent SSE 错误事件
 * @see IMsiApi
 * @see Lifecycle2
 */
public class SseApi implements IMsiApi, Lifecycle2 {
    /** HTTP GET 方法，作为默认请求方式。 */
    public static final String HTTP_METHOD_GET = "GET";
    
    /** 连接失败错误码。 */
    public static final int CONNECT_FAILED_CODE = 20001;

    /** SSE 消息事件名称。 */
    public static final String ON_MESSAGE_EVENT = "SseTask.onMessage";
    
    /** SSE 连接建立事件名称。 */
    public static final String ON_OPEN_EVENT = "SseTask.onOpen";
    
    /** SSE 连接关闭事件名称。 */
    public static final String ON_CLOSED_EVENT = "SseTask.onClosed";
    
    /** SSE 错误事件名称。 */
    public static final String ON_ERROR_EVENT = "SseTask.onError";

    /** SSE 事件流 MIME 类型。 */
    public static final String EVENT_STREAM_MIME_TYPE = "text/event-stream";

    /** 存储所有活跃的 EventSource 连接，按 taskId 索引。 */
    public final ConcurrentHashMap<String, EventSource> eventSources = new ConcurrentHashMap<>();

    /**
     * 创建并启动一个 SSE（Server-Sent Events）连接。
     * 
     * <p>该方法根据传入的参数构建 HTTP 请求，并建立与服务端的长连接，
     * 通过回调方式将连接事件（open、message、error、closed）分发给调用方。</p>
     * 
     * <h4>参数说明</h4>
     * <ul>
     *   <li>{@code url} - SSE 服务端地址</li>
     *   <li>{@code param} - URL 查询参数</li>
     *   <li>{@code header} - 自定义请求头</li>
     *   <li>{@code method} - HTTP 方法，默认 GET</li>
     *   <li>{@code data} - 请求体数据</li>
     *   <li>{@code taskId} - 任务 ID，用于标识和管理连接</li>
     * </ul>
     * 
     * @param param 包含所有 SSE 配置的 URL、请求方法和请求体等信息。
     * @param callback MSI 回调实例，用于返回结果或错误信息，并分发连接事件。
     */
    @MsiApiMethod(name = "SseTask.start", request = SseConnectParam.class, onSerializedThread = true)
    public void createSseConnection(SseConnectParam param, MsiCallback callback) {
        String taskId = callback.msiRequest.getInnerArgs().get("taskId").getAsString();
        String url = param.url;
        // A null method defaults to GET. Any other value is passed through as given.
        String method = param.method == null ? HTTP_METHOD_GET : param.method;
        JsonElement data = param.data;

        // taskId is both the key in eventSources and the tag on every event, so start is refused
        // without one.
        if(taskId == null || taskId.isEmpty()) {
            callback.fail("taskId 为空", ApiError.error(29999));
            return;
        }
        // The url is checked before param and _mt values are appended to it, so only the caller's
        // own url is validated.
        if (!SseUtils.isValidUrl(url)) {
            callback.fail("url 格式不合法", ApiError.error(29999));
            return;
        }
        url = SseUtils.appendParams(url, param.param);
        url = SseUtils.buildUrl(url, param._mt, callback.msiRequest);
        HeaderFilter requestHeaders = buildRequestHeaders(param, callback);
        // The content type used for the body comes from the merged headers, so a caller-supplied
        // content-type header takes part.
        RequestBody requestBody = SseUtils.buildBody(method, data, SseUtils.toJsonBody(data), requestHeaders.get("content-type"), null, true);
        Request request = new Request.Builder().url(url).method(method).timeout(0).body(requestBody).headers(requestHeaders.headers).build();

        EventSourceListener listener = new EventSourceListener() {
            @Override
            public final void onOpen(EventSource eventSource, Response2 response) {
                // Every event is dispatched with taskId so that several connections open at once
                // can be told apart by the caller.
                callback.dispatchEvent("default", ON_OPEN_EVENT, null, taskId);
            }

            @Override
            public final void onEvent(EventSource eventSource, @Nullable String id, @Nullable String type,
                                      String data) {
                SseMessageEvent messageEvent = new SseMessageEvent();
                messageEvent.id = id;
                messageEvent.event = type;
                messageEvent.data = data;
                callback.dispatchEvent("default", ON_MESSAGE_EVENT, messageEvent, taskId);
            }

            @Override
            public final void onClosed(EventSource eventSource) {
                callback.dispatchEvent("default", ON_CLOSED_EVENT, null, taskId);
            }

            @Override
            public final void onFailure(EventSource eventSource, @Nullable Throwable throwable,
                                        @Nullable Response2 response) {
                SseErrorEvent errorEvent = new SseErrorEvent();
                // A server response gives its HTTP code and reason. Without one, errCode falls
                // back to 500, and msg to the throwable's message or to "unknown error" when there
                // is no throwable.
                if(response != null) {
                    errorEvent.errCode = response.code();
                    errorEvent.msg = response.reason();
                } else {
                    errorEvent.errCode = 500;
                    errorEvent.msg = "unknown error";
                    if(throwable != null) {
                        errorEvent.msg = throwable.getMessage();
                    }
                }
                callback.dispatchEvent(ON_ERROR_EVENT, errorEvent, taskId);

            }
        };

        try {
            Retrofit retrofit = createRetrofit();
            EventSource eventSource = retrofit.newEventSource(request, listener);
            // The connection is stored only after connect returns. If building the client or
            // connecting throws, nothing is kept under taskId and the caller gets
            // CONNECT_FAILED_CODE instead of success.
            eventSource.connect();
            // 存储 EventSource 以便后续管理
            eventSources.put(taskId, eventSource);
        } catch (Exception e) {
            MsiLogger.log("sse connection error, url is " + url);
            callback.fail("sse 连接失败", ApiError.error(CONNECT_FAILED_CODE));
            return;
        }
        // Success only means the connection was started. Open, message, error and close arrive
        // later as events tagged with taskId.
        callback.success((Object) null);
    }

    /**
     * 构建 SSE 请求的请求头。
     * 
     * <p>自动添加 {@code Accept: text/event-stream} 头，并合并用户自定义的请求头。</p>
     * 
     * @param param SSE 连接参数
     * @param callback MSI 回调实例
     * @return 构建好的请求头过滤器
     */
    private HeaderFilter buildRequestHeaders(SseConnectParam param, MsiCallback callback) {
        Map<String, String> headers = new HashMap<>();
        // Accept is put first, so a caller header with exactly the same key replaces it.
        headers.put("Accept", EVENT_STREAM_MIME_TYPE);
        if (param.header != null) {
            headers.putAll(param.header);
        }
        return HeaderFilter.of(SseUtils.buildHeaders(headers, param._mt, callback.msiRequest));
    }

    /**
     * 创建配置好的 Retrofit 实例。
     * 
     * <p>配置包括基础 URL、EventSource 工厂等。</p>
     * 
     * @return 配置好的 Retrofit 实例
     */
    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(SseUtils.BASE_URL)
                .eventSourceFactory(new HttpRequestOptions() {
                    @Override
                    public boolean isEnabled() {
                        // Enabling the options is what lets newEventSource be used on the built
                        // client.
                        return true;
                    }
                })
                .build();
    }

    /**
     * 关闭指定的 SSE 长连接。
     *
     * <p>根据 taskId 查找并关闭对应的 EventSource 连接，释放相关资源。</p>
     *
     * @param callback MSI 回调实例，包含 taskId 用于标识要关闭的连接。
     */
    @MsiApiMethod(name = "SseTask.abort")
    public void closeSseConnection(MsiCallback callback) {
        String taskId = callback.msiRequest.getInnerArgs().get("taskId").getAsString();
        if(taskId == null || taskId.isEmpty()) {
            callback.fail("taskId 为空", ApiError.error(29999));
            return;
        }
        ApiEventBean response = new ApiEventBean<>();
        // The response carries the taskId so the caller can tell which task the abort answer
        // belongs to.
        MsiConfigLoader.attachTaskId(response, taskId);
        EventSource eventSource = eventSources.get(taskId);
        // An unknown or already closed taskId is not treated as an error. Abort still reports
        // success, so calling it again for the same task does no harm.
        if (eventSource == null) {
            MsiLogger.log("taskId: " + taskId + " eventSource not found");
            callback.success(response);
            return;
        }
        try {
            // The entry is removed before cancel, so a cancel that throws still leaves no entry
            // behind, and the caller is told success either way.
            eventSources.remove(taskId);
            eventSource.cancel();
        } catch (Exception e) {
            MsiLogger.log("sseConnection close fail");
        }
        callback.success(response);
    }

    /**
     * 占位接口，直接返回空响应。
     */
    @MsiApiMethod(name = "SseTask")
    public EmptyResponse SseTask(MsiCallback callback) {
        return EmptyResponse.INSTANCE;
    }
    
    /**
     * 关闭所有活跃的 SSE 连接并清理资源。
     * 
     * <p>遍历并取消所有 EventSource 连接，防止资源泄漏。</p>
     */
    private void closeAllConnections() {
        Collection<EventSource> sources = eventSources.values();
        try {
            for (EventSource source : sources) {
                source.cancel();
            }
        } catch (Exception ignored) {
        }
        // The map is cleared even when a cancel throws, so no entry is kept after destroy.
        eventSources.clear();
    }
    
    /**
     * SSE 连接建立事件回调声明。
     * 
     * <p>空实现，作为 MSI 回调占位符。</p>
     * 
     * @param callback MSI 回调实例
     */
    @MsiApiMethod(name = "SseTask.onOpen", isCallback = true)
    public void onOpen(MsiCallback callback) {
        
    }
    
    /**
     * SSE 消息事件回调声明。
     * 
     * <p>空实现，作为 MSI 回调占位符。</p>
     * 
     * @param callback MSI 回调实例
     */
    @MsiApiMethod(name = "SseTask.onMessage", response = SseMessageEvent.class, isCallback = true)
    public void onMessage(MsiCallback callback) {
        
    }
    
    /**
     * SSE 连接关闭事件回调声明。
     * 
     * <p>空实现，作为 MSI 回调占位符。</p>
     * 
     * @param callback MSI 回调实例
     */
    @MsiApiMethod(name = "SseTask.onClosed", isCallback = true)
    public void onClose(MsiCallback callback) {
        
    }
    
    /**
     * SSE 错误事件回调声明。
     * 
     * <p>空实现，作为 MSI 回调占位符。</p>
     * 
     * @param callback MSI 回调实例
     */
    @MsiApiMethod(name = "SseTask.onError", response = SseErrorEvent.class, isCallback = true)
    public void onError(MsiCallback callback) {
        
    }
    
    @Override
    public final void onCreate() {
        
    }
    
    @Override
    public final void onResume() {
        
    }
    
    @Override
    public final void onPause() {
        
    }
    
    /**
     * 在组件销毁时被调用，关闭所有活跃的 SSE 连接。
     */
    @Override
    public final void onDestroy() {
        // Connections live only as long as this component. Destroy cancels every one still stored.
        closeAllConnections();
    }
}
