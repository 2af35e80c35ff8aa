// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** Marker for an interface whose calls go to a JS module of the same name. */
public interface JavaScriptModule {
}
