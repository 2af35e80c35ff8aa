package com.dianping.networklog;

/**
 * Result codes of the log file protocol (open, write, load), with the command or path they belong
 * to.
 */
public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int statusCode);
}
