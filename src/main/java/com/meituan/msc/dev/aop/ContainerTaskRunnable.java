/*
 * Captures the arguments of a container call so it can run later as a Runnable. When run, it
 * forwards them unchanged to ContainerControllerAop.interceptCall.
 */
package com.meituan.msc.dev.aop;

import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerState;

public final class ContainerTaskRunnable implements Runnable {
    public final ContainerController controller;
    public final ContainerState containerState;
    public final int runtimeId;
    public final int flags;
    public final String path;

    private ContainerTaskRunnable(ContainerController controller, ContainerState containerState,
                                  int runtimeId, int flags,
                                  String path) {
        this.controller = controller;
        this.containerState = containerState;
        this.runtimeId = runtimeId;
        this.flags = flags;
        this.path = path;
    }

    /**
     * Factory typed as Runnable, so callers never see the concrete class. Each call builds a new
     * instance.
     */
    public static Runnable create(ContainerController controller, ContainerState containerState,
                                  int runtimeId, int flags,
                                  String path) {
        return new ContainerTaskRunnable(controller, containerState,
                runtimeId, flags,
                path);
    }

    @Override
    public final void run() {
        // The fields are final, so the call uses exactly the references and primitive values
        // captured when the runnable was created.
        ContainerControllerAop.interceptCall(controller, containerState, runtimeId, flags, path);
    }
}
