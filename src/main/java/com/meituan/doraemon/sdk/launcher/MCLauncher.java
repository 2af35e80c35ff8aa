/*
 * Initializes the Doraemon mini-app container once per process during application startup and
 * registers it with the plugin framework. init sets up the global context and network first. It
 * then branches on the process type: a sub-process turns on multi-process support, while the main
 * process is handled separately, and both paths validate and store the environment and may start
 * the MRN render engine. Process-independent setup follows: experiment config, activity hooks, an
 * initialized flag and background tasks. Last, two PluginFramework providers are registered, which
 * map "mc" URIs to bundle and container data, and debug support is initialized.
 */
package com.meituan.doraemon.sdk.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.mrn.config.MRNErrorType;
import com.meituan.android.mrn.engine.MRNConfigProvider;
import com.meituan.android.mrn.engine.MRNLauncher;
import com.meituan.android.mrn.engine.MRNLauncherFactory;
import com.meituan.android.mrn.engine.MRNPreloader;
import com.meituan.android.mrn.monitor.MRNMonitorLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.doraemon.api.account.AbstractAccountProvider;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.diagnose.DiagnoseEventHandler;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.preload.MCPreloadManager;
import com.meituan.doraemon.api.storage.cache.MCShareCacheManager;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.sdk.MCDiffAdapter;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.ab.MCHorn;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.doraemon.sdk.install.IInstallCallback;
import com.meituan.doraemon.sdk.install.MCInstallManager;
import com.meituan.doraemon.sdk.install.bean.InstallInfo;
import com.meituan.doraemon.sdk.launcher.check.MCLauncherCheck;
import com.meituan.doraemon.sdk.monitor.MCColdStartInitMetricMonitor;
import com.meituan.doraemon.sdk.net.manager.NVNetworkManager;
import com.meituan.doraemon.sdk.reactpackage.MCMainReactPackage;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.doraemonpluginframework.sdk.PluginFramework;
import com.meituan.doraemonpluginframework.sdk.bean.BundleInfo;
import com.meituan.doraemonpluginframework.sdk.contract.ContainerActivityProxy;
import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.multiprocess.process.ProcessManager;
import com.sankuai.meituan.router.RouterRegistry;

import java.io.File;

import org.json.JSONObject;

/**
 * 全局启动器
 */
public final class MCLauncher {

    private static final String TAG = "MCLauncher";

    static {
        Paladin.record("0d47bded29e31f625f452c7462454419");
    }

