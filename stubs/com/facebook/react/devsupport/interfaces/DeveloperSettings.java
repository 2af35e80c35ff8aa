// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.devsupport.interfaces;

/** Developer switches of a React instance. */
public interface DeveloperSettings {
    boolean isFpsDebugEnabled();

    boolean isElementInspectorEnabled();

    boolean isRemoteJSDebugEnabled();
}
