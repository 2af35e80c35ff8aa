/*
 * Holds integer trace code constants, each equal to the number in its name. They are grouped by
 * leading digit into blocks 1000x, 2xxxx, 3000x, 40000 and 9000x.
 */
package com.meituan.mmp.lib.trace;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Numeric trace codes.
 */
public final class TraceCodes {
    static {
        Paladin.record(-4656374345239987658L);
    }

    /**
     * A static patch hook of the same kind checked by the reporter. No code in this class reads
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10004 = 10004;
    /**
     * 20000 stands alone ahead of the 21xxx and 22xxx runs within the same leading-digit block.
     */
    public static final int CODE_20000 = 20000;
    public static final int CODE_21001 = 21001;
    public static final int CODE_21002 = 21002;
    public static final int CODE_21003 = 21003;
    public static final int CODE_21004 = 21004;
    public static final int CODE_21005 = 21005;
    public static final int CODE_22001 = 22001;
    public static final int CODE_22002 = 22002;
    public static final int CODE_22003 = 22003;
    public static final int CODE_30001 = 30001;
    public static final int CODE_30002 = 30002;
    public static final int CODE_40000 = 40000;
    /**
     * 90001 through 90009 form the longest unbroken run of consecutive values here.
     */
    public static final int CODE_90001 = 90001;
    public static final int CODE_90002 = 90002;
    public static final int CODE_90003 = 90003;
    public static final int CODE_90004 = 90004;
    public static final int CODE_90005 = 90005;
    public static final int CODE_90006 = 90006;
    public static final int CODE_90007 = 90007;
    public static final int CODE_90008 = 90008;
    public static final int CODE_90009 = 90009;
}
