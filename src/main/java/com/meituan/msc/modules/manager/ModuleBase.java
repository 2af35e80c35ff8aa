package com.meituan.msc.modules.manager;

import com.meituan.msc.modules.engine.EngineContext;

/**
 * Base of the modules registered on an MSC runtime. A module is created on its own and attached to
 * its runtime when it is registered; until then getRuntime returns null.
 */
public abstract class ModuleBase {

    private volatile EngineContext runtime;

    public ModuleBase() {
    }

    /**
     * Binds this module to the runtime it is registered on.
     */
    public void attachRuntime(EngineContext runtime) {
        this.runtime = runtime;
    }

    public EngineContext getRuntime() {
        return runtime;
    }
}
