// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** A JS function handed to a native-module method; it may be invoked once. */
public interface Callback {
    void invoke(Object... args);
}
