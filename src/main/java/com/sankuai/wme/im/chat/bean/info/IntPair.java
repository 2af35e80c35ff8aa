/*
 * Mutable pair of two ints, set by the constructor and open to reads and writes through its public
 * fields; the chat card wrapper uses it for position.
 */
package com.sankuai.wme.im.chat.bean.info;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class IntPair {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int first;
    public int second;

    static {
        Paladin.record(2700428928351182637L);
    }

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
