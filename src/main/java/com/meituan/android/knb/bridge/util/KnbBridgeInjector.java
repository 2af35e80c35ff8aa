/*
 * Builds JavaScript snippets and runs them in a page held by a KnbContext, so that native code and
 * the page's KNBBridge object can talk to each other. injectBridge resolves a monitor id, uses
 * buildBridgeInitCode to assemble the bridge info setter, the base library, a signature call, a
 * start script and an optional resize watcher, and then runs the whole script through evaluateJs.
 * Callbacks, events and init-failure notices are each formatted as a single KNBBridge call and
 * passed to setBackUrl instead. Every string placed inside a quoted JS literal goes through
 * escapeJsString first.
 */
package com.meituan.android.knb.bridge.util;

import android.text.TextUtils;

import com.meituan.android.knb.bridge.config.BridgeConfig;
import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.JsonUtils2;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.raptor.KnbRaptorManager;
import com.meituan.android.knb.common.raptor.MonitorIdResolver;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 注入 jsBridge 库
 */
public final class KnbBridgeInjector {

    public static final String KNB_BRIDGE_TAG = "KNBBridge";

    /**
     * FSP UpperScreen Up 监听脚本
     */
    public static final String FSP_RESIZE_SCRIPT =
        ";(function(){if(window.innerWidth||window.document.documentElement.clientWidth){return;}var handleResize=function(){if(window.innerWidth||window.document.documentElement.clientWidth){window.raptor&&window.raptor('fspUpperScreenUp');window.removeEventListener('resize',handleResize);}};window.addEventListener('resize',handleResize);})();";

    public static ChangeQuickRedirect changeQuickRedirect;

    static { Paladin.record(5721098925002535209L); }

