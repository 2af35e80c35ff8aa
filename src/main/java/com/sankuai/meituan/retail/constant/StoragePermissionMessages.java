/*
 * Chinese messages shown to the user when storage permission is missing: one for a dialog, which
 * names the settings path to follow, and a shorter hint shown on the page.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class StoragePermissionMessages {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once, on class initialization; reading the String constants alone does not trigger
        // it, because they are inlined.
        Paladin.record(8350406713842426306L);
    }

    /**
     * 没有存储权限，弹窗提示
     */
    public static final String STORAGE_PERMISSION_MESSAGE = "读取编辑图片前需要您授予存储权限,否则应用不可直接进行该功能，请到开启权限后再使用\n\n设置路径：系统设置—>示例商家—>权限";
    /**
     * 没有存储权限，界面提示
     */
    public static final String STORAGE_PERMISSION_HINT = "打开存储权限，开通后可以正常使用海报编辑功能";
}
