/* Stand-in for the crash-reporting SDK's report strategy (outside code, not served by a registry;
 * not the original): only what this app's strategy implements. */
package com.meituan.crashreporter.crash;

/**
 * Decides for each crash whether it is reported.
 */
public interface CrashReportStrategy {

    /**
     * crashMsg names the crash; isJavaCrash is false for a native crash. True to report it.
     */
    boolean needReport(String crashMsg, boolean isJavaCrash);
}
