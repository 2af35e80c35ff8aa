package com.meituan.doraemon.api.knb;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Links the mini-app container to KNB web pages opened in it: KNB permission requests register a
 * handler here, and the container passes every system permission result on to them.
 */
public class MCKNBStrategy {

    public interface PermissionResultHandler {
        void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
    }

    private static final CopyOnWriteArrayList<PermissionResultHandler> handlers = new CopyOnWriteArrayList<>();

    public static void addPermissionResultHandler(PermissionResultHandler handler) {
        if (handler != null) {
            handlers.addIfAbsent(handler);
        }
    }

    public static void removePermissionResultHandler(PermissionResultHandler handler) {
        handlers.remove(handler);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (PermissionResultHandler handler : handlers) {
            handler.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
