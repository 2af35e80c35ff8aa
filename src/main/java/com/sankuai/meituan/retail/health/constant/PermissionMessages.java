/*
 * Holds two fixed user-facing texts about the storage permission needed to read and edit pictures;
 * the static block calls Paladin.record on class load.
 */
package com.sankuai.meituan.retail.health.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PermissionMessages {
    public static final String permissionTip = "读取编辑图片前需要您授予存储权限,否则应用不可直接进行该功能，请到开启权限后再使用\n\n设置路径：系统设置—>示例店铺助手—>权限";

    public static final String permissionPrompt = "打开存储权限，开通后可以正常使用海报编辑功能";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3516030110899658755L);
    }
}
