/*
 * Receives Recce runtime failures for one page and reports them. handleException logs, sends a
 * recce.running.exception trace with the page and module tags, then passes the view's load flag
 * and TTI to BizPayHelper.finishWithError. handleNotifyError does the same hand-off using the
 * session's own tti fields. It then shows a toast in debuggable builds or traces
 * recce.running.error otherwise, and forwards to the dev manager when that is enabled.
 */
package com.sankuai.eh.component.recce.module;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.android.recce.utils.SystemUtils;
import com.sankuai.eh.component.recce.utils.BizPayHelper;
import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.tools.EHTrace;

import java.util.HashMap;
import java.util.Map;

public final class ExceptionHandlerImpl implements RecceExceptionHandler {
    private final RecceViewImpl view;
    private final RecceSession pageConfig;

    public ExceptionHandlerImpl(final RecceViewImpl view, final RecceSession pageConfig) {
        this.view = view;
        this.pageConfig = pageConfig;
    }

    @Override
    public final void handleException(int errorCode, String errorName, Throwable e) {
        try {
            Log.d("Recce-Android", "RecceExceptionHandler errorCode "  + errorCode + " errorName: " + errorName + " errorMsg: " + (e == null ? "" : e.getMessage()));
            Map<String, Object> map = new HashMap<>();
            map.put("name", "ehc.module.custom");
            map.put("error_message", e == null ? "" : e.getMessage());
            map.put("status", "fail");
            map.put("error_name", errorName);
            // The error code goes in as a String here, while handleNotifyError stores it as an
            // int.
            map.put("error_code", String.valueOf(errorCode));
            map.putAll(pageConfig.getTraceInfo());
            map.putAll(EHTrace.moduleTags("recce"));
            RecceTrace.trackEvent("recce.running.exception", map);
            BizPayHelper.finishWithError(pageConfig, errorCode, errorName, RecceViewImpl.isPageLoaded(view), (int)RecceViewImpl.getTtiTime(view), e);
        } catch (Exception e2) {
            // reporting failures are ignored
        }


    }

    @Override
    public final void handleNotifyError(int code, String message, String extraData) {
        Log.d("Recce-Android","NotifyError code " + code + " message: " + message + " extraData: " + extraData);

        // A null session skips the finish call, the toast or trace, and the dev report, so only
        // the log line runs.
        if (pageConfig == null) {
            return;
        }
        Activity activity = pageConfig.activity;
        BizPayHelper.finishWithError(pageConfig, code, message, pageConfig.tti, pageConfig.ttiTime, null);
        // Debuggable builds show the details on screen and send no trace.
        if (SystemUtils.isDebuggable((Context) activity)) {
            Toast.makeText(activity, "code:" + code + ", message:" + message + ", extraData:" + extraData, Toast.LENGTH_LONG).show();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "ehc.module.custom");
            map.put("error_message", message);
            map.put("status", "fail");
            map.put("error_code", code);
            map.putAll(pageConfig.getTraceInfo());
            map.putAll(EHTrace.moduleTags("recce"));
            RecceTrace.trackEvent("recce.running.error", map);
        }
        if (RecceDevManager.getInstance().isEnabled()) {
            RecceDevManager.getInstance().module.invoke("report", "business_error", code, message, extraData);
        }
    }
}
