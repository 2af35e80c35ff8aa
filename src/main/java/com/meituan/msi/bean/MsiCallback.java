package com.meituan.msi.bean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.IError;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.context.AccountListCallback;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.msi.context.AppInfo2;
import com.meituan.msi.context.CompatMRNScene;
import com.meituan.msi.context.IntentSender;
import com.meituan.msi.context.LaunchHandler;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.context.PageHost;
import com.meituan.msi.defaultcontext.DefaultLaunchHandler;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.page.IPage;
import com.meituan.msi.page.ViewChangedListener;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.msi.provider.DataProvider;
import com.meituan.msi.provider.PermissionProvider;
import com.meituan.msi.provider.StorageProvider;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The handle an API method gets for one call: it answers the call (success or failure, once),
 * sends events, starts activities for a result, and gives access to the request and to the
 * container's services.
 * <p>
 * The request is reachable under each of the field names the API classes use for it.
 */
public class MsiCallback implements MsiContext, ApiContext {

    private static final AtomicInteger REQUEST_CODES = new AtomicInteger(0x4D00);

    /**
     * State shared by every handle of one call, so an answer through a wrapper
     * ({@link ApiRequest2}) counts for the call itself.
     */
    static final class Call {
        final ApiRequest<?> request;
        final AtomicBoolean answered = new AtomicBoolean();
        volatile ApiResponse<?> response;

        Call(ApiRequest<?> request) {
            this.request = request;
        }
    }

    final Call call;

    public final ApiRequest<?> apiRequest;
    public final ApiRequest<?> msiRequest;
    public final ApiRequest<?> request;
    public final ApiRequest<?> pageContext;
    public final ApiRequest<?> context;
    public final ApiRequest<?> msiContext;
    public final ApiRequest<?> apiContext;
    public final ApiRequest<?> activityHolder;
    public final ApiRequest<?> iMsiContext;
    public final ApiRequest<?> customContext;
    public final ApiRequest<?> referrerProvider;
    public final ApiRequest<?> host;

    public MsiCallback(ApiRequest<?> request) {
        this(new Call(request));
    }

    /**
     * Another handle on the same call.
     */
    public MsiCallback(MsiCallback other) {
        this(other.call);
    }

    private MsiCallback(Call call) {
        this.call = call;
        ApiRequest<?> r = call.request;
        apiRequest = r;
        msiRequest = r;
        request = r;
        pageContext = r;
        context = r;
        msiContext = r;
        apiContext = r;
        activityHolder = r;
        iMsiContext = r;
        customContext = r;
        referrerProvider = r;
        host = r;
    }

    private ApiPortal portal() {
        return call.request.getContainerContext();
    }

    // ---------------------------------------------------------------- answering the call

    /**
     * The answer given so far, or null while the call is open.
     */
    public ApiResponse<?> getResponse() {
        return call.response;
    }

    public boolean isAnswered() {
        return call.answered.get();
    }

    @SuppressWarnings("unchecked")
    private void deliver(ApiResponse<?> response, boolean success) {
        if (!call.answered.compareAndSet(false, true)) {
            MsiLogger.log("api " + call.request.getName() + " answered twice, dropped: " + response);
            return;
        }
        call.response = response;
        ApiCallback callback = call.request.callback();
        if (callback == null) {
            return;
        }
        String json = response.toJson();
        if (success) {
            callback.onSuccess(json);
        } else {
            callback.onFail(json);
        }
    }

    public void onSuccess(Object data) {
        deliver(ApiResponse.positiveResponse(call.request, data), true);
    }

    public void success(Object data) {
        onSuccess(data);
    }

    @Override
    public <T> void callbackSuccess(T data) {
        onSuccess(data);
    }

    /**
     * Fails the call with an HTTP-like status code (400 bad parameters, 500 failure…), a message
     * and the error's level and number.
     */
    public void onError(int code, String message, IError error) {
        deliver(ApiResponse.negativeResponse(call.request, code, message, null, call.request.getInvokeType(), error), false);
    }

    @Override
    public void sendError(int code, String message, IError error) {
        onError(code, message, error);
    }

