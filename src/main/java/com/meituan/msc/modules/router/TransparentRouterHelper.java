/*
 * Rewrites an intent so it opens MSCTransparentActivity, replacing the data URI's path with
 * "msc_transparent" while buildUpon keeps the other URI parts. All of these must hold: the
 * rollbackHalfDialog flag is off, the data is a hierarchical URI, override is set or the code runs
 * in the main or standard process, the path is not already "/msc_transparent", and the intent's
 * pushStyle is 2. It returns true only when it changed the intent; every other path returns false
 * and leaves the intent untouched.
 */
package com.meituan.msc.modules.router;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.modules.container.MSCTransparentActivity;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

/** 统一处理MSCTransparentActivity的路由重定向 */
public final class TransparentRouterHelper {

    public static final String TAG = "MSCTransparentRouterHelper";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1563333461146572158L);
    }

    public static boolean redirectToTransparent(Context context, Intent intent, boolean override) {
        // When this config flag is on, the redirect is switched off for all intents.
        if (MSCHornRollbackConfig.getConfig().rollbackHalfDialog) {
            ReporterLogger.d(TAG, "rollbackHalfDialog");
            return false;
        }
        final Uri data = intent.getData();
        if (data == null || !data.isHierarchical()) {
            return false;
        }
        if (override || MSCProcess.isInMainProcess() || MSCProcess.STANDARD.isCurrentProcess()) {
            Uri oldUri = intent.getData();
            if (oldUri != null) {
                ReporterLogger.d(TAG, "data:", oldUri.toString());
                // A URI already carrying the transparent path returns false, so a repeated call
                // does not rewrite it again.
                if (TextUtils.equals(oldUri.getPath(), "/msc_transparent")) {
                    return false;
                } else {
                    // If the pushStyle extra is missing, it reads as 0, so the intent is not
                    // redirected.
                    if (IntentUtils.getInt(intent, "pushStyle", 0) != 2) { // 仅处理 pushStyle 为 2 的跳转
                        return false;
                    }
                    Uri newUri = oldUri.buildUpon().path("msc_transparent").build();
                    intent.setData(newUri);
                    // Setting the component makes the intent explicit, so it targets the
                    // transparent activity directly.
                    intent.setComponent(new ComponentName(context, MSCTransparentActivity.class));
                    ReporterLogger.d(TAG, override, newUri);
                    return true;
                }
            }
        }
        return false;
    }
}
