package com.meituan.doraemon.api.basic;

import java.util.Map;

/**
 * Creates the modules a container offers, keyed by module name, bound to mcContext.
 */
public interface IMCModulesFactory {
    Map<String, MCBaseModule> createModules(MCContext mcContext);
}
