/*
 * Connects a Flutter method channel to native page routing, event subscriptions and monitoring.
 * When the engine attaches, the plugin opens the route_call channel and handles its calls. It also
 * gives the same channel to the RouteManager's container manager; detaching from the engine clears
 * both. Each incoming call is sent by method name to a handler that reads its arguments, works
 * with the shared RouteManager singleton, the EventBroadcaster or the event and exception
 * collectors, and then answers the call's Result. The plugin tracks the activity binding so
 * navigation can start from the current activity, and it posts subscription calls onto the main
 * thread.
 */
package com.sankuai.mtflutter.mt_flutter_route_plugin;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.mtflutter.mt_flutter_route.container.ContainerManager;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteBaseActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragmentActivity;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteProxyActivity;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.exception_monitor.DartExceptionMonitor;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.exception_monitor.ExceptionReport;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors.EventCollectorHub;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors.Event;
import com.sankuai.mtflutter.mt_flutter_route.subscription.EventBroadcaster;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlutterRoutePlugin
        implements
        FlutterPlugin,
        MethodChannel.MethodCallHandler,
        ActivityAware {

    /**
     * Name of the method channel that both sides use; Dart must open a channel with this exact
     * name for its calls to reach onMethodCall.
     */
    public static final String ROUTE_CALL_CHANNEL = "com.sankuai.mtflutter/route_call";

    static {
        Paladin.record(-5503427845185767597L);
    }

    /**
     * Non-null only while attached to an activity; it is cleared during configuration changes and
     * restored on reattach, and getActivityContext prefers it over the application context.
     */
    public ActivityPluginBinding activityBinding;

    /**
     * Application context from the engine binding; it is null before attach and after detach from
     * the engine.
     */
    public Context context;
    public MethodChannel channel;
    /**
     * Single registry shared by the publish, subscribe and unsubscribe handlers, so subscriptions
     * made through this plugin live as long as the plugin instance.
     */
    public final EventBroadcaster subscriptions = new EventBroadcaster();
    /**
     * Subscription work is posted here so it runs on the main thread, whatever thread delivered
     * the method call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // FlutterPlugin

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        this.context = flutterPluginBinding.getApplicationContext();
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), ROUTE_CALL_CHANNEL);
        channel.setMethodCallHandler(this);
        // Giving the channel to the container manager lets the routing layer call into Dart over
        // the same connection this plugin listens on.
        RouteManager.getInstance().containerManager.setChannel(channel);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        context = null;
        // Removing the handler and the manager's reference stops any further calls from reaching
        // this instance once the engine is gone.
        channel.setMethodCallHandler(null);
        RouteManager.getInstance().containerManager.setChannel(null);
    }

    // MethodChannel.MethodCallHandler

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Each case hands the call and its Result to one handler, which must answer it; unknown
        // names get notImplemented, which the Dart side receives as a MissingPluginException.
        switch (call.method) {
            case "openUrl":
                handleOpenUrl(call, result);
                break;
            case "closePage":
                handleClosePage(call, result);
                break;
            case "setResult":
                handleSetResult(call, result);
                break;
            case "publish":
                handlePublish(call, result);
                break;
            case "subscribe":
                handleSubscribe(call, result);
                break;
            case "unsubscribe":
                handleUnsubscribe(call, result);
                break;
            case "retrievePage":
                handleRetrievePage(call, result);
                break;
            case "fetchInitData":
                handleFetchInitData(call, result);
                break;
            case "reportPageLoad":
                handleReportPageLoad(call, result);
                break;
            case "reportPageFullLoad":
                handleReportPageFullLoad(call, result);
                break;
            case "reportFps":
                handleReportFps(call, result);
                break;
            case "reportException":
                handleReportException(call, result);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    // ActivityAware

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        RouteLog.logMessage("onAttachedToActivity");
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        RouteLog.logMessage("onDetachedFromActivity");
        if (activityBinding != null) {
            activityBinding = null;
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // Restores the binding that was cleared in onDetachedFromActivityForConfigChanges, so
        // navigation again starts from the recreated activity.
        activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        if (activityBinding != null) {
            activityBinding = null;
        }
    }

    // MethodCall handlers

    private void handleOpenUrl(MethodCall call, MethodChannel.Result result) {
        // Arguments are url, optional data, and requestCode, which is unboxed into an int here.
        String url = call.argument("url");
        Object data = call.argument("data");
        int requestCode = call.argument("requestCode");
        // An empty or absent url is rejected with code -2 before any callback is registered.
        if (url == null || url.isEmpty()) {
            result.error("-2", "目标路径类型不正确", "跳转目标路径必须为字符串类型，当前值为 " + url);
            return;
        }
        // Uses the bound activity if there is one and the application context otherwise; code -3
        // is returned only when both are null.
        Context context = getActivityContext();
        if (context == null) {
            result.error("-3", "当前 context 为空", null);
            return;
        }
        ContainerManager containerManager = RouteManager.getInstance().containerManager;
        // This callback completes the Dart openUrl call with a map {code, data}, so the Dart
        // future waits until the opened page reports its result.
        ContainerManager.ResultCallback callback = new ContainerManager.ResultCallback() {
            @Override
            public void onResult(int requestCode, Object data) {
                Map<String, Object> map = new HashMap<>();
                map.put("code", requestCode);
                map.put("data", data);
                result.success(map);
            }
        };
        // A page opened with mtf_ignore_result=true answers at once and is opened without a request code
        if (!TextUtils.isEmpty(url)
                && TextUtils.equals(Uri.parse(url).getQueryParameter("mtf_ignore_result"), "true")) {
            // For example, "page?mtf_ignore_result=true" answers Dart at once with {code: -1,
            // data: null} and opens the page with requestCode -1, so no callback is stored.
            callback.onResult(-1, null);
            requestCode = -1;
        } else {
            // The callback is stored under requestCode, so a result later delivered for that code
            // completes this call.
            containerManager.resultDispatcher.callbacks.put(requestCode, callback);
        }
        RouteLog.logMessage("openContainer requestCode: " + requestCode);
        Activity currentActivity = RouteManager.getInstance().getCurrentActivity();
        // The proxy activity is used only when the url does not start with the configured scheme
        // and the current activity is not one of the Flutter container or proxy activities. An
        // ignored-result open (-1) with a current activity also skips the proxy. For example, from
        // a plain native activity, a non-scheme url with requestCode 5 goes through the proxy,
        // while the same url with requestCode -1 goes to openRoute.
        boolean isNativeToFlutterContainer = !url.startsWith(RouteManager.getInstance().config.getSchemeUrl())
                && !(currentActivity instanceof FlutterRouteBaseActivity)
                && !(currentActivity instanceof RouteProxyActivity)
                && !(currentActivity instanceof FlutterRouteFragmentActivity)
                && !(currentActivity != null && requestCode == -1);
        if (isNativeToFlutterContainer) {
            RouteLog.logMessage("openContainer from native activity");
            Intent intent = new Intent(context, RouteProxyActivity.class);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK on
            // Android.
            if (!(context instanceof Activity)) {
                RouteLog.logMessage("Context is not a Activity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("url", url);
            intent.putExtra("requestCode", requestCode);
            // Only Serializable data can travel in the intent; other data values are not passed on
            // this path.
            if (data instanceof Serializable) {
                intent.putExtra("data", (Serializable) data);
            }
            context.startActivity(intent);
        } else {
            RouteLog.logMessage("openContainer from flutter activity");
            // In every other case the configured route opener receives the current activity
            // (possibly null), url, raw data and requestCode.
            RouteManager.getInstance().config.openRoute(
                    currentActivity,
                    url,
                    data,
                    requestCode);
        }
    }

    private void handleClosePage(@NonNull MethodCall call, MethodChannel.Result result) {
        String pageId = call.argument("pageId");
        RouteManager routeManager = RouteManager.getInstance();
        // An unknown pageId is only logged; the Dart call still completes successfully.
        if (!routeManager.containerManager.closePageById(pageId)) {
            RouteLog.logMessage("[onCallClosePage] invalid page id: " + pageId);
        }
        result.success(null);
    }

    private void handleSetResult(@NonNull MethodCall call, MethodChannel.Result result) {
        String pageId = call.argument("pageId");
        // A missing pageId is logged and answered with success rather than an error, so Dart
        // callers do not fail.
        if (pageId == null) {
            RouteLog.logMessage("[onCallSetResult] invalid page id: ");
            result.success(null);
            return;
        }
        // The code argument defaults to 0 when it is absent.
        int code = 0;
        if (call.argument("code") != null) {
            code = call.argument("code");
        }
        Object data = call.argument("data");
        RouteManager.getInstance().containerManager.setResult(pageId, code, data);
        result.success(null);
    }

    private void handlePublish(MethodCall call, MethodChannel.Result result) {
        String action = call.argument("action");
        Object data = call.argument("data");
        Integer channel = call.argument("channel");
        RouteLog.logMessage("onCallPublish: action = " + action + ", data = " + data);
        // The Result is passed to the broadcaster, which answers it from the main thread; this
        // method returns without replying.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                subscriptions.publish2(context, channel, action, data, result);
            }
        });
    }

    private void handleSubscribe(MethodCall call, MethodChannel.Result result) {
        String action = call.argument("action");
        Integer channel = call.argument("channel");
        RouteLog.logMessage("onCallSubscribe: action = " + action + ", channel = " + channel);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // FlutterRoutePlugin.this.channel is the MethodChannel, while the next argument is
                // the integer channel that the Dart caller sent.
                subscriptions.subscribe(
                        context,
                        FlutterRoutePlugin.this.channel,
                        channel,
                        action,
                        result);
            }
        });
    }

    private void handleUnsubscribe(MethodCall call, MethodChannel.Result result) {
        String action = call.argument("action");
        RouteLog.logMessage("onCallUnsubscribe: action = " + action);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The Result is again answered inside the broadcaster after the post runs.
                subscriptions.unsubscribe(context, action, result);
            }
        });
    }

    private void handleRetrievePage(MethodCall call, MethodChannel.Result result) {
        // This call takes a bare string pageId as its whole argument, not a map. An unknown id
        // yields null, and any other argument type yields error -4.
        if (call.arguments instanceof String) {
            String pageId = (String) call.arguments;
            PageConfig pageConfig = RouteManager.getInstance().containerManager.getContainer(pageId);
            if (pageConfig != null) {
                result.success(pageConfig.toMap());
            } else {
                result.success(null);
            }
        } else {
            result.error("-4", "arguments must be string", null);
        }
    }

    private void handleFetchInitData(MethodCall call, MethodChannel.Result result) {
        RouteManager routeManager = RouteManager.getInstance();
        Map<String, Object> resultMap = new HashMap<>();
        // The scheme prefix sent here is the same one that handleOpenUrl compares urls against.
        resultMap.put("urlPrefix", routeManager.config.getSchemeUrl());
        // The appLifecycle key is present only when the process is at least RESUMED; otherwise it
        // is left out rather than set to another value.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resultMap.put("appLifecycle", "resumed");
        }
        // The page stack is synced before replying, so the sync is triggered before the Dart call
        // completes.
        routeManager.containerManager.syncPageStack();
        result.success(resultMap);
    }

    private void handleReportPageLoad(MethodCall call, MethodChannel.Result result) {
        String pageId = call.argument("pageId");
        Object loadTime = call.argument("loadTime");
        Object renderTime = call.argument("renderTime");
        String patchedChannel = call.argument("patchedChannel");
        Event event = new Event(Event.EventType.PAGE_LOAD_TIME, "PAGE_LOAD_FIRST_FRAME", pageId);
        Map<String, Object> eventExtras = new HashMap<>();
        // Only numeric timing values are copied; a missing value or one of another type leaves its
        // key out of the event.
        if (loadTime instanceof Number) {
            eventExtras.put("loadTime", loadTime);
        }
        if (renderTime instanceof Number) {
            eventExtras.put("renderTime", renderTime);
        }
        // patchedChannel is added only when it is non-empty.
        if (!TextUtils.isEmpty(patchedChannel)) {
            eventExtras.put("patchedChannel", patchedChannel);
        }
        event.data = eventExtras;
        EventCollectorHub.getInstance().dispatch(event);
        result.success(null);
    }

    private void handleReportPageFullLoad(MethodCall call, MethodChannel.Result result) {
        String pageId = call.argument("pageId");
        Object loadTime = call.argument("loadTime");
        Object status = call.argument("status");
        // Shares the PAGE_LOAD_TIME type with the first-frame report; the name
        // PAGE_LOAD_FIRST_SCREEN distinguishes them.
        Event event = new Event(Event.EventType.PAGE_LOAD_TIME, "PAGE_LOAD_FIRST_SCREEN", pageId);
        Map<String, Object> eventExtras = new HashMap<>();
        if (loadTime instanceof Number) {
            eventExtras.put("loadTime", loadTime);
        }
        if (status instanceof Number) {
            eventExtras.put("status", status);
        }
        event.data = eventExtras;
        EventCollectorHub.getInstance().dispatch(event);
        result.success(null);
    }

    private void handleReportFps(MethodCall call, MethodChannel.Result result) {
        String pageId = call.argument("pageId");
        List<Number> samples = call.argument("samples");
        List<Number> renderSamples = call.argument("renderSamples");
        List<Number> scrollSamples = call.argument("scrollSamples");

        Event event = new Event(Event.EventType.FPS, "FPS_COLLECT", pageId);
        Map<String, Object> eventExtras = new HashMap<>();
        // The sample lists are passed through as received, so a list the caller left out is stored
        // as null.
        eventExtras.put("samples", samples);
        eventExtras.put("renderSamples", renderSamples);
        eventExtras.put("scrollSamples", scrollSamples);
        event.data = eventExtras;
        EventCollectorHub.getInstance().dispatch(event);
        result.success(null);
    }

    private void handleReportException(MethodCall call, MethodChannel.Result result) {
        String e = call.argument("exception");
        String stack = call.argument("stack");
        // Both exception and stack are required, and a missing one is reported as error "500";
        // library and userInfo are optional and passed on as received.
        if (e == null || stack == null) {
            result.error("500", "Exception or stack cannot be null", null);
            return;
        }
        String library = call.argument("library");
        Map<String, String> userInfo = call.argument("userInfo");
        ExceptionReport exceptionReport = new ExceptionReport(e, stack, library, userInfo);
        DartExceptionMonitor.getInstance().report(exceptionReport);
        result.success(null);
    }

    // Helpers

    private Context getActivityContext() {
        // The application-context fallback is why handleOpenUrl adds FLAG_ACTIVITY_NEW_TASK when
        // the context is not an Activity.
        return activityBinding != null ? activityBinding.getActivity() : context;
    }
}
