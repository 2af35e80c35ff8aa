/*
 * Two-method logging contract: plain messages, and error messages with a Throwable.
 */
package com.meituan.msc.modules.apploader;

public interface LoadLogger {
    void log(String message);

    void logError(String message, Throwable throwable);
}
