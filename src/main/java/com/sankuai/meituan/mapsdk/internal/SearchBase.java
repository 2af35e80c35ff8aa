/*
 * Gives all search classes a fixed app name and logs the build type and base host each time a
 * search object is created.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;

public abstract class SearchBase extends ApiRequestBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchBase(@NonNull Context context) {
        super(context);
        // Logs "MTMapSearch RELEASE, baseUrl: " followed by the host; by this point super has
        // already run ApiConfig.init.
        LogCenter.log("MTMapSearch " + "release".toUpperCase() +
                ", baseUrl: " + ApiConfig.getBaseUrl());
    }

    @Override
    public final String getAppName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec0d1f9e5ad33a56b921991cbb9b60f3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec0d1f9e5ad33a56b921991cbb9b60f3");
        }
        return "meituan";
    }
}
