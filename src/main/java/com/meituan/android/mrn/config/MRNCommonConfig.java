/*
 * Registers feature switches, bundle allow and deny lists, and one integer setting with
 * ConfigRegistry under the group mrn_common_config_android, then provides typed getters that read
 * each value back by its key string. The static initializer builds a single shared instance, so
 * the constructor's registrations all run once, when the class is first initialized. The
 * constructor registers MRNCommon.enableOptimizeHorn first because registerConfig reads that
 * switch on each later call. That switch decides whether a ConfigItem from createDefaultOptions
 * goes along with each key. Each getter casts whatever ConfigRegistry.instance returns for its
 * key. Most getters first let PatchProxy supply the answer, and many list checks return a fixed
 * answer when the list or the name is missing, before they test membership.
 */
package com.meituan.android.mrn.config;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Final holder class. Callers reach its one shared object through getInstance, and its constructor
 * is what fills ConfigRegistry with the keys that the getters below read.
 */
public final class MRNCommonConfig {
    /**
     * Group name passed with every key registered through registerConfig and
     * registerConfigWithOptions. The enableOptimizeHorn registration in the constructor writes the
     * same group as a string literal instead of using this constant.
     */
    public static final String commonConfigGroup = "mrn_common_config_android";
    /**
     * Public key names. The constructor and the getters write each key as a string literal rather
     * than through these constants. Renaming a constant here therefore changes neither what is
     * registered nor what is read, and the constant and literal spellings must be kept equal by
     * hand.
     */
    public static final String disableViewOperationsOnCatalystDestroy = "MRNCommon.disableViewOperationsOnCatalystDestroy";
    public static final String enableViewOperationsCallback = "MRNCommon.enableViewOperationsCallback";
    public static final String mrnListMRTBundles = "MRNCommon.mrnListMRTBundles";
    public static final String mrnListMRTEnable = "MRNCommon.mrnListMRTEnable";
    public static final String mrnListFSPEnable = "MRNCommon.mrnListFSPEnable";
    public static final String mrnListFSPBundles = "MRNCommon.mrnListFSPBundles";
    public static final String mrnWebViewLinkEnable = "MRNCommon.mrnWebViewLinkEnable";
    public static final String mrnLoadingBackEnable = "MRNCommon.mrnLoadingBackEnable";
    public static final String mrnOutLinkBackToOtherPageEnable = "MRNCommon.mrnOutLinkBackToOtherPageEnable";
    public static final String fatalErrorUpdatePreRenderEngineEnable = "MRNCommon.fatalErrorUpdatePreRenderEngineEnable";
    public static final String msiSendEventInJsThreadEnable = "MRNCommon.msiSendEventInJsThreadEnable";
    public static final String msiEventBlackList = "MRNCommon.msiEventBlackList";
    public static final String shortVideoLoadingWhiteList = "MRNCommon.shortVideoLoadingWhiteList";
    public static final String exceptionDispatchWhiteList = "MRNCommon.exceptionDispatchWhiteList";
    public static final String reactInstanceConditionPauseWhiteList = "MRNCommon.reactInstanceConditionPauseWhiteList";
    public static final String highSpeedReuseEngineBlackList = "MRNCommon.highSpeedReuseEngineBlackList";
    public static final String localServerReuseEngineWhiteList = "MRNCommon.localServerReuseEngineWhiteList";
    public static final String reactRunApplicationCheckBlackList = "MRNCommon.reactRunApplicationCheckBlackList";
    public static final String onForegroundRunInMainThread = "MRNCommon.onForegroundRunInMainThread";
    public static final String swipeRefreshOnDetachTryCatch = "MRNCommon.swipeRefreshOnDetachTryCatch";
    public static final String reactEditTextOnTouchTryCatch = "MRNCommon.reactEditTextOnTouchTryCatch";
    /**
     * This all-bundles switch and the per-bundle list on the next line are separate keys. Each is
     * read by its own getter further down.
     */
    public static final String shouldReportErrorLimitALL = "MRNCommon.shouldReportErrorLimitALL";
    public static final String shouldReportErrorLimitWhitelist = "MRNCommon.shouldReportErrorLimitWhitelist";
    public static final String setSoftInputModeWhitelist = "MRNCommon.setSoftInputModeWhitelist";
    public static final String fixPageMonitorStorage = "MRNCommon.fixPageMonitorStorage";
    public static final String fixLauncherOptionExceptionResolve = "MRNCommon.fixLauncherOptionExceptionResolve";
    public static final String mainThreadSetPriority = "MRNCommon.mainThreadSetPriority";
    public static final String enablePresetAnimatedTransition = "MRNCommon.enablePresetAnimatedTransition";
    public static final String enableFadeAnimFromTranslucent = "MRNCommon.enableFadeAnimFromTranslucent";
    public static final String fixMsiContextBundleName = "MRNCommon.fixMsiContextBundleName";
    public static final String enableOptimizeHorn = "MRNCommon.enableOptimizeHorn";
    public static final String supportManualStopLoading = "MRNCommon.supportManualStopLoading";
    public static final String manualStopLoadingWhiteList = "MRNCommon.manualStopLoadingWhiteList";
    public static final String softInputModeUnSpecifiedFix = "MRNCommon.softInputModeUnSpecifiedFix";
    public static final String softInputModeUnSpecifiedFixWhiteList = "MRNCommon.softInputModeUnSpecifiedFixWhiteList";
    public static final String enableFixActivityLifecycleListener = "MRNCommon.enableFixActivityLifecycleListener";
    public static final String enableOverflowViewResponseOnTouch = "MRNCommon.enableOverflowViewResponseOnTouch";
    public static final String enableOverflowViewResponseOnTouchWhiteList = "MRNCommon.enableOverflowViewResponseOnTouchWhiteList";
    public static final String syncChangePagesFallback = "MRNCommon.syncChangePagesFallback";
    /**
     * Passed to every PatchProxy.isSupport and PatchProxy.accessDispatch call in the getters. No
     * code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String catchColorsLenException = "MRNCommon.catchColorsLenException";
    public static final String enableCheckUpdateWithBundleIDs = "MRNCommon.enableCheckUpdateWithBundleIDs";
    public static final String disableSetMsiThread = "MRNCommon.disableSetMsiThread";
    public static final String enableFixOverScroll = "MRNCommon.enableFixOverScroll";
    public static final String enableReportGlobalPackages = "MRNCommon.enableReportGlobalPackages";
    public static final String customFontRegisterSampleRate = "MRNCommon.customFontRegisterSampleRate";
    public static final String fixFontRegisterFail = "MRNCommon.fixFontRegisterFail";
    public static final String enableMapiBinReport = "MRNCommon.enableMapiBinReport";
    public static final String enableFixMsiFile = "MRNCommon.enableFixMsiFile";
    public static final String enableFixRPT2Pixel = "MRNCommon.enableFixRPT2Pixel";
    public static final String fixPageViewIdSwitch = "MRNCommon.fixPageViewIdSwitch";
    public static final String disableNestedScroll = "MRNCommon.disableNestedScroll";
    public static final String fixAndroid15HeightSwitch = "MRNCommon.fixAndroid15HeightSwitch";
    public static final String enableRequestReturnErrorBody = "MRNCommon.enableRequestReturnErrorBody";
    public static final String pullSlidePageSpecialPhoneModel = "MRNCommon.pullSlidePageSpecialPhoneModel";
    public static final String enableNetworkingModuleSafeArrayList = "MRNCommon.enableNetworkingModuleSafeArrayList";
    public static final String enableAnnotationThrowException = "MRNCommon.enableAnnotationThrowException";
    public static final String enableReactRootViewCatchAssertError = "MRNCommon.enableReactRootViewCatchAssertError";
    public static final String enableFixTextViewMeasure = "MRNCommon.enableFixTextViewMeasure";
    public static final String enableFixOnCreateCrashV1 = "MRNCommon.enableFixOnCreateCrashV1";
    public static final String enableFixOnCreateCrashV2 = "MRNCommon.enableFixOnCreateCrashV2";
    public static final String disablePageLoadFailedReport = "MRNCommon.disablePageLoadFailedReport";
    /**
     * Shared instance returned by getInstance. The field is public and not final, so code outside
     * the class can reassign it, as setInstance does from inside.
     */
    public static MRNCommonConfig instance;

