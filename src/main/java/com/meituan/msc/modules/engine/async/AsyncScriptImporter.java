/*
 * Imports a JSON array of script files for an engine without blocking the caller. The work is
 * handed to TaskExecutor, which turns the inputs into an EnsureTask, makes sure the files are
 * present through ResFilesEnsure, and then imports them through ScriptService. Files are imported
 * either in one combined call or one call per file. ImportCallback reports each import's outcome
 * through a shared AtomicInteger and a one-shot CountDownLatch, and the worker thread waits on
 * that latch. The result then goes to notifyResultToService, which posts the chosen callback onto
 * the EngineTaskRunner; a destroyed runtime stops both the import and this notification.
 */
package com.meituan.msc.modules.engine.async;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.ensure.EnsureResult;
import com.meituan.msc.common.ensure.EnsureTask;
import com.meituan.msc.common.ensure.ResFilesEnsure;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.utils.JsonUtils2;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.manager.Consumer2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.ScriptService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AsyncScriptImporter implements ScriptImporter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag for every log line here; ImportCallback logs under the same literal string.
     */
    public static final String TAG = "BaseImportScriptsAsync";
    /**
     * Key read from the params JSON: true asks for all files to be imported in one combined call,
     * unless the combo rollback switch or debug mode turns this off.
     */
    public static final String COMBO_KEY = "combo";
    public EngineContext runtime;
    public EngineTaskRunner runner;
    public ScriptLoader loader;
    /**
     * Built once from runtime.updateInfo and reused for the ensure step of every import request.
     */
    public ResFilesEnsure ensureHelper;

    static {
        Paladin.record(6531402656348365378L);
    }

    public AsyncScriptImporter(
            @NonNull EngineTaskRunner runner,
            @NonNull EngineContext runtime,
            @Nullable ScriptLoader loader
    ) {
        if (PatchProxy.isSupport(new Object[]{runner, runtime, loader}, this, changeQuickRedirect, false, "5728a118a07215a4f4a52f229f9ad2f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{runner, runtime, loader}, this, changeQuickRedirect, false, "5728a118a07215a4f4a52f229f9ad2f0");
            return;
        }
        ReporterLogger.d(TAG, "#constructors:", runner, runtime);
        this.runner = runner;
        this.runtime = runtime;
        this.loader = loader;
        // This reads runtime.updateInfo, so runtime must be non-null at construction.
        this.ensureHelper = new ResFilesEnsure(runtime.updateInfo);
    }

    /**
     * Packs one request into an EnsureTask: the file array becomes paths, the raw params string is
     * stored as basePath, and the success and failure callbacks go into fallbackRuntime and
     * runtime. needsInject is set only when params parses as JSON. For example, {"combo":true}
     * with the rollback switch off gives true, while {"combo":false}, a missing key or the switch
     * on give false. Unparseable params are only logged.
     */
    private EnsureTask convertToOpts(JSONArray files, String params, Consumer2<Void> callback, Consumer2<JSONObject> errorCallback) {
        if (PatchProxy.isSupport(new Object[]{files, params, callback, errorCallback}, this, changeQuickRedirect, false, "188af59ee03fdad1300ba71a9d34447d", 4611686018427387904L)) {
            return (EnsureTask) PatchProxy.accessDispatch(new Object[]{files, params, callback, errorCallback}, this, changeQuickRedirect, false, "188af59ee03fdad1300ba71a9d34447d");
        }
        EnsureTask options = new EnsureTask();
        options.paths = JsonUtils2.toStringArray(files);
        options.basePath = params;
        options.fallbackRuntime = callback;
        options.runtime = errorCallback;
        try {
            JSONObject paramsObj = new JSONObject(params);
            // 默认情况下视为不注入
            options.needsInject = !MSCHornRollbackConfig.getInstance().config.isRollbackImportScriptSupportCombo && paramsObj.optBoolean(COMBO_KEY, false);
        } catch (JSONException e) {
            ReporterLogger.d(TAG, "#convertToOpts,", e.getMessage(), ",originParams=", params);
        }
        return options;
    }

    /**
     * Builds the value handed to the callback: a null or empty message gives null, anything else
     * gives {"errMsg": message}.
     */
    private JSONObject createErrMsg(String errMsg) {
        if (PatchProxy.isSupport(new Object[]{errMsg}, this, changeQuickRedirect, false, "6885604d491ea20c8e911deaf42d0292", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{errMsg}, this, changeQuickRedirect, false, "6885604d491ea20c8e911deaf42d0292");
        }
        if (TextUtils.isEmpty(errMsg)) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("errMsg", errMsg);
        } catch (JSONException e) {
            ReporterLogger.d(TAG, "#createErrMsg,=", e.getMessage());
        }
        return obj;
    }

    /**
     * Returns at once, because all work runs on TaskExecutor. A null onFail means failures are
     * only logged, since notifyResultToService returns when the chosen callback is null.
     */
    @Override
    public final void importScriptsAsync(
            final JSONArray files,
            final String params,
            final @Nullable Consumer2<Void> onSuccess,
            final @Nullable Consumer2<JSONObject> onFail
    ) {
        if (PatchProxy.isSupport(new Object[]{files, params, onSuccess, onFail}, this, changeQuickRedirect, false, "1f357ab9ac5bb4e8d0433c76222c32f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{files, params, onSuccess, onFail}, this, changeQuickRedirect, false, "1f357ab9ac5bb4e8d0433c76222c32f8");
            return;
        }
        ReporterLogger.d(TAG, "#importScriptsAsync,files=", files);
        Runnable importTask = new Runnable() {
            @Override
            public final void run() {
                ReporterLogger.d(TAG, "#importScriptsAsync,sub thread work start. files=", files);
                EnsureTask options = convertToOpts(files, params, onSuccess, onFail);
                // The result is seeded with onSuccess; each failure branch below points
                // result.runtime at onFail before notifying.
                EnsureResult result = new EnsureResult(onSuccess);
                // Checked on the worker thread, so a runtime destroyed between the call and the
                // task's start is caught here.
                if (runtime.destroyed) {
                    result.errorMessage = "runtime destroyed.";
                    result.runtime = onFail;
                    notifyResultToService(result);
                } else if (options.paths.length == 1 && options.paths[0] == null) {
                    result.errorMessage = "input files path array is null";
                    result.runtime = onFail;
                    notifyResultToService(result);
                } else {
                    // Ensuring follows the runtime's combo setting, while the params-derived
                    // options.needsInject decides only how doImportAsync imports.
                    boolean enableCombo = runtime.updateInfo.isComboEnabled();
                    runEnsure(enableCombo, options, result);
                    // Ensure failure shows up as a non-empty result.errorMessage, not as a return
                    // value.
                    if (!TextUtils.isEmpty(result.errorMessage)) {
                        result.runtime = onFail;
                        notifyResultToService(result);
                    } else {
                        //ensure成功则进行文件注入
                        doImportAsync(options, result);
                    }
                }
            }
        };

        // dispatch task
        runOnExecutor(importTask);
    }

    /**
     * 执行文件ensure
     */
    private void runEnsure(final boolean needsInject, @NonNull final EnsureTask options, @NonNull final EnsureResult result) {
        if (PatchProxy.isSupport(new Object[]{(byte) (needsInject ? 1 : 0), options, result}, this, changeQuickRedirect, false, "9cf8544ec49ef6fb3877ee02e1b0cd85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (needsInject ? 1 : 0), options, result}, this, changeQuickRedirect, false, "9cf8544ec49ef6fb3877ee02e1b0cd85");
            return;
        }
        ensureHelper.ensureFilesLoaded(needsInject, options, result);
    }

    /**
     * Moves the whole ensure-and-import sequence off the caller's thread; doImportAsync later
     * blocks this worker on its latch.
     */
    private void runOnExecutor(final Runnable runnable) {
        TaskExecutor.execute(new TaskExecutor.Task(runnable));

    }

    /**
     * Starts the imports, blocks the current worker thread until they finish or one fails, then
     * notifies. The counter starts at the number of expected callbacks: 1 for a combined import,
     * otherwise one per file. For three separate files it goes 3, 2, 1, 0, and the third success
     * releases the latch; any error sets it to -1 and releases it at once.
     */
    private void doImportAsync(
            final EnsureTask options,
            final EnsureResult result
    ) {
        if (PatchProxy.isSupport(new Object[]{options, result}, this, changeQuickRedirect, false, "063891945fdac7d7268fd117e1e3aaf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{options, result}, this, changeQuickRedirect, false, "063891945fdac7d7268fd117e1e3aaf9");
            return;
        }
        final String[] files = options.paths;
        // In debug mode files are imported one by one, whatever the combo key says.
        boolean needsInject = options.needsInject && !DebugHelper.debug;
        final AtomicInteger counter = new AtomicInteger(needsInject ? 1 : files.length);
        final CountDownLatch latch = new CountDownLatch(1);
        ImportCallback callback = new ImportCallback(this, result, options, counter, latch);
        try {
            if (needsInject) {
                ScriptService.importScripts(files, runtime, runner, callback);
            } else {
                //不需要注入的情况下,就存在n个任务
                for (String path : files) {
                    ScriptService.importScripts(new String[]{path}, runtime, runner, callback);
                }
            }
        } catch (Exception e) {
            // A throw while dispatching skips the wait: the failure is recorded, passed to the
            // engine's exception handler, and sent to onFail straight away.
            ReporterLogger.e(TAG, e, "Import_Script_With_Combo_Failed", files, options.needsInject);
            result.runtime = options.runtime;
            result.errorMessage = e.getMessage();
            result.exception = e;
            runtime.exceptionHandler.handleException(e);
            this.notifyResultToService(result);
            return;
        }
        // With no pending imports the latch is released here, so the wait below does not block.
        countDownIfDone(latch, counter);
        try {
            // wait until all imports have finished or one has failed
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and the result is sent as it stands at that
            // moment.
            ReporterLogger.e(TAG, e, "#doImportAsync");
        }
        this.notifyResultToService(result);
    }

    /**
     * Releases the latch once the counter is at or below zero; the count check means repeated
     * calls from late callbacks change nothing.
     */
    public final void countDownIfDone(
            @NonNull CountDownLatch latch,
            @NonNull AtomicInteger counter
    ) {
        if (counter.get() <= 0 && latch.getCount() > 0) {
            latch.countDown();
        }
    }

    /**
     * Delivers the outcome on the runner. The callback in result.runtime receives null when
     * errorMessage is empty and an errMsg object otherwise. Message and callback are read before
     * posting, so the posted task does not see later changes to result.
     */
    public final void notifyResultToService(
            @NonNull EnsureResult result
    ) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "fb69123a06b3bca546b3dde490e91052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "fb69123a06b3bca546b3dde490e91052");
            return;
        }

        final String errorMessage = result.errorMessage;
        final Consumer2<JSONObject> callback = result.runtime;

        // No callback runs once the runtime is destroyed; the request ends with this log line.
        if (runtime.destroyed) {
            ReporterLogger.d(TAG, "#notifyResultToService, msc runtime is destroyed. return.");
            return;
        }

        if (runner == null) {
            ReporterLogger.d(TAG, "#notifyResultToService, engine is null. callback canceled. return.");
            return;
        }

        if (callback == null) {
            ReporterLogger.d(TAG, "#notifyResultToService, callback is null. return.");
            return;
        }

        runner.post(
                new Runnable() {
                    @Override
                    public void run() {
                        callback.accept(createErrMsg(errorMessage));
                    }
                }
        );
    }
}
