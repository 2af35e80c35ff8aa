/*
 * Holds the string keys that reporting code uses to name what it records: counts, rates, durations
 * and stage breakdowns, plus a few dimension names such as network, webViewType and widget. Every
 * key is a public static final String set from a literal, so each is a compile-time constant that
 * the compiler copies into the classes that read it. The class has no methods and no instances.
 * Its only mutable state is the changeQuickRedirect field, and the static block is its only code
 * that runs at load time.
 */
package com.meituan.msc.modules.reporter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 性能监控key集合
 */
public final class MetricKeys {

    static {
        // This runs once, when the class is first initialized. Reading one of the String constants
        // below does not cause that, because javac folds such constants into the calling class.
        // Only touching changeQuickRedirect, or loading the class by reflection, triggers this
        // block.
        Paladin.record(1514780376080822137L);
    }

    /**
     * This is the only field here that is not a compile-time constant, so reading or writing it is
     * what forces class initialization and runs the static block. It is null until something
     * outside this class assigns it. No code in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 页面路由打开参数错误次数
     */
    public static final String pageRouteOpenParamErrorCount = "msc.page.route.open.param.error.count";

    /**
     * 清理渲染相关缓存的次数
     */
    public static final String clearRenderCacheCount = "msc.count.clear.render.cache";

    /**
     * webview预加载次数
     */
    public static final String webviewPreloadStartCount = "msc.webview.preload.start.count";

    /**
     * webview后台初始化耗时
     */
    public static final String webviewBackgroundInitDuration = "msc.webview.backgroundinit.duration";

    /**
     * webview预创建耗时
     */
    public static final String webviewPrecreateDuration = "msc.webview.precreate.duration";

    /**
     * webview预加载发生在初始化之前
     */
    public static final String webviewPreloadBeforeInit = "msc.webview.preload.before.init";

    /**
     * webview预创建时，webview的空闲时间
     */
    public static final String webviewPreloadIdleDuration = "msc.webview.preload.idle.duration";

    /**
     * 取消webview预创建的延迟配置
     */
    public static final String cancelWebviewPrecreateDelayConfig = "msc.cancel.webview.precreate.delay.config";

    /**
     * 取消webview预创建的阈值配置
     */
    public static final String cancelWebviewPrecreateThresholdConfig = "msc.cancel.webview.precreate.threshold.config";

    /**
     * 用户启动开始
     */
    public static final String userLaunchStart = "msc.user.launch.start";

    /**
     * 用户基础库加载成功
     */
    public static final String userFoundationLoadSuccess = "msc.user.foundation.load.success";

    /**
     * 用户页面开始
     */
    public static final String userPageStart = "msc.user.page.start";

    /**
     * 用户页面加载成功
     */
    public static final String userPageLoadSuccess = "msc.user.page.load.success";

    /**
     * 用户页面ffp
     */
    public static final String userPageFfp = "msc.user.page.ffp";

    /**
     * 小程序加载失败
     */
    public static final String appLoadFail = "msc.app.load.fail";

    /**
     * 小程序metainfo加载 成功率
     */
    public static final String metainfoLoadSuccessRate = "msc.metainfo.load.success.rate";

    /**
     * 小程序metainfo加载 耗时
     */
    public static final String metainfoLoadDuration = "msc.metainfo.load.duration";

    /**
     * 小程序包加载 成功率
     */
    public static final String packageLoadSuccessRate = "msc.package.load.success.rate";

    /**
     * 小程序包加载 耗时
     */
    public static final String packageLoadDuration = "msc.package.load.duration";

    /**
     * 小程序包加载 失败次数
     */
    public static final String packageLoadFailCount = "msc.package.load.fail.count";


    /**
     * 小程序包注入 成功率
     */
    public static final String packageInjectSuccessRate = "msc.package.inject.success.rate";

    /**
     * 小程序包注入 失败次数
     */
    public static final String packageInjectFailCount = "msc.package.inject.fail.count";

    /**
     * 基础包版本错误次数
     */
    public static final String basePackageVersionErrorCount = "msc.base.package.version.error.count";

    /**
     * 基础包版本非法
     */
    public static final String basePackageVersionIllegalCount = "msc.base.package.version.illegal.count";

    /**
     * JS资源不存在次数
     */
    public static final String jsResourceNotExistCount = "msc.js.resource.not.exist.count";

    /**
     * 小程序包无效
     */
    public static final String packageInvalid = "msc.package.invalid";

    /**
     * 启动阶段WebView初始化耗时
     */
    public static final String launchDurationWebviewInit = "msc.launch.duration.webview.init";

    /**
     * 页面启动阶段耗时，页面开始启动到首次渲染时间
     */
    public static final String pageDurationPageStartFirstRender = "msc.page.duration.page.start.first.render";

