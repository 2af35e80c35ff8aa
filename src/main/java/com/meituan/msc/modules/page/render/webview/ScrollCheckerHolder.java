/*
 * Process-wide static slot holding one ScrollCheckerListener. Its setter is private, so no code
 * outside this class can assign it. getListener returns null while nothing has been stored.
 */
package com.meituan.msc.modules.page.render.webview;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ScrollCheckerHolder {
    public static ScrollCheckerListener listener;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1108924288901913938L);
    }

    private static void setListener(ScrollCheckerListener listener) {
        ScrollCheckerHolder.listener = listener;
    }

    public static ScrollCheckerListener getListener() {
        return ScrollCheckerHolder.listener;
    }
}
