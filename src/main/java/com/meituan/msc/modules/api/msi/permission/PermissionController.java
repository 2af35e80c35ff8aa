package com.meituan.msc.modules.api.msi.permission;

import com.meituan.msc.modules.engine.EngineContext;

/**
 * Carries out the permission requests of one runtime for its PermissionModule.
 */
public class PermissionController {
    public final EngineContext engineContext;
    public final PermissionModule module;

    public PermissionController(EngineContext engineContext, PermissionModule module) {
        this.engineContext = engineContext;
        this.module = module;
    }
}
