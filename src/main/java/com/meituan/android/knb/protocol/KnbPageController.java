package com.meituan.android.knb.protocol;

import com.meituan.android.knb.bridge.api.webview_api.KnbStatusBarStyleParam;

/**
 * Lets a KnbContext drive page chrome: options, title buttons and status bar style.
 */
public interface KnbPageController {
    void onReset();

    void applyOptions(KnbFlagHolder options, boolean reload);

    void applyTitleButton(final KnbTitleButton button, final boolean isFirstOne);

    boolean applyStatusBarStyle(KnbStatusBarStyleParam param);

    void showTitleButton(KnbTitleButton button, boolean isFirstOne);

    void hideTitleButton(KnbTitleButton button, boolean toFirst);

    void toggleTitleButton(KnbTitleButton button, boolean isFirstOne);
}
