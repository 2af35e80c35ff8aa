/*
 * Callback that receives a ModulesConfig once module configuration loading finishes.
 */
package com.dianping.eunomia.handler;

import com.dianping.eunomia.ModulesConfig;

public interface ModuleConfigHandler {
    void onModuleConfigFinish(ModulesConfig moduleConfig);
}
