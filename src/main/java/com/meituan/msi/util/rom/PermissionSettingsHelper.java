package com.meituan.msi.util.rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's generic settings page for this app, where its permissions can be changed.
 */
public final class PermissionSettingsHelper {

    private PermissionSettingsHelper() {
    }

    /**
     * Opens the app details settings page; the page lists every permission, so the permission asked about
     * is not needed to find it. A failed launch is dropped.
     */
    public static void openPermissionSettings(Context context, String permission) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no settings activity to show
        }
    }
}
