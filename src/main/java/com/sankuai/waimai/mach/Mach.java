// Stand-in for the Mach template engine (not rebuilt): it keeps the builder's settings, the bundle,
// the data and the listeners it is given, and renders nothing.
package com.sankuai.waimai.mach;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.sankuai.waimai.mach.component.interf.ServerTimeProvider;
import com.sankuai.waimai.mach.js.HttpJSNativeMethod;
import com.sankuai.waimai.mach.js.JSInvokeNativeMethod;
import com.sankuai.waimai.mach.js.KNBCallback;
import com.sankuai.waimai.mach.js.LoadingListener;
import com.sankuai.waimai.mach.js.MessageListener;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.model.data.RecordStartData;
import com.sankuai.waimai.mach.node.RenderNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Mach {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Context sContext;

    public final Builder builder;
    private Activity activity;
    private ViewGroup container;
    private CacheItem machBundle;
    private Map<String, Object> data;
    private RenderNode rootNode;
    private EventListener eventListener;
    private ReceiveJsEventListener receiveJsEventListener;
    private final List<JsEventCallback> jsEventCallbacks = new CopyOnWriteArrayList<>();
    private final List<RenderListener> renderListeners = new CopyOnWriteArrayList<>();
    private final List<StatusCallback> statusCallbacks = new CopyOnWriteArrayList<>();

    Mach(Builder builder) {
        this.builder = builder;
        if (builder.context != null) {
            sContext = builder.context.getApplicationContext();
        }
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * The application context of the last Mach built with a context.
     */
    public static Context getContext() {
        return sContext;
    }

    public void initWithBundle(Activity activity, CacheItem cacheItem) {
        initWithBundle(activity, null, cacheItem);
    }

    public void initWithBundle(Activity activity, ViewGroup container, CacheItem cacheItem) {
        this.activity = activity;
        this.container = container;
        this.machBundle = cacheItem;
    }

    public void reloadBundle(CacheItem cacheItem) {
        this.machBundle = cacheItem;
    }

    /**
     * Keeps the data; no template is run, so no node is built and no listener hears of a render.
     */
    public void render(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * Lays the card out at once with the given size, without showing it. No template is run, so
     * only the data is kept and no root node is built.
     */
    public void syncPreRenderWithData(Map<String, Object> data, int width, int height,
                                      RecordStartData startData, RenderListener listener) {
        this.data = data;
    }

    public void onExpose() {
    }

    public void synchronizeEnvironment() {
    }

    public void release() {
        jsEventCallbacks.clear();
        renderListeners.clear();
        statusCallbacks.clear();
        eventListener = null;
        receiveJsEventListener = null;
        activity = null;
        container = null;
        rootNode = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public CacheItem getMachBundle() {
        return machBundle;
    }

    public String getTemplateId() {
        return machBundle != null ? machBundle.getTemplateId() : null;
    }

    public RenderNode getRootNode() {
        return rootNode;
    }

    public KNBCallback getKNBCallback() {
        return builder.knbCallback;
    }

    public void addRenderListener(StatusCallback callback) {
        statusCallbacks.add(callback);
    }

    public void addRenderListener(RenderListener listener) {
        renderListeners.add(listener);
    }

    public void removeRenderListener(RenderListener listener) {
        renderListeners.remove(listener);
    }

    public void registerJsEventCallback(JsEventCallback callback) {
        jsEventCallbacks.add(callback);
    }

    /**
     * With no JS engine running, the event is handed to the registered JS event callbacks only.
     */
    public void sendJsEvent(@NonNull String eventType, @Nullable Map<String, Object> data) {
        for (JsEventCallback callback : jsEventCallbacks) {
            callback.onJsEvent(eventType, data);
        }
    }

    public List<RenderNode> searchNodeWithViewReport() {
        return Collections.emptyList();
    }

    public void triggerViewReport(@NonNull RenderNode node) {
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public void setReceiveJsEventListener(ReceiveJsEventListener listener) {
        this.receiveJsEventListener = listener;
    }

    public ReceiveJsEventListener getReceiveJsEventListener() {
        return receiveJsEventListener;
    }

    /**
     * Events the card's JS sends out to the host.
     */
    public interface JsEventCallback {
        void onJsEvent(@NonNull String eventType, @Nullable Map<String, Object> data);
    }

    /**
     * Events between JS and native: received from JS, or sent to JS.
     */
    public interface EventListener {
        void onReceiveEvent(@NonNull String eventName, @Nullable Map<String, Object> params);

        void sendEvent(@NonNull String eventName, @Nullable Map<String, Object> params);
    }

    public interface ReceiveJsEventListener {
        void onReceiveJsEvent(String eventName, Map<String, Object> params);
    }

    /**
     * Settings of one Mach; build() makes the Mach holding them.
     */
    public static class Builder {
        public Context context;
        public MachImageLoader imageLoader;
        public MessageListener messageListener;
        public CrashReport dotIndicator;
        public ActionDispatcher actionDispatcher;
        public NodeEventFilter nodeEventFilter;
        public Map<String, Object> environment;
        public ServerTimeProvider serverTimeProvider;
        public KNBCallback knbCallback;
        public HttpJSNativeMethod httpNativeMethod;
        public LoadingListener loadingListener;
        public final List<ITagProcessor> tagProcessors = new ArrayList<>();
        public final List<JSInvokeNativeMethod> nativeMethods = new ArrayList<>();

        public Builder addTagProcessor(ITagProcessor processor) {
            tagProcessors.add(processor);
            return this;
        }

        public Builder addNativeMethod(JSInvokeNativeMethod method) {
            nativeMethods.add(method);
            return this;
        }

        public Builder setHttpNativeMethod(HttpJSNativeMethod httpNativeMethod) {
            this.httpNativeMethod = httpNativeMethod;
            return this;
        }

        public Builder setLoadingListener(LoadingListener loadingListener) {
            this.loadingListener = loadingListener;
            return this;
        }

        public Mach build() {
            return new Mach(this);
        }
    }
}
