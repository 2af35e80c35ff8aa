/*
 * Result of checking one permission: its raw status code, plus whether that permission is granted.
 */
package com.meituan.msi.api.authorize;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 查询指定权限的授权状态的结果对象
 */

@MsiSupport()
public class CheckPermissionResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8163777178384415530L);
    }

    public int status; //权限状态
    public boolean authorized; //是否已授权
}
