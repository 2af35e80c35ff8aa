package com.meituan.msc.modules.service;

import com.meituan.dio.easy.DioFile;
import com.meituan.msc.modules.engine.JsEvalCallback;

/**
 * The JS engine of an app's service layer: its status and its CPU profiler. Stand-in side: no JS
 * engine is bundled, so every script it is asked to run reports failure.
 */
public class ServiceEngine implements IServiceEngine {
    /** The engine's CPU profiler. */
    public final ProfilerService mapView;
    private volatile EngineStatus engineStatus = EngineStatus.Initial;

    public ServiceEngine(ProfilerService profiler) {
        this.mapView = profiler;
    }

    public EngineStatus getEngineStatus() {
        return engineStatus;
    }

    public void setEngineStatus(EngineStatus engineStatus) {
        this.engineStatus = engineStatus;
    }

    /** Stand-in side: no JS engine is bundled, so every script fails to run. */
    @Override
    public void evaluateJsFile(DioFile file, String sourceUrl, long startTime, String codeCachePath, JsEvalCallback callback,
                               String tag, java.util.Map<String, Object> extra) {
        if (callback != null) {
            callback.onError(new IllegalStateException("no JS engine to run " + (file == null ? null : file.getName())));
        }
    }
}