    static {
        Paladin.record(5973380169014833513L);
        // Creating the instance here runs the constructor, and with it every registration, during
        // class initialization. This happens before getInstance can hand the object to any caller.
        instance = new MRNCommonConfig();
    }

    /**
     * Returns whatever the static field currently holds: the object built in the static
     * initializer, or a later replacement. No lazy creation or null check happens here.
     */
    public static MRNCommonConfig getInstance() {
        return instance;
    }

    /**
     * Swaps the shared reference only. Nothing in ConfigRegistry is removed or registered again,
     * so the earlier constructor's registrations are left as they were.
     */
    private static void setInstance(MRNCommonConfig config) {
        instance = config;
    }

    /**
     * Builds the options passed with a registration on the optimized path: a fresh ConfigItem from
     * ConfigFactory.create with enabled set to false. Each call makes a new object, so no two keys
     * share one options instance.
     */
    private ConfigItem createDefaultOptions() {
        ConfigItem builder = ConfigFactory.create();
        builder.enabled = false;
        return builder;
    }

    public MRNCommonConfig() {
        // This key must be registered first and always uses the options overload. Every
        // registerConfig call that follows reads it through isOptimizeHornEnabled to choose which
        // ConfigRegistry.register overload to use.
        ConfigRegistry.register("MRNCommon.enableOptimizeHorn", boolean.class, Boolean.TRUE, "mrn_common_config_android",
                "是否允许horn治理", createDefaultOptions());
        // From here on, every key goes through registerConfig. Whether a key gets a ConfigItem
        // depends on the enableOptimizeHorn value at the moment that key is registered.
        registerConfig("MRNCommon.disableViewOperationsOnCatalystDestroy", boolean.class, Boolean.FALSE,
                "引擎销毁时，是否禁止 UI 队列操作(createView 等)继续执行");
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime, which a
        // plain class literal cannot express. The list getters later cast the stored value back to
        // a raw List.
        registerConfig("MRNCommon.mrnListMRTBundles", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "MRNListView 采集 MRNLMRT 指标的 bundle 白名单");
        // The switch and the bundle list for the same metric are separate keys.
        // isMrnListMRTEnabled and isMrnListMRTBundle read them independently, and nothing here
        // combines the two.
        registerConfig("MRNCommon.mrnListMRTEnable", boolean.class, Boolean.FALSE, "MRNListView 是否采集 MRNLMRT 指标");
        registerConfig("MRNCommon.mrnListFSPBundles", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "MRNListView 采集 MRNLFSP 指标的 bundle 白名单");
        registerConfig("MRNCommon.mrnListFSPEnable", boolean.class, Boolean.FALSE, "MRNListView 是否采集 MRNLFSP 指标");
        registerConfig("MRNCommon.mrnWebViewLinkEnable", boolean.class, Boolean.FALSE,
                "MRNWebview 是否采集 跳转链接 埋点");
        // One of several switches registered with a default of TRUE, unlike most switches in this
        // block, which default to FALSE.
        registerConfig("MRNCommon.mrnLoadingBackEnable", boolean.class, Boolean.TRUE, "Loading时是否可以返回的需求开关");
        registerConfig("MRNCommon.mrnOutLinkBackToOtherPageEnable", boolean.class, Boolean.TRUE,
                "MRN外链容器返回是否需要跳转到其他页面");
        registerConfig("MRNCommon.fatalErrorUpdatePreRenderEngineEnable", boolean.class, Boolean.FALSE,
                "JS Fatal错误才更新预热引擎状态的逻辑开关");
        registerConfig("MRNCommon.enableViewOperationsCallback", boolean.class, Boolean.TRUE, "是否开启UI Operation的callback");
        registerConfig("MRNCommon.msiSendEventInJsThreadEnable", boolean.class, Boolean.FALSE,
                "MSI发送事件是否在js线程(尝试修复jni crash)");
        registerConfig("MRNCommon.msiEventBlackList", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "MSI事件黑名单");
        registerConfig("MRNCommon.shortVideoLoadingWhiteList", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "短视频自定义Loading包名白名单");
        // Unlike the empty lists above, this list and the next one start with one bundle name.
        // While the default is in place, the matching getters answer true for that name only.
        registerConfig("MRNCommon.exceptionDispatchWhiteList", new TypeToken<List<String>>() {
        }.getType(), Arrays.asList("rn_group_mrn-gamevideo-native"), "MRN重建引擎通知其他页面刷新的bundle白名单");
        registerConfig("MRNCommon.reactInstanceConditionPauseWhiteList", new TypeToken<List<String>>() {
        }.getType(), Arrays.asList("rn_group_mrn-gamevideo-native"), "MRN 条件暂停白名单(兼容内嵌场景)");
        registerConfig("MRNCommon.highSpeedReuseEngineBlackList", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "高速复用引擎bundle黑名单");
        // Starts with six bundle names. isLocalServerReuseEngineWhiteListed tests membership
        // against this list and rejects empty names first.
        registerConfig("MRNCommon.localServerReuseEngineWhiteList", new TypeToken<List<String>>() {
        }.getType(), Arrays.asList("rn_group_mrn-gamevideo-native", "rn_group_mrn-gamevideo", "rn_group_mrn-gamevideo-tag", "rn_group_mrn-gamevideo-series", "rn_group_mrn-gamevideo-author", "rn_mrn_mrn-shortvideo-demo"), "LocalServer复用引擎bundle白名单");
        registerConfig("MRNCommon.reactRunApplicationCheckBlackList", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "ReactRoot runApplication bundle黑名单");
        registerConfig("MRNCommon.onForegroundRunInMainThread", boolean.class, Boolean.FALSE,
                "是否将app进入前台后的逻辑切到子线程处理");
        registerConfig("MRNCommon.swipeRefreshOnDetachTryCatch", boolean.class, Boolean.FALSE,
                "SwipeRefresh组件在onDetachFromWindow时是否进行try catch（bugfix变更开关）");
        registerConfig("MRNCommon.reactEditTextOnTouchTryCatch", boolean.class, Boolean.FALSE,
                "ReactEditText组件在onTouchEvent时是否进行try catch（bugfix变更开关）");
        registerConfig("MRNCommon.shouldReportErrorLimitALL", boolean.class, Boolean.FALSE, "是否所有包开启重复异常上报限制");
        registerConfig("MRNCommon.shouldReportErrorLimitWhitelist", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "开启重复异常上报限制白名单，总开关关闭时生效");
        // Starts with one bundle name. isSetSoftInputModeWhitelisted tests against it without an
        // empty-name guard.
        registerConfig("MRNCommon.setSoftInputModeWhitelist", new TypeToken<List<String>>() {
        }.getType(), Arrays.asList("rn_supermarket_medicine-imlight-inquiry"), "设置resize键盘模式白名单");
        registerConfig("MRNCommon.fixPageMonitorStorage", boolean.class, Boolean.FALSE,
                "开启MRNPageMonitor退出指标上报兜底逻辑修复");
        registerConfig("MRNCommon.fixLauncherOptionExceptionResolve", boolean.class, Boolean.TRUE,
                "MRNBaseActivity启动参数异常是否捕获处理开关");
        registerConfig("MRNCommon.mainThreadSetPriority", boolean.class, Boolean.FALSE, "主线程优先级设置");
        registerConfig("MRNCommon.fixMsiContextBundleName", boolean.class, Boolean.TRUE, "MSI上下文bundleName修复");
        registerConfig("MRNCommon.enablePresetAnimatedTransition", boolean.class, Boolean.FALSE, "设置转场动画");
        registerConfig("MRNCommon.supportManualStopLoading", boolean.class, Boolean.FALSE, "MRN支持人工停止Loading开关");
        // Registered with a null default. With the supportManualStopLoading switch off,
        // isManualStopLoadingAllowed therefore has to cope with a null list, and it returns false
        // when the list is null.
        registerConfig("MRNCommon.manualStopLoadingWhiteList", new TypeToken<List<String>>() {
        }.getType(), null, "MRN支持人工停止Loading开关");
        registerConfig("MRNCommon.enableFadeAnimFromTranslucent", boolean.class, Boolean.TRUE,
                "fade进场动画执行完成后将页面设置的透明度恢复");
        registerConfig("MRNCommon.softInputModeUnSpecifiedFix", boolean.class, Boolean.TRUE,
                "修复软键盘模式自动检测错误回滚总开关");
        // Registered with the raw ArrayList.class type and a mutable ArrayList default, not a
        // TypeToken. isSoftInputModeUnSpecifiedFixAllowed casts the stored value to ArrayList to
        // match.
        registerConfig("MRNCommon.softInputModeUnSpecifiedFixWhiteList", ArrayList.class, new ArrayList(),
                "修复软键盘模式自动检测错误白名单——非标壳bundle白名单");
        registerConfig("MRNCommon.enableFixActivityLifecycleListener", boolean.class, Boolean.TRUE,
                "是否允许应用前后台监听方案的问题修复");
        registerConfig("MRNCommon.enableOverflowViewResponseOnTouch", boolean.class, Boolean.FALSE,
                "修复绝对定位元素超出父View无法正常响应点击事件，全bundle放量开关");
        // Same raw ArrayList registration as the soft-input list above.
        // isOverflowViewResponseOnTouchAllowed reads it only when the all-bundles switch on the
        // line above is false.
        registerConfig("MRNCommon.enableOverflowViewResponseOnTouchWhiteList", ArrayList.class, new ArrayList(),
                "修复绝对定位元素超出父View无法正常响应点击事件bundle白名单");
        registerConfig("MRNCommon.syncChangePagesFallback", boolean.class, Boolean.FALSE,
                "是否回滚引擎实例中页面信息变更增加同步锁逻辑");
        registerConfig("MRNCommon.catchColorsLenException", boolean.class, Boolean.FALSE,
                "是否针对colors属性长度异常进行兜底");
        registerConfig("MRNCommon.disableSetMsiThread", boolean.class, Boolean.FALSE,
                "是否删除初始化MSI时设置线程逻辑");
        registerConfig("MRNCommon.enableCheckUpdateWithBundleIDs", boolean.class, Boolean.FALSE,
                "允许指定包名检查更新新增本地包ID");
        registerConfig("MRNCommon.enableFixOverScroll", boolean.class, Boolean.FALSE, "允许修复横向滚动问题");
        registerConfig("MRNCommon.enableReportGlobalPackages", boolean.class, Boolean.TRUE,
                "允许上报provider提供的全局packages信息");
        // The only integer setting here. It is registered as int.class with a default of 100, and
        // getCustomFontRegisterSampleRate reads it back through an Integer cast.
        registerConfig("MRNCommon.customFontRegisterSampleRate", int.class, 100, "自定义字体注册上报采样率");
        registerConfig("MRNCommon.fixFontRegisterFail", boolean.class, Boolean.TRUE, "自定义字体注册失败时增加重试");
        registerConfig("MRNCommon.enableMapiBinReport", boolean.class, Boolean.FALSE,
                "允许mapi bin类型请求埋点上报");
        registerConfig("MRNCommon.enableFixMsiFile", boolean.class, Boolean.TRUE, "允许适配msi File协议");
        registerConfig("MRNCommon.enableFixRPT2Pixel", boolean.class, Boolean.TRUE,
                "允许修复RPT转pixel在低分辨率设备下的问题");
        registerConfig("MRNCommon.fixPageViewIdSwitch", boolean.class, Boolean.FALSE,
                "MRNPageView组件id重复问题修复总开关");
        registerConfig("MRNCommon.disableNestedScroll", boolean.class, Boolean.FALSE,
                "回滚嵌套滚动联动能力");
        registerConfig("MRNCommon.fixAndroid15HeightSwitch", boolean.class, Boolean.FALSE,
                "Android 15 修正屏幕窗口高度开关");
        registerConfig("MRNCommon.enableRequestReturnErrorBody", boolean.class, Boolean.TRUE,
                "request 失败回调中新增返回 response body");
        // Raw ArrayList type with an empty mutable default. getPullSlidePageSpecialPhoneModels
        // hands the stored value back as a List.
        registerConfig("MRNCommon.pullSlidePageSpecialPhoneModel", ArrayList.class, new ArrayList(), "触摸手势特殊手机型号名单");
        registerConfig("MRNCommon.enableNetworkingModuleSafeArrayList", boolean.class, Boolean.FALSE, "允许使用线程安全 list");
        registerConfig("MRNCommon.enableAnnotationThrowException", boolean.class, Boolean.FALSE, "允许 assertNotNull 断言方法抛出 exception 异常");
        registerConfig("MRNCommon.enableReactRootViewCatchAssertError", boolean.class, Boolean.FALSE, "允许 ReactRootView 兜住 assert error ");
        registerConfig("MRNCommon.enableFixTextViewMeasure", boolean.class, Boolean.FALSE, "修复某些情况下TextView宽高测量不准确问题");
        registerConfig("MRNCommon.enableFixOnCreateCrashV1", boolean.class, Boolean.FALSE, "修复android 15重复进入MRNSceneCompatDelegate.onCreate crash");
        registerConfig("MRNCommon.enableFixOnCreateCrashV2", boolean.class, Boolean.FALSE, "修复android 15重复进入MRNSceneCompatDelegate.onCreate crash");
        registerConfig("MRNCommon.disablePageLoadFailedReport", boolean.class, Boolean.FALSE, "容器页面加载失败上报");
        // The only key registered here that has no public constant above. getWhiteList is the one
        // method in this class that reads it.
        registerConfig("MRNCommon.whiteList", new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "horn上配置的白名单");
    }

