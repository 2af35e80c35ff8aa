/*
 * Resolves the lifecycle-bound player holder for a context. An Activity gets its holder from
 * ActivityLifecycleMonitor, created on the first request. Any other context, or null, is logged by
 * class name and yields null, so callers must check the result.
 */
package com.sankuai.meituan.video.player;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

public final class LifecycleHelper {

    static {
        Paladin.record(-5282517336002722004L);
    }

    public static ActivityPlayerHolder getPlayer(Context context) {
        final Context activity = context;
        if (activity instanceof Activity) {
            return ActivityLifecycleMonitor.getInstance().getOrCreatePlayer((Activity) activity);
        }
        AppLogger.logError("LifecycleHelper", "getContext() is not an instance of Activity , getContext()="
                + (activity != null ? activity.getClass().getSimpleName() : "null"));
        return null;
    }
}
