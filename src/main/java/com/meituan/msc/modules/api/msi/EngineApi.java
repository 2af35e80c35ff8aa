package com.meituan.msc.modules.api.msi;

import com.meituan.msc.modules.engine.EngineContext;

/**
 * An MSI API implementation that needs the engine of the calling mini program; the engine
 * interceptor binds it before each call.
 */
public interface EngineApi {
    void bindEngine(EngineContext engine);
}
