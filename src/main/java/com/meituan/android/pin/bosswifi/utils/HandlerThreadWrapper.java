/*
 * Creates and drives an android.os.HandlerThread through Reflector by class and method name, so
 * the thread is held only as an Object. Callers construct the wrapper and call start, then
 * getLooper to attach handlers, and finish with quit or quitSafely.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.os.Looper;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class HandlerThreadWrapper {

    public final Object handlerThreadObj;

    static {
        Paladin.record(-7061894843955705420L);
    }

    public HandlerThreadWrapper(String threadName) {
        // The thread is created here but not started; start must be called before the looper is
        // running.
        handlerThreadObj = createHandlerThread(threadName);
    }

    private Object createHandlerThread(String threadName) {
        return Reflector.on("android.os.HandlerThread")
                .constructor(String.class)
                .newInstance(threadName);
    }

    public void start() {
        Reflector.on(handlerThreadObj)
                .method("start")
                .call();
    }

    public Looper getLooper() {
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, and it
        // returns null if the thread is not alive.
        return Reflector.on(handlerThreadObj)
                .method("getLooper")
                .call();
    }

    public int getThreadId() {
        return Reflector.on(handlerThreadObj)
                .method("getThreadId")
                .call();
    }

    public void quitSafely() {
        // quitSafely lets messages that are already due finish before the looper stops, whereas
        // quit drops all pending messages.
        Reflector.on(handlerThreadObj)
                .method("quitSafely")
                .call();
    }

    public void quit() {
        Reflector.on(handlerThreadObj)
                .method("quit")
                .call();
    }
}
