package com.dianping.nvtunnelkit.logger;

/**
 * Builds the log tag a tunnel class passes to Logger.
 */
public class LogTagUtils {

    public static String logTag(String tag) {
        return tag;
    }
}
