package com.meituan.msc.modules.service;

/**
 * The JS engine of an app's service layer: its status and its CPU profiler.
 */
public class ServiceEngine {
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
}
