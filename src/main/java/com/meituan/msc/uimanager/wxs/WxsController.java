/*
 * Connects WXS script handlers to the native views of one page. Views whose props carry WXS
 * handlers are recorded in viewInfos on the UI thread, and matching touch or script events are
 * sent to a WXS-thread JS instance as WxsJSBridge.invoke calls. Until that instance exists, the
 * calls wait in pendingTasks, and envReadyCallback runs them later. Styles set from WXS are
 * cascaded through the native CSS parser and applied either directly, as layout messages, or
 * through scroll controllers. Once a Blink node manager is attached, events and prop changes go to
 * its document instead of the JS path. The volatile destroyed flag makes most entry points stop
 * after destroy.
 */
package com.meituan.msc.uimanager.wxs;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.msc.csslib.RenderStyleWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.blink.BlinkNodeManager;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.jse.bridge.JSInstance;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.MSCWritableArray;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.scroll.custom.manager.CustomScrollManager;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.modules.mainthread.WxsModule;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.msc.render.rn.NativeRenderer;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.ImageCropUtils;
import com.meituan.msc.uimanager.MSCUIImplementation;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.msc.uimanager.events.EventDispatcherListener;
import com.meituan.msc.uimanager.events.TouchEvent;
import com.meituan.msc.utils.CssSelectorParser;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wxs className: UI线程对象
 */
public final class WxsController {
    /**
     * Redirect hook checked at the top of most methods. When PatchProxy.isSupport reports a
     * replacement for the method, the call is handed to PatchProxy.accessDispatch and the body
     * below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG_WXS = "WXS";
    /**
     * Keys read from a view's props map. A view is tracked only when its props contain a wxsProps
     * object, and the event names in that object decide which events reach it.
     */
    public static final String WXS_PROPS_KEY = "wxsProps";
    public static final String DATASET_KEY = "dataset";
    public static final String WXS_FUNC_PATH_KEY = "wxsFuncPath";
    public static final String OWNER_MSC_TAG_KEY = "ownerMscTag";
    /**
     * WxsEmitter and one of the three action names below are the first two elements of every
     * params array passed to WxsJSBridge.invoke. The third element is a JSON body as a string.
     */
    public static final String WXS_EMITTER = "WxsEmitter";
    public static final String EXEC_WXS_EVENT = "execWxsEvent";
    public static final String EXEC_WXS_PROP_OBSERVER = "execWxsPropObserver";
    public static final String DESTROY = "destroy";
    /**
     * Field names used in the JSON bodies built by sendWxsEvent, destroyInternal and
     * dispatchPropObserver.
     */
    public static final String EVENT_NAME_KEY = "eventName";
    public static final String EVENT_FUNC_KEY = "eventFunc";
    public static final String PAGE_ID_KEY = "pageId";
    public static final String PAGE_PATH_KEY = "pagePath";
    public static final String FUNC_PATH_KEY = "funcPath";
    public static final String VIEW_ID_KEY = "viewId";
    public static final String STYLE_KEY = "style";
    public static final String OWNER_VIEW_ID_KEY = "ownerViewId";
    public static final String TOUCHES_KEY = "touches";
    public static final String EVENT_DATA_KEY = "eventData";
    public static final String CHANGED_PROP_KEY = "changedProp";
    public static final String PROP_FUNC_KEY = "propFunc";
    public static final String TARGET_KEY = "target";
    public static final String WXS_JS_BRIDGE = "WxsJSBridge";
    public static final String INVOKE_METHOD = "invoke";
    /**
     * Only selectors starting with this prefix are accepted by the fallback lookup in
     * selectComponent.
     */
    public static final String SELECTOR_PREFIX = "#";

    // WxsJSBridge.invoke(WxsEmitter, functionName, params)  
    public JSInstance jsInstance;
    /**
     * Set only by initWxsEnv, so the environment lookup and the callback registration happen at
     * most once per controller.
     */
    public volatile boolean wxsEnvInitialized;
    /**
     * Both attachBlinkManager and initWxsEnv call registerEventListener. This flag keeps the
     * dispatcher from getting a second listener, which would deliver each event twice.
     */
    public volatile boolean eventListenerRegistered;

    /**
     * Fixed in the constructor. When false, createView and onViewOwnerMscTag return at once and
     * attachBlinkManager installs no callbacks, so no view is ever tracked.
     */
    public boolean wxsEnabled;
    /**
     * Stays null until resolveStyleFlag first reads the page config while a runtime delegate
     * exists. After that the value is kept for the controller's lifetime.
     */
    public Boolean cachedStyleFlag;
    /**
     * Set by attachBlinkManager even when the manager passed in is null. Once true,
     * onEventDispatchInner and dispatchPropObserver hand everything to the Blink document and
     * never use viewInfos or jsInstance.
     */
    public boolean blinkAttached;
    /**
     * Read once from render config. Only the synchronous branch of setStyle passes it to
     * updateView; the asynchronous branch passes false.
     */
    public boolean positionModifyEnabled;
    public ReactContext reactContext;

    /**
     * Keyed by view id. Entries are added in createView and completed in onViewOwnerMscTag, both
     * on the UI thread, then read by event and prop routing and emptied by destroyInternal.
     */
    public SparseArray<WxsViewInfo> viewInfos = new SparseArray<>();
    /**
     * Work that needs jsInstance while it is still null. envReadyCallback drains it in insertion
     * order, and destroyInternal discards it.
     */
    public ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Supplies a scroll controller per view tag. It is used only when the node-level style
     * strategy is active.
     */
    public CustomScrollManager scrollControllerProvider;

    // destroy wxs 设置置位，非ui 线程可能消息乱序
    public volatile boolean destroyed = false;
    /**
     * Per-page switch for touch routing. When false, the nearest tracked ancestor gets the event
     * and the climb stops there, even if that view has no handler for it. When true, the climb
     * continues to the first tracked view whose wxsProps names the event.
     */
    public boolean pageConfigFlag;
    /**
     * When true, createView stores each view's wxsFuncPath and sendWxsEvent prefers it. It stays
     * false if the config lookup in the constructor throws.
     */
    public boolean funcPathFromProps;
    /**
     * Runs once, on the UI thread, when the WXS environment becomes ready. It takes the
     * WXS-thread JS instance that initWxsEnv asked for.
     */
    public Runnable envReadyCallback = new Runnable() {
        @Override
        public void run() {
            UiThreadUtil.assertOnUiThread();
            reactContext.getRuntimeDelegate().reportMessage("WXS mJsInstance is ready");
            // Removing itself first means a second ready signal cannot run the queue again.
            reactContext.getRuntimeDelegate().unregisterOnWxsEnvReadyCallback(this);
            jsInstance = reactContext.getRuntimeDelegate().getWxsThreadJSInstance();

            // Each queued task reads jsInstance when it runs, so it must be set before this loop.
            for (Runnable runnable : pendingTasks) {
                runnable.run();
            }
            // Cleared after the loop, not while iterating, so the list is not changed under its
            // own iterator.
            pendingTasks.clear();
        }
    };

