// Stand-in for the Meituan web kernel's same-layer manager (the kernel is not loaded in this build; not the original).
package com.meituan.mtwebkit.internal.hyper;

import com.meituan.mtwebkit.MTWebView;

/**
 * Binds the provider of same-layer widgets to a web view and tells whether its kernel can draw
 * them. Same-layer drawing needs the kernel, which is not loaded here: no web view supports it,
 * and a bound provider is never asked for widgets.
 */
public final class SameLayerManager {

    private SameLayerManager() {
    }

    public static void bindProvider(MTWebView webView, Object provider) {
    }

    public static boolean checkIfSupportSameLayer(MTWebView webView) {
        return false;
    }
}
