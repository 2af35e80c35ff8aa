/*
 * Scan lifecycle states held as byte constants: 0 idle, 1 scanning and 2 done.
 */
package com.meituan.android.edfu.cardscanner.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ScanState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_SCANNING = 1;
    public static final byte STATE_DONE = 2;

    static {
        Paladin.record(-7740411271144290075L);
    }
}
