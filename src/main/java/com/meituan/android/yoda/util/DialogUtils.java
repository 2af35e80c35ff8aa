package com.meituan.android.yoda.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Dialogs of the verify pages. */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Asks the user for a permission that was refused: the positive button opens the app's
     * settings, where it can be granted; the negative one closes the dialog.
     */
    public static void showDialog(final Activity activity, String title, String message, String positive, String negative) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(negative, null)
                .show();
    }
}
