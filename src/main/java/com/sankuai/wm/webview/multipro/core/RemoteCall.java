/*
 * Builds a remote method call and sends it through the IPC handler taken from IPCHandlerManager
 * when the object is created. With the class and method name set, a caller appends arguments in
 * order with addParam or addParams, then calls invokeSync or invokeAsync. Before sending, both
 * check that the class and method names are non-empty and that the handler is available. The first
 * value of the returned ParamMap becomes the result. A missing target, an unavailable handler, an
 * empty reply or an exception yields the caller's default value instead.
 */
package com.sankuai.wm.webview.multipro.core;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;

/**
 * Can perform the remote call.
 */
public final class RemoteCall {

    /**
     * Captured once in the public constructor; later calls to IPCHandlerManager are not consulted
     * by this instance.
     */
    public IPCHandler handler;
    public String mClassName;
    public String methodName;
    /**
     * Created lazily by the first addParam or addParams; a call with no arguments is sent with
     * this still null.
     */
    public ParamMap mParamMap;
    public static final String TAG = "RemoteCall";

    public RemoteCall() {
        handler = IPCHandlerManager.getInstance().getIPCHandler();
    }

    public static RemoteCall create() {
        return new RemoteCall();
    }

    /**
     * Does not fetch a handler, so handler stays null unless assigned afterwards.
     */
    private RemoteCall(Class clazz, String methodName, @Nullable ParamMap paramMap) {
        this.mClassName = clazz.getName();
        this.methodName = methodName;
        this.mParamMap = paramMap;
    }

    private RemoteCall setMethodName(String name) {
        this.methodName = name;
        return this;
    }

    public final RemoteCall addParam(Object param) {
        ensureParams();
        // Arguments are appended in call order, and those positions become the argument positions
        // on the receiving side.
        this.mParamMap.build(param);
        return this;
    }

    public final RemoteCall addParams(Object... params) {
        // Creates the map even when no arguments are given, so an empty varargs call sends an
        // empty map rather than null.
        ensureParams();
        for (Object param : params) {
            this.mParamMap.build(param);
        }
        return this;
    }

    public final RemoteCall setClass(Class clazz) {
        this.mClassName = clazz.getName();
        return this;
    }

    /**
     * synchronous call, returns the first parameter of the result,
     * or the default value if the call fails or returns nothing.
     */
    public final <T extends Serializable> T invokeSync(@Nullable T defaultReturnValue) {
        if (hasMissingTarget()) {
            WebProcessSniffer.reportSmell("remote_call_method", "class_method_not_found",
                    "class method error: ",
                    "mClassName = " + mClassName + " ; methodName+" + methodName);
            return defaultReturnValue;
        }
        if (!IPCHandlerManager.isHandlerAvailable(handler)) {
            WebProcessSniffer.reportSmell("remote_call_method", "invoking_connect_error",
                    "connect is invalid ",
                    "mClassName = " + mClassName + " ; methodName+" + methodName);
            return defaultReturnValue;
        }
        AppLogger.logInfo(TAG, mClassName + ":" + methodName
                + " paramCount:" + (mParamMap != null ? mParamMap.getParamsArray().length : 0));
        ParamMap retParams;
        try {
            // createListener supplies a start-activity listener built from a Context argument, or
            // null when there is none.
            retParams = handler.handleAction(mClassName, methodName, mParamMap, createListener(mParamMap));
            // A null or empty reply falls through to the default value below; a non-empty one is
            // cast unchecked to T.
            if (ParamMap.hasFirstParam(retParams)) {
                return (T) retParams.getFirstParam();
            }

        } catch (Exception e) {
            AppLogger.logInfo(TAG, "exception return default value. exception: " + e.toString());
            AppLogger.logThrowableWithTag(e);
            WebProcessSniffer.reportSmell("remote_call_method", "call_method_exception",
                    "IPC call exception: mClassName = " + mClassName + " ; methodName+" + methodName,
                    e.toString());
        }
        AppLogger.logInfo(TAG, "return default value " + defaultReturnValue);
        return defaultReturnValue;
    }

    /**
     * asynchronous call, and you can get results through {@link ParamMap} that is returned by callback.
     *
     * @return if call failed, returns the default value.
     */
    public final <T extends Serializable> T invokeAsync(T defaultReturnValue, IMultiProListener callback) {
        if (hasMissingTarget()) {
            return defaultReturnValue;
        }
        if (!IPCHandlerManager.isHandlerAvailable(handler)) {
            return defaultReturnValue;
        }
        ParamMap retParams;
        try {
            // The callback is handed to the handler with the call, while the immediate return
            // value is still read as in invokeSync.
            retParams = handler.handleActionWithListener(mClassName, methodName, mParamMap, createListener(mParamMap), callback);
            if (ParamMap.hasFirstParam(retParams)) {
                return (T) retParams.getFirstParam();
            }
        } catch (Exception e) {
            // Unlike invokeSync, failures here are only logged and not reported to
            // WebProcessSniffer.
            AppLogger.logThrowableWithTag(e);
        }
        return defaultReturnValue;
    }

    private boolean hasMissingTarget() {
        // Both the class name and the method name must be non-empty before any IPC is attempted.
        if (TextUtils.isEmpty(mClassName) || TextUtils.isEmpty(methodName)) {
            AppLogger.logError(TAG, "The class or method to be called is not defined.");
            return true;
        }
        return false;
    }

    private void ensureParams() {
        if (mParamMap == null) {
            mParamMap = new ParamMap();
        }
    }

    private IStartActivityListener createListener(ParamMap map) {
        // contextPos marks which argument holds the Context; a null at that slot yields no
        // listener.
        if (map != null && map.containContext()) {
            Context c = (Context) map.get(map.contextPos);
            if (c != null) {
                return new StartActivityListenerImpl(c);
            }
        }
        return null;
    }
}
