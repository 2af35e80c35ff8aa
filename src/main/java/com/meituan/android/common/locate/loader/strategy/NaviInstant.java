/*
 * Instant variant bound to LoadStrategy.navi_instant; it keeps the zeroed e from Instant and
 * differs only in its strategy value and reported name.
 */
package com.meituan.android.common.locate.loader.strategy;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class NaviInstant extends Instant {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5148882556665908393L);
    }

    public NaviInstant() {
        super(LocationLoaderFactory.LoadStrategy.navi_instant);
    }

    @Override
    public String getName() {
        return "NaviInstant";
    }
}
