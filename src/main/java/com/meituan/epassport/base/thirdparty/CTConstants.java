/*
 * Holds the constant "CT_DID_APP" as a shared string for code elsewhere in the program.
 */
package com.meituan.epassport.base.thirdparty;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CTConstants {
    public static final String CT = "CT_DID_APP";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7293289978178829096L);
    }
}