    /**
     * 页面是否成功加载，以首次渲染作为成功标识
     */
    public static final String pageLoadPointFirstRender = "msc.page.load.point.first.render";

    /**
     * 启动时完整首次渲染
     */
    public static final String launchPointFullFirstRender = "msc.launch.point.full.first.render";

    /**
     * MSC是否启动失败
     */
    public static final String launchPointFailed = "msc.launch.point.failed";

    /**
     * Activity重建率
     */
    public static final String activityRecreateRate = "msc.activity.recreate.rate";

    /**
     * Activity启动复用
     */
    public static final String activityStartReuse = "msc.activity.start.reuse";

    /**
     * 是否JS中有未捕获的异常
     */
    public static final String uncaughtJsError = "msc.uncaught.js.error";
    /**
     * webview组件url入口
     */
    public static final String webviewComponentUrlPortal = "msc.webview.component.url.portal";

    /**
     * 加载错误次数
     */
    public static final String loadErrorCount = "msc.load.error.count";

    /**
     * 加载任务超时
     */
    public static final String loadTaskTimeout = "msc.load.task.timeout";

    /**
     * 启动时请求预拉取率
     */
    public static final String launchPointRequestPrefetchRate = "msc.launch.point.request.prefetch.rate";

    /**
     * 请求预拉取总耗时
     */
    public static final String durationRequestPrefetchTotal = "msc.duration.request.prefetch.total";

    /**
     * 请求预拉取请求阶段耗时
     */
    public static final String durationRequestPrefetchRequest = "msc.duration.request.prefetch.request";

    /**
     * 请求预拉取准备阶段耗时
     */
    public static final String durationRequestPrefetchPrepare = "msc.duration.request.prefetch.prepare";

    /**
     * pv
     */
    public static final String pageViewCount = "msc.page.view.count";

    /**
     * create 创建的页面数量
     */
    public static final String pageCreateCount = "msc.page.create.count";

    /**
     * 页面加载成功率
     */
    public static final String pageLoadSuccessRate = "msc.page.load.success.rate";

    /**
     * 页面退出成功率
     */
    public static final String pageExitSuccessRate = "msc.page.exit.success.rate";

    /**
     * 页面创建到加载成功耗时
     */
    public static final String pageCreateToLoadDuration = "msc.page.create.to.load.duration";

    /**
     * 页面404的route数量
     */
    public static final String pageNotfoundRouteCount = "msc.page.notfound.route.count";

    /**
     * 页面使用内存大小
     */
    public static final String pageMemory = "msc.page.memory";

    /**
     * 小程序Launch到app-route的页面数量
     */
    public static final String launchToAppRouteCount = "msc.launch.to.app.route.count";

    /**
     * 页面路由开始次数
     */
    public static final String pageRouteStartCount = "msc.page.route.start.count";

    /**
     * 页面路由结束次数
     */
    public static final String pageRouteEndCount = "msc.page.route.end.count";

    /**
     * 页面路由异常次数
     */
    public static final String pageRouteExceptionCount = "msc.page.route.exception.count";
    /**
     * 页面白屏取消次数
     */
    public static final String pageWhiteScreenCancelCount = "msc.page.white.screen.cancel.count";

    /**
     * 新白屏检测次数
     */
    public static final String pageWhiteScreenCountNew = "msc.page.white.screen.count.new";

    /**
     * 新白屏检测取消次数
     */
    public static final String pageWhiteScreenCancelCountNew = "msc.page.white.screen.cancel.count.new";
    /**
     * 页面异常埋点上报次数
     */
    public static final String pageExceptionRecordCount = "msc.page.exception.record.count";

    /**
     * API方法调用次数
     */
    public static final String apiMethodCount = "msc.api.method.count";

    /**
     * 网络状态
     */
    public static final String networkType = "network";
    /**
     * WebView类型
     */
    public static final String webViewTypeKey = "webViewType";

    /**
     * MSC标识
     */
    public static final String mscId = "msc.id";

    /**
     * Widget标识
     */
    public static final String widgetKey = "widget";

    /**
     * 页面停留时间
     */
    public static final String pageStayTimeKey = "pageStayTime";

    /**
     * onRenderProcessGone 回调总次数
     */
    public static final String renderProcessGone = "msc.render.process.gone";

    /**
     * onRenderProcessGone 已处理次数
     */
    public static final String renderProcessGoneHandled = "msc.render.process.gone.handled";

    /**
     * onRenderProcessGone 后页面重新加载次数
     */
    public static final String renderProcessGoneReloadPage = "msc.render.process.gone.reload.page";

    /**
     * 多次启动跳过次数
     */
    public static final String launchMultiSkip = "msc.launch.multi.skip";

