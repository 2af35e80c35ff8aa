/*
 * Collects the string keys and short fixed values used when trace data is reported, plus one list
 * of selected keys. Many keys follow a dotted "mmp.<area>.<kind>.<detail>" pattern whose kind
 * segment reads point, duration, count or rate, while a few short strings without the "mmp."
 * prefix sit beside them. Each constant is a static final String set from a literal, so Java
 * inlines it into the classes that use it, and a changed value only takes effect where those
 * classes are recompiled. The public static keyPoints field at the end, which is not final, is
 * built once when the class loads and gathers 14 of these keys: routerPointDestroy plus a mix of
 * launch point and launch duration keys.
 */
package com.meituan.mmp.lib.trace;

import com.meituan.mmp.lib.utils.CollectionUtils2;

import java.util.List;

/**
 * 上报使用的key常量
 */
public final class TraceKeys {

    /**
     * Page duration keys spell out both ends of the measured interval in the string: first render
     * to interactive here, first script to ready below.
     */
    public static final String pageDurationFirstRenderToInteractive = "mmp.page.duration.first.render.to.interactive";

    public static final String pageDurationFirstScriptToReady = "mmp.page.duration.first.script.to.ready";

    //渲染层首屏开始渲染时间点
    public static final String pageLoadPointFirstRender = "mmp.page.load.point.first.render";

    /**
     * Success rate keys, this one, metainfoLoadSuccessRate and packageInjectSuccessRate, all end
     * in "success.rate".
     */
    public static final String pageLoadSuccessRate = "mmp.page.load.success.rate";
    /**
     * 业务代码首次执行的时间点。
     */
    public static final String pageLoadPointFirstScript = "mmp.page.load.point.first.script";

    /**
     * 页面加载时，原生初始化耗时。
     */
    public static final String pageLoadNative = "mmp.page.load.native";

    /**
     * 页面加载时，业务js执行初始化耗时。
     */
    public static final String pageLoadJs = "mmp.page.load.js";

    public static final String pageRouteCount = "mmp.page.route.count";

    /**
     * launchToAppRouteCount puts the route count under the launch area, as a key separate from
     * pageRouteCount above.
     */
    public static final String launchToAppRouteCount = "mmp.launch.to.app.route.count";


    /**
     * 页面生命周期中，容器层调用destroy()的事件点
     */
    public static final String routerPointDestroy = "mmp.router.point.destroy";

    /**
     * app 启动时，原生初始化工作耗时
     */
    public static final String launchPointAppNativeInit = "mmp.launch.point.app.native.init";

    /**
     * widget app 启动时，原生初始化工作耗时
     */
    public static final String widgetLaunchPointAppNativeInit = "mmp.widget.launch.point.app.native.init";

    /**
     * app 启动时，service 就绪的时间点
     */
    public static final String launchPointServiceReady = "mmp.launch.point.service.ready";

    /**
     * 启动流程中检查包更新的耗时
     */
    public static final String launchPointCheckUpdate = "mmp.launch.point.check.update";
    /**
     * 启动流程中包下载的耗时
     */
    public static final String launchPointDownloadFiles = "mmp.launch.point.download.files";

    /**
     * launchPointPrepareFiles and launchPointPrepareEngineFiles differ only by the "engine"
     * segment; only the engine variant is listed in keyPoints.
     */
    public static final String launchPointPrepareFiles = "mmp.launch.point.prepare.files";

    public static final String launchPointPrepareEngineFiles = "mmp.launch.point.prepare.engine.files";

    /**
     * Each launch point key here shares the "mmp.launch.point." prefix, and of these only page
     * native appear, H5 first script, DOM loaded and page ready are in keyPoints.
     */
    public static final String launchPointPageNativeAppear = "mmp.launch.point.page.native.appear";

    public static final String launchPointH5FirstScript = "mmp.launch.point.h5.first.script";

    public static final String launchPointDomLoaded = "mmp.launch.point.dom.loaded";

    public static final String launchPointFullFirstRender = "mmp.launch.point.full.first.render";

    /**
     * The V2 key is the unsuffixed full first render string plus ".v2", so it is a separate key.
     */
    public static final String launchPointFullFirstRenderV2 = "mmp.launch.point.full.first.render.v2";

    public static final String launchPointPageReady = "mmp.launch.point.page.ready";

    public static final String launchPointAppRoute = "mmp.launch.point.app.route";

    public static final String launchPointPageLoadStart = "mmp.launch.point.page.load.start";

    /**
     * launchCheckUpdate has no point or duration segment, so it never equals
     * launchPointCheckUpdate or launchDurationCheckUpdate.
     */
    public static final String launchCountPreloadMiss = "mmp.launch.count.preload.miss";

