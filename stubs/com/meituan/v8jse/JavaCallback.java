// Stand-in for com.meituan.v8jse.JavaCallback: Meituan's V8 binding callback, only the members the app calls (not the original).
package com.meituan.v8jse;

/**
 * A Java function exposed to JS; invoke gets the receiver and the call's arguments.
 */
public interface JavaCallback {
    JSValue invoke(JSObject receiver, JSArray args);
}
