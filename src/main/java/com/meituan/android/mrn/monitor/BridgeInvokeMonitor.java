/*
 * Collects React Native bridge activity (native module calls, device events sent to JS, view
 * creation, MSI calls, JS-supplied module maps and container subclasses) and turns it into sampled
 * Babel log entries. Most entry points take a CatalystInstance or ReactApplicationContext, resolve
 * the owning MRNInstance, build a BridgeCallInfo and hand it to dispatchCallInfo, which runs
 * reportBridgeCallInfo either inline or on MonitorThreadService. reportBridgeCallInfo applies the
 * BridgeReportHornConfig switches, a once-per-bundle record kept in reportedKeys, and random
 * sampling, then writes to up to two log tags. The static listener objects only take effect after
 * installListeners registers them, and that registration depends on the config values read at that
 * moment.
 */
package com.meituan.android.mrn.monitor;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.config.horn.BridgeReportHornConfig;
import com.meituan.android.mrn.config.horn.ListenConfig;
import com.meituan.android.mrn.config.horn.SwitchConfig;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.mrn.engine.BundleUtils;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.engine.MRNInstanceManager;
import com.meituan.android.mrn.utils.MRNInstanceUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BridgeInvokeMonitor {
    public static final String CONTAINER_TYPE_ACTIVITY = "0";
    public static final String CONTAINER_TYPE_FRAGMENT = "1";
    public static final String TYPE_CONST = "const";
    public static final String TYPE_API = "api";
    public static final String TYPE_EVENT = "event";
    public static final String TYPE_COMPONENT = "component";
    /**
     * Fallback sampling denominator for the general MRNBridgeReport channel. It is used when the
     * config returns zero or a negative rate, so in that case about one call in 100000 is logged.
     */
    public static final int DEFAULT_SAMPLE_RATIO = 100000;
    /**
     * One generator shared by both sampling decisions in reportBridgeCallInfo.
     */
    public static final Random random = new Random();
    /**
     * Maps a bundle name to the keys already sent on the once-per-bundle channel. Each key is
     * "module.function-apiFrom", and the inner map is used as a set. Entries are added only after
     * a call passes sampling, and removeReportedKey clears a whole bundle.
     */
    public static Map<String, Map<String, Boolean>> reportedKeys = new ConcurrentHashMap<>();

    /**
     * Modules that isModuleAllowed rejects before the remote config is asked, so these names are
     * never reported as api calls through the bridge listener or as const module maps.
     */
    public static final String[] excludedModules = {
            "MRNReportModule",
            "UIManager",
            "MSIModule",
            "MRNNativeCall",
            "MRNRaptorMetricsModule",
            "Timing",
            "NativeAnimatedModule",
            "MRNNativeToJSConfig"
    };

    /**
     * Exact component names that reportCreateView skips; any other name is reported.
     */
    public static final String[] createViewIgnoredComponents = {
            "RCTView",
            "RCTText",
            "RCTRawText",//过滤掉大部分通用 UI 组件
    };
    /**
     * Event names matched exactly by isEventNameValid; matches are not reported.
     */
    public static final String[] ignoredEventNames = {
            "msi.event",
    };

    /**
     * Names checked by isMsiMethodValid. reportMsiCall passes its type argument here, which is
     * also the value it reports as the function name.
     */
    public static final String[] ignoredMsiMethods = new String[]{
            "reportMSIMetrics",
    };

    public static final String[] apiWhitelist = new String[]{
            "MCCommonModule.invokeStart",
            "MCCommonModule.invoke",
            "MCCommonModule.invokeWithTag",
            "MCCommonModule.invokeEnd",

            "HTSyncBridgeModule.invoke",
            "HTSyncBridgeModule.invokeWithCallback",

            "TrafficRnBridge.exec",
    };

    /**
     * Copy-on-write lists, so a listener can be added or removed on one thread while another
     * thread is iterating to notify listeners.
     */
    public static List<com.facebook.react.log.a.c> instanceListeners = new CopyOnWriteArrayList<>();

    public static List<BridgeCallListener> bridgeCallListeners = new CopyOnWriteArrayList<>();

    /**
     * Hook for native module calls. Only ReactContextBaseJavaModule instances are handled, because
     * the ReactApplicationContext is needed to find the MRNInstance. Listeners are notified
     * whether or not the module is reportable.
     */
    public static com.facebook.react.log.a.a_2 bridgeListener = new com.facebook.react.log.a.a_2() {
        @Override
        public void a(BaseJavaModule mod, String functionName, Object[] args) {
            if (mod instanceof ReactContextBaseJavaModule) {
                String moduleName = mod.getName();
                try {
                    ReactApplicationContext reactMod = ((ReactContextBaseJavaModule) mod).getReactApplicationContext();
                    if (isModuleReportable(moduleName)) {
                        // Reporting here is also gated by isEnableReport inside reportContextCall.
                        // The args are not forwarded, so the report holds only module and function
                        // names.
                        reportContextCall("api", moduleName, functionName, reactMod, null);
                    }
                    if (getBridgeCallListeners() != null) {
                        for (BridgeCallListener listener : (List<BridgeCallListener>) getBridgeCallListeners()) {
                            listener.onBridgeCall(reactMod, moduleName, functionName);
                        }
                    }
                } catch (Throwable e) {

                }
            }
        }
    };

    /**
     * Hook for calls from native into JS. Only RCTDeviceEventEmitter.emit with exactly two
     * arguments counts as an event, and the first argument, when it is a String, is reported as
     * the event name under the module name.
     */
    public static com.facebook.react.log.a.b eventListener = new com.facebook.react.log.a.b() {
        @Override
        public void a(CatalystInstance instance, String moduleName, String functionName, Object[] args) {
            if (TextUtils.equals("RCTDeviceEventEmitter", moduleName) && TextUtils.equals("emit", functionName) && args != null && args.length == 2) {
                try {
                    if (args[0] instanceof String && isEventReportable((String) args[0])) {
                        reportBridgeCall(TYPE_EVENT, moduleName, (String) args[0], instance);
                    }
                } catch (Exception e) {

                }
            }

        }
    };
    /**
     * Hook for view creation. Only method a reports the created component before forwarding to
     * instanceListeners; method b forwards and reports nothing.
     */
    public static com.facebook.react.log.a.c createViewListener = new com.facebook.react.log.a.c() {
        @Override
        public void a(ReactApplicationContext context, String component, int rootViewId) {
            reportCreateView(context, component);
            if (getInstanceListeners() != null) {
                for (com.facebook.react.log.a.c listener : (List<com.facebook.react.log.a.c>) getInstanceListeners()) {
                    listener.a(context, component, rootViewId);
                }
            }
        }

        @Override
        public void b(ReactApplicationContext context, String component, int rootViewId) {
            if (getInstanceListeners() != null) {
                for (com.facebook.react.log.a.c listener : (List<com.facebook.react.log.a.c>) getInstanceListeners()) {
                    listener.b(context, component, rootViewId);
                }
            }
        }
    };

    /**
     * Must be called for any hook to be registered. Each half checks its own switch once, so
     * turning a switch on later has no effect until this runs again.
     */
    public static void installListeners() {
        installCreateViewListener();
        installBridgeListeners();
    }

    /**
     * Ignores null and duplicates, so one listener object is notified at most once per event.
     */
    public static void addInstanceListener(com.facebook.react.log.a.c listener) {
        if (listener != null && !instanceListeners.contains(listener)) {
            instanceListeners.add(listener);
        }
    }

    /**
     * A null or unknown listener is a no-op.
     */
    public static void removeInstanceListener(com.facebook.react.log.a.c listener) {
        if (listener != null && instanceListeners.contains(listener)) {
            instanceListeners.remove(listener);
        }
    }

    private static void addBridgeCallListener(BridgeCallListener listener) {
        if (listener != null && !bridgeCallListeners.contains(listener)) {
            bridgeCallListeners.add(listener);
        }
    }

    private static void removeBridgeCallListener(BridgeCallListener listener) {
        if (listener != null && bridgeCallListeners.contains(listener)) {
            bridgeCallListeners.remove(listener);
        }
    }

    /**
     * 判断 MSI method 是否合法，用于上报控制
     */
    private static boolean isMsiMethodValid(String methodName) {
        if (TextUtils.isEmpty(methodName)) {
            return false;
        }

        if (ignoredMsiMethods != null) {
            for (String method : ignoredMsiMethods) {
                if (TextUtils.equals(method, methodName)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断事件名是否需要上报，忽略列表中的事件不上报
     */
    private static boolean isEventNameValid(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        // Linear scan; the list is short and compared by exact equality.
        for (String ignoredEventName : ignoredEventNames) {
            if (TextUtils.equals(ignoredEventName, eventName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Three checks in order: a non-empty name, not in excludedModules, and finally the remote
     * per-module setting. The local list wins over the remote config.
     */
    private static boolean isModuleAllowed(String name) {
        if (TextUtils.isEmpty(name)) return false;
        for (String this_module : excludedModules) {
            if (TextUtils.equals(this_module, name)) return false;
        }
        return BridgeReportHornConfig.instance.isModuleReportable(name);
    }

    private static boolean isApiInWhitelist(String api) {
        if (TextUtils.isEmpty(api)) return false;

        List<String> whitelist = BridgeReportHornConfig.instance.getReportParamsAPIList();
        if (whitelist != null && whitelist.size() > 0) {
            return whitelist.contains(api);
        }
        for (String whiteApi : apiWhitelist) {
            if (TextUtils.equals(api, whiteApi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for callers holding only a CatalystInstance. findMrnInstance scans all MRN
     * instances to match it, and a miss makes reportBridgeCall drop the call.
     */
    public static void reportInstanceCall(String type, String moduleName, String functionName, CatalystInstance instance) {
        if (!BridgeReportHornConfig.instance.isEnableReport()) return;
        MRNInstance mrnInstance = findMrnInstance(instance);
        reportBridgeCall(type, moduleName, functionName, "", mrnInstance, null);
    }

    /**
     * Entry point for callers holding a module's context. The instance is looked up from the
     * context, and the scope is empty.
     */
    public static void reportContextCall(String type, String moduleName, String functionName, ReactApplicationContext mod, Object[] args) {
        if (!BridgeReportHornConfig.instance.isEnableReport()) return;
        MRNInstance instance = MRNInstanceUtils.getInstance(mod);
        reportBridgeCall(type, moduleName, functionName, "", instance, args);
    }

    private static void reportBridgeCall(String type, String moduleName, String functionName, CatalystInstance instance) {
        if (!BridgeReportHornConfig.instance.isEnableReport()) return;
        reportBridgeCall(type, moduleName, functionName, "", findMrnInstance(instance), null);
    }

    /**
     * Drops calls with no owning MRNInstance, so calls from contexts not managed by MRN are never
     * reported on this path. The args parameter is not carried into the BridgeCallInfo.
     */
    private static void reportBridgeCall(final String type, final String moduleName, final String functionName, final String from, final MRNInstance instance, final Object[] args) {
        if (instance == null) return;
        BridgeCallInfo dataToReport = buildCallInfo(type, moduleName, functionName, from, instance);
        submitCallInfo(dataToReport);
    }

    /**
     * Fills bundle name and version from instance.bundle when it is loaded. Otherwise it falls
     * back to instance.bundleName and leaves the version null. The from field is always "mrn"
     * here, while the caller's from argument is stored as scope.
     */
    private static BridgeCallInfo buildCallInfo(String type, String moduleName, String functionName, String from, MRNInstance instance) {
        String bundleName = null;
        String componentName = null;
        String version = null;
        if (instance != null) {
            MRNBundle bundle = instance.bundle;
            componentName = instance.bundleComponentName;
            if (bundle != null) {
                bundleName = bundle.name;
                version = bundle.version;
            } else {
                bundleName = instance.bundleName;
            }
        }
        final BridgeCallInfo dataToReport = new BridgeCallInfo();
        dataToReport.type = type;
        dataToReport.moduleName = moduleName;
        dataToReport.name = functionName;
        dataToReport.bundleName = bundleName;
        dataToReport.bundleVersion = version;
        dataToReport.from = "mrn";
        dataToReport.scope = from;
        dataToReport.componentName = componentName;
        return dataToReport;
    }

    /**
     * Builds the key used for config lookups and dedup: ("Timing", "createTimer") gives
     * "Timing.createTimer", and an empty module gives just the function name.
     */
    private static String formatName(String moduleName, String functionName) {
        if (!TextUtils.isEmpty(moduleName)) {
            return String.format("%s.%s", moduleName, functionName);
        }
        return functionName;
    }

    /**
     * Decides and sends one call report. Two channels are judged independently: a once-per-bundle
     * channel and a general channel, each with its own sampling rate. A call may be logged to
     * both, one or neither. Every failure is caught and logged, so callers never see an exception.
     */
    public static void reportBridgeCallInfo(BridgeCallInfo info) {
        try {
            String hashName = formatName(info.moduleName, info.name);
            // Because && binds tighter than ||, this returns when both switches are off, or
            // whenever the API is not reportable, even if a switch is on.
            if (!BridgeReportHornConfig.instance.isEnableReport() && !BridgeReportHornConfig.instance.isEnableBridgeReportOnce()
                    || !BridgeReportHornConfig.instance.isApiReportable(hashName)) {
                return;
            }

            int dailySample = 1;

            boolean dailyAllowed = BridgeReportHornConfig.instance.isEnableBridgeReportOnce();
            // The dedup key includes apiFrom, so the same API seen as "native" and as "js" counts
            // as two separate entries for a bundle.
            String nativeKey = String.format("%s-%s", hashName, info.apiFrom);
            if (dailyAllowed) {
                // A bundle name is required. It also keeps the reportedKeys lookup from getting a
                // null key, which ConcurrentHashMap rejects.
                dailyAllowed = !TextUtils.isEmpty(info.bundleName);
            }
            if (dailyAllowed && !TextUtils.isEmpty(hashName)) {
                Map<String, Boolean> bundleKeys = reportedKeys.get(info.bundleName);
                if (bundleKeys != null && bundleKeys.containsKey(nativeKey)) {
                    // Check-only; the key is written further down, after sampling passes.
                    dailyAllowed = false;//同 bundle 同 api 只上报一次
                }
            } else {
                dailyAllowed = false;
            }
            if (dailyAllowed) {
                int sample = BridgeReportHornConfig.instance.getSampleRate(hashName);
                dailySample = sample <= 0 ? 1 : sample;
                // nextInt(n) == n - 1 is true with probability 1/n. With a rate of 50, about one
                // call in 50 goes through. A rate of 0 or less becomes 1, and nextInt(1) is always
                // 0, so the check always passes.
                dailyAllowed = random.nextInt(dailySample) == dailySample - 1;
            }

            boolean jointlyAllowed = BridgeReportHornConfig.instance.isEnableReport();
            int bridgeSample = DEFAULT_SAMPLE_RATIO;
            if (jointlyAllowed) {
                int sample = BridgeReportHornConfig.instance.getBridgeSampleRate(hashName);
                bridgeSample = sample <= 0 ? DEFAULT_SAMPLE_RATIO : sample;
                // Same 1/n test with its own rate. With the default 100000 and one million calls,
                // about ten are logged.
                jointlyAllowed = random.nextInt(bridgeSample) == bridgeSample - 1;
            }

            // The key is not recorded when the once-per-bundle channel loses the draw, so a later
            // call can still be reported for that bundle.
            if (!dailyAllowed && !jointlyAllowed) {
                return;
            }

            // One params map is shared by both channels; only "$sr" differs, and it is overwritten
            // before each log.
            Map<String, Object> params = MRNMonitor2.createParams();
            params.put("type", info.type);
            params.put("module_name", info.moduleName);
            params.put("name", info.name);
            if (!TextUtils.isEmpty(info.bundleName)) {
                params.put("bundle_name", info.bundleName);
                String bizName = BundleUtils.getBizName(info.bundleName);
                if (!TextUtils.isEmpty(bizName)) {
                    params.put("biz", bizName);
                }
            }
            params.put("from", info.from);
            if (!TextUtils.isEmpty(info.bundleVersion)) {
                params.put("bundle_version", info.bundleVersion);
            }
            params.put("scope", info.scope);
            if (!TextUtils.isEmpty(info.componentName)) {
                params.put("component_name", info.componentName);
            }
            params.put("api_from", info.apiFrom);

            if (dailyAllowed) {
                Map<String, Boolean> hashMap;
                // The class lock makes creation of a bundle's inner map atomic, so two threads
                // cannot each install a different map and lose one set of keys.
                synchronized (BridgeInvokeMonitor.class) {
                    hashMap = reportedKeys.get(info.bundleName);
                    if (hashMap == null) {
                        hashMap = new ConcurrentHashMap<>();
                        reportedKeys.put(info.bundleName, hashMap);
                    }
                }
                hashMap.put(nativeKey, true);
                // "$sr" is the sampling ratio for this channel. A rate of 50 gives 0.02, and a
                // rate of 1 gives 1.0.
                params.put("$sr", 1.0F / dailySample);
                Babel.log(new Log.Builder("")
                        .tag("MRNBridgeReportForBundle")
                        .optional(params)
                        .reportChannel("prism-report-mrn")
                        .value(0L)
                        .lv4LocalStatus(true)
                        .build());
            }

            if (jointlyAllowed) {
                // Uses the general channel's ratio. With the default denominator this is 1/100000.
                params.put("$sr", 1.0F / bridgeSample);
                Babel.log(new Log.Builder("")
                        .tag("MRNBridgeReport")
                        .optional(params)
                        .reportChannel("prism-report-mrn")
                        .value(0L)
                        .lv4LocalStatus(true)
                        .build());
            }
        } catch (Throwable tr) {
            com.facebook.common.logging.b.d("MRNBridgeInvokeMonitor", "report bridge call info error", tr);
        }
    }

    /**
     * 上报继承容器的 activity
     */
    public static void reportActivityCall(Activity activity, String bundleName) {
        // Reports any activity whose class is not exactly MRNBaseActivity, using that class's
        // canonical name as the parent container.
        if (activity != null && activity.getClass() != MRNBaseActivity.class) {
            reportContainerExtend(CONTAINER_TYPE_ACTIVITY, activity.getClass().getCanonicalName(), bundleName);
        }
    }

    /**
     * 上报继承容器的 fragment
     */
    public static void reportFragmentCall(Fragment fragment, String bundleName) {
        if (fragment == null) return;

        // A plain MRNBaseFragment tells nothing about its host, so the host activity's class is
        // reported instead. If the fragment is not attached to an activity, nothing is sent.
        if (fragment.getClass() == MRNBaseFragment.class) {//直接使用 MRNBaseFragment 时，以所在的 Activity 作为父容器上报
            if (fragment.getActivity() != null) {
                reportContainerExtend(CONTAINER_TYPE_FRAGMENT, fragment.getActivity().getClass().getCanonicalName(), bundleName);
            }
        } else {
            reportContainerExtend(CONTAINER_TYPE_FRAGMENT, fragment.getClass().getCanonicalName(), bundleName);
        }
    }

    /**
     * Value object passed from the entry points to reportBridgeCallInfo. Fields not set stay null,
     * except apiFrom, which defaults to "native" and is switched to "js" only by
     * reportJsBridgeMap.
     */
    static final class BridgeCallInfo {
        public String type;
        public String moduleName;
        public String name;
        public String bundleName;
        public String bundleVersion;
        public String from;
        public String scope;
        public String apiFrom = "native";
        public Object[] args;
        public boolean reportable;
        public String componentName;

        public BridgeCallInfo() {}
    }

    /**
     * Needs the MRNCreateView switch here and isEnableReport inside reportContextCall. The
     * component is reported as function name under the module name "UIManagerCreateView".
     */
    public static void reportCreateView(ReactApplicationContext context, String componentName) {
        if (!SwitchConfig.INSTANCE.isEnabled("MRNCreateView")) return;
        if (createViewIgnoredComponents.length > 0) {
            for (String ignoredComponent : createViewIgnoredComponents) {
                if (TextUtils.equals(ignoredComponent, componentName)) {
                    return;
                }
            }
        }
        reportContextCall(TYPE_COMPONENT, "UIManagerCreateView", componentName, context, null);
    }

    /**
     * Sent unsampled, one log per call, whenever the container switch is on. The extending
     * bundle's name goes under "bundle_name", and the parent class name goes under
     * "parent_container".
     */
    private static void reportContainerExtend(String container_type, String container_name, String extend_name) {
        if (!BridgeReportHornConfig.instance.isEnableReportForContainer())
            return;
        Map<String, Object> params = MRNMonitor2.createParams();
        params.put("extend_type", container_type);
        params.put("parent_container", container_name);
        params.put("bundle_name", extend_name);
        Babel.log(new Log.Builder("")
                .tag("MRNContainerExtendReport")
                .optional(params)
                .reportChannel("prism-report-mrn")
                .value(0L)
                .lv4LocalStatus(true)
                .build());
    }

    /**
     * Linear scan over all managed instances, matching by identity on the CatalystInstance of each
     * current React context. Instances without a React instance or context are skipped. An
     * exception during the scan is printed and gives null.
     */
    public static MRNInstance findMrnInstance(CatalystInstance instance) {
        if (instance == null) return null;
        try {
            for (MRNInstance mrnInstance : MRNInstanceManager.getInstance().getInstances()) {
                if (mrnInstance != null && mrnInstance.reactInstance != null && mrnInstance.reactInstance.getCurrentReactContext() != null && mrnInstance.reactInstance.getCurrentReactContext().getCatalystInstance() == instance) {
                    return mrnInstance;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isEventReportable(String eventName) {
        return isEventNameValid(eventName);
    }

    public static boolean isModuleReportable(String moduleName) {
        return isModuleAllowed(moduleName);
    }

    /**
     * Removes the bundle's whole record, so every API of that bundle is eligible for the
     * once-per-bundle channel again.
     */
    public static void removeReportedKey(String bundleName) {
        if (reportedKeys != null && !TextUtils.isEmpty(bundleName) && reportedKeys.containsKey(bundleName)) {
            reportedKeys.remove(bundleName);
        }
    }

    /**
     * MSI 接口上报
     */
    public static void reportMsiCall(final String type, final String methodName, final WeakReference<ReactApplicationContext> context) {
        // The switch is checked before posting, so no task is queued when reporting is off. The
        // work then runs on the monitor thread.
        if (!BridgeReportHornConfig.instance.isEnableReport()) return;
        MonitorThreadService.post(new Runnable() {
            @Override
            public void run() {
                if (isMsiMethodValid(type)) {
                    // Only a weak reference to the context is held, so the context can be
                    // collected before the task runs; in that case the task does nothing. Here
                    // methodName becomes the report's scope.
                    if (context != null && context.get() != null) {
                        reportWithExtras(TYPE_API, "MSIModule", type, methodName, MRNInstanceUtils.getInstance(context.get()), null);
                    }
                }
            }
        });
    }

    /**
     * Same pattern as reportMsiCall: the switch is checked up front, and the work and the context
     * lookup happen later on the monitor thread.
     */
    public static void reportCreateViewAsync(final String name, final WeakReference<ReactApplicationContext> context) {
        if (!BridgeReportHornConfig.instance.isEnableReport()) return;
        MonitorThreadService.post(new Runnable() {
            @Override
            public void run() {
                if (context != null && context.get() != null) {
                    reportCreateView(context.get(), name);
                }
            }
        });
    }

    /**
     * The map's keys are module names, and each value is an array of method or event names. Each
     * pair that passes the filters becomes one report with apiFrom set to "js".
     */
    public static void reportJsBridgeMap(final String type, final ReadableMap map, final WeakReference<ReactApplicationContext> context) {
        if (!BridgeReportHornConfig.instance.isEnableReport()) return;
        MonitorThreadService.post(new Runnable() {
            @Override
            public void run() {
                if (context != null && context.get() != null) {
                    MRNInstance instance = MRNInstanceUtils.getInstance(context.get());
                    // Without an owning MRNInstance there is no bundle to attribute the entries
                    // to, so the whole map is dropped.
                    if (instance == null) {
                        return;
                    }
                    ReadableMapKeySetIterator iterator = map.keySetIterator();
                    boolean enable;
                    while (iterator.hasNextKey()) {
                        String moduleName = iterator.nextKey();
                        if (TextUtils.isEmpty(moduleName)) {
                            continue;
                        }

                        enable = true;
                        // For "const" maps the module is filtered by isModuleReportable; other
                        // types accept every non-empty module name.
                        if (TextUtils.equals(TYPE_CONST, type)) {
                            enable = BridgeInvokeMonitor.isModuleReportable(moduleName);
                        }

                        if (enable) {
                            ReadableArray methodNames = map.getArray(moduleName);
                            if (methodNames != null && methodNames.size() > 0) {
                                for (int i = 0; i < methodNames.size(); i++) {
                                    String methodName = methodNames.getString(i);

                                    // For "event" maps each name is filtered separately, and
                                    // enable is reset on every iteration so one rejected event
                                    // does not block the next.
                                    if (TextUtils.equals(TYPE_EVENT, type)) {
                                        enable = BridgeInvokeMonitor.isEventReportable(methodName);
                                    }

                                    if (enable) {
                                        BridgeCallInfo info = makeCallInfo(type, moduleName, methodName, "", instance);
                                        info.apiFrom = "js";
                                        BridgeInvokeMonitor.submitCallInfo(info);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the info by hand because there is no MRNInstance. Bundle data comes from the caller,
     * the scope stays null, and apiFrom stays "native".
     */
    public static void reportKnbCall(final String type, final String moduleName, final String name, final String bundleName, final String bundleVersion) {
        if (!BridgeReportHornConfig.instance.isEnableReport()) return;
        if (isModuleAllowed(moduleName)) {
            BridgeCallInfo info = new BridgeCallInfo();
            info.type = type;
            info.from = "knb";
            info.moduleName = moduleName;
            info.name = name;
            info.bundleName = bundleName;
            info.bundleVersion = bundleVersion;
            BridgeInvokeMonitor.submitCallInfo(info);
        }
    }

    /**
     * Unlike reportContextCall, this path does not check isEnableReport itself. A null instance
     * still drops the call.
     */
    public static void reportWithExtras(String type, String moduleName, String functionName, String from, MRNInstance instance, Object[] args) {
        reportBridgeCall(type, moduleName, functionName, from, instance, args);
    }

    public static BridgeCallInfo makeCallInfo(String type, String moduleName, String name, String from, MRNInstance instance) {
        return buildCallInfo(type, moduleName, name, from, instance);
    }

    /**
     * Public entry into the send path for infos built outside this class.
     */
    public static void submitCallInfo(BridgeCallInfo info) {
        dispatchCallInfo(info);
    }

    public static List getBridgeCallListeners() {
        return bridgeCallListeners;
    }

    public static List getInstanceListeners() {
        return instanceListeners;
    }

    /**
     * Registration is skipped and logged when the create-view listener is turned off in
     * ListenConfig.
     */
    private static void installCreateViewListener() {
        if (!ListenConfig.INSTANCE.isEnableCreateViewListener()) {
            com.facebook.common.logging.b.b("[MRNBridgeInvokeMonitor@setCreateViewListener", "setCreateViewListener is disable ");
            return;
        }
        com.facebook.react.log.a.a(createViewListener);
    }

    /**
     * The bridge and event hooks are registered together, only when reporting is enabled at
     * install time.
     */
    private static void installBridgeListeners() {
        if (!BridgeReportHornConfig.instance.isEnableReport()) {
            com.facebook.common.logging.b.b("[MRNBridgeInvokeMonitor@setBridgeAndEventListener", "report is disable ");
            return;
        }
        com.facebook.react.log.a.a(bridgeListener);
        com.facebook.react.log.a.a(eventListener);
    }

    /**
     * A null info is ignored. Whether the work runs on MonitorThreadService or on the caller's
     * thread is decided per call from the config.
     */
    private static void dispatchCallInfo(final BridgeCallInfo info) {
        if (info == null) return;
        if (BridgeReportHornConfig.instance.isEnablePostOtherThread()) {
            MonitorThreadService.post(new Runnable() {
                @Override
                public void run() {
                    reportBridgeCallInfo(info);
                }
            });
        } else {
            reportBridgeCallInfo(info);
        }
    }

    /**
     * Callback run from bridgeListener for each ReactContextBaseJavaModule call, on the thread
     * that made the call and before any posting.
     */
    public interface BridgeCallListener {
        void onBridgeCall(ReactApplicationContext reactApplicationContext, final String moduleName, final String methodName);
    }
}
