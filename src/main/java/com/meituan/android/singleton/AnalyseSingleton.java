/*
 * Holds one shared AnalyseInfo behind a LazySingleton whose create() builds it with the
 * no-argument constructor, and exposes it through the public get(). Each method lets PatchProxy
 * take the call first when a patch applies.
 */
package com.meituan.android.singleton;

import com.meituan.android.base.analyse.AnalyseInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnalyseSingleton {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once during class initialization, so it is non-null for every caller afterwards.
     */
    public static final LazySingleton<AnalyseInfo> factory;

    static {
        Paladin.record(-1228487119167280254L);
        factory = new LazySingleton<AnalyseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final AnalyseInfo create() {
                // A patched result from PatchProxy replaces the plain construction below.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49d4e90798d0c2d3a5272d31fd325518", 4611686018427387904L)) {
                    return (AnalyseInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49d4e90798d0c2d3a5272d31fd325518");
                }
                return new AnalyseInfo();
            }

            private AnalyseInfo createInstance() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49d4e90798d0c2d3a5272d31fd325518", 4611686018427387904L)) {
                    return (AnalyseInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49d4e90798d0c2d3a5272d31fd325518");
                }
                return new AnalyseInfo();
            }
        };
    }

    public static AnalyseInfo get() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5b6b127695fb1a3f02f11cafe8bb8ebe", 4611686018427387904L)) {
            return (AnalyseInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5b6b127695fb1a3f02f11cafe8bb8ebe");
        }
        // Callers get whatever the LazySingleton returns; nothing is constructed in this method.
        return factory.get();
    }
}
