package com.meituan.doraemon.api.permission.internal;

import android.Manifest;

import com.meituan.doraemon.api.permission.MCPermissionConstants;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Permission sets each container API asks for: system permissions for device features and the
 * container's own permissions for account and shop info.
 */
public final class PermissionRegisterHelper {

    private PermissionRegisterHelper() {
    }

    public static String[] getCamerPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getMicrophonePermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getStoragePermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getAccountPermissions() {
        return new String[]{MCPermissionConstants.MC_READ_ACCOUNT_INFO};
    }

    public static String[] getShopInfoPermissions() {
        return new String[]{MCPermissionConstants.MC_READ_SHOPS_INFO};
    }

    /**
     * Joins the given sets in order, each permission once.
     */
    public static String[] getPermissions(String[]... groups) {
        Set<String> all = new LinkedHashSet<>();
        for (String[] group : groups) {
            if (group != null) {
                for (String permission : group) {
                    all.add(permission);
                }
            }
        }
        return all.toArray(new String[0]);
    }
}
