package com.meituan.msc.jse.bridge;

import android.app.Activity;

import com.meituan.msc.modules.page.render.PageRenderer;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.page.IKeyBoardHeightChangeObserver;

import org.json.JSONObject;

/**
 * What the native render layer of one page asks of the runtime that hosts it: the page's
 * identity, the JS instances, modules and API portal, error and message reporting, and the
 * switches (enable / disable) of render fixes and features, which the runtime reads from its
 * config.
 */
public interface IRuntimeDelegate {

    /**
     * Kinds of render work a page did, recorded for reporting.
     */
    enum RenderAction {
        CREATE_R_LIST_JS
    }

    int getPageId();

    String getAppId();

    String getAppVersion();

    String getPagePath();

    Activity getCurrentActivity();

    PageRenderer getRenderer();

    ApiPortal getApiPortal();

    <T> T getModule(Class<T> moduleClass);

    JSInstance getMainThreadJSInstance();

    JSInstance getWxsThreadJSInstance();

    void registerOnWxsEnvReadyCallback(Runnable callback);

    void unregisterOnWxsEnvReadyCallback(Runnable callback);

    /**
     * The CSS file of the page, handed out by the css file suppliers.
     */
    Object getCssFile();

    /**
     * Key of the page's styles in the native CSS parser.
     */
    String getCssParserKey();

    void addKeyboardChangeObserver(IKeyBoardHeightChangeObserver observer);

    void addPageLifecycleCallbackObserver(IPageLifecycleCallback callback);

    void handleException(Exception exception);

    void reportMessage(String message);

    void reportRenderError(JSONObject error, String metricName);

    void sendMessageToDevTools(JSONObject message);

    void updateRenderActions(RenderAction action);

    /**
     * Whether aligning is switched off for the named event.
     */
    boolean disableAligned(String eventName);

    boolean disableAutoHeightMinMaxHeightList();

    boolean disableCustomFlushFix();

    boolean disableCustomReuseFix();

    boolean disableCustomScrollLeftFix();

    boolean disableCustomUpdateOptimize();

    boolean disableItemTypeNPEFix();

    boolean disableRichTextHandleInvalidText();

    boolean disableWxsExtension();

    boolean enableCustomCacheTagFix();

    boolean enableCustomList();

    boolean enableCustomListPreRender();

    boolean enableCustomRichTextReuseFix();

    boolean enableCustomScrollOffsetFix();

    boolean enableCustomScrollViewReuseFix();

    boolean enableCustomStickyObserverFix();

    boolean enableCustomUISequenceFix();

    boolean enableDebugTools();

    boolean enableLazyLoadBdcBugFix();

    boolean enableLazyLoadLeakFix();

    boolean enableLazyLoadScrollTopFix();

    boolean enableLimitedRefreshScroll();

    boolean enableMsiMapScrollFix();

    boolean enableNestedStopFix();

    boolean enablePositionModify();

    boolean enableRListMultipleClassnameFix();

    boolean enableRefreshFix();

    boolean enableRichTextCmdFix();

    boolean enableSwiperBackView();

    boolean enableSwiperMultiple();

    boolean enableSwiperObserverFix();

    boolean enableTextInline();

    boolean enableTextInlineMargin();
}
