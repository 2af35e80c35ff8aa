/*
 * Keeps the OceanEnvironment passed at startup in a static field and hands it, with the
 * Application, to Statistics.initStatistics. getConfig returns that same stored object, so it
 * yields null until initStatistics has run its own body.
 */
package com.sankuai.wme.ocean;

import android.app.Application;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StatisticsHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static OceanEnvironment config;

    static {
        Paladin.record(-2516721902570705466L);
    }

    public static void initStatistics(Application application, OceanEnvironment oceanEnvironment) {
        Object[] objArr = {application, oceanEnvironment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect on changeQuickRedirect, the call goes to
        // accessDispatch instead and config is never stored here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dcfa7ba46908b5757490b7168e00fff6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dcfa7ba46908b5757490b7168e00fff6");
            return;
        }
        // config is assigned before the call, so the stored environment and the one given to
        // Statistics are the same object.
        config = oceanEnvironment;
        Statistics.initStatistics(application, config);
    }

    public static OceanEnvironment getConfig() {
        return config;
    }
}
