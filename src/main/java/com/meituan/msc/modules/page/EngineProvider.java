/*
 * Supplies an engine context to any code that holds one of these providers.
 */
package com.meituan.msc.modules.page;

import com.meituan.msc.modules.engine.EngineContext;

public interface EngineProvider {
    EngineContext getEngine();
}
