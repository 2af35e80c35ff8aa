/*
 * Timer task that, when it fires, only forwards to the service's call-request timeout handler and
 * keeps no state of its own.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import java.util.TimerTask;

/**
 * 主叫超时任务（等待呼叫超时）
 */
public final class CallRequestTimeoutTask extends TimerTask {

    private final AbstractRemoteAssistanceService outer;

    public CallRequestTimeoutTask(AbstractRemoteAssistanceService outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.onCallRequestTimeout();
    }

}
