/*
 * Resolves a resource id for a PayBaseProvider key. Unless a Robust patch handles the call, it
 * returns -1.
 */
package com.meituan.android.paybase.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.config.PayBaseProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResourceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1114421005544787757L);
    }

    public static int resolveResourceId(PayBaseProvider.ResourceId id) {
        // Robust hotfix dispatch
        Object[] args = {id};
        ChangeQuickRedirect changeQuickRedirect = ResourceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ee845c7a84fbc3bb7ccfa555a613b855",
                4611686018427387904L)) {
            // The patch returns a boxed value, which is cast to Integer and unboxed to the int
            // result.
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "ee845c7a84fbc3bb7ccfa555a613b855");
        }

        if (PayBaseConfig.getProvider() != null) {
            PayBaseConfig.getProvider();
        }

        // -1 is returned whenever no patch handles the call, whether or not a provider is
        // configured.
        return -1;
    }
}