    /**
     * 初始化
     *
     * @param ctx  context
     * @param environment 环境变量
     */
    public static void init(final Application ctx, IEnvironment environment) {

        // The context is stored before anything else so that the helpers and network setup called
        // next can reach it through MCEnviroment.
        MCEnviroment.appContext = ctx;

        MPHelper.init(ctx);

        // 初始化网络库
        NVNetworkManager.initNvNetwork(ctx);

        boolean isMulProcess = MCProcessHorn.getInstance().isMulProcess();
        // The monitor brackets the whole init (markMCInitStart/markMCInitEnd) and, inside each
        // process branch, the MRN part (markMrnInitStart/markMrnInitEnd), so the MRN timing is
        // recorded even when initMRN is skipped.
        MCColdStartInitMetricMonitor mcColdStartInitMetricMonitor = new MCColdStartInitMetricMonitor(isMulProcess);

        // 初始化全局启动器
        mcColdStartInitMetricMonitor.markMCInitStart();
        MCMainReactPackage.initAPIEnv();
        if (ProcessManager.isSubProcess(ctx)) {
            //多进程进程初始化路由
            NVGlobal.setMultiProcessSupport(true);
            ProcessManager.getInstance().init(ctx);
            ProcessManager.getInstance().getEventDispatcher().dispatch("app:process_create");
            // initEnv throws IllegalArgumentException for a null environment, so the
            // isInitRenderEngine call below is only reached with a non-null one.
            initEnv(ctx, environment);
            mcColdStartInitMetricMonitor.setMainProcess(false);
            mcColdStartInitMetricMonitor.markMrnInitStart();
            // isInitRenderEngine returning true means "skip MRN", so initMRN runs only when it
            // returns false; true marks the sub-process launcher to work in both processes.
            if (!environment.isInitRenderEngine()) {
                initMRN(ctx, true);
            }
            mcColdStartInitMetricMonitor.markMrnInitEnd();
            // "app:process_init" is dispatched only after the environment and optional MRN setup
            // are done, so handlers can rely on them.
            ProcessManager.getInstance().getEventDispatcher().dispatch("app:process_init");
        } else {
            boolean isMainProcess = ProcessManager.isMainProcess(ctx);
            if (isMainProcess) {
                //初始化主进程路由
                ProcessManager.getInstance().init(ctx);
                initEnv(ctx, environment);

                mcColdStartInitMetricMonitor.setMainProcess(true);
                mcColdStartInitMetricMonitor.markMrnInitStart();
                if (!environment.isInitRenderEngine()) {
                    initMRN(ctx, false);
                }
                mcColdStartInitMetricMonitor.markMrnInitEnd();
                // The main-process flag is pushed to ProcessManager only when the multi-process
                // experiment is off.
                if (!MCProcessHorn.getInstance().isMulProcess()) {
                    ProcessManager.getInstance().setMainProcess(isMainProcess);
                }

                // The diagnose handler is attached only in app-debug builds and only in the main
                // process.
                if (MCDebug.isAppDebug()) {
                    ProcessManager.getInstance().addEventHandler(new DiagnoseEventHandler());
                }
            }
        }


        MCHorn.getInstance().init(ctx);
        hookActivity(ctx);

        // The initialized flag is set after the hooks are installed but before the background task
        // runs, so shared cache, time sync and injection checks may still be pending when other
        // code sees it.
        MCEnviroment.setInitialized(true);
        mcColdStartInitMetricMonitor.markMCInitEnd();

        // Work handed to MCThreadUtil.execute here does not block init: shared cache creation,
        // SNTP time sync with the app context, and the integration check.
        MCThreadUtil.execute(new Runnable() {
            @Override
            public final void run() {
                // 初始化共享缓存
                MCShareCacheManager.instance();

                //时间初始化
                SntpClock.syncTime(ctx);

                //接入检查
                MCLauncherCheck mcLauncherCheck = new MCLauncherCheck();
                mcLauncherCheck.checkInject();

            }
        });

        // Each getter reads APIEnviroment when the framework calls it, not at registration, so it
        // reflects whatever values are current at that time.
        PluginFramework.register(new PluginFramework.AppInfoProvider() {
            @Override
            public int getAppID() {
                return APIEnviroment.getInstance().getAppCatId();
            }

            @Override
            public String getUnionID() {
                return APIEnviroment.getInstance().getUUID();
            }

            @Override
            public String getAppVersion() {
                return APIEnviroment.getInstance().getAppVersion();
            }

            @Override
            public boolean isDebug() {
                return APIEnviroment.getInstance().isDebug();
            }

            @Override
            public Context getApplicationContext() {
                return ctx;
            }

            @Override
            public JSONObject getBundleConfig(String bundleName) {
                return MRNConfigProvider.getConfig(bundleName);
            }
        });
        PluginFramework.register(new PluginFramework.ContainerProvider() {

            @Override
            public String getContainerName(String uri) {
                // A URI belongs to the "mc" container only when its scheme, host and path all
                // equal those of the default mini-app page URL and it carries a non-empty
                // miniappid query parameter. When the default URL is empty, scheme, host and path
                // stay null, and TextUtils.equals(null, x) holds only for a null x.
                if (!TextUtils.isEmpty(uri)) {
                    String defaultPageUrl = CommonUtils.getDefaultMiniAppPageUrl();
                    String scheme = null;
                    String host = null;
                    String path = null;
                    if (!TextUtils.isEmpty(defaultPageUrl)) {
                        Uri adapterUri = Uri.parse(defaultPageUrl);
                        if (adapterUri != null) {
                            scheme = adapterUri.getScheme();
                            host = adapterUri.getHost();
                            path = adapterUri.getPath();
                        }
                    }
                    Uri uri1 = Uri.parse(uri);
                    if (TextUtils.equals(scheme, uri1.getScheme()) && TextUtils.equals(host, uri1.getHost()) && TextUtils.equals(path, uri1.getPath())) {
                        String appId = uri1.getQueryParameter("miniappid");
                        if (!TextUtils.isEmpty(appId)) {
                            return "mc";
                        }
                    }
                }
                return null;
            }

            @Override
            public String getContainerVersion(String containerName) {
                // Only the "mc" container reports a version (the Doraemon SDK version); any other
                // name gets null.
                if ("mc".equals(containerName)) {
                    return APIEnviroment.getInstance().getDoraemonVersion();
                }
                return null;
            }

            @Override
            public String getBundleName(String containerName, String url) {
                if ("mc".equals(containerName) && !TextUtils.isEmpty(url)) {
                    Uri mUrl = Uri.parse(url);
                    String appId = mUrl.getQueryParameter("miniappid");
                    String biz = CommonUtils.getBizByUri(mUrl);
                    // The bundle name is derived from the URI's biz and miniappid through
                    // CommonUtils; a missing miniappid passes null on to convertToBundleName.
                    return CommonUtils.convertToBundleName(biz, appId);
                }
                return null;
            }

            @Override
            public BundleInfo getBundleInfo(String containerName, String bundleUrl, String url) {
                // There are three cases. A bundleUrl prefixed "rn_mc_" is resolved from the stored
                // bundle JSON. Any other non-empty bundleUrl, or an empty bundleUrl, is built from
                // the url's query parameters when url is non-empty. Everything else returns null.
                if (!TextUtils.isEmpty(bundleUrl)) {
                    // For an "rn_mc_" bundle the url is never consulted, so a missing JSON,
                    // MCMiniAppConfig or bundleInfo object returns null even if url is present.
                    if (bundleUrl.startsWith("rn_mc_")) {
                        JSONObject jsonObject = PluginFramework.getBundleJson(bundleUrl);
                        if (jsonObject != null) {
                            JSONObject config = jsonObject.optJSONObject("MCMiniAppConfig");
                            if (config != null) {
                                JSONObject bundleInfo = config.optJSONObject("bundleInfo");
                                if (bundleInfo != null) {
                                    // optString yields "" for absent keys, so a bundleInfo object
                                    // missing biz, entry or component still produces a BundleInfo
                                    // with empty fields.
                                    String packageName = bundleInfo.optString("biz");
                                    String moduleName = bundleInfo.optString("entry");
                                    String mrnEntry = bundleInfo.optString("component");
                                    return new BundleInfo(packageName, moduleName, mrnEntry, bundleUrl);
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(url)) {
                        Uri mUrl = Uri.parse(url);
                        String biz = CommonUtils.getBizByUri(mUrl);
                        String appId = mUrl.getQueryParameter("miniappid");
                        String mMrnEntry = mUrl.getQueryParameter("mc_component");
                        // Here biz, miniappid and mc_component fill the package, module and entry
                        // slots, and the non-"rn_mc_" bundleUrl is kept as given.
                        return new BundleInfo(biz, appId, mMrnEntry, bundleUrl);
                    }
                } else if (!TextUtils.isEmpty(url)) {
                    Uri mUrl = Uri.parse(url);
                    String biz = CommonUtils.getBizByUri(mUrl);
                    String appId = mUrl.getQueryParameter("miniappid");
                    String mMrnEntry = mUrl.getQueryParameter("mc_component");
                    // Same mapping as above; bundleUrl is empty in this branch.
                    return new BundleInfo(biz, appId, mMrnEntry, bundleUrl);
                }
                return null;
            }

            @Override
            public ContainerActivityProxy buildContainerActivityProxy(String containerName, Activity activity) {
                // Only the "mc" container gets a proxy; both of its methods forward to
                // MCPreloadManager and turn MRN listener results into framework callbacks.
                if ("mc".equals(containerName)) {
                    return new ContainerActivityProxy() {
                        @Override
                        public void preLoadJsBundle(String moduleName, final PreLoadCallback preLoadCallback) {
                            MCPreloadManager.preLoadJsBundle(moduleName, new MRNPreloader.PreLoadListener() {

                                @Override
                                public void onPreLoadSuccess() {
                                    if (preLoadCallback != null) {
                                        preLoadCallback.onSuccess();
                                    }
                                }

                                @Override
                                public void onPreLoadError(MRNErrorType mrnErrorType) {
                                    // An error with a null MRNErrorType is dropped, so the
                                    // caller's callback is never invoked for it; a null callback
                                    // is also tolerated.
                                    if (preLoadCallback != null && mrnErrorType != null) {
                                        preLoadCallback.onError(mrnErrorType.getErrorCode());
                                    }
                                }
                            });
                        }

                        @Override
                        public void preLoadJsBundleDeep(String containerName, final PreLoadCallback callback) {
                            MCPreloadManager.preLoadJsBundleDeep(containerName, new MRNPreloader.PreLoadListener() {

                                @Override
                                public void onPreLoadSuccess() {
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                }

                                @Override
                                public void onPreLoadError(MRNErrorType mrnErrorType) {
                                    // Same forwarding rule as the shallow preload: a null error
                                    // type or null callback means no notification.
                                    if (callback != null && mrnErrorType != null) {
                                        callback.onError(mrnErrorType.getErrorCode());
                                    }
                                }
                            });
                        }
                    };
                }
                return null;
            }
        });

        // Debug support is initialized last, after both providers are registered.
        MCDebug.init();
    }

    /**
     * 劫持activity的创建
     *
     * @param application 上下文
     */
    private static void hookActivity(Application application) {
        // The three hooks are installed in order: the SDK-specific activity hook, the route
        // handler for mini-app pages, and the instrumentation that intercepts activity creation.
        MCDiffAdapter.initHookActivity(application);
        RouterRegistry.register(new MCPageRouteHandler());
        ArbiterHook.addMTInstrumentation(new MCInstrumentation(application));
    }

    /**
     * 环境变量检查
     *
     * @param environment 环境变量
     */
    private static void checkEnv(IEnvironment environment) {
        // The rules enforced are a non-null environment, a non-zero catId and a non-empty app
        // name; a failure throws and aborts init.
        if (environment == null) {
            throw new IllegalArgumentException("iEnv can not be null");
        }
        if (environment.getAppCatId() == 0 || TextUtils.isEmpty(environment.getAppName())) {
            throw new IllegalArgumentException("catId/appName can not be null");
        }
        // The remaining fields are only logged, never enforced, and only when MCDebug reports
        // debug mode.
        if (!MCDebug.isDebug()) {
            return;
        }
        //Debug模式下对环境变量进行检查
        if (TextUtils.isEmpty(environment.getH5Url())) {
            MCLog.logan(TAG, "H5Url为空！！！！！！！！");
        }
        if (TextUtils.isEmpty(environment.getMiniPrefix()) || TextUtils.isEmpty(environment.getNativePrefix())) {
            MCLog.logan(TAG, "prefix为空！！！！！！！！");
        }
        if (TextUtils.isEmpty(environment.getUUID())) {
            MCLog.logan(TAG, "uuid为空！！！！！！！！");
        }
    }

    /**
     * 初始化环境变量
     *
     * @param ctx         context
     * @param environment 环境变量
     */
    private static void initEnv(final Application ctx, IEnvironment environment) {
        MCLog.i("【全局启动器】初始化开始");
        // Validation runs before the environment is stored, so a rejected environment never
        // reaches MCEnviroment.
        checkEnv(environment);
        // 设置环境变量
        MCEnviroment.setiEnv(environment);
        // getDir with mode 0 (private) creates or returns the app-private "app_Doraemon"
        // directory. A separator is appended so callers can concatenate file names directly.
        MCEnviroment.STORAGE_PATH = ctx.getDir("Doraemon", 0).getPath() + File.separator;
        MCLog.i("【全局启动器】环境变量初始化完成");
    }

    /**
     * 初始化MRN模块
     *
     * @param ctx 上下文
     * @param mulProcess 是否为多进程中的子进程
     */
    private static void initMRN(final Application ctx, boolean mulProcess) {
        MRNLauncher mrnLauncher = MRNLauncherFactory.createLauncher(ctx);
        MCDiffAdapter.initMRNLauncher(mrnLauncher);
        // The call factory and MApi service are copied onto the launcher only when MCEnviroment
        // already holds them; otherwise the launcher keeps its own defaults.
        if (MCEnviroment.getCallFactory() != null) {
            mrnLauncher.setCallFactory(MCEnviroment.getCallFactory());
        }
        if (MCEnviroment.getMApiService() != null) {
            mrnLauncher.setMApiService(MCEnviroment.getMApiService());
        }
        if (mulProcess) {
            // The BOTH work-process setting is handed to MCThreadUtil to run on the UI thread
            // rather than applied inline, so initialize below is not ordered after it by this
            // code.
            MCThreadUtil.executeOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mrnLauncher.setWorkProcess(MRNLauncher.WorkProcess.BOTH);
                }
            });
        }
        MRNLauncherFactory.initialize(ctx);
        MCLog.i("【全局启动器】MRN初始化完成");
    }