    public void failWithStatus(int code, String message, IError error) {
        onError(code, message, error);
    }

    public void onErrorWithStatus(int code, String message, IError error) {
        onError(code, message, error);
    }

    public void failWithCode(int code, String message, IError error) {
        onError(code, message, error);
    }

    public void fail(int code, String message, IError error) {
        onError(code, message, error);
    }

    public void error(int code, String message, IError error) {
        onError(code, message, error);
    }

    /**
     * Fails the call and still hands data (a result bean) to the caller.
     */
    public void error(int code, String message, Object data, IError error) {
        deliver(ApiResponse.negativeResponse(call.request, code, message, data, call.request.getInvokeType(), error), false);
    }

    public void respond(int code, String message, IError error) {
        onError(code, message, error);
    }

    public void respondError(int code, String message, IError error) {
        onError(code, message, error);
    }

    /**
     * Fails the call with status 500.
     */
    public void onError(String message, IError error) {
        onError(ApiResponse.API_EXCEPTION, message, error);
    }

    public void fail(String message, IError error) {
        onError(message, error);
    }

    public void onFail(String message, IError error) {
        onError(message, error);
    }

    public void onFail(int code, String message, IError error) {
        onError(code, message, error);
    }

    /**
     * Fails the call and still hands data (a result bean) to the caller.
     */
    public void onFail(int code, String message, Object data, IError error) {
        error(code, message, data, error);
    }

    public void onFailure(String message, IError error) {
        onError(message, error);
    }

    public void error(String message, IError error) {
        onError(message, error);
    }

    @Override
    public void callbackError(String message, IError error) {
        onError(message, error);
    }

    /**
     * Fails the call with the caller's own code as status and error number.
     */
    public void onError(int code, String message) {
        onError(code, message, ApiError.error(code));
    }

    public void fail(int code, String message) {
        onError(code, message);
    }

    @Override
    public void sendErrorMessage(int code, String message) {
        onError(code, message);
    }

    public void onFail(int code, String message) {
        onError(code, message);
    }

    public void error(int code, String message) {
        onError(code, message);
    }

    public void onError(String message) {
        onError(message, ApiError.error(ApiError.ERRNO_57998));
    }

    public void onFail(String message) {
        onError(message);
    }

    /**
     * Fails the call and still hands data to the caller.
     */
    public void onErrorWithData(int code, String message, Object extra, JsonObject data, IError error) {
        deliver(ApiResponse.negativeResponse(call.request, code, message, data, call.request.getInvokeType(), error), false);
    }

    /**
     * A note about this call that is no result (a map element the SDK did not make, ...); it goes
     * to the log under the call's name.
     */
    public void sendInfo(String info) {
        MsiLogger.log(call.request.getName() + ": " + info);
    }

    /** What the call carries besides its arguments. */
    public RequestInfo getRequestInfo() {
        return new RequestInfo(ApiPortal.sceneToken(call.request));
    }

    public static final class RequestInfo {
        /** The call's privacy token: its "_mt.sceneToken", else the bundle it came from. */
        public final String sceneToken;

        public RequestInfo(String sceneToken) {
            this.sceneToken = sceneToken;
        }
    }

    // ---------------------------------------------------------------- events

    public EventDispatcher getEventDispatcher() {
        ApiPortal portal = portal();
        return portal == null ? null : portal.eventDispatcher;
    }

    @Override
    public EventDispatcher getDispatcher() {
        return getEventDispatcher();
    }

    /**
     * Sends an event in the given scope; taskId ties it to the call that started the task.
     */
    public void dispatchEvent(String scope, String eventName, Object data, String taskId) {
        EventDispatcher dispatcher = getEventDispatcher();
        if (dispatcher == null) {
            MsiLogger.log("no event dispatcher, event dropped: " + eventName);
            return;
        }
        BroadcastEvent event = new BroadcastEvent(eventName, scope, data);
        if (taskId != null) {
            event.setInnerData(Collections.singletonMap("taskId", taskId));
        }
        dispatcher.dispatch(event);
    }

