package com.meituan.passport.api;

/**
 * What the passport SDK offers other modules: whether it runs as a debug build, and reporting a
 * programming error (thrown in a debug build).
 */
public interface IPassportProvider {
    boolean isDebug();

    void throwExceptionIfDebug(String msg);

    void throwExceptionIfDebug(Throwable t);
}
