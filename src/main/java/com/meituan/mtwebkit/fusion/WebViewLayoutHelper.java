/*
 * Abstract base for the object passed to FusionWebView.setLayoutHelper, so callers supply a
 * subclass of it.
 */
package com.meituan.mtwebkit.fusion;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class WebViewLayoutHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private void applyMargins(int width, int height, int left, int top) {

    }

    private void applyOffsets(int width, int height, int left, int top) {

    }

    private void applyFlags(int left, int top, boolean changed, boolean badLayout) {

    }
}
