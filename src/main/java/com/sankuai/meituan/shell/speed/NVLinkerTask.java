/*
 * Launch task that initializes NVLinker at startup. It passes the application context, the fixed
 * values 15 and "0", the app's version name, and a callback object that NVLinker queries for a
 * union ID and a city ID. The union ID comes from getUuid, which prefers the UUID stored in
 * AppInfo and falls back to GetUUID. The version comes from AppInfo.versionName or else from the
 * package manager. The task reports priority 0 and lets an installed Robust patch take over its
 * constructor, run and lookup methods.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.monitor.MonitorFactory;

import dianping.com.nvlinker.NVLinker;

public class NVLinkerTask extends LaunchTask {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Tag under which getAppVersion logs package lookup failures.
     */
    private static final String TAG = "NVLinkerTask";

    static {
        b.a("bc7f9a991b511eb2cffe7814a4f0c35e");
    }

    @Override
    public final int priority() {
        return 0;
    }

    /**
     * Never returns null. A non-empty AppInfo UUID wins; otherwise GetUUID is asked, and a null or
     * empty answer becomes "". For example, with AppInfo empty and GetUUID returning null, the
     * result is "".
     */
    public static String getUuid(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "27f9b50d0f8b1877cf80c8f77b1bb102", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "27f9b50d0f8b1877cf80c8f77b1bb102");
        }
        if (!TextUtils.isEmpty(AppInfo.getUuid())) {
            return AppInfo.getUuid();
        }
        String uuid = GetUUID.getInstance().getUUID(context);
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }

    public NVLinkerTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a00989ea0654ed74761745852fbbedb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a00989ea0654ed74761745852fbbedb");
        }
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "80ad912e76a85fe54413a809c7f14993", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "80ad912e76a85fe54413a809c7f14993");
            return;
        }
        super.run();
        final Context context = AppContextProvider.getContext();
        // The version may be null when AppInfo has none and the package lookup fails; it is passed
        // through unchanged. The 15 matches the mobile app id that MMPTask reports.
        NVLinker.init(context, 15, "0", getAppVersion(context), new NVLinker.ILikner() {
            public static ChangeQuickRedirect quickRedirect;

            // Resolved on every call rather than once at init, so a UUID stored in AppInfo after
            // startup is picked up by later calls.
            @Override // dianping.com.nvlinker.NVLinker.ILikner
            public final String getUnionID() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "5b056620f721c8b1c0076d346bd1e455", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "5b056620f721c8b1c0076d346bd1e455");
                }
                return NVLinkerTask.getUuid(context);
            }

            // City ID is the fixed string "0", the same value passed as init's third argument.
            @Override // dianping.com.nvlinker.NVLinker.ILikner
            public final String getCityID() {
                return "0";
            }
        });
    }

    /**
     * Prefers a non-empty AppInfo.versionName; otherwise it reads the installed package's info
     * with flags 0. Any exception there is logged under TAG, and the method returns null instead
     * of throwing.
     */
    private static String getAppVersion(Context context) {
        PackageInfo packageInfo;
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b23400d39dc365789005cb9c95485426", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b23400d39dc365789005cb9c95485426");
        }
        if (!TextUtils.isEmpty(AppInfo.versionName)) {
            return AppInfo.versionName;
        }
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            MonitorFactory.getMonitor().logException(e, TAG);
            packageInfo = null;
        }
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return null;
    }

    private static String getSafeUuid(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "27f9b50d0f8b1877cf80c8f77b1bb102", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "27f9b50d0f8b1877cf80c8f77b1bb102");
        }
        if (!TextUtils.isEmpty(AppInfo.getUuid())) {
            return AppInfo.getUuid();
        }
        String uuid = GetUUID.getInstance().getUUID(context);
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }
}
