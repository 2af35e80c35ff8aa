/*
 * Adds the host app's name and version to an analytics record: process writes them into the given
 * map under the keys "appnm" and "app". Both values are read through the package manager of the
 * stored context. Each lookup returns an empty string when it throws. A missing meta-data key or
 * version name passes through as null instead.
 */
package com.meituan.android.common.analyse.mtanalyse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meituan.android.common.analyse.mtanalyse.interfaces.AnalyseInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class AppInfoInterceptor implements AnalyseInterceptor {
    /**
     * Used only to reach the package manager and package name, and set once in the constructor.
     */
    public Context mContext;
    public static ChangeQuickRedirect changeQuickRedirect;


    public AppInfoInterceptor(Context context) {
        // When PatchProxy reports a redirect for this method, the call is forwarded through
        // accessDispatch and the assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a41a6c85baf7a0e62c8ee6b0f62f00be", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a41a6c85baf7a0e62c8ee6b0f62f00be", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.mContext = context;
    }

    @Override
    public void process(Map<String, Object> map) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "53071a8d860990db8ff4082c9e52a124", 6917529027641081856L, new Class[]{Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "53071a8d860990db8ff4082c9e52a124", new Class[]{Map.class}, Void.TYPE);
            return;
        }
        // The keys are fixed, so an entry already under either key is overwritten.
        map.put("appnm", getAppnm());
        map.put("app", getVersionName());
    }


    public String getAppnm() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dba0397dbb27170bb4ac2645d00dab3", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dba0397dbb27170bb4ac2645d00dab3", new Class[0], String.class);
        }
        try {
            // GET_META_DATA is needed to fill metaData. Without it the bundle is null, the next
            // line throws, and the empty-string fallback is returned.
            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            // getString gives null when the key is absent, and that null is returned as is. Only a
            // thrown exception, such as a manifest with no meta-data at all, reaches the empty
            // string.
            return applicationInfo.metaData.getString("APP_NAME");

        } catch (Exception e) {
        }
        return "";

    }


    public String getVersionName() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "708dacd48c57014bea7213513b901dc1", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "708dacd48c57014bea7213513b901dc1", new Class[0], String.class);
        }
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // versionName is null when the manifest declares none, and that null is returned
            // rather than the empty string.
            return packageInfo.versionName;

        } catch (Exception e) {
        }
        return "";

    }
}
