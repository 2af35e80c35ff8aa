/*
 * Timer task that, when it fires, only forwards to the service's callee connect-waiting timeout
 * handler and keeps no state of its own.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import java.util.TimerTask;

/**
 * 被叫接听超时任务（等待接听）
 */
public final class CalleeAcceptTimeoutTask extends TimerTask {

    private final AbstractRemoteAssistanceService outer;

    public CalleeAcceptTimeoutTask(AbstractRemoteAssistanceService outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.onCalleeWaitingConnectTimeout();
    }

}
