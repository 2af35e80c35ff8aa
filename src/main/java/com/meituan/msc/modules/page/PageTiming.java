/*
 * Holds a page path with its start and end times; plain data, no logic.
 */
package com.meituan.msc.modules.page;

import com.meituan.android.paladin.Paladin;

public final class PageTiming {
    public long startTime;
    public String path;
    public long endTime;

    static {
        Paladin.record(-6763279374855821796L);
    }
}
