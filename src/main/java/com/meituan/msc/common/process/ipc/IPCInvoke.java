package com.meituan.msc.common.process.ipc;

import com.meituan.msc.common.process.MSCProcess;

/**
 * Reaches an object that lives in another MSC process. This build runs every MSC process in one,
 * so the proxy is the object itself, created here as the target process would create it.
 */
public final class IPCInvoke {

    private IPCInvoke() {
    }

    public static Object getProxy(Class<?> implClass, MSCProcess process) {
        try {
            return implClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + implClass.getName() + " for " + process.getProcessName(), e);
        }
    }
}
