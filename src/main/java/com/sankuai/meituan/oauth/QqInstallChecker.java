/*
 * Tells whether QQ is on the device by asking PackageManager about the full QQ package and then
 * the lite one. It also holds a result-code key and a cancelled code of -2, and a no-op error
 * sink.
 */
package com.sankuai.meituan.oauth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QqInstallChecker {

    public final static String oauthResultCodeKey = "oauth_result_code";
    public final static int resultCancelled = -2;
    public static final String qqLitePackageName = "com.tencent.qqlite";
    public static final String qqPackageName = "com.tencent.mobileqq";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8084614474883753988L);
    }

    public static boolean isQqInstalled(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "53155f679ebd9037ae796792d9d9e5bc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "53155f679ebd9037ae796792d9d9e5bc");
        }
        // Short-circuits, so the lite package is queried only when the full QQ package is not
        // found.
        return isPackageInstalled(context, qqPackageName) || isPackageInstalled(context, qqLitePackageName);
    }

    private static boolean isPackageInstalled(Context context, String packName) {
        // A null or empty name returns false without querying PackageManager.
        if (TextUtils.isEmpty(packName)) {
            return false;
        }

        try {
            // Flags 0 asks for no extra package detail; an uninstalled package throws
            // NameNotFoundException, which is turned into false.
            context.getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Deliberately discards the throwable; nothing is logged.
     */
    public static void ignoreError(Throwable exception) {
        // ignore
    }

}
