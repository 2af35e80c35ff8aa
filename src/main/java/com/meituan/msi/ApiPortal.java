package com.meituan.msi;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiRegistry;
import com.meituan.msi.api.IRequirePermissionApi;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.component.input.MSIBaseInput;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.context.ContainerInfoProvider;
import com.meituan.msi.context.PageHost;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.interceptor.ApiInterceptor;
import com.meituan.msi.interceptor.Interceptor2;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.module.ApiModule;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.msi.provider.AppStorageProvider;
import com.meituan.msi.provider.CommandExecutor;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.msi.util.MainThreadPoster;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A container's entry into MSI. The container builds one portal with its activity, its
 * container information and its event dispatcher, then hands it API calls as JSON (see
 * {@link ApiRequest}); the answer comes back as JSON (see {@link ApiResponse}), returned for
 * a synchronous call and passed to the callback for an asynchronous one.
 * <p>
 * A call runs through the portal's interceptors (in priority order, lowest number first), then
 * the interceptors registered for its API name, then the API method found by
 * {@link ApiRegistry}. Asynchronous calls run on a worker thread, on the main thread when the
 * API asks for it ({@link com.meituan.msi.annotations.MsiApiMethod#onUiThread()}), or one after
 * another when it asks for that ({@link com.meituan.msi.annotations.MsiApiMethod#onSerializedThread()}).
 */
public class ApiPortal {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();

    public final ActivityContext activityContext;
    public final EventDispatcher eventDispatcher;
    public final PageHost pageHost;
    public final MsiPermissionGuard permissionGuard;

    /**
     * Where the container asks for permissions itself, ahead of the system dialog; null when it
     * does not (containers here don't).
     */
    public CommandExecutor commandExecutor;

    /**
     * The container's lifecycle; passes each event on to the API instances of this portal.
     */
    public final Lifecycle2 lifecycle;

    /**
     * The same lifecycle under the name page containers use.
     */
    public final Lifecycle2 pageLifecycleDispatcher;

    private final ContainerInfoProvider containerInfoProvider;
    private final List<Interceptor2> interceptors;
    private final Map<String, List<ApiInterceptor<?>>> apiInterceptors;
    private final ApiRegistry registry = new ApiRegistry();

    ApiPortal(Builder builder) {
        activityContext = builder.activityContext;
        eventDispatcher = builder.eventDispatcher;
        pageHost = builder.pageHost;
        containerInfoProvider = builder.containerInfoProvider;
        permissionGuard = new MsiPermissionGuard();
        List<Interceptor2> sorted = new ArrayList<>(builder.interceptors);
        Collections.sort(sorted, new Comparator<Interceptor2>() {
            @Override
            public int compare(Interceptor2 a, Interceptor2 b) {
                return Integer.compare(a.getPriority(), b.getPriority());
            }
        });
        interceptors = Collections.unmodifiableList(sorted);
        apiInterceptors = new HashMap<>(builder.apiInterceptors);
        lifecycle = registry;
        pageLifecycleDispatcher = registry;
        subscribeModules();
    }

    /**
     * The event modules (the ApiModule implementations ServiceLoader lists, such as
     * onAppStatusChange) of this portal: subscribed to its event dispatcher when it is built, and
     * destroyed with the container.
     */
    private static final class Modules implements Lifecycle2 {
        final List<ApiModule> subscribed = new ArrayList<>();

        @Override
        public void onDestroy() {
            Context context = MsiEnvironment.getContext();
            for (ApiModule module : subscribed) {
                try {
                    module.destroy(context);
                } catch (RuntimeException e) {
                    MsiLogger.log("msi module destroy failed: " + module + " " + e);
                }
            }
            subscribed.clear();
        }
    }

    private void subscribeModules() {
        Context context = MsiEnvironment.getContext();
        if (eventDispatcher == null || context == null) {
            return;
        }
        Map<String, String> impls = null;
        Modules modules;
        try {
            impls = ServiceLoader.getAllServices().get(ApiModule.class.getName());
            modules = (Modules) registry.getInstance(Modules.class);
        } catch (Throwable e) {
            MsiLogger.log("msi modules not available: " + e);
            return;
        }
        if (impls == null) {
            return;
        }
        for (String className : impls.values()) {
            try {
                ApiModule module = (ApiModule) Class.forName(className).newInstance();
                module.subscribe(context, eventDispatcher);
                modules.subscribed.add(module);
            } catch (Throwable e) {
                MsiLogger.log("msi module not available: " + className + " " + e);
            }
        }
    }

    public ContainerInfo getContainerInfo() {
        return containerInfoProvider == null ? null : containerInfoProvider.getContainerInfo();
    }

    /**
     * Where the APIs of this container keep files: the app's own MSI directories.
     */
    public StorageProvider getStorageProvider() {
        Context context = MsiEnvironment.getContext();
        return context == null ? null : AppStorageProvider.get(context);
    }

    /**
     * The container's current stage for metrics; containers here report none.
     */
    public String getContainerStage() {
        return "";
    }

    // ------------------------------------------------------------------ calls

    /**
     * Runs the call and returns its answer as JSON. The API must answer before it returns.
     */
    public String syncInvoke(ApiRequest3 request3) {
        ApiRequest<?> request = new ApiRequest<>(request3.requestData, request3.customData, request3.timestamp,
                ApiResponse.InvokeType.returnValue, this);
        MsiCallback callback = new MsiCallback(request);
        run(request, callback);
        ApiResponse<?> response = callback.getResponse();
        if (response == null) {
            response = ApiResponse.negativeResponse(request, ApiResponse.API_EXCEPTION,
                    "api " + request.getName() + " gave no synchronous result", null,
                    ApiResponse.InvokeType.returnValue, ApiError.error(ApiError.ERRNO_57998));
        }
        return response.toJson();
    }

    public String invokeSync(ApiRequest3 request3) {
        return syncInvoke(request3);
    }

    /**
     * Starts the call; its answer goes to callback as JSON text.
     */
    public void asyncInvoke(ApiRequest3 request3, ApiCallback callback) {
        final ApiRequest<?> request = new ApiRequest<>(request3.requestData, request3.customData, request3.timestamp,
                ApiResponse.InvokeType.callbackValue, this);
        request.setApiCallback(callback);
        final MsiCallback msiCallback = new MsiCallback(request);
        ApiRegistry.Entry entry = ApiRegistry.find(request.getScope(), request.getName(), request.getSource());
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ApiPortal.this.run(request, msiCallback);
            }
        };
        if (entry != null && entry.declaration.onUiThread()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                MainThreadPoster.post(task);
            }
        } else if (entry != null && entry.declaration.onSerializedThread()) {
            SERIAL.execute(task);
        } else {
            WORKERS.execute(task);
        }
    }

    public void invoke(ApiRequest3 request3, ApiCallback callback) {
        asyncInvoke(request3, callback);
    }

    public void invokeAsync(ApiRequest3 request3, ApiCallback callback) {
        asyncInvoke(request3, callback);
    }

    /**
     * Finds the API, passes the call through the interceptors and calls it; every failure on
     * the way answers the call.
     */
    private void run(ApiRequest<?> request, final MsiCallback callback) {
        final ApiRegistry.Entry entry = ApiRegistry.find(request.getScope(), request.getName(), request.getSource());
        if (entry == null) {
            callback.onError(ApiResponse.NOT_FUND, "api " + request.getScope() + "." + request.getName() + " not found",
                    ApiError.error(ApiError.ERRNO_57996));
            return;
        }
        final Object instance;
        try {
            instance = registry.getInstance(entry.owner);
        } catch (ReflectiveOperationException | RuntimeException e) {
            MsiLogger.log("cannot create api " + entry.owner.getName() + ": " + e);
            callback.onError(ApiResponse.API_EXCEPTION, "api " + request.getName() + " cannot be created",
                    ApiError.error(ApiError.ERRNO_57994));
            return;
        }
        request.setApiImpl(instance);
        wrapForApiInterceptors(request);
        String[] permissions = requiredPermissions(entry, instance, request);
        String token = sceneToken(request);
        String[] missing = MsiPermissionGuard.getUngrantedPermissions(permissions, token);
        if (missing.length == 0) {
            proceed(request, callback, entry, instance);
            return;
        }
        android.app.Activity activity = activityContext == null ? null : activityContext.getActivity();
        if (activity == null) {
            callback.onError(401, "permission denied: " + java.util.Arrays.toString(missing), ApiError.fatal(ApiError.ERRNO_59995));
            return;
        }
        final ApiRequest<?> pending = request;
        permissionGuard.requestPermissions(activity, missing, token, new MsiPermissionGuard.Callback() {
            @Override
            public void onResult(String sceneToken, String[] asked, int[] grantResults, String source) {
                if (MsiPermissionGuard.allGranted(grantResults)) {
                    proceed(pending, callback, entry, instance);
                } else {
                    callback.onError(401, "permission denied: " + java.util.Arrays.toString(asked), ApiError.fatal(ApiError.ERRNO_59995));
                }
            }
        });
    }

    private void proceed(ApiRequest<?> request, MsiCallback callback, ApiRegistry.Entry entry, Object instance) {
        try {
            new Chain(0, callback, entry, instance).proceed(request);
        } catch (ApiException e) {
            if (!callback.isAnswered()) {
                callback.onError(ApiResponse.API_EXCEPTION, e.getMessage(), e);
            }
        }
    }

    /**
     * The privacy permissions the call needs: those its method declares
     * ({@link com.meituan.msi.annotations.MsiApiPermission}) and those the API asks for this call
     * ({@link IRequirePermissionApi}).
     */
    private static String[] requiredPermissions(ApiRegistry.Entry entry, Object instance, ApiRequest<?> request) {
        List<String> permissions = new ArrayList<>();
        com.meituan.msi.annotations.MsiApiPermission declared =
                entry.method.getAnnotation(com.meituan.msi.annotations.MsiApiPermission.class);
        if (declared != null) {
            Collections.addAll(permissions, declared.apiPermissions());
        }
        if (instance instanceof IRequirePermissionApi) {
            String[] asked = ((IRequirePermissionApi) instance).requirePermissions(request.getScope(),
                    ApiRegistry.parseRequest(entry, request.getArgs()));
            if (asked != null) {
                Collections.addAll(permissions, asked);
            }
        }
        return permissions.toArray(new String[0]);
    }

    /**
     * The privacy token of the call: "_mt.sceneToken" in its arguments when given, otherwise the
     * bundle it came from.
     */
    public static String sceneToken(ApiRequest<?> request) {
        com.google.gson.JsonElement args = request.getArgs();
        if (args != null && args.isJsonObject()) {
            com.google.gson.JsonElement mt = args.getAsJsonObject().get("_mt");
            if (mt != null && mt.isJsonObject()) {
                com.google.gson.JsonElement token = mt.getAsJsonObject().get("sceneToken");
                if (token != null && token.isJsonPrimitive()) {
                    return token.getAsString();
                }
            }
        }
        return request.getReferrer();
    }

    /**
     * Lets the interceptors registered for the API see the request now and its successful
     * answer later.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void wrapForApiInterceptors(final ApiRequest<?> request) {
        final List<ApiInterceptor<?>> watchers = apiInterceptors.get(request.getName());
        if (watchers == null || watchers.isEmpty()) {
            return;
        }
        for (ApiInterceptor<?> watcher : watchers) {
            watcher.beforeRequest(request);
        }
        final ApiCallback original = request.callback();
        if (original == null) {
            return;
        }
        request.setApiCallback(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Object result = data;
                for (ApiInterceptor watcher : watchers) {
                    result = watcher.onResponse(request, result);
                }
                original.onSuccess(result);
            }

            @Override
            public void onFail(Object data) {
                original.onFail(data);
            }
        });
    }

    private final class Chain implements Interceptor2.InterceptorChain {
        private final int index;
        private final MsiCallback callback;
        private final ApiRegistry.Entry entry;
        private final Object instance;
        private ApiRequest<?> request;

        Chain(int index, MsiCallback callback, ApiRegistry.Entry entry, Object instance) {
            this.index = index;
            this.callback = callback;
            this.entry = entry;
            this.instance = instance;
        }

        @Override
        public MsiCallback getApiContext() {
            return callback;
        }

        @Override
        public ApiRequest<?> getRequest() {
            return request;
        }

        @Override
        public ApiResponse<?> proceed(ApiRequest<?> request) throws ApiException {
            this.request = request;
            if (callback.isAnswered()) {
                return callback.getResponse();
            }
            if (index < interceptors.size()) {
                Chain next = new Chain(index + 1, callback, entry, instance);
                next.request = request;
                return interceptors.get(index).intercept(next);
            }
            registry.call(entry, instance, callback);
            return callback.getResponse();
        }
    }

    // ------------------------------------------------------------------ container events

    /**
     * Passes a container event (such as "onConfigurationChanged") to the API instances of this
     * portal that listen for container events.
     */
    public void dispatchEvent(String event, Object data) {
        for (Object instance : registry.getInstances()) {
            if (instance instanceof com.meituan.msi.dispather.IContainerEvent) {
                ((com.meituan.msi.dispather.IContainerEvent) instance).onEvent(event, data);
            }
        }
    }

    // ------------------------------------------------------------------ native views

    /**
     * Applies the style that the container's layout pass worked out for an element to the
     * element's native view (viewId and pageId as the page names them): letterSpacing, and the
     * placeholder's fontSize, color, fontWeight and letterSpacing under placeholderStyle. Only
     * input views take these styles; other views and keys are left as they are.
     */
    public void updateView(View view, String viewId, String pageId, JSONObject params) {
        if (!(view instanceof MSIBaseInput) || params == null) {
            return;
        }
        MSIBaseInput input = (MSIBaseInput) view;
        if (params.has("letterSpacing")) {
            input.updateLetterSpacing((float) params.optDouble("letterSpacing"));
        }
        JSONObject placeholderStyle = params.optJSONObject("placeholderStyle");
        if (placeholderStyle == null) {
            return;
        }
        if (placeholderStyle.has("fontSize")) {
            input.setPlaceholderFontSize(placeholderStyle.optDouble("fontSize"));
        }
        if (placeholderStyle.has("color")) {
            input.setPlaceholderTextColor(placeholderStyle.optString("color"));
        }
        if (placeholderStyle.has("fontWeight")) {
            input.setPlaceholderFontWeight(placeholderStyle.optString("fontWeight"));
        }
        if (placeholderStyle.has("letterSpacing")) {
            input.setPlaceholderLetterSpacing((float) placeholderStyle.optDouble("letterSpacing"));
        }
        input.refreshPlaceholder();
    }

    /**
     * Passes an event that the container saw on an element (viewId and pageId as the page names
     * them) to the element's native view. {"focus": true}, sent when an input is tapped, gives
     * the input the focus and opens the soft keyboard for it.
     */
    public void triggerViewEvent(View view, String viewId, String pageId, JSONObject params) {
        if (view == null || params == null) {
            return;
        }
        if (params.optBoolean("focus") && view.requestFocus()) {
            com.meituan.msi.api.component.input.SoftKeyboardUtils.showSoftKeyboard(view, view.getContext());
        }
    }

    // ------------------------------------------------------------------ builder

    public static class Builder {
        public EventDispatcher eventDispatcher;
        ActivityContext activityContext;
        ContainerInfoProvider containerInfoProvider;
        PageHost pageHost;
        final List<Interceptor2> interceptors = new ArrayList<>();
        final Map<String, List<ApiInterceptor<?>>> apiInterceptors = new HashMap<>();

        public Builder setActivityContext(ActivityContext activityContext) {
            this.activityContext = activityContext;
            return this;
        }

        public Builder setContainerInfoProvider(ContainerInfoProvider provider) {
            this.containerInfoProvider = provider;
            return this;
        }

        public Builder setContainerInfo(ContainerInfoProvider provider) {
            return setContainerInfoProvider(provider);
        }

        public Builder setContainerContext(ContainerInfoProvider provider) {
            return setContainerInfoProvider(provider);
        }

        public Builder setContainerProvider(ContainerInfoProvider provider) {
            return setContainerInfoProvider(provider);
        }

        public Builder setPageHost(PageHost pageHost) {
            this.pageHost = pageHost;
            return this;
        }

        public Builder addInterceptor(Interceptor2 interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        /**
         * Registers an interceptor for one API name.
         */
        public Builder addApiInterceptor(String apiName, ApiInterceptor<?> interceptor) {
            if (apiName != null && interceptor != null) {
                List<ApiInterceptor<?>> list = apiInterceptors.get(apiName);
                if (list == null) {
                    list = new ArrayList<>();
                    apiInterceptors.put(apiName, list);
                }
                list.add(interceptor);
            }
            return this;
        }

        public ApiPortal build() {
            return new ApiPortal(this);
        }
    }
}
