/*
 * Hands out descending odd ids from a shared counter, one per synchronized call to next().
 */
package com.meituan.msc.mmpviews.richtext;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IdSequence {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8203786914286882835L);
    }

    public static int counter = Integer.MAX_VALUE;

    public static synchronized int next() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da0fa9a20295821836bffbf30981a446", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da0fa9a20295821836bffbf30981a446")).intValue();
        }
        counter -= 2;
        // Skips values ending in 1, so 2147483641, for example, becomes 2147483639.
        if (counter % 10 == 1) {
            counter -= 2;
        }
        // Wraps when exhausted: from 3 the counter reaches 1, is skipped to -1 and reset, so that
        // call returns Integer.MAX_VALUE.
        if (counter <= 0) {
            counter = Integer.MAX_VALUE;
        }
        return counter;
    }

    private static synchronized int current() {
        return counter;
    }
}
