// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.modules.core;

/** Does what the back button does when JS does not take the press. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
