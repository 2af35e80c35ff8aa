// Stand-in for the main-thread JS engine's service module: no JS engine is bundled in this build, so it keeps
// the bindings and the scripts asked for and reports each injection it cannot run to its error callback.
package com.meituan.msc.engine;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.modules.engine.BaseJSEngineServiceModule;
import com.meituan.msc.modules.page.render.webview.ErrorCallback;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.IServiceEngine;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * The module that runs the renderer's JS on the main thread: renderers are bound to their app by
 * bind, scripts come in through importScripts and injectScript, and failures go to the
 * ErrorCallback given at registration.
 */
public class MainThreadJSEngineServiceModule extends BaseJSEngineServiceModule<IServiceEngine> {
    private static final String TAG = "MainThreadJSEngineServiceModule";

    private final ErrorCallback errorCallback;
    /** The app each bound renderer id belongs to. */
    private final Map<Integer, String> boundRenderers = new ConcurrentHashMap<>();
    private final List<String> loadedScripts = new ArrayList<>();
    private volatile boolean loadFinished;

    public MainThreadJSEngineServiceModule(ErrorCallback errorCallback) {
        super("MainThreadJSEngineService");
        this.errorCallback = errorCallback;
    }

    /** Binds the renderer renderId to the engine of appId. */
    public void bind(String appId, int renderId) {
        boundRenderers.put(renderId, appId);
        ReporterLogger.d(TAG, "bind, appId: " + appId + ", renderId: " + renderId);
    }

    /** The app that renderId was bound to, or null. */
    public String getBoundAppId(int renderId) {
        return boundRenderers.get(renderId);
    }

    /**
     * Imports the package files named in files into the engine; returns the engine's result, null
     * here, where no engine runs them.
     */
    public String importScripts(JSONArray files, String envInfo) {
        ReporterLogger.d(TAG, "importScripts, files: " + files);
        reportError(new IllegalStateException("no main-thread JS engine to import " + files));
        return null;
    }

    /**
     * Injects file of the package wrapper under the label tag; onInjected runs once the engine ran
     * it, which never happens here.
     */
    public void injectScript(PackageInfoWrapper wrapper, DioFile file, String tag, long startTime, Runnable onInjected) {
        String name = file == null ? null : file.getName();
        ReporterLogger.d(TAG, "injectScript " + tag + ": " + name + (wrapper == null ? "" : " of " + wrapper.getPackageName()));
        reportError(new IllegalStateException("no main-thread JS engine to inject " + name));
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    private void reportError(Exception e) {
        if (errorCallback != null) {
            errorCallback.onError(e);
        }
    }

    static void onScriptLoaded(MainThreadJSEngineServiceModule module, String tag) {
        synchronized (module.loadedScripts) {
            module.loadedScripts.add(tag);
        }
        ReporterLogger.d(TAG, "script loaded: " + tag);
    }

    static void onLoadFinished(MainThreadJSEngineServiceModule module) {
        module.loadFinished = true;
        ReporterLogger.d(TAG, "load finished");
    }
}
