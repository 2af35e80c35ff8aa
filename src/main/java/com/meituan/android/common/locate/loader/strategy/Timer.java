/*
 * Instant variant bound to LoadStrategy.timer; it inherits the zeroed e from Instant and changes
 * only the strategy value and reported name.
 */
package com.meituan.android.common.locate.loader.strategy;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class Timer extends Instant {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8856044347050949132L);
    }

    public Timer() {
        super(LocationLoaderFactory.LoadStrategy.timer);
    }


    @Override
    public String getName() {
        return "Timer";
    }
}
