/*
 * Implements the IMain adapter for the host app. isAllowed accepts an APK file only when the
 * archive itself declares the package name com.sankuai.meituan.meituanwaimaibusiness, so the file
 * name or path plays no part in the decision. init hands notification setup the context it is
 * given. Each method, like the constructor, first asks PatchProxy whether a patch replaces it and,
 * if one does, returns the dispatched result without running its own body. The package-name lookup
 * from ApkUtils is written out inline, including that helper's own patch check.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.notification.MyNotification;
import com.sankuai.wme.adapter.main.IMain;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ApkUtils;

public class MainManager implements IMain {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d9c78ca242164f290bf67a02bb3b965", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d9c78ca242164f290bf67a02bb3b965", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.adapter.main.IMain
    public final boolean isAllowed(String apkPath) {
        if (PatchProxy.isSupport(new Object[]{apkPath}, this, changeQuickRedirect, false, "72df5ed2c99790704f4c4404411ef607", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            // A patched result arrives as a boxed Boolean and is unboxed before it is returned.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{apkPath}, this, changeQuickRedirect, false, "72df5ed2c99790704f4c4404411ef607", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        Context context = AppEnv.getContext();
        // package name declared by the archive at apkPath, or null if it cannot be parsed
        String packageName;
        // This is ApkUtils' own static patch check, which is why it passes a null receiver and
        // true as the static flag; a patched helper supplies the package name directly.
        if (PatchProxy.isSupport(new Object[]{context, apkPath}, null, ApkUtils.changeQuickRedirect, true, "42b8d78209b25a9bcb813075a4119989", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            packageName = (String) PatchProxy.accessDispatch(new Object[]{context, apkPath}, null, ApkUtils.changeQuickRedirect, true, "42b8d78209b25a9bcb813075a4119989", new Class[]{Context.class, String.class}, String.class);
        } else {
            // Flag 1 is PackageManager.GET_ACTIVITIES, and getPackageArchiveInfo returns null when
            // the file is missing or cannot be parsed as a package.
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 1);
            packageName = packageArchiveInfo != null ? packageArchiveInfo.packageName : null;
        }
        // Calling equals on the literal keeps a null packageName from throwing: an unreadable
        // archive yields null and therefore false, and an APK of any other package also gives
        // false.
        return "com.sankuai.meituan.meituanwaimaibusiness".equals(packageName);
    }

    @Override // com.sankuai.wme.adapter.main.IMain
    public final void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8e99bcd7265b91ad14bcce1ebd52b7e9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8e99bcd7265b91ad14bcce1ebd52b7e9", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Notification setup uses the context passed in, not the one from AppEnv.
            MyNotification.init(context);
        }
    }
}
