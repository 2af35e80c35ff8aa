/*
 * Hosts a mini-app page inside an AppCompatActivity. onCreate builds a FrameLayout content view
 * with a progress view, then either starts a debug bundle directly or asks a BusinessLauncher to
 * resolve the intent URI into an MCBundle. The launcher callback moves to the UI thread and either
 * shows the error view or calls launchEngineByBundle. That method adds an MCCommonFragment, whose
 * arguments carry the bundle config, into a child container. Results, permissions, back, key-up
 * and new intents are forwarded to that fragment. The save hooks strip fragment arguments and view
 * state that exceed ParcelSizeUtils.sizeLimit, and the restore hooks put the arguments back before
 * the fragment is used again.
 */
package com.meituan.doraemon.sdk.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.mrn.container.MRNDelegate;
import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.mrn.engine.MRNInitializer;
import com.meituan.android.mrn.monitor.MRNMonitor;
import com.meituan.android.mrn.monitor.MRNMonitorDelegate;
import com.meituan.android.mrn.utils.FsRenderTimeBean;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.container.bean.MCBundleInfo;
import com.meituan.doraemon.sdk.container.mrn.MCCommonFragment;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.launcher.BusinessLauncher;
import com.meituan.doraemon.sdk.launcher.MCBundle;
import com.meituan.doraemon.sdk.monitor.MCPageLoadMetricMonitor;
import com.meituan.doraemon.sdk.process.MCMiniAppBaseUI;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.doraemon.sdk.utils.MCStatusBarHelper;
import com.meituan.doraemonpluginframework.sdk.ContainerPluginManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.multiprocess.ParcelSizeUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class MCContainerDelegate implements IMiniAppPage {
    private static final String TAG = "MCContainerDelegate";
    /**
     * Set at the end of onCreate and cleared in onDestroy. reload refuses to run while it is
     * false, and pageExit is sent only when onCreate has reached pageEnter.
     */
    private boolean isCreated;
    /**
     * Read once from the launching intent in the constructor and used only as the metrics key in
     * reportStartLoadTime. A later setIntent from onNewIntent does not refresh it.
     */
    private String biz;
    private AppCompatActivity activity;
    protected View progressView;
    protected View errorView;
    /**
     * The fragment that hosts the engine. closeEnginePageIfNeed sets it to null, and loadMRNPage
     * replaces it with a new instance.
     */
    private MCCommonFragment engineFragment;
    private boolean isResumed;
    /**
     * Set from the bundle config when an engine launch goes ahead. onNewIntent and checkReload
     * compare incoming ids against it, and it keeps the old value until the next launch reaches
     * launchEngineByBundle.
     */
    protected String currentRunningMiniAppId;
    protected ViewGroup contentView;

    /**
     * Only the latest launch is kept. launchMimiApp cancels any previous launcher before replacing
     * it, and onDestroy cancels the last one.
     */
    protected BusinessLauncher launcher;

    private ContainerPluginManager containerPluginManager;
    private MCPageLoadMetricMonitor mcPageLoadMetricMonitor;
    /**
     * Holds the fragment's arguments while they are detached for state saving. It is non-null from
     * onPreSaveInstanceState until a later onPreRestoreInstanceState finds the fragment no longer
     * state-saved.
     */
    private Bundle savedFragmentArgBundle;

    /**
     * Each launch result is reposted to the UI thread before it touches views or fragments.
     */
    private BusinessLauncher.ILaunchCallback launchCallback = new BusinessLauncher.ILaunchCallback() {

        // The runnables posted below read the delegate through this reference and skip their work
        // when it returns null.
        private WeakReference<MCContainerDelegate> delegateReference = new WeakReference<MCContainerDelegate>(MCContainerDelegate.this);

        @Override
        public void onLaunchFail(int errorCode, final String errorMessage) {
            // Reports the failure with the error code and message appended to the troubleshooting
            // hint, then shows a generic error view on the UI thread.
            MCLog.report("小程序启动", "没有加载到小程序包", "1.检测网络或环境\n2.通过本地包管理或远程包管理查看包是否发布或拉取\nerrorCode:" + errorCode + errorMessage);
            MCThreadUtil.executeOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (delegateReference.get() != null) {
                        delegateReference.get().showErrorView("不好意思，出错了...");
                    }
                }
            });
        }

        @Override
        public void onLaunchSuccess(final MCBundle bundle) {
            MCLog.logan(TAG, "onLaunchSuccess:" + (bundle == null ? "" : bundle.toString()));
            // A null bundle or a missing bundleConfig skips the launch and only reports a
            // missing-config message.
            if (bundle != null && bundle.bundleConfig != null) {
                MCThreadUtil.executeOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // bundleInfo is checked here because launchEngineByBundle and loadMRNPage
                        // dereference it without a null check.
                        if (delegateReference.get() != null && bundle.bundleConfig.bundleInfo != null) {
                            delegateReference.get().launchEngineByBundle(bundle);
                        }
                    }
                });
                // This check only logs. The engine launch was already posted above and goes ahead
                // when bundle info is present, whether or not the other fields are present.
                if (TextUtils.isEmpty(bundle.bundleConfig.miniAppId) || bundle.bundleConfig.bundleInfo == null ||
                        TextUtils.isEmpty(bundle.bundleConfig.bundleInfo.biz) ||
                        TextUtils.isEmpty(bundle.bundleConfig.bundleInfo.entry) ||
                        TextUtils.isEmpty(bundle.bundleConfig.bundleInfo.component)) {
                    MCLog.report("小程序启动", "缺少必要的小程序配置信息", "缺少id、biz、entry或component字段，请自查工程代码中的 mrn.config.js");
                }
            } else {
                MCLog.report("小程序启动", "没有小程序相关的配置信息", "请自查工程代码中的 mrn.config.js");
            }
        }
    };

    /**
     * Only the activity reference and biz are set here. Views, the metric monitor and the engine
     * fragment are built in onCreate, so onCreate must run before any other callback.
     */
    public MCContainerDelegate(@NonNull AppCompatActivity activity) {
        this.activity = activity;
        biz = CommonUtils.getBizByIntent(activity.getIntent());
    }

    public void setContainerPluginManager(ContainerPluginManager containerPluginManager) {
        this.containerPluginManager = containerPluginManager;
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        // Initialises the MRN engine on demand when it has not been initialised yet, and logs that
        // this happened.
        if (!MRNLauncher.isInitialized()) {
            MRNInitializer.init(activity);
            MCLog.codeLog(TAG, "not init mrn");
        }
        // The monitor must exist before loadBundleWhenAttached, because launchMimiApp and
        // loadMRNPage record marks on it. onDestroy also reports it without a null check.
        mcPageLoadMetricMonitor = new MCPageLoadMetricMonitor();
        mcPageLoadMetricMonitor.markMCPageCreate();
        // Created early so that createProgressView below delegates to it. loadMRNPage closes it
        // and builds a fresh fragment for every launch.
        engineFragment = new MCCommonFragment();
        engineFragment.setContainerPluginManager(containerPluginManager);
        contentView = new FrameLayout(getContext());
        // This FrameLayout becomes the activity's whole content. The fragment container is later
        // inserted at index 0, so the progress and error views stay drawn above it.
        getActivity().setContentView(contentView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = createProgressView(getContext());
        contentView.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Runs after the progress view has been added, because showLoadingView and the launch
        // callbacks toggle that view.
        loadBundleWhenAttached();

        //小程序页面状态管理
        MCContainerManager.shareInstance().pageEnter(this);
        if (savedInstanceState != null) {
            MCLog.codeLog(TAG, "==页面销毁重建了==");
        }

        // Makes the status bar translucent when the launching URI asks for it through either flag
        // that isTranslucent checks.
        if (isTranslucent()) {
            MCStatusBarHelper.translucentStatusBar(getActivity(), true);
        }

        // Set last, so reload cannot start a launch before setup has finished.
        isCreated = true;
    }

    @Override
    public void onPreStart() {
        // Puts back fragment arguments that were detached during an earlier save, just as onResume
        // does.
        onPreRestoreInstanceState(null);
    }

    private void loadBundleWhenAttached() {
        // In debug builds, an intent that names a debug bundle skips the launcher and the loading
        // view and starts the engine directly.
        if (MCDebug.isDebug() && MCDebug.checkLoadDebugBundle(getActivity().getIntent())) {
            launchEngineByBundle(MCDebug.createDebugBundle(getActivity().getIntent()));
        } else {
            showLoadingView();
            launchMimiApp();
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        // Reattaches any detached arguments so the fragment sees them again once the host is back
        // in the foreground.
        onPreRestoreInstanceState(null);
        isResumed = true;
    }

    @Override
    @CallSuper
    public void onPause() {
        isResumed = false;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Render timings are read from the engine fragment's monitor chain. If any link in the
        // chain is missing, the value stays null and is still passed to report.
        FsRenderTimeBean fsRenderTimeBean = null;
        if (engineFragment != null) {
            MRNDelegate mrnDelegate = engineFragment.getMRNDelegate();
            if (mrnDelegate != null) {
                MRNMonitorDelegate monitorDelegate = mrnDelegate.monitorDelegate;
                if (monitorDelegate != null) {
                    MRNMonitor mrnMonitor = monitorDelegate.getMonitor();
                    if (mrnMonitor != null) {
                        fsRenderTimeBean = mrnMonitor.fsRenderTimeBean;
                    }
                }
            }
        }
        mcPageLoadMetricMonitor.report(fsRenderTimeBean);
        if (launcher != null) {
            launcher.cancel();
        }
        // Prevents a second pageExit, and a pageExit without a matching pageEnter.
        if (isCreated) {
            MCContainerManager.shareInstance().pageExit(this);
            isCreated = false;
        }

        MCDebug.disableRealMetric(currentRunningMiniAppId);
        MCLog.logan(TAG, "Activity onDestroy");
    }

    @Override
    @CallSuper
    public void close() {
        // Asks the activity to finish only if it is not already finishing, so repeated close calls
        // do nothing extra.
        if (!getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    @CallSuper
    public void reload(Bundle bundle) {
        MCLog.logan(TAG, "reload:" + bundle);
        // A reload needs a bundle that checkReload accepts and a live activity that has finished
        // onCreate. The old fragment is removed first, then the loading view shows and a new
        // launch starts from the current intent. For example, onNewIntent passes {force: true}.
        if (checkReload(bundle) && isCreated && !getActivity().isFinishing()) {
            closeEnginePageIfNeed();
            showLoadingView();
            launchMimiApp();
        } else {
            MCLog.logan(TAG, "Activity now is closed !!!");
        }
    }

    @Override
    @CallSuper
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (getEngineFragment() != null) {
            getEngineFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    @CallSuper
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        MCLog.logan(TAG, "onActivityResult: " + requestCode + " intent:" + data);
        if (getEngineFragment() != null) {
            getEngineFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPreSaveInstanceState(Bundle outState) {
        if (getEngineFragment() != null) {
            Bundle argumentsBundle = getEngineFragment().getArguments();
            int transactionSize = ParcelSizeUtils.getParcelSize(argumentsBundle);
            if (!getEngineFragment().isStateSaved() && ParcelSizeUtils.sizeLimit < transactionSize) {
                savedFragmentArgBundle = argumentsBundle;
                getEngineFragment().setArguments(null);
                MCLog.codeLog(TAG, "TransactionTooLarge Arguments, size = " + transactionSize + " miniAppId:" + currentRunningMiniAppId);
            }
        }
    }

    @Override
    public void onAfterSaveInstanceState(Bundle outState) {
        // From Android N on, an oversized saved state fails the binder transaction. The view
        // hierarchy entry under the framework key is measured, and dropped if it is too large, so
        // views are restored without their saved state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int transactionSize = ParcelSizeUtils.getParcelSize(outState.getParcelable("android:viewHierarchyState"));
            if (transactionSize > ParcelSizeUtils.sizeLimit) {
                outState.remove("android:viewHierarchyState");
                MCLog.codeLog(TAG, "TransactionTooLarge viewHierarchy, size = " + transactionSize + " miniAppId:" + currentRunningMiniAppId);
            }
        }
    }

    @Override
    public void onPreRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the detached arguments only once the fragment is no longer state-saved.
        // Otherwise the bundle stays pending until a later call.
        if (savedFragmentArgBundle != null && getEngineFragment() != null
                && !getEngineFragment().isStateSaved()) {
            getEngineFragment().setArguments(savedFragmentArgBundle);
            savedFragmentArgBundle = null;
        }
    }

    @Override
    @CallSuper
    public final boolean onNewIntent(Intent intent) {
        MCLog.logan(TAG, "onNewIntent current: " + currentRunningMiniAppId);
        // A null intent is reported as unhandled.
        if (intent == null) {
            return false;
        }

        if (intent.getData() != null) {
            String miniAppid = intent.getData().getQueryParameter("miniappid");
            // A non-empty miniappid that differs from the running one replaces the activity intent
            // and forces a reload. For example, with "a" running, "?miniappid=b" reloads; the same
            // id, or a URI without the parameter, goes to the fragment instead.
            if (!TextUtils.equals(miniAppid, currentRunningMiniAppId) && !TextUtils.isEmpty(miniAppid)) {
                getActivity().setIntent(intent);
                Bundle reloadBundle = new Bundle();
                reloadBundle.putBoolean("force", true);
                reload(reloadBundle);
                return true;
            }
        }

        // The instanceof check also fails for a null fragment, so nothing is handled between
        // closing and relaunching.
        if (getEngineFragment() instanceof MCCommonFragment) {
            return ((MCCommonFragment) getEngineFragment()).onNewIntent(intent);
        }

        return false;
    }

    @Override
    @CallSuper
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (getEngineFragment() instanceof MCCommonFragment) {
            return ((MCCommonFragment) getEngineFragment()).onKeyUp(keyCode, event);
        }

        return false;
    }

    @Override
    @CallSuper
    public final boolean onBackPressed() {
        MCLog.logan(TAG, "onBackPressed: currentId:" + currentRunningMiniAppId);
        // Returns false when no engine fragment exists, leaving the back press to the host.
        if (getEngineFragment() instanceof MCCommonFragment) {
            return ((MCCommonFragment) getEngineFragment()).onBackPressed();
        }

        return false;
    }

    @Override
    public Intent preHandleStartActivityIntent(Intent intent) {
        // Applies only in debug builds, and only to intents that have both a component and a data
        // URI.
        if (MCDebug.isDebug() && intent != null
                && intent.getComponent() != null && intent.getData() != null) {
            Uri data = intent.getData();
            // For example, a URI with mrn_debug=true but no mrn_entry gets miniappid=mrn-debug
            // appended below.
            if (data.getBooleanQueryParameter("mrn_debug", false)
                    || "mc".equals(data.getQueryParameter("mrn_biz"))) {
                String mrnEntry = data.getQueryParameter("mrn_entry");
                if (mrnEntry == null) {
                    mrnEntry = "mrn-debug";
                }

                try {
                    // Targets that are not MCMiniAppBaseUI subclasses are redirected to the
                    // transfer activity in this package. Mini-app activities keep their original
                    // component.
                    if (!(intent.getComponent() != null && MCMiniAppBaseUI.class.isAssignableFrom
                            (Class.forName(intent.getComponent().getClassName())))) {
                        intent.setClassName(getActivity().getPackageName(),
                                "com.meituan.doraemon.sdk.process.MCTransferUI");
                    }
                } catch (ClassNotFoundException ignore) {
                }

                intent.setData(data.buildUpon().appendQueryParameter("miniappid", mrnEntry).build());
            }
        }

        return intent;
    }

    @SuppressLint("InflateParams")
    public View createProgressView(Context context) {
        // Both view factories delegate to the engine fragment when one exists and otherwise fall
        // back to the SDK's default layouts.
        if (engineFragment != null) {
            return engineFragment.createProgressView(context);
        }

        return LayoutInflater.from(context).inflate(R.layout.mc_sdk_common_loading_layout, null, false);
    }


    @SuppressLint("InflateParams")
    public View createErrorView(Context context) {
        if (engineFragment != null) {
            return engineFragment.createErrorView(context);
        }
        return LayoutInflater.from(context).inflate(R.layout.mc_sdk_common_error_layout, null, false);
    }

    public void showLoadingView() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (containerPluginManager != null) {
            containerPluginManager.onShowLoading();
        }
    }

    public void showErrorView(String errorInfo) {
        // Created lazily on first use and added on top of the content view. Later calls reuse it
        // and only update the text.
        if (errorView == null) {
            errorView = createErrorView(getContext());
            contentView.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (errorView != null) {
            // The message is shown only when the layout contains a TextView with id error_info.
            TextView showErrorView = (TextView) errorView.findViewById(R.id.error_info);
            if (showErrorView != null) {
                showErrorView.setText(errorInfo);
            }
            errorView.setVisibility(View.VISIBLE);
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }


    private Context getContext() {
        return activity;
    }

    private AppCompatActivity getActivity() {
        return activity;
    }

    private void launchMimiApp() {
        // Without an intent URI nothing is launched, and the loading view stays visible.
        mcPageLoadMetricMonitor.markMCPageUriCheckIntent();
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getData() != null) {
            if (launcher != null) {
                launcher.cancel();
            }
            MCLog.logan(TAG, "launchMimiApp launcher");
            launcher = new BusinessLauncher();
            launcher.setMcPageLoadMetricMonitor(mcPageLoadMetricMonitor);
            launcher.launch(getContext(), intent.getData(), launchCallback);
        }
    }

    private void launchEngineByBundle(@NonNull MCBundle bundle) {
        // A launch result that arrives after the activity has started finishing or has been
        // destroyed is dropped.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }

        currentRunningMiniAppId = bundle.bundleConfig.miniAppId;
        loadMRNPage(bundle);
        reportStartLoadTime();
        MCLog.logan(TAG, "launchEngineByBundle:" + bundle.toString());
    }

    private void loadMRNPage(@NonNull MCBundle bundle) {
        // Removes the previous fragment synchronously before building a new one, so the add below
        // never finds an old "mcfragment" in the same container.
        closeEnginePageIfNeed();
        MCBundle.BundleConfig bundleConfig = bundle.bundleConfig;
        MCBundle.BundleInfo bundleInfo = bundleConfig.bundleInfo;
        MCBundleInfo mcBundleInfo = new MCBundleInfo.Builder()
                .setBiz(bundleInfo.biz)
                .setEntry(bundleInfo.entry)
                .setComponent(bundleInfo.component)
                .setMiniAppId(bundleConfig.miniAppId)
                .setMiniAppName(bundleConfig.name)
                .setThirdParty(false)
                .setMiniAppVersion(bundleConfig.version)
                .build();

        AppCompatActivity activity = getActivity();
        Bundle extraBundle = null;
        Map<String, String> queryParameter = null;
        // Intent extras and the URI query parameters both go into the fragment's config bundle.
        if (activity != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                extraBundle = intent.getExtras();
                queryParameter = CommonUtils.getIntentUriParameters(intent.getData());
            }
        }

        Bundle argBundle = MCCommonFragment.buildConfigBundle(mcBundleInfo, queryParameter, extraBundle);

        if (engineFragment == null) {
            engineFragment = new MCCommonFragment();
        }

        engineFragment.setErrorView(errorView)
                .setProgressView(progressView)
                .setMCPageLoadMetricMonitor(mcPageLoadMetricMonitor)
                .setContainerPluginManager(containerPluginManager)
                .setArguments(argBundle);


        // The container is created once, below the progress and error views, and later launches
        // reuse it.
        if (contentView.findViewById(android.R.id.primary) == null) {
            FrameLayout fragmentLayout = new FrameLayout(getContext());
            fragmentLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            );
            fragmentLayout.setId(android.R.id.primary);
            contentView.addView(fragmentLayout, 0);
        }
        FragmentManager fm = this.activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fm.beginTransaction();
        fragmentTransition.add(android.R.id.primary, engineFragment, "mcfragment");
        // commitAllowingStateLoss lets a launch that completes after the state was saved still add
        // the fragment, but that addition is not part of the saved state.
        fragmentTransition.commitAllowingStateLoss();
        MCDebug.addBundleInfo(bundle);
        mcPageLoadMetricMonitor.markLoadMRNStart(bundle.bundleConfig.miniAppId, bundle.bundleConfig.version);
    }

    private void closeEnginePageIfNeed() {
        if (getEngineFragment() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            fm.beginTransaction().remove(getEngineFragment()).commitAllowingStateLoss();
            // Makes the removal take effect now, before loadMRNPage adds the replacement into the
            // same container.
            fm.executePendingTransactions();
            engineFragment = null;
        }
    }

    private void reportStartLoadTime() {
        // Time elapsed since the page start stored in MCEnviroment under the activity's toString
        // key. For example, a start mark at 10000 ms and a current reading of 10450 ms give 450.
        int startLoadTime = (int) (SystemClock.elapsedRealtime() - MCEnviroment.getStartPageTime(getActivity().toString()));
        int isNewInstance = MCEnviroment.getProcessState(getActivity().toString());
        MCLog.e(TAG, "loadMRNPageTime=" + startLoadTime + ";" + "processState=" + isNewInstance);
        MCMetricsData.obtain()
                .addValue("MC_MINI_APP_PAGE_START_LOAD_TIME", startLoadTime)
                .setMiniAppKey(biz, currentRunningMiniAppId)
                .addTag("MCPageIsAlone", true)
                .addTag("MC_MINI_APP_LAUNCH_FIRST", String.valueOf(MCEnviroment.count == 0))
                .addTag("MC_MINI_APP_LAUNCH_PROCESS_STATE", String.valueOf(isNewInstance))
                .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                .send();
    }

    /**
     * Builds a URI with the "mrn" path from biz, entry and component, then copies each query
     * parameter of the current intent URI. A value longer than 2048 characters goes into
     * dynamicBundle instead, so a 3000-character value is never put on the URI; dynamicBundle must
     * then be non-null.
     */
    private Uri buildMrnUri(String scheme, String authority, MCBundle.BundleInfo bundle, Bundle dynamicBundle) {
        Uri.Builder builder = new Uri.Builder();

        builder.appendQueryParameter("mrn_biz", bundle.biz);
        builder.appendQueryParameter("mrn_entry", bundle.entry);
        builder.appendQueryParameter("mrn_component", bundle.component);
        builder.path("mrn");

        if (scheme != null) {
            builder.scheme(scheme);
        }

        if (authority != null) {
            builder.authority(authority);
        }

        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Set<String> params = uri.getQueryParameterNames();
                if (params != null) {
                    for (String key : params) {
                        String value = uri.getQueryParameter(key);
                        if (value != null && value.length() > 2 * 1024) {
                            dynamicBundle.putString(key, value);
                        } else {
                            builder.appendQueryParameter(key, value);
                        }
                    }
                }
            }
        }
        return builder.build();
    }

    private Fragment getEngineFragment() {
        return engineFragment;
    }

    private boolean checkReload(Bundle bundle) {
        // Accepts a reload when force is true or when the bundle's miniAppid equals the running
        // id. For example, {miniAppid: "b"} while "a" runs, without force, is refused.
        if (bundle == null) {
            return false;
        }

        final boolean force = bundle.getBoolean("force", false);
        final String miniAppId = bundle.getString("miniAppid", "");
        boolean reactPageThread = miniAppId.equals(currentRunningMiniAppId);
        return reactPageThread | force;
    }

    @Override
    public Fragment getFragment() {
        return engineFragment;
    }

    public boolean isTranslucent() {
        // Translucency is on when either mc_translucent or mrn_translucent is true in the
        // launching URI. Without an intent or a URI, it is off.
        if (getActivity() != null && getActivity().getIntent() != null) {
            Uri mcData = getActivity().getIntent().getData();
            if (mcData != null) {
                boolean isMCTransparent = mcData.getBooleanQueryParameter("mc_translucent", false);
                boolean isMrnTranslucent = mcData.getBooleanQueryParameter("mrn_translucent", false);
                return isMCTransparent || isMrnTranslucent;
            }
        }

        return false;
    }

    @Override
    public void onLowMemory() {

    }
}