    /**
     * Picks the ConfigRegistry.register overload for each key. If isOptimizeHornEnabled is true,
     * the key also gets a fresh ConfigItem from createDefaultOptions; otherwise the five-argument
     * form is used. Both forms pass commonConfigGroup. For example, when enableOptimizeHorn reads
     * true, MRNCommon.mrnListMRTEnable is registered with an options object whose enabled field is
     * false.
     */
    private void registerConfig(String key, Type type, Object defaultValue, String description) {
        if (isOptimizeHornEnabled()) {
            ConfigRegistry.register(key, type, defaultValue, commonConfigGroup, description, createDefaultOptions());
        } else {
            ConfigRegistry.register(key, type, defaultValue, commonConfigGroup, description);
        }
    }

    /**
     * Registers a key in commonConfigGroup with options chosen by the caller. Unlike
     * registerConfig, it never consults enableOptimizeHorn.
     */
    private void registerConfigWithOptions(String key, Type type, Object defaultValue, String description, ConfigItem options) {
        ConfigRegistry.register(key, type, defaultValue, commonConfigGroup, description, options);
    }

    /**
     * Drives the choice made in registerConfig. Unlike most getters, it checks for a null value
     * before unboxing and returns false in that case, so a missing value sends registration down
     * the plain five-argument path.
     */
    public final boolean isOptimizeHornEnabled() {
        // Pattern shared by most getters: when PatchProxy.isSupport accepts this method and
        // changeQuickRedirect, the value from accessDispatch is cast, unboxed and returned, and
        // the registry is never read.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9122a296840729f30389036aeee93e6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9122a296840729f30389036aeee93e6")).booleanValue();
        }
        Object temImpl = ConfigRegistry.instance.getValue("MRNCommon.enableOptimizeHorn");
        if (temImpl == null) {
            return false;
        }
        return ((Boolean) temImpl).booleanValue();
    }

    public final boolean isPresetAnimatedTransitionEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8ff1bbf3ef8fa28805bed732bfb9df5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8ff1bbf3ef8fa28805bed732bfb9df5")).booleanValue();
        }
        // Unboxes the stored value with no null check. It depends on the key holding a Boolean;
        // the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enablePresetAnimatedTransition")).booleanValue();
    }

    public final boolean isDisableViewOperationsOnCatalystDestroy() {
        // Reads the registry directly with no PatchProxy step first, so nothing can supply this
        // result in place of the stored value.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.disableViewOperationsOnCatalystDestroy")).booleanValue();
    }

    public final boolean fixMsiContextBundleName() {
        // Reads the same MRNCommon.fixMsiContextBundleName key as isFixMsiContextBundleNameEnabled
        // further down. Only that other method has the PatchProxy step, so the two can return
        // different results when a redirect is active.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fixMsiContextBundleName")).booleanValue();
    }

    public final boolean isMrnListMRTEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e7175dd15a0d1eede4f72cd0773c8bc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e7175dd15a0d1eede4f72cd0773c8bc")).booleanValue();
        }
        // Returns only the switch. Whether a given bundle is listed for this metric is a separate
        // question answered by isMrnListMRTBundle.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.mrnListMRTEnable")).booleanValue();
    }

    public final boolean isMrnListFSPEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ffc297b53cbb6bdd477ad90d344a3ba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ffc297b53cbb6bdd477ad90d344a3ba")).booleanValue();
        }
        // Returns only the FSP switch. The bundle list behind isMrnListFSPBundle is read
        // separately.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.mrnListFSPEnable")).booleanValue();
    }

    private boolean isViewOperationsCallbackEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1b3b14f9ee6c072e9de489dc95c9b72", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1b3b14f9ee6c072e9de489dc95c9b72")).booleanValue();
        }
        // Registered default is TRUE, so this returns true unless the stored value has been
        // changed.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableViewOperationsCallback")).booleanValue();
    }

    public final boolean isMrnLoadingBackEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f55a7e0e7e3aed704123a18d6950fa5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f55a7e0e7e3aed704123a18d6950fa5")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.mrnLoadingBackEnable")).booleanValue();
    }

    public final boolean isMrnListMRTBundle(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "8615fcc437c07a4b7d93c7d522c78e28", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "8615fcc437c07a4b7d93c7d522c78e28")).booleanValue();
        }
        // Allow-list check. A null or empty list gives false for any name; otherwise the result is
        // plain List.contains. For example, with the list ["a"], "a" gives true and "b" gives
        // false. Names are not screened for null or emptiness here, unlike
        // isExceptionDispatchWhiteListed.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.mrnListMRTBundles");
        if (list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    private boolean isMrnListFSPBundle(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "f6e4a1c032f6cccf6576b159f11ddd5d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "f6e4a1c032f6cccf6576b159f11ddd5d")).booleanValue();
        }
        // Same rule as isMrnListMRTBundle, applied to the FSP bundle list: a missing or empty list
        // means false, and otherwise exact membership decides.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.mrnListFSPBundles");
        if (list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    public final boolean isMrnOutLinkBackToOtherPageEnable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e35b6a7deee761d43c7eed2d56356fb9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e35b6a7deee761d43c7eed2d56356fb9")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.mrnOutLinkBackToOtherPageEnable")).booleanValue();
    }

    private boolean isFatalErrorUpdatePreRenderEngineEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5182084a00406a97ffe54cc6f00b160", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5182084a00406a97ffe54cc6f00b160")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fatalErrorUpdatePreRenderEngineEnable")).booleanValue();
    }

    private boolean isMsiSendEventInJsThreadEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceabfed0a862adb8b90f339a302fd890", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceabfed0a862adb8b90f339a302fd890")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.msiSendEventInJsThreadEnable")).booleanValue();
    }

    private boolean isMsiEventBlacklisted(String eventName) {
        if (PatchProxy.isSupport(new Object[]{eventName}, this, changeQuickRedirect, false, "91d473e7653801a9044c39f954a5bd69", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{eventName}, this, changeQuickRedirect, false, "91d473e7653801a9044c39f954a5bd69")).booleanValue();
        }
        // Deny-list lookup for event names. The result is true only when the list is non-empty and
        // contains eventName exactly; a missing or empty list means no event is listed.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.msiEventBlackList");
        if (list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(eventName);
    }

    private boolean isShortVideoLoadingWhiteListed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "5c5389da3db6fa654f62c8f93dc53046", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "5c5389da3db6fa654f62c8f93dc53046")).booleanValue();
        }
        // Allow-list with the null-or-empty-list rule. bundleName is passed to List.contains
        // exactly as given, so letter case and surrounding spaces matter.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.shortVideoLoadingWhiteList");
        if (list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    public final boolean isExceptionDispatchWhiteListed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "8a8d8b8c2aad6a8a40238a7a3dc43e50", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "8a8d8b8c2aad6a8a40238a7a3dc43e50")).booleanValue();
        }
        // The list is fetched before the guard runs, but a null or empty bundleName still returns
        // false before membership is tested. With the default list in place,
        // "rn_group_mrn-gamevideo-native" gives true and any other name gives false.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.exceptionDispatchWhiteList");
        if (TextUtils.isEmpty(bundleName) || list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    public final boolean isReactInstanceConditionPauseWhiteListed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "d16ba84b2ace96574dc67c0a39214f9c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "d16ba84b2ace96574dc67c0a39214f9c")).booleanValue();
        }
        // Same guard and membership rule as isExceptionDispatchWhiteListed, applied to the
        // condition-pause list, which starts with the same single bundle name.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.reactInstanceConditionPauseWhiteList");
        if (TextUtils.isEmpty(bundleName) || list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    public final boolean canHighSpeedReuseEngine(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "b568aa4305aa8c0b48308ff163d589fd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "b568aa4305aa8c0b48308ff163d589fd")).booleanValue();
        }
        // Deny-list with the opposite default. A null or empty bundleName, or a missing or empty
        // list, returns true; otherwise true means the bundle is not listed. For example, with the
        // list ["a"], "a" gives false, "b" gives true and "" gives true.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.highSpeedReuseEngineBlackList");
        if (TextUtils.isEmpty(bundleName) || list == null || list.isEmpty()) {
            return true;
        }
        return !list.contains(bundleName);
    }

    private boolean isLocalServerReuseEngineWhiteListed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "000cdd809a95f807cf51eed92c9ceb59", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "000cdd809a95f807cf51eed92c9ceb59")).booleanValue();
        }
        // Allow-list with an empty-name guard. With the six-entry default, any unlisted name, or a
        // null or empty name, gives false.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.localServerReuseEngineWhiteList");
        if (TextUtils.isEmpty(bundleName) || list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    private boolean isReactRunApplicationCheckAllowed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "c5b7534244e7228f824f1e3665660341", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "c5b7534244e7228f824f1e3665660341")).booleanValue();
        }
        // Deny-list following the canHighSpeedReuseEngine rule. Unlisted, null or empty names are
        // allowed, and a missing or empty list allows every bundle.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.reactRunApplicationCheckBlackList");
        if (TextUtils.isEmpty(bundleName) || list == null || list.isEmpty()) {
            return true;
        }
        return !list.contains(bundleName);
    }

    private boolean isOnForegroundRunInMainThreadEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19f9373b22af8008f01c5546a164cda9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19f9373b22af8008f01c5546a164cda9")).booleanValue();
        }
        // Returns the stored flag as is; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.onForegroundRunInMainThread")).booleanValue();
    }

    private boolean isSwipeRefreshOnDetachTryCatchEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc8d0ddd11b5a522db66c587800d6307", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc8d0ddd11b5a522db66c587800d6307")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.swipeRefreshOnDetachTryCatch")).booleanValue();
    }

    private boolean isReactEditTextOnTouchTryCatchEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0fd14de70c2090130070e2201f25cc7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0fd14de70c2090130070e2201f25cc7")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.reactEditTextOnTouchTryCatch")).booleanValue();
    }

    public final boolean shouldReportErrorLimitALL() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abb7d44abcd3fe24f93da626faf2c704", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abb7d44abcd3fe24f93da626faf2c704")).booleanValue();
        }
        // Returns only the all-bundles switch; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.shouldReportErrorLimitALL")).booleanValue();
    }

    /**
     * Only the list is checked here. The all-bundles switch is read separately by
     * shouldReportErrorLimitALL, and this method does not combine the two.
     */
    public final boolean shouldReportErrorLimitWhitelist(String bundleName) {
        // The redirect check comes before the list is read, so a result supplied through
        // PatchProxy also bypasses the empty-name guard below.
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "2913a97321e62324a0d202d102179075", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "2913a97321e62324a0d202d102179075")).booleanValue();
        }
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.shouldReportErrorLimitWhitelist");
        // A null or empty bundleName, or a missing or empty list, gives false; otherwise exact
        // membership decides. The default list is empty, so every name gives false until the list
        // is filled.
        if (TextUtils.isEmpty(bundleName) || list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    private boolean isSetSoftInputModeWhitelisted(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "1bfe7236cc07c32474d586e75a6dfd66", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "1bfe7236cc07c32474d586e75a6dfd66")).booleanValue();
        }
        // No empty-name guard here. A null name is passed straight to List.contains, which gives
        // false unless the list itself contains null. The default holds one bundle name.
        List<String> list = (List) ConfigRegistry.instance.getValue("MRNCommon.setSoftInputModeWhitelist");
        if (list == null || list.isEmpty()) {
            return false;
        }
        return list.contains(bundleName);
    }

    public final boolean isFixPageMonitorStorageEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25f1e398e0133fcd7c43a5290cd9a072", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25f1e398e0133fcd7c43a5290cd9a072")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fixPageMonitorStorage")).booleanValue();
    }

    private boolean isFixLauncherOptionExceptionResolveEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1576f3402302e38db0dbec868071cd3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1576f3402302e38db0dbec868071cd3")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fixLauncherOptionExceptionResolve")).booleanValue();
    }

    private boolean isMainThreadSetPriorityEnabled() {
        // No PatchProxy step, so the stored value is always what this method returns.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.mainThreadSetPriority")).booleanValue();
    }

    private boolean isFixMsiContextBundleNameEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb07ff42c5c93fa89e55e398a378b260", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb07ff42c5c93fa89e55e398a378b260")).booleanValue();
        }
        // Reads the same key as fixMsiContextBundleName above, but with the PatchProxy step in
        // front.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fixMsiContextBundleName")).booleanValue();
    }

    private boolean isManualStopLoadingAllowed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "a2a6af0f94cef563b3d459f560a21120", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "a2a6af0f94cef563b3d459f560a21120")).booleanValue();
        }
        // The global switch is tested first. When supportManualStopLoading is true, every bundle
        // name gives true, even null, and the list is never read.
        if (((Boolean) ConfigRegistry.instance.getValue("MRNCommon.supportManualStopLoading")).booleanValue()) {
            return true;
        }
        // The list is read through a raw List cast. An empty list needs no special case, because
        // contains then returns false.
        List list = (List) ConfigRegistry.instance.getValue("MRNCommon.manualStopLoadingWhiteList");
        // The registered default for this list is null, so with the switch off and no configured
        // list, every name gives false. For example, with the switch off and the list ["a"], "a"
        // gives true and "b" gives false.
        if (list == null || TextUtils.isEmpty(bundleName)) {
            return false;
        }
        return list.contains(bundleName);
    }

    private boolean isFadeAnimFromTranslucentEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3723ca788ed8c5b7bc6a0f96de6ab83", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3723ca788ed8c5b7bc6a0f96de6ab83")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFadeAnimFromTranslucent")).booleanValue();
    }

    private boolean isSoftInputModeUnSpecifiedFixAllowed(String bundleName, boolean isLegoBundle) {
        // The boolean argument goes into the PatchProxy argument array as a Byte of 1 or 0,
        // because that array holds Objects.
        if (PatchProxy.isSupport(new Object[]{bundleName, new Byte(isLegoBundle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "67d69cd7bf81f4083f824fa65523f6a9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName, new Byte(isLegoBundle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "67d69cd7bf81f4083f824fa65523f6a9")).booleanValue();
        }
        // The master switch comes first. When it is off, the result is false for every bundle,
        // including those with isLegoBundle set.
        if (!((Boolean) ConfigRegistry.instance.getValue("MRNCommon.softInputModeUnSpecifiedFix")).booleanValue()) {
            return false;
        }
        // With the master switch on, isLegoBundle true gives true without reading the list.
        // Otherwise the bundle must appear in the allow-list. For example, with the switch on,
        // isLegoBundle false and the list ["a"], "a" gives true and "b" gives false.
        if (isLegoBundle) {
            return true;
        }
        // Cast to ArrayList to match the ArrayList.class type used at registration. A null list
        // gives false instead of throwing.
        ArrayList arrayList = (ArrayList) ConfigRegistry.instance.getValue("MRNCommon.softInputModeUnSpecifiedFixWhiteList");
        return arrayList != null && arrayList.contains(bundleName);
    }

    private boolean isFixActivityLifecycleListenerEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36e35d5c4b61f638300e0e1d42f7cbf3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36e35d5c4b61f638300e0e1d42f7cbf3")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFixActivityLifecycleListener")).booleanValue();
    }

    private boolean isOverflowViewResponseOnTouchAllowed(String bundleName) {
        if (PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, false, "61d385686e4d965ceb58bb5bb53b5ad6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, false, "61d385686e4d965ceb58bb5bb53b5ad6")).booleanValue();
        }
        // The all-bundles switch wins when true, whatever the name. With the registered defaults,
        // FALSE here and an empty list below, every name gives false.
        if (((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableOverflowViewResponseOnTouch")).booleanValue()) {
            return true;
        }
        // Consulted only when the switch is off. A null list gives false; otherwise exact
        // membership through ArrayList.contains decides.
        ArrayList arrayList = (ArrayList) ConfigRegistry.instance.getValue("MRNCommon.enableOverflowViewResponseOnTouchWhiteList");
        return arrayList != null && arrayList.contains(bundleName);
    }

    private boolean isSyncChangePagesFallbackEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "135c392df48dc21c8344d0a53316fba7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "135c392df48dc21c8344d0a53316fba7")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.syncChangePagesFallback")).booleanValue();
    }

    private boolean isCatchColorsLenExceptionEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00ec007ef60e63f9d9327ec20738e8e4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00ec007ef60e63f9d9327ec20738e8e4")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.catchColorsLenException")).booleanValue();
    }

    private boolean isDisableSetMsiThreadEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2448cc5032f5ac7c4c0e40abc37183c6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2448cc5032f5ac7c4c0e40abc37183c6")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.disableSetMsiThread")).booleanValue();
    }

    public final boolean isCheckUpdateWithBundleIDsEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "693160ed3384ac1098584c286841e73f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "693160ed3384ac1098584c286841e73f")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableCheckUpdateWithBundleIDs")).booleanValue();
    }

    private boolean isFixOverScrollEnabled() {
        // No PatchProxy step; this returns the stored flag directly.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFixOverScroll")).booleanValue();
    }

    private boolean isReportGlobalPackagesEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa62c33e760edec0b48c9ef17dde1d81", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa62c33e760edec0b48c9ef17dde1d81")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableReportGlobalPackages")).booleanValue();
    }

    public final int getCustomFontRegisterSampleRate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a28b379ab01c19cffdaf0c9376932b46", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a28b379ab01c19cffdaf0c9376932b46")).intValue();
        }
        // Unboxed through an Integer cast, matching the int.class registration. The default is
        // 100, and this method applies no range check.
        return ((Integer) ConfigRegistry.instance.getValue("MRNCommon.customFontRegisterSampleRate")).intValue();
    }

    public final boolean isFixFontRegisterFailEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c56e2efa67a2b3836e546e5e701a206", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c56e2efa67a2b3836e546e5e701a206")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fixFontRegisterFail")).booleanValue();
    }

    public final boolean isMapiBinReportEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d54438d9c0d587c7a64df36359a6fd37", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d54438d9c0d587c7a64df36359a6fd37")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableMapiBinReport")).booleanValue();
    }

    private boolean isFixMsiFileEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67c539f958189c2d042bd12d0f5ae009", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67c539f958189c2d042bd12d0f5ae009")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFixMsiFile")).booleanValue();
    }

    private boolean isFixRPT2PixelEnabled() {
        // No PatchProxy step; the registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFixRPT2Pixel")).booleanValue();
    }

    public final boolean enableFixPageViewId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a595cea78f9dabeaf1cb10720ec0b504", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a595cea78f9dabeaf1cb10720ec0b504")).booleanValue();
        }
        // Reads the MRNCommon.fixPageViewIdSwitch key even though the method name differs; the
        // registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fixPageViewIdSwitch")).booleanValue();
    }

    private boolean isDisableNestedScrollEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0da557691fdcd09aa431e6eabd172a2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0da557691fdcd09aa431e6eabd172a2")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.disableNestedScroll")).booleanValue();
    }

    private boolean isFixAndroid15HeightSwitchEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbe8faa456b6b4b940639dd886b99143", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbe8faa456b6b4b940639dd886b99143")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.fixAndroid15HeightSwitch")).booleanValue();
    }

    private boolean isRequestReturnErrorBodyEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62dc006b658b6caa19fdbea95e00144a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62dc006b658b6caa19fdbea95e00144a")).booleanValue();
        }
        // Registered default is TRUE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableRequestReturnErrorBody")).booleanValue();
    }

    /**
     * The bundle white list configured under "MRNCommon.whiteList"; empty by default.
     */
    public List<String> getWhiteList() {
        // Unchecked cast with no null check. The caller receives whatever the registry yields for
        // the key, and its elements are Strings only if the stored list holds Strings.
        return (List<String>) ConfigRegistry.instance.getValue("MRNCommon.whiteList");
    }

    public List<String> getPullSlidePageSpecialPhoneModels() {
        // Raw cast from the ArrayList-typed registration to List. This method substitutes no
        // default, so callers should be ready for whatever the registry returns, including null.
        return (List) ConfigRegistry.instance.getValue("MRNCommon.pullSlidePageSpecialPhoneModel");
    }

    private boolean isNetworkingModuleSafeArrayListEnabled() {
        // No PatchProxy step; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableNetworkingModuleSafeArrayList")).booleanValue();
    }

    public final boolean isAnnotationThrowEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4ce90efaffdfbd80f2b1bbc112757c4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4ce90efaffdfbd80f2b1bbc112757c4")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableAnnotationThrowException")).booleanValue();
    }

    private boolean isReactRootViewCatchAssertErrorEnabled() {
        // No PatchProxy step; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableReactRootViewCatchAssertError")).booleanValue();
    }

    private boolean isFixTextViewMeasureEnabled() {
        // No PatchProxy step; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFixTextViewMeasure")).booleanValue();
    }

    private boolean isFixOnCreateCrashV1Enabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "828b4ec96d907540d1ce8ec3a7e71749", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "828b4ec96d907540d1ce8ec3a7e71749")).booleanValue();
        }
        // V1 and V2 are separate keys with separate getters, both with default FALSE. Neither
        // depends on the other in this class.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFixOnCreateCrashV1")).booleanValue();
    }

    private boolean isFixOnCreateCrashV2Enabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10646c0d5cc93835f942e5ee5a7a7bd7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10646c0d5cc93835f942e5ee5a7a7bd7")).booleanValue();
        }
        // Returns the V2 flag on its own; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.enableFixOnCreateCrashV2")).booleanValue();
    }

    private boolean isDisablePageLoadFailedReportEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efcbc1bf26166da9ffd1bd8c61a03a8f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efcbc1bf26166da9ffd1bd8c61a03a8f")).booleanValue();
        }
        // Returns the stored flag; the registered default is FALSE.
        return ((Boolean) ConfigRegistry.instance.getValue("MRNCommon.disablePageLoadFailedReport")).booleanValue();
    }
}
