package com.sankuai.waimai.mach.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.sankuai.waimai.mach.lifecycle.LifecycleCallback;
import com.sankuai.waimai.mach.lifecycle.LifecycleDispatcher;

/**
 * Overlay (draw over other apps) permission for the Mach debug window. The request opens the
 * system settings page; the answer is given when the app comes back to the foreground.
 */
public final class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils() {
    }

    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    public static void requestOverlayPermission(final Context context, final PermissionCallback callback) {
        if (hasOverlayPermission(context)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        if (callback == null) {
            return;
        }
        LifecycleDispatcher.getInstance().addCallback(new LifecycleCallback() {
            @Override
            public void onForeground() {
                LifecycleDispatcher.getInstance().removeCallback(this);
                if (hasOverlayPermission(context)) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }

            @Override
            public void onBackground() {
            }
        });
    }
}
