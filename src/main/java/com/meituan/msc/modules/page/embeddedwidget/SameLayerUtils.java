/*
 * Connects an MTWebView to same-layer rendering. One helper registers an EmbeddedWidgetRegistry as
 * the widget provider, and the other decides whether a given view can use same-layer rendering.
 */
package com.meituan.msc.modules.page.embeddedwidget;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.internal.hyper.SameLayerManager;

public final class SameLayerUtils {

    static {
        Paladin.record(-6840287779781809535L);
    }

    /**
     * Every call builds a new registry instance for the given web view.
     */
    public static void bindEmbedProvider(MTWebView webView) {
        SameLayerManager.bindProvider(webView, new EmbeddedWidgetRegistry());
    }

    /**
     * All three checks must pass: the view is an MTWebView, the MSCConfig switch is on, and the
     * web view reports support. The instanceof test comes first, so the cast never throws.
     */
    public static boolean isSameLayerSupported(View webView) {
        if (webView instanceof MTWebView
                && MSCConfig.enableSameLayer()
                && SameLayerManager.checkIfSupportSameLayer((MTWebView) webView)) {
            return true;
        }

        return false;
    }
}
