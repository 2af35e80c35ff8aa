package com.meituan.doraemon.api.permission.internal;

import android.Manifest;

import java.util.HashMap;
import java.util.Map;

/**
 * The dangerous system permissions mini apps may ask for, by Android permission group, with the
 * group name used in the permission dialog. Permissions not listed have no group and are not
 * asked for.
 */
public final class SystemPermissionConstants {

    private static final Map<String, PermissionItem> ITEMS = new HashMap<>();

    static {
        add(Manifest.permission.CAMERA, Manifest.permission_group.CAMERA, "相机");
        add(Manifest.permission.RECORD_AUDIO, Manifest.permission_group.MICROPHONE, "麦克风");
        add(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission_group.LOCATION, "位置信息");
        add(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission_group.LOCATION, "位置信息");
        add(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE, "存储空间");
        add(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission_group.STORAGE, "存储空间");
        add(Manifest.permission.READ_CONTACTS, Manifest.permission_group.CONTACTS, "通讯录");
        add(Manifest.permission.WRITE_CONTACTS, Manifest.permission_group.CONTACTS, "通讯录");
        add(Manifest.permission.GET_ACCOUNTS, Manifest.permission_group.CONTACTS, "通讯录");
        add(Manifest.permission.READ_PHONE_STATE, Manifest.permission_group.PHONE, "电话");
        add(Manifest.permission.CALL_PHONE, Manifest.permission_group.PHONE, "电话");
        add(Manifest.permission.READ_CALENDAR, Manifest.permission_group.CALENDAR, "日历");
        add(Manifest.permission.WRITE_CALENDAR, Manifest.permission_group.CALENDAR, "日历");
        add(Manifest.permission.SEND_SMS, Manifest.permission_group.SMS, "短信");
        add(Manifest.permission.READ_SMS, Manifest.permission_group.SMS, "短信");
        add(Manifest.permission.BODY_SENSORS, Manifest.permission_group.SENSORS, "身体传感器");
    }

    private SystemPermissionConstants() {
    }

    private static void add(String permission, String group, String name) {
        ITEMS.put(permission, new PermissionItem(permission, group, name));
    }

    /**
     * The permission's group, or null when the container does not know the permission.
     */
    public static String getPermissonType(String permission) {
        PermissionItem item = ITEMS.get(permission);
        return item != null ? item.group : null;
    }

    public static PermissionItem getPermissonItem(String permission) {
        return ITEMS.get(permission);
    }
}
