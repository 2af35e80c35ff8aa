/*
 * Registers for the remote config key ALLOW_LIST_KEY and forwards each update to
 * MMPRouterRollbackManager.processConfig. It never handles a route itself, because handle returns
 * false for every input.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RouterRollbackAllowList extends RouterProcessor {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String ALLOW_LIST_KEY = "msc_mmp_route_allow_rollback_list";

    static {
        Paladin.record(-8449320754831671351L);
    }

    public RouterRollbackAllowList(Context context, Uri uri) {
        super(uri);
        this.registerHorn(ALLOW_LIST_KEY);
    }

    @Override
    public final boolean handle(Context context, Uri uri, Intent intent, boolean fromRouter) {
        return false;
    }

    @Override
    public final void updateConfig(@Nullable String config) {
        // The raw string is passed on unchecked; processConfig ignores null or empty input.
        MMPRouterRollbackManager.processConfig(config);
    }

}
