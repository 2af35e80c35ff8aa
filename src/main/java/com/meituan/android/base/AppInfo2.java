/*
 * Holds fixed identifiers for the app: package names of related apps, four key strings, and two
 * lookups that return a hard-coded version name and the channel constant. Both methods take a
 * Context but never read it. Each one first lets PatchProxy route the call to a replacement
 * installed through changeQuickRedirect, and it falls back to the constant only when no
 * replacement applies.
 */
package com.meituan.android.base;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppInfo2 {

    public static final String homebrewPackage = "com.sankuai.meituan.dispatch.homebrew";
    public static final String merchantPackage = "com.sankuai.meituan.merchant";
    public static final String crowdsourcePackage = "com.sankuai.meituan.dispatch.crowdsource";
    public static final String waimaiPackage = "com.sankuai.meituan.meituanwaimaibusiness";

    public static final String apiKey = "8342b5e2c48a23b5991a65b003873851";
    public static final String secretKey = "66eb248e4add33e749513dbf76872ca7";
    public static final String channelId = "812f5f135e67dd6db68dee392b0a74c2";
    public static final String signKey = "b2299f6d567c86e68bec8c73e6d1da3f";

    /**
     * Null unless a replacement is installed; every PatchProxy.isSupport check in this class reads
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5663107123954672139L);
    }

    public static String getVersionName(Context context) {
        // The argument array and method key identify this call to PatchProxy; when isSupport is
        // true, the dispatched result is cast to String and returned instead of the body below.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2d692ef0aaf0451fb78f573ca495d785", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2d692ef0aaf0451fb78f573ca495d785");
        }
        // A fixed literal, so the result is the same for every context passed in.
        return "7.13.0.0";
    }

    public static String getChannelId(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "167e36e04f888252c7b7396c80017682", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "167e36e04f888252c7b7396c80017682");
        }

        return channelId;
    }

}
