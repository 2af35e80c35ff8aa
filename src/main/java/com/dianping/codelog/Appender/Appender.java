/*
 * Logging sink contract: an open hook, then info and error writes.
 */
package com.dianping.codelog.Appender;

public interface Appender {

    public void open();
    public void i(String logMsg, String logTag, String logDebugMsg);
    public void e(String logMsg, String logTag, String logDebugMsg);
}
