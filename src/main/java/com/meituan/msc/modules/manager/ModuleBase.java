package com.meituan.msc.modules.manager;

import com.meituan.msc.modules.engine.EngineContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the modules registered on an MSC runtime. A module is created on its own and attached to
 * its runtime when it is registered; until then getRuntime returns null.
 */
public abstract class ModuleBase {

    private volatile EngineContext runtime;
    private final Map<String, ModuleBase> subModules = new ConcurrentHashMap<>();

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

    /** The same runtime, under the name most modules read it by. */
    public EngineContext getEngineContext() {
        return runtime;
    }

    /** Registers module under name below this one (a page's modules under its page id, ...). */
    public void registerSubModule(String name, ModuleBase module) {
        subModules.put(name, module);
        module.attachRuntime(runtime);
    }

    /**
     * The module registered under name below this one.
     *
     * @throws MSCModuleNotFoundException when there is none
     */
    public ModuleBase getSubModule(String name) {
        ModuleBase module = subModules.get(name);
        if (module == null) {
            throw new MSCModuleNotFoundException("no sub module " + name + " in " + getClass().getSimpleName());
        }
        return module;
    }

    /** Called when the runtime this module is registered on is destroyed; its sub modules are told too. */
    public void onDestroy() {
        for (ModuleBase module : subModules.values()) {
            module.onDestroy();
        }
    }
}
