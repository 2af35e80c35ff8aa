/*
 * Bridges WXS script calls to the native UI layer of one page and relays results to the JS thread.
 * nativeCallAsync only forwards "transport" payloads to JS. nativeCallSync parses a JSON payload,
 * finds the page's UIManagerModule by pageId and dispatches by method type to its WxsController.
 * callWxsMethod passes prop-observer data to the same controller. The enabled flag is read once at
 * construction, and when it is false every entry point returns at once.
 */
package com.meituan.msc.modules.mainthread;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.config.MSCRenderRealtimeConfig;
import com.meituan.msc.jse.bridge.DynamicFromObject;
import com.meituan.msc.jse.bridge.JSInstance;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.manager.MSCMethod;
import com.meituan.msc.modules.manager.MSCModuleNotFoundException;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.viewmanager.MSCUIManagerModule;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.msc.uimanager.wxs.WxsController;

import org.json.JSONException;
import org.json.JSONObject;

@ModuleName(name = "WxsModule")
public class WxsModule extends ModuleBase {
    static {
        Paladin.record(-902680017228150391L);
    }

    /**
     * Method names below are matched against the second bridge argument; KEY_ constants are fields
     * read from or written to the JSON payload.
     */
    public static final String TAG = "WXS";
    public static final String METHOD_TRANSPORT = "transport";
    public static final String METHOD_SELECT_COMPONENT = "selectComponent";
    public static final String METHOD_GET_DATASET = "getDataset";
    public static final String METHOD_SET_STYLE = "setStyle";
    public static final String METHOD_GET_BOUNDING_CLIENT_RECT = "getBoundingClientRect";
    public static final String METHOD_TRIGGER_EVENT = "triggerEvent";
    public static final String KEY_PAGE_ID = "pageId";
    public static final String KEY_VIEW_ID = "viewId";
    public static final String KEY_CONFIG = "config";
    public static final String KEY_OWNER_VIEW_ID = "ownerViewId";
    public static final String KEY_SELECTOR = "selector";
    public static final String KEY_ARGS = "args";
    public static final String KEY_EVENT_NAME = "eventName";
    public static final String KEY_DETAIL = "detail";
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_BUBBLES = "bubbles";
    public static final String KEY_COMPOSED = "composed";
    /**
     * Captured in the constructor, so later changes to the render config do not affect an existing
     * instance.
     */
    public final boolean enabled;

