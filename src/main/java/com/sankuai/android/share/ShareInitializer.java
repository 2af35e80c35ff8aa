package com.sankuai.android.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sankuai.android.share.common.plugins.ShareUserDefinedConfig;

/**
 * Set-up before a share and the small UI steps around it: toasts, the share page launch and the
 * toast a page leaves for after its share (the "share_toast" extra of its intent).
 */
public final class ShareInitializer {

    private static final String EXTRA_SHARE_TOAST = "share_toast";

    private ShareInitializer() {
    }

    /**
     * Loads the share config, so the first share reads it from the cache.
     */
    public static void init() {
        ShareUserDefinedConfig.getInstance().loadUserDefined();
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String getShareToast(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        return activity.getIntent().getStringExtra(EXTRA_SHARE_TOAST);
    }

    public static void clearShareToast(Activity activity) {
        if (activity != null && activity.getIntent() != null) {
            activity.getIntent().removeExtra(EXTRA_SHARE_TOAST);
        }
    }

    public static void startShareActivity(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
