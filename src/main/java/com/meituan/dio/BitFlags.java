/*
 * Immutable pair of booleans stored as bit 0 and bit 1 of an int, which can be decoded from that
 * int and encoded back into it.
 */
package com.meituan.dio;

import com.meituan.android.paladin.Paladin;

public final class BitFlags {
    static {
        Paladin.record(8262810018192039179L);
    }

    public final boolean flagOne;
    public final boolean flagTwo;

    public BitFlags(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    /**
     * Higher bits are ignored, so 6 (binary 110) yields flagOne false and flagTwo true.
     */
    public BitFlags(int value) {
        flagOne = (value & (1 << 0)) != 0;
        flagTwo = (value & (1 << 1)) != 0;
    }

    private int toBits() {
        int value = 0;
        if (flagOne) value |= (1 << 0);
        if (flagTwo) value |= (1 << 1);
        return value;
    }

    private boolean isFlagOne() {
        return flagOne;
    }

    private boolean isFlagTwo() {
        return flagTwo;
    }
}
