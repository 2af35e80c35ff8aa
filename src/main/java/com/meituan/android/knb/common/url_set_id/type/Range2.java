/*
 * Mutable holder for integer start, end and length; nothing here keeps them consistent.
 */
package com.meituan.android.knb.common.url_set_id.type;

public final class Range2 {

    static {
        com.meituan.android.paladin.Paladin.record(1435726815250352532L);
    }

    public int start;
    public int end;
    public int length;
}