    /**
     * 构建 bridge 注入代码
     *
     * @param knbContext KnbContext 实例
     * @param baseLibraryJs 基础库 JS
     * @param invokeKey 注入成功后回调标识
     * @param urlSet URL Set
     * @param bid 上报的 project 标识
     * @param sessionId Session ID
     * @return JS 注入代码
     */
    private static String buildBridgeInitCode(KnbContext knbContext, String baseLibraryJs,
                                              String invokeKey, String urlSet,
                                              String bid, String sessionId) {
        if (PatchProxy.isSupport(new Object[]{knbContext, baseLibraryJs, invokeKey, urlSet, bid, sessionId}, null, changeQuickRedirect, true, "002a545ee6ff6d74160d1c0bd5a39f8b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{knbContext, baseLibraryJs, invokeKey, urlSet, bid, sessionId}, null, changeQuickRedirect, true, "002a545ee6ff6d74160d1c0bd5a39f8b");
        }
        // An empty base library gives an empty script, which injectBridge treats as a failure.
        if (TextUtils.isEmpty(baseLibraryJs)) {
            return "";
        }

        // businessTag is the page scheme, or an empty string when the page params or the scheme
        // are null. The bid argument is sent as project.
        String bridgeInfoCode = CommonUtils.formatString("" +
                        "if (window.bridgeInfoInstance && window.bridgeInfoInstance.setInfoFromNative) {" +
                        "    window.bridgeInfoInstance.setInfoFromNative({" +
                        "        sessionId: '%s'," +
                        "        invokeKey: '%s'," +
                        "        urlSetId: '%s'," +
                        "        reportTags: {" +
                        "            businessTag: '%s'," +
                        "            project: '%s'," +
                        "            traceId: '%s'" +
                        "        }" +
                        "    });" +
                        "}",
                escapeJsString(sessionId), escapeJsString(invokeKey), escapeJsString(urlSet),
                knbContext.getPageParams() != null && knbContext.getPageParams().getScheme() != null ? escapeJsString(knbContext.getPageParams().getScheme()) : "",
                escapeJsString(bid), knbContext.getRawView().traceId);
        // An empty formatted result is only logged; the build goes on with whatever text was
        // produced.
        if (TextUtils.isEmpty(bridgeInfoCode)) {
            KnbLog.logContextWarning(knbContext, "knb_bridge", KNB_BRIDGE_TAG, "bridgeInfoCode is invalid");
        }
        String sessionIdCode = CommonUtils.formatString("" +
                "if (window.msi && window.msi.addSignature) {" +
                "    window.msi.addSignature('%s');" +
                "}",
                escapeJsString(sessionId));
        if (TextUtils.isEmpty(sessionIdCode)) {
            KnbLog.logContextWarning(knbContext, "knb_bridge", KNB_BRIDGE_TAG, "sessionIdCode is invalid");
        }
        // The pieces are joined in a fixed order: bridge info setter, base library, msi signature,
        // start script, and finally the optional FSP watcher. Each generated piece checks that its
        // globals exist before calling them, so a missing global is skipped instead of throwing.
        String raptorStartScript = KnbRaptorManager.getInstance().getRaptorStartScript(knbContext, urlSet);
        
        // 使用 StringBuilder 构建最终脚本
        StringBuilder scriptBuilder = new StringBuilder();
        scriptBuilder.append(bridgeInfoCode);
        scriptBuilder.append("\n");
        scriptBuilder.append(baseLibraryJs);
        scriptBuilder.append("\n");
        scriptBuilder.append(sessionIdCode);
        scriptBuilder.append("\n");
        scriptBuilder.append(raptorStartScript);
        
        // 如果配置允许，追加 FSP 脚本
        BridgeConfig config = KnbRemoteConfigManager.getInstance().getConfig(BridgeConfig.class, new BridgeConfig());
        if (config.shouldAppendFspResizeJs) {
            scriptBuilder.append("\n").append(FSP_RESIZE_SCRIPT);
        }
        
        return scriptBuilder.toString();
    }

    /**
     * 注入 Bridge
     *
     * @param knbContext KnbContext 实例
     * @param knbPageInfo 页面信息
     * @param baseLibraryJs 基础库 JS
     * @param invokeKey 注入成功后回调标识
     * @param urlSet URL Set
     * @return true=注入成功，false=注入失败
     */
    public static boolean injectBridge(KnbContext knbContext, KnbPageInfo knbPageInfo, String baseLibraryJs, String invokeKey, String urlSet) {
        if (PatchProxy.isSupport(new Object[]{knbContext, knbPageInfo, baseLibraryJs, invokeKey, urlSet}, null, changeQuickRedirect, true, "3e0dbc574e4d3acd980d3211c0950b67", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{knbContext, knbPageInfo, baseLibraryJs, invokeKey, urlSet}, null, changeQuickRedirect, true, "3e0dbc574e4d3acd980d3211c0950b67");
        }
        if (knbContext == null || knbPageInfo == null) {
            KnbLog.logWarning("knb_bridge", KNB_BRIDGE_TAG, "knbWindowContext is undefined");
            return false;
        }
        // The page title doubles as the session id. An empty title stops injection before any
        // script is built.
        String sessionId = knbPageInfo.getTitle();
        if (TextUtils.isEmpty(sessionId)) {
            KnbLog.logWarning("knb_bridge", KNB_BRIDGE_TAG, "sessionId is undefined");
            return false;
        }

        try {
            // The monitor id is stored on the raw view and also passed as bid, so the same value
            // appears as the project report tag in the injected script.
            String monitorId = MonitorIdResolver.getMonitorId(knbContext.getPageParams(), urlSet);
            knbContext.getRawView().setMonitorId(monitorId);
            
            // 构建 bridge 初始化脚本
            String bridgeInitCode = buildBridgeInitCode(knbContext, baseLibraryJs, invokeKey, urlSet, monitorId, sessionId);

            if (TextUtils.isEmpty(bridgeInitCode)) {
                KnbLog.logWarning("knb_bridge", KNB_BRIDGE_TAG, "jsCode is invalid");
                return false;
            }

            // 上报 Bridge 注入开始
            knbContext.getRawView().reportEvent("knb.init.bridge.inject.base.library.start");

            // Returns true once evaluation has been requested, not after the script has run;
            // completion is only logged, by onBridgeInitEnd.
            knbContext.evaluateJs(bridgeInitCode, KnbBridgeInjector::onBridgeInitEnd);
            return true;
        } catch (Exception e) {
            KnbLog.logException("knb_bridge", KNB_BRIDGE_TAG, "Error retrieving content from the knb library", e);
            // Any exception while resolving, building or evaluating is logged, reported as
            // BASIC_LIBRARY_INJECTION_ERROR, and makes the method return false.
            knbContext.getRawView().reportError("initBridgeError", KnbError.BASIC_LIBRARY_INJECTION_ERROR);
        }
        return false;
    }

    /**
     * Bridge 注入完成回调
     */
    private static void onBridgeInitEnd(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "70b6761fe1665042af962a597b45585b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "70b6761fe1665042af962a597b45585b");
            return;
        }
        KnbLog.logInfo("knb_bridge", KNB_BRIDGE_TAG, "initBridge end");
    }

