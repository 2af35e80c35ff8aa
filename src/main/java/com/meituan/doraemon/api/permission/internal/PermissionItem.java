package com.meituan.doraemon.api.permission.internal;

/**
 * A system permission the container knows: its permission group and the name shown to the user
 * for that group.
 */
public class PermissionItem {
    public final String permission;
    public final String group;
    public final String name;

    public PermissionItem(String permission, String group, String name) {
        this.permission = permission;
        this.group = group;
        this.name = name;
    }
}
