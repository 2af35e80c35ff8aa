/*
 * Maps a service object to its executor by casting it to BaseJSEngineServiceModule and calling
 * getExecutor; one shared instance serves all callers through INSTANCE or getInstance.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.modules.engine.BaseJSEngineServiceModule;

import java.util.function.Function;

public final class EngineServiceFunction implements Function {
    public static final EngineServiceFunction INSTANCE = new EngineServiceFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object service) {
        return ((BaseJSEngineServiceModule) service).getExecutor();
    }
}
