/*
 * Holds the rollback and enable switches for the MSC engine as one process-wide Config object, and
 * lets the rest of the program read them through static accessors. The object is tied to the key
 * "msc_feature_rollback" through the Callback2 base class. A lazily created singleton owns the
 * current Config, and updateConfig swaps in a newly parsed Config whenever non-empty text arrives,
 * so each accessor reads whichever Config is current when it is called. App-scoped checks match an
 * app id against sets or arrays in Config, some through WildcardUtils and some with an explicit
 * "__ALL__" entry. Most methods first ask PatchProxy whether a redirect is installed in
 * changeQuickRedirect, and if so they return the dispatched result instead of running their own
 * body.
 */
package com.meituan.msc.modules.engine;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.WildcardUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.lib.interfaces.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Extends Callback2 typed on Config, so the inherited config field, parseConfig and the overridden
 * updateConfig and getHornQuery all deal in Config objects. The static accessors that read
 * switches take no Config argument and reach it through the singleton.
 */
public class MSCHornRollbackConfig extends Callback2<MSCHornRollbackConfig.Config> {
    /**
     * Redirect slot that most methods here pass to PatchProxy.isSupport. A returning method runs
     * its own body only when isSupport gives false for the redirect stored here; otherwise it
     * returns whatever PatchProxy.accessDispatch produces, cast to the method's type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Static initialiser: it runs once, when the class is first initialised, and so before the
        // first getInstance or accessor body executes.
        Paladin.record(-6394371931984384572L);
    }

    /**
     * Volatile so that a thread which sees a non-null reference at the unsynchronised first check
     * in getInstance also sees the fully constructed object. Without it, the double-checked
     * locking could hand out a reference before construction is visible to that thread.
     */
    public static volatile MSCHornRollbackConfig instance;

