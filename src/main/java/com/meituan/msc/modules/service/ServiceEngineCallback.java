package com.meituan.msc.modules.service;

/**
 * Told once the service engine is ready to run scripts.
 */
public interface ServiceEngineCallback {
    void onEngineReady(IServiceEngine serviceEngine);
}
