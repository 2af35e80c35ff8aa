/*
 * Static hooks around app update checks that decide, call by call, whether the hooked update work
 * proceeds or is intercepted. Batch checks are intercepted when pre-download is turned off in
 * DebugManager2, and mock checks are intercepted while the mock manager is enabled.
 * hookCheckUpdate and hookCheckUpdateCallback both look up LockedAppVersionStore by app id. When a
 * locked meta info exists, they hand the callback an AppPackageInfo built from it instead of the
 * fetched one. Each method first offers the call to a patch redirect and runs its own body only
 * when none claims it.
 */
package com.meituan.msc.dev.aop;

import android.support.annotation.NonNull;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.CheckUpdateParams;
import com.meituan.msc.modules.update.metainfo.MetaInfoCallback;
import com.meituan.msc.modules.update.metainfo.PackageMetaInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.HookResult;

public final class AppCheckUpdateManagerAop {

    public static final String TAG = "AppCheckUpdateManagerAop";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1843852665447431721L);
    }

    public static HookResult<Void> hookBatchCheckUpdate(Object target) {
        Object[] args = {target};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect claims this method, its result is returned and none of the checks below
        // run; the same guard opens every method in this class.
        if (PatchProxy.isSupport(args, null, redirect, true, "f29ad0b624d58021039cbe65df61009f", 4611686018427387904L)) {
            return (HookResult<Void>) PatchProxy.accessDispatch(args, null, redirect, true, "f29ad0b624d58021039cbe65df61009f");
        }
        // With pre-download off, the batch check is intercepted and the skip is logged under TAG;
        // otherwise it proceeds unchanged.
        boolean preDownloadEnabled = DebugManager2.isPreDownloadEnabled();
        if (!preDownloadEnabled) {
            ReporterLogger.log(TAG, "hookBatchCheckUpdate disable pre download");
            return HookResult.intercept();
        }
        return HookResult.proceed();
    }

    public static HookResult<Void> hookCheckUpdateMock(Object target, String firstArg, String secondArg) {
        Object[] args = {target, firstArg, secondArg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b09ccb1bbf5a1fc2a08c974b08fe4df6", 4611686018427387904L)) {
            return (HookResult<Void>) PatchProxy.accessDispatch(args, null, redirect, true, "b09ccb1bbf5a1fc2a08c974b08fe4df6");
        }
        // Only the mock manager's enabled flag decides the outcome; the target and both string
        // arguments are not read.
        if (CheckUpdateMockManager.getInstance().enabled) {
            return HookResult.intercept();
        }
        return HookResult.proceed();
    }

    public static void hookCheckUpdateCallback(PackageMetaInfo packageMetaInfo, MetaInfoCallback<AppPackageInfo> metaInfoCallback, AppPackageInfo appPackageInfo) {
        Object[] args = {packageMetaInfo, metaInfoCallback, appPackageInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0808df4d07f385e4fb5034894530f007", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0808df4d07f385e4fb5034894530f007");
        } else if (metaInfoCallback == null || appPackageInfo == null) {
        } else {
            // Reached only when both the callback and the fetched info are non-null; otherwise no
            // callback is made at all.
            MSCAppMetaInfo metaInfo = LockedAppVersionStore.getMetaInfo(appPackageInfo.metaInfo.getAppId());
            // A locked version for the same app id wins, and the callback receives a new
            // AppPackageInfo wrapping it; without one, the fetched info passes through as is.
            if (metaInfo != null) {
                metaInfoCallback.onResult(new AppPackageInfo(metaInfo));
            } else {
                metaInfoCallback.onResult(appPackageInfo);
            }
        }
    }

    public static HookResult<Void> hookCheckUpdate(Object target, @NonNull CheckUpdateParams checkUpdateParams, MetaInfoCallback<AppPackageInfo> metaInfoCallback) {
        Object[] args = {target, checkUpdateParams, metaInfoCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "79af19adb1d05337b520a0741c960ec8", 4611686018427387904L)) {
            return (HookResult<Void>) PatchProxy.accessDispatch(args, null, redirect, true, "79af19adb1d05337b520a0741c960ec8");
        }
        // The lookup uses the app id in the params. With a locked entry, the callback is answered
        // at once and the real check is intercepted. Without one, the check proceeds and this hook
        // delivers nothing.
        MSCAppMetaInfo metaInfo = LockedAppVersionStore.getMetaInfo(checkUpdateParams.appId);
        if (metaInfo != null) {
            metaInfoCallback.onResult(new AppPackageInfo(metaInfo));
            return HookResult.intercept();
        }
        return HookResult.proceed();
    }
}
