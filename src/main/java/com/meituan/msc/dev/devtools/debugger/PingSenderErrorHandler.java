/*
 * Handles a failed ping for the PingSender it was built with: it logs the error, raises that
 * sender's failure count and, if a listener is set, passes the listener the new count and the
 * error.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.common.utils.ExceptionUtils;

import rx.functions.Action1;

public final class PingSenderErrorHandler implements Action1 {

    private final PingSender pingSender;

    public PingSenderErrorHandler(PingSender pingSender) {
        this.pingSender = pingSender;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives an Object, so this cast depends on the error path handing over
        // only Throwables.
        Throwable throwable = (Throwable) o;
        ReporterLogger.error(MessagePrefixes.withKeyPrefix("PingSender"), "ping->" + ExceptionUtils.describe(throwable));
        pingSender.failureCount++;
        if (pingSender.listener != null) {
            pingSender.listener.onFailure(pingSender.failureCount, throwable);
        }
    }

    /**
     * Performs the same steps as call, but takes a Throwable that is already typed.
     */
    private void handlePingError(Throwable throwable) {
        ReporterLogger.error(MessagePrefixes.withKeyPrefix("PingSender"), "ping->" + ExceptionUtils.describe(throwable));
        pingSender.failureCount++;
        if (pingSender.listener != null) {
            pingSender.listener.onFailure(pingSender.failureCount, throwable);
        }
    }
}
