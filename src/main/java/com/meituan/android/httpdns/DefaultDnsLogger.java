package com.meituan.android.httpdns;

/**
 * The package's default logger; prints only when HttpDnsService debug is on.
 */
public final class DefaultDnsLogger implements HttpDnsLogger {

    public static final DefaultDnsLogger INSTANCE = new DefaultDnsLogger();

    @Override
    public void log(String message) {
        HttpDnsLogger.DEFAULT.log(message);
    }
}