    // wxs布局属性类的属性，更新及常规属性更新，下面的变量
    public final static List<String> LAYOUT_STYLE_KEYS = Arrays.asList(
            RenderStyleWrapper.TransformKey.Width.key(), RenderStyleWrapper.TransformKey.MinWidth.key(),
            RenderStyleWrapper.TransformKey.MaxWidth.key(), RenderStyleWrapper.TransformKey.Height.key(),
            RenderStyleWrapper.TransformKey.MinHeight.key(), RenderStyleWrapper.TransformKey.MaxHeight.key(),
            RenderStyleWrapper.TransformKey.PaddingLeft.key(), RenderStyleWrapper.TransformKey.PaddingRight.key(),
            RenderStyleWrapper.TransformKey.PaddingTop.key(), RenderStyleWrapper.TransformKey.PaddingBottom.key(),
            RenderStyleWrapper.TransformKey.MarginLeft.key(), RenderStyleWrapper.TransformKey.MarginRight.key(),
            RenderStyleWrapper.TransformKey.MarginTop.key(), RenderStyleWrapper.TransformKey.MarginBottom.key(),

            RenderStyleWrapper.TransformKey.FlexGrow.key(), RenderStyleWrapper.TransformKey.FlexShrink.key(),
            RenderStyleWrapper.TransformKey.FlexBasis.key(), RenderStyleWrapper.TransformKey.FlexDirection.key(),
            RenderStyleWrapper.TransformKey.FlexWrap.key(), RenderStyleWrapper.TransformKey.AlignContent.key(),
            RenderStyleWrapper.TransformKey.AlignItems.key(), RenderStyleWrapper.TransformKey.JustifyContent.key(),
            RenderStyleWrapper.TransformKey.AlignSelf.key(),

            RenderStyleWrapper.TransformKey.Position.key(), RenderStyleWrapper.TransformKey.Top.key(),
            RenderStyleWrapper.TransformKey.Left.key(), RenderStyleWrapper.TransformKey.Bottom.key(),
            RenderStyleWrapper.TransformKey.Right.key(), RenderStyleWrapper.TransformKey.ZIndex.key()
    );

    static {
        Paladin.record(6039987626376472819L);
    }

