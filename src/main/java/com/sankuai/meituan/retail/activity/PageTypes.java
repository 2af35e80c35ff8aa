/*
 * Holds integer priority levels from lowest (1) to highest (8), where larger values mean higher
 * priority and gaps are left between levels.
 */
package com.sankuai.meituan.retail.activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PageTypes {

    static {
        Paladin.record(2444818893880717989L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PRIORITY_LOWEST = 1;
    public static final int PRIORITY_LOW = 2;
    public static final int PRIORITY_MEDIUM = 4;
    public static final int PRIORITY_HIGH = 6;
    public static final int PRIORITY_HIGHEST = 8;

}
