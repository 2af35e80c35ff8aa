// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.devsupport;

import android.app.Dialog;

import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.devsupport.interfaces.DeveloperSettings;

/**
 * Developer support with a red box; its handler and dialog are private, as callers reach them by
 * reflection. Without a JS engine a reload does nothing; the switches are only remembered.
 */
public class DevSupportManagerImpl implements DevSupportManager {
    private RedBoxHandler mRedBoxHandler;
    private Dialog mRedBoxDialog;
    private boolean devSupportEnabled;
    private boolean remoteJSDebug;
    private boolean perfMonitor;
    private boolean elementInspector;

    private final DeveloperSettings settings = new DeveloperSettings() {
        @Override
        public boolean isFpsDebugEnabled() {
            return perfMonitor;
        }

        @Override
        public boolean isElementInspectorEnabled() {
            return elementInspector;
        }

        @Override
        public boolean isRemoteJSDebugEnabled() {
            return remoteJSDebug;
        }
    };

    public DevSupportManagerImpl(RedBoxHandler redBoxHandler) {
        this.mRedBoxHandler = redBoxHandler;
    }

    @Override
    public void setDevSupportEnabled(boolean isDevSupportEnabled) {
        this.devSupportEnabled = isDevSupportEnabled;
    }

    @Override
    public boolean getDevSupportEnabled() {
        return devSupportEnabled;
    }

    @Override
    public DeveloperSettings getDevSettings() {
        return settings;
    }

    @Override
    public void handleReloadJS() {
    }

    @Override
    public void toggleRemoteJSDebug(boolean enabled) {
        remoteJSDebug = enabled;
    }

    @Override
    public void togglePerfMonitor(boolean enabled) {
        perfMonitor = enabled;
    }

    @Override
    public void toggleElementInspector(boolean enabled) {
        elementInspector = enabled;
    }
}
