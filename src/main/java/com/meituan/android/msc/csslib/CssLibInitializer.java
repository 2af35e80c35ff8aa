package com.meituan.android.msc.csslib;

import android.content.Context;

/**
 * Readies the CSS library for the app: it keeps the application context (b.a), as the MSC
 * environment's own init does, before CSSParserNative is set up.
 */
public final class CssLibInitializer {

    private CssLibInitializer() {
    }

    public static void init(Context context) {
        b.a(context);
    }
}
