package com.dianping.shield.bridge;

/** Where Shield code writes its error logs. */
public interface ShieldLogger {
    void codeLogError(Class<?> clazz, String message);

    void codeLogError(Class<?> clazz, String message, String tag);
}
