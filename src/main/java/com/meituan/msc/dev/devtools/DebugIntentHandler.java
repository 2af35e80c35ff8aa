/*
 * Receives debug commands and turns them into calls on MSC's preload, package-update, Horn mock,
 * check-update mock, performance and process managers. Commands arrive either as extras on an
 * Intent passed to handleDebugIntent or as separately invoked methods tagged @Command.
 * handleDebugIntent reads each recognised extra in a fixed order and calls the matching command
 * method, so one intent can chain several actions. Asynchronous commands return a
 * CompletableFuture: preloadApp hands its future to PreloadAppListener, which passes it on to
 * PreloadAppResultListener to complete. Mutable state lives in the singletons these methods call;
 * the class itself holds only constants and its one instance, created in the static initializer.
 */
package com.meituan.msc.dev.devtools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.dianping.nvnetwork.NVAppMockManager;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.config.MSCMultiProcessConfig;
import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.aop.BaseVersionHolder;
import com.meituan.msc.dev.aop.MsiDevToolsAop;
import com.meituan.msc.dev.automator.AutomatorManager;
import com.meituan.msc.dev.automator.mockrequest.MockRequestManager;
import com.meituan.msc.dev.command.ArgumentName;
import com.meituan.msc.dev.command.Command;
import com.meituan.msc.dev.devtools.horn.HornMockConfig;
import com.meituan.msc.dev.devtools.horn.HornMockManager;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.dev.performance.ResumedActivityTracker;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.meituan.msc.dev.utils.UrlFetcher;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.modules.apploader.AppLoadModule;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.container.MSCActivity;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.msi.MSIManagerModule;
import com.meituan.msc.modules.page.BasePage;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.render.webview.WebViewCacheManager;
import com.meituan.msc.modules.page.view.PageViewWrapper;
import com.meituan.msc.modules.preload.PreloadManager;
import com.meituan.msc.modules.preload.PreloadManager2;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.MSCHornBasePackageReloadConfig;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.CheckUpdateParams;
import com.meituan.msc.modules.update.metainfo.MetaInfoCallback;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.meituan.msc.modules.update.pkg.PackageEventTracker;
import com.meituan.msi.api.ApiCallback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * debug指令处理类
 */
@com.meituan.msc.dev.command.CommandGroup(name = "com.meituan.msc.dev")
public final class DebugIntentHandler {

    /**
     * Intent extra keys that handleDebugIntent checks. Boolean-valued keys act as switches, while
     * the string-valued ones (horn mock JSON, base version, clean app id, reload version, and the
     * older preload app id, url and target path) carry the argument itself.
     */
    public static final String testMockHornKey = "msc_test_mock_horn";
    public static final String testDisablePreloadKey = "msc_test_disable_pre_load";
    public static final String testInitSdkKey = "msc_test_init_sdk";
    public static final String preloadBaseVersionKey = "msc_preload_base_version";
    @Deprecated
    public static final String preloadAppIdKey = "msc_preload_app_id";
    public static final String preloadAppKey = "msc_preload_app";
    public static final String cleanPreloadAppKey = "msc_clean_preload_app";
    public static final String cleanAllLocalPackageKey = "msc_clean_all_local_package";
    public static final String cleanAllMetaInfoKey = "msc_clean_all_meta_info";
    public static final String cacheMetaInfoKey = "msc_cache_meta_info";
    public static final String cacheBasePackageKey = "msc_cache_base_package";
    public static final String cacheBusinessPackageKey = "msc_cache_business_package";
    @Deprecated
    public static final String preloadAppCheckUpdateUrlKey = "msc_preload_app_checkupdateurl";
    public static final String preloadAppTargetPathKey = "msc_preload_app_targetpath";
    public static final String reloadBaseKey = "msc_reload_base";
    public static final String printRuntimeListKey = "print_runtime_list";
    public static final String mockPrefetchSubPkgFailedKey = "msc_mock_prefetch_sub_pkg_failed";

