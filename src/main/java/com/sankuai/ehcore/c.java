// Stand-in for the EH (web container) SDK's init entry (outside SDK piece absent from the tree; not the original).
package com.sankuai.ehcore;

import android.content.Context;

import com.sankuai.eh.component.service.env.b;

/**
 * EH init: keeps the application context and the host's environment provider for EH pages.
 */
public final class c {
    public static volatile Context context;
    public static volatile b environment;

    private c() {
    }

    public static void a(Context ctx, b env) {
        context = ctx == null ? null : ctx.getApplicationContext();
        environment = env;
    }
}
