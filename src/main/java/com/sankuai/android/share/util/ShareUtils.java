/*
 * Resolves the cid and title of a share bean for reporting, using "-999" when a value is missing.
 * It also holds helpers that report share success, failure or cancellation to DebugConfig under
 * the "biz_share" key. Every method is static and keeps no state. Most of them start by handing
 * the call to a PatchProxy redirect when one is installed.
 */
package com.sankuai.android.share.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;

public final class ShareUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6448685897201546820L);
    }

    public static String resolveCid(ShareBaseBean shareBaseBean) {
        Object[] objArr = {shareBaseBean};
        ChangeQuickRedirect changeQuickRedirect = ShareUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "22eb2a11e17c8024e7d9b68f6cfecf33", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "22eb2a11e17c8024e7d9b68f6cfecf33");
        }
        // This is the default returned when neither the bean nor the fallback supplies a cid.
        String str = "-999";
        // Without a cid on the bean, fall back to the shared one, then to "-999"
        if (shareBaseBean == null || TextUtils.isEmpty(shareBaseBean.getCid())) {
            // The fallback is asked with a null bean, so it never sees the caller's bean. For
            // example, a bean whose cid is "" with an empty fallback yields "-999".
            String fallbackCid = AppSettingsLauncher.getCid((ShareBaseBean) null);
            if (!TextUtils.isEmpty(fallbackCid)) {
                return fallbackCid;
            }
            return str;
        }
        return shareBaseBean.getCid();
    }

    public static String resolveTitle(ShareBaseBean shareBaseBean) {
        Object[] objArr = {shareBaseBean};
        ChangeQuickRedirect changeQuickRedirect = ShareUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4c73289549a99a53f9e842732f12e63f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4c73289549a99a53f9e842732f12e63f");
        }
        // Unlike resolveCid there is no second source: a null bean or an empty title goes straight
        // to "-999".
        return (shareBaseBean == null || TextUtils.isEmpty(shareBaseBean.getTitle())) ? "-999" : shareBaseBean.getTitle();
    }

    private static void logSuccess(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = ShareUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "12f13a334ad4076025be4b41e1e2ee4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "12f13a334ad4076025be4b41e1e2ee4c");
        } else {
            // The caller's key is reported with the "_success" suffix and no message; logFail and
            // logCancel also pass the caller's message, with "_fail" and "_cancel".
            DebugConfig.report("biz_share", str, "_success", null);
        }
    }

    private static void logFail(String str, String str2) {
        // Unlike the other helpers here, this one has no PatchProxy check and always reports
        // directly.
        DebugConfig.reportWithMessage("biz_share", str, "_fail", str2, null);
    }

    private static void logCancel(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect = ShareUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c09fb5a219fe0e0b087206f29a281c1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c09fb5a219fe0e0b087206f29a281c1e");
        } else {
            DebugConfig.reportWithMessage("biz_share", str, "_cancel", str2, null);
        }
    }
}