    public static final String launchCheckUpdate = "mmp.launch.check.update";

    /**
     * Appends ".v2" to the pageCountPageView string declared further down; the two keys are
     * distinct.
     */
    public static final String pageCountPageViewV2 = "mmp.page.count.page.view.v2";

    public static final String pageCountPageNotfound = "mmp.page.count.page.notfound";

    public static final String countClearRenderCache = "mmp.count.clear.render.cache";

    public static final String networkRequestRoundTripTime = "mmp.network.request.round.trip.time";

    /**
     * Stability keys share "mmp.stability."; four fatal error keys use the base
     * "mmp.stability.fatal.error", which the cancel, retry and notify keys extend by one segment.
     */
    public static final String stabilityCountMemoryWarning = "mmp.stability.count.memory.warning";

    public static final String stabilityCountTrimMemory = "mmp.stability.count.trim.memory";

    public static final String stabilityCountJsError = "mmp.stability.count.js.error";

    /**
     * The two white screen count keys differ only in their last segments, first render versus user
     * perspective; pageDurationWhiteScreenDetection below is a duration key in the page area.
     */
    public static final String stabilityCountWhiteScreenFirstRender = "mmp.stability.count.white.screen.first.render";

    public static final String stabilityCountWhiteScreenUserPerspective = "mmp.stability.count.white.screen.user.perspective";

    public static final String stabilityCountRemoteProcessDieWhenIpc = "mmp.stability.count.remote.process.die.when.ipc";

    public static final String stabilityFatalErrorCancel = "mmp.stability.fatal.error.cancel";

    public static final String stabilityFatalErrorRetry = "mmp.stability.fatal.error.retry";

    public static final String stabilityFatalErrorNotify = "mmp.stability.fatal.error.notify";

    public static final String stabilityFatalError = "mmp.stability.fatal.error";

    public static final String pageDurationWhiteScreenDetection = "mmp.page.duration.white.screen.detection";

    public static final String pageExceptionRecordCount = "mmp.page.exception.record.count";

    public static final String permissionCountRequest = "mmp.permission.count.request";

    /**
     * These six are short values rather than dotted keys: none carries the "mmp." prefix or any
     * dot.
     */
    public static final String cacheSource = "cache";

    public static final String networkSource = "network";

    public static final String reLaunchSource = "reLaunch";

    public static final String preloadSource = "preload";

    public static final String networkWithoutDownloadSource = "networkWithoutDownload";

    public static final String coldLaunchSource = "coldLaunch";

    /**
     * The file and package information keys have no point, duration or count segment.
     */
    public static final String fileReadFailed = "mmp.file.read.failed";

    public static final String packageDeletedInformation = "mmp.package.deleted.information";

    public static final String packageTotalsizeInformation = "mmp.package.totalsize.information";
    /**
     * app 预热开始时间点
     */
    public static final String preloadPointStart = "mmp.preload.point.start";

    /**
     * app 预热经由“跳转”消费的事件点
     */
    public static final String preloadPointConsumed = "mmp.preload.point.consumed";
    /**
     * app service 就绪的时间点
     */
    public static final String preloadPointServiceReady = "mmp.preload.point.service.ready";

    /**
     * Like the preload keys above, these share "mmp.preload.point.", with the last segment naming
     * the stage.
     */
    public static final String preloadPointAllPackagePrepared = "mmp.preload.point.all.package.prepared";

    public static final String preloadPointPageReady = "mmp.preload.point.page.ready";

    public static final String preloadPointFirstRender = "mmp.preload.point.first.render";

    public static final String preloadPointTrimMemoryDestroy = "mmp.preload.point.trim.memory.destroy";

    public static final String preloadPointFail = "mmp.preload.point.fail";

    public static final String repreloadPointCancel = "mmp.point.repreload.cancel";


    public static final String metainfoLoadSuccessRate = "mmp.metainfo.load.success.rate";

    public static final String packageInjectSuccessRate = "mmp.package.inject.success.rate";

    /**
     * app 启动时，启动失败
     */
    public static final String launchPointFailed = "mmp.launch.point.failed";

    /**
     * Adding ".widget" turns the page load error count key into its widget variant, whereas
     * widgetLaunchPointAppNativeInit instead inserts "widget" right after "mmp.".
     */
    public static final String pageLoadErrorCount = "mmp.page.load.error.count";

    public static final String pageLoadErrorCountWidget = "mmp.page.load.error.count.widget";

    public static final String webviewComponentUrlPortal = "mmp.webview.component.url.portal";

    /**
     * The dev variant inserts "dev" after "mmp." in the launch full first render point key.
     */
    public static final String devLaunchPointFullFirstRender = "mmp.dev.launch.point.full.first.render";

