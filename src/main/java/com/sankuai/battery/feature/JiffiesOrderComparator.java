/*
 * Orders thread deltas from the largest jiffies value down; JiffiesDiffSnapshot.compute sorts its
 * thread list with it before storing it.
 */
package com.sankuai.battery.feature;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * order thread entries by jiffies (in descending order)
 */
public final class JiffiesOrderComparator implements Comparator<JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** outer class {@link JiffiesDiffSnapshot } */
    private final JiffiesDiffSnapshot outer;

    public JiffiesOrderComparator(JiffiesDiffSnapshot outer) {
        this.outer = outer;
    }

    @Override
    public final int compare(JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies o1, JiffiesMonitorFeature.ProcessJiffies.ThreadJiffies o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "12c8df9c4d9a8a33fbac677e5bf24452", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "12c8df9c4d9a8a33fbac677e5bf24452");
        }
        // Returns only the sign of the long difference, never the difference itself; 30 against 10
        // gives gap 20 and returns -1, which places 30 first.
        long gap = o1.value - o2.value;
        if (gap == 0) {
            return 0;
        } else {
            return gap > 0 ? -1 : 1;
        }
    }
}
