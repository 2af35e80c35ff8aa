/*
 * Wraps one event string so that ProtectedRunnable can run it later; execute passes the string to
 * RecorderPushService.pushEvent. Instances come only from create, because the constructor is
 * private.
 */
package com.sankuai.eh.component.web.chain;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.eh.component.service.utils.thread.ProtectedRunnable;

/**
 * 推送单个字符串的任务
 */
public final class EventPushTask implements ProtectedRunnable.Task {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final String event;

    private EventPushTask(String event) {
        this.event = event;
    }

    public static ProtectedRunnable.Task create(String event) {
        return new EventPushTask(event);
    }

    @Override
    public final void execute() {
        RecorderPushService.pushEvent(event);
    }
}
