/*
 * Loader strategy that behaves as Normal except that both constructors set the inherited field e
 * to zero afterwards; it reports its name as "Instant".
 */
package com.meituan.android.common.locate.loader.strategy;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Deprecated
public class Instant extends Normal {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8815664190901070294L);
    }

    public Instant() {
        super(LocationLoaderFactory.LoadStrategy.instant);
        e = (float) 0.0;
    }

    /**
     * Used by subclasses to pass their own LoadStrategy while still getting e reset to zero.
     */
    public Instant(LocationLoaderFactory.LoadStrategy loadStrategy) {
        super(loadStrategy);
        e = (float) 0.0;
    }

    @Override
    public String getName() {
        return "Instant";
    }
}
