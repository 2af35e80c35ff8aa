/*
 * Holds the folder names used for install storage. INSTALL_PACKAGE_FOLDER names the root folder,
 * MCPackages, and CODE_PACKAGE_FOLDER names a second folder, MCAPPs.
 */
package com.meituan.doraemon.sdk.install;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public final class InstallConst {
    static {
        b.a("79668ca34377d354af6beb39b99fac50");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /*==========================================================================
     *       文件目录结构定义
     *==========================================================*/

    /** 根文件夹名称 */
    public static final String INSTALL_PACKAGE_FOLDER = "MCPackages";
    public static final String CODE_PACKAGE_FOLDER = "MCAPPs";
}
