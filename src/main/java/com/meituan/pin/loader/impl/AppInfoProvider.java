/*
 * Supplies app identity to the loader: subclasses must give the app id, channel and device id,
 * while the version name and version code are read from this package's own PackageInfo.
 */
package com.meituan.pin.loader.impl;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class AppInfoProvider
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract long getAppId(final Context context);

    public abstract String getChannel(final Context context);

    public abstract String getDeviceId(final Context context);

    public String getVersionName(final Context context) {
        String s;
        try {
            // Any Throwable, such as a null context or a failed lookup, gives "", while a null
            // versionName becomes the text "null" through String.valueOf(Object).
            s = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        }
        catch (Throwable t) {
            s = "";
        }
        return s;
    }

    /**
     * Being final, this always reports the installed versionCode, even for the wrapper built by
     * createAppInfo.
     */
    public final String getVersionCode(final Context context) {
        String s2;
        try {
            s2 = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        }
        catch (Throwable t) {
            s2 = "";
        }
        return s2;
    }
}
