/*
 * Timer task that, when it fires, runs either the caller's or the callee's connect-ack timeout
 * handler, chosen by a code fixed at construction.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import java.util.TimerTask;

/**
 * 可连接ack超时任务（双端等待可连接ack超时）。需要区分该任务是主叫还是被叫侧触发。
 */
public final class ConnectAckTimeoutTask extends TimerTask {

    /**
     * 触发侧标记，101 表示主叫侧，其余为被叫侧。
     */
    private final int timeoutCode;

    private final AbstractRemoteAssistanceService outer;

    public ConnectAckTimeoutTask(AbstractRemoteAssistanceService outer, int type) {
        this.outer = outer;
        this.timeoutCode = type;
    }

    @Override
    public final void run() {
        // Only exactly 101 selects the caller handler; any other value, including zero or a
        // negative, goes to the callee handler.
        if (timeoutCode == 101) {
            // 主叫请求呼叫后，等待可连接ack超时，需要底层退出呼叫，回到空闲状态。
            outer.onCallerConnectAckTimeout();
        } else {
            outer.onCalleeConnectAckTimeout();
        }
    }

}