    /**
     * Throws when the context is null. The module flag and the three config switches are read here
     * once; later config changes are not seen by this instance.
     */
    public WxsController(ReactContext reactContext,  UIImplementation newUIImplementation,
                         CustomScrollManager scrollControllerProvider) {
        Object[] objArr = {reactContext, newUIImplementation, scrollControllerProvider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53a447aa1b53d073808d6b6053a1789a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53a447aa1b53d073808d6b6053a1789a");
            return;
        }
        if (reactContext == null) {
            throw new RuntimeException("context is null in WXSController");
        }
        this.reactContext = reactContext;

        this.scrollControllerProvider = scrollControllerProvider;
        WxsModule wxsModule = reactContext.getRuntimeDelegate().getModule(WxsModule.class);
        // A page without a WxsModule, or with the module turned off, gets a controller that tracks
        // nothing.
        wxsEnabled = wxsModule != null && wxsModule.enabled;

        this.positionModifyEnabled = MSCRenderConfig.enableWxsPositionModify();
        this.pageConfigFlag = MSCRenderPageConfig.enableWxsEventHandlerCheck(reactContext.getRuntimeDelegate().getPageId());
        // A failed config read is only printed, and funcPathFromProps keeps its default of false.
        try {
            this.funcPathFromProps = MSCRenderPageConfig.isWxsUseFuncPathEnabled(reactContext.getRuntimeDelegate().getPageId(), reactContext.getRuntimeDelegate().getAppId(), reactContext.getRuntimeDelegate().getPagePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void attachBlinkManager(BlinkNodeManager blinkNodeManager) {
        Object[] objArr = {blinkNodeManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2760b3286f8087dc119472d28e163adc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2760b3286f8087dc119472d28e163adc");
            return;
        }
        // Set before the null and enabled checks, so even a null manager switches event routing to
        // dispatchEventToBlink.
        blinkAttached = true;
        if (blinkNodeManager != null && wxsEnabled) {
            // The listener is what carries native events into onEventDispatchInner and on to the
            // Blink document.
            registerEventListener();
            WxsModule wxsModule;
            UpdateInfo updateInfo = null;
            // Update info and the module come from the runtime only when the delegate is a
            // NativeRenderer. Otherwise both callbacks are built with null.
            if (reactContext != null && reactContext.getRuntimeDelegate() instanceof NativeRenderer) {
                updateInfo = ((NativeRenderer) reactContext.getRuntimeDelegate()).getRuntime().updateInfo;
                wxsModule = ((NativeRenderer) reactContext.getRuntimeDelegate()).getRuntime().getModule(WxsModule.class);
            } else {
                wxsModule = null;
            }

            String pagePath = reactContext.getRuntimeDelegate().getPagePath();
            WxsLoadScriptCallback wxsLoadScriptCallback = new WxsLoadScriptCallback(updateInfo, blinkNodeManager, pagePath);
            // Each callback is installed only while the manager already has a document; a document
            // created later does not get them from here.
            if (blinkNodeManager.document != null) {
                blinkNodeManager.document.setWXSLoadScriptCallback(wxsLoadScriptCallback);
            }
            WxsTransportCallback wxsTransportCallback = new WxsTransportCallback(wxsModule);
            if (blinkNodeManager.document != null) {
                blinkNodeManager.document.setWXSTransportCallback(wxsTransportCallback);
            }
        }
    }

    /**
     * Returns a JSON object with the owner view id and the found view id, where -1 means not
     * found, rejected or destroyed. It uses a native view-tree search when the WXS extension is
     * disabled, and a CSS selector query over the shadow tree otherwise.
     */
    public final JSONObject selectComponent(UIManagerModule uiManagerModuleParam, String cssSelector, int ownerViewId) {
        Object[] objArr = {uiManagerModuleParam, cssSelector, Integer.valueOf(ownerViewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f48a4db8fce42773801cad55b2c84c09", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f48a4db8fce42773801cad55b2c84c09");
        }
        JSONObject jSONObj = new JSONObject();
        try {
            jSONObj.put(OWNER_VIEW_ID_KEY, ownerViewId);
            if (destroyed) {
                ReporterLogger.warn(TAG_WXS, "wxs is destroy when selectComponent", cssSelector);
                jSONObj.put(VIEW_ID_KEY, -1);
                return jSONObj;
            }
            //在上下文钟未设置 或者 grayDisable 情况 ，走自己去查找
            boolean grayDisable = reactContext == null || reactContext.getRuntimeDelegate() == null || reactContext.getRuntimeDelegate().disableWxsExtension();
            // True when there is no context or delegate, or when the delegate reports the WXS
            // extension as disabled.
            if (grayDisable) {
                // The fallback can only match ids. A selector such as ".item" is reported to the
                // delegate as an exception and answered with -1.
                if (!cssSelector.startsWith(SELECTOR_PREFIX)) {
                    reactContext.getRuntimeDelegate().handleException(new Exception("selector 必须是ID类型"));
                    jSONObj.put(VIEW_ID_KEY, -1);
                } else {
                    // For "#btn" the owner's native subtree is searched depth-first, and the first
                    // view whose WXS id tag is "btn" wins.
                    View ownerView = uiManagerModuleParam.getUIImplementation().resolveView(ownerViewId);
                    if (ownerView != null) {
                        jSONObj.put(VIEW_ID_KEY, findViewBySelector(ownerView, cssSelector));
                    } else {
                        ReporterLogger.warn(TAG_WXS, "selectComponent not found ownerViewId view");
                        jSONObj.put(VIEW_ID_KEY, -1);
                    }
                }
            } else {
                // The shadow subtree is wrapped at the owner node. When several nodes match, the
                // first in the set's iteration order is returned.
                Set<ShadowNode> findNodes = CssSelectorParser.select(WxsWrappedShadowNode.create(ownerViewId, reactContext), cssSelector, true);
                if (findNodes != null && !findNodes.isEmpty()) {
                    jSONObj.put(VIEW_ID_KEY, findNodes.iterator().next().getReactTag());
                } else {
                    jSONObj.put(VIEW_ID_KEY, -1);
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and whatever fields were already put are returned.
            e.printStackTrace();
        }
        return jSONObj;
    }

    /**
     * Returns the rect that ImageCropUtils computes from the parent view, the element and the
     * given options. It returns null when the view has no positive parent tag, when either view
     * cannot be resolved, or when anything throws.
     */
    public final JSONObject getBoundingClientRect(UIManagerModule uiManagerModuleParam, int viewId, ReadableMap readableMap) {
        Object[] objArr = {uiManagerModuleParam, Integer.valueOf(viewId), readableMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e17ccea17bc7ac3deab2647e249bf6d2", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e17ccea17bc7ac3deab2647e249bf6d2");
        }
        try {
            int parentTag = uiManagerModuleParam.getUIImplementation().getParentTag(viewId);
            if (parentTag <= 0) {
                return null;
            }
            View parentView = uiManagerModuleParam.getUIImplementation().resolveView(parentTag);
            View element = uiManagerModuleParam.getUIImplementation().resolveView(viewId);
            if (parentView == null || element == null) {
                return null;
            }
            return ((MSCWritableMap) ImageCropUtils.getBoundingClientRect(parentView, element, readableMap)).getRealData();
        } catch (Exception e) {
            ReporterLogger.error(String.format("fail when getBoundingClientRect, err[%s]", e));
            return null;
        }
    }

    /**
     * Returns the dataset map stored on the native view under the wxs_data_set tag. It returns
     * null after destroy, when the view is unresolved, or when the tag is missing or is not an
     * MSCReadableMap.
     */
    public JSONObject getDataSet(UIManagerModule uiManagerModuleParam, int viewId) {
        Object[] objArr = {uiManagerModuleParam, Integer.valueOf(viewId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ec0930ddf597a94cd2c054d03cb6fb0", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ec0930ddf597a94cd2c054d03cb6fb0");
        }
        if (destroyed) {
            ReporterLogger.warn(TAG_WXS, "wxs is destroy when getDataSet", viewId);
            return null;
        }
        View element = reactContext.getUIImplementation().resolveView(viewId);
        if (element != null && element.getTag(R.id.wxs_data_set) instanceof MSCReadableMap) {
            return ((MSCReadableMap)element.getTag(R.id.wxs_data_set)).getRealData();
        } else {
            return null;
        }
    }

    /**
     * Appends WXS style text to a view and cascades it. With the node-level strategy a shadow node
     * is enough; otherwise the native view must already exist, or the call is only logged.
     */
    public final void setStyle(final UIManagerModule uiManagerModuleParam, final int viewId, final String styleString) {
        Object[] objArr = {uiManagerModuleParam, Integer.valueOf(viewId), styleString};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2569bdc1d65cfd54377cf40d8bb6888e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2569bdc1d65cfd54377cf40d8bb6888e");
            return;
        }
        if (destroyed) {
            ReporterLogger.warn(TAG_WXS, "wxs is destroy when setStyle", viewId, styleString);
            return;
        }
        final ShadowNode rootNode = uiManagerModuleParam.getUIImplementation().shadowNodeRegistry.getNode(viewId);
        boolean isNewStyleStrategy = resolveStyleFlag();
        // The node-level strategy needs the page flag, an existing shadow node and that node's own
        // support. With it, results go through scroll controllers instead of the UI
        // implementation.
        boolean useNodeLevelStrategy = isNewStyleStrategy && rootNode != null && rootNode.supportsNodeLevelStyle();
        if (useNodeLevelStrategy || uiManagerModuleParam.getUIImplementation().resolveView(viewId) != null) {
            // When both switches are on, the update runs on the native modules queue thread with
            // position modify forced off. Otherwise it runs on the caller's thread with the
            // configured value.
            if (reactContext.getRuntimeDelegate().enablePositionModify() && MSCRenderConfig.enableWxsAsyncStyle()) {
                reactContext.runOnNativeModulesQueueThread(new Runnable() {
                    @Override
                    public final void run() {
                        updateView(uiManagerModuleParam, viewId, styleString, false, useNodeLevelStrategy);
                    }
                });
            } else {
                updateView(uiManagerModuleParam, viewId, styleString, positionModifyEnabled, useNodeLevelStrategy);
            }
        } else {
            ReporterLogger.warn(TAG_WXS, "setStyle view is null", viewId, styleString);
        }
    }

    /**
     * Update a view
     *
     * @param viewId
     * @param styleString
     */
    private void updateView(UIManagerModule uiManagerModuleParam, int viewId, String styleString, boolean positionModify, boolean useNodeLevelStrategy) {
        // Stores the new style on the shadow node, then cascades from the page's first root tag,
        // so the cascade sees the combined text.
        Object[] objArr = {uiManagerModuleParam, Integer.valueOf(viewId), styleString, new Byte(positionModify ? (byte) 1 : (byte) 0), new Byte(useNodeLevelStrategy ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40f78d14ff80acca082691f4c16b9ab8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40f78d14ff80acca082691f4c16b9ab8");
            return;
        }

        ShadowNode node = uiManagerModuleParam.getUIImplementation().shadowNodeRegistry.getNode(viewId);
        if (node == null) {
            ReporterLogger.logError(TAG_WXS, null, "[updateView] Trying to update non-existent view with tag ");
            return;
        }
        JSONObject payLoadData = new JSONObject();
        try {
            // Style text accumulates. With stored "color:red;" and a new "width:10px;", the node
            // gets "color:red;width:10px;".
            if (node.getWxsStyle() == null) {
                payLoadData.put("wxsStyle", styleString);
            } else {
                payLoadData.put("wxsStyle", node.getWxsStyle() + styleString);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        node.updateProperties(new EventPayload(new MSCReadableMap(payLoadData)));
        // Root tag index 0 is used, so the cascade assumes the registry holds at least one root.
        cascadeStyles(uiManagerModuleParam.getUIImplementation().shadowNodeRegistry.getRootTag(0), node, positionModify, useNodeLevelStrategy);
    }

    /**
     * destroyInternal touches viewInfos and pendingTasks, which are UI-thread state. It runs
     * inline on the UI thread and is posted there from other threads.
     */
    public final void destroy() {
        if (UiThreadUtil.isOnUiThread()) {
            destroyInternal();
        } else {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    destroyInternal();
                }
            });
        }
    }

    private void destroyInternal() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d195dd363c41665f92727a283836fd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d195dd363c41665f92727a283836fd8");
            return;
        }
        //设置flag 之前进行跳出，有可能有消息乱序
        destroyed = true;
        if (reactContext != null) {
            // Without this, an environment that becomes ready after destroy would set jsInstance
            // again and run the queue.
            reactContext.getRuntimeDelegate().unregisterOnWxsEnvReadyCallback(envReadyCallback);
        }
        if (jsInstance != null) {
            // The WXS side gets ["WxsEmitter","destroy","{\"pageId\":…}"]. This is sent only if an
            // instance was ever obtained, and the reference is then dropped.
            JSONArray params = new JSONArray();
            params.put(WXS_EMITTER);
            params.put(DESTROY);
            JSONObject body = new JSONObject();
            try {
                body.put(PAGE_ID_KEY, reactContext.getRuntimeDelegate().getPageId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put(body.toString());
            jsInstance.executeJSFunction(WXS_JS_BRIDGE, INVOKE_METHOD, params.toString());
            jsInstance = null;
        }
        // Both containers are emptied, so events and queued calls after destroy find nothing to
        // act on.
        viewInfos.clear();
        pendingTasks.clear();
    }

    private boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Runs the native cascade for rootNode's CSS node and gets per-tag style maps. Each map is
     * either applied as plain properties or wrapped in a WxsMessage when it needs layout.
     */
    private void cascadeStyles(int rootTag, ShadowNode rootNode, boolean positionModify, boolean useNodeLevelStrategy) {
        Object[] objArr = {Integer.valueOf(rootTag), rootNode, new Byte(positionModify ? (byte) 1 : (byte) 0), new Byte(useNodeLevelStrategy ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "daa5df82083a4de6ce21131d40031748", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "daa5df82083a4de6ce21131d40031748");
            return;
        }
        final MSCUIImplementation uiImpl = (MSCUIImplementation) reactContext.getUIImplementation();
        String cssKey = reactContext.getRuntimeDelegate().getCssParserKey();
        // Without a CSS parser key nothing can be cascaded, so the style stays stored on the node
        // but is not applied.
        if (cssKey == null) {
            ReporterLogger.logError(TAG_WXS, null, "[cascadeRootNode] cssKey: null! ");
            return;
        }
        // Lets the native cascade ask the UI implementation for its current run status while it
        // works.
        CSSParserNative.RunStatusProvider runStatusListener = new CSSParserNative.RunStatusProvider() {
            @Override
            public final String getRunStatus() {
                return uiImpl.getRunStatus();
            }
        };
        long nodeKey = rootNode.getCssNode();
        byte[] cascadeRetBytes = CSSParserNative.cssCascadeWxs(cssKey, nodeKey, runStatusListener, positionModify, new RuntimeCssFileSupplier(reactContext.getRuntimeDelegate()), DefaultCssFileSupplier.getInstance());
        RenderStyleWrapper wrapper = new RenderStyleWrapper(cascadeRetBytes);
        // An empty result means no node changed, so nothing is dispatched.
        if (wrapper.getCount() == 0) {
            return;
        }
        try {
            for (Map.Entry<Integer, JSONObject> entry : wrapper.getEntries()) {
                Integer key = entry.getKey();
                JSONObject value = entry.getValue();
                ShadowNode pNode = uiImpl.shadowNodeRegistry.getNode(key);
                if (pNode == null) {
                    ReporterLogger.info(TAG_WXS, "node is null when cascadeSync");
                } else {
                    // A map without needLayout counts as 0 and takes the direct property path
                    // below.
                    int needLayout = value.has("needLayout") ? value.optInt("needLayout") : 0;
                    final MSCReadableMap newData = new MSCReadableMap(value);

                    // 需要布局
                    if (needLayout == 1) {
                        if (positionModify) {
                            // 1. 属性布局类处理
                            boolean layoutStyleUpdate = false;
                            // The scan stops at the first key listed in LAYOUT_STYLE_KEYS. A map
                            // with the Width key takes the layout branch, while one holding only
                            // non-layout keys is applied directly.
                            Iterator<String> styleKeys = value.keys();
                            while (styleKeys.hasNext()) {
                                String styleKey = styleKeys.next();
                                if (LAYOUT_STYLE_KEYS.contains(styleKey)) {
                                    layoutStyleUpdate = true;
                                    break;
                                }
                            }
                            // 常规属性处理,不需要布局样式更新
                            if (!layoutStyleUpdate) {
                                // Non-layout changes are applied to the view at once, and the
                                // message below carries null data, so it only asks for
                                // repositioning.
                                uiImpl.operationQueue.getNativeViewHierarchyManager().updateProperties(key, pNode.getViewClass(), new EventPayload(newData));

                                // 2. 子节点更新位置
                                WxsMessage msg = new WxsMessage(rootTag, key, pNode.getViewClass(), null);
                                // Node-level pages send the props to the scroll controller before
                                // the message, so the controller has them when it handles the
                                // update.
                                if (useNodeLevelStrategy) {
                                    sendScrollProps(key, newData);
                                    dispatchScrollEvent(msg);
                                } else {
                                    uiImpl.dispatchWxsMessage(msg);
                                }
                            }
                            // 布局相关处理
                            else {
                                WxsMessage msg = new WxsMessage(rootTag, key, pNode.getViewClass(), newData);
                                if (useNodeLevelStrategy) {
                                    dispatchScrollEvent(msg);
                                } else {
                                    uiImpl.dispatchWxsMessage(msg);
                                }
                            }
                        } else {
                            // Without position modify, every layout change travels as a message
                            // with its full style map, including the needLayout flag.
                            uiImpl.dispatchWxsMessage(new WxsMessage(rootTag, key, pNode.getViewClass(), newData));
                        }
                    } else {
                        // Direct updates must touch views on the UI thread. From any other thread
                        // they are queued as a UIBlock that runs later with the hierarchy manager.
                        if (UiThreadUtil.isOnUiThread()) {
                            uiImpl.operationQueue.getNativeViewHierarchyManager().updateProperties(key, pNode.getViewClass(), new EventPayload(newData));
                            if (useNodeLevelStrategy) {
                                sendScrollProps(key, newData);
                            }
                        } else {
                            reactContext.getUIManagerModule().addUIBlock(new UIBlock() {
                                @Override
                                public final void execute(NativeViewHierarchyManager uiManagerObj) {
                                    uiManagerObj.updateProperties(key, pNode.getViewClass(), new EventPayload(newData));

                                    if (useNodeLevelStrategy) {
                                        sendScrollProps(key, newData);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any Throwable ends the loop, so entries after the failing one are not applied.
            ReporterLogger.logError(TAG_WXS, null, "cascade error : cascade exception ", t.getMessage());
        }
    }

    /**
     * Hands a layout message to the scroll controller of the message's target tag on the native
     * modules queue thread. It runs inline when already there and posts otherwise, and it does
     * nothing if no controller is registered.
     */
    private void dispatchScrollEvent(final WxsMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d83e3e938181267a345b88f5bcc2518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d83e3e938181267a345b88f5bcc2518");
            return;
        }
        final int tag = message.targetTag;
        if (reactContext.isOnNativeModulesQueueThread()) {
            MSCCustomScrollController controller = scrollControllerProvider.getController(tag);
            if (controller != null) {
                controller.dispatchUpdates(true, message);
            }
        } else {
            reactContext.runOnNativeModulesQueueThread(new Runnable() {
                @Override
                public final void run() {
                    MSCCustomScrollController controller = scrollControllerProvider.getController(tag);
                    if (controller != null) {
                        controller.dispatchUpdates(true, message);
                    }
                }
            });
        }
    }

    /**
     * Gives the props map to the scroll controller for this tag on the native modules queue
     * thread, in the same way as dispatchScrollEvent. It does nothing when no controller exists.
     */
    private void sendScrollProps(final int tag, final MSCReadableMap nativeProps) {
        Object[] objArr = {Integer.valueOf(tag), nativeProps};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d98a11d0fd7fba4f1c59ed3748eb405", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d98a11d0fd7fba4f1c59ed3748eb405");
            return;
        }
        if (reactContext.isOnNativeModulesQueueThread()) {
            MSCCustomScrollController controller = scrollControllerProvider.getController(tag);
            if (controller != null) {
                controller.setItemProps(tag, nativeProps);
            }
        } else {
            reactContext.runOnNativeModulesQueueThread(new Runnable() {
                @Override
                public final void run() {
                    MSCCustomScrollController controller = scrollControllerProvider.getController(tag);
                    if (controller != null) {
                        controller.setItemProps(tag, nativeProps);
                    }
                }
            });
        }
    }

    /**
     * Depth-first, pre-order search. A view matches when its id is positive and "#" plus its
     * wxs_id tag equals the selector. Children of non-matching views, including those with
     * non-positive ids, are still searched, and -1 means no match.
     */
    private int findViewBySelector(View view, String selector) {
        Object[] objArr = {view, selector};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57bb1835d46291b5c2c8de8b7c2b3f60", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57bb1835d46291b5c2c8de8b7c2b3f60")).intValue();
        }
        int viewId = view.getId();
        if (viewId > 0 && selector.equals("#" + view.getTag(R.id.wxs_id))) {
            return viewId;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                int subViewId = findViewBySelector(group.getChildAt(i), selector);
                if (subViewId > 0) {
                    return subViewId;
                }
            }
        }
        return -1;
    }

    /**
     * Adds one dispatcher listener that forwards every dispatched event to onEventDispatchInner.
     * Later calls return at once.
     */
    private void registerEventListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "100da836780ac9a872494563e84a0356", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "100da836780ac9a872494563e84a0356");
            return;
        }
        if (eventListenerRegistered) return;
        eventListenerRegistered = true;
        reactContext.getUIImplementation().eventDispatcher.addListener(new EventDispatcherListener() {
            @Override
            public final void onEventDispatch(Event event) {
                onEventDispatchInner(event);
            }
        });
    }

    /**
     * Called when the first tracked view appears. If the WXS-thread instance does not exist yet,
     * envReadyCallback is registered, and dispatchEventToView and dispatchPropObserver queue their
     * calls until it runs.
     */
    private void initWxsEnv() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab9c32045dfad5b740626447c7421f35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab9c32045dfad5b740626447c7421f35");
            return;
        }
        if (wxsEnvInitialized) {
            return;
        }
        wxsEnvInitialized = true;
        registerEventListener();
        jsInstance = reactContext.getRuntimeDelegate().getWxsThreadJSInstance();
        if (jsInstance == null) {
            reactContext.getRuntimeDelegate().reportMessage("WXS mJsInstance is null");
            reactContext.getRuntimeDelegate().registerOnWxsEnvReadyCallback(envReadyCallback);
        }
    }

    /**
     * Records a view's WXS handlers on the UI thread. Props must be an MSCReadableMap because its
     * raw JSON is read there. A wxsProps key whose value is not a JSON object leaves the view
     * untracked.
     */
    private void createView(final int viewId, final String tagName, final int ownerViewId, final ReadableMap props) {
        if (!wxsEnabled) {
            return;
        }

        if (destroyed) {
            ReporterLogger.warn(TAG_WXS, "wxs is destroy when createView");
            return;
        }

        if (!props.hasKey(WXS_PROPS_KEY)) {
            return;
        }

        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                JSONObject realData = ((MSCReadableMap) props).getRealData();
                WxsViewInfo viewInfo = new WxsViewInfo();
                JSONObject wxsProps = realData.optJSONObject(WXS_PROPS_KEY);
                if (wxsProps == null) {
                    return;
                }
                // Set up only here, once a view with a real handler object exists, so pages
                // without WXS views never ask for the environment.
                initWxsEnv();
                viewInfo.viewId = viewId;
                viewInfo.tagName = tagName;
                viewInfo.ownerViewId = ownerViewId;
                viewInfo.wxsProps = wxsProps;
                // optJSONObject gives null when there is no dataset object.
                viewInfo.dataset = realData.optJSONObject(DATASET_KEY);
                if (funcPathFromProps) {
                    viewInfo.funcPath = realData.optString(WXS_FUNC_PATH_KEY);
                }
                // A second createView for the same id replaces the earlier record, including any
                // owner data already filled in.
                viewInfos.put(viewId, viewInfo);
            }
        });
    }

    /**
     * Completes an existing record with the owner tag from props and the owner view's wxs_css_is
     * tag. The record must already be in viewInfos when the posted runnable runs, so this has to
     * follow createView for the same view.
     */
    private void onViewOwnerMscTag(final int viewId, String tagName, final ReadableMap props) {
        if (!wxsEnabled) {
            return;
        }

        if (destroyed) {
            ReporterLogger.warn(TAG_WXS, "wxs is destroy when createView");
            return;
        }

        if (!props.hasKey(OWNER_MSC_TAG_KEY)) {
            return;
        }

        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (viewInfos.indexOfKey(viewId) >= 0) {
                    WxsViewInfo viewInfo = viewInfos.get(viewId);
                    viewInfo.ownerMscTag = props.getInt(OWNER_MSC_TAG_KEY);
                    View ownerView = reactContext.getUIImplementation().resolveView(viewInfo.ownerMscTag);
                    // cssIs is filled only when the owner view is resolved and carries a String
                    // tag. Otherwise sendWxsEvent looks it up later.
                    if (ownerView != null && ownerView.getTag(R.id.wxs_css_is) instanceof String) {
                        viewInfo.cssIs = (String) ownerView.getTag(R.id.wxs_css_is);
                    }
                }
            }
        });
    }

    /**
     * Wraps the arguments in a WxsScriptEvent and routes it. The result is the last tag of the
     * collected path, or -1 when Blink is attached or the call is off the UI thread.
     */
    public final int dispatchCustomEvent(int targetTag, int ownerViewId, String type, JSONObject data, boolean bubbles, boolean composed) {
        Object[] objArr = {new Integer(targetTag), new Integer(ownerViewId), type, data, new Byte(bubbles ? (byte) 1 : (byte) 0), new Byte(composed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e251f0f2102ad9df791e1a5d7b05ed37", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e251f0f2102ad9df791e1a5d7b05ed37")).intValue();
        }
        WxsScriptEvent scriptEvent = new WxsScriptEvent(targetTag);
        scriptEvent.ownerViewId = ownerViewId;
        scriptEvent.eventType = type;
        scriptEvent.params = data;
        scriptEvent.bubbles = bubbles;
        scriptEvent.composed = composed;
        return onEventDispatchInner(scriptEvent);
    }

    /**
     * Walks from the target through its parents while bubbles is set, collecting tracked views
     * whose wxsProps name the event type. An extra final element gives the boundary tag or the
     * root tag.
     */
    private ArrayList<Integer> collectEventTargets(ShadowNode target, WxsScriptEvent event) {
        Object[] objArr = {target, event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6273d2ae5659ffda914e0db81acbd992", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6273d2ae5659ffda914e0db81acbd992");
        }
        ArrayList<Integer> bubblePath = new ArrayList<>();
        ShadowNode current = target;
        int firstDispatchViewId = -1;
        while (current != null) {
            ShadowNode parent = current.getParent();
            // The boundary is the first parent, seen from a non-target node, whose component path
            // contains "/". Target T, parent P and grandparent C with path "comp/x" give boundary
            // C.
            if (firstDispatchViewId <= 0 && current != target && parent != null && parent.getComponentPath() != null && parent.getComponentPath().contains("/")) {
                firstDispatchViewId = parent.getReactTag();
            }
            // Non-composed events stop on reaching the boundary. In the T, P, C example the walk
            // adds T if it handles the event, checks P, then breaks at C, giving [T, C].
            if (!event.composed && current.getReactTag() == firstDispatchViewId) {
                break;
            }
            if (viewInfos.indexOfKey(current.getReactTag()) >= 0) {
                WxsViewInfo wxsViewInfo = viewInfos.get(current.getReactTag());
                if (wxsViewInfo != null && wxsViewInfo.wxsProps != null && wxsViewInfo.wxsProps.has(event.eventType)) {
                    bubblePath.add(current.getReactTag());
                }
            }
            current = event.bubbles ? current.getParent() : null;
        }
        // When no handler is found, -1 is a placeholder slot so the path never holds only the
        // terminal tag. onEventDispatchInner skips non-positive tags.
        if (bubblePath.isEmpty()) {
            bubblePath.add(-1);
        }

        ShadowNodeRegistry registry = reactContext.getUIImplementation().shadowNodeRegistry;
        // Falls back to tag 1 when the registry is missing or has no roots.
        int rootTag = (registry == null || registry.getRootNodeCount() <= 0) ? 1 : registry.getRootTag(0);

        // The terminal element is the boundary when one was found, or when the event targets the
        // root itself, where it may be -1. Otherwise it is the root tag.
        if (event.viewTag == rootTag || firstDispatchViewId > 0) {
            bubblePath.add(firstDispatchViewId);
        } else {
            bubblePath.add(rootTag);
        }

        return bubblePath;
    }

    /**
     * Builds the options for the Blink document: touch events are marked as bubbling, every event
     * is marked composed, and the touches list and event data are copied into plain collections.
     * Failures are logged and the event is dropped.
     */
    private void dispatchEventToBlink(Event nativeEvent) {
        Object[] objArr = {nativeEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dacb0d6b2ae2e2fad4a89aa761c37cee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dacb0d6b2ae2e2fad4a89aa761c37cee");
            return;
        }
        try {
            boolean isBubbleEvent = nativeEvent instanceof TouchEvent;
            Map<String, Object> optionMap = new HashMap();
            optionMap.put("isBubbleEvent", isBubbleEvent);
            optionMap.put("isComposed", true);
            if (nativeEvent instanceof TouchEvent) {
                optionMap.put("touches", ((TouchEvent) nativeEvent).getTouches().toArrayList());
            }
            optionMap.put(EVENT_DATA_KEY, nativeEvent.getEventData().toHashMap());
            BlinkNodeManager blinkNodeManager = reactContext.getBlinkNodeManager();
            String eventName = nativeEvent.getEventName();
            int targetTag = nativeEvent.viewTag;
            if (blinkNodeManager.document != null) {
                blinkNodeManager.document.triggerWXSEvent(eventName, targetTag, optionMap);
            }
        } catch (Throwable t) {
            ReporterLogger.logError(TAG_WXS, null, "dispatchEventToBlink error", t.getMessage());
        }
    }

    /**
     * The single routing point for native and script events. Blink takes everything first.
     * Otherwise only the UI thread may proceed, because viewInfos is UI-thread state. Touches
     * climb native parents, script events follow collectEventTargets, and other events reach only
     * their exact target.
     */
    private int onEventDispatchInner(Event nativeEvent) {
        Object[] objArr = {nativeEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b682ef89e54ff9ff5118f8c891cb41c3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b682ef89e54ff9ff5118f8c891cb41c3")).intValue();
        }
        if (blinkAttached) {
            dispatchEventToBlink(nativeEvent);
            return -1;
        }

        if (!UiThreadUtil.isOnUiThread()) {
            return -1;
        }

        int targetTag = nativeEvent.viewTag;
        if (nativeEvent instanceof TouchEvent) {
            View targetView = reactContext.getUIImplementation().resolveView(targetTag);
            while (targetView != null) {
                // The climb uses native view ids as viewInfos keys, so a view is seen as tracked
                // only if its id equals the tag used in createView.
                if (viewInfos.indexOfKey(targetView.getId()) >= 0) {
                    if (!pageConfigFlag) {
                        dispatchEventToView(targetView.getId(), nativeEvent);
                        break;
                    }
                    WxsViewInfo wxsViewInfo = viewInfos.get(targetView.getId());
                    if (wxsViewInfo != null && wxsViewInfo.wxsProps != null && wxsViewInfo.wxsProps.has(nativeEvent.getEventName())) {
                        dispatchEventToView(targetView.getId(), nativeEvent);
                        break;
                    }
                }
                targetView = ((targetView.getParent() instanceof View) ? (View) targetView.getParent() : null);
            }
        } else if ((nativeEvent instanceof WxsScriptEvent) && reactContext != null) {
            try {
                WxsScriptEvent scriptEvent = (WxsScriptEvent) nativeEvent;
                ShadowNode targetNode = WxsWrappedShadowNode.create(nativeEvent.viewTag, reactContext);
                ArrayList<Integer> collectedTargets = collectEventTargets(targetNode, scriptEvent);
                // The loop stops before the last element, because that element is the return value
                // and not a dispatch target.
                for (int collectedIndex = 0; collectedIndex < collectedTargets.size() - 1; collectedIndex++) {
                    int collectedTargetTag = collectedTargets.get(collectedIndex);
                    if (collectedTargetTag > 0) {
                        dispatchEventToView(collectedTargetTag, nativeEvent);
                    }
                }
                if (collectedTargets.size() > 0) {
                    return collectedTargets.get(collectedTargets.size() - 1);
                }
            } catch (Exception e) {
                ReporterLogger.logError(TAG_WXS, null, "onEventDispatchInner deadlock fix error", e);
            }
        } else if (viewInfos.indexOfKey(targetTag) >= 0) {
            dispatchEventToView(targetTag, nativeEvent);
        }
        return -1;
    }

    /**
     * Sends the event only if the view is tracked and its wxsProps name the event. Without a JS
     * instance, the send is queued and later uses whatever jsInstance holds when the queue drains.
     */
    private void dispatchEventToView(int viewId, final Event nativeEvent) {
        Object[] objArr = {new Integer(viewId), nativeEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da14242582f08b2e670d69ac69869fbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da14242582f08b2e670d69ac69869fbd");
            return;
        }
        final WxsViewInfo viewInfo = viewInfos.get(viewId);
        if (viewInfo != null && viewInfo.wxsProps != null && viewInfo.wxsProps.has(nativeEvent.getEventName())) {
            if (jsInstance != null) {
                sendWxsEvent(jsInstance, viewInfo, nativeEvent);
            } else {
                pendingTasks.add(new Runnable() {
                    @Override
                    public final void run() {
                        sendWxsEvent(jsInstance, viewInfo, nativeEvent);
                    }
                });
            }
        }
    }

    /**
     * Builds the execWxsEvent body and invokes WxsJSBridge. The handler name comes from wxsProps
     * under the event name, and the owner field carries ownerMscTag.
     */
    private void sendWxsEvent(JSInstance instance, WxsViewInfo viewInfo, Event nativeEvent) {
        Object[] objArr = {instance, viewInfo, nativeEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22a74a48094145954d81b0b0fe68caee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22a74a48094145954d81b0b0fe68caee");
            return;
        }

        String funcNameInComponent = viewInfo.wxsProps.optString(nativeEvent.getEventName());
        JSONArray params = new JSONArray();
        params.put(WXS_EMITTER);
        params.put(EXEC_WXS_EVENT);
        JSONObject body = new JSONObject();
        try {
            String pagePathInWxs = PathUtils.formatPagePath(reactContext.getRuntimeDelegate().getPagePath());
            body.put(EVENT_NAME_KEY, nativeEvent.getEventName());
            body.put(EVENT_FUNC_KEY, funcNameInComponent);
            body.put(PAGE_ID_KEY, reactContext.getRuntimeDelegate().getPageId());
            body.put(PAGE_PATH_KEY, pagePathInWxs);
            // Function path order: the props value when enabled and non-empty, then the page path
            // when the owner tag equals the owner view id, and otherwise the owner component's
            // cssIs.
            if (funcPathFromProps && !TextUtils.isEmpty(viewInfo.funcPath)) {
                body.put(FUNC_PATH_KEY, viewInfo.funcPath);
            } else {
                if (viewInfo.ownerMscTag == viewInfo.ownerViewId) {
                    body.put(FUNC_PATH_KEY, pagePathInWxs);
                } else {
                    if (viewInfo.cssIs == null) {
                        // Looked up lazily and cached on the record. If it is still null,
                        // org.json's put with a null value removes the funcPath key, so the body
                        // has none.
                        viewInfo.cssIs = getCssClass(viewInfo);
                    }
                    body.put(FUNC_PATH_KEY, viewInfo.cssIs);
                }
            }
            body.put(VIEW_ID_KEY, viewInfo.viewId);
            body.put(OWNER_VIEW_ID_KEY, viewInfo.ownerMscTag);
            if (nativeEvent instanceof TouchEvent) {
                body.put(TOUCHES_KEY, ((TouchEvent) nativeEvent).getTouches().getRealData());
            }
            ReadableMap optionData = nativeEvent.getEventData();
            // Event data must be an MSCReadableMap because its raw JSON is inserted.
            body.put(EVENT_DATA_KEY, ((MSCReadableMap)optionData).getRealData());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put(body.toString());
        instance.executeJSFunction(WXS_JS_BRIDGE, INVOKE_METHOD, params.toString());
    }

    /**
     * Forwards a change:prop notification, but only when there is no context or the primary page
     * feature is on; otherwise it just warns. The JS path edits the given object in place, so the
     * caller sees the added keys.
     */
    public void dispatchPropObserver(final JSONObject object) {
        Object[] objArr = {object};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37b11f51e0227e45fd1e16a2257f6c5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37b11f51e0227e45fd1e16a2257f6c5e");
            return;
        }
        ReactContext reactContext2 = reactContext;
        if (reactContext2 == null || MSCRenderPageConfig.isPageFeatureEnabled(reactContext2, false, PrimaryRenderPageConfigChecker.getInstance())) {
            if (blinkAttached) {
                try {
                    int viewId = object.optInt(VIEW_ID_KEY);
                    String changedProp = object.optString(CHANGED_PROP_KEY);
                    BlinkNodeManager blinkNodeManager = reactContext.getBlinkNodeManager();
                    // The Blink document receives the view id in its timestamp argument and the
                    // whole object as a map.
                    long timestamp = viewId;
                    Map<String, Object> change = ConversionUtil.convertJSONToMap(object);
                    if (blinkNodeManager.document != null) {
                        blinkNodeManager.document.triggerWXSPropChangeEvent(changedProp, timestamp, change);
                    }
                } catch (Throwable e2) {
                    ReporterLogger.logError(TAG_WXS, null, "blink fail to add params to change:prop observer", e2.getMessage());
                }
            } else {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        final JSONArray params = new JSONArray();
                        try {
                            int viewId = object.optInt(VIEW_ID_KEY);
                            String changedProp = object.optString(CHANGED_PROP_KEY);
                            WxsViewInfo viewInfo = viewInfos.get(viewId);
                            boolean fillOwnerViewId = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, SecondaryRenderPageConfigChecker.getInstance());
                            if (viewInfo != null && viewInfo.wxsProps != null) {
                                // The handler name is looked up as "change:" plus the prop name. A
                                // change to "value" reads the key "change:value", and an empty
                                // result adds no propFunc.
                                String propFunc = viewInfo.wxsProps.optString((String) TextUtils.concat("change:", changedProp));
                                if (!TextUtils.isEmpty(propFunc)) {
                                    object.put(PROP_FUNC_KEY, propFunc);
                                }
                                String funcPath = viewInfo.funcPath;
                                if (!TextUtils.isEmpty(funcPath)) {
                                    object.put(FUNC_PATH_KEY, funcPath);
                                }
                                // A missing owner id is filled from the record only when the
                                // secondary feature is on. Otherwise the existing value is used,
                                // which is 0 when absent, and only positive ids are written. With
                                // no key, the feature on and ownerMscTag 12, ownerViewId becomes
                                // 12.
                                Integer ownerViewId = !object.has(OWNER_VIEW_ID_KEY) && fillOwnerViewId ? viewInfo.ownerMscTag : object.optInt(OWNER_VIEW_ID_KEY);
                                if (ownerViewId.intValue() > 0) {
                                    object.put(OWNER_VIEW_ID_KEY, ownerViewId);
                                }
                            }
                            params.put(WXS_EMITTER);
                            params.put(EXEC_WXS_PROP_OBSERVER);
                            params.put(object.toString());
                            // The params string is built before queuing, so a deferred call sends
                            // the object as it was here.
                            if (jsInstance != null) {
                                jsInstance.executeJSFunction(WXS_JS_BRIDGE, INVOKE_METHOD, params.toString());
                            } else {
                                pendingTasks.add(new Runnable() {
                                    @Override
                                    public final void run() {
                                        jsInstance.executeJSFunction(WXS_JS_BRIDGE, INVOKE_METHOD, params.toString());
                                    }
                                });
                            }
                        } catch (Exception e) {
                            ReporterLogger.info("fail to add params to change:prop observer", e);
                        }
                    }
                };
                // viewInfos is read inside the runnable, so it runs inline on the UI thread and is
                // posted there otherwise. Without a context it is not run.
                if (UiThreadUtil.isOnUiThread()) {
                    runnable.run();
                } else {
                    ReactContext reactContext3 = reactContext;
                    if (reactContext3 != null) {
                        reactContext3.runOnUiQueueThread(runnable);
                    }
                }
            }
        } else {
            ReporterLogger.warn("wxs change prop observer is disabled", object);
        }
    }

    /**
     * Returns the String stored under wxs_css_is on the owner view, or null when the record is
     * null, the view is unresolved or the tag has another type.
     */
    private String getCssClass(final WxsViewInfo viewInfo) {
        Object[] objArr = {viewInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6322b4f38368af6bd237290abb3dd0e0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6322b4f38368af6bd237290abb3dd0e0");
        }
        if (viewInfo == null) return null;

        View viewInScreen = reactContext.getUIImplementation().resolveView(viewInfo.ownerMscTag);
        if (viewInScreen != null && viewInScreen.getTag(R.id.wxs_css_is) instanceof String) {
            return (String) viewInScreen.getTag(R.id.wxs_css_is);
        } else {
            return null;
        }
    }

    /**
     * Reads the node-level style switch from page config on first use and keeps it. Later calls
     * return the cached value without reading config again.
     */
    private boolean resolveStyleFlag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9f3712a6a98407f602bdf6051330e28", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9f3712a6a98407f602bdf6051330e28")).booleanValue();
        }
        if (cachedStyleFlag == null) {
            IRuntimeDelegate runtime = reactContext.getRuntimeDelegate();
            if (runtime != null) {
                cachedStyleFlag = Boolean.valueOf(MSCRenderPageConfig.enableWxsNodeLevelStyle(runtime.getPageId(), runtime.getAppId(), runtime.getPagePath()));
            }
        }
        return cachedStyleFlag;
    }

    /**
     * One tracked view: its handlers, dataset and owner data. ownerViewId comes from createView,
     * ownerMscTag from the later props, and sendWxsEvent compares the two to choose the function
     * path.
     */
    public static final class WxsViewInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int viewId;
        public String tagName;
        public int ownerViewId;
        public JSONObject wxsProps;
        public JSONObject dataset;
        public int ownerMscTag;
        public String cssIs;
        public String funcPath;
    }
}
