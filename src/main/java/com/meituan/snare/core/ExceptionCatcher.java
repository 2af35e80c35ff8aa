package com.meituan.snare.core;

/**
 * A source of crash reports (for example JNIExceptionCatcher for native crashes) that passes each
 * crash to the registered listener.
 */
public interface ExceptionCatcher {
    void register(ExceptionListener callback);

    void unregister(ExceptionListener callback);
}
