/*
 * Maps an executor object to its name by casting it to ServiceExecutor and calling getName,
 * through one shared instance returned by getInstance.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.modules.service.ServiceExecutor;

import java.util.function.Function;

public final class ServiceFunction implements Function {
    public static final ServiceFunction INSTANCE = new ServiceFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object executor) {
        return ((ServiceExecutor) executor).getName();
    }
}
