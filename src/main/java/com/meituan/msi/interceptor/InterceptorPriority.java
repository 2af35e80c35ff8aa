/*
 * Named levels for Interceptor2.getPriority, spaced ten apart from 10 (highest) to 50 (lowest),
 * which leaves room for values in between; by these names, a smaller number means a higher
 * priority.
 */
package com.meituan.msi.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class InterceptorPriority {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4705240419334100329L);
    }

    public static final int PRIORITY_HIGHEST = 10;
    public static final int PRIORITY_HIGH = 20;
    public static final int PRIORITY_NORMAL = 30;
    public static final int PRIORITY_LOW = 40;
    public static final int PRIORITY_LOWEST = 50;
}
