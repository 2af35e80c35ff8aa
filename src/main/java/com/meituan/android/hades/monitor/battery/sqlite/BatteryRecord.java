/*
 * Plain holder for one row of the battery table, filled field by field by BatteryDBHelper's
 * queries; callers read and write the public fields directly, and setCpuTime is the only public
 * accessor.
 */
package com.meituan.android.hades.monitor.battery.sqlite;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BatteryRecord {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1217438606683438917L);
    }

    /**
     * CPU time as stored in the cpuTime column; it stays 0 when a lookup found no row.
     */
    public long cpuTime;
    /**
     * Formatted date text copied from the row; it stays null when no row matched.
     */
    public String date;
    public String processName;

    public final void setCpuTime(long cpuTime) {
        Object[] objArr = {new Long(cpuTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fdb18910122282df6498c44cedb9103", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fdb18910122282df6498c44cedb9103");
            return;
        }
        this.cpuTime = cpuTime;
    }

    private long getCpuTime() {
        return this.cpuTime;
    }

    private void setDate(String date) {
        this.date = date;
    }

    private String getDate() {
        return this.date;
    }

    private void setProcessName(String processName) {
        this.processName = processName;
    }

    private String getProcessName() {
        return this.processName;
    }
}
