/*
 * Decides whether the running Android app is the enterprise build by comparing the package name of
 * the shared AppEnv context with a fixed package string. Before doing that, the check gives the
 * PatchProxy hook held in changeQuickRedirect a chance to supply the answer instead.
 */
package com.sankuai.meituan.retrofit2.converter.gson;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

public final class EnterpriseAppCheck {
    public static final String ENTERPRISE_PACKAGE_NAME = "com.sankuai.meituan.enterprise";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5474659050327814081L);
    }

    private static boolean isEnterpriseApp() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the dispatched Boolean is returned and
        // the package-name comparison below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "d17b795ae50ef4c0379860415e6dd89e", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "d17b795ae50ef4c0379860415e6dd89e");
        }
        return AppEnv.getAppContext().getPackageName().equals("com.sankuai.meituan.enterprise");
    }
}