    /**
     * page create阶段到 首次渲染 每个阶段的耗时
     */
    public static final String pageCreateToFirstRenderStages = "msc.page.create.to.first.render.stages";

    /**
     * ffp各阶段耗时
     */
    public static final String ffpStages = "msc.ffp.stages";

    /**
     * 代码缓存生成
     */
    public static final String codecacheCreate = "msc.codecache.create";

    /**
     * 启动时间
     */
    public static final String launchStartTimeKey = "launchStartTime";
    /**
     * 退出时间
     */
    public static final String exitTimeKey = "exitTime";

    /**
     * 观察者生命周期耗时
     */
    public static final String observerLifecycleCostTime = "msc.observer.lifecycle.cost.time";

    /**
     * 执行池错误率
     */
    public static final String exePoolErrorRate = "msc.exe.pool.error.rate";


    /**
     * Unlike the dotted lowercase keys around it, this value is a single camelCase segment after
     * the prefix. Callers compile in the literal string, not a reference to the field. Renaming
     * the field therefore leaves the key unchanged, but editing the string changes the key in
     * every recompiled caller. Classes built against the old value keep sending the old key until
     * they are rebuilt.
     */
    public static final String bikeFirstTime = "msc.bikeFirstTime";

    /**
     * webView第二部分时间
     */
    public static final String bikeWebViewPart2Time = "msc.bikeWebView.part2.time";

    /**
     * webView第三部分时间
     */
    public static final String bikeWebViewPart3Time = "msc.bikeWebView.part3.time";

    /**
     * webView获取默认user Agent的时间
     */
    public static final String bikeWebViewGetDefaultUserAgentTime = "msc.bikeWebView.part.getDefaultUserAgent.time";

    /**
     * 页面配置错误率
     */
    public static final String pageConfigErrorRate = "msc.page.config.error.rate";

    /**
     * 启动时CompletableFuture空指针异常
     */
    public static final String launchCompletablefutureNpe = "msc.launch.completablefuture.npe";

    /**
     * 包预校验无效
     */
    public static final String packagePreCheckInvalid = "msc.package.pre.check.invalid";

    /**
     * This pairs with packagePreCheckInvalid just above and shares its "msc.package.pre.check"
     * prefix, with "file.not.exist" as the last segments. Keep the two aligned if that prefix ever
     * changes. Code that groups keys by splitting on dots would otherwise put them in different
     * groups.
     */
    public static final String packagePreCheckFileNotExist = "msc.package.pre.check.file.not.exist";

    /**
     * 包无效，使用兜底runtime包
     */
    public static final String packageInvalidUsingRuntimeCount = "msc.package.invalid.using.runtime.count";

    /**
     * 资源校验结果
     */
    public static final String resourceCheckResultCount = "msc.resource.check.result.count";

    /**
     * 最低版本加载错误次数
     */
    public static final String loadMinversionErrorCount = "msc.load.minversion.error.count";


    /**
     * Like the other ".duration" keys here, this names a time measurement rather than a count or
     * rate. The unit is whatever the caller reports, because this class only supplies the name.
     */
    public static final String packageMd5CheckDuration = "msc.package.md5.check.duration";

    /**
     * This is a duration key for fetching the base reload configuration. The value follows the
     * field name segment by segment, so the field can be found from the key text seen in reports.
     */
    public static final String packageBaseReloadConfigFetchDuration = "msc.package.base.reload.config.fetch.duration";

    /**
     * This key is for errors raised when a launch arrives through a new intent. It is the only
     * "msc.launch" key here that ends in ".error" instead of ".count", ".rate" or ".duration". Do
     * not reuse the suffix conventions of neighbouring keys when searching for it.
     */
    public static final String launchNewIntentError = "msc.launch.new.intent.error";

    /**
     * runtime预加载开始次数
     */
    public static final String runtimePreloadStartCount = "msc.runtime.preload.start.count";
    /**
     * runtime预加载成功率
     */
    public static final String runtimePreloadSuccessRate = "msc.runtime.preload.success.rate";
    /**
     * runtime预加载耗时
     */
    public static final String runtimePreloadDuration = "msc.runtime.preload.duration";
    /**
     * This is one of two launch resource keys. It measures garbage-collection time during launch
     * and carries an extra "performance" segment that the CPU key on the next line lacks.
     */
    public static final String launchPerformanceGcTime = "msc.launch.performance.gc.time";
    /**
     * This is a rate key for CPU use during launch. The value range, such as 0 to 1 or 0 to 100,
     * is set by the code that reports it, not here.
     */
    public static final String launchCpuUsageRate = "msc.launch.cpu.usage.rate";

    /**
     * 基础包预加载使用率
     */
    public static final String basePreloadUsageRate = "msc.base.preload.usage.rate";

