/*
 * Handles a ping reply: it logs the response text and sets the owning PingSender's failure count
 * back to zero, so only failed pings in a row add up.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.modules.reporter.ReporterLogger;

import rx.functions.Action1;

public final class PingSenderResponseHandler implements Action1 {

    private final PingSender pingSender;

    public PingSenderResponseHandler(PingSender pingSender) {
        this.pingSender = pingSender;
    }

    @Override
    public void call(Object o) {
        // This cast assumes that the connection delivers each reply as a String.
        String response = (String) o;
        ReporterLogger.d("PingSender", "ping->" + response);
        pingSender.failureCount = 0;
    }

    private void handlePingResponse(String response) {
        ReporterLogger.d("PingSender", "ping->" + response);
        pingSender.failureCount = 0;
    }
}
