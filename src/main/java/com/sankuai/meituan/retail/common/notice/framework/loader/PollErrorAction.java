/*
 * Error handler for the polling chain, shared as one stateless instance. Because repeatWhen does
 * not repeat after an error, reaching this handler ends that polling run.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import rx.functions.Action1;

public final class PollErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7754027028534053776L);
    }

    public static final PollErrorAction INSTANCE = new PollErrorAction();

    @Override
    public final void call(Throwable t) {
        logError(t);
    }

    private void logError(Throwable t) {
        // Logs only the message, not the stack trace; a throwable without a message logs the text
        // null after the prefix.
        AppLogger.logVerbose(PollingLoader.TAG, "商家触达消息轮询异常" + t.getMessage());
    }
}
