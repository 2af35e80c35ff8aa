/*
 * Immutable holder of three ints set once in the constructor, with no validation or behaviour
 * beyond storing them.
 */
package com.meituan.dio;

import com.meituan.android.paladin.Paladin;

public final class Triple {
    static {
        Paladin.record(-1944238053370415968L);
    }

    public final int first;
    public final int second;
    public final int third;

    public Triple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
