/*
 * Lookup table from BaseWebViewRenderer.LoadStage ordinals to the case numbers used when switching
 * on a stage: INITIAL maps to 1, HTML_LOADED to 2 and FIRST_SCRIPT to 3. Every other stage stays
 * at 0.
 */
package com.meituan.msc.modules.page.render;

import com.meituan.msc.modules.page.render.webview.BaseWebViewRenderer;
import com.meituan.robust.ChangeQuickRedirect;

public final class PageLoadTracker$9 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sized by the number of LoadStage values, so any ordinal indexes within the array.
     */
    public static final int[] $SwitchMap$com$meituan$msc$modules$page$render$webview$BaseWebViewRenderer$LoadStage = new int[BaseWebViewRenderer.LoadStage.values().length];

    static {
        // Each entry sits in its own try, so a missing constant (NoSuchFieldError) leaves only its
        // slot at 0 and the rest are still filled.
        try {
            $SwitchMap$com$meituan$msc$modules$page$render$webview$BaseWebViewRenderer$LoadStage[BaseWebViewRenderer.LoadStage.INITIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meituan$msc$modules$page$render$webview$BaseWebViewRenderer$LoadStage[BaseWebViewRenderer.LoadStage.HTML_LOADED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meituan$msc$modules$page$render$webview$BaseWebViewRenderer$LoadStage[BaseWebViewRenderer.LoadStage.FIRST_SCRIPT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
