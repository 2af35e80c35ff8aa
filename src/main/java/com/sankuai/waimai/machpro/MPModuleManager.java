/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro;

import com.sankuai.waimai.machpro.module.MPModule;

/** Registers native modules for pages; they go to the engine's one registry in MachProManager. */
public class MPModuleManager {
    private static final MPModuleManager INSTANCE = new MPModuleManager();

    public static MPModuleManager getInstance() {
        return INSTANCE;
    }

    public void registerModule(String name, Class<? extends MPModule> moduleClass) {
        MachProManager.getInstance().registerModule(name, moduleClass);
    }
}
