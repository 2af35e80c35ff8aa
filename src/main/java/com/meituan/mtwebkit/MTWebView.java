package com.meituan.mtwebkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View hosting a page rendered by the Meituan web kernel. Callbacks of the kernel's chrome client
 * name the MTWebView they come from.
 */
public class MTWebView extends FrameLayout {

    public MTWebView(Context context) {
        super(context);
    }

    public MTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Class loader that holds the kernel's Chromium classes; the app's own loader when no kernel is loaded. */
    public static ClassLoader getWebViewClassLoader() {
        return MTWebView.class.getClassLoader();
    }

    /** The kernel's switch for remote debugging of its pages; no kernel is loaded here, so there is nothing to switch. */
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
    }

    /** The kernel's data directory suffix for this process; no kernel is loaded here, so there is nothing to set. */
    public static void setDataDirectorySuffix(String suffix) {
    }
}