    /**
     * Lazily creates the single instance with double-checked locking and returns it on every later
     * call. Every static accessor that reads config starts here, directly or through getConfig, so
     * the first accessor call from any thread builds the instance.
     */
    public static MSCHornRollbackConfig getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport accepts the redirect, the body is skipped and the dispatched object is
        // cast and returned. The same guard heads most methods below; only the argument array, the
        // static flag and the cast change from method to method.
        if (PatchProxy.isSupport(args, null, redirect, true, "c35c3618a5417771f521e088bffe7b41", 4611686018427387904L)) {
            return (MSCHornRollbackConfig) PatchProxy.accessDispatch(args, null, redirect, true, "c35c3618a5417771f521e088bffe7b41");
        }
        // Fast path: once the singleton exists, callers return without taking the class lock.
        if (instance == null) {
            synchronized (MSCHornRollbackConfig.class) {
                // Second check inside the lock: two threads that both saw null at the outer check
                // enter one at a time. The later one finds the object the earlier one stored and
                // does not build another.
                if (instance == null) {
                    instance = new MSCHornRollbackConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the Config currently held by the singleton, creating the singleton on first use.
     * Accessors that call this instead of reading getInstance().config directly also pass through
     * this method's own PatchProxy guard, but they read the same field.
     */
    @NonNull
    public static Config getConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b2146270fde1ad2b525dc7ac06edcc67", 4611686018427387904L)) {
            return (Config) PatchProxy.accessDispatch(args, null, redirect, true, "b2146270fde1ad2b525dc7ac06edcc67");
        }
        return getInstance().config;
    }

    /**
     * Hands Callback2 the fixed key "msc_feature_rollback" and Config.class, the type into which
     * parsed text is turned. The constructor is public, but the static accessors read only the
     * instance stored by getInstance.
     */
    public MSCHornRollbackConfig() {
        super("msc_feature_rollback", Config.class);
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The guard can only run after super(...), which Java requires as the first statement.
        // Since nothing follows it, the constructor ends the same way whether or not the call is
        // dispatched.
        if (PatchProxy.isSupport(args, this, redirect, false, "366d37b7bec5254961f17634aae11e6b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "366d37b7bec5254961f17634aae11e6b");
        }
    }

    /**
     * Receives the text that is parsed into a Config. The base class handles it first; then, for
     * non-empty text only, this override replaces config with the result of parseConfig.
     */
    @Override
    public final void updateConfig(String error) {
        Object[] args = new Object[]{error};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bb34b2a3db45c3f6544427889d4b3866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bb34b2a3db45c3f6544427889d4b3866");
            return;
        }
        // Runs before the emptiness check, so the base class sees every value, null and empty
        // strings included. For those values this override leaves config as the base call left it.
        super.updateConfig(error);
        // TextUtils.isEmpty is true for both null and "", so neither reaches parseConfig.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        // Replaces the whole Config object rather than editing its fields. A caller that kept a
        // reference to the old object keeps reading the old values, while later accessor calls see
        // the new object.
        this.config = parseConfig(error);
    }

    /**
     * Chooses the query map for this config key. Once MSCEnvHelper reports it is initialised, its
     * MSC render query map is returned; before that, the base class's map is returned.
     */
    @Override
    public final Map<String, Object> getHornQuery() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "62fc130f4629167533b4ae3e38a63f8e", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, redirect, false, "62fc130f4629167533b4ae3e38a63f8e");
        } else if (MSCEnvHelper.isInited()) {
            return MSCEnvHelper.getMSCRenderHornQuery();
        } else {
            return super.getHornQuery();
        }
    }

    /**
     * Switch under which MscRouterDelegate adds its last built-in router to the MSC router chain.
     * The Config field behind it is not known here, so it reads as off.
     */
    public static boolean aM() {
        return false;
    }

    @Keep
    public static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * No initializer, so false in a new Config; isEnableNoFirstRenderCheckWhiteScreen returns
         * it through getConfig.
         */
        public boolean enableNoFirstRenderCheckWhiteScreen;
        /** Rolls back the page-path resolution and css pre-parse done before the first page starts. */
        public boolean rollbackStartPagePrepare;
        /**
         * This run of flags, down to rollback_set_route_mapping_onapproute, has no initializers,
         * so each is false in a new Config. Where an accessor exists below, it returns the field
         * unchanged, for example isRollBackForceRouteMapping or isRollbackDestroyInEval.
         */
        public boolean isRollBackForceRouteMapping;
        public boolean isRollbackBizOfflineRemoveRuntimeCacheFix;
        public boolean isRollbackCacheVersionCheck;
        public boolean isRollbackDestroyInEval;
        public boolean isRollbackImportScriptsDoubleUploadError;
        public boolean isRollbackPreheatSupportWebView;
        public boolean isRollbackPreloadBaseWhenNoKeepAlive;
        public boolean isRollbackWindowDecorViewChange;
        public boolean isNavBarRollback;
        /**
         * No initializer, so null in a new Config. getMessagePortWhiteList can therefore return
         * null, and isMessagePortEnabled treats a null list as one that names no app.
         */
        public Set<String> messagePortWhiteList;
        public boolean rollBackBizPreloadWhenDataPrefetch;
        public boolean rollbackActivityOnStartNotBackground;
        public boolean rollbackAppDataPrefetchJudge;
        public boolean rollbackAppPrefetchFirstContainer;
        public boolean rollbackAppendRendererHashCode;
        public boolean rollbackCheckMSCRuntimeLeak;
        public boolean rollbackCheckResource;
        public boolean rollbackDisableRetryAppPrefetchIfLocateFail;
        public String rollbackEfficiencyRateTest;
        public boolean rollbackFFPReportInFlashSalePage;
        public boolean rollbackGatherInitMsi;
        public boolean rollbackGetMetaInfoCacheError;
        public boolean rollbackHalfDialog;
        public boolean rollbackInjectAdvanceBuildConfig;
        public boolean rollbackInterceptBackFix;
        public boolean rollbackKeepPreloadApps;
        public boolean rollbackKeyboardHeightFix;
        public boolean rollbackLatestAttachToContainerRuntimeLeakFix;
        public boolean rollbackLoadErrorReportFix;
        public boolean rollbackLoadHTMLOptimize;
        public boolean rollbackMainThreadEngineFilter;
        public boolean rollbackMessagePortLock;
        public boolean rollbackNavigateToAppPrefetch;
        public boolean rollbackNoMainThreadJSEngineLoadWhenNotNativeRender;
        public boolean rollbackNoPreloadNativeRenderWhenWebViewRender;
        public boolean rollbackOfflineBizPackageChange;
        public boolean rollbackOfflineFrameworkCheck;
        public boolean rollbackOnDestroyClearStartActivityCall;
        public boolean rollbackOnPageFinishedInAdvanced;
        public boolean rollbackOpenParamUrlNotFoundCheck;
        public boolean rollbackPHFDataPrefetchParam;
        public boolean rollbackPackageLoaded;
        public boolean rollbackPageRoutePathChange;
        public boolean rollbackPerformanceAppAttach;
        public boolean rollbackRelaunchReportFix;
        public boolean rollbackReloadReportFix;
        public boolean rollbackReportRouteStartAtContainerCreate;
        public boolean rollbackRouteConfigFix;
        public boolean rollbackSetRouteMappingFix;
        /**
         * When Gson maps Config, this field uses the key rollback_set_route_mapping_persist
         * instead of its Java name. It is a separate switch from rollback_set_route_mapping and
         * from rollbackSetRouteMappingFix, and each of the three has its own accessor.
         */
        @SerializedName("rollback_set_route_mapping_persist")
        public boolean rollbackSetRouteMappingPersist;
        public boolean rollbackSinkModeBackgroundColor;
        public boolean rollbackSinkModeEventTwoLineDispatch;
        public boolean rollbackStatisticsReporter;
        public boolean rollbackSwitchTabByClick;
        public boolean rollbackSwitchTabLifecycleFix;
        public boolean rollbackTabBarConfig;
        public boolean rollbackTabPageRouteMappingFix;
        public boolean rollbackWebViewReuseFix;
        public boolean rollbackWidgetDefaultBackgroundColor;
        public boolean rollbackYouXuanPreDownloadChange;
        /**
         * Read by isRollbackSetRouteMapping. The similarly named rollbackSetRouteMappingFix is
         * read by isRollbackSetRouteMappingFix instead.
         */
        public boolean rollback_set_route_mapping;
        public boolean rollback_set_route_mapping_onapproute;

        public boolean isRollbackImportScriptSupportCombo = false;

        public boolean isRollbackPageMemoryReport = false;

        /**
         * One-entry set consulted by isRollbackPageMemoryReportAppId through WildcardUtils. It is
         * independent of the boolean above, which isRollbackPageMemoryReport returns on its own,
         * so callers decide how the two combine.
         */
        public Set<String> isRollbackPageMemoryReportAppIds = Collections.singleton("gh_84b9766b95bc");

        public boolean isRollbackPendingPreloadBiz = false;

        public boolean enableFoldNavigateBackClearSpecifiedPage = true;

        /**
         * Starts as an empty, mutable HashSet; isNavigateBackClearSpecifiedPageAppId matches
         * against it. The boolean above has no accessor in this class.
         */
        public Set<String> enableNavigateBackClearSpecifiedPageAppList = new HashSet<>();

        /**
         * Matched by isNotInStartPageAdvancedWhiteList, which negates the WildcardUtils result, so
         * a match here makes that accessor return false.
         */
        public Set<String> startPageAdvancedWhiteList = Collections.singleton("7122f6e193de47c1");

        /**
         * Seven ids in a mutable HashSet. isBasePackageEvaluateJavascriptWithFilePathAppId uses
         * plain contains on it, with no wildcard handling, so only exact ids match.
         */
        public Set<String> appIdsOfBasePackageEvaluateJavascriptWithFilePath = new HashSet<>(Arrays.asList("73a62054aadc4526", "bike_mmp", "3624e0d16e0f4c8a", "cdfd5e3f523f4b86", "75008250b3d340b2", "b75b8f2e8db84d05", "d1a4603ff20e40a7"));

        public boolean isRollbackGetRuntimeChange = false;

        /**
         * Starts true, so isRollbackBackgroundColor returns true for a new Config.
         */
        public boolean isRollbackBackgroundColor = true;

        public boolean isEnableEnsureDioFile = false;

        // 回滚 message port
        public boolean isRollbackMessagePort = true;

        /**
         * Returned unchanged by getExeSubmitUploadRate; nothing in this class scales or clamps it.
         */
        public double exeSubmitUploadRate = 0.05;

        /**
         * Must stay declared above appIdsRemovePageDestroyHideKeyboard. Instance initializers run
         * in textual order, and Java rejects a field initializer that refers by simple name to an
         * instance field declared later.
         */
        public final String[] APP_IDS_REMOVE_HIDE_KEYBOARD = new String[]{
                "5d07631731cd49a9",
                "927b936e6cc94d87"
        };

        /**
         * Copies the two array entries into a mutable HashSet.
         * isRemovePageDestroyHideKeyboardAppId calls contains on it directly, without a null check
         * or wildcard handling.
         */
        public Set<String> appIdsRemovePageDestroyHideKeyboard = new HashSet<>(Arrays.asList(APP_IDS_REMOVE_HIDE_KEYBOARD));

        /**
         * Read by isKeyBoardHeightChangeFixAppId, which treats a null set as no match and
         * otherwise needs an exact id.
         */
        public Set<String> appIdsOnKeyBoardHeightChangeFix = Collections.singleton("b0a6ea51ea2d4901");

        /**
         * Eight ids in a mutable HashSet. isNavigateToMMPWhiteListed gives false when this set is
         * null and otherwise needs an exact match.
         */
        public Set<String> mscNavigateToMMPWhiteList = new HashSet<>(Arrays.asList(
                "mmp_87dffc23944d",
                "7fda774d6980468c",
                "gh_84b9766b95bc",
                "86464ace2bce4d6c",
                "a8720b841a3d4b1d",
                "mmp_ffd0ee8b449c",
                "0493c7b31c6f45ce",
                "bafee49867764599"
        ));

        /**
         * Returned as is by getAdjustPositionDelayTime. No unit conversion happens in this class,
         * and it is not tied to the whitelist below.
         */
        public int adjustPositionDelayTime = 500;

        /**
         * isAdjustPositionDelayWhiteListed returns true for every app id when this set contains
         * "__ALL__", and false when the set is null.
         */
        public Set<String> adjustPositionDelayWhiteList = new HashSet<>(Arrays.asList("gh_84b9766b95bc"));

        public Set<String> prePageStartOptimizeWhiteList = Collections.singleton("gh_84b9766b95bc");

        public Set<String> onAppRouteOptimizeWhiteList = Collections.singleton("gh_84b9766b95bc");

        /**
         * Zero in a new Config; getPageInAdvancedTime returns it unboxed from the dispatch path or
         * read directly.
         */
        public int pageInAdvancedTime = 0;

        public boolean enableVerifyRendererValidAtFindRenderer = true;

        public boolean enableJSErrorReportStrategy = false;

        // 支持 renderCache 的小程序
        public String usingRenderCacheAppIds[] = {"gh_84b9766b95bc", "33976e84dd654a2d", "73a62054aadc4526"};

        /**
         * 30 × 1024 × 1024 = 31,457,280. The long literal makes the product long, which is the
         * field's type.
         */
        public long renderCacheStorageLimit = 30L * 1024 * 1024;
        public boolean enableReportLaunchToAppRoute = true;
        public boolean fixNavigateToMiniProgramWhenMMPOffline = true;
        public boolean enableCustomPullLoadingIcon = true;
        public boolean enablePrefetchUnlockRuntime = true;
        public boolean enableXiaomiFullScreenDeviceWithNavigationBar = true;
        public boolean enableSetPagePopTransitionStyleErrno = true;
        public boolean enableUseNewFormatMsiApiErrno = true;
        public boolean enableFFPReporterAppendRouteTimeFix = true;
        public boolean enableFixH5KeyboardCoverInput = true;

        /**
         * isEnableOnAppEnterForegroundPath accepts any app id when this set contains "__ALL__",
         * and otherwise only ids listed here, so a new Config matches just its one entry.
         */
        public Set<String> enableOnAppEnterForegroundPathAppList = Collections.singleton("gh_84b9766b95bc");
        public boolean enablePageExitFixMissSceneAndDuration = true;

        public boolean enablePreCreateWidgetFFPFix = true;

        public boolean enableFixMMPToMSCIntercept = true;

        public boolean enableIMGetAbsolutePath = true;

        public boolean enablePageContainerLifecycleIntercept = true;

        public boolean enableStartActivityForResultWithOptions = true;
        public boolean enablePreloadJSE = true;

        public boolean enablePageStartSequenceFix = true;

        public boolean enableDynamicContentReport = true;

        /**
         * Same "__ALL__" rule as above, applied by isHideLoadingIconAndAnimationAppId.
         */
        public Set<String> enableHideLoadingIconAndAnimationAppList = Collections.singleton("713f523c12284f3a");

        public boolean enableFixRouteMappingValidVersion = true;

        /**
         * A String array rather than a Set, passed to WildcardUtils.containsOrWildcard by
         * isCloseWebViewAccessibilityServiceAppId.
         */
        public String[] enableCloseWebViewAccessibilityServiceAppList = {"gh_2f6dc0344214"};

        public boolean enableTabBarBadgeUnitChange = true;

        public boolean enableFixSubPkgPagePreload = true;

        public boolean enableOnPageStart = true;

        // 采样上报的指标
        public Set<String> samplingIndicatorsWhiteList = new HashSet<>(Arrays.asList(
                "msc.exe.pool.error.rate",
                "msc.metainfo.load.duration",
                "msc.package.load.success.rate",
                "msc.package.load.duration",
                "msc.package.inject.success.rate"
        ));

        public boolean enableWindowDecorViewChange = true;

        public boolean enableFixOnTabItemTabAndSwitchTab = true;

        public boolean enableLoadPackageWithColor = true;

        //业务包预加载是否尽快开始
        public boolean enableBizPreloadImmediately = false;

        public boolean enableAppRouteTaskGetParamsNoException = true;

        public boolean enableReturnWhenHasSameBizPreloadTask = true;

        public boolean enableMsiMapListener = true;

        public boolean enableAddLoadPackageDetails = true;

        public boolean enableInitialLargeData = true;

        public boolean enableOnPageStartQueue = true;

        public boolean enableExternalAppStorageLimit = true;

        //是否开启外部小程序的页面深度限制
        public boolean enableExternalAppPageDepthLimit = true;

        public boolean enableUseNewInjectPackageRate = true;

        public boolean enableReportTimeoutTaskWhenPageExit = true;

        public boolean enableFixOnBackgroundFetchTimestamp = true;

        public boolean enableFixWhiteScreenCheckStrategy = true;

        public boolean enablePrefetchOptimizer = false;

        public Set<String> fixWidgetLifeCycleManualInvokeWhiteList = Collections.singleton("bfceace2a83e4328");

        public boolean enableFixCodeCacheLaunchReport = true;

        //是否开启外部小程序的CodeCache规则
        public boolean enableExternalAppCodeCacheLimit = true;

        //是否开启移除无用JS代码项目的白名单
        public Set<String> enableRemoveUnusedJSCodeWhiteList = Collections.emptySet();

        //是否开启提前加载HTML功能白名单
        public Set<String> enableAdvanceLoadHtmlWhiteList = Collections.emptySet();

        public boolean enableFixWidgetWhiteBackground = true;

        public boolean enablePreDownloadConfigPkg = true;

        //是否开启修复file路径安全问题开关
        public boolean enableFixFileAccessSecurity = false;

        public boolean enableReportPreloadAndKeepAlive = true;

        public Set<String> enableFixOnResumeFocusAppList = Collections.singleton("7122f6e193de47c1");

        /**
         * Empty immutable set; isLoadBasicPackagesByMergeAppId matches against it through
         * WildcardUtils.
         */
        public Set<String> enableLoadBasicPackagesByMergeAppList = Collections.emptySet();

        public boolean enableWebViewPkgSizeReport = true;

        public boolean enableExternalAppPrefSourceLimit = true;

        public boolean enableMSCDimensionReportToFFP = true;

        public boolean enableAppSharedCountLimit = false;

        public boolean enableExternalAppKeepAliveRule = true;

        public boolean enablePreSendOnPageStart = false;

        public boolean enableFFPEndSendOnce = true;

        public boolean enableNewStagesDimension = true;

        public boolean enablePkgExtraParam = true;

        public boolean disableAppPrefetchWhenKeepAlive = true;

        public boolean enableOutLinkParamsReport = true;

        public boolean enableReportAPIPerformanceStatisticData = true;

        public boolean enableSendFFPEndToMSI = true;

        //是否开启分块打包
        public boolean enableSplitChunks = true;

        public boolean enableLaunchTaskOnRoute = false;

        public boolean enableWebViewMainThread = true;
        public boolean enableLocalAppStackPriority = false;
        /**
         * Null in a new Config. getLocalAppStackPriorityStrategy returns it only while
         * enableLocalAppStackPriority is true, so with both initializers the strategy read is
         * null.
         */
        public String localAppStackPriorityStrategy = null;
        // 是否拆分指标上报
        public boolean enablePhasedPrimaryMetricsReport = true;
        public boolean fixFoldScreenJudge = true;

        public boolean enableControlPrefetchInSpecialScene = true;

        public boolean fixH5VideoFullScreenBottomNaviBarCover = true;

        public boolean enableJsRuntimeInfoProvider = true;

        // 是否修复MSC API维度数据上报
        public boolean enableReportAPIDataFix = true;

        // 是否上报MSC API维度数据到FFP
        public boolean enableReportAPIDataToFFP = false;

        public boolean enableReportFirstABTest = true;

        public boolean enableLoganWARN = true;

        public boolean fixHalfPageBlackScreen = true;

        public boolean fixHalfPageFlashScreen = true;

        public boolean enablePageRouteListener = true;

        // 是否使用预置基础包
        public boolean enableUsePresetBasePackage = true;
    }

    /**
     * Returns the isRollbackPageMemoryReport flag, false in a new Config. The per-app check is the
     * separate isRollbackPageMemoryReportAppId.
     */
    public static boolean isRollbackPageMemoryReport() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2383a57b756b23ebbf19ca79ab959c06", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "2383a57b756b23ebbf19ca79ab959c06");
        }
        return getInstance().config.isRollbackPageMemoryReport;
    }

    /**
     * Delegates the match of appId against isRollbackPageMemoryReportAppIds to
     * WildcardUtils.containsOrWildcard and returns its answer unchanged.
     */
    public static boolean isRollbackPageMemoryReportAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b0055ce16b6c2b0064a420785ecc7c27", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "b0055ce16b6c2b0064a420785ecc7c27");
        }
        return WildcardUtils.containsOrWildcard(getInstance().config.isRollbackPageMemoryReportAppIds, appId);
    }

    /**
     * Returns the negation of the WildcardUtils match against startPageAdvancedWhiteList. True
     * therefore means no match, and callers test the "not in list" case directly.
     */
    public static boolean isNotInStartPageAdvancedWhiteList(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5df478a52cf02aa64a34fa046ea4d212", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "5df478a52cf02aa64a34fa046ea4d212");
        }
        return !WildcardUtils.containsOrWildcard(getInstance().config.startPageAdvancedWhiteList, appId);
    }

    /**
     * Matches appId against prePageStartOptimizeWhiteList through WildcardUtils; a new Config
     * holds one id there.
     */
    public static boolean isPrePageStartOptimizeWhiteList(String appId){
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "019ef1cb037982e449f0eac4967ea154", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "019ef1cb037982e449f0eac4967ea154");
        }
        return WildcardUtils.containsOrWildcard(getInstance().config.prePageStartOptimizeWhiteList, appId);
    }

    /**
     * WildcardUtils match against enableRemoveUnusedJSCodeWhiteList, which is an empty immutable
     * set in a new Config.
     */
    public static boolean isEnableRemoveUnusedJSCodeWhiteList(String appId){
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f373b0ef4f8d19690af209c4f6cd4409", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "f373b0ef4f8d19690af209c4f6cd4409");
        }
        return WildcardUtils.containsOrWildcard(getInstance().config.enableRemoveUnusedJSCodeWhiteList, appId);
    }

    /**
     * WildcardUtils match against enableAdvanceLoadHtmlWhiteList, which is also empty in a new
     * Config.
     */
    public static boolean isEnableAdvanceLoadHtmlWhiteList(String appId){
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "176e1f04e72b5518689cc4bbd28c157f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "176e1f04e72b5518689cc4bbd28c157f");
        }
        return WildcardUtils.containsOrWildcard(getInstance().config.enableAdvanceLoadHtmlWhiteList, appId);
    }

    /**
     * WildcardUtils match against onAppRouteOptimizeWhiteList, a one-entry set in a new Config.
     */
    public static boolean isOnAppRouteOptimizeWhiteList(String appId){
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1fec709ae14a86659b04dcbeb9f33c11", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "1fec709ae14a86659b04dcbeb9f33c11");
        }
        return WildcardUtils.containsOrWildcard(getInstance().config.onAppRouteOptimizeWhiteList, appId);
    }

    /**
     * Returns pageInAdvancedTime, 0 in a new Config; the dispatched value is cast to Integer and
     * unboxed to int.
     */
    public static int getPageInAdvancedTime(){
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a9f53f21b3ff20d22ad1a60bde866353", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true, "a9f53f21b3ff20d22ad1a60bde866353");
        }
        return getInstance().config.pageInAdvancedTime;
    }

    /**
     * Returns rollbackFFPReportInFlashSalePage, false unless the parsed config sets it.
     */
    public static boolean isRollbackFFPReportInFlashSalePage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2b857677289a3065a5a4a7256d2cc65d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "2b857677289a3065a5a4a7256d2cc65d");
        }
        return getInstance().config.rollbackFFPReportInFlashSalePage;
    }

    /**
     * Has no PatchProxy guard of its own; only the guard inside getInstance can redirect part of
     * this read.
     */
    public static boolean rollbackStartPagePrepare() {
        return getInstance().config.rollbackStartPagePrepare;
    }

    /**
     * Returns rollbackActivityOnStartNotBackground from the singleton's config, false in a new
     * Config.
     */
    public static boolean isRollbackActivityOnStartNotBackground() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8c3d79d0271c05a3c5cfd9c8ac669f61", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "8c3d79d0271c05a3c5cfd9c8ac669f61");
        }
        return getInstance().config.rollbackActivityOnStartNotBackground;
    }

    /**
     * Exact-id check with no wildcard handling. A null set gives false instead of throwing,
     * because the null test comes first in the && chain.
     */
    public static boolean isBasePackageEvaluateJavascriptWithFilePathAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "89c6c1e8931b3dc13f4d64e8868ecafb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "89c6c1e8931b3dc13f4d64e8868ecafb");
        }
        Set<String> appIdsOfBasePackageEvaluateJavascriptWithFilePath = getInstance().config.appIdsOfBasePackageEvaluateJavascriptWithFilePath;
        return appIdsOfBasePackageEvaluateJavascriptWithFilePath != null && appIdsOfBasePackageEvaluateJavascriptWithFilePath.contains(appId);
    }

    /**
     * Returns isRollbackBackgroundColor, which starts true.
     */
    public static boolean isRollbackBackgroundColor() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1c410e9347acc2518f7e2d4c761fcd8a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "1c410e9347acc2518f7e2d4c761fcd8a");
        }
        return getInstance().config.isRollbackBackgroundColor;
    }

    /**
     * Returns rollbackPackageLoaded, false in a new Config.
     */
    public static boolean isRollbackPackageLoaded() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4fb7af2a96d09edd29cf8f30a31f5ce6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "4fb7af2a96d09edd29cf8f30a31f5ce6");
        }
        return getInstance().config.rollbackPackageLoaded;
    }

    /**
     * Returns isRollBackForceRouteMapping, false in a new Config.
     */
    public static boolean isRollBackForceRouteMapping() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3df9d57fff8f1843d85427ffe6707aa6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "3df9d57fff8f1843d85427ffe6707aa6");
        }
        return getInstance().config.isRollBackForceRouteMapping;
    }

    /**
     * Returns isRollbackDestroyInEval, false in a new Config.
     */
    public static boolean isRollbackDestroyInEval() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f88bfeee7da502ec5d24fb337d83dc5f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "f88bfeee7da502ec5d24fb337d83dc5f");
        }
        return getInstance().config.isRollbackDestroyInEval;
    }

    /**
     * Returns isEnableEnsureDioFile, whose initializer is false.
     */
    public static boolean isEnableEnsureDioFile() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "083b55a2ab623bb6060aa90dbe727a49", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "083b55a2ab623bb6060aa90dbe727a49");
        }
        return getInstance().config.isEnableEnsureDioFile;
    }

    /**
     * Returns the set reference itself, which may be null because messagePortWhiteList has no
     * initializer; callers must handle null.
     */
    public static Set<String> getMessagePortWhiteList() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d5a59b459265f4902d25a07a0c17554c", 4611686018427387904L)) {
            return (Set) PatchProxy.accessDispatch(args, null, redirect, true, "d5a59b459265f4902d25a07a0c17554c");
        }
        return getInstance().config.messagePortWhiteList;
    }

    public static boolean isMessagePortEnabled(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6d9de3f92fe98a8b021e849a1b1cb677", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "6d9de3f92fe98a8b021e849a1b1cb677");
        }
        // Evaluation order decides what is read. With isRollbackMessagePort true (its initialiser
        // value) or a null appId, this returns true and messagePortWhiteList is never touched.
        // Only when the flag is false and appId is non-null is the list consulted: a listed app
        // gets false and any other app gets true. messagePortWhiteList has no initialiser, and a
        // null list counts as listing no app.
        Config config = getInstance().config;
        return config.isRollbackMessagePort || appId == null || config.messagePortWhiteList == null || !config.messagePortWhiteList.contains(appId);
    }

    /**
     * Returns the raw isRollbackMessagePort flag, true in a new Config. isMessagePortEnabled also
     * uses this flag, but adds the per-app list.
     */
    public static boolean isRollbackMessagePort() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "325cf9ab9fd38bee4adbc3098e814a64", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "325cf9ab9fd38bee4adbc3098e814a64");
        }
        return getInstance().config.isRollbackMessagePort;
    }

    /**
     * Plain contains on appIdsRemovePageDestroyHideKeyboard: only exact ids match, and no
     * "__ALL__" entry is recognised here.
     */
    public static boolean isRemovePageDestroyHideKeyboardAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "64d3d13578c31641197bf53f4ab44571", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "64d3d13578c31641197bf53f4ab44571");
        }
        return getInstance().config.appIdsRemovePageDestroyHideKeyboard.contains(appId);
    }

    /**
     * Returns isRollbackImportScriptsDoubleUploadError, false in a new Config.
     */
    public static boolean isRollbackImportScriptsDoubleUploadError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2cee86b7bd81b2edf5c3ac34a9a4e509", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "2cee86b7bd81b2edf5c3ac34a9a4e509");
        }
        return getInstance().config.isRollbackImportScriptsDoubleUploadError;
    }

    /**
     * Returns rollbackWidgetDefaultBackgroundColor, false in a new Config.
     */
    public static boolean isRollbackWidgetDefaultBackgroundColor() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b2dbe8a2e6716db1db815b78f4c73cbd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "b2dbe8a2e6716db1db815b78f4c73cbd");
        }
        return getInstance().config.rollbackWidgetDefaultBackgroundColor;
    }

    /**
     * Reads through getConfig and so through that method's guard as well; the value is 0.05 in a
     * new Config.
     */
    public static double getExeSubmitUploadRate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5c03c8ccb78ade7a9db8232bfedfacc5", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(args, null, redirect, true, "5c03c8ccb78ade7a9db8232bfedfacc5");
        }
        return getConfig().exeSubmitUploadRate;
    }

    /**
     * Reads the snake_case field rollback_set_route_mapping, not rollbackSetRouteMappingFix or
     * rollbackSetRouteMappingPersist.
     */
    public static boolean isRollbackSetRouteMapping() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2f662da66b0a60798302d5bdf025bebe", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "2f662da66b0a60798302d5bdf025bebe");
        }
        return getInstance().config.rollback_set_route_mapping;
    }

    /**
     * Returns enableNoFirstRenderCheckWhiteScreen, false in a new Config.
     */
    public static boolean isEnableNoFirstRenderCheckWhiteScreen() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6b34fc4326278120ca6c9169fd4a4f99", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "6b34fc4326278120ca6c9169fd4a4f99");
        }
        return getConfig().enableNoFirstRenderCheckWhiteScreen;
    }

    /**
     * Calls getConfig once for the null test and again for contains. With a non-null set, only an
     * exact id gives true.
     */
    public static boolean isKeyBoardHeightChangeFixAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8ec8fd30b6763e38375e50329a701bae", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "8ec8fd30b6763e38375e50329a701bae");
        }
        return getConfig().appIdsOnKeyBoardHeightChangeFix != null && getConfig().appIdsOnKeyBoardHeightChangeFix.contains(appId);
    }

    /**
     * Reads config once into a local, so the null test and contains use the same object. A null
     * set gives false.
     */
    public static boolean isNavigateToMMPWhiteListed(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f95033985a0925aca7e75cf3c2297056", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "f95033985a0925aca7e75cf3c2297056");
        }
        Config config = getConfig();
        return config.mscNavigateToMMPWhiteList != null && config.mscNavigateToMMPWhiteList.contains(appId);
    }

    /**
     * Returns rollbackNavigateToAppPrefetch, false in a new Config.
     */
    public static boolean isRollbackNavigateToAppPrefetch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7db26fb26032a9b02629561b8921fff8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "7db26fb26032a9b02629561b8921fff8");
        }
        return getConfig().rollbackNavigateToAppPrefetch;
    }

    /**
     * Returns rollbackSinkModeEventTwoLineDispatch, false in a new Config.
     */
    public static boolean isRollbackSinkModeEventTwoLineDispatch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "091a39f3e7e0e522ab58e1777939c095", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "091a39f3e7e0e522ab58e1777939c095");
        }
        return getConfig().rollbackSinkModeEventTwoLineDispatch;
    }

    /**
     * Returns rollbackLoadHTMLOptimize, false in a new Config.
     */
    public static boolean isRollbackLoadHTMLOptimize() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "de2eb006a384e456f6459b12136c8d9a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "de2eb006a384e456f6459b12136c8d9a");
        }
        return getConfig().rollbackLoadHTMLOptimize;
    }

    /**
     * Returns rollbackPerformanceAppAttach, false in a new Config.
     */
    public static boolean isRollbackPerformanceAppAttach() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e94983406d76aced0c72537ec6c82b45", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "e94983406d76aced0c72537ec6c82b45");
        }
        return getConfig().rollbackPerformanceAppAttach;
    }

    /**
     * Returns adjustPositionDelayTime unchanged, 500 in a new Config; whether an app gets it is
     * decided separately by isAdjustPositionDelayWhiteListed.
     */
    public static int getAdjustPositionDelayTime(){
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f29517eb5ca34874dedc75d9fb4eb1d3", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true, "f29517eb5ca34874dedc75d9fb4eb1d3");
        }
        return getConfig().adjustPositionDelayTime;
    }

    /**
     * Three outcomes, checked in this order: a null set gives false; a set holding "__ALL__" gives
     * true for any appId, null included; otherwise appId must be listed exactly. For example,
     * {"__ALL__"} with any id gives true, while the initializer set gives true only for its one
     * entry.
     */
    public static boolean isAdjustPositionDelayWhiteListed(String appId){
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "56d1c6ce9087e1589e19948152504971", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "56d1c6ce9087e1589e19948152504971");
        }
        Set<String> adjustPositionDelayWhiteList = getConfig().adjustPositionDelayWhiteList;
        // Tested first so that the contains calls below never run on a null set.
        if (adjustPositionDelayWhiteList == null) {
            return false;
        }
        // "__ALL__" 表示对所有小程序生效
        if (adjustPositionDelayWhiteList.contains("__ALL__")) {
            return true;
        }
        // Exact match only; a null appId is matched like any other value by contains.
        return adjustPositionDelayWhiteList.contains(appId);
    }

    /**
     * Returns rollbackTabPageRouteMappingFix, false in a new Config.
     */
    public static boolean isRollbackTabPageRouteMappingFix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0c11afcb92d9ac2804713a93e76e872f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "0c11afcb92d9ac2804713a93e76e872f");
        }
        return getConfig().rollbackTabPageRouteMappingFix;
    }

    /**
     * Returns rollbackTabBarConfig, false in a new Config.
     */
    public static boolean isRollbackTabBarConfig() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "731775d02d9e241b7602396db97c2998", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "731775d02d9e241b7602396db97c2998");
        }
        return getConfig().rollbackTabBarConfig;
    }

    /**
     * Returns the field that Gson maps from rollback_set_route_mapping_persist, false in a new
     * Config.
     */
    public static boolean isRollbackSetRouteMappingPersist() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9da241c1c0799a4bbd5e8bfe2a410fe2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "9da241c1c0799a4bbd5e8bfe2a410fe2");
        }
        return getConfig().rollbackSetRouteMappingPersist;
    }

    /**
     * Returns rollbackCheckResource, false in a new Config.
     */
    public static boolean isRollbackCheckResource() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "49ff2abf02d831792500eed767aff33e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "49ff2abf02d831792500eed767aff33e");
        }
        return getConfig().rollbackCheckResource;
    }

    /**
     * Returns enableJSErrorReportStrategy, whose initializer is false.
     */
    public static boolean isEnableJSErrorReportStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5294cb867468a52951027e97bfec1ac4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "5294cb867468a52951027e97bfec1ac4");
        }
        return getConfig().enableJSErrorReportStrategy;
    }

    /**
     * Returns rollbackAppDataPrefetchJudge, false in a new Config.
     */
    public static boolean isRollbackAppDataPrefetchJudge() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "07a9f2e96801254175950471be81c4af", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "07a9f2e96801254175950471be81c4af");
        }
        return getConfig().rollbackAppDataPrefetchJudge;
    }

    private static boolean isRollbackGatherInitMsi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4fffd7e6c5e1b4253f04330de19177c0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "4fffd7e6c5e1b4253f04330de19177c0");
        }
        return getConfig().rollbackGatherInitMsi;
    }

    /**
     * Returns rollbackKeyboardHeightFix. It is a global flag; the per-app keyboard check is
     * isKeyBoardHeightChangeFixAppId.
     */
    public static boolean isRollbackKeyboardHeightFix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5cd15a00881a61cfc5f04a41fbe033d4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "5cd15a00881a61cfc5f04a41fbe033d4");
        }
        return getConfig().rollbackKeyboardHeightFix;
    }

    /**
     * Returns rollbackSetRouteMappingFix, a different field from the one isRollbackSetRouteMapping
     * reads.
     */
    public static boolean isRollbackSetRouteMappingFix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b4ada1b95d2c388c7e01e272ebed9101", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "b4ada1b95d2c388c7e01e272ebed9101");
        }
        return getConfig().rollbackSetRouteMappingFix;
    }

    /**
     * Returns rollbackSwitchTabByClick, false in a new Config.
     */
    public static boolean isRollbackSwitchTabByClick() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "90565047af56c066865bee4df0d7d2e7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "90565047af56c066865bee4df0d7d2e7");
        }
        return getConfig().rollbackSwitchTabByClick;
    }

    /**
     * Returns rollbackOnDestroyClearStartActivityCall, false in a new Config.
     */
    public static boolean isRollbackOnDestroyClearStartActivityCall() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "68e4de7f80607f4ff1d291eeeea45d97", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "68e4de7f80607f4ff1d291eeeea45d97");
        }
        return getConfig().rollbackOnDestroyClearStartActivityCall;
    }

    /**
     * Returns rollbackDisableRetryAppPrefetchIfLocateFail, false in a new Config.
     */
    public static boolean isRollbackDisableRetryAppPrefetchIfLocateFail() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bd11f94060bfb5c48c62a323a79b2837", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "bd11f94060bfb5c48c62a323a79b2837");
        }
        return getConfig().rollbackDisableRetryAppPrefetchIfLocateFail;
    }

    /**
     * Returns rollbackCheckMSCRuntimeLeak, false in a new Config.
     */
    public static boolean isRollbackCheckMSCRuntimeLeak() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3f95006c401b5f747ce46eab7241362f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "3f95006c401b5f747ce46eab7241362f");
        }
        return getConfig().rollbackCheckMSCRuntimeLeak;
    }

    private static boolean isRollbackPHFDataPrefetchParam() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6d5a6fb7a5cca59f42e929be1193309c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "6d5a6fb7a5cca59f42e929be1193309c");
        }
        return getConfig().rollbackPHFDataPrefetchParam;
    }

    /**
     * Returns rollbackLatestAttachToContainerRuntimeLeakFix, false in a new Config.
     */
    public static boolean isRollbackLatestAttachToContainerRuntimeLeakFix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2eb713bfa64d435cfa8437c2a39b2cea", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "2eb713bfa64d435cfa8437c2a39b2cea");
        }
        return getConfig().rollbackLatestAttachToContainerRuntimeLeakFix;
    }

    /**
     * Returns rollbackSwitchTabLifecycleFix, false in a new Config.
     */
    public static boolean isRollbackSwitchTabLifecycleFix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e237eae69cdbd455cf174606801f0183", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "e237eae69cdbd455cf174606801f0183");
        }
        return getConfig().rollbackSwitchTabLifecycleFix;
    }

    /**
     * Returns rollbackSinkModeBackgroundColor, which is separate from isRollbackBackgroundColor
     * and false in a new Config.
     */
    public static boolean isRollbackSinkModeBackgroundColor() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "387f5408b14639a14b26c4b4f0ab9bf4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "387f5408b14639a14b26c4b4f0ab9bf4");
        }
        return getConfig().rollbackSinkModeBackgroundColor;
    }

    /**
     * Returns the array object held by Config, not a copy, so callers should treat it as
     * read-only.
     */
    public static String[] getUsingRenderCacheAppIds() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3f83884764ad4d96c3849a11fa58f233", 4611686018427387904L)) {
            return (String[]) PatchProxy.accessDispatch(args, null, redirect, true, "3f83884764ad4d96c3849a11fa58f233");
        }
        return getConfig().usingRenderCacheAppIds;
    }

    /**
     * Returns renderCacheStorageLimit, 31,457,280 in a new Config; the dispatched value is cast to
     * Long and unboxed.
     */
    public static long getRenderCacheStorageLimit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "34d39c71151e4bc5468dcf492d420654", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, null, redirect, true, "34d39c71151e4bc5468dcf492d420654");
        }
        return getConfig().renderCacheStorageLimit;
    }

    /**
     * Returns enableMsiMapListener, true in a new Config.
     */
    public static boolean isEnableMsiMapListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2d98bde5dab0781379ec5da5e48d2f95", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "2d98bde5dab0781379ec5da5e48d2f95");
        }
        return getConfig().enableMsiMapListener;
    }

    /**
     * Returns enableWebViewMainThread, true in a new Config.
     */
    public static boolean isEnableWebViewMainThread() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "97d20469b19fffa9a01d27fc93480236", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "97d20469b19fffa9a01d27fc93480236");
        }
        return getConfig().enableWebViewMainThread;
    }

    /**
     * Returns rollbackAppPrefetchFirstContainer, false in a new Config.
     */
    public static boolean isRollbackAppPrefetchFirstContainer() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "31ca61b677fcfc2e5c71facd439223c1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "31ca61b677fcfc2e5c71facd439223c1");
        }
        return getConfig().rollbackAppPrefetchFirstContainer;
    }

    /**
     * Returns enableCustomPullLoadingIcon, true in a new Config.
     */
    public static boolean isEnableCustomPullLoadingIcon() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "27e6066cd8076cb28cd9fcda3df92143", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "27e6066cd8076cb28cd9fcda3df92143");
        }
        return getConfig().enableCustomPullLoadingIcon;
    }

    /**
     * The explicit booleanValue call in the dispatch branch unboxes exactly as the plain cast does
     * in the other accessors.
     */
    public static boolean isFixNavigateToMiniProgramWhenMMPOffline() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8414112acfbdcc89dba2cda4adbf911e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "8414112acfbdcc89dba2cda4adbf911e")).booleanValue();
        }
        return getConfig().fixNavigateToMiniProgramWhenMMPOffline;
    }

    /**
     * Returns enableXiaomiFullScreenDeviceWithNavigationBar, true in a new Config.
     */
    public static boolean isEnableXiaomiFullScreenDeviceWithNavigationBar() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "97f0233a81feee4d04f7f344adb98652", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "97f0233a81feee4d04f7f344adb98652")).booleanValue();
        }
        return getConfig().enableXiaomiFullScreenDeviceWithNavigationBar;
    }

    /**
     * Returns enablePrefetchUnlockRuntime, true in a new Config.
     */
    public static boolean isEnablePrefetchUnlockRuntime() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "062d1d10c34ca12b466035de4bfb1dcb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "062d1d10c34ca12b466035de4bfb1dcb")).booleanValue();
        }
        return getConfig().enablePrefetchUnlockRuntime;
    }

    /**
     * Returns enableSetPagePopTransitionStyleErrno, true in a new Config.
     */
    public static boolean isEnableSetPagePopTransitionStyleErrno() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5ee73c67467b8961c1d35aa6ad4e381c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "5ee73c67467b8961c1d35aa6ad4e381c");
        }
        return getConfig().enableSetPagePopTransitionStyleErrno;
    }

    /**
     * Returns enableUseNewFormatMsiApiErrno, true in a new Config.
     */
    public static boolean isEnableUseNewFormatMsiApiErrno() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "53db8933586907871b75b7c52e36d6b8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "53db8933586907871b75b7c52e36d6b8");
        }
        return getConfig().enableUseNewFormatMsiApiErrno;

    }

    /**
     * Returns enableFixH5KeyboardCoverInput, true in a new Config.
     */
    public static boolean isEnableFixH5KeyboardCoverInput() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c17b786887acaf0d44d42170a5ae3798", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "c17b786887acaf0d44d42170a5ae3798");
        }
        return getConfig().enableFixH5KeyboardCoverInput;
    }

    /**
     * One expression with the same rule as isAdjustPositionDelayWhiteListed: a null set gives
     * false, "__ALL__" gives true for any id, and otherwise an exact match is needed.
     */
    public static boolean isEnableOnAppEnterForegroundPath(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "273697ccb105cbfdc093079fd7b2a259", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "273697ccb105cbfdc093079fd7b2a259");
        }
        Set<String> enableOnAppEnterForegroundPathAppList = getConfig().enableOnAppEnterForegroundPathAppList;
        // The && stops at a null set before either contains runs, and the || lets "__ALL__" win
        // without looking up appId.
        return enableOnAppEnterForegroundPathAppList != null && (enableOnAppEnterForegroundPathAppList.contains("__ALL__") || enableOnAppEnterForegroundPathAppList.contains(appId));
    }

    /**
     * Returns enablePageExitFixMissSceneAndDuration, true in a new Config.
     */
    public static boolean isEnablePageExitFixMissSceneAndDuration() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1b287878f7186971b0e2c26e2d32fbe9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "1b287878f7186971b0e2c26e2d32fbe9");
        }
        return getConfig().enablePageExitFixMissSceneAndDuration;
    }

    /**
     * Returns enablePreCreateWidgetFFPFix, true in a new Config.
     */
    public static boolean isEnablePreCreateWidgetFFPFix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2f1ad4404403783f10ee70736f7b0d49", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "2f1ad4404403783f10ee70736f7b0d49");
        }
        return getConfig().enablePreCreateWidgetFFPFix;
    }

    /**
     * Returns enableFixMMPToMSCIntercept, true in a new Config.
     */
    public static boolean isEnableFixMMPToMSCIntercept() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d9e45d46cd35ac639eb6deba797b2212", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "d9e45d46cd35ac639eb6deba797b2212");
        }
        return getConfig().enableFixMMPToMSCIntercept;
    }

    /**
     * Returns enableIMGetAbsolutePath, true in a new Config.
     */
    public static boolean isEnableIMGetAbsolutePath() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dd3cac2eaf45319d8215b4b3fde8b3bb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "dd3cac2eaf45319d8215b4b3fde8b3bb");
        }
        return getConfig().enableIMGetAbsolutePath;
    }

    /**
     * Returns enablePageContainerLifecycleIntercept, true in a new Config.
     */
    public static boolean isEnablePageContainerLifecycleIntercept() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a31087e6e8e5c902af31a4cda66ca9f0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "a31087e6e8e5c902af31a4cda66ca9f0");
        }
        return getConfig().enablePageContainerLifecycleIntercept;
    }

    /**
     * Returns enableStartActivityForResultWithOptions, true in a new Config.
     */
    public static boolean isEnableStartActivityForResultWithOptions() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d0498b6bf52b121a56d06caa3ccd32b4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "d0498b6bf52b121a56d06caa3ccd32b4");
        }
        return getConfig().enableStartActivityForResultWithOptions;
    }

    /**
     * Returns enableDynamicContentReport, true in a new Config.
     */
    public static boolean isEnableDynamicContentReport() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f8e405ad88f0ce8cd5ceee8ff6e52693", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "f8e405ad88f0ce8cd5ceee8ff6e52693");
        }
        return getConfig().enableDynamicContentReport;
    }

    /**
     * Same null, "__ALL__" and exact-match rule as isEnableOnAppEnterForegroundPath, applied to
     * enableHideLoadingIconAndAnimationAppList.
     */
    public static boolean isHideLoadingIconAndAnimationAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ddb922c98d16603549dd57e8dea58960", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "ddb922c98d16603549dd57e8dea58960");
        }
        Set<String> enableHideLoadingIconAndAnimationAppList = getConfig().enableHideLoadingIconAndAnimationAppList;
        return enableHideLoadingIconAndAnimationAppList != null && (enableHideLoadingIconAndAnimationAppList.contains("__ALL__") || enableHideLoadingIconAndAnimationAppList.contains(appId));
    }

    /**
     * Returns enableFixRouteMappingValidVersion, true in a new Config.
     */
    public static boolean isEnableFixRouteMappingValidVersion() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "42874bf1d2f12b9c654a96281eca6c7c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "42874bf1d2f12b9c654a96281eca6c7c");
        }
        return getConfig().enableFixRouteMappingValidVersion;
    }

    /**
     * Passes the String array enableCloseWebViewAccessibilityServiceAppList, not a Set, to
     * WildcardUtils.containsOrWildcard.
     */
    public static boolean isCloseWebViewAccessibilityServiceAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8e2f7f3b2e26cd6dafdf0da5896af3b9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "8e2f7f3b2e26cd6dafdf0da5896af3b9");
        }
        return WildcardUtils.containsOrWildcard(getConfig().enableCloseWebViewAccessibilityServiceAppList, appId);
    }

    /**
     * Returns enableTabBarBadgeUnitChange, true in a new Config.
     */
    public static boolean isEnableTabBarBadgeUnitChange() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "75978907ebb2a878f66dd95abbf71d4f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "75978907ebb2a878f66dd95abbf71d4f");
        }
        return getConfig().enableTabBarBadgeUnitChange;
    }

    /**
     * Returns enableFixSubPkgPagePreload, true in a new Config.
     */
    public static boolean isEnableFixSubPkgPagePreload() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "42bb4b7251326654471e38ff6d6ad445", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "42bb4b7251326654471e38ff6d6ad445");
        }
        return getConfig().enableFixSubPkgPagePreload;
    }

    /**
     * Returns enableOnPageStart, true in a new Config. The queued variant is a separate switch
     * read by isEnableOnPageStartQueue.
     */
    public static boolean isEnableOnPageStart() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9808b7c592fd6dfb0f3dddc68b632d91", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "9808b7c592fd6dfb0f3dddc68b632d91");
        }
        return getConfig().enableOnPageStart;
    }

    /**
     * The argument is matched against indicator names such as "msc.package.load.duration", not
     * against app ids, through WildcardUtils.
     */
    public static boolean isSamplingIndicatorsWhiteListed(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bb137c49ad6c1640bd02d52ab507e04d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "bb137c49ad6c1640bd02d52ab507e04d");
        }
        return WildcardUtils.containsOrWildcard(getConfig().samplingIndicatorsWhiteList, appId);
    }

    /**
     * Returns enableFixOnTabItemTabAndSwitchTab, true in a new Config.
     */
    public static boolean isEnableFixOnTabItemTabAndSwitchTab() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "26a6c0bb781c4e71bf6c5e7aa38e556f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "26a6c0bb781c4e71bf6c5e7aa38e556f");
        }
        return getConfig().enableFixOnTabItemTabAndSwitchTab;
    }

    /**
     * Returns enableLoadPackageWithColor, true in a new Config.
     */
    public static boolean isEnableLoadPackageWithColor() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "011ae4d9a7fcd486f56f0896918316ca", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "011ae4d9a7fcd486f56f0896918316ca");
        }
        return getConfig().enableLoadPackageWithColor;
    }

    /**
     * Returns enableBizPreloadImmediately, whose initializer is false.
     */
    public static boolean isEnableBizPreloadImmediately() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "265c06fc3e7a893c43e12e02bc615680", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "265c06fc3e7a893c43e12e02bc615680");
        }
        return getConfig().enableBizPreloadImmediately;
    }

    /**
     * Returns enableAppRouteTaskGetParamsNoException, true in a new Config.
     */
    public static boolean isEnableAppRouteTaskGetParamsNoException() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7160e3859fde5a92ea1e9f2dc9427175", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "7160e3859fde5a92ea1e9f2dc9427175");
        }
        return getConfig().enableAppRouteTaskGetParamsNoException;
    }

    /**
     * Returns enableReturnWhenHasSameBizPreloadTask, true in a new Config.
     */
    public static boolean isEnableReturnWhenHasSameBizPreloadTask() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7b0bae74b5e74514b3d33c7a7f607746", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "7b0bae74b5e74514b3d33c7a7f607746");
        }
        return getConfig().enableReturnWhenHasSameBizPreloadTask;
    }

    /**
     * Returns enableAddLoadPackageDetails, true in a new Config.
     */
    public static boolean isEnableAddLoadPackageDetails() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ee607688605f2f15909c62dacd119a02", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "ee607688605f2f15909c62dacd119a02");
        }
        return getConfig().enableAddLoadPackageDetails;
    }

    /**
     * Returns enableOnPageStartQueue, true in a new Config.
     */
    public static boolean isEnableOnPageStartQueue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8a75afad4c151347cacfd53d63b0ed21", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "8a75afad4c151347cacfd53d63b0ed21");
        }
        return getConfig().enableOnPageStartQueue;
    }

    /**
     * Returns enableExternalAppStorageLimit, true in a new Config.
     */
    public static boolean isEnableExternalAppStorageLimit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3139868099fae29620b6f5c73c781cca", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "3139868099fae29620b6f5c73c781cca");
        }
        return getConfig().enableExternalAppStorageLimit;
    }

    /**
     * Returns enableExternalAppPageDepthLimit, true in a new Config.
     */
    public static boolean isEnableExternalAppPageDepthLimit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "dccf6348bb57f9cecfc9f7d576f441d1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "dccf6348bb57f9cecfc9f7d576f441d1");
        }
        return getConfig().enableExternalAppPageDepthLimit;
    }

    /**
     * Returns enableUseNewInjectPackageRate, true in a new Config.
     */
    public static boolean isEnableUseNewInjectPackageRate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c08a7083a8c35b3c62d470ff60537dab", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "c08a7083a8c35b3c62d470ff60537dab");
        }
        return getConfig().enableUseNewInjectPackageRate;
    }

    /**
     * Returns enableReportTimeoutTaskWhenPageExit, true in a new Config.
     */
    public static boolean isEnableReportTimeoutTaskWhenPageExit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "071f3b3f23c48fdf865b61cddeeb6783", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "071f3b3f23c48fdf865b61cddeeb6783");
        }
        return getConfig().enableReportTimeoutTaskWhenPageExit;
    }

    /**
     * Returns enableInitialLargeData, true in a new Config.
     */
    public static boolean isEnableInitialLargeData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "22dc0be246a2369fde29b0239de9d095", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "22dc0be246a2369fde29b0239de9d095");
        }
        return getConfig().enableInitialLargeData;
    }

    /**
     * Returns enableFixOnBackgroundFetchTimestamp, true in a new Config.
     */
    public static boolean isEnableFixOnBackgroundFetchTimestamp() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "46870673286d7570992b7f6fcb42804b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "46870673286d7570992b7f6fcb42804b");
        }
        return getConfig().enableFixOnBackgroundFetchTimestamp;
    }

    /**
     * Returns enablePrefetchOptimizer, whose initializer is false.
     */
    public static boolean isEnablePrefetchOptimizer() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "05e76a37e742d532dc131ceb8254438e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "05e76a37e742d532dc131ceb8254438e");
        }
        return getConfig().enablePrefetchOptimizer;
    }

    /**
     * WildcardUtils match against fixWidgetLifeCycleManualInvokeWhiteList, a one-entry set in a
     * new Config.
     */
    public static boolean isFixWidgetLifeCycleManualInvokeWhiteListed(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ca866032ea47ebff65b487194d4b5ac4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "ca866032ea47ebff65b487194d4b5ac4");
        }
        return WildcardUtils.containsOrWildcard(getConfig().fixWidgetLifeCycleManualInvokeWhiteList, appId);
    }

    /**
     * Returns enableFixCodeCacheLaunchReport, true in a new Config.
     */
    public static boolean isEnableFixCodeCacheLaunchReport() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d6b07cfa733123f1ebcfd97355b828fc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "d6b07cfa733123f1ebcfd97355b828fc");
        }
        return getConfig().enableFixCodeCacheLaunchReport;
    }

    /**
     * Returns enableExternalAppCodeCacheLimit, true in a new Config.
     */
    public static boolean isEnableExternalAppCodeCacheLimit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ff23aa5e6e07a8ccfc5266ea2b27beca", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "ff23aa5e6e07a8ccfc5266ea2b27beca");
        }
        return getConfig().enableExternalAppCodeCacheLimit;
    }

    /**
     * Returns enablePreDownloadConfigPkg, true in a new Config.
     */
    public static boolean isEnablePreDownloadConfigPkg() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fde4bdbcc6d4dc2ca2f68effb69ed25f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "fde4bdbcc6d4dc2ca2f68effb69ed25f");
        }
        return getConfig().enablePreDownloadConfigPkg;
    }

    /**
     * Returns enableReportPreloadAndKeepAlive, true in a new Config.
     */
    public static boolean isEnableReportPreloadAndKeepAlive() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3e2dd05a731c13fd81c7d108b37ea584", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "3e2dd05a731c13fd81c7d108b37ea584");
        }
        return getConfig().enableReportPreloadAndKeepAlive;
    }

    /**
     * WildcardUtils match against enableFixOnResumeFocusAppList, a one-entry set in a new Config.
     */
    public static boolean isEnableFixOnResumeFocusAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1602acf6ac0a40f5f5183a33a3f85ae5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "1602acf6ac0a40f5f5183a33a3f85ae5");
        }
        return WildcardUtils.containsOrWildcard(getConfig().enableFixOnResumeFocusAppList, appId);
    }

    /**
     * WildcardUtils match against enableLoadBasicPackagesByMergeAppList, which is empty in a new
     * Config.
     */
    public static boolean isLoadBasicPackagesByMergeAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6531c1b8945e64088d113851e8c05018", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "6531c1b8945e64088d113851e8c05018");
        }
        return WildcardUtils.containsOrWildcard(getConfig().enableLoadBasicPackagesByMergeAppList, appId);
    }

    /**
     * Returns enableExternalAppPrefSourceLimit, true in a new Config.
     */
    public static boolean isEnableExternalAppPrefSourceLimit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9a0b446e0a3b97fa13a9f251b747ec91", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "9a0b446e0a3b97fa13a9f251b747ec91");
        }
        return getConfig().enableExternalAppPrefSourceLimit;
    }

    /**
     * Returns enableAppSharedCountLimit, whose initializer is false.
     */
    public static boolean isEnableAppSharedCountLimit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b0d38ea426eb110ef59e90e366027429", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "b0d38ea426eb110ef59e90e366027429");
        }
        return getConfig().enableAppSharedCountLimit;
    }

    /**
     * Returns enableExternalAppKeepAliveRule, true in a new Config.
     */
    public static boolean isEnableExternalAppKeepAliveRule() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3850ebf61c51976da151164370f80abe", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "3850ebf61c51976da151164370f80abe");
        }
        return getConfig().enableExternalAppKeepAliveRule;
    }

    /**
     * Returns enablePreSendOnPageStart, whose initializer is false.
     */
    public static boolean isEnablePreSendOnPageStart() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ec029daafaa19c5583cbf8d5994cccfb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "ec029daafaa19c5583cbf8d5994cccfb");
        }
        return getConfig().enablePreSendOnPageStart;
    }

    /**
     * Returns enablePkgExtraParam, true in a new Config.
     */
    public static boolean isEnablePkgExtraParam() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b7e6acd5113ce88e8b586e870f9baba9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "b7e6acd5113ce88e8b586e870f9baba9");
        }
        return getConfig().enablePkgExtraParam;
    }

    /**
     * Returns enableReportAPIPerformanceStatisticData, true in a new Config.
     */
    public static boolean isEnableReportAPIPerformanceStatisticData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "42b579a1afb944b24788598e97477049", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "42b579a1afb944b24788598e97477049");
        }
        return getConfig().enableReportAPIPerformanceStatisticData;
    }
    /**
     * Returns enableSendFFPEndToMSI, true in a new Config.
     */
    public static boolean isEnableSendFFPEndToMSI() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bce09d491441b9dd1ab25b8852c779d1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "bce09d491441b9dd1ab25b8852c779d1");
        }
        return getConfig().enableSendFFPEndToMSI;
    }

    /**
     * Returns enableSplitChunks, true in a new Config.
     */
    public static boolean isEnableSplitChunks() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "96962e765cbd44f383ef6a38cc7fe876", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "96962e765cbd44f383ef6a38cc7fe876");
        }
        return getConfig().enableSplitChunks;
    }

    /**
     * Returns enableLaunchTaskOnRoute, whose initializer is false.
     */
    public static boolean isEnableLaunchTaskOnRoute() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "59dca80bcec3160d11279d75789bbc14", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "59dca80bcec3160d11279d75789bbc14");
        }
        return getConfig().enableLaunchTaskOnRoute;
    }

    /**
     * Admission switch, false in a new Config. getLocalAppStackPriorityStrategy consults it before
     * returning any strategy.
     */
    public static boolean isEnableLocalAppStackPriority() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d035516a2bfadb1884cbabe799e3ad49", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "d035516a2bfadb1884cbabe799e3ad49");
        }
        return getConfig().enableLocalAppStackPriority;
    }

    /**
     * Gated read: while the admission switch is off, the result is null whatever the strategy
     * field holds. When the switch is on, the field itself is returned, and that may also be null.
     */
    public static String getLocalAppStackPriorityStrategy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d46a3ead6065780f140c5b7f1737bfa7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "d46a3ead6065780f140c5b7f1737bfa7");
        }

        // 准入之后才能指定策略
        if (!isEnableLocalAppStackPriority()) {
            // Callers cannot tell this null from a null strategy field, so null means "no
            // strategy" in both cases.
            return null;
        }

        // Reads through getConfig a second time, so a Config swapped in between the two reads
        // supplies this value.
        return getConfig().localAppStackPriorityStrategy;
    }

    /**
     * Returns enablePhasedPrimaryMetricsReport, true in a new Config.
     */
    public static boolean isEnablePhasedPrimaryMetricsReport() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "324944b0e9b51f771799d6cbf10d664b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "324944b0e9b51f771799d6cbf10d664b");
        }
        return getConfig().enablePhasedPrimaryMetricsReport;
    }

    /**
     * Returns enableJsRuntimeInfoProvider, true in a new Config.
     */
    public static boolean isEnableJsRuntimeInfoProvider() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7d4ed16076c740f7f9a047c054324eef", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "7d4ed16076c740f7f9a047c054324eef");
        }
        return getConfig().enableJsRuntimeInfoProvider;
    }

    /**
     * WildcardUtils match against enableNavigateBackClearSpecifiedPageAppList, which starts as an
     * empty HashSet.
     */
    public static boolean isNavigateBackClearSpecifiedPageAppId(String appId) {
        Object[] args = new Object[]{appId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "22ee75f95da8caf9d8153c5e1635f448", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "22ee75f95da8caf9d8153c5e1635f448");
        }
        return WildcardUtils.containsOrWildcard(getConfig().enableNavigateBackClearSpecifiedPageAppList, appId);
    }

    /**
     * Returns enableControlPrefetchInSpecialScene, true in a new Config.
     */
    public static boolean isEnableControlPrefetchInSpecialScene() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d4751c0e84e4e5acd12129e0a0f61600", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "d4751c0e84e4e5acd12129e0a0f61600");
        }
        return getConfig().enableControlPrefetchInSpecialScene;
    }

    /**
     * Returns enableReportAPIDataFix, true in a new Config.
     */
    public static boolean isEnableReportAPIDataFix() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e930e2b4c3dc039536c668858d5a47f9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "e930e2b4c3dc039536c668858d5a47f9");
        }
        return getConfig().enableReportAPIDataFix;
    }

    /**
     * Returns enableReportAPIDataToFFP, whose initializer is false.
     */
    public static boolean isEnableReportAPIDataToFFP() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "712dcc7e1f67ab40160175de836c0206", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "712dcc7e1f67ab40160175de836c0206");
        }
        return getConfig().enableReportAPIDataToFFP;
    }

    /**
     * Returns enableReportFirstABTest, true in a new Config.
     */
    public static boolean isEnableReportFirstABTest() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "89a263d74c77234a3cdc38edc305cbab", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "89a263d74c77234a3cdc38edc305cbab");
        }
        return getConfig().enableReportFirstABTest;
    }

    /**
     * Returns enablePageRouteListener, true in a new Config.
     */
    public static boolean isEnablePageRouteListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0239189741e453625399b135241a9861", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "0239189741e453625399b135241a9861");
        }
        return getConfig().enablePageRouteListener;
    }

    /**
     * Returns enableUsePresetBasePackage, true in a new Config.
     */
    public static boolean isEnableUsePresetBasePackage() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a6287e9edeb7ce9ae8bbd2ff2c75440e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "a6287e9edeb7ce9ae8bbd2ff2c75440e");
        }
        return getConfig().enableUsePresetBasePackage;
    }

    /**
     * Has no PatchProxy guard of its own; the read goes through getConfig, whose guard still
     * applies. Returns isNavBarRollback, false in a new Config.
     */
    public static boolean isNavBarRollback() {
        return getConfig().isNavBarRollback;
    }
}
