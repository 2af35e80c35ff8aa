/*
 * Gives MachPro its current time in milliseconds from SntpClock instead of
 * System.currentTimeMillis; MachProInit.initMachPro registers it as the time adapter.
 */
package com.sankuai.wme.machpro.init;

import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.machpro.adapter.TimeAdapter;

public final class SntpTimeAdapter implements TimeAdapter {
    @Override
    public final long currentTimeMillis() {
        return SntpClock.currentTimeMillis();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
