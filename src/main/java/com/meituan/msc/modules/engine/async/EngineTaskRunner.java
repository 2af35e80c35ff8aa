/*
 * Accepts Runnables posted for the engine, and is also a DioFileHandler.
 */
package com.meituan.msc.modules.engine.async;

import com.meituan.msc.modules.service.DioFileHandler;

public interface EngineTaskRunner extends DioFileHandler {
    void post(Runnable r);
}
