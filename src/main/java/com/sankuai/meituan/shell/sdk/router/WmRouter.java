/*
 * Router subclass whose one-argument constructor registers an MrnUrlHandler. Both constructors are
 * private, and the scheme/host constructor adds no handler.
 */
package com.sankuai.meituan.shell.sdk.router;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.router.common.a;

public final class WmRouter extends a {

    static {
        Paladin.record(-1142748256134717088L);
    }

    private WmRouter(Context context, @Nullable String scheme, @Nullable String host) {
        super(context, scheme, host);
    }

    private WmRouter(Context context) {
        super(context);
        b(new MrnUrlHandler());
    }
}