    /**
     * 初始化各种资源包
     *
     * @param ctx context
     */
    private static void initResources(final Context ctx) {
        MCLog.i("【全局启动器】预置资源包加载开始");
        MCThreadUtil.execute(new Runnable() {
            @Override
            public final void run() {
                MCInstallManager.getInstance(ctx).installAPP("201905291417", new IInstallCallback() {
                    @Override
                    public void onInstallSuccess(InstallInfo infoList) {
                        MRNMonitorLog.log(TAG, "initResources success");
                        MCLog.i("【全局启动器】预置资源包加载完成_成功");
                    }

                    @Override
                    public void onInstallFail(int errCode, String errMsg) {
                        MRNMonitorLog.log(TAG, "[" + errCode + "]" + errMsg);
                        MCLog.i("【全局启动器】预置资源包加载完成_失败");
                    }
                });
            }
        });
    }

    /**
     * Doraemon全局初始化接口
     */
    public interface IEnvironment {

        /**
         * 获取客户端的catId
         * @return 客户端的catId
         */
        int getAppCatId();

        /**
         * 获取应用唯一标识
         * @return 应用唯一标识
         */
        String getUUID();

        /**
         * 获取客户端的名称
         * @return 客户端的名称
         */
        String getAppName();

        /**
         * 获取客户端的版本号
         * @return 客户端的版本号
         */
        String getAppVersion();

        /**
         * 获取指纹信息
         * @return 指纹信息
         */
        String getFingerprint();

        /**
         * 获取H5地址
         * @return H5地址
         */
        String getH5Url();

        /**
         * 获取native前缀
         * @return native前缀
         */
        String getNativePrefix();

        /**
         * 获取小程序前缀
         * @return 小程序前缀
         */
        String getMiniPrefix();

        /**
         * 获取账户信息管理实现类
         * @return 账户信息管理实现类
         */
        AbstractAccountProvider getAccountProvider();

        /**
         * 是否跳过MRN的初始化
         * @return
         *  true:不初始化MRN
         *  false:初始化MRN
         */
        boolean isInitRenderEngine();
    }
}
