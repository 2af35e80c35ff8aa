/*
 * Routes an intent through Page2 only when its data URI is hierarchical and UriMatcher2 matches it
 * to the target URI given at construction. Otherwise it returns false without touching the intent.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.IntentInstrumentationBase;
import com.meituan.robust.ChangeQuickRedirect;

public final class UriRouteInterceptor extends IntentInstrumentationBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Uri targetUri;

    static {
        Paladin.record(-1699826374510010093L);
    }

    public UriRouteInterceptor(Context context, Uri target) {
        super(context);
        targetUri = target;
    }

    @Override
    public final boolean processIntent(Context context, Intent intent, boolean shouldRoute) {
        Uri uri = intent.getData();
        // Intents with no data are rejected before matching, as are opaque URIs such as
        // "mailto:a".
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }

        if (!UriMatcher2.matches(uri, targetUri)) {
            return false;
        }

        return Page2.route(context, intent, shouldRoute);
    }

}
