package com.sankuai.common.utils.permissionner;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the icon and texts that explain each permission group, and the layout of one explanation
 * item, registered once at start-up.
 */
public final class PermissionRequester {

    private static final Map<String, PermissionItem> sItems = new HashMap<>();
    private static int sItemLayout;

    /** A later registration for the same group replaces the earlier one. */
    public static synchronized void register(String permissionGroup, PermissionItem item) {
        sItems.put(permissionGroup, item);
    }

    public static synchronized void setItemLayout(int layoutRes) {
        sItemLayout = layoutRes;
    }

    /**
     * Passed every permission result of an activity; this class shows no explanation of its own
     * here, so there is nothing to close for the request.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public static final class PermissionItem {
        public final int icon;
        public final int title;
        public final int body;

        public PermissionItem(int icon, int title, int body) {
            this.icon = icon;
            this.title = title;
            this.body = body;
        }
    }
}
