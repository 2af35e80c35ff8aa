/*
 * Maps the byte event codes 0 to 2 to their names, each code being the index of its name in
 * eventNames.
 */
package com.meituan.android.msc.renderer.generated;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EventNames {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final byte BATCH_DID_COMPLETE = 0;
    public static final byte PRE_BATCH_DID_COMPLETE = 1;
    public static final byte WXS_SET_STYLE = 2;
    public static final String[] eventNames;

    /**
     * Indexes eventNames directly, so a code outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    private static String nameOf(int e) {
        return eventNames[e];
    }

    static {
        Paladin.record(-3674028012983975163L);
        eventNames = new String[]{"BatchDidComplete", "PreBatchDidComplete", "WXSSetStyle"};
    }
}
