package com.meituan.msc.modules.service;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.engine.async.EngineTaskRunner;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's script files from its packages and runs them on the runtime's service engine.
 */
public final class ScriptService {
    public static final String TAG = "ScriptService";

    private ScriptService() {
    }

    /**
     * The text of the script file in the given encoding (null: UTF-8), or null when it cannot be read.
     */
    public static String readScript(String tag, DioFile file, String encoding) {
        if (file == null) {
            return null;
        }
        try {
            byte[] data = file.getData();
            return new String(data, encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding));
        } catch (IOException | RuntimeException e) {
            ReporterLogger.logError(tag, e, "readScript failed", file.getPath());
            return null;
        }
    }

    /** Logs a failed step of loading the app's scripts. */
    public static void recordError(String step, String appId) {
        ReporterLogger.logError(TAG, "script error", step, appId);
    }

    /**
     * Runs the script files one after another on the runtime's service engine. The callback gets one
     * result through the runner: the last file's value, or the first error (the files after it are not
     * run). Each path is read from the package that holds it.
     */
    public static void importScripts(String[] files, EngineContext runtime, EngineTaskRunner runner, JsEvalCallback callback) {
        AppServiceModule service = runtime.getModule(AppServiceModule.class);
        if (service == null || service.getServiceEngine() == null) {
            throw new IllegalStateException("no service engine");
        }
        importFrom(0, files, runtime, service.getServiceEngine(), runner, callback, null);
    }

    private static void importFrom(final int index, final String[] files, final EngineContext runtime, final IServiceEngine engine,
                                   final EngineTaskRunner runner, final JsEvalCallback callback, final String lastValue) {
        if (index >= files.length) {
            runner.post(() -> callback.onReceiveValue(lastValue));
            return;
        }
        String path = files[index];
        engine.evaluateJsFile(resolve(runtime, path), path, System.currentTimeMillis(), null, new JsEvalCallback() {
            @Override
            public void onReceiveValue(String value) {
                importFrom(index + 1, files, runtime, engine, runner, callback, value);
            }

            @Override
            public void onError(Exception e) {
                runner.post(() -> callback.onError(e));
            }
        }, TAG, null);
    }

    private static DioFile resolve(EngineContext runtime, String path) {
        PackageInfoWrapper pkg = runtime.updateInfo == null ? null : runtime.updateInfo.getPackageInfoByPath(path);
        if (pkg == null && runtime.packageManager != null) {
            pkg = runtime.packageManager.getMainPackage();
        }
        if (pkg == null || pkg.getPackageDir() == null) {
            return new DioFile(path);
        }
        return new DioFile(pkg.getPackageDir(), path.startsWith("/") ? path.substring(1) : path);
    }
}
