/*
 * A React Native bridge module that routes each JS call, given as a module name plus a method key,
 * to a native module held in a name-keyed map. The call is queued on a shared task scheduler, and
 * a result callback settles the JS promise while also recording call timing. The constructor
 * builds the map through a factory that receives an MCContext wrapping this object. initialize
 * runs each module's onCreate and registers for activity and lifecycle events, and teardown
 * reverses this and reports metrics. Host lifecycle events go to the MCContext, activity results
 * and new intents fan out to every module, and events reach JS through whichever live bridge or
 * instance can be found.
 */
package com.meituan.doraemon.api.mrn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.mrn.container.MRNDelegate;
import com.meituan.android.mrn.engine.MRNEventEmitter;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.doraemon.api.DefaultModulesFactory;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.AbsAPIEnviroment;
import com.meituan.doraemon.api.basic.DefaultMiniAppEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IMCContext;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentFactory;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.MiniAppEnviroment;
import com.meituan.doraemon.api.basic.ProxyModuleResultCallback;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCAPICallMetricMonitor;
import com.meituan.doraemon.api.task.FunctionTask;
import com.meituan.doraemon.api.task.MCRuntimeScheduler;
import com.meituan.doraemon.sdk.MCEnviroment;

import java.util.List;
import java.util.Map;

/**
 * 提供小程序公共能力的模块
 */
@ReactModule(name = MCCommonModule.MODULE_NAME)
public class MCCommonModule extends ReactContextBaseJavaModule implements ActivityEventListener, LifecycleEventListener, IMCContext {

//=======================定义变量=======================

    public static final String MODULE_NAME = "MCCommonModule";
    /**
     * Logged, not thrown, by the constructor when the API environment reports it is not
     * initialized; construction continues anyway.
     */
    public static final String NON_INITIALIZED_ERROR_MSG =
            "未初始化环境变量，必须在创建MCCommonModule对象前先调用MCCommonModule.init()方法";
    //小程序所有模块
    private Map<String, MCBaseModule> moduleMap;
    //小程序任务调度器
    private MCRuntimeScheduler scheduler;
    /**
     * Environment of the current activity, looked up lazily in getMiniAppEvn and set back to null
     * on host destroy; both writes happen under this object's lock.
     */
    private volatile MiniAppEnviroment eviroment;
    /**
     * Fallback built once, on first need, when no per-activity environment exists, and then kept
     * for the life of the module.
     */
    private volatile DefaultMiniAppEnviroment defaultMiniAppEnviroment;
    private MCContext mcContext;
    /**
     * Makes the first resume after construction, or after a host destroy, also fire onHostCreate
     * exactly once; onHostDestroy clears it.
     */
    private boolean isHostCreated;

    //API调用时长统计
    private MCAPICallMetricMonitor mcAPICallMetricMonitor;

    // 创建传给JS的参数对象的工厂
    private static IModuleMethodArgumentFactory argFactory = new IModuleMethodArgumentFactory() {
        @Override
        public IModuleMethodArgumentMap createMethodArgumentMapInstance() {
            return new WritableMapWrapper(Arguments.createMap());
        }

        @Override
        public IModuleMethodArgumentArray createMethodArgumentArrayInstance() {
            return new WritableArrayWrapper(Arguments.createArray());
        }
    };

    /**
     * Must run before any instance is constructed, otherwise the constructor only logs the warning
     * message.
     */
    public static void initAPIEnv(AbsAPIEnviroment enviroment) {
        APIEnviroment.getInstance().init(enviroment);
    }

