/*
 * Hosts one mini app page inside the MRN React Native container and adds launch metrics, debug
 * tooling and a combined visibility signal. A static factory packs bundle info and page parameters
 * into fragment arguments. onCreate reads biz back out of those arguments, and a lazily built
 * MiniAppEnviroment is registered per activity in onActivityCreated and torn down in
 * onDestroyView. When the root view appears, the fragment reports load time, page views and
 * per-process memory, and attaches a JS exception counter. Activity start/stop, hidden state, user
 * hint and window attachment all feed one visibility check, which notifies JS, the debug panel and
 * an optional listener.
 */
package com.meituan.doraemon.sdk.container.mrn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.RedBoxHandler;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.meituan.android.mrn.components.MRNDebugKit;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.mrn.debug.DebugPackageProvider;
import com.meituan.android.mrn.engine.MRNEventEmitter;
import com.meituan.android.mrn.engine.MRNException;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.module.MRNExceptionsManagerModule;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ITagProvider;
import com.meituan.doraemon.api.basic.MiniAppEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.api.permission.MCPermissionManager;
import com.meituan.doraemon.api.preload.MCPreloadManager;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.container.IDefaultBackHandler;
import com.meituan.doraemon.sdk.container.MCMiniAppEnvManager;
import com.meituan.doraemon.sdk.container.bean.MCBundleInfo;
import com.meituan.doraemon.sdk.container.mrn.handler.MCRedBoxHandler;
import com.meituan.doraemon.sdk.container.mrn.listener.OnFragmentVisibilityChangedListener;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.monitor.MCPageLoadMetricMonitor;
import com.meituan.doraemon.sdk.monitor.MRNPageLoadHelper;
import com.meituan.doraemon.sdk.process.MCMiniAppBaseUI;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.doraemonpluginframework.sdk.ContainerPluginManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.multiprocess.process.ProcessInfo;
import com.sankuai.meituan.multiprocess.process.ProcessInfoManager;
import com.sankuai.meituan.multiprocess.process.ProcessManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MCCommonFragment extends MRNBaseFragment implements View.OnAttachStateChangeListener, OnFragmentVisibilityChangedListener {

	/**
	 * Log tag shared by every log call here, including those in the static bundle builder.
	 */
	private static final String TAG = "MCCommonFragment";
    /**
     * Built lazily by getMiniAppEviroment; read and written only through that method, except in
     * onDestroyView, which clears its tag provider.
     */
    private MiniAppEnviroment eviroment;
    /**
     * Optional view supplied by the host activity; createProgressView hands it over once and then
     * clears this field.
     */
    private View activityProgressView;
    private View activityErrorView;
    private ContainerPluginManager containerPluginManager;
    private MRNPageLoadHelper mrnPageLoadHelper;
    private MCPageLoadMetricMonitor mcPageLoadMetricMonitor;
    private String biz;
    /**
     * Set by onStart/onStop through onActivityVisibilityChanged; one of the three inputs combined
     * in checkFragmentVisibility.
     */
    private boolean mParentActivityVisible = false;
    /**
     * Last visibility result passed to onFragmentVisibilityChanged; used to drop repeated events
     * with the same value.
     */
    private boolean mFragmentVisible = false;
    private OnFragmentVisibilityChangedListener mListener;
    /**
     * Elapsed-realtime stamp taken at the end of onCreate; for embedded pages it becomes the start
     * point of the load-time metric.
     */
    private long mFragmentOnCreateTime;

    /**
     * Returns null when no bundle info is given; otherwise the arguments come from
     * buildConfigBundle.
     */
    public static MCCommonFragment newMCCommonFragment(MCBundleInfo mcBundleInfo, Map<String, String> params, Bundle extraBundle) {
        if (mcBundleInfo == null) {
            return null;
        }

        MCCommonFragment mcCommonFragment = new MCCommonFragment();
        Bundle bundle = buildConfigBundle(mcBundleInfo, params, extraBundle);
        mcCommonFragment.setArguments(bundle);
        return mcCommonFragment;
    }

    /**
     * Short parameter values travel as query parameters of the mrn_arg Uri, and long ones as plain
     * Bundle strings. For example, params {"id":"7","blob":<3000 chars>} put id=7 into the Uri
     * next to mrn_biz, mrn_entry and mrn_component, and put blob directly into the Bundle. Entries
     * with an empty key or value are dropped. The Uri has a query only, with no scheme or host.
     */
    public static Bundle buildConfigBundle(MCBundleInfo mcBundleInfo, Map<String, String> params, Bundle extraBundle) {
        if (mcBundleInfo == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("mrn_biz", mcBundleInfo.getBiz());
        builder.appendQueryParameter("mrn_entry", mcBundleInfo.getEntry());
        builder.appendQueryParameter("mrn_component", mcBundleInfo.getComponent());

        Bundle bundle1 = new Bundle();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    // Values longer than 2048 characters bypass the Uri; a value of exactly 2048
                    // characters still goes into the query.
                    if (value.length() > 2048) {
                        bundle1.putString(key, value);
                    } else {
                        builder.appendQueryParameter(key, value);
                    }
                }
            }
        }
        bundle1.putParcelable("mrn_arg", builder.build());
        bundle1.putString("miniAppid", mcBundleInfo.getMiniAppId());
        bundle1.putString("miniAppName", mcBundleInfo.getMiniAppName());
        // Always false here; getMiniAppEviroment falls back to true only when this key is absent.
        bundle1.putBoolean("thirdParty", false);
        bundle1.putString("miniAppVersion", mcBundleInfo.getMiniAppVersion());
        // Extra bundle values are copied with type conversion. Short becomes int, and Float and
        // Long are stored as doubles, so readers must use getDouble for them. Any other type is
        // only logged and not copied.
        if (extraBundle != null) {
            Set<String> keys = extraBundle.keySet();
            for (String key: keys) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                Object value = extraBundle.get(key);
                if (value instanceof Integer) {
                    bundle1.putInt(key, (int) value);
                } else if (value instanceof Double) {
                    bundle1.putDouble(key, (double) value);
                } else if (value instanceof Float) {
                    bundle1.putDouble(key, (float) value);
                } else if (value instanceof Long) {
                    bundle1.putDouble(key, (long) value);
                } else if (value instanceof String) {
                    bundle1.putString(key, (String) value);
                } else if (value instanceof Short) {
                    bundle1.putInt(key, (short) value);
                } else if (value instanceof Boolean) {
                    bundle1.putBoolean(key, (boolean) value);
                } else {
                    MCLog.codeLog(TAG, "传输的URL数据，不支持的数据类型：" + value +
                            " miniappid=" +  mcBundleInfo.getMiniAppId());
                }
            }
        }
        return bundle1;
    }

    /**
     * A page counts as alone when its activity is an MCMiniAppBaseUI; otherwise it is embedded in
     * another activity, and several metrics tag the two cases differently.
     */
    private boolean isAlonePage() {
        return getActivity() instanceof MCMiniAppBaseUI;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // biz is taken from the mrn_biz query parameter written by buildConfigBundle; it stays
        // null when arguments or the Uri are missing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Uri uri = arguments.getParcelable("mrn_arg");
            if (uri != null) {
                biz = uri.getQueryParameter("mrn_biz");
            }
        }
        mFragmentOnCreateTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MCLog.logan(TAG, "before onActivityCreated");
        // Any loading or error views the host activity showed are hidden before the container
        // builds its own.
        this.hideActivityBgViews();
        FragmentActivity activity = getActivity();
        if(activity != null) {
            mrnPageLoadHelper = MRNPageLoadHelper.newInstance(isAlonePage());
            mrnPageLoadHelper.setBiz(biz);
            // Only embedded pages create a monitor here and record a start time keyed by the
            // activity's toString. This replaces any monitor given through
            // setMCPageLoadMetricMonitor, and showRootView later reads the stored time back.
            if (!isAlonePage()) {
                mcPageLoadMetricMonitor = new MCPageLoadMetricMonitor(false, getMiniAppEviroment().getMiniAppId());
                MCEnviroment.putStartPageTime(activity.toString(), mFragmentOnCreateTime);
            }
            try {
                super.onActivityCreated(savedInstanceState);
            } catch (MRNException ex) {
                if (APIEnviroment.getInstance().isDebug()) {
                    throw ex;
                } else {
                    activity.finish();
                    MCLog.babel(TAG, "容器化捕获MRNException " + ex);
                    return;
                }
            }
            // Registers this page's environment under its activity; onDestroyView removes it
            // again.
            MCMiniAppEnvManager.instance().put(activity, getMiniAppEviroment());
        }

        MCLog.logan(TAG, "onActivityCreated: " + getMiniAppEviroment().toString());
        invokeRedBoxHandler();
    }

    @Override
    public Bundle getLaunchOptions() {
        // A plugin manager, if set, may replace the launch options the base class produced.
        Bundle launchOptions = super.getLaunchOptions();
        if(containerPluginManager != null) {
            launchOptions = containerPluginManager.customizeLaunchOptions(launchOptions);
        }
        return launchOptions;
    }

    @Override
    public void showRootView() {
        if(containerPluginManager != null) {
            containerPluginManager.onShowRootView();
        }
        super.showRootView();
        addJSCallExceptionHandler();
        if (mcPageLoadMetricMonitor != null) {
            mcPageLoadMetricMonitor.markFirstConntentfulPaint();
        }
        if (getActivity() != null) {
            // A start time of 0 means none was recorded, or it was already reported. Otherwise,
            // for example, a start at 1000 ms and a root view at 1850 ms give loadTime 850. The
            // entry is then removed so the time is sent once per activity.
            long startTime = MCEnviroment.getStartPageTime(getActivity().toString());
            int processState = MCEnviroment.getProcessState(getActivity().toString());
            if (startTime != 0) {
                int loadTime = (int)(SystemClock.elapsedRealtime() - startTime);
                MCMetricsData.obtain()
                        .addValue("MC_PROCESS_PAGE_LOAD_TIME", loadTime)
                        .addTag("MCPageIsAlone", isAlonePage())
                        .addTag("MCPreloadType", MCPreloadManager.getPreloadStatus(CommonUtils.convertToBundleName(biz, getMiniAppEviroment().getMiniAppId())) + "")
                        .setMiniAppKey(biz, getMiniAppEviroment().getMiniAppId())
                        .addTag("MC_MINI_APP_LAUNCH_FIRST", String.valueOf(MCEnviroment.count == 0))
                        .addTag("MC_MINI_APP_LAUNCH_PROCESS_STATE", String.valueOf(processState))
                        .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                        .send();
                MCEnviroment.removeStartPageTime(getActivity().toString());
            }
            // One page-view metric is sent each time the root view is shown with an activity
            // present.
            MCMetricsData.obtain()
                    .addTag("MCPageIsAlone", isAlonePage())
                    .addTag("MCPreloadType", MCPreloadManager.getPreloadStatus(CommonUtils.convertToBundleName(biz, getMiniAppEviroment().getMiniAppId())) + "")
                    .addValue("MC_MINI_APP_PAGE_PV", 1)
                    .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                    .send();
        }
        MCEnviroment.count++;
        // Memory is sampled on a worker thread after the page has rendered.
        reportMem();
    }

    @Override
    public void showErrorView() {
        if(containerPluginManager != null){
            containerPluginManager.onShowErrorView();
        }
        super.showErrorView();
    }

    /**
     * Fragment可见时打开DebugPanel
     *
     */
    private void showDebugPanel() {
        // Only in debug mode; the mc debug bundles themselves are excluded so the panel does not
        // open over them.
        if (MCDebug.isDebug()) {
            //mc业务下的调试包不显示DebugPanel
            String bundleName = null;
            if (getMRNDelegate() != null && getMRNDelegate().getBundle() != null) {
                bundleName = getMRNDelegate().getBundle().getName();
            }
            if (!TextUtils.isEmpty(biz) && !TextUtils.isEmpty(bundleName) &&
                    "mc".equals(biz) &&
                    ("doraemon-debug".equals(bundleName) || "58cb781276f44bfaa8d44d716cd61b01".equals(bundleName))) {
                return;
            }
            // The performance section of the panel is enabled from a stored flag, which defaults
            // to false when never set.
            boolean debugPerfEnable = MCCacheManager.getDefaultInstance().getStorage("debugPerfEnable", false);
            MCDebug.openPanel(getMRNDelegate(), getMiniAppEviroment().getMiniAppId(), debugPerfEnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MCDebug.isDebug()) {
            MRNDebugKit.updateDelegate(getMRNDelegate());
            // Reinstalls the red box handler on each resume in debug mode, since the dev support
            // manager may have been recreated; invokeRedBoxHandler only sets it when none is
            // present.
            invokeRedBoxHandler();
        }
        MCLog.logan(TAG, " onResume: " + getMiniAppEviroment().toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mrnPageLoadHelper != null) {
            // Sends first-meaningful-paint data on pause; the helper exists only after
            // onActivityCreated ran with an activity.
            mrnPageLoadHelper.loadFmpBeanAndSend(getMRNDelegate(), getMiniAppEviroment().getMiniAppId(), getMiniAppEviroment() != null ? getMiniAppEviroment().getMiniAppId() : "default");
        }
        if(containerPluginManager != null){
            containerPluginManager.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the JS exception counter added in showRootView before the base class
        // destroys its view.
        removeJSCallExceptionHandler();
        super.onDestroyView();
        if (eviroment != null) {
            // Dropping the tag provider stops the environment from reaching the React context of
            // this fragment after its view is gone.
            eviroment.setTag(null);
        }
        // Undoes the registration from onActivityCreated for this activity.
        MCMiniAppEnvManager.instance().remove(getActivity());
        MCLog.logan(TAG, "Fragment onDestroy");
        if(containerPluginManager != null){
            containerPluginManager.onDestroyView();
        }
    }

    /**
     * In debug mode, the MRN debug package and the MC debug package are added for the mc debug
     * bundles. Each is added at most once: the class of each provider's first package is compared
     * with every registered package. For example, if the list already holds the MRN debug package,
     * only the MC debug packages are appended. Errors are printed and the list is returned
     * unchanged from that point.
     */
    @Override
    public List<ReactPackage> getRegistPackages() {
        List<ReactPackage> packageList = super.getRegistPackages();
        String bundleName = null;
        if (getMRNDelegate() != null && getMRNDelegate().getBundle() != null) {
            bundleName = getMRNDelegate().getBundle().getName();
        }
        try {
            // Without a biz or a resolved bundle name, the base list is returned untouched.
            if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(bundleName)) {
                return packageList;
            }
            if (MCDebug.isDebug() && (("mc".equals(biz) && "mrn-debug".equals(bundleName))
                    || ("mc".equals(biz) && "doraemon-debug".equals(bundleName))
                    || ("mc".equals(biz) && "58cb781276f44bfaa8d44d716cd61b01".equals(bundleName)))) {
                if (packageList == null) {
                    packageList = new ArrayList<>();
                }
                Class mrnPackageClass = new DebugPackageProvider().getReactPackage().get(0).getClass();
                Class debugPackageClass = MCDebug.getDebugReactPackage().get(0).getClass();
                boolean contain1 = false;
                boolean contain2 = false;
                for (ReactPackage reactPackage : packageList) {
                    if (reactPackage.getClass() == mrnPackageClass) {
                        contain1 = true;
                    }
                    if (reactPackage.getClass() == debugPackageClass) {
                        contain2 = true;
                    }
                }
                if (!contain1) {
                    packageList.addAll(new DebugPackageProvider().getReactPackage());
                }
                if (!contain2) {
                    packageList.addAll(MCDebug.getDebugReactPackage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageList;
    }

    /**
     * Returns false when no delegate exists, so the caller can handle the intent itself.
     */
    public boolean onNewIntent(Intent newIntent) {
        if (getMRNDelegate() != null) {
            return getMRNDelegate().onNewIntent(newIntent);
        }
        return false;
    }

    /**
     * Built once on first use from the fragment arguments. If arguments are missing, an empty
     * environment without tag provider is cached and never rebuilt.
     */
    private MiniAppEnviroment getMiniAppEviroment() {
        if (eviroment == null) {
            eviroment = new MiniAppEnviroment();
            if (getArguments() != null) {
                eviroment.setBiz(biz);
                eviroment.setMiniAppId(getArguments().getString("miniAppid"));
                eviroment.setMiniAppName(getArguments().getString("miniAppName"));
                eviroment.setMiniAppVersion(getArguments().getString("miniAppVersion"));
                eviroment.setThirdParty(getArguments().getBoolean("thirdParty", true));
                eviroment.setContainerType("doraemon");
                // The provider resolves the current ReactApplicationContext on every get instead
                // of caching it, so it follows the delegate's instance as it changes. It returns
                // null when the delegate, instance, manager or context is missing.
                eviroment.setTag(new ITagProvider<ReactApplicationContext>() {
                    @Override
                    public ReactApplicationContext get() {
                        if (getMRNDelegate() != null) {
                            try {
                                MRNInstance context = getMRNDelegate().getMRNInstance();
                                if (context != null && context.getReactInstanceManager() != null) {
                                    ReactContext reactContext = context.getReactInstanceManager().getCurrentReactContext();
                                    if (reactContext instanceof ReactApplicationContext) {
                                        return (ReactApplicationContext) reactContext;
                                    }
                                }
                            } catch (Throwable e) {
                                // Lookup failures surface as IllegalStateException in debug mode
                                // and are only logged otherwise.
                                if (MCDebug.isDebug()) {
                                    throw new IllegalStateException(e);
                                } else {
                                    MCLog.codeLog(TAG, e);
                                }
                            }
                        }
                        return null;
                    }
                });
            }
        }
        return eviroment;
    }

    /**
     * Setters return this so a host can chain them; they must be called before onActivityCreated
     * and createProgressView to take effect.
     */
    public MCCommonFragment setProgressView(@NonNull View progressView) {
        activityProgressView = progressView;
        return this;
    }

    public MCCommonFragment setErrorView(@NonNull View errorView) {
        activityErrorView = errorView;
        return this;
    }

    public MCCommonFragment setMCPageLoadMetricMonitor(@NonNull MCPageLoadMetricMonitor monitor) {
        mcPageLoadMetricMonitor = monitor;
        return this;
    }

    public MCCommonFragment setContainerPluginManager(ContainerPluginManager manager) {
        containerPluginManager = manager;
        return this;
    }

    private void hideActivityBgViews() {
        if(activityProgressView != null) {
            activityProgressView.setVisibility(View.GONE);
        }
        if(activityErrorView != null) {
            activityErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public View createProgressView(Context context) {
        // The activity's own progress view is reused once. It is first removed from its current
        // parent, because a view with a parent cannot be added to another container. The field is
        // cleared, so later calls inflate the default layout.
        if(activityProgressView != null) {
            View view = activityProgressView;
            activityProgressView = null;
            ViewParent parent = view.getParent();
            if(parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(view);
            }
            return view;
        } else {
            // Default loading layout; a plugin manager may wrap or replace it, and a null result
            // keeps the inflated view.
            View view = LayoutInflater.from(context).inflate(R.layout.mc_sdk_common_loading_layout, null);
            if (containerPluginManager != null) {
                View progressView = null;
                progressView = containerPluginManager.customizeProgressView(view);
                if (progressView != null) {
                    view = progressView;
                }
            }
            return view;
        }
    }

    @Override
    public View createErrorView(Context context) {
        // Same plugin override rule as the progress view: a null from customizeErrorView keeps the
        // default layout.
        View view = LayoutInflater.from(context).inflate(R.layout.mc_sdk_common_error_layout, null);
        if (containerPluginManager != null) {
            View errorView = null;
            errorView = containerPluginManager.customizeErrorView(view);
            if (errorView != null) {
                view = errorView;
            }
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to the shared permission manager, which tracks requests made
        // through the mini app APIs.
        MCPermissionManager.instance().onRequestSystemPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    public boolean onKeyUp(int keyCode, KeyEvent ev) {
        if (getMRNDelegate() != null) {
            return getMRNDelegate().onKeyUp(keyCode, ev);
        }
        return false;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Back handling falls through to the activity only when it implements IDefaultBackHandler;
        // otherwise nothing happens.
        if (getActivity() instanceof IDefaultBackHandler) {
            ((IDefaultBackHandler) getActivity()).invokeDefaultOnBackPressed();
        }
    }

    /**
     * Returns false when there is no delegate, no MRN instance or an empty event name; otherwise
     * the result of the emitter.
     */
    private boolean emitEventMessage(String event, WritableMap data) {
        if (getMRNDelegate() != null) {
            MRNInstance context = getMRNDelegate().getMRNInstance();
            if (context != null && !TextUtils.isEmpty(event)) {
                return MRNEventEmitter.emit(context, event, data);
            }
        }
        return false;
    }

    /**
     * Removing before adding keeps repeated showRootView calls from stacking registrations of the
     * same handler. Any exception, including a missing MRN instance, is swallowed.
     */
    private void addJSCallExceptionHandler() {
        try {
            ReactInstanceManager reactInstanceManager = getMRNInstance().getReactInstanceManager();
            if (reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() != null) {
                MRNExceptionsManagerModule exceptionsManagerModule = reactInstanceManager.getCurrentReactContext().getNativeModule(MRNExceptionsManagerModule.class);
                if (exceptionsManagerModule != null) {
                    exceptionsManagerModule.removeJSCallExceptionHandler(jsExceptionHandler);
                    exceptionsManagerModule.addJSCallExceptionHandler(jsExceptionHandler);
                }
            }
        } catch (Exception e) {
        }
    }

    private void removeJSCallExceptionHandler() {
        try {
            ReactInstanceManager reactInstanceManager = getMRNInstance().getReactInstanceManager();
            if (reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() != null) {
                MRNExceptionsManagerModule exceptionsManagerModule = reactInstanceManager.getCurrentReactContext().getNativeModule(MRNExceptionsManagerModule.class);
                if (exceptionsManagerModule != null) {
                    exceptionsManagerModule.removeJSCallExceptionHandler(jsExceptionHandler);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The main process is listed first under the package name, followed by any sub-processes.
     * Their ids form a parallel array, and getProcessMemoryInfo returns one entry per id in the
     * same order. Metrics are sent only when the counts match, so names and PSS values stay
     * paired. For example, with one sub-process, index 0 is the main process and index 1 the
     * sub-process.
     */
    private void reportMem() {
        MCThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<ProcessInfo> processInfoArrayList = new ArrayList<>();
                    ProcessInfo processInfo = new ProcessInfo(getActivity().getPackageName(), null, null, null);
                    //主进程
                    processInfoArrayList.add(processInfo);

                    //非主进程
                    List<ProcessInfo> list = ProcessInfoManager.getInstance().getSubProcessInfoList(getActivity());
                    if (list != null && !list.isEmpty()) {
                        processInfoArrayList.addAll(list);
                    }

                    int[] processIds = new int[processInfoArrayList.size()];
                    for (int index = 0; index < processInfoArrayList.size(); index++) {
                        processIds[index] = ProcessManager.getProcessId(getActivity(), processInfoArrayList.get(index).getProcessName());
                    }

                    android.app.ActivityManager am = (android.app.ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                    Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(processIds);

                    if (memoryInfoArray.length == processInfoArrayList.size()) {
                        for (int index = 0; index < memoryInfoArray.length; ++index) {
                            int memSize = memoryInfoArray[index].getTotalPss();
                            MCLog.e("reportMem", "process:" + processInfoArrayList.get(index).getProcessName() + ",PSS:" + memSize + ",state=" + processInfoArrayList.get(index).getState().ordinal());
                            MCMetricsData.obtain()
                                    .addTag("MCPageIsAlone", isAlonePage())
                                    .addTag("MCPreloadType", MCPreloadManager.getPreloadStatus(CommonUtils.convertToBundleName(biz, getMiniAppEviroment().getMiniAppId())) + "")
                                    .addValue("MC_MINI_APP_PROCESS_PSS", memSize)
                                    .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                                    .addTag("MC_PROCESS_NAME", processInfoArrayList.get(index).getProcessName())
                                    .send();
                        }
                    }
                } catch (Throwable t) {
                    // Any failure, such as a binder error or a fragment already detached from its
                    // activity, is logged and ends the report.
                    MCLog.babel("BinderFail", t);
                }
            }
        });
    }

    /**
     * Debug only. The private mRedBoxHandler field of DevSupportManagerImpl is read by reflection,
     * and MCRedBoxHandler is installed only when the field is null, so an existing handler is
     * kept. A manager of another class makes the reflective access throw, which is caught and
     * printed.
     */
    private void invokeRedBoxHandler() {
        try {
            if (!MCDebug.isDebug()) {
                return;
            }
            DevSupportManager manager = getMRNInstance().getReactInstanceManager().getDevSupportManager();
            if (manager != null) {
                Field field = DevSupportManagerImpl.class.getDeclaredField("mRedBoxHandler");
                field.setAccessible(true);
                RedBoxHandler handler = (RedBoxHandler) field.get(manager);
                if (handler == null) {
                    field.set(manager, new MCRedBoxHandler(manager));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the debug kit at this delegate before closing, so the panel belonging to this page is
     * the one closed.
     */
    private void closeDebugPanel() {
        if (MCDebug.isDebug()) {
            MRNDebugKit.updateDelegate(getMRNDelegate());
            MCDebug.closePanel(getMRNDelegate());
        }
    }

    private void setOnFragmentVisibilityChangeListener(OnFragmentVisibilityChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach tries to report visible; the check still requires the activity flag, isVisible
        // and the user hint.
        checkFragmentVisibility(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        onActivityVisibilityChanged(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Window attach and detach of the root view feed the same visibility check; the listener
        // is removed on the first detach.
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        onActivityVisibilityChanged(false);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFragmentVisibility(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFragmentVisibility(isVisibleToUser);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        checkFragmentVisibility(false);
    }

    /**
     * Public so a host can also report activity visibility; the flag is stored first so the check
     * below reads the new value.
     */
    public void onActivityVisibilityChanged(boolean isActivityVisible) {
        mParentActivityVisible = isActivityVisible;
        checkFragmentVisibility(isActivityVisible);
    }

    /**
     * The argument only filters: a signal equal to the current state is ignored. Otherwise
     * visibility is recomputed as activity visible AND fragment isVisible AND user visible hint.
     * For example, when the state is invisible and onStart passes true, the result becomes true
     * only if the view is shown and the hint is set. A change triggers exactly one
     * onFragmentVisibilityChanged call.
     */
    private void checkFragmentVisibility(boolean causedByVisibleValue) {
        if (causedByVisibleValue == mFragmentVisible) {
            return;
        }
        boolean activityVisible = mParentActivityVisible;
        boolean fragmentVisible = super.isVisible();
        boolean fragmentUserVisible = getUserVisibleHint();
        boolean visibility = activityVisible && fragmentVisible && fragmentUserVisible;
        if (visibility != mFragmentVisible) {
            mFragmentVisible = visibility;
            onFragmentVisibilityChanged(mFragmentVisible);
        }
    }

     @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        // JS receives an onHiddenChanged event whose hidden field is the inverse of visible.
        WritableMap params = new WritableNativeMap();
        params.putBoolean("hidden", !visible);
        emitEventMessage("onHiddenChanged", params);
        if (visible) {
            showDebugPanel();
        } else {
            closeDebugPanel();
        }

        if (mListener != null) {
            mListener.onFragmentVisibilityChanged(visible);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        checkFragmentVisibility(true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unregisters itself, so after this detach the view no longer reports attach events to
        // this fragment.
        v.removeOnAttachStateChangeListener(this);
        checkFragmentVisibility(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the base class only while a delegate exists.
        if (getMRNDelegate() != null) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Counts each JS call exception as one metric, tagged by page type and process mode; the stack
     * array is not used.
     */
    private com.meituan.android.mrn.engine.JSCallExceptionHandler jsExceptionHandler = new com.meituan.android.mrn.engine.JSCallExceptionHandler() {

        @Override
        public void handleException(String title, ReadableArray stacks) {
            MCLog.e("catchJSError：title=" + title);
            MCMetricsData.obtain()
                    .addTag("MCPageIsAlone", isAlonePage())
                    .addValue("MC_MINI_APP_JS_ERROR", 1)
                    .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                    .send();
        }
    };
}
