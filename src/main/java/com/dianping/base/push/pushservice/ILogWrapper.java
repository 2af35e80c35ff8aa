package com.dianping.base.push.pushservice;

/**
 * Receives the push SDK's log lines (see {@link Log}); the host app forwards them to its own log.
 */
public interface ILogWrapper {

    void write(String tag, String msg);

    void write(String msg);

    /**
     * Asks the sink to hand over what it has buffered.
     */
    void send();
}