    public WxsModule() {
        this.enabled = MSCRenderConfig.getEnableWxs();
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * Expects exactly three string arguments: index 1 is the method type and index 2 the payload,
     * while index 0 is type-checked but never read. For example ["x","transport","{...}"] sends
     * the payload text unchanged to JS; any other type is ignored, and the result is null in every
     * case.
     */
    public final String nativeCallAsync(ReadableArray args) {
        if (!isEnabled()) {
            return null;
        }
        if (args.size() != 3 ||
                args.getType(0) != ReadableType.String ||
                args.getType(1) != ReadableType.String ||
                args.getType(2) != ReadableType.String) {
            ReporterLogger.logError(TAG, "param is invalid in invoke " + (args == null ? "null" : args.toString()));
            return null;
        }
        String type = args.getString(1);
        if (METHOD_TRANSPORT.equals(type)) {
            String transportData = args.getString(2);
            sendToJSThread(transportData);
        }
        return null;
    }

    /**
     * Same three-string shape as the async call, but index 2 must be JSON text holding an integer
     * pageId. Any exception, such as bad JSON or a missing key, is logged and yields null.
     */
    public final String nativeCallSync(ReadableArray args) {
        if (!isEnabled()) {
            return null;
        }
        if (args == null || args.size() != 3 ||
                args.getType(0) != ReadableType.String ||
                args.getType(1) != ReadableType.String ||
                args.getType(2) != ReadableType.String) {
            ReporterLogger.logError(TAG, "param is invalid in nativeCallSyncHook " + (args == null ? "null" : args.toString()));
            return null;
        }
        String type = args.getString(1);
        try {
            JSONObject transportData = new JSONObject(args.getString(2));
            int pageId = transportData.getInt(KEY_PAGE_ID);
            UIManagerModule uiManagerModule = getUIManager(pageId);
            if (uiManagerModule == null) {
                ReporterLogger.logError(TAG, "uiManagerModule is null in nativeCallSyncHook");
                return null;
            }

            return handlerSyncMethod(uiManagerModule, transportData, type);
        } catch (Exception e) {
            ReporterLogger.logError(TAG, e);
        }
        return null;
    }

    /**
     * Walks PageManager, then the page submodule, then "UIManager"; the realtime flag picks the
     * direct chain or PageModuleLookup. Yields null when there is no runtime, when the module is
     * not an MSCUIManagerModule, when its uiManager is null, or when lookup throws
     * MSCModuleNotFoundException.
     */
    private UIManagerModule getUIManager(int pageId) {
        if (getRuntime() == null) return null;
        try {
            ModuleBase pageManagerModule = getRuntime()
                    .getModuleByName("PageManager");
            ModuleBase uiManagerModule;
            if (MSCRenderRealtimeConfig.isRenderReportOptimizeDisabled()) {
                // The page submodule is named by the decimal pageId, e.g. pageId 12 looks up "12".
                uiManagerModule = pageManagerModule.getSubModule(String.valueOf(pageId))
                        .getSubModule("UIManager");
            } else {
                uiManagerModule = PageModuleLookup
                        .findModule(pageManagerModule, pageId, "UIManager");
            }
            if (uiManagerModule instanceof MSCUIManagerModule) {
                UIManagerModule impl = ((MSCUIManagerModule) uiManagerModule).uiManager;
                if (impl != null) {
                    return impl;
                }
            }
        } catch (MSCModuleNotFoundException e) {
            ReporterLogger.logError(TAG, e);
        }
        return null;
    }

    /**
     * Returns JSON text for selectComponent, getDataset and getBoundingClientRect, and null for
     * setStyle, triggerEvent and unknown types. JSONException from missing required keys
     * propagates to nativeCallSync, which logs it.
     */
    private String handlerSyncMethod(UIManagerModule uiManagerModule,
                                     JSONObject transportData,
                                     String type) throws JSONException {
        if (METHOD_SELECT_COMPONENT.equals(type)) {
            int ownerViewId = transportData.getInt(KEY_OWNER_VIEW_ID);
            String selector = transportData.getString(KEY_SELECTOR);

            JSONObject componentData = uiManagerModule.wxsController
                    .selectComponent(uiManagerModule, selector, ownerViewId);

            return componentData.toString();
        } else if (METHOD_GET_DATASET.equals(type)) {
            int viewId = transportData.getInt(KEY_VIEW_ID);
            JSONObject realData = getDataSetData(uiManagerModule, viewId);
            // A null dataset becomes "{}", so the sync caller still receives an object string.
            return (realData == null ? new JSONObject() : realData).toString();
        } else if (METHOD_SET_STYLE.equals(type)) {
            int viewId = transportData.getInt(KEY_VIEW_ID);
            String style = transportData.getString("style");
            uiManagerModule.wxsController
                    .setStyle(uiManagerModule, viewId, style);
        } else if (METHOD_GET_BOUNDING_CLIENT_RECT.equals(type)) {
            int viewId = transportData.getInt(KEY_VIEW_ID);
            JSONObject config = transportData.getJSONObject(KEY_CONFIG);
            // The config object is wrapped as an MSCReadableMap, which is the form the
            // controller's rect query takes.
            MSCReadableMap configMap = new MSCReadableMap(config);
            JSONObject rectData = uiManagerModule.wxsController
                    .getBoundingClientRect(uiManagerModule, viewId, configMap);
            return (rectData == null ? new JSONObject() : rectData).toString();
        } else if (METHOD_TRIGGER_EVENT.equals(type)) {
            int viewId = transportData.getInt(KEY_VIEW_ID);
            // -1 stands for "no owner given" and is passed as is to dispatchCustomEvent.
            int ownerViewId = -1;
            if (transportData.has(KEY_OWNER_VIEW_ID)) {
                ownerViewId = transportData.getInt(KEY_OWNER_VIEW_ID);
            }
            String eventName = "";
            String detail = "";
            boolean bubbles = false;
            boolean composed = false;
            // Without args nothing is dispatched and nothing is sent to JS.
            if (!transportData.has(KEY_ARGS)) {
                return null;
            }
            JSONObject args = transportData.getJSONObject(KEY_ARGS);
            // eventName is required; detail and options are optional strings that themselves hold
            // JSON text.
            eventName = args.getString(KEY_EVENT_NAME);
            if (args.has(KEY_DETAIL)) {
                detail = args.getString(KEY_DETAIL);
            }

            String options = "";
            if (args.has(KEY_OPTIONS)) {
                options = args.getString(KEY_OPTIONS);
            }
            // Options text is parsed on its own, and bubbles and composed go through
            // MSCViewUtil.toBoolean, so non-boolean JSON values are converted; both stay false
            // when absent.
            if (!TextUtils.isEmpty(options)) {
                JSONObject oriOptions = new JSONObject(options);
                if (oriOptions.has(KEY_BUBBLES)) {
                    bubbles = MSCViewUtil.toBoolean(new DynamicFromObject(oriOptions.get(KEY_BUBBLES)));
                }
                if (oriOptions.has(KEY_COMPOSED)) {
                    composed = MSCViewUtil.toBoolean(new DynamicFromObject(oriOptions.get(KEY_COMPOSED)));
                }
            }

            JSONObject realDetail = null;
            // Empty detail leaves realDetail null instead of parsing an empty string.
            if (!TextUtils.isEmpty(detail)) {
                realDetail = new JSONObject(detail);
            }

            // The controller's returned owner id replaces the input and is written back into the
            // payload. E.g. {"pageId":3,"viewId":7,"args":{"eventName":"tap"}} dispatches with
            // owner -1, then sends {"type":"triggerEvent","data":{...,"ownerViewId":result}} to
            // JS.
            ownerViewId = uiManagerModule.wxsController.dispatchCustomEvent(viewId, ownerViewId, eventName, realDetail, bubbles, composed);

            transportData.put(KEY_OWNER_VIEW_ID, ownerViewId);
            JSONObject params = new JSONObject();
            params.put("type", METHOD_TRIGGER_EVENT);
            params.put("data", transportData);

            sendToJSThread(params.toString());
        }

        return null;
    }

    /**
     * Resolves the JSInstance through AppServiceModule and calls JSWxs.transport. A missing
     * runtime or instance is logged at info level and the message is dropped.
     */
    private void sendToJSThread(String transportData) {
        if (getRuntime() == null) {
            ReporterLogger.logInfo(TAG, "getRuntime is null in sendToJSThread");
            return;
        }
        JSInstance instance = getRuntime()
                .getModule(AppServiceModule.class).getJSInstance();
        if (instance == null) {
            ReporterLogger.logInfo(TAG, "instance is null in sendToJSThread");
            return;
        }
        JSWxs module = instance.getJSModule(JSWxs.class);
        module.transport(transportData);
    }

    private JSONObject getDataSetData(UIManagerModule uiManagerModule,
                                      int viewId) {
        return uiManagerModule.wxsController.getDataSet(uiManagerModule, viewId);
    }

    @MSCMethod
    public void callWxsMethod(JSONObject data) {
        if (!isEnabled()) {
            return;
        }
        try {
            int pageId = data.getInt(KEY_PAGE_ID);
            UIManagerModule moduleImpl = getUIManager(pageId);
            if (moduleImpl == null) {
                ReporterLogger.logError(TAG, "uiManagerModule is null in callWxsMethod");
                return;
            }
            WxsController wxsController = moduleImpl.wxsController;
            wxsController.dispatchPropObserver(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