    /**
     * 业务包预加载使用率
     */
    public static final String bizPreloadUsageRate = "msc.biz.preload.usage.rate";

    /**
     * runtime内存泄漏次数
     */
    public static final String runtimeMemoryLeakCount = "msc.runtime.memory.leak.count";

    /**
     * MscRuntime销毁的次数
     */
    public static final String runtimeDestroyCount = "msc.runtime.destroy.count";

    
    /**
     * webview messageport内存泄漏的报警
     */
    public static final String webviewMessageportLeakCount = "msc.webview.messageport.leak.count";

    /**
     * This is the first of two memory-warning keys. This key and the V2 key below are distinct
     * strings, so reports under one never merge with the other.
     */
    public static final String stabilityCountMemoryWarning = "msc.stability.count.memory.warning";

    /**
     * This value ends in uppercase "V2", while every other key here is lowercase. Any
     * case-sensitive lookup or comparison must use exactly this casing, or it will not match.
     */
    public static final String stabilityCountMemoryWarningV2 = "msc.stability.count.memory.warning.V2";

    /**
     * js代码执行错误
     */
    public static final String jsErrorCount = "msc.js.error.count";

    /**
     * native渲染uicmd错误次数
     */
    public static final String renderNativeUicmdErrorCount = "msc.render.native.uicmd.error.count";

    /**
     * native渲染uicmd消息次数
     */
    public static final String renderNativeUicmdMessageCount = "msc.render.native.uicmd.message.count";

    /**
     * 临时文件被清理的次数
     */
    public static final String tempFileCleanCount = "msc.temp.file.clean.count";

    /**
     * 页面白屏检测次数
     */
    public static final String pageWhiteScreenCount = "msc.page.white.screen.count";

    /**
     * 页面请求config的次数
     */
    public static final String pageConfigUpdateCount = "msc.page.config.update.count";

    /**
     * 页面FE阶段fmp,监控用
     */
    public static final String feDurationAppLaunchFmp = "msc.fe.duration.app.launch.fmp";

    /**
     * 页面FE阶段fst,监控用
     */
    public static final String fePageFst = "msc.fe.page.fst";

    /**
     * webview销毁以后触发了创建
     */
    public static final String webviewCreateAfterDestroyCount = "msc.webview.create.after.destroy.count";

    /**
     * 离线mmp启动次数
     */
    public static final String offlineMmpLaunchCount = "msc.offline.mmp.launch.count";

    /**
     * 路由映射失败
     */
    public static final String routeMappingRouteFail = "msc.route.mapping.route.fail";


    /**
     * js内部错误次数
     */
    public static final String jsErrorInnerCount = "msc.js.error.inner.count";

    /**
     * 页面在容器中的停留时长
     */
    public static final String containerStayDuration = "msc.container.stay.duration";

    /**
     * 动态解析预拉取成功率
     */
    public static final String dynamicParsePrefetchSuccessRate = "msc.dynamic.parse.prefetch.success.rate";
    /**
     * This is a duration key in the same "msc.dynamic.parse" family as the prefetch success rate
     * above. It shares that rate's "prefetch" segment, so the rate and the duration describe the
     * same step.
     */
    public static final String dynamicParsePrefetchDuration = "msc.dynamic.parse.prefetch.duration";
    /**
     * This key is for the config step of dynamic parsing. It uses "config" where its two
     * neighbours use "prefetch", so matching on the prefetch prefix will not find it.
     */
    public static final String dynamicParseConfigSuccessRate = "msc.dynamic.parse.config.success.rate";

    /**
     * app进入保活次数
     */
    public static final String appEnterKeepAliveCount = "msc.app.enter.keepAlive.count";

    /**
     * ffp end的耗时
     */
    public static final String ffpendEventDuration = "msc.ffpend.event.duration";

    /**
     * ffp结束到attach回调的耗时
     */
    public static final String ffpEndToAttachCallbackDuration = "msc.ffp.end.to.attach.callback.duration";
    /**
     * attach到attach回调的耗时
     */
    public static final String attachToTimeAttachCallbackDuration = "msc.attach.to.time.attach.callback.duration";

    /**
     * ffpEnd时候的api size
     */
    public static final String pageFfpApiDetails = "msc.page.ffp.api.details";

    /**
     * 容器耗时
     */
    public static final String pageContainerLaunchDuration = "msc.page.container.launch.duration";

    /**
     * 业务启动耗时
     */
    public static final String pageBizLaunchDuration = "msc.page.biz.launch.duration";

    /**
     * 页面渲染耗时
     */
    public static final String pageRenderDuration = "msc.page.render.duration";

    /**
     * 首次的abtest
     */
    public static final String firstAbtest = "msc.first.abtest";
}
