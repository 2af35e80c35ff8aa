package com.dianping.titans.js;

import android.content.Intent;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.js.jshandler.JsHandler;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.titans.protocol.jsbridge.AbsJsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs JS bridge calls for one page: finds the handler registered for the method (with
 * JsHandlerFactory, else the BaseJsHandler and then the Titans AbsJsHandler services of the
 * ServiceLoader, keyed by method name),
 * gives it the call and the page, and passes its replies to the JsCallback. Handlers stay
 * attached until destory() so that activity and permission results reach them.
 */
public class BridgeManager {

    private static volatile AbstractJSBPerformer sJSBPerformer;

    private final JsHost mJsHost;

    private final JsCallback mJsCallback;

    private final List<BaseJsHandler> mHandlers = new ArrayList<>();

    public BridgeManager(JsHost jsHost, JsCallback jsCallback) {
        mJsHost = jsHost;
        mJsCallback = jsCallback;
    }

    /**
     * The app's performer of the common bridge calls (login, location, share ...), or null.
     */
    public static AbstractJSBPerformer getJSBPerformer() {
        return sJSBPerformer;
    }

    public static void setJSBPerformer(AbstractJSBPerformer performer) {
        sJSBPerformer = performer;
    }

    public void invoke(String method, String args, String callbackId) {
        invoke(method, args, callbackId, null);
    }

    /**
     * Runs the handler of the method with the arguments (a JSON object as text). An unknown
     * method, or one whose handler cannot be made, is answered with status "fail" and errorMsg
     * "ERR_NOT_IMPLEMENTED".
     */
    public void invoke(String method, String args, String callbackId, JsHandler.Source source) {
        BaseJsHandler handler = createHandler(method);
        if (handler == null) {
            JSONObject result = new JSONObject();
            try {
                result.put("status", "fail");
                result.put("errorMsg", "ERR_NOT_IMPLEMENTED");
                result.put("callbackId", callbackId);
            } catch (JSONException ignored) {
            }
            if (mJsCallback != null) {
                mJsCallback.jsCallback(result);
            }
            return;
        }
        JsBean bean = new JsBean();
        bean.method = method;
        bean.args = args;
        bean.callbackId = callbackId;
        try {
            bean.argsJson = new JSONObject(TextUtils.isEmpty(args) ? "{}" : args);
        } catch (JSONException e) {
            bean.argsJson = new JSONObject();
        }
        handler.setJsBean(bean);
        handler.setJsHost(mJsHost);
        handler.setJsCallback(mJsCallback);
        synchronized (mHandlers) {
            mHandlers.add(handler);
        }
        try {
            handler.exec();
        } catch (Exception e) {
            handler.jsCallbackError(-1, e.toString());
        }
    }

    private static BaseJsHandler createHandler(String method) {
        if (TextUtils.isEmpty(method)) {
            return null;
        }
        Class<? extends JsHandler> registered = JsHandlerFactory.getJsHandlerClass(method);
        String className = registered != null ? registered.getName() : serviceName(BaseJsHandler.class, method);
        if (className == null) {
            className = serviceName(AbsJsHandler.class, method);
        }
        if (className == null) {
            return null;
        }
        try {
            Object handler = Class.forName(className).newInstance();
            return handler instanceof BaseJsHandler ? (BaseJsHandler) handler : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static String serviceName(Class<?> type, String method) {
        Map<String, String> handlers = ServiceLoader.getAllServices().get(type.getName());
        return handlers == null ? null : handlers.get(method);
    }

    private List<BaseJsHandler> handlers() {
        synchronized (mHandlers) {
            return new ArrayList<>(mHandlers);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseJsHandler handler : handlers()) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (BaseJsHandler handler : handlers()) {
            handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Tells every handler the page is gone and drops them.
     */
    public void destory() {
        for (BaseJsHandler handler : handlers()) {
            handler.onDestroy();
        }
        synchronized (mHandlers) {
            mHandlers.clear();
        }
    }
}
