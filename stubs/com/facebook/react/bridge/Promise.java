// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** The answer channel of an asynchronous native-module method: resolve once, or reject. */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    /** Rejects with a code and the message JS shows; the throwable stays on the native side. */
    default void reject(String code, String message, Throwable throwable) {
        reject(code, message);
    }

    void reject(String code, Throwable throwable);

    void reject(String code, Throwable throwable, WritableMap userInfo);

    void reject(Throwable throwable);
}
