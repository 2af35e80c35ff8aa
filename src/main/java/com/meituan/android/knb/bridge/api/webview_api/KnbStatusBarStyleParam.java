package com.meituan.android.knb.bridge.api.webview_api;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of the knb setStatusBarStyle bridge: style is the font mode passed to StatusBarUtils2
 * (0 dark font, 1 white font, -1 leaves it unchanged); backgroundColor is parsed by ColorUtil, and
 * when it cannot be parsed only the style is applied.
 */
@MsiSupport
public class KnbStatusBarStyleParam {
    public int style;
    public String backgroundColor;
}
