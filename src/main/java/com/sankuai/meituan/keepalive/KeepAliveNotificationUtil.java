/*
 * Manages the notification-listener access that MyNotificationListenerService needs.
 * isListenerEnabled checks whether the system's enabled-listener setting names that service.
 * setListenerEnabled switches the service component on or off through the package manager.
 * requestPermission combines the two: when access is missing, it enables the component and opens
 * the system notification-listener settings screen. Below API 18, where
 * NotificationListenerService does not exist, all of them do nothing or report false.
 */
package com.sankuai.meituan.keepalive;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

public final class KeepAliveNotificationUtil {
    static {
        Paladin.record(709521434222245321L);
    }

    public static final String TAG = "KeepAliveNotificationUtil";

    public static void requestPermission(final Activity activity, final int requestCode) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }

        if (isListenerEnabled(activity)) {
            KeepAliveUtils.logInfo(TAG,"already GrantNotificationPermission");
            return;
        }

        // The component is enabled before the settings screen opens, because a disabled component
        // is not listed there for the user to grant.
        setListenerEnabled(activity, true);
        try {
            // If the activity is finishing, the screen is not opened, but the component stays
            // enabled.
            if (activity.isFinishing()) {
                return;
            }
            // The outcome arrives in the activity's onActivityResult under requestCode; launch
            // failures are only logged.
            activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), requestCode);
        } catch (Exception e) {
            KeepAliveUtils.logError(TAG,e);
        }
    }

    public static void setListenerEnabled(final Context context, final boolean enabled) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        try {
            ComponentName componentName = new ComponentName(context, MyNotificationListenerService.class);
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // DONT_KILL_APP keeps the app process running through the state change; any
                // exception is swallowed, leaving the component as it was.
                packageManager.setComponentEnabledSetting(componentName, enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        } catch (final Exception e) {

        }
    }

    public static boolean isListenerEnabled(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if(TextUtils.isEmpty(flat)){
            KeepAliveUtils.logInfo("string = null");
        } else {
            KeepAliveUtils.logInfo(flat);
        }
        // The secure setting holds colon-separated flattened component names, so a substring match
        // on the class name is used; a null or empty value gives false.
        return flat != null && flat.contains(MyNotificationListenerService.class.getName());
    }

    public interface PermissionCallback {
        boolean isReady();

        void post(Runnable runnable);
    }

}
