/*
 * Intent instrumentation step that claims any intent whose hierarchical data URI matches one fixed
 * target URI, as decided by UriMatcher2. It passes that intent to TransparentRouterHelper and
 * returns true on a match, even when the helper leaves the intent unchanged.
 */
package com.meituan.msc.modules.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.container.IntentInstrumentationBase;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 检测 data 与指定 URI 匹配的 intent，并交给 TransparentRouterHelper 重定向到 MSCTransparentActivity
 */
public final class TransparentUriRouter extends IntentInstrumentationBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and used as the pattern for every processIntent call.
     */
    public final Uri targetUri;

    static {
        Paladin.record(6906450660314560858L);
    }

    public TransparentUriRouter(Context context, Uri uri) {
        super(context);
        this.targetUri = uri;
    }

    @Override
    public final boolean processIntent(Context context, Intent intent, boolean override) {
        final Uri uri = intent.getData();
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        if (UriMatcher2.matches(uri, targetUri)) {
            // The helper's own result is ignored, so true here means only that the URI matched.
            TransparentRouterHelper.redirectToTransparent(context, intent, override);
            return true;
        }
        return false;
    }
}
