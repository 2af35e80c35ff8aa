package com.sankuai.wme.remoteassistance.service;

import android.app.Activity;
import android.webkit.WebView;

import javax.security.auth.callback.Callback;

/**
 * Keyboard side of remote assistance, supplied by the host app through the service loader (key
 * "hand_in_hand"): finds the web view of a page, fills or injects text into the page's input and
 * hides the keyboard. containerType is one of ContainerType's values.
 */
public interface RAKeyboardHandler {
    WebView getWebView(Activity currentActivity);

    boolean setInputValue(int containerType, String inputValue);

    void injectInput(int containerType, int retryCount, boolean fullScreen, String text, Callback success, Callback failure);

    void hideKeyboard();
}
