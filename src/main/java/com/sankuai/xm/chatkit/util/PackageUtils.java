/*
 * Reads a string from the application's manifest meta-data under the key XMUI_KEY_META_MAP_API.
 * Any exception during the lookup is reported to ExceptionStatisticsContext, and the method then
 * returns its default value.
 */
package com.sankuai.xm.chatkit.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

public class PackageUtils {
    // XM_ui key
    public static final String XMUI_KEY_META_MAP_API = "com.amap.api.v2.apikey_staic_map_xm";
    public static ChangeQuickRedirect changeQuickRedirect;

    public PackageUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb3d0facb27b58482701bd4ae653dcab", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb3d0facb27b58482701bd4ae653dcab", new Class[0], void.class);
        }
    }

    /**
     * The result stays as the initial value when the lookup throws. It can also be null when the
     * bundle has no entry for the key.
     */
    public static String getAMapValueByApikey(Context context){
        String aMapKey = "";
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9f4c74a3e176ce42ed57de61f577fecd", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
           return (String)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9f4c74a3e176ce42ed57de61f577fecd", new Class[]{Context.class}, String.class);
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for an absent key. If metaData is null, the resulting
            // NullPointerException is caught below.
            aMapKey = appInfo.metaData.getString(XMUI_KEY_META_MAP_API);

        }catch (Exception e){
            // The exception is reported and swallowed, so callers must handle the default value
            // rather than catch an error.
            ExceptionStatisticsContext.reportDaily("chatkit", "PackageUtils::getAMapValueByApikey", e);
        }

        return aMapKey;
    }
}
