/*
 * Holds one call's context, module, method and raw args, and renders them either as a JSON object
 * or as a javascript: URL that calls WebViewBridge.invoke. When MSCHornPerfConfig enables tracing
 * for this module and method and the caller's flag is true, both renderers first record a
 * webViewBuildScript instant on the context trace and attach all collected timestamps.
 * canRunOffUiThread keeps WebViewPageListener.onPageStart on the UI thread while the rollback
 * config's page start sequence flag is on; every other call may run elsewhere.
 */
package com.meituan.msc.modules.page.render.webview;

import android.text.TextUtils;

import com.meituan.msc.jse.bridge.ICallFunctionContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.render.MSCHornPerfConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewBridgeCall extends BridgeCall {
    public ICallFunctionContext context;
    public String module;
    public String method;
    public String args;

    public WebViewBridgeCall(ICallFunctionContext context, String module, String method, String args) {
        this.context = context;
        this.module = module;
        this.method = method;
        this.args = args;
    }

    @Override
    public String getModule() {
        return this.module;
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Override
    public int getFlags() {
        // No flags are set for these calls; the result is always zero.
        return 0;
    }

    @Override
    public String toJsonString(boolean isInAdvance) {
        Map<String, Object> callDataMap = new HashMap<>();
        // The trace check comes first, so with tracing disabled the context is never touched and
        // the JSON holds only module, method and args.
        if (MSCHornPerfConfig.getInstance().isTraceEnabled(this.module, this.method) && isInAdvance) {
            context.getTrace().instant("webViewBuildScript");
            String timeStamps = context.getTrace().getAllTimeStampsJsonString();
            callDataMap.put("extra", timeStamps);
        }
        callDataMap.put("module", module);
        callDataMap.put("method", method);
        // args is stored as a String, so it appears in the output as a quoted JSON string rather
        // than as a nested value.
        callDataMap.put("args", args);
        JSONObject callDataObj = new JSONObject(callDataMap);
        String callDataStr = callDataObj.toString();
        return callDataStr;
    }

    @Override
    public String buildScript(boolean isInPending) {
        final String script;
        if (MSCHornPerfConfig.getInstance().isTraceEnabled(this.module, this.method) && isInPending) {
            context.getTrace().instant("webViewBuildScript");
            String timeStamps = context.getTrace().getAllTimeStampsJsonString();
            // args and timeStamps are inserted unquoted, so each must already be a valid
            // JavaScript expression; for example, args "[1]" yields invoke('m','f', [1], {...}).
            script = String.format("javascript:WebViewBridge.invoke('%s','%s', %s, %s)", module, method, args, timeStamps);
        } else {
            script = String.format("javascript:WebViewBridge.invoke('%s','%s', %s)", module, method, args);
        }
        return script;
    }

    @Override
    public boolean canRunOffUiThread() {
        // with the page start sequence fix enabled, onPageStart is kept on the UI thread
        if (MSCHornRollbackConfig.getConfig().enablePageStartSequenceFix
                && TextUtils.equals(module, "WebViewPageListener")
                && TextUtils.equals(method, "onPageStart")) {
            ReporterLogger.logInfo("WebViewBridgeInvoke", "[LaunchInfo] let onPageStart run on UI thread");
            return false;
        }
        return true;
    }

    @Override
    public void traceBeforeEvaluate() {
        if (MSCHornPerfConfig.getInstance().isTraceEnabled(this.module, this.method)) {
            context.getTrace().instant("beforePendingScriptEvaluateTime");
        }
    }
}