    /**
     * Sends an event in the given scope.
     */
    @Override
    public void dispatchEvent(String scope, String eventName, Object data) {
        dispatchEvent(scope, eventName, data, null);
    }

    /**
     * Sends an event in the scope of this call.
     */
    public void dispatchEvent(String eventName, Object data, String taskId) {
        dispatchEvent(call.request.getScope(), eventName, data, taskId);
    }

    // ---------------------------------------------------------------- activities

    public ActivityContext getHost() {
        return call.request.getActivityContext();
    }

    @Override
    public ActivityContext getBaseContext() {
        return getHost();
    }

    public Activity getActivity() {
        return call.request.getActivity();
    }

    /**
     * Starts an activity for a result. The result goes to the API instance's
     * {@link ActivityResultHandler#onActivityResult} together with this handle; when the activity
     * cannot be started the call fails.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ActivityContext activityContext = getHost();
        if (activityContext == null) {
            onError(ApiResponse.API_EXCEPTION, "no activity to start from", ApiError.error(ApiError.ERRNO_57897));
            return;
        }
        activityContext.startActivityForResult(requestCode, intent, new ActivityResultCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                Object api = call.request.getApiImpl();
                if (api instanceof ActivityResultHandler) {
                    ((ActivityResultHandler) api).onActivityResult(resultCode, data, MsiCallback.this);
                } else {
                    MsiLogger.log("activity result for " + call.request.getName() + " has no handler");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                MsiCallback.this.onError(ApiResponse.API_EXCEPTION, errorMessage, ApiError.error(ApiError.ERRNO_57897));
            }
        });
    }

    /**
     * Starts an activity; its result goes to the given callback.
     */
    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        ActivityContext activityContext = getHost();
        if (activityContext == null) {
            callback.onError(ApiResponse.API_EXCEPTION, "no activity to start from");
            return;
        }
        activityContext.startActivityForResult(REQUEST_CODES.incrementAndGet() & 0xFFFF, intent, callback);
    }

    @Override
    public void startActivityWithCallback(Intent intent, CompatMRNScene callback) {
        startActivityForResult(intent, callback);
    }

    /**
     * Sends intents for a result; the generator, when given, picks the request code.
     */
    @Override
    public IntentSender getCallbackSender() {
        return new IntentSender() {
            @Override
            public void sendIntent(Intent intent, ListenerFactory requestCodeGenerator, CompatMRNScene callback) {
                ActivityContext activityContext = getHost();
                ActivityResultCallback resultCallback = callback != null ? callback : new ActivityResultCallback() {
                };
                if (activityContext == null) {
                    resultCallback.onError(ApiResponse.API_EXCEPTION, "no activity to start from");
                    return;
                }
                int requestCode = requestCodeGenerator != null ? requestCodeGenerator.nextRequestCode()
                        : REQUEST_CODES.incrementAndGet() & 0xFFFF;
                activityContext.startActivityForResult(requestCode, intent, resultCallback);
            }
        };
    }

    // ---------------------------------------------------------------- permissions

    /**
     * Asks the user for privacy permissions (such as "Camera") for the given token; the results
     * go to callback. Without an activity every permission counts as refused.
     */
    public void requestPermissions(String[] permissions, String token, MsiPermissionGuard.Callback callback) {
        Activity activity = getActivity();
        ApiPortal portal = portal();
        if (activity == null || portal == null) {
            int[] refused = new int[permissions.length];
            java.util.Arrays.fill(refused, -1);
            callback.onResult(token, permissions, refused, token);
            return;
        }
        portal.permissionGuard.requestPermissions(activity, permissions, token, callback);
    }

    @Override
    public void requestPermissions(String[] permissions, String token, AccountListCallback callback) {
        requestPermissions(permissions, token, (MsiPermissionGuard.Callback) callback);
    }

    // ---------------------------------------------------------------- container

    @Override
    public ContainerInfo getContainerInfo() {
        ApiPortal portal = portal();
        return portal == null ? null : portal.getContainerInfo();
    }

    @Override
    public StorageProvider getStorageProvider() {
        ApiPortal portal = portal();
        return portal == null ? null : portal.getStorageProvider();
    }

    @Override
    public DataProvider getProvider() {
        return getStorageProvider();
    }

    /**
     * Containers here bring no permission provider of their own; permissions go through
     * {@link #requestPermissions}.
     */
    @Override
    public PermissionProvider getPermissionProvider() {
        return null;
    }

    /**
     * Containers here put no delegate behind their calls.
     */
    @Override
    public AppInfo2 getContextDelegate() {
        return null;
    }

    @Override
    public PageHost getPageHost() {
        ApiPortal portal = portal();
        return portal == null ? null : portal.pageHost;
    }

    @Override
    public LaunchHandler getLaunchHandler() {
        return new DefaultLaunchHandler();
    }

    /**
     * Values the container passed along with the call for MSI itself (the request's innerArgs).
     */
    @Override
    public JsonObject getExtras() {
        return call.request.getInnerArgs();
    }

    public StorageProvider getFileProvider() {
        return getStorageProvider();
    }

    public StorageProvider getFileContext() {
        return getStorageProvider();
    }

    public StorageProvider getFileManager() {
        return getStorageProvider();
    }

    public StorageProvider getEnvironment() {
        return getStorageProvider();
    }

    /**
     * The page the call came from, as given by "pageId" in its uiArgs; -1 when there is none.
     */
    public int getPageId() {
        JsonObject uiArgs = call.request.getUIArgs();
        JsonElement pageId = uiArgs == null ? null : uiArgs.get("pageId");
        if (pageId == null || !pageId.isJsonPrimitive()) {
            return -1;
        }
        try {
            return pageId.getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public IPage getPage(int pageId) {
        ApiPortal portal = portal();
        PageHost pageHost = getPageHost();
        return pageHost == null ? null : pageHost.getPage(pageId);
    }

    /**
     * The component view the call is for, as given by "viewId" in its uiArgs; -1 when there is none.
     */
    public int getViewId() {
        JsonObject uiArgs = call.request.getUIArgs();
        JsonElement viewId = uiArgs == null ? null : uiArgs.get("viewId");
        if (viewId == null || !viewId.isJsonPrimitive()) {
            return -1;
        }
        try {
            return viewId.getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The id the front end gave this call ("callbackId"); -1 when it gave none or no number.
     */
    public int getCallbackId() {
        String callbackId = call.request.getCallbackId();
        try {
            return callbackId == null ? -1 : Integer.parseInt(callbackId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The component view the call is for: the view the call's page shows for the "viewId" of its
     * uiArgs, looked up as other components look up front-end views (type 2, as MsiMarker does).
     * Null when the call names no view or its page keeps no views by id.
     */
    public View getView() {
        JsonObject uiArgs = call.request.getUIArgs();
        JsonElement viewId = uiArgs == null ? null : uiArgs.get("viewId");
        if (viewId == null || !viewId.isJsonPrimitive()) {
            return null;
        }
        IPage page = getPage(getPageId());
        return page == null ? null : page.getViewByTag(2, viewId.getAsString(), new ViewChangedListener() {
            @Override
            public void onViewChanged(View view) {
            }
        });
    }

    /**
     * The arguments of the call as sent.
     */
    public JsonElement getParams() {
        return call.request.getArgs();
    }

    /**
     * The arguments of the call as sent; JSON null when there are none.
     */
    public JsonElement getParamsJson() {
        JsonElement args = call.request.getArgs();
        return args == null ? com.google.gson.JsonNull.INSTANCE : args;
    }

    /**
     * Name of the container the call came from (for example "mrn"), or null.
     */
    public String getContainer() {
        return call.request.getSource();
    }

    /**
     * The arguments of the call as a JSON object; empty when they are not an object.
     */
    @Override
    public JsonObject getJsonParams() {
        JsonElement args = call.request.getArgs();
        return args != null && args.isJsonObject() ? args.getAsJsonObject() : new JsonObject();
    }

    /**
     * Url of the page the call came from, or null when the container gives none.
     */
    public String getPageUrl() {
        ContainerInfo info = getContainerInfo();
        return info == null ? null : info.url;
    }
}