    public MCCommonModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Fills the global application context only when nothing has set it yet, so an earlier
        // value wins.
        if (MCEnviroment.appContext == null) {
            MCEnviroment.appContext = reactContext.getApplicationContext();
        }
        if (!APIEnviroment.getInstance().isInitialized()) {
            MCLog.logan(MODULE_NAME, NON_INITIALIZED_ERROR_MSG);
        }
        scheduler = MCRuntimeScheduler.instance();
        // mcContext must exist before createModules, because the module factory receives it.
        mcContext = new MCContext(this);
        createModules();
        mcAPICallMetricMonitor = new MCAPICallMetricMonitor();
        MCLog.logan(MODULE_NAME, "调用MCCommonModule构造函数");
    }

    @Override
    public void initialize() {
        // Each module's onCreate runs before the listeners are registered, so no activity or
        // lifecycle callback reaches a module that has not been created.
        initModules();
        getReactApplicationContext().addActivityEventListener(this);
        getReactApplicationContext().addLifecycleEventListener(this);
    }//end initialize

    @Override
    public void onCatalystInstanceDestroy() {
        // The scheduler is torn down before the modules are destroyed and the map cleared; metrics
        // are reported last, after the listeners are removed.
        scheduler.destory();
        destoryModules();
        getReactApplicationContext().removeActivityEventListener(this);
        getReactApplicationContext().removeLifecycleEventListener(this);

        mcAPICallMetricMonitor.report();
    }

    @UiThread
    @Override
    public void onHostResume() {
        // Metric tags are refreshed on every resume because the environment follows the current
        // activity; if no per-activity environment exists, the default one supplies them.
        MiniAppEnviroment evn = this.getMiniAppEvn();

        mcAPICallMetricMonitor.setBiz(evn.getBiz());
        mcAPICallMetricMonitor.setMiniAppId(evn.getMiniAppId());
        mcAPICallMetricMonitor.setMiniAppVersion(evn.getMiniAppVersion());
        mcAPICallMetricMonitor.setType(evn.getEngineType());

        // On the first resume after construction or after onHostDestroy, onHostCreate is sent
        // before onHostResume.
        if (!isHostCreated) {
            isHostCreated = true;
            mcContext.onHostCreate();
        }

        mcContext.onHostResume();
    }

    @UiThread
    @Override
    public void onHostPause() {
        mcContext.onHostPause();
    }

    @UiThread
    @Override
    public void onHostDestroy() {
        mcContext.onHostDestroy();
        // Clearing the flag lets the next resume send onHostCreate again; the activity's
        // environment entry is removed and the cache cleared under this object's lock, the same
        // lock the synchronized getMiniAppEvn uses.
        isHostCreated = false;
        synchronized (MCCommonModule.this) {
            APIEnviroment.getInstance().removeMiniAppEviroment(getActivity());
            eviroment = null;
        }
    }

    /**
     * Returns the cached per-activity environment; otherwise it looks one up by the current
     * activity and caches any non-null result; otherwise it returns the lazily built default. With
     * nothing registered, each call retries the lookup and returns the same default object.
     */
    @Override
    public synchronized MiniAppEnviroment getMiniAppEvn() {
        if (eviroment == null) {
            eviroment = APIEnviroment.getInstance().getMiniAppEviroment(getActivity());
        }
        if (eviroment != null) {
            return eviroment;
        }

        if (defaultMiniAppEnviroment == null) {
            defaultMiniAppEnviroment = new DefaultMiniAppEnviroment(getReactApplicationContext());
        }
        return defaultMiniAppEnviroment;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public Context getContext() {
        return getReactApplicationContext();
    }

    @Override
    public Activity getActivity() {
        return getCurrentActivity();
    }

    @Override
    public IModuleMethodArgumentFactory getModuleArgumentFactory() {
        return argFactory;
    }

    /**
     * Only WritableMapWrapper payloads are unwrapped; any other map type is sent as null data.
     * Delivery tries, in order: this module's bridge if it is active, then a
     * ReactApplicationContext stored as the environment tag, then an instance found from the
     * current activity or its fragments. It returns false when none of these is available.
     */
    @Override
    public boolean emitEventMessageToJS(String eventName, IModuleMethodArgumentMap eventContent) {
        WritableMap wEventContent = null;
        if (eventContent instanceof WritableMapWrapper) {
            wEventContent = ((WritableMapWrapper) eventContent).getBaseValue();
        }

        if (getReactApplicationContext().hasActiveCatalystInstance()) {
            return emitToJS(getReactApplicationContext(), eventName, wEventContent);
        }

        if (getMiniAppEvn().getTag() instanceof ReactApplicationContext) {
            ReactApplicationContext reactApplicationContext = (ReactApplicationContext) getMiniAppEvn().getTag();
            if (reactApplicationContext != null && reactApplicationContext.hasActiveCatalystInstance()) {
                return emitToJS(reactApplicationContext, eventName, wEventContent);
            }
        }

        MRNInstance instance = getCurrentMRNInstance();
        if (instance != null) {
            return MRNEventEmitter.emit(instance, eventName, wEventContent);
        }

        MCLog.codeLog("emitEventMessageToJS", "出现了异常情况");
        return false;
    }//end emitEventMessageToJS

    /**
     * Returns false only when the emitter lookup yields null; otherwise the event is sent and true
     * is returned without any acknowledgement from JS.
     */
    private static boolean emitToJS(ReactContext context, String eventName, WritableMap data) {
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            return false;
        }
        emitter.emit(eventName, data);
        return true;
    }

    /**
     * Prefers the delegate of the current activity when that activity is an MRNBaseActivity;
     * otherwise it uses the first matching fragment. Returns null when neither exists or there is
     * no activity.
     */
    private MRNInstance getCurrentMRNInstance() {
        MRNDelegate mrnDelegate = null;
        if (getActivity() instanceof MRNBaseActivity) {
            mrnDelegate = ((MRNBaseActivity) getActivity()).getMRNDelegate();
        } else {
            MRNBaseFragment mrnBaseFragment = getMRNBaseFragment();
            if (mrnBaseFragment != null) {
                mrnDelegate = mrnBaseFragment.getMRNDelegate();
            }
        }

        if (mrnDelegate != null) {
            return mrnDelegate.getMRNInstance();
        }

        return null;
    }//end getCurrentMRNInstance

    /**
     * Scans only the top-level fragments of the support fragment manager, in list order, and
     * returns the first MRNBaseFragment; child fragments are not searched.
     */
    private MRNBaseFragment getMRNBaseFragment() {
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();

            if (fragmentManager != null) {
                List<Fragment> fragmentList = fragmentManager.getFragments();

                if (fragmentList != null && !fragmentList.isEmpty()) {
                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof MRNBaseFragment) {
                            return (MRNBaseFragment) fragment;
                        }
                    }
                }
            }
        }

        return null;
    }//end getMRNBaseFragment


    /**
     * JS端统一调用该接口接口，所有接口均在此接收
     *
     * @param module        模块名
     * @param methodKey     方法名
     * @param args          对应方法的参数
     * @param mrnPromiseRaw 该方法的返回值
     */
    public
    @ReactMethod
    void invoke(String module, final String methodKey, ReadableMap args, Promise mrnPromiseRaw) {
        // Timing starts before validation, so rejected calls are also measured and then closed
        // with error 1001.
        mcAPICallMetricMonitor.nativeAPICallInvokeStart(methodKey);
        MCBaseModule baseModule = this.moduleMap.get(module);
        // An unknown module or a null method key rejects with code 1001 and returns without
        // scheduling anything; a null promise is tolerated.
        if (baseModule == null || methodKey == null) {
            if (mrnPromiseRaw != null) {
                mrnPromiseRaw.reject(String.valueOf(1001), ErrorCodeMsg.getMsg(1001));
            }
            mcAPICallMetricMonitor.nativeAPICallInvokeEnd(methodKey, false, ProxyModuleResultCallback.buildMsg(1001, methodKey + ErrorCodeMsg.getMsg(1001)));
            MCLog.codeLog(MODULE_NAME, "不存在ModuleName:" + module + " methodName:" + methodKey);
            return;
        }

        // The environment is injected only when the module has none and an activity is present;
        // otherwise the module keeps its current value, or stays without one.
        if (baseModule.getMiniAppEvn() == null && getActivity() != null) {
            baseModule.setMiniAppEnviroment(getMiniAppEvn());
        }

        FunctionTask task = new FunctionTask();
        task.baseModule = baseModule;
        // Null args stay null rather than becoming an empty wrapper, so modules must handle a
        // missing params object.
        task.params = args == null ? null : new ReadableMapWrapper(args);

        final MRNPromiseWrapper mrnPromise = mrnPromiseRaw != null ? new MRNPromiseWrapper(mrnPromiseRaw) : null;
        // The callback holds the method key, the wrapped promise and the monitor, so it can both
        // settle the JS promise and end the native timing for this call.
        task.callback = new ProxyModuleResultCallback(methodKey, mrnPromise, mcAPICallMetricMonitor);
        task.methodKey = methodKey;
        // Work goes to the shared scheduler instead of running here, so invoke returns before the
        // module method executes.
        scheduler.scheduleTask(task);
    }//end invoke

    /**
     * 记录JS端调用原生接口启动时间
     */
    @ReactMethod
    public void invokeStart(String methodKey) {
        // JS-side timing, kept separately from the native timing that invoke starts.
        mcAPICallMetricMonitor.jsAPICallInvokeStart(methodKey);
    }

    /**
     * 记录JS端调用原生接口停止时间
     */
    @ReactMethod
    public void invokeEnd(final String key, final boolean success, final String msg) {
        mcAPICallMetricMonitor.jsAPICallInvokeEnd(key, success, msg);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Every module receives every result; request codes are not filtered here.
        for (MCBaseModule baseModule : moduleMap.values()) {
            baseModule.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (MCBaseModule baseModule : moduleMap.values()) {
            baseModule.onNewIntent(intent);
        }
    }

    /**
     * 将sdk恢复到初始状态
     */
    private void resetStatus() {
        // Returns to the initial state in the same order as construction and initialize: scheduler
        // reset, old modules destroyed and cleared, new map built, then each module created. The
        // listeners stay registered.
        scheduler.reset();
        destoryModules();
        createModules();
        initModules();
    }

//=======================生命周期相关函数=======================

    /**
     * 创建小程序模块，生成模块的映射关系
     */
    private void createModules() {
        // Overwrites the previous map reference, so the old modules must be destroyed before this
        // runs.
        moduleMap = new DefaultModulesFactory().createModules(mcContext);
    }//end createModules

    /**
     * 调用所有小程序模块的初始化方法
     */
    private void initModules() {
        for (MCBaseModule module : moduleMap.values()) {
            module.onCreate();
        }
    }//end initModules

    /**
     * 调用所有小程序模块的销毁方法
     */
    private void destoryModules() {
        for (MCBaseModule module : moduleMap.values()) {
            module.onDestroy();
        }
        // Clearing after onDestroy leaves the map empty, so any later invoke or event fan-out
        // finds no module.
        moduleMap.clear();
    }//end destoryModules
}
