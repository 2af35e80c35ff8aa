/*
 * Holds alignment, reset and size printer commands as hex string constants. AlignAndSizeCodes
 * returns the same literals for its alignment and size names.
 */
package com.sankuai.meituan.print.service.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrinterCodes {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String alignCenterCode = "1B6101";
    public static final String alignLeftCode = "1B6100";
    public static final String alignRightCode = "1B6102";
    /**
     * The characters of EscCommandSet's lineFeed value followed by its resetCode value.
     */
    public static final String resetCode = "0A1B40";
    public static final String sizeBigCode = "1D286B0300314310";
    public static final String sizeNormalCode = "1D286B0300314308";
    public static final String sizeSmallCode = "1D286B0300314305";

    static {
        Paladin.record(-959774584942244071L);
    }
}
