// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.devsupport.interfaces;

/** Developer support of a React instance: red box, reload and the developer switches. */
public interface DevSupportManager {
    void setDevSupportEnabled(boolean isDevSupportEnabled);

    boolean getDevSupportEnabled();

    DeveloperSettings getDevSettings();

    void handleReloadJS();

    void toggleRemoteJSDebug(boolean enabled);

    void togglePerfMonitor(boolean enabled);

    void toggleElementInspector(boolean enabled);
}
