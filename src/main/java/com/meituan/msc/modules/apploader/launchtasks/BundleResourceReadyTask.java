/*
 * Tells the engine's service side that bundle resources are ready and passes a JSON payload
 * holding the launch path. The path comes from the result of PathCheckTask or of
 * SetLaunchPathTask, depending on a config switch. It falls back to the app config's launch path
 * when that result is empty. The work runs synchronously, and the returned future is already
 * complete.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.utils.JsonUtils2;
import com.meituan.msc.modules.api.legacy.appstate.AppStateModule2;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;

import java.util.HashMap;
import java.util.Map;

public class BundleResourceReadyTask extends AsyncTask2<Void> {
    public static final String TAG = "BundlePreloadTask";
    public final EngineContext engine;

    static {
        Paladin.record(2229493753212135836L);
    }

    public BundleResourceReadyTask(@NonNull EngineContext engine) {
        super("BundleLoadTask");
        this.engine = engine;
    }

    @Override
    public final CompletableFuture<Void> execute(TaskContext context) {
        CompletableFuture<Void> result = new CompletableFuture<>();
        {
            AppStateModule2 appStateModule2 = engine.getModule(AppStateModule2.class);
            Map<String, Object> serviceResourceReadyInfo = new HashMap<>();
            String path;
            // The same config switch picks the path source in DataPrefetchTask, so both tasks read
            // the path from the same upstream task.
            if (MSCConfig.usePathCheckTask()) {
                path = context.getTaskResult(PathCheckTask.class);
            } else {
                path = context.getTaskResult(SetLaunchPathTask.class);
            }
            // A null or empty path from the upstream task is replaced by the launch path from
            // appConfigModule, so the payload always has a "path" key.
            if (TextUtils.isEmpty(path)) {
                serviceResourceReadyInfo.put("path", engine.appConfigModule.getLaunchPath());
            } else {
                serviceResourceReadyInfo.put("path", path);
            }
            String serviceResourceReadyInfoJson = JsonUtils2.toJson(serviceResourceReadyInfo);
            ReporterLogger.log(TAG, "service onResourceReady", serviceResourceReadyInfoJson);
            // The perf mark is committed just before the service call, so the trace records the
            // moment the notification is sent.
            PerfTracer2.getInstance().mark("serviceSendResourceReady").commit();
            appStateModule2.getServiceInterface().onResourceReady(serviceResourceReadyInfoJson);
        }
        // The future completes only after onResourceReady returns; an exception thrown by that
        // call escapes execute instead of completing the future.
        result.complete((Void) null);
        return result;
    }

}
