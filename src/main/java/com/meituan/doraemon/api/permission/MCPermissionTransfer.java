/*
 * Translates the short permission names used by the API layer into Android runtime permission
 * strings and checks names against a fixed list of seven. getSystemPermissionInfo first maps the
 * name to an internal kind number, then turns that kind into a list of android.permission strings.
 * "notification" is a valid name that has no system permission; isNotificationPermission lets
 * callers detect it separately.
 */
package com.meituan.doraemon.api.permission;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MCPermissionTransfer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("634cf40b8c5fb7db7100e839a3d8ac07");
    }

    /**
     * Returns null for null, unknown or "notification" input. Callers must not modify the result:
     * reminder, contact and storage give an ArrayList, while location, microphone and camera give
     * an immutable singletonList.
     */
    public static List<String> getSystemPermissionInfo(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d56673c83024e56e4d8183388e1c2a63", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true, "d56673c83024e56e4d8183388e1c2a63");
        } else if (str == null) {
            return null;
        } else {
            List<String> arrayList = new ArrayList<>(2);
            int kind;
            // Matching is exact and case-sensitive, for example "Camera" falls to -1 and yields
            // null.
            switch (str) {
                case "storage":
                    kind = 3;
                    break;
                case "camera":
                    kind = 5;
                    break;
                case "reminder":
                    kind = 0;
                    break;
                case "contact":
                    kind = 2;
                    break;
                case "microphone":
                    kind = 4;
                    break;
                case "location":
                    kind = 1;
                    break;
                default:
                    kind = -1;
                    break;
            }
            // Example: "reminder" maps to kind 0 and returns both calendar permissions, read and
            // write.
            if (kind == 0) {
                arrayList.add("android.permission.READ_CALENDAR");
                arrayList.add("android.permission.WRITE_CALENDAR");
                return arrayList;
            } else if (kind == 1) {
                // Location asks only for the fine permission, not the coarse one.
                return Collections.singletonList("android.permission.ACCESS_FINE_LOCATION");
            } else {
                if (kind == 2) {
                    arrayList.add("android.permission.READ_CONTACTS");
                    return arrayList;
                } else if (kind == 3) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                    arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    return arrayList;
                } else if (kind == 4) {
                    return Collections.singletonList("android.permission.RECORD_AUDIO");
                } else {
                    if (kind == 5) {
                        return Collections.singletonList("android.permission.CAMERA");
                    }
                    return null;
                }
            }
        }
    }

    public static boolean isNotificationPermission(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "81c3e7ce13b3956674e627a3304b95f8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "81c3e7ce13b3956674e627a3304b95f8")).booleanValue();
        }
        // Calling equals on the literal makes null input return false instead of throwing.
        return "notification".equals(str);
    }

    public static boolean isValidPermissionName(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7d5a4273bd2c1cf62c7221d7db5a9600", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "7d5a4273bd2c1cf62c7221d7db5a9600")).booleanValue();
        }
        // Linear, case-sensitive scan of the seven names; null never matches because equals(null)
        // is false.
        for (String name : Permission.PERMISSIONS) {
            if (name.equals(str)) {
                return true;
            }
        }
        return false;
    }

    public static class Permission {
        public static final String CAMERA = "camera";
        public static final String CONTACT = "contact";
        public static final String LOCATION = "location";
        public static final String MICROPHONE = "microphone";
        public static final String NOTIFICATION = "notification";
        public static final String REMINDER = "reminder";
        public static final String STORAGE = "storage";
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Only read by isValidPermissionName; it includes "notification" even though
         * getSystemPermissionInfo maps that name to null.
         */
        private static final String[] PERMISSIONS = {"notification", "reminder", "location", "contact", "storage", "microphone", "camera"};
    }
}
