// Stand-in for the MSC CSS library's init entry (outside SDK absent from the tree; not the original).
package com.meituan.android.msc.csslib;

import android.content.Context;

/**
 * Init entry of the CSS library. Its native parser is not part of this build, so only the
 * application context is kept.
 */
public final class b {
    public static volatile Context context;

    private b() {
    }

    public static void a(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