    /**
     * String extras that start request mocking through MockRequestManager when any one of them is
     * present.
     */
    public static final String mockIdKey = "mockId";
    public static final String mockGroupIdKey = "mockGroupId";
    public static final String mockUserIdKey = "mockUserId";
    /**
     * Tag passed to PreloadManager2 when preloadBasePackage starts a base preload.
     */
    public static final String preloadDebugTag = "Preload Debug";

    public static final String logTag = "DebugIntentHandler";

    /**
     * Created eagerly in the static block, so getInstance never returns null.
     */
    public static final DebugIntentHandler instance;

    static {
        Paladin.record(4179519914716596335L);
        instance = new DebugIntentHandler();
    }

    public static DebugIntentHandler getInstance() {
        return instance;
    }

    /**
     * Runs the recognised extras in a fixed order: Horn mocks and preload disabling, cache cleanup
     * and caching, SDK init, automator start, perf flags, base and app preloads, preload cleanup,
     * runtime listing, base reload, request mocks, and last the prefetch sub-package switch. A
     * null intent is ignored. An absent extra skips its step, with two exceptions: SDK init runs
     * unless its extra is false, and the prefetch switch is reset to off when its extra is
     * missing.
     */
    public void handleDebugIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // A JSON array of Horn mock configs; mockHorn ignores null or empty text.
        final String config = IntentUtils.getStringExtra(intent, testMockHornKey);
        mockHorn(config);

        // 自动化测试 禁用预下载功能
        Boolean disablePreLoad = IntentUtils.getNullableBooleanExtra(intent, testDisablePreloadKey);
        // Only an explicit true disables preload; false or absent leaves the Horn config
        // untouched.
        if (disablePreLoad != null && disablePreLoad) {
            disablePreload();
        }

        // 清除磁盘缓存
        if (IntentUtils.getBooleanExtra(intent, cleanAllLocalPackageKey, false)) {
            cleanAllLocalPackages(context);
        }

        if (IntentUtils.getBooleanExtra(intent, cleanAllMetaInfoKey, false)) {
            cleanAllMetaInfoCache(context);
        }

        // 缓存 MetaInfo
        if (IntentUtils.getBooleanExtra(intent, cacheMetaInfoKey, false)) {
            // The caching steps read the same unprefixed appId, checkUpdateUrl, mscVersion and
            // targetPath extras as the preloadAppKey path, so they share values when sent
            // together.
            String appId = IntentUtils.getStringExtra(intent, "appId");
            String checkUpdateUrl = IntentUtils.getStringExtra(intent, "checkUpdateUrl");
            cacheMetaInfo(appId, checkUpdateUrl);
        }

        if (IntentUtils.getBooleanExtra(intent, cacheBasePackageKey, false)) {
            String mscVersion = IntentUtils.getStringExtra(intent, "mscVersion");
            cacheBasePackage(mscVersion);
        }

        if (IntentUtils.getBooleanExtra(intent, cacheBusinessPackageKey, false)) {
            String mscVersion = IntentUtils.getStringExtra(intent, "mscVersion");
            String appId = IntentUtils.getStringExtra(intent, "appId");
            String checkUpdateUrl = IntentUtils.getStringExtra(intent, "checkUpdateUrl");
            String targetPath = IntentUtils.getStringExtra(intent, "targetPath");
            // Preloads the app and then cleans up the preloaded runtime again; the outcome is only
            // logged.
            preloadAppChecked(appId, targetPath, checkUpdateUrl, mscVersion);
        }

        // Defaults to true, so the SDK host init runs unless the intent sets this extra to false.
        if (IntentUtils.getBooleanExtra(intent, testInitSdkKey, true)) {
            initMSCSDK(context);
        }

        AutomatorManager.startAutomator(context, intent, null);

        // Tri-state: absent leaves perf test mode unchanged, while true or false sets it.
        Boolean enableTestMode = IntentUtils.getNullableBooleanExtra(intent, "msc_perf_test");
        if (enableTestMode != null) {
            enablePerfTestMode(context, enableTestMode);
        }
        applyPerfIntentFlags(intent);

