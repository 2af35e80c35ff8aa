package com.meituan.msc.modules.apploader.launchtasks;

import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.apploader.AppLoadModule;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.manager.KeyValue2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.CheckUpdateParams;
import com.meituan.msc.modules.update.metainfo.MetaInfoCallback;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;

/**
 * Launch task that gets the app's meta info (its business package): it becomes the runtime's
 * update info, and the runtime's listeners of AppLoadModule.APP_PROP_UPDATED are told.
 */
public class AppMetaInfoTask extends AsyncTask2<AppPackageInfo> {
    public static final String TAG = "AppMetaInfoTask";

    public final EngineContext engine;
    /** 1: ask the service; 2: the kept meta info when there is one. */
    public final int type;

    public AppMetaInfoTask(EngineContext engine) {
        this(engine, 2);
    }

    public AppMetaInfoTask(EngineContext engine, int type) {
        super("AppMetaInfo");
        this.engine = engine;
        this.type = type;
    }

    @Override
    public CompletableFuture<AppPackageInfo> execute(TaskContext ctx) {
        final CompletableFuture<AppPackageInfo> future = new CompletableFuture<>();
        CheckUpdateParams params = new CheckUpdateParams(engine.getAppId(), type);
        params.checkUpdateUrl = engine.appInfo.getCheckUpdateUrl();
        PackageMetaInfo.getInstance().fetchMetaInfo(params, new MetaInfoCallback<AppPackageInfo>() {
            @Override
            public void onResult(AppPackageInfo result) {
                engine.updateInfo.appPackageInfo = result;
                ReporterLogger.log(TAG, "meta info", result.getPackageKey());
                engine.publishEvent(new KeyValue2<>(AppLoadModule.APP_PROP_UPDATED, result));
                future.complete(result);
            }

            @Override
            public void onError(String appId, AppLoadException e) {
                ReporterLogger.logError(TAG, e, "meta info failed", appId);
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}
