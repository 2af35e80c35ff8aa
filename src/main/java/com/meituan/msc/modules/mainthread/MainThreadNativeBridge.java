/*
 * Exposes three JavaScript-callable entry points for a main-thread JS engine: generic module
 * calls, script imports and a synchronous hook. Each entry point is reachable both through the
 * @JavascriptInterface methods and through the JavaCallback array, whose order must match
 * getFunctionNames. Module calls go to the invoker module, imports go to the engine service
 * module, and calls for the "WXS" module, like the sync hook, go to the WXS module. All three
 * collaborators are looked up once, from the EngineContext, when the bridge is built.
 */
package com.meituan.msc.modules.mainthread;

import android.webkit.JavascriptInterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.engine.MainThreadJSEngineServiceModule;
import com.meituan.msc.jse.bridge.JavaCallback;
import com.meituan.msc.jse.bridge.JavaFunctionsInterface;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.service.ErrorCodes;

import org.json.JSONArray;
import org.json.JSONException;

public final class MainThreadNativeBridge implements ErrorCodes, JavaFunctionsInterface {
    static {
        Paladin.record(7633467661369570698L);
    }

    /**
     * The identity hash in hex tells apart log lines from different bridge instances.
     */
    public final String logTag = "MainThreadNativeBridge@" + Integer.toHexString(hashCode());
    public final AppInfo2 jsInvoker;
    public final WxsModule wxsBridge;
    public final MainThreadJSEngineServiceModule engineModule;

    /**
     * The modules are resolved once here, and every later bridge call uses these references.
     */
    public MainThreadNativeBridge(EngineContext engineContext) {
        this.jsInvoker = engineContext.getModule(AppInfo2.class);
        this.wxsBridge = engineContext.getModule(WxsModule.class);
        this.engineModule = engineContext.getModule(MainThreadJSEngineServiceModule.class);
    }

    @Override
    @JavascriptInterface
    public final String invoke(String module, String method, String paramString) {
        log("invoke, module:", module, ", method:", method);
        // The call is only forwarded, so JS always gets null back rather than a result from the
        // module.
        jsInvoker.invokeModule(module, method, paramString);
        return null;
    }

    @Override
    @JavascriptInterface
    public final String importScripts(String files, String envInfo) {
        // The files argument is a JSON array string; if it cannot be parsed, the JSONException is
        // swallowed and JS receives null instead of an exception.
        try {
            return dispatchImportScripts(new JSONArray(files), envInfo);
        } catch (JSONException ignore) {
        }
        return null;
    }

    /**
     * Both import paths meet here: the string path from importScripts and the ReadableArray path
     * built in getFunctions.
     */
    private String dispatchImportScripts(JSONArray scripts, String envInfo) {
        log("importScripts, files:", scripts);
        return engineModule.importScripts(scripts, envInfo);
    }

    @Override
    public final String[] getFunctionNames() {
        // The position of each name must match the position of its callback in getFunctions,
        // because name i is paired with callback i.
        return new String[]{"invoke", "importScripts", "nativeCallSyncHook",};
    }

    @Override
    public final JavaCallback[] getFunctions() {
        return new JavaCallback[]{
                new JavaCallback() {
                    @Override
                    public final String invoke(ReadableArray args) {
                        // Exactly three string arguments (module, method, params) are required;
                        // any other shape returns null without reporting an error.
                        if (args.size() != 3 ||
                                args.getType(0) != ReadableType.String ||
                                args.getType(1) != ReadableType.String ||
                                args.getType(2) != ReadableType.String
                        ) {
                            return null;
                        }

                        final String module = args.getString(0);
                        // The whole argument array goes to the WXS module's async call, skipping
                        // invoke and its logging.
                        if ("WXS".equals(module)) {
                            return wxsBridge.nativeCallAsync(args);
                        }

                        final String function = args.getString(1);
                        final String argument = args.getString(2);
                        return MainThreadNativeBridge.this.invoke(module, function, argument);
                    }
                },
                new JavaCallback() {
                    @Override
                    public final String invoke(ReadableArray readableArray) {
                        // A single argument holding an array of file names is expected.
                        if (readableArray.size() != 1 || readableArray.getType(0) != ReadableType.Array) {
                            return null;
                        }

                        ReadableArray files = readableArray.getArray(0);
                        if (files == null) {
                            return null;
                        }
                        // The JSONArray is rebuilt element by element so this path reaches the
                        // same dispatch as the string path, though envInfo is always null here.
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < files.size(); i++) {
                            jsonArray.put(files.getString(i));
                        }
                        return dispatchImportScripts(jsonArray, null);
                    }
                },
                new JavaCallback() {
                    @Override
                    public final String invoke(ReadableArray readableArray) {
                        // Arguments are handed to the WXS module without any size or type check.
                        return wxsBridge.nativeCallSync(readableArray);
                    }
                }
        };
    }

    private void log(Object... args) {

    }
}
