/*
 * React Native module, registered as MRNPageRouter, through which JS opens routes, starts
 * activities, closes pages and returns results. Each bridge method first reports the call for
 * performance monitoring. It then delegates to pageRouter on the UI thread, and either resolves
 * the promise with true or rejects it with ERROR_CODE and a map echoing the inputs. For opens that
 * return a result, the promise is stored in mSetResultPromises, keyed by the calling activity. MRN
 * activity-result events reach onActivityResult through ActivityResultForwarder, which removes and
 * settles that promise; container-release events drop it, and instance destroy clears the map and
 * unregisters both listeners.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.container.MRNContainer;
import com.meituan.android.mrn.event.MRNEventEmitter;
import com.meituan.android.mrn.event.listeners.AbstractContainerListener;
import com.meituan.android.mrn.event.listeners.ContainerListener;
import com.meituan.android.mrn.event.listeners.OnActivityResultListener;
import com.meituan.android.mrn.utils.SceneUtils;
import com.meituan.android.mrn.utils.UiThreadUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * MRN PageRouter Module
 */

public class WMERNPageRouterModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "MRNPageRouter";

    public static final String ERROR_CODE = "E_PAGR_ROUTER";

    /**
     * Pending result promises, one per activity. Keys are held weakly, so an entry disappears once
     * its activity is collected, and a second put for the same activity replaces the first
     * promise. The same map instance is shared with ContainerReleaseListener.
     */
    public final WeakHashMap<Activity, Promise> mSetResultPromises = new WeakHashMap<>();

    /**
     * Router that every bridge call delegates to. When it is null, each bridge method skips the
     * routing call, and setPageRouter can swap it at any time.
     */
    public PageRouter pageRouter;

    /**
     * Both listeners are kept as fields so that onCatalystInstanceDestroy can remove the same
     * instances it registered.
     */
    public AbstractContainerListener mContainerListener;

    public OnActivityResultListener mOnActivityResultListener;

    static {
        Paladin.record(-5841238840085797956L);
    }

    public WMERNPageRouterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        pageRouter = new MrnPageRouterImpl(this);
        mContainerListener = new ContainerReleaseListener(mSetResultPromises);
        mOnActivityResultListener = new ActivityResultForwarder(this);
        // Both listeners must be removed with the same event keys in onCatalystInstanceDestroy, or
        // the emitter keeps them after this instance is gone.
        MRNEventEmitter.INSTANCE.addListener(MRNEventEmitter.getEvent(reactContext, "MRNContainerListener"), mContainerListener);
        MRNEventEmitter.INSTANCE.addListener(MRNEventEmitter.getEvent(reactContext, "MRNOnActivityResultListener"), mOnActivityResultListener);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Clearing drops every pending promise without settling it, so JS still awaiting
        // openUrlWithResult gets no answer.
        mSetResultPromises.clear();

        ReactApplicationContext reactApplicationContext = getReactApplicationContext();
        MRNEventEmitter.INSTANCE.removeListener(MRNEventEmitter.getEvent(reactApplicationContext, "MRNContainerListener"), mContainerListener);
        MRNEventEmitter.INSTANCE.removeListener(MRNEventEmitter.getEvent(reactApplicationContext, "MRNOnActivityResultListener"), mOnActivityResultListener);
    }

    @Override
    public boolean canOverrideExistingModule() {
        // Returning true lets this module replace another native module already registered under
        // the same name.
        return true;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Called by ActivityResultForwarder for each MRN activity result. Only an activity with a
     * stored promise produces an answer.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Removing before resolving makes each promise settle at most once, and later results for
        // the same activity are ignored.
        final Promise promise = mSetResultPromises.remove(activity);
        if (promise == null) {
            return;
        }
        try {
            WritableMap writableMap = Arguments.createMap();
            if (data != null) {
                // A non-empty string extra named resultData is passed through as a string;
                // otherwise all extras are converted to a nested map under resultData. Example: a
                // resultData extra holding JSON text, resultCode -1 and requestCode 5 resolve to
                // {resultData: that text, resultCode: -1, requestCode: 5}.
                if (data.hasExtra("resultData") && !TextUtils.isEmpty(data.getStringExtra("resultData"))) {
                    writableMap.putString("resultData", data.getStringExtra("resultData"));
                } else if (data.getExtras() != null) {
                    writableMap.putMap("resultData", Arguments.fromBundle(data.getExtras()));
                }
            }
            if (!writableMap.hasKey("resultCode")) {
                writableMap.putInt("resultCode", resultCode);
            }
            if (!writableMap.hasKey("requestCode")) {
                writableMap.putInt("requestCode", requestCode);
            }
            promise.resolve(writableMap);
        } catch (final Throwable e) {
            // A failure while converting the extras rejects the promise with that error.
            promise.reject(e);
        }
    }

    public ReactApplicationContext getReactContext() {
        return getReactApplicationContext();
    }

    /**
     * May return null when the React context has no current activity.
     */
    public Activity getActivty() {
        return getCurrentActivity();
    }

    public void setPageRouter(PageRouter pageRouter) {
        this.pageRouter = pageRouter;
    }

    /**
     * 启动一个路由 URL
     */
    @ReactMethod
    public void openUrl(final String urlString,
                        final ReadableMap paramsMap,
                        final Promise promise) {
        // 性能监控相关
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "openUrl");
        // Routing runs on the UI thread. The promise resolves with true as soon as the router call
        // returns, without waiting for the opened page.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (pageRouter != null) {
                        // Options are always passed as null from this entry point.
                        pageRouter.openUrl(urlString, paramsMap, null);
                    }
                    if (promise != null) {
                        promise.resolve(true);
                    }
                } catch (final Throwable e) {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("url", urlString);
                    // Only native maps are copied into the rejection payload, under param, next to
                    // the URL.
                    if (paramsMap instanceof ReadableNativeMap) {
                        final WritableMap map = Arguments.createMap();
                        map.merge(paramsMap);
                        writableMap.putMap("param", map);
                    }

                    if (promise != null) {
                        promise.reject(ERROR_CODE, e, writableMap);
                    }
                }
            }
        });
    }

    /**
     * 打开页面, 页面返回后通过 promise 回调结果
     */
    @ReactMethod
    public void openUrlWithResult(final String urlString,
                                  final ReadableMap paramsMap,
                                  final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "openUrlWithResult");
        // Reports its own call name and then delegates with no extra params, so the call is also
        // reported as openUrlWithResultCustom.
        openUrlWithResultCustom(urlString, paramsMap, null, promise);
    }

    @ReactMethod
    public void openUrlWithResultCustom(final String urlString,
                                        final ReadableMap paramsMap,
                                        final ReadableMap extraParamsMap,
                                        final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "openUrlWithResultCustom");
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (pageRouter != null) {
                        // The promise is stored before the page opens, keyed by the current
                        // activity, so the result delivered to that activity can find it. When
                        // pageRouter is null nothing is stored, and the promise is not settled
                        // here.
                        mSetResultPromises.put(getCurrentActivity(), promise);
                        pageRouter.openUrlWithResult(urlString, paramsMap, extraParamsMap, promise);
                    }

                } catch (final Exception e) {
                    // Only Exception is caught here, unlike openUrl, which catches Throwable. The
                    // rejection echoes the URL, plus copies of params and extraParam when they are
                    // native maps.
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("url", urlString);
                    if (paramsMap instanceof ReadableNativeMap) {
                        final WritableMap map = Arguments.createMap();
                        map.merge(paramsMap);
                        writableMap.putMap("param", map);
                    }

                    if (extraParamsMap instanceof ReadableNativeMap) {
                        final WritableMap map = Arguments.createMap();
                        map.merge(extraParamsMap);
                        writableMap.putMap("extraParam", map);
                    }

                    if (promise != null) {
                        promise.reject(ERROR_CODE, e, writableMap);
                    }

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 直接调起 native 界面
     */
    @ReactMethod
    public void startActivity(final String pkg, final String args, final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "startActivity");
        UiThreadUtil.runOnUiThread
                (new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            if (pageRouter != null) {
                                // Calls startActivity2 so a router can override that hook, and
                                // resolves with true after it returns.
                                pageRouter.startActivity2(pkg, args);
                            }
                            if (promise != null) {
                                promise.resolve(true);
                            }
                        } catch (final Throwable e) {
                            if (promise != null) {
                                promise.reject(e);
                            }

                            e.printStackTrace();
                        }
                    }
                });
    }

    @ReactMethod
    public void startActivityForResult(final String pkg, final String args, final int requestCode, final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "startActivityForResult");
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (pageRouter != null) {
                        // On success the promise is not settled here; it is only rejected when the
                        // router throws.
                        pageRouter.startActivityForResult2(pkg, args, requestCode);
                    }
                } catch (final Throwable e) {
                    if (promise != null) {
                        promise.reject(e);
                    }

                    e.printStackTrace();
                }
            }
        });
    }

    @ReactMethod
    public void closeWithParams(
            final ReadableMap paramsMap,
            final Promise promise) {
        // 性能监控相关
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "closeWithParams");
        UiThreadUtil.runOnUiThread(
                new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // With no router, the call returns without settling the promise.
                            if (pageRouter == null) {
                                return;
                            }
                            // When a rootTag is given, the MRN container showing that root closes
                            // itself through its default back handling. A failed lookup is only
                            // printed and falls through to pageRouter.back().
                            if (null != paramsMap && paramsMap.hasKey("rootTag")) {
                                int rootTag = paramsMap.getInt("rootTag");

                                try {
                                    // 能找到 rootTag 对应的容器时由容器处理返回
                                    MRNContainer container = SceneUtils.getContainerByRootTag(rootTag);
                                    if (container != null && container.getDefaultHardwareBackBtnHandler() != null) {
                                        container.getDefaultHardwareBackBtnHandler().invokeDefaultOnBackPressed();
                                        if (promise != null) {
                                            promise.resolve(true);
                                        }
                                        return;
                                    }
                                } catch (final Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                            // Reached when there is no rootTag, or no container with a back
                            // handler for it.
                            pageRouter.back();
                            if (promise != null) {
                                promise.resolve(true);
                            }
                        } catch (final Exception e) {
                            e.printStackTrace();
                            WritableMap writableMap = Arguments.createMap();
                            // The rejection carries a copy of native params under params.
                            if (paramsMap != null && paramsMap instanceof ReadableNativeMap) {
                                final WritableMap map = Arguments.createMap();
                                map.merge(paramsMap);
                                writableMap.putMap("params", map);
                            }

                            if (promise != null) {
                                promise.reject(ERROR_CODE, e, writableMap);
                            }
                        }
                    }
                });
    }

    @ReactMethod
    public void close(final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "close");
        // A null params map skips the rootTag lookup and goes straight to pageRouter.back(). The
        // call is reported again as closeWithParams.
        closeWithParams(null, promise);
    }


    @ReactMethod
    public void closeWithRootTag(int rootTag, final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "closeWithRootTag");
        // Wraps the tag in a map so closeWithParams tries the container path first. Example:
        // rootTag 12 becomes {rootTag: 12}.
        WritableMap wm = Arguments.createMap();
        wm.putInt("rootTag", rootTag);
        closeWithParams(wm, promise);
    }

    @ReactMethod
    public void backPressed(final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "backPressed");
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pageRouter != null) {
                        // Unlike close, this never looks up a container by rootTag.
                        pageRouter.back();
                    }
                    if (promise != null) {
                        promise.resolve(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (promise != null) {
                        promise.reject(e);
                    }
                }
            }
        });
    }

    /**
     * 设置目标页面的结果
     *
     * @param jsonResults json 格式结果
     * @param promise
     */
    @ReactMethod
    public void setResult(final String jsonResults, final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "setResult");
        final String result = jsonResults;
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pageRouter != null) {
                        // The JSON string is forwarded unparsed, and a failure rejects with it
                        // echoed under jsonResults.
                        pageRouter.sendResult(result);
                    }
                    if (promise != null) {
                        promise.resolve(true);
                    }
                } catch (final Throwable e) {
                    e.printStackTrace();
                    WritableMap writableMap = Arguments.createMap();
                    if (result != null) {
                        writableMap.putString("jsonResults", result);
                    }
                    if (promise != null) {
                        promise.reject(ERROR_CODE, e, writableMap);
                    }
                }
            }
        });
    }

    @ReactMethod
    public void go(final String url, final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "go");
        // A null or empty URL is rejected at once on the calling thread, before any UI-thread
        // work.
        if (TextUtils.isEmpty(url)) {
            if (promise != null) {
                promise.reject(ERROR_CODE, "url is empty");
            }
            return;
        }
        UiThreadUtil.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (pageRouter != null) {
                                pageRouter.go(url);
                            }
                            if (promise != null) {
                                promise.resolve(true);
                            }
                        } catch (final Throwable e) {
                            if (promise != null) {
                                promise.reject(e);
                            }

                            e.printStackTrace();
                        }
                    }
                });
    }

    @ReactMethod
    public void sendMail(final String content, final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, MODULE_NAME + "." + "sendMail");
        UiThreadUtil.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (pageRouter != null) {
                                // A failure rejects with the content echoed under data.
                                pageRouter.sendMail(content);
                            }
                            if (promise != null) {
                                promise.resolve(true);
                            }
                        } catch (final Throwable e) {
                            e.printStackTrace();
                            WritableMap writableMap = Arguments.createMap();
                            if (content != null) {
                                writableMap.putString("data", content);
                            }
                            if (promise != null) {
                                promise.reject(ERROR_CODE, e, writableMap);
                            }
                        }
                    }
                });
    }

    /**
     * Static helper that does the container back step of closeWithParams for a rootTag, with no
     * fallback. It does nothing if no container or back handler is found, and errors are only
     * printed.
     */
    public static void finishActivityWithRootTag(int rootTag) {
        try {
            MRNContainer container = SceneUtils.getContainerByRootTag(rootTag);
            if (container != null && container.getDefaultHardwareBackBtnHandler() != null) {
                container.getDefaultHardwareBackBtnHandler().invokeDefaultOnBackPressed();
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards MRN activity-result events to the module's onActivityResult. It holds the module
     * weakly so the emitter registration does not keep the module alive, and once the module is
     * collected, events are ignored.
     */
    private static final class ActivityResultForwarder implements OnActivityResultListener {
        public WeakReference<WMERNPageRouterModule> moduleRef = new WeakReference<>(null);

        public ActivityResultForwarder(WMERNPageRouterModule activityModule) {
            moduleRef = new WeakReference<>(activityModule);
        }

        @Override
        public final void onActivityResult(OnActivityResultListener.ActivityResultEvent result) {
            if (moduleRef.get() != null) {
                moduleRef.get().onActivityResult(result.getActivity(),
                        result.requestCode,
                        result.resultCode,
                        result.data);
            }
        }
    }

    /**
     * Removes the pending promise of an activity whose container is about to be released, without
     * settling it. It works on the module's own map, which the constructor passes in.
     */
    private static final class ContainerReleaseListener extends AbstractContainerListener {
        public WeakHashMap<Activity, Promise> promises = new WeakHashMap<Activity, Promise>();

        public ContainerReleaseListener(WeakHashMap<Activity, Promise> promises) {
            this.promises = promises;
        }

        @Override
        public final void onContainerWillRelease(ContainerListener.ContainerWillReleaseEvent event) {
            promises.remove(event.getActivity());
        }
    }
}
