/*
 * Acts as the JS console callback: when debugging is on, it turns only the first argument into
 * text, writes it to the Android log and posts it to the main thread for every registered debug
 * log listener. It returns null to JS on every path.
 */
package com.sankuai.waimai.mach.jsv8.debug;

import android.util.Log;

import com.meituan.v8jse.JSArray;
import com.meituan.v8jse.JSObject;
import com.meituan.v8jse.JSValue;
import com.meituan.v8jse.JavaCallback;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.js.debug.DebugLogListener;

/**
 * console 重载，
 * 开发调试期可以实时获取到模板中 console的输出，方便定位问题
 */
public final class JsConsoleLogger implements JavaCallback {

    public static final String LOG_TAG = "Mach_Js_Engine -> ";

    @Override
    public JSValue invoke(JSObject function, JSArray args) {

        // This is checked on each call, so with debugging off the arguments are never read or
        // closed here.
        if (!ContextHolder.getInstance().isDebugEnabled()) {
            return null;
        }

        if (args != null && args.length() > 0) {
            JSValue jsValue = args.get(0);

            if (jsValue != null) {
                String message;
                if (jsValue instanceof JSObject) {
                    // Objects are turned into JSON so their content is shown, e.g. {a:1} appears
                    // as its JSON text rather than a generic object string.
                    message = ((JSObject) jsValue).toJson();
                } else {
                    message = jsValue.toString();
                }
                // The text is extracted before the native handle is released, so the message stays
                // usable afterwards.
                jsValue.close();

                Log.i(LOG_TAG, message);
                final String messaged = message;
                // Listeners are called later on the main thread, after invoke has already returned
                // to JS.
                Mach.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchLog(messaged);
                    }
                });

            }
        }

        return null;
    }

    private void dispatchLog(String value) {
        for (DebugLogListener listener : ContextHolder.getInstance().debugLogRegistry.getListeners()) {
            listener.onLog(value);
        }
    }

    private String getLogType() {
        return "log";
    }
}
