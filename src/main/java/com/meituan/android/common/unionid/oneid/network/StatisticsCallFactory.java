/*
 * Lazily creates one process-wide call factory from b.a(30000, 30000) and caches it, with
 * double-checked locking on the class so concurrent first callers get the same object.
 */
package com.meituan.android.common.unionid.oneid.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.b;
import com.sankuai.meituan.retrofit2.raw.c;

public class StatisticsCallFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so the unlocked null check in getInstance never sees a partly published factory.
     */
    public static volatile c.a sCallFactory;

    static {
        Paladin.record(1952242916682378353L);
    }

    public static c.a getInstance() {
        if(sCallFactory == null) {
            synchronized(StatisticsCallFactory.class) {
                if(sCallFactory == null) {
                    sCallFactory = b.a(30000,30000);
                }
            }
        }
        return sCallFactory;
    }
}
