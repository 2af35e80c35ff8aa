package com.meituan.msc.render.rn;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.devsupport.EmptyMSCDevToolsHelper;
import com.meituan.msc.devsupport.interfaces.IMSCDevToolsHelper;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.jse.bridge.JSInstance;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.webview.OnContentScrollChangeListener;
import com.meituan.msc.modules.page.render.PageRenderer;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msc.modules.page.render.RendererView;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.msc.util.perf.TracePhases;
import com.meituan.msc.utils.CssFileUtils;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.page.IKeyBoardHeightChangeObserver;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * The renderer of a page drawn with native views. It is the page's {@link IRuntimeDelegate}: the
 * native render layer (the page's ReactContext and the views and shadow nodes in it) asks it for
 * the page's identity, its runtime's modules, its CSS and the render switches of the page, which
 * are read from the render configs.
 */
public abstract class NativeRenderer extends BaseRenderer implements PageRenderer, IRuntimeDelegate {
    public static final String TAG = "NativeRenderer";

    protected Context context;
    protected EngineContext runtime;
    /**
     * The context the page's native views run in; its runtime delegate is this renderer. The dev
     * tools read it by this name.
     */
    protected ReactApplicationContext mReactApplicationContext;
    /**
     * Replaced by the dev tools when they attach to the page.
     */
    protected IMSCDevToolsHelper devToolsHelper = new EmptyMSCDevToolsHelper();
    protected EventReporter reporter;
    protected RendererView rendererView;
    protected String pagePath;
    protected int pageId;
    protected volatile JSInstance mainThreadJSInstance;
    protected volatile JSInstance wxsThreadJSInstance;

    private final Set<ModuleBase> mscModules = new CopyOnWriteArraySet<>();
    private final List<Runnable> wxsEnvReadyCallbacks = new CopyOnWriteArrayList<>();
    private final List<IKeyBoardHeightChangeObserver> keyboardObservers = new CopyOnWriteArrayList<>();
    private final List<IPageLifecycleCallback> lifecycleObservers = new CopyOnWriteArrayList<>();
    private final Set<RenderAction> renderActions = EnumSet.noneOf(RenderAction.class);
    private final IPageLifecycleCallback pageLifecycleCallback = new PageLifecycleDispatcher();

    /**
     * A short description of the renderer for reports.
     */
    public abstract String getRendererInfo();

    @Override
    public void init(Context context, EngineContext engineContext) {
        this.context = context;
        this.runtime = engineContext;
        this.mReactApplicationContext = new PageReactContext(context, this);
        this.rendererView = new NativeRendererView(context, this);
        this.reporter = new EventReporter(ReportConfig2.create(engineContext, null, null,
                String.valueOf(getRendererType()), DebugHelper.isDebug(), null));
    }

    @Override
    public void loadPage(String pagePath, long pageWebViewId) {
        this.pagePath = pagePath;
        this.pageId = (int) pageWebViewId;
        reporter.addCommonTag("pagePath", pagePath);
        ReporterLogger.log(TAG, "loadPage", pagePath, pageWebViewId);
    }

    @Override
    public void reload(HashMap<String, Object> extraData) {
        if (rendererView != null) {
            rendererView.refresh();
        }
    }

    public EngineContext getRuntime() {
        return runtime;
    }

    public Context getContext() {
        return context;
    }

    public EventReporter getReporter() {
        return reporter;
    }

    public RendererType getType() {
        return getRendererType();
    }

    public IMSCDevToolsHelper getMSCDevToolsHelper() {
        return devToolsHelper;
    }

    /**
     * The package file (a .dio archive) that holds the page's CSS.
     */
    private String getCssFilePath(String pagePath) {
        return CssFileUtils.getPackagePath(runtime, pagePath);
    }

    public String getCssFileContent() {
        return CssFileUtils.getCssFileContent(runtime, pagePath);
    }

    public boolean enablePageBlink() {
        return MSCRenderPageConfig.isBlinkHornEnabled(getPageId(), getAppId(), getPagePath(), getAppVersion());
    }

    /**
     * Keeps the clocks whose duration can go into the page's report tags: finished spans.
     */
    public static boolean acceptPutTagsClock(PerfClock clock) {
        return clock.enabled && !TextUtils.isEmpty(clock.name)
                && (TracePhases.PHASE_COMPLETE.equals(clock.phase) || TracePhases.PHASE_END.equals(clock.phase));
    }

    /**
     * As acceptPutTagsClock, for the clocks of one name.
     */
    public static boolean acceptPutTagsClockNamed(String tagName, PerfClock clock) {
        return acceptPutTagsClock(clock) && TextUtils.equals(tagName, clock.name);
    }

    /**
     * Runs the callbacks waiting for the WXS environment once its JS instances exist.
     */
    public void onWxsEnvReady(JSInstance mainThreadInstance, JSInstance wxsThreadInstance) {
        this.mainThreadJSInstance = mainThreadInstance;
        this.wxsThreadJSInstance = wxsThreadInstance;
        for (Runnable callback : wxsEnvReadyCallbacks) {
            callback.run();
        }
    }

    public void onKeyboardHeightChanged(int height) {
        for (IKeyBoardHeightChangeObserver observer : keyboardObservers) {
            observer.onKeyboardHeightChanged(height);
        }
    }

    // ---- PageRenderer

    @Override
    public String getPageKey() {
        return String.valueOf(pageId);
    }

    @Override
    public View findViewById(int id) {
        return rendererView == null ? null : rendererView.getView().findViewById(id);
    }

    @Override
    public View findViewByMarkerKey(String markerKey) {
        return rendererView == null ? null : rendererView.getView().findViewWithTag(markerKey);
    }

    @Override
    public Set<ModuleBase> getMSCModules() {
        return mscModules;
    }

    @Override
    public IPageLifecycleCallback getPageLifecycleCallback() {
        return pageLifecycleCallback;
    }

    @Override
    public String getPagePath() {
        return pagePath;
    }

    @Override
    public RendererView getRendererView() {
        return rendererView;
    }

    @Override
    public void handleViewEvent(EventType eventType, String eventName, BroadcastEvent broadcastEvent) {
        ReporterLogger.log(TAG, "handleViewEvent", eventType, eventName);
    }

    @Override
    public boolean needCoverLayer() {
        return false;
    }

    @Override
    public void onAttach() {
        ReporterLogger.log(TAG, "onAttach", pagePath);
    }

    @Override
    public void onDetach() {
        ReporterLogger.log(TAG, "onDetach", pagePath);
    }

    // ---- IRuntimeDelegate

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getAppId() {
        return runtime == null ? null : runtime.getAppId();
    }

    @Override
    public String getAppVersion() {
        return runtime == null ? null : runtime.appInfo.getMscAppVersion();
    }

    @Override
    public Activity getCurrentActivity() {
        return mReactApplicationContext == null ? null : mReactApplicationContext.getCurrentActivity();
    }

    @Override
    public PageRenderer getRenderer() {
        return this;
    }

    @Override
    public ApiPortal getApiPortal() {
        return getModule(ApiPortal.class);
    }

    @Override
    public <T> T getModule(Class<T> moduleClass) {
        return runtime == null ? null : runtime.getModule(moduleClass);
    }

    @Override
    public JSInstance getMainThreadJSInstance() {
        return mainThreadJSInstance;
    }

    @Override
    public JSInstance getWxsThreadJSInstance() {
        return wxsThreadJSInstance;
    }

    @Override
    public void registerOnWxsEnvReadyCallback(Runnable callback) {
        wxsEnvReadyCallbacks.add(callback);
    }

    @Override
    public void unregisterOnWxsEnvReadyCallback(Runnable callback) {
        wxsEnvReadyCallbacks.remove(callback);
    }

    @Override
    public Object getCssFile() {
        return CssFileUtils.getCssFile(runtime, pagePath);
    }

    @Override
    public String getCssParserKey() {
        return CssFileUtils.getCssParserKey(runtime, pagePath);
    }

    @Override
    public void addKeyboardChangeObserver(IKeyBoardHeightChangeObserver observer) {
        keyboardObservers.add(observer);
    }

    @Override
    public void addPageLifecycleCallbackObserver(IPageLifecycleCallback callback) {
        lifecycleObservers.add(callback);
    }

    @Override
    public void handleException(Exception exception) {
        ReporterLogger.logError(TAG, exception, "handleException", pagePath);
    }

    @Override
    public void reportMessage(String message) {
        ReporterLogger.reportMessage(TAG, message);
    }

    @Override
    public void reportRenderError(JSONObject error, String metricName) {
        reporter.record(metricName).tag("error", String.valueOf(error)).send();
    }

    @Override
    public void sendMessageToDevTools(JSONObject message) {
        // The dev tools channel belongs to the debug build; here the message is only logged.
        if (enableDebugTools()) {
            ReporterLogger.log(TAG, "sendMessageToDevTools", message);
        }
    }

    @Override
    public void updateRenderActions(RenderAction action) {
        synchronized (renderActions) {
            renderActions.add(action);
        }
    }

    @Override
    public boolean disableAligned(String eventName) {
        List<String> disabled = MSCRenderConfig.getDisabledAlignedList(getAppId(), getPagePath());
        return disabled != null && disabled.contains(eventName);
    }

    @Override
    public boolean disableAutoHeightMinMaxHeightList() {
        return MSCRenderPageConfig.isAutoHeightMinMaxHeightListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean disableCustomFlushFix() {
        return MSCRenderPageConfig.isCustomFlushFixListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean disableCustomReuseFix() {
        return MSCRenderPageConfig.isCustomReuseFixListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean disableCustomScrollLeftFix() {
        return MSCRenderPageConfig.isCustomScrollLeftFixListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean disableCustomUpdateOptimize() {
        return MSCRenderPageConfig.isCustomUpdateOptimizeListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean disableItemTypeNPEFix() {
        return MSCRenderPageConfig.isItemTypeNPEFixListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean disableRichTextHandleInvalidText() {
        return MSCRenderPageConfig.isRichTextInvalidTextListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean disableWxsExtension() {
        return MSCRenderPageConfig.isWxsExtensionListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableCustomCacheTagFix() {
        return MSCRenderPageConfig.isCustomCacheTagFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableCustomList() {
        return MSCRenderPageConfig.isCustomListed(getPageId(), getAppId());
    }

    @Override
    public boolean enableCustomListPreRender() {
        return MSCRenderPageConfig.isCustomListPreRenderListed(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableCustomRichTextReuseFix() {
        return MSCRenderPageConfig.isCustomRichTextReuseFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableCustomScrollOffsetFix() {
        return MSCRenderPageConfig.isCustomScrollOffsetFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableCustomScrollViewReuseFix() {
        return MSCRenderPageConfig.isCustomScrollViewReuseFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableCustomStickyObserverFix() {
        return MSCRenderPageConfig.getEnableCustomStickyObserverFix(getPageId());
    }

    @Override
    public boolean enableCustomUISequenceFix() {
        return MSCRenderPageConfig.isCustomUISequenceFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableDebugTools() {
        return DebugHelper.isDebug();
    }

    @Override
    public boolean enableLazyLoadBdcBugFix() {
        return MSCRenderConfig.isLazyLoadBdcBugFix(getAppId());
    }

    @Override
    public boolean enableLazyLoadLeakFix() {
        return MSCRenderConfig.isLazyLoadLeakFixEnabled(getAppId(), getPagePath());
    }

    @Override
    public boolean enableLazyLoadScrollTopFix() {
        return MSCRenderConfig.isLazyLoadScrollTopFixEnabled(getAppId(), getPagePath());
    }

    @Override
    public boolean enableLimitedRefreshScroll() {
        return MSCRenderPageConfig.isLimitedRefreshScrollEnabledForPage(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableMsiMapScrollFix() {
        return MSCRenderPageConfig.isMsiMapScrollFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableNestedStopFix() {
        return MSCRenderPageConfig.isNestedStopFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enablePositionModify() {
        return MSCRenderPageConfig.isPositionModifyEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableRListMultipleClassnameFix() {
        return MSCRenderPageConfig.getEnableRListMultipleClassnameFix(getPageId());
    }

    @Override
    public boolean enableRefreshFix() {
        return MSCRenderConfig.isRefreshFixEnabled(getAppId(), getPagePath());
    }

    @Override
    public boolean enableRichTextCmdFix() {
        return MSCRenderPageConfig.isRichTextCmdFixEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableSwiperBackView() {
        return MSCRenderPageConfig.isSwiperBackViewEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableSwiperMultiple() {
        return MSCRenderConfig.isSwiperMultipleEnabled(getAppId(), getPagePath());
    }

    @Override
    public boolean enableSwiperObserverFix() {
        return MSCRenderPageConfig.getEnableSwiperObserverFix(getPageId());
    }

    @Override
    public boolean enableTextInline() {
        return MSCRenderPageConfig.isTextInlinePageEnabled(getPageId(), getAppId(), getPagePath());
    }

    @Override
    public boolean enableTextInlineMargin() {
        return MSCRenderPageConfig.isTextInlineMarginEnabled(getPageId(), getAppId(), getPagePath());
    }

    /**
     * The page's ReactContext, with this renderer as its runtime delegate.
     */
    static final class PageReactContext extends ReactApplicationContext {
        PageReactContext(Context context, IRuntimeDelegate delegate) {
            super(context);
            this.runtimeDelegate = delegate;
        }
    }

    /**
     * The root the page's native views are added to.
     */
    static final class NativeRendererView extends FrameLayout implements RendererView {
        private final NativeRenderer renderer;
        private OnContentScrollChangeListener scrollChangeListener;

        NativeRendererView(Context context, NativeRenderer renderer) {
            super(context);
            this.renderer = renderer;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public RendererType getRendererType() {
            return renderer.getRendererType();
        }

        @Override
        public int getContentHeight() {
            return getChildCount() > 0 ? getChildAt(0).getHeight() : getHeight();
        }

        @Override
        public int getContentScrollY() {
            return getChildCount() > 0 ? getChildAt(0).getScrollY() : getScrollY();
        }

        @Override
        public void refresh() {
            requestLayout();
            invalidate();
        }

        @Override
        public void scrollTo(int y) {
            if (getChildCount() > 0) {
                getChildAt(0).scrollTo(0, y);
            } else {
                scrollTo(0, y);
            }
        }

        @Override
        public void setOnContentScrollChangeListener(OnContentScrollChangeListener listener) {
            this.scrollChangeListener = listener;
        }
    }

    /**
     * Hands the page's lifecycle to the observers added through addPageLifecycleCallbackObserver.
     */
    private final class PageLifecycleDispatcher extends IPageLifecycleCallback {
        @Override
        public void onPageCreate(int pageId, PageInfo2 pageInfo) {
            for (IPageLifecycleCallback callback : lifecycleObservers) {
                callback.onPageCreate(pageId, pageInfo);
            }
        }

        @Override
        public void onPageStart(int pageId, PageInfo2 pageInfo) {
            for (IPageLifecycleCallback callback : lifecycleObservers) {
                callback.onPageStart(pageId, pageInfo);
            }
        }

        @Override
        public void onPageResume(int pageId, PageInfo2 pageInfo) {
            for (IPageLifecycleCallback callback : lifecycleObservers) {
                callback.onPageResume(pageId, pageInfo);
            }
        }

        @Override
        public void onPagePaused(int pageId, PageInfo2 pageInfo) {
            for (IPageLifecycleCallback callback : lifecycleObservers) {
                callback.onPagePaused(pageId, pageInfo);
            }
        }

        @Override
        public void onPageStop(int pageId, PageInfo2 pageInfo) {
            for (IPageLifecycleCallback callback : lifecycleObservers) {
                callback.onPageStop(pageId, pageInfo);
            }
        }

        @Override
        public void onPageDestroy(int pageId, PageInfo2 pageInfo) {
            for (IPageLifecycleCallback callback : lifecycleObservers) {
                callback.onPageDestroy(pageId, pageInfo);
            }
        }

        @Override
        public boolean onBackPressed(int pageId, PageInfo2 pageInfo) {
            for (IPageLifecycleCallback callback : lifecycleObservers) {
                if (callback.onBackPressed(pageId, pageInfo)) {
                    return true;
                }
            }
            return false;
        }
    }
}
