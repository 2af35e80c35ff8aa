/*
 * Turns text attributes into printer layout enums: parseAlign maps an alignment word and
 * parseFontStyle maps a one-letter style code. Both fall back to a default on anything they do not
 * recognise, null included. Each method first hands its argument to PatchProxy and returns the
 * dispatched result when isSupport accepts changeQuickRedirect.
 */
package com.sankuai.meituan.print.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.parser.esc.Esc;

public final class AlignFontParser {
    /**
     * Each method copies this into a local, and PatchProxy uses it to decide whether the method
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(560998542208688572L);
    }

    public static Esc.AlignEnum parseAlign(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0300828ac9186a2b1975baaf7f9ca1e0", 4611686018427387904L)) {
            return (Esc.AlignEnum) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0300828ac9186a2b1975baaf7f9ca1e0");
        } else if ("left".equals(str)) {
            return Esc.AlignEnum.LEFT;
        } else {
            if ("center".equals(str)) {
                return Esc.AlignEnum.CENTER;
            }
            if ("right".equals(str)) {
                return Esc.AlignEnum.RIGHT;
            }
            return Esc.AlignEnum.LEFT;
        }
    }

    public static Esc.FontStyleEnum parseFontStyle(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fdb9148264031f11c01856b3d6f98687", 4611686018427387904L)) {
            return (Esc.FontStyleEnum) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fdb9148264031f11c01856b3d6f98687");
        } else if ("D".equalsIgnoreCase(str)) {
            return Esc.FontStyleEnum.DEFAULT;
        } else {
            if ("B".equalsIgnoreCase(str)) {
                return Esc.FontStyleEnum.BIG;
            }
            if ("H".equalsIgnoreCase(str)) {
                return Esc.FontStyleEnum.HIGH;
            }
            if ("W".equalsIgnoreCase(str)) {
                return Esc.FontStyleEnum.WIDE;
            }
            return Esc.FontStyleEnum.DEFAULT;
        }
    }
}