    /**
     * Bridge 初始化失败回调
     */
    public static void initBridgeFailedBack(KnbContext knbContext, String reason, String invokeKey) {
        if (PatchProxy.isSupport(new Object[]{knbContext, reason, invokeKey}, null, changeQuickRedirect, true, "c220284b556c1650e47c70daa66ccd87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, reason, invokeKey}, null, changeQuickRedirect, true, "c220284b556c1650e47c70daa66ccd87");
            return;
        }
        // The failure reason is logged first, so it is recorded even when the context is null or
        // the invoke key is empty and no callback can be sent.
        reportInitBridgeFail(knbContext, reason);
        if (knbContext == null) {
            KnbLog.logError("knb_bridge", KNB_BRIDGE_TAG, "knbContext is null when initBridgeFailedBack");
            return;
        }
        if (TextUtils.isEmpty(invokeKey)) {
            KnbLog.logError("knb_bridge", KNB_BRIDGE_TAG, "invokeKey is invalid when initBridgeFailedBack");
            return;
        }
        // Tells the page that initialisation for this invoke key failed by calling
        // initBridgeCallback with false. The key is escaped because it sits inside single quotes.
        String jsCode = CommonUtils.formatString("" +
                        "if (window.KNBBridge && window.KNBBridge.initBridgeCallback) { " +
                        "window.KNBBridge.initBridgeCallback('%s', false); " +
                        "}",
                escapeJsString(invokeKey));
        try {
            knbContext.setBackUrl(jsCode);
        } catch (Exception e) {
            KnbLog.logException("knb_bridge", KNB_BRIDGE_TAG, "桥返回异常", e);
        }
    }

    /**
     * 上报 Bridge 初始化失败
     */
    private static void reportInitBridgeFail(KnbContext knbContext, String reason) {
        if (PatchProxy.isSupport(new Object[]{knbContext, reason}, null, changeQuickRedirect, true, "0ef126761bd44431ffc0c33fe7aeaa00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, reason}, null, changeQuickRedirect, true, "0ef126761bd44431ffc0c33fe7aeaa00");
            return;
        }
        KnbLog.logError("knb_bridge", KNB_BRIDGE_TAG, "reportInitBridgeFail: " + reason);
    }

    /**
     * 向 JS 端分发可被订阅的事件
     */
    public static void dispatchEventNoData(KnbContext knbContext, String eventName) {
        if (PatchProxy.isSupport(new Object[]{knbContext, eventName}, null, changeQuickRedirect, true, "1636be22ca7468e40aa5bbd5131e7465", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, eventName}, null, changeQuickRedirect, true, "1636be22ca7468e40aa5bbd5131e7465");
            return;
        }

        // Passes null data, which is serialised inside the BroadcastEvent like any other value.
        dispatchEvent(knbContext, eventName, null);
    }

    /**
     * 向 JS 端分发可被订阅的事件，eventName 表示事件名称，data 表示本次事件需要分发的数据
     */
    public static void dispatchEvent(KnbContext knbContext, String eventName, Object data) {
        if (PatchProxy.isSupport(new Object[]{knbContext, eventName, data}, null, changeQuickRedirect, true, "f8f962de1cc09a6ef95dbd793eba795c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, eventName, data}, null, changeQuickRedirect, true, "f8f962de1cc09a6ef95dbd793eba795c");
            return;
        }

        if (knbContext == null) return;

        // Events travel through the same invokeBack path as API callbacks, with no invoke key and
        // no message, so both arrive in the page as empty strings.
        KnbLog.logInfo("knb_bridge", KNB_BRIDGE_TAG, "dispatchEventToFE: " + eventName);
        // 以 MSI 的 BroadcastEvent 格式把事件传回给前端
        invokeKnbBridgeBack(JsonUtils2.toJson(new BroadcastEvent(eventName, "knb", data)),
                knbContext, null, null);
    }

    /**
     * 将回调数据传给 JS 前端层
     */
    public static void invokeKnbBridgeBack(String backData, KnbContext knbContext, String invokeKey, String message) {
        if (PatchProxy.isSupport(new Object[]{backData, knbContext, invokeKey, message}, null, changeQuickRedirect, true, "1987625730f996605419e82e04387fdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{backData, knbContext, invokeKey, message}, null, changeQuickRedirect, true, "1987625730f996605419e82e04387fdb");
            return;
        }
        if (knbContext == null) {
            KnbLog.logError("knb_bridge", KNB_BRIDGE_TAG, "knbContext is invalid when invokeKnbBridgeBack");
            return;
        }
        // backData goes in unquoted as the first argument, so it must already be a valid JS
        // expression such as a JSON string. invokeKey and message are escaped and single-quoted. A
        // null or empty key or message becomes an empty string.
        String jsCode = CommonUtils.formatString("" +
                "window.KNBBridge && window.KNBBridge.invokeBack && window.KNBBridge.invokeBack(%s, '%s', '%s');",
                backData, TextUtils.isEmpty(invokeKey) ? "" : escapeJsString(invokeKey), TextUtils.isEmpty(message) ? "" : escapeJsString(message));
        if (TextUtils.isEmpty(jsCode)) {
            KnbLog.logError("knb_bridge", KNB_BRIDGE_TAG, "jsCode is invalid when invokeKnbBridgeBack");
            knbContext.getRawView().reportError("invokeApiError", KnbError.BRIDGE_CONTEXT_ERROR);
            return;
        }
        // Script handed to setBackUrl is not run here. A failure while handing it over is logged
        // and reported as BRIDGE_CONTEXT_ERROR rather than thrown.
        try {
            knbContext.setBackUrl(jsCode);
        } catch (Exception e) {
            KnbLog.logError("knb_bridge", KNB_BRIDGE_TAG, "invokeKnbBridgeBack error: " + backData + " sessionId: " + e);
            knbContext.getRawView().reportError("invokeApiError", KnbError.BRIDGE_CONTEXT_ERROR);
        }
    }

    /**
     * 转义字符串，使其可放入 JS 字符串字面量中
     */
    private static String escapeJsString(String value) {
        // Null passes through unchanged rather than becoming an empty string.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        String hex = Integer.toHexString(c);
                        sb.append("\\u");
                        for (int j = hex.length(); j < 4; j++) {
                            sb.append('0');
                        }
                        sb.append(hex);
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * 上报 API 未实现错误
     */
    public static void reportApiNotFound(KnbContext knbContext, String apiName) {
        if (PatchProxy.isSupport(new Object[]{knbContext, apiName}, null, changeQuickRedirect, true, "865f6c3676f1102633d3d4da9757d5fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, apiName}, null, changeQuickRedirect, true, "865f6c3676f1102633d3d4da9757d5fc");
            return;
        }
        if (knbContext == null) return;
        try {
            Map<String, Object> extData = new HashMap<>();
            // apiName is added only when it is non-empty, so a missing name is reported with empty
            // tags.
            if (!TextUtils.isEmpty(apiName)) extData.put("apiName", apiName);
            knbContext.getRawView().reportErrorWithTags("invokeApiError", KnbError.BRIDGE_API_NOT_IMPLEMENTED, extData);
        } catch (Exception e) {
            // Reporting errors are logged and swallowed, so a failed report never breaks the
            // caller.
            KnbLog.logException("knb_bridge", KNB_BRIDGE_TAG, "reportApiNotFound error", e);
        }
    }
}
