/*
 * Holds fixed identifier strings and a static map from permission-type names to Android manifest
 * permission names. The map is filled once, when the class is loaded.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.Manifest;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public final class WifiPermissionConfig {

    public static final String BIZ_ID = "biz_qq_wifi";
    public static final String PT_ID_PRIMARY = "YOUR_PT_TOKEN_PRIMARY";
    public static final String PT_ID_SECONDARY = "YOUR_PT_TOKEN_SECONDARY";
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 权限类型和权限名称的映射关系 */
    public static final Map<String, String> PERMISSION_MAP = new HashMap<>();

    static {
        Paladin.record(6914513327946210417L);
        // Only these two type names are mapped. HashMap.get returns null for any other name.
        PERMISSION_MAP.put("Locate.once", Manifest.permission.ACCESS_FINE_LOCATION);
        PERMISSION_MAP.put("Camera", Manifest.permission.CAMERA);
    }
}
