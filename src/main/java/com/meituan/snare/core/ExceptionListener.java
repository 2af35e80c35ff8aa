package com.meituan.snare.core;

/**
 * Receives a crash caught by an ExceptionCatcher: the catcher's error code, the name of the
 * crashed thread, the thread delivering the report and the crash as a Throwable.
 */
public interface ExceptionListener {
    void onException(int errorCode, String threadName, Thread thread, Throwable throwable);
}
