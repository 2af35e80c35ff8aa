/*
 * Holds a timeout and an optional delay for an ArchiveStrategy whose archive method ignores the
 * report it receives, and toString adds the timeout to the default object text.
 */
package com.sankuai.wme.chainmonitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.chainmonitor.info.AbsReportInfo;

public final class TimeoutReportSink implements ArchiveStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int delay = 0;
    public int timeout;

    static {
        Paladin.record(-5803001313759849662L);
    }

    public TimeoutReportSink(int i) {
        this.timeout = i;
    }

    /**
     * The one-argument constructor leaves delay at 0.
     */
    public TimeoutReportSink(int i, int i2) {
        this.timeout = i;
        this.delay = i2;
    }

    @Override
    public final void archive(AbsReportInfo absReportInfo) {
    }

    @Override
    public final String toString() {
        return super.toString() + " timeout:" + this.timeout;
    }
}
