/*
 * Decides whether a download may run on the current network; only WIFI_ONLY restricts it.
 */
package com.sankuai.meituan.retrofit2.downloader;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;

public final class NetworkPolicy {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3829450922194168241L);
    }

    public static boolean isNetworkAllowed(Context context, NetworkType networkType) {
        //目标网络判断
        Object[] objArr = {context, networkType};
        ChangeQuickRedirect changeQuickRedirect = NetworkPolicy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "766e0b2f0679c2f6c8369131ff23f1b5",
                6917529027641081856L)
                ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "766e0b2f0679c2f6c8369131ff23f1b5")).booleanValue()
                : !(networkType == NetworkType.WIFI_ONLY) || NetworkUtils2.isWifiConnected(context);
    }

}
