// Stand-in for the Meituan web kernel's load state (the kernel is not loaded in this build).
package com.meituan.mtwebkit.internal;

/**
 * Whether the web kernel has been loaded into this process: -1 until it is.
 */
public final class WebViewLoadState {

    private WebViewLoadState() {
    }

    /** No kernel is loaded here, so the state stays "not loaded yet". */
    public static int getState() {
        return -1;
    }
}
