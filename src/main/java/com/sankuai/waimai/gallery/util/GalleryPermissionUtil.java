package com.sankuai.waimai.gallery.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Do-not-disturb (notification policy) access, which the app needs to change the ringer mode and
 * volume while the phone is in do-not-disturb.
 */
public final class GalleryPermissionUtil {

    private GalleryPermissionUtil() {
    }

    // Before Android 6.0 there is no such access to ask for. A null context answers false.
    public static boolean isDoNotDisturbAccessGranted(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.isNotificationPolicyAccessGranted();
    }

    public static boolean hasPermission(Context context) {
        return isDoNotDisturbAccessGranted(context);
    }

    public static boolean checkPermission(Activity activity) {
        return isDoNotDisturbAccessGranted(activity);
    }

    public static void requestPermission(Context context) {
        openDoNotDisturbSettings(context);
    }

    // Opens the system page where the user grants the access.
    public static void openDoNotDisturbSettings(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Result of a gallery permission request: the permissions asked for and, for each, its grant
     * result (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED).
     */
    public interface ResultCallback {
        void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
