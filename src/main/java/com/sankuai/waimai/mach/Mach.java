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
import com.sankuai.waimai.mach.js.NativeMethod;
import com.sankuai.waimai.mach.js.base.JsContext;
import com.sankuai.waimai.mach.component.base.BaseComponent;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;
import com.sankuai.waimai.mach.jsv8.MachJSEngine;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.model.data.RecordStartData;
import com.sankuai.waimai.mach.node.RenderNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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
    private final Map<String, ASTTemplate> templates = new HashMap<>();
    private final List<BaseComponent> lifecycleObservers = new CopyOnWriteArrayList<>();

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

    /**
     * Same as render(Map); the type and runtime are not used, as no template is run.
     */
    public void renderWithType(Map<String, Object> data, int type, AppRuntime context) {
        render(data);
    }

    /** The template last set for that id by reloadASTTemplate, or null. */
    public ASTTemplate getASTTemplateById(String templateId) {
        return templates.get(templateId);
    }

    public void reloadASTTemplate(String templateId, ASTTemplate template) {
        templates.put(templateId, template);
    }

    /** Components told of the activity's pause, resume and destroy. */
    public void registerLifecycleObserver(BaseComponent component) {
        lifecycleObservers.add(component);
    }

    public void unregisterLifecycleObserver(BaseComponent component) {
        lifecycleObservers.remove(component);
    }

    /** Always null: this stand-in runs no V8 engine. */
    public MachJSEngine getV8JSEngine() {
        return null;
    }

    /** Calls the script function with the arguments on the V8 engine, when there is one. */
    public void asyncCallJSMethod(String method, List<Object> arguments) {
        MachJSEngine engine = getV8JSEngine();
        if (engine != null) {
            engine.callFunction(method, arguments);
        }
    }

    /** Always null: this stand-in runs no JS, so callers skip their JS callbacks. */
    public JsContext getJSEngine() {
        return null;
    }

    /**
     * The builder's native methods by module name and method name. A call hands its result to the
     * callback under the callback id the JS side gave.
     */
    public Map<String, Map<String, NativeMethod>> getInvokeNativeMethodMap() {
        Map<String, Map<String, NativeMethod>> map = new HashMap<>();
        for (final JSInvokeNativeMethod nativeMethod : builder.nativeMethods) {
            Map<String, NativeMethod> methods = map.get(nativeMethod.module());
            if (methods == null) {
                methods = new HashMap<>();
                map.put(nativeMethod.module(), methods);
            }
            if (nativeMethod.methods() == null) {
                continue;
            }
            for (String name : nativeMethod.methods()) {
                methods.put(name, new NativeMethod() {
                    @Override
                    public void invoke(String method, String params, String callbackId,
                                       final JsContext.JsEngineCallback callback) {
                        // Implementers read the arguments as (method, params, callbackId) and answer
                        // under the callback id.
                        nativeMethod.invoke(method, params, callbackId, new KnbResultCallback() {
                            @Override
                            public void onResult(String key, String result) {
                                callback.onResult(key, result);
                            }
                        });
                    }
                });
            }
        }
        return map;
    }

    public void onExpose() {
    }

    public void synchronizeEnvironment() {
    }

    public void release() {
        lifecycleObservers.clear();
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
