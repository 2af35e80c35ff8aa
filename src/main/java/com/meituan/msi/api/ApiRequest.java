package com.meituan.msi.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.context.ActivityContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One call of an API, parsed from the request JSON a container sends:
 * {"name":…, "scope":…, "args":{…}, "innerArgs":{…}, "uiArgs":{…}, "callbackId":…,
 * "traceId":…, "trace":{…}}. T is the type the args are parsed into for the API method.
 * Requests order by arrival.
 */
public class ApiRequest<T> implements Comparable<ApiRequest<?>> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    public final String name;
    public final String scope;
    public final String callbackId;
    public final JsonElement args;
    public final JsonObject innerArgs;
    public final JsonObject uiArgs;
    public final String traceId;
    public final JsonObject traceObj;
    public final String originRequestData;
    public final String customData;
    public final long nativeStartTime;
    public final ApiResponse.InvokeType invokeType;
    public final ApiPortal containerContext;

    /**
     * The container's activity, under the names the API classes use for it.
     */
    public final ActivityContext host;
    public final ActivityContext pageContext;
    public final ActivityContext activityProvider;

    public T body;
    private Object apiImpl;
    private ApiCallback apiCallback;
    private final long sequence = SEQUENCE.incrementAndGet();
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    public ApiRequest(String requestData, String customData, long nativeStartTime, ApiResponse.InvokeType invokeType,
            ApiPortal containerContext) {
        JsonObject json = parseObject(requestData);
        this.name = string(json, "name");
        String scope = string(json, "scope");
        this.scope = TextUtils.isEmpty(scope) ? "default" : scope;
        this.callbackId = string(json, "callbackId");
        this.args = json.get("args");
        this.innerArgs = object(json, "innerArgs");
        this.uiArgs = object(json, "uiArgs");
        this.traceId = string(json, "traceId");
        this.traceObj = object(json, "trace");
        this.originRequestData = requestData;
        this.customData = customData;
        this.nativeStartTime = nativeStartTime;
        this.invokeType = invokeType == null ? ApiResponse.InvokeType.callbackValue : invokeType;
        this.containerContext = containerContext;
        ActivityContext activityContext = containerContext == null ? null : containerContext.activityContext;
        this.host = activityContext;
        this.pageContext = activityContext;
        this.activityProvider = activityContext;
    }

    private static JsonObject parseObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return new JsonObject();
        }
        try {
            JsonElement element = new JsonParser().parse(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static JsonObject object(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public String getName() {
        return name;
    }

    public String getScope() {
        return scope;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public ApiResponse.InvokeType getInvokeType() {
        return invokeType;
    }

    public boolean isSyncApi() {
        return invokeType == ApiResponse.InvokeType.returnValue;
    }

    /**
     * The arguments as sent; empty when there are none.
     */
    public JsonElement getArgs() {
        return args;
    }

    public JsonObject getInnerArgs() {
        return innerArgs == null ? new JsonObject() : innerArgs;
    }

    public JsonObject getUIArgs() {
        return uiArgs;
    }

    public String getTraceId() {
        return traceId;
    }

    public JsonObject getTraceObj() {
        return traceObj;
    }

    public long getNativeStartTime() {
        return nativeStartTime;
    }

    public String getOriginRequestData() {
        return originRequestData;
    }

    public String getCustomData() {
        return customData;
    }

    /**
     * The portal the call came through, which carries the container's activity and services.
     */
    public ApiPortal getContainerContext() {
        return containerContext;
    }

    /**
     * The container the call came from, as its container gives it; null when unknown.
     */
    public ContainerInfo getContainerInfo() {
        return containerContext == null ? null : containerContext.getContainerInfo();
    }

    /**
     * Name of the container the call came from (for example "mrn" or "titans").
     */
    public String getSource() {
        ContainerInfo info = getContainerInfo();
        return info == null ? null : info.name;
    }

    /**
     * The bundle (or, without one, the page url) the call came from.
     */
    public String getReferrer() {
        ContainerInfo info = getContainerInfo();
        if (info == null) {
            return null;
        }
        return TextUtils.isEmpty(info.bundleId) ? info.url : info.bundleId;
    }

    public String getContainerStage() {
        return containerContext == null ? "" : containerContext.getContainerStage();
    }

    public ActivityContext getActivityContext() {
        return containerContext == null ? null : containerContext.activityContext;
    }

    public Activity getActivity() {
        ActivityContext activityContext = getActivityContext();
        return activityContext == null ? null : activityContext.getActivity();
    }

    public Context getContext() {
        ActivityContext activityContext = getActivityContext();
        return activityContext == null ? null : activityContext.getContext();
    }

    /**
     * The API instance that handles this call, once it is known.
     */
    public IMsiApi getApiImpl() {
        return apiImpl instanceof IMsiApi ? (IMsiApi) apiImpl : null;
    }

    public void setApiImpl(Object apiImpl) {
        this.apiImpl = apiImpl;
    }

    public ApiCallback callback() {
        return apiCallback;
    }

    public void setApiCallback(ApiCallback apiCallback) {
        this.apiCallback = apiCallback;
    }

    /**
     * Keeps a value with the request for interceptors and APIs further down the line.
     */
    public void cache(String key, Object value) {
        if (key != null && value != null) {
            cache.put(key, value);
        }
    }

    public Object getCache(String key) {
        return key == null ? null : cache.get(key);
    }

    @Override
    public int compareTo(ApiRequest<?> other) {
        return Long.compare(sequence, other.sequence);
    }
}
