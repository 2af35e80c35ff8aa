/*
 * Answers whether an app package is installed, using a PackageManager lookup in isAppInstalled.
 * The two wrappers first ask ShareDeviceUtils whether sharing to that channel is enabled and only
 * then look up a fixed package name. Each method starts with the same PatchProxy check, which,
 * when it reports support, returns the dispatched result instead of running the body.
 */
package com.sankuai.android.share.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.common.util.ShareDeviceUtils;

public final class AppInstallUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2028016285037749610L);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        Object[] args = {context, packageName};
        ChangeQuickRedirect changeQuickRedirect = AppInstallUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "82944c0a1a55cdbf1b2ca64756f9be55", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "82944c0a1a55cdbf1b2ca64756f9be55")).booleanValue();
        }
        // A null or empty package name returns false before PackageManager is touched.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 requests no extra package data, since the call only tests existence. An
            // absent package throws NameNotFoundException, which maps to false. Only the installed
            // case is logged.
            context.getPackageManager().getPackageInfo(packageName, 0);
            ShareLogger.logToLogan("调用分享--isAppInstall，" + packageName + " 已安装");
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = AppInstallUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bbc572a632fe75f6960db9d086539c9d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bbc572a632fe75f6960db9d086539c9d")).booleanValue();
        }
        // When the enabled check fails, the result is false without looking at the package, so a
        // disabled channel reports not installed even if the app is present.
        if (ShareDeviceUtils.isWeChatShareEnabled(context)) {
            return isAppInstalled(context, "com.tencent.mm");
        }
        return false;
    }

    public static boolean isQQInstalled(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = AppInstallUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "229ae51ec79dbbd82993d5f238b4b92c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "229ae51ec79dbbd82993d5f238b4b92c")).booleanValue();
        }
        if (ShareDeviceUtils.isQQShareEnabled(context)) {
            return isAppInstalled(context, "com.tencent.mobileqq");
        }
        return false;
    }
}
