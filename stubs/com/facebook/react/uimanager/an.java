// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

/**
 * The obfuscated name under which part of the app names ThemedReactContext. Every
 * ThemedReactContext is one of these; the members live in ThemedReactContext.
 */
public abstract class an extends ReactContext {

    protected an(Context base) {
        super(base);
    }
}
