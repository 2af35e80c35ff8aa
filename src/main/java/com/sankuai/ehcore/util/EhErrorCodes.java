/*
 * Holds ten integer error codes, numbered 30001 through 30010 in order, as compile-time constants,
 * so callers can compare them with plain equality. The static block runs once when the class is
 * initialized.
 */
package com.sankuai.ehcore.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * EH错误码
 */
public final class EhErrorCodes {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        // Passes a fixed identifier to Paladin when the class loads.
        Paladin.record(8410397620965444085L);
    }

    // EH相关错误码
    public static final int ERROR_CODE_1 = 30001;
    public static final int ERROR_CODE_2 = 30002;
    public static final int ERROR_CODE_3 = 30003;
    public static final int ERROR_CODE_4 = 30004;
    public static final int ERROR_CODE_5 = 30005;
    public static final int ERROR_CODE_6 = 30006;
    public static final int ERROR_CODE_7 = 30007;
    public static final int ERROR_CODE_8 = 30008;
    public static final int ERROR_CODE_9 = 30009;
    public static final int ERROR_CODE_10 = 30010;
}
