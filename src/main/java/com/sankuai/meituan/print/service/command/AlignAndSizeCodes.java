/*
 * Maps loose text settings to the hex command strings also held in PrinterCodes, with one method
 * for alignment and one for size. Both compare case-insensitively and send every unmatched value
 * to a middle default.
 */
package com.sankuai.meituan.print.service.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlignAndSizeCodes {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4033237515933961354L);
    }

    public static String alignCode(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6a045b20c0993f77af505a9ce0267b50", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "6a045b20c0993f77af505a9ce0267b50");
        } else if ("left".equalsIgnoreCase(str)) {
            return "1B6100";
        } else {
            return "right".equalsIgnoreCase(str) ? "1B6102" : "1B6101";
        }
    }

    public static String fontSizeCode(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "15a0ad9ec46cc931994a7b41a57f097a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true, "15a0ad9ec46cc931994a7b41a57f097a");
        } else if ("small".equalsIgnoreCase(str)) {
            return "1D286B0300314305";
        } else {
            return "big".equalsIgnoreCase(str) ? "1D286B0300314310" : "1D286B0300314308";
        }
    }
}