    /**
     * Prefetch keys split into a check update point, a package download duration, three launch
     * request points (start, end, get) and two request durations (request, locate).
     */
    public static final String prefetchPointCheckupdate = "mmp.prefetch.point.checkupdate";

    public static final String prefetchDurationDownloadPackage = "mmp.prefetch.duration.download.package";

    public static final String launchPointRequestPrefetchStart = "mmp.launch.point.request.prefetch.start";

    public static final String launchPointRequestPrefetchEnd = "mmp.launch.point.request.prefetch.end";

    public static final String launchPointRequestPrefetchGet = "mmp.launch.point.request.prefetch.get";

    public static final String durationRequestPrefetchRequest = "mmp.duration.request.prefetch.request";

    public static final String durationRequestPrefetchLocate = "mmp.duration.request.prefetch.locate";

    /**
     * These page load keys place the duration or point segment after "page.load", unlike the page
     * duration keys at the top, which place it right after "page".
     */
    public static final String pageLoadDurationDownloadPackage = "mmp.page.load.duration.download.package";

    public static final String pageLoadPointNativeInit = "mmp.page.load.point.native.init";

    public static final String pageCountPageView = "mmp.page.count.page.view";


    /**
     * launchDownloadFiles has no point or duration segment, so it stays distinct from
     * launchPointDownloadFiles and launchDurationDownloadFiles.
     */
    public static final String launchDownloadFiles = "mmp.launch.download.files";

    /**
     * JS bridge counts come in start and end pairs: inject start and end here, callback end here
     * with callback start below, and invoke start and end below.
     */
    public static final String weixinjsbridgeCallbackEndCount = "mmp.weixinjsbridge.callback.end.count";

    public static final String wxjsInjectStartCount = "mmp.wxjs.inject.start.count";

    public static final String wxjsInjectEndCount = "mmp.wxjs.inject.end.count";

    /**
     * The inject and read time keys end in "time" rather than carrying a duration segment.
     */
    public static final String wxjsInjectTime = "mmp.wxjs.inject.time";

    public static final String wxjsReadTime = "mmp.wxjs.read.time";

    public static final String routeMappingRouteFail = "mmp.route.mapping.route.fail";

    public static final String containerStayDuration = "mmp.container.stay.duration";

    /**
     * The two LRU clean keys differ only in the final segment, dio versus all.
     */
    public static final String packageLruCleanDio = "mmp.package.lru.clean.dio";

    public static final String packageLruCleanAll = "mmp.package.lru.clean.all";

    public static final String resourceError = "mmp.resource.error";

    public static final String launchPointBlocked = "mmp.launch.point.blocked";

    /**
     * Short unprefixed names; mmpId is the exception, "mmp.id", dotted but with no kind segment.
     */
    public static final String needDownloadPackages = "needDownloadPackages";

    public static final String checkUpdateMode = "checkUpdateMode";

    public static final String mode = "mode";

    public static final String modeV2 = "modeV2";

    public static final String webViewType = "webViewType";

    public static final String mmpId = "mmp.id";

    public static final String sinceApplicationStart = "sinceApplicationStart";

    public static final String launchIdeConnect = "mmp.launch.ide.connect";

    public static final String launchIdeSuccess = "mmp.launch.ide.success";

    /**
     * The render process gone keys extend the base "mmp.render.process.gone" with "handled" or
     * "reload.page".
     */
    public static final String renderProcessGone = "mmp.render.process.gone";

    public static final String renderProcessGoneHandled = "mmp.render.process.gone.handled";

    public static final String renderProcessGoneReloadPage = "mmp.render.process.gone.reload.page";

    public static final String accessAppIdReport = "mmp.access.appId.report";

    /**
     * The only key using upper-case "MMP."; String.equals is case sensitive, so it differs from
     * every lower-case "mmp." key.
     */
    public static final String debuggerPageStart = "MMP.debuggerPageStart";

    public static final String bizNeedForceUpdate = "mmp.biz.need.force.update";

    public static final String interceptBackActionCount = "mmp.intercept.back.action.count";

    public static final String forceVerisonUpdateFailed = "mmp.force.verison.update.failed";

    public static final String lxuuidBridgeSuccessRate = "mmp.lxuuid.bridge.success.rate";

    public static final String weixinjsbridgeInvokeEndCount = "mmp.weixinjsbridge.invoke.end.count";

    public static final String weixinjsbridgeCallbackStartCount = "mmp.weixinjsbridge.callback.start.count";

    public static final String weixinjsbridgeInvokeStartCount = "mmp.weixinjsbridge.invoke.start.count";

