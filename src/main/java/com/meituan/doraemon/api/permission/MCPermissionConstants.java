/*
 * String constants naming mini-app-level permissions and their permission groups, with each
 * permission paired to the group for the same data.
 */
package com.meituan.doraemon.api.permission;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 小程序级权限,权限组,常量
 */
public class MCPermissionConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("00e27df63d8869322d7ab9190d220f2a");
    }

    //门店信息
    public static final String MC_GROUP_SHOPS_INFO = "mc.permission-group.READ_SHOP_INFO";
    /**
     * Each permission shares its suffix with its group, differing only in prefix.
     */
    public static final String MC_READ_SHOPS_INFO = "mc.permission.READ_SHOP_INFO";

    //个人信息
    public static final String MC_GROUP_ACCOUNT_INFO = "mc.permission-group.READ_ACCOUNT_INFO";
    public static final String MC_READ_ACCOUNT_INFO = "mc.permission.READ_ACCOUNT_INFO";
}
