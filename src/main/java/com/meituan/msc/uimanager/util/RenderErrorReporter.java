/*
 * Reports rendering failures to the runtime that owns a view's context. Each reporting method
 * first checks the global render-report switch, then resolves the context to a ReactContext, and
 * does nothing if none is found. Message reports are logged, wrapped in a non-fatal native error
 * object and sent under one shared metric key, while exceptions go whole to the runtime's
 * exception handler.
 */
package com.meituan.msc.uimanager.util;

import android.content.Context;
import android.support.v7.widget.TintContextWrapper;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.reporter.MessageFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渲染异常上报
 */
public final class RenderErrorReporter {
    public static final String TAG = "MSCRenderReportUtil";

    /**
     * The first placeholder takes the property name and the second the component name, the order
     * used by reportPropsError.
     */
    public static final String PROPS_ERROR_FORMAT = "The %s property of component %s was passed the wrong value.";

    static {
        Paladin.record(-1060252657316780081L);
    }

    /**
     * The varargs are joined into one string by MessageFormatter, and the report carries error
     * code -5001, which keeps it apart from props errors (-5000).
     */
    public static void reportMessage(Context context, Object ... message) {
        if (MSCRenderConfig.getDisableRenderReport()) {
            return;
        }
        final String messageStr = MessageFormatter.format(message);

        ReporterLogger.d(TAG, "reportMessage:" + messageStr);
        ReactContext reactContext = getReactContext(context);
        if (reactContext != null) {
            final JSONObject errorJson = createErrorObject(messageStr, -5001);
            reactContext.getRuntimeDelegate().reportRenderError(errorJson, "msc.render.native.uicmd.error.count");
        }
    }

    /**
     * 渲染过程中组件 Props 异常上报
     *
     * @param context       上下文
     * @param componentName 组件名字
     * @param propName      属性名字
     */
    private static void reportPropsError(Context context, String componentName, String propName) {
        if (MSCRenderConfig.getDisableRenderReport()) {
            return;
        }
        // Null names become empty strings, so a missing prop name yields "The  property of
        // component X…" rather than the text "null".
        final String message = String.format(PROPS_ERROR_FORMAT, nullToEmpty(propName), nullToEmpty(componentName));

        ReporterLogger.d(TAG, "reportPropsError:" + message);
        ReactContext reactContext = getReactContext(context);
        if (reactContext != null) {
            final JSONObject errorJson = createErrorObject(message, -5000);
            reactContext.getRuntimeDelegate().reportRenderError(errorJson, "msc.render.native.uicmd.error.count");
        }
    }

    /**
     * If a put fails, the stack trace is printed and the object is still returned with whatever
     * fields were set before the failure.
     */
    private static JSONObject createErrorObject(String message, int errorCode) {
        JSONObject errorObj = new JSONObject();
        try {
            errorObj.put("message", message);
            errorObj.put("isFatal", false);
            errorObj.put("isNativeError", true);
            errorObj.put("errorCode", errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorObj;
    }

    /**
     * 渲染过程中的异常 Exception 上报
     *
     * @param context   上下文
     * @param exception 异常
     */
    public static void reportException(Context context, Exception exception) {
        // Unlike message reports, exceptions are not written to the debug log before being handed
        // off.
        if (MSCRenderConfig.getDisableRenderReport()) {
            return;
        }

        ReactContext reactContext = getReactContext(context);
        if (reactContext != null) {
            reactContext.getRuntimeDelegate().handleException(exception);
        }
    }

    private static ReactContext getReactContext(Context ctx) {
        if (ctx instanceof TintContextWrapper) {
            // Only one wrapper layer is removed, and its base context is cast to ReactContext.
            return (ReactContext) ((TintContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof ReactContext) {
            return (ReactContext) ctx;
        }
        // Any other context type gives null, so callers skip reporting with no error.
        return null;
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

}