    /**
     * launchFullFirstRender lacks the point segment of launchPointFullFirstRender, so the two are
     * separate keys.
     */
    public static final String launchFullFirstRender = "mmp.launch.full.first.render";

    public static final String packageDownload = "mmp.package.download";

    /**
     * The package download and unzip keys carry no kind segment; the launch duration keys after
     * them all share "mmp.launch.duration.", and several pair with a point key on the same
     * subject, such as check update and download files.
     */
    public static final String packageUnzip = "mmp.package.unzip";

    /**
     * 启动流程中检查包更新的耗时
     */
    public static final String launchDurationCheckUpdate = "mmp.launch.duration.check.update";

    /**
     * 启动流程中包下载的耗时
     */
    public static final String launchDurationDownloadFiles = "mmp.launch.duration.download.files";

    /**
     * 启动流程中, 基础模块下载的耗时
     */
    public static final String launchDurationDownloadFoundation = "mmp.launch.duration.download.foundation";

    /**
     * 启动流程中, 业务代码模块下载的耗时
     */
    public static final String launchDurationDownloadBusiness = "mmp.launch.duration.download.business";

    /**
     * 启动流程中, 基础模块解压的耗时
     */
    public static final String launchDurationUnpackFoundation = "mmp.launch.duration.unpack.foundation";

    /**
     * 启动流程中，业务代码模块解压的耗时
     */
    public static final String launchDurationUnpackBusiness = "mmp.launch.duration.unpack.business";

    /**
     * 启动流程中，基础代码的加载耗时
     */
    public static final String launchDurationLoadServiceFoundation = "mmp.launch.duration.load.service.foundation";

    /**
     * 启动流程中，业务代码的加载耗时
     */
    public static final String launchDurationLoadServiceBusiness = "mmp.launch.duration.load.service.business";

    /**
     * 启动进程app壳，原生初始化工作耗时
     */
    public static final String launchDurationAppNativeInit = "mmp.launch.duration.app.native.init";

    /**
     * 启动流程中，页面native的初始化耗时
     */
    public static final String launchDurationPageNativeInit = "mmp.launch.duration.page.native.init";

    /**
     * 启动流程中，页面请求的html内容的耗时
     */
    public static final String launchDurationPageRequestHtml = "mmp.launch.duration.page.request.html";

    /**
     * 启动流程中，页面dom流程的耗时
     */
    public static final String launchDurationPageLoadDom = "mmp.launch.duration.page.load.dom";

    /**
     * 启动流程中，页面首屏流程的耗时
     */
    public static final String launchDurationPageFirstRender = "mmp.launch.duration.page.first.render";

    /**
     * 启动流程中，业务代码加载的总耗时
     */
    public static final String launchDurationLoadService = "mmp.launch.duration.load.service";

    /**
     * 启动流程中，业务代码渲染数据的总耗时
     */
    public static final String launchDurationRouteRender = "mmp.launch.duration.route.render";

    /**
     * 启动流程中，首页第一个页面路由开始 到 完成渲染（数据返回、Native渲染）的耗时
     */
    public static final String launchDurationPageStartFirstRender = "mmp.launch.duration.page.start.first.render";

    /**
     * 启动流程中，webview的初始化耗时
     */
    public static final String launchDurationWebviewInit = "mmp.launch.duration.webview.init";

    /**
     * 启动流程中，从 Service Ready 到 App路由 的耗时
     */
    public static final String launchDurationServiceReadyToAppRoute = "mmp.launch.duration.service.ready.to.app.route";

    /**
     * 启动流程中，从 App路由 到 Service Ready 的耗时
     */
    public static final String launchDurationAppRouteToServiceReady = "mmp.launch.duration.app.route.to.service.ready";

    /**
     * 启动流程中，从App路由 到 初始化页面数据（即js执行Page()）的耗时
     */
    public static final String launchDurationRouteToInitialData = "mmp.launch.duration.route.to.initial.data";

    /**
     * 跳转流程中，页面Native开始 到 首屏完成渲染（数据返回、Native渲染）的耗时
     */
    public static final String pageDurationPageStartFirstRender = "mmp.page.duration.page.start.first.render";

    /**
     * 关键节点名列表
     */
    public static List<String> keyPoints = CollectionUtils2.toList(routerPointDestroy, launchPointAppNativeInit,
            launchPointPageNativeAppear, launchDurationCheckUpdate, launchDurationDownloadFiles,
            launchPointServiceReady, launchDurationWebviewInit, launchPointH5FirstScript, launchPointPageReady,
            launchPointDomLoaded, launchPointPrepareEngineFiles, launchDurationServiceReadyToAppRoute,
            launchDurationAppRouteToServiceReady, launchDurationRouteToInitialData);

}
