package com.meituan.android.knb.protocol;

import com.meituan.android.knb.bridge.api.webview_api.KnbStatusBarStyleParam;

/**
 * Lets a KnbContext drive page chrome: closing, navigation bar, title buttons and status bar style.
 */
public interface KnbPageController {
    void closePage();

    void updateNavigationBarVisibility(KnbFlagHolder node, boolean defaultValue);

    void updateLLButton(final KnbTitleButton node, final boolean defaultValue);

    void updateLRButton(final KnbTitleButton node, final boolean defaultValue);

    void updateRLButton(final KnbTitleButton node, final boolean defaultValue);

    void updateRRButton(final KnbTitleButton node, final boolean defaultValue);

    boolean setStatusBarStyle(KnbStatusBarStyleParam param);

    void handleJumpToLink();
}
