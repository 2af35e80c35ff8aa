/*
 * Keeps one process-wide DealQueryHolder, built with its no-argument constructor on the first
 * get() of dealInstance and reused afterwards, and returns it as a QueryProvider from a private
 * accessor.
 */
package com.meituan.android.singleton;

import com.meituan.android.base.QueryProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.deal.DealQueryHolder;

public final class DealSingletons {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8788381093850823472L);
    }

    /**
     * Public, so dealInstance.get() can be called directly and gives the concrete DealQueryHolder
     * type rather than the QueryProvider view.
     */
    public static final LazySingleton<DealQueryHolder> dealInstance = new LazySingleton<DealQueryHolder>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final DealQueryHolder create() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "90edcd7189d5d5224a57c517b5012aaf", 4611686018427387904L)) {
                return (DealQueryHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "90edcd7189d5d5224a57c517b5012aaf");
            }
            return new DealQueryHolder();
        }
    };

    private static QueryProvider getDealInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ef3b4c7bcbb88c9fc9a706f7a065467a", 4611686018427387904L)) {
            return (QueryProvider) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ef3b4c7bcbb88c9fc9a706f7a065467a");
        }
        // DealQueryHolder is returned as a QueryProvider; get() takes the lock only until the
        // first instance exists, and later calls just read the volatile field.
        return dealInstance.get();
    }
}