        String preloadBasePackageVersion = IntentUtils.getStringExtra(intent, preloadBaseVersionKey);
        // Null means the extra is absent. An empty string still reaches preloadBasePackage, which
        // then reloads the existing base instead of preloading a named version.
        if (preloadBasePackageVersion != null) {
            preloadBasePackage(preloadBasePackageVersion);
        }

        // Older preload path keyed by its own appId extra. It reuses preloadBasePackageVersion as
        // the app's mscVersion and passes null, so preloadApp picks preloadWebViewPage from the
        // multi-process config.
        @Deprecated String preloadAppId = IntentUtils.getStringExtra(intent, preloadAppIdKey);
        @Deprecated String preloadAppCheckUpdateUrl = IntentUtils.getStringExtra(intent, preloadAppCheckUpdateUrlKey);
        String preloadAppTargetPath = IntentUtils.getStringExtra(intent, preloadAppTargetPathKey);
        if (!TextUtils.isEmpty(preloadAppId)) {
            preloadApp(preloadAppId, preloadAppTargetPath, preloadAppCheckUpdateUrl, preloadBasePackageVersion, null);
        }

        // Newer preload path, switched on by a boolean and reading the shared unprefixed extras.
        if (IntentUtils.getBooleanExtra(intent, preloadAppKey, false)) {
            preloadApp(IntentUtils.getStringExtra(intent, "appId"), IntentUtils.getStringExtra(intent, "targetPath"), IntentUtils.getStringExtra(intent, "checkUpdateUrl"), IntentUtils.getStringExtra(intent, "mscVersion"), null);
        }

        String cleanPreloadAppId = IntentUtils.getStringExtra(intent, cleanPreloadAppKey);
        if (!TextUtils.isEmpty(cleanPreloadAppId)) {
            cleanPreloadApp(cleanPreloadAppId);
        }

        if (IntentUtils.getBooleanExtra(intent, printRuntimeListKey, false)) {
            printRuntimeList();
        }

        // An empty or absent version skips the reload.
        String basePackageReloadVersion = IntentUtils.getStringExtra(intent, reloadBaseKey);
        if (!TextUtils.isEmpty(basePackageReloadVersion)) {
            triggerReloadBasePackage(basePackageReloadVersion);
        }

        String mockId = IntentUtils.getStringExtra(intent, mockIdKey);
        String mockGroupId = IntentUtils.getStringExtra(intent, mockGroupIdKey);
        String mockUserId = IntentUtils.getStringExtra(intent, mockUserIdKey);
        // Any one of the three ids is enough; the missing ones are passed on as null.
        if (mockId != null || mockGroupId != null || mockUserId != null) {
            MockRequestManager.getInstance().initMockRequests(mockId, mockUserId, mockGroupId);
        }

        // Inverted twice: an extra of true gives disable false, so
        // DebugHelper.mockPrefetchSubPkgFailed ends up equal to the extra. A missing extra resets
        // it to false.
        boolean enableMockPrefetchSubPkgFailed = !IntentUtils.getBooleanExtra(intent, mockPrefetchSubPkgFailedKey, false);
        mockPrefetchSubPkgFailed(enableMockPrefetchSubPkgFailed);

