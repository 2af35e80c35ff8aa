// Stand-in for the Meituan web kernel's provider factory: no kernel is loaded in this build (not the original).
package com.meituan.mtwebkit;

/**
 * Loads the web kernel and hands out its provider.
 */
public final class MTWebViewFactory {

    private MTWebViewFactory() {
    }

    /** The kernel's provider; null, as no kernel is loaded here. */
    public static Object getProvider() {
        return null;
    }

    /** Loads the kernel ahead of use at the given opportunity; no kernel is loaded here. */
    public static void preload(int opportunity) {
    }
}
