/*
 * Static helpers that compare two package descriptions and read the md5 of a wrapper's downloaded
 * resource. Both return a fixed answer when their argument is null. isSamePackage checks three
 * identifiers in turn and stops at the first mismatch.
 */
package com.meituan.msc.modules.update;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PackageInfoUtils {
    public static final int VERSION_FLAG = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Same build, publish and package key on both sides.
    public static boolean isSamePackage(AppPackageInfo packageInfo1, AppPackageInfo packageInfo2) {
        Object[] args = {packageInfo1, packageInfo2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is dispatched through it
        // and its boolean result is returned, so the comparison below does not run.
        if (PatchProxy.isSupport(args, null, redirect, true, "738afe25b8d8e4a1ee499e694ef7ede9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "738afe25b8d8e4a1ee499e694ef7ede9")).booleanValue();
        } else if (packageInfo1 == null || packageInfo2 == null) {
            // A null on either side counts as different, even when both are null.
            return false;
        } else {
            // TextUtils.equals treats two nulls as equal, so two infos that both lack a build id
            // still pass this step.
            if (!TextUtils.equals(packageInfo1.metaInfo.getBuildId(), packageInfo2.metaInfo.getBuildId())) {
                return false;
            }
            if (!TextUtils.equals(packageInfo1.metaInfo.getPublishId(), packageInfo2.metaInfo.getPublishId())) {
                return false;
            }
            return TextUtils.equals(packageInfo1.getPackageKey(), packageInfo2.getPackageKey());
        }
    }

    /** The md5 of the package's downloaded resource, "unknown" when it has none. */
    public static String getMd5(PackageInfoWrapper packageInfo) {
        // An empty md5 string is handled like a missing one, so callers get "unknown" rather than
        // "".
        if (packageInfo == null || packageInfo.ddResource == null || TextUtils.isEmpty(packageInfo.ddResource.getMd5())) {
            return "unknown";
        }
        return packageInfo.ddResource.getMd5();
    }

    static {
        Paladin.record(-4968018012247925968L);
    }
}