        ReporterLogger.info(logTag, "Finished to handle debug intent");
    }

    @Command
    private void mockPrefetchSubPkgFailed(@ArgumentName("disable") boolean disable) {
        DebugHelper.mockPrefetchSubPkgFailed = !disable;
    }

    @Command
    public static void cleanAllMetaInfoCache(Context context) {
        // Clears the msc_adaptor CIP storage channel through its default config. No appId is
        // taken, so the clear is not scoped to one app.
        com.meituan.android.cipstorage.CIPStorageCenter cipStorage = com.meituan.android.cipstorage.CIPStorageCenter.instance(context, "msc_adaptor", 2);
        cipStorage.clearByDefaultConfig();
        ReporterLogger.info(logTag, "Finished to clean all meta info cache.");
    }

    @Command
    private void triggerReloadBasePackage(@ArgumentName("mscVersion") String mscVersionWithSuffix) {
        // The version string is passed as a one-element array.
        MSCHornBasePackageReloadConfig.getInstance().triggerReload(new String[]{mscVersionWithSuffix});
    }

    @Command
    private void enablePerfTestMode(@ArgumentName("context") Context context, @ArgumentName("enable") boolean enable) {
        PerfDebugSettings.setPerfTestEnabled(context, enable);
    }

    @Command
    public final CompletableFuture<Void> cleanPreloadApp(@ArgumentName("appId") String appId) {
        CompletableFuture future = new CompletableFuture();
        PreloadManager2.INSTANCE.cleanPreloadApp(appId, new PreloadCallback<Void>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(Void v) {
                printRuntimeList();
                future.complete((Object) null);
            }

            @Override
            public void onFail(String json, Exception e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }

    @Command
    public final JSONObject printRuntimeList() {
        final JSONObject result = new JSONObject();
        final JSONArray runtimesInUse = new JSONArray();
        final JSONArray runtimesInGarbaged = new JSONArray();
        final JSONArray runtimesInPreloadingBase = new JSONArray();
        final JSONArray runtimesInPreloadingBiz = new JSONArray();
        // The arrays are attached first and filled afterwards. JSONObject keeps the references, so
        // later puts still appear in the result.
        try {
            result.put("alive", runtimesInUse);
            result.put("running", runtimesInGarbaged);
            result.put("preloadBase", runtimesInPreloadingBase);
            result.put("preloadBiz", runtimesInPreloadingBiz);
        } catch (JSONException e1) {
            ReporterLogger.error(logTag, e1, "printRuntimeList");
        }

        for (final EngineContext context : ActiveRuntimeHolder.getAllRuntimes().values()) {
            final String publicKey = context.getAppId();
            AppLoadModule loader = context.getModule(AppLoadModule.class);
            // A runtime counts as alive only when it is the one ActiveRuntimeHolder currently maps
            // to its appId; a second runtime for the same appId falls through to the later tests.
            if (publicKey != null && ActiveRuntimeHolder.getActiveRuntime(publicKey) == context) {
                runtimesInUse.put(publicKey);
            } else if (loader.isLaunched()) {
                runtimesInGarbaged.put(publicKey);
            } else if (loader.isBizPreloaded()) {
                runtimesInPreloadingBiz.put(publicKey);
            } else {
                // Base-only runtimes are listed by their base package's msc version rather than by
                // appId.
                runtimesInPreloadingBase.put(context.basePackage.getMscVersion());
            }

        }

        ReporterLogger.info(logTag, "printRuntimeList", result.toString());

        return result;
    }

    @Command
    public final CompletableFuture<PreloadResultData> preloadApp(@ArgumentName("appId") String appId, @ArgumentName("targetPath") String targetPagePath, @ArgumentName("checkUpdateUrl") String checkUpdateUrl, @ArgumentName("mscVersion") String mscVersion, @ArgumentName("preloadWebViewPage") Boolean preloadWebViewPage) {
        CompletableFuture<PreloadResultData> future = new CompletableFuture<>();

        // 不持久化，立即作用于当前的 horn 配置
        HornMockManager.getInstance().addTemporaryConfig(
                new HornMockConfig("msc_preload", "appWhiteList", new String[]{appId})
        );

        CheckUpdateMockManager.getInstance().addAppConfig(appId, checkUpdateUrl);
        // 如果用户没传，再根据多进程配置来
        if (preloadWebViewPage == null) {
            // Example: a multi-process app called from a non-standard process gets true; the same
            // app called from the standard process, or a single-process app, gets false.
            preloadWebViewPage = MSCMultiProcessConfig.getInstance().isMultiProcessApp(appId) && !MSCProcess.STANDARD.isCurrentProcess();
        }
        PreloadManager2.INSTANCE.cleanPreloadApp(appId, new PreloadAppListener(this, appId, targetPagePath, preloadWebViewPage, checkUpdateUrl, mscVersion, future));
        return future;
    }

    @Command
    public final void initMSCSDK(Context context) {
        MSCEnvHelper.startHostInit(context.getApplicationContext());
    }

    @Command
    public final CompletableFuture<EngineContext> preloadBasePackage(@ArgumentName("mscVersion") String mscVersionWithSuffix) {
        PreloadManager.getInstance().stopPreloadTasks();
        if (mscVersionWithSuffix.isEmpty()) {
            // reload base
            if (PreloadManager2.INSTANCE.reloadBase()) {
                return CompletableFuture.completedFuture(null);
            }
        } else {
            EngineContext runtimeToRebuild = ActiveRuntimeHolder.getPreloadBaseRuntime();
            if (runtimeToRebuild != null) {
                ActiveRuntimeHolder.destroyRuntime(runtimeToRebuild);
            }
        }
        return PreloadManager2.INSTANCE.preloadBasePackage(preloadDebugTag, mscVersionWithSuffix, 0);
    }

    @Command
    public final void clearAllHornMock() {
        HornMockManager.getInstance().clear();
    }

    @Command
    public final void disablePreload() {
        HornMockManager.getInstance().addConfig(
                new HornMockConfig("msc_preload", "enablePreload", false)
        );
    }

    @Command
    public final void mockHorn(@ArgumentName("config") String configs) {
        if (TextUtils.isEmpty(configs)) {
            return;
        }
        List<HornMockConfig> configList = ConversionUtil.getGson().fromJson(configs, new com.google.gson.reflect.TypeToken<List<HornMockConfig>>() {
        }.getType());
        for (HornMockConfig config : configList) {
            HornMockManager.getInstance().addConfig(config);
        }
    }

    @Command
    public final void mockSingleHorn(@ArgumentName("type") String type, @ArgumentName("key") String key, @ArgumentName("value") String value) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(key)) {
            return;
        }
        HornMockConfig config = new HornMockConfig(type, key, ConversionUtil.getGson().fromJson(value, Object.class));
        HornMockManager.getInstance().addConfig(config);
    }

    @Command
    public static void cleanAllLocalPackages(Context context) {
        com.meituan.dio.utils.FileUtils.delete(com.meituan.android.cipstorage.CIPStorageCenter.requestFilePath(context, "ddload", null, com.meituan.android.cipstorage.StorageConfig.CACHE));
        com.meituan.dio.utils.FileUtils.delete(com.meituan.android.cipstorage.CIPStorageCenter.requestFilePath(context, "ddload", null, com.meituan.android.cipstorage.StorageConfig.DEFAULT));
        com.meituan.dio.utils.FileUtils.delete(com.meituan.android.cipstorage.CIPStorageCenter.requestFilePath(context, "ddload", null, com.meituan.android.cipstorage.StorageConfig.TEMP));

        ReporterLogger.info(logTag, "Finished to clean all local package.");
    }

    @Command
    public final void cacheMetaInfo(@ArgumentName("appId") String appId, @ArgumentName("checkUpdateUrl") String checkUpdateUrl) {
        CheckUpdateMockManager.getInstance().addAppConfig(appId, checkUpdateUrl);
        CheckUpdateParams updateParams = new CheckUpdateParams(appId, 1);
        if (!CheckUpdateMockManager.getInstance().enabled) {
            // 根据策略，如果启用了mock，则会走mock方案
            // 否则走传参
            updateParams.checkUpdateUrl = checkUpdateUrl;
        }
        PackageMetaInfo.getInstance().getMetaInfoFromNetworkOrCache(updateParams, new MetaInfoCallback<AppPackageInfo>() {
            @Override
            public void onResult(@NonNull AppPackageInfo metaInfo) {
                ReporterLogger.info(logTag, "Finished to cache meta info");
            }

            @Override
            public void onError(String s, AppLoadException e) {
                ReporterLogger.error(logTag, e, "getMetaInfoFromNetworkOrCache onFailed");
            }
        });
    }

    @Command
    public final void cacheBasePackage(@ArgumentName("mscVersion") String mscVersion) {
        PackageEventTracker.getInstance().loadBasePackage(new com.meituan.msc.util.perf.PerfEventRecorder2(true, false), null, mscVersion, null, new com.meituan.msc.modules.update.pkg.LoadCallback<com.meituan.met.mercury.load.core.DDResource>() {
            @Override
            public void onSuccess(@NonNull com.meituan.met.mercury.load.core.DDResource ddResource) {
                ReporterLogger.info(logTag, "Finished to cache base package");
            }

            @Override
            public void onFailure(String name, AppLoadException e) {
                ReporterLogger.warn(logTag, "Failed to cache base package");
            }
        });
    }

    /**
     * Chains the preload, then cleanup of the preloaded app, then a success log. A failure at any
     * stage skips the rest and reaches the failure log. A null or empty appId logs an error and
     * starts nothing.
     */
    private void preloadAppChecked(@ArgumentName("appId") String appId, @ArgumentName("targetPath") String targetPagePath, @ArgumentName("checkUpdateUrl") String checkUpdateUrl, @ArgumentName("mscVersion") String mscVersion) {
        if (!TextUtils.isEmpty(appId)) {
            preloadApp(appId, targetPagePath, checkUpdateUrl, mscVersion, null)
                    .thenCompose(resultData -> cleanPreloadApp(appId))
                    .thenRun(DebugIntentHandler::onBusinessPackageCached)
                    .exceptionally(DebugIntentHandler::onBusinessPackageCacheFailed);
        } else {
            ReporterLogger.error(logTag, "preloadApp appId is null");
        }
    }

    static void onBusinessPackageCached() {
        ReporterLogger.info(logTag, "Finished to cache business package");
    }

    /**
     * Returns null, so exceptionally yields a normally completed Void future after logging.
     */
    static Void onBusinessPackageCacheFailed(Throwable throwable) {
        ReporterLogger.warn(logTag, "Failed to cache business package");
        return null;
    }

    /**
     * Each flag is tri-state: absent leaves the setting as it is.
     */
    public static void applyPerfIntentFlags(Intent intent) {
        Boolean enableCpuProfiler = IntentUtils.getNullableBooleanExtra(intent, "msc_perf_v8_profiler");
        if (enableCpuProfiler != null) {
            enableCpuProfiling(enableCpuProfiler);
        }
        Boolean printTraceToLogcat = IntentUtils.getNullableBooleanExtra(intent, "msc_print_trace_to_logcat");
        if (printTraceToLogcat != null) {
            enablePrintTraceToLogcat(printTraceToLogcat);
        }
    }

    @Command
    public static void enableCpuProfiling(@ArgumentName("enable") boolean enable) {
        PerfDebugSettings.setV8ProfilerEnabled(enable);
    }

    @Command
    public static void enablePrintTraceToLogcat(@ArgumentName("enable") boolean enable) {
        PerfDebugSettings.setPrintTraceToLogcat(enable);
    }

    @Command
    public static void lockMSCVersion(@ArgumentName("mscVersion") String mscVersion) {
        if (!TextUtils.isEmpty(mscVersion)) {
            BaseVersionHolder.setMscVersionLocked(mscVersion);
        }
    }

    @Command
    public static void openUrl(@ArgumentName("context") Context context,
                               @ArgumentName("url") String url) {
        ReporterLogger.info(logTag, "openUrl 参数, url：", url);

        // The view intent is copied and pinned to this app's package, so only activities inside
        // the host app are resolved.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            throw new IllegalStateException("MSCNative.openUrl packageManager is null");
        }

        Intent appInvokeIntent = new Intent(intent);
        appInvokeIntent.setPackage(context.getPackageName());

        ResolveInfo rInfo = null;
        try {
            // MATCH_DEFAULT_ONLY matches only activities that declare the DEFAULT category; the
            // second lookup with flags 0 drops that requirement. Runtime errors from either lookup
            // are logged and treated as no match.
            rInfo = pm.resolveActivity(appInvokeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (RuntimeException e) {
            ReporterLogger.warn(logTag, "MSCNative.openUrl error1:" + e.toString());
        }
        if (rInfo == null || rInfo.activityInfo == null) {
            try {
                rInfo = pm.resolveActivity(appInvokeIntent, 0);
            } catch (RuntimeException e) {
                ReporterLogger.warn(logTag, "MSCNative.openUrl error2:" + e.toString());
            }
        }
        if (rInfo == null || rInfo.activityInfo == null) {
            throw new IllegalStateException("MSCNative.openUrl resolveActivity is null");
        }

        // Android requires NEW_TASK when an activity is started from a non-activity context, and
        // this command may receive such a context.
        appInvokeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(appInvokeIntent);
    }

    @Command
    public static CompletableFuture<Void> enableAppMock(@ArgumentName("context") final Context context, @ArgumentName("uid") String uid) {
        if (TextUtils.isEmpty(uid)) {
            throw new IllegalArgumentException("uid不能为空，请给uid参数指定一个mis账号");
        }
        final String url = "https://appmock.example/mw/register?_=0__0&uid=" + uid;
        final CompletableFuture<Void> future = new CompletableFuture<>();
        NVAppMockManager.instance().registerMock(url, new NVAppMockManager.RegisterCallback() {
            @Override
            public void success() {
                CIPStorageCenter net_other = CIPStorageCenter.instance(MSCEnvHelper.getContext(), context.getPackageName() + "_cipstoragecenter");
                net_other.setBoolean("dianping_mock_enable", true);
                net_other.setString("dianping_mock_url", url);
                future.complete(null);
            }

            @Override
            public void failed(String msg) {
                future.completeExceptionally(new IllegalStateException(msg));
            }
        });
        return future;
    }

    @Command
    public static void startProcess(@ArgumentName("shortName") String shortName) {
        MSCProcess target = null;
        if (!TextUtils.isEmpty(shortName)) {
            for (MSCProcess process : MSCProcess.values()) {
                if (TextUtils.equals(process.getShortName(), shortName)) {
                    target = process;
                    break;
                }
            }
        }
        if (target == null) {
            target = MSCProcess.STANDARD;
        }
        MSCProcess.startProcess(target);
    }

    /**
     * 配置 MSC 多进程
     *
     * @param disableMultiProcess 禁用 MSC 多进程
     */
    @Command
    public static void enableMultiProcess(@ArgumentName("disable") boolean disableMultiProcess, @ArgumentName("appId") String appId) {
        HornMockManager.getInstance().addConfig(
                new HornMockConfig("msc_multi_process_config", "disableMultiProcess", disableMultiProcess)
        );
        HornMockManager.getInstance().addConfig(
                new HornMockConfig("msc_multi_process_config", "appIdWhiteList", new String[]{appId})
        );

        // mmp 多进程参数
        HornMockManager.getInstance().addConfig(
                new HornMockConfig("mmp_config", "enableMultiProcess", !disableMultiProcess)
        );
        HornMockManager.getInstance().addConfig(
                new HornMockConfig("mmp_config", "multiProcessWhiteList", disableMultiProcess ? null : Collections.singletonList(appId))
        );
    }

    @Command
    public static void crashWebView() {
        Collection<EngineContext> engines = ActiveRuntimeHolder.getAllRuntimes().values();
        if (engines.isEmpty()) {
            ToastUtils2.show("no running app in target process, cannot mock a crash");
        } else {
            try {
                for (EngineContext engine : engines) {
                    if (WebViewCacheManager.cacheEnabled) {
                        engine.webViewCacheManager.acquireWebView(MSCEnvHelper.getContext(), engine, "").loadUrl("chrome://crash");
                        ToastUtils2.show("WebView will crash");
                        break;
                    }
                }
            } catch (Exception e) {
                ToastUtils2.show(e.toString());
            }
        }
    }

    @Command
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isWhiteScreen() {
        MSCActivity mscActivity = ResumedActivityTracker.getCurrentMSCActivity();
        if (mscActivity == null) {
            throw new IllegalStateException("Current activity is not MSCActivity!");
        }

        final PageDelegate pageDelegate = mscActivity.getContainerController().getPageManager().getTopPage();
        final PageViewWrapper pageViewWrapper = (PageViewWrapper) pageDelegate.getPageView();
        if (pageViewWrapper == null) {
            throw new IllegalStateException("view is null");
        }

        View view;
        boolean isAttachedToWindow;
        if ((pageViewWrapper.contentViewRef != null && (view = pageViewWrapper.contentViewRef.get()) != null && view.isAttachedToWindow())) {
            isAttachedToWindow = true;
        } else {
            view = pageViewWrapper;
            isAttachedToWindow = false;
        }

        return pageDelegate.getRenderer().isWhiteScreen(isAttachedToWindow, view, true, false);
    }

    @Command
    public static CompletableFuture<Void> mockCheckUpdateUrl(@ArgumentName("context") Context context,
                                                             @ArgumentName("appId") String appId,
                                                             @ArgumentName("checkUpdateUrl") String checkUpdateUrl) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(checkUpdateUrl)) {
            throw new IllegalArgumentException("checkUpdateUrl cannot be null");
        }

        if (checkUpdateUrl.contains("%3A%2F%2F")) {
            // 规避重复decode
            checkUpdateUrl = URLDecoder.decode(checkUpdateUrl, "UTF-8");
        }
        CheckUpdateMockManager.getInstance().setEnabled(context, true);

        if (!TextUtils.isEmpty(appId)) {
            CheckUpdateMockManager.getInstance().addAppConfig(appId, checkUpdateUrl);
            return CompletableFuture.completedFuture(null);
        }

        final String url = checkUpdateUrl;
        return (CompletableFuture<Void>) UrlFetcher.fetchUrl(url).thenAccept(new Consumer<Response<ResponseBody>>() {
            @Override
            public void accept(Response<ResponseBody> response) {
                String appId;
                try {
                    appId = new JSONObject(response.body().string()).optJSONArray("mscApps").optJSONObject(0).optString("appId");
                } catch (JSONException | IOException e) {
                    // Wrapped so the returned future fails with the JSON or read error.
                    throw new RuntimeException(e);
                }
                CheckUpdateMockManager.getInstance().addAppConfig(appId, url);
            }
        });
    }


    @Command
    public static void disableCheckUpdateUrlMock(@ArgumentName("context") Context context) {
        CheckUpdateMockManager.getInstance().setEnabled(context, false);
    }

    @Command
    public static void removeCheckUpdateUrlMock(@ArgumentName("appId") String appId) {
        if (TextUtils.isEmpty(appId)) {
            CheckUpdateMockManager.getInstance().clearAppConfigs();
        } else {
            CheckUpdateMockManager.getInstance().removeAppConfig(appId);
        }
    }

    @Command
    public static CompletableFuture<String> invokeMsiMethod(@ArgumentName("scope") String scope,
                                                            @ArgumentName("name") String name, @ArgumentName("args") String jsonString) throws JSONException {
        CompletableFuture<String> future = new CompletableFuture<>();
        MSCActivity mscActivity = ResumedActivityTracker.getCurrentMSCActivity();
        if (mscActivity == null) {
            throw new IllegalStateException("Current activity is not MSCActivity!");
        }

        final PageDelegate pageDelegate = mscActivity.getContainerController().getPageManager().getTopPage();
        final PageViewWrapper pageViewWrapper = (PageViewWrapper) pageDelegate.getPageView();
        if (pageViewWrapper == null) {
            throw new IllegalStateException("view is null");
        }
        if (TextUtils.isEmpty(scope)) {
            scope = "default";
        }
        final JSONObject param = new JSONObject();
        param.put("scope", scope);
        param.put("name", name);
        param.put("args", new JSONObject(jsonString));
        String pageId = String.valueOf(pageViewWrapper.getViewId());
        final JSONObject uiArgs = new JSONObject();
        uiArgs.put("pageId", pageId);
        param.put("uiArgs", uiArgs);
        final ApiCallback callback = new ApiCallback<String>() {
            @Override
            public void onFail(String success) {
                RuntimeException error = new RuntimeException(success);
                future.completeExceptionally(error);
            }

            @Override
            public void onSuccess(String responseJson) {
                future.complete(responseJson);
            }
        };
        // Routed through MsiDevToolsAop with the MSIManagerModule of the activity's engine; the
        // result comes back only through callback.
        MsiDevToolsAop.callWithPerfCallback(mscActivity.getContainerController().engineContext.getModule(MSIManagerModule.class), param.toString(), callback);
        return future;
    }

    @Command
    public static String getSDKVersion() {
        return "1.71.3.2-wmsj";
    }
}
