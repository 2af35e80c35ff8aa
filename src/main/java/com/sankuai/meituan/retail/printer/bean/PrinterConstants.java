/*
 * Shared printer constants: a default line count of 4 and two named text constants, plus the patch
 * hook field and a Paladin registration in the static block.
 */
package com.sankuai.meituan.retail.printer.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrinterConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7015770630161520209L);
    }

    public static final int DEFAULT_LINE_COUNT = 4;

    /**
     * 空字符串A
     */
    public static final String EMPTY_TEXT_A = "";

    /**
     * 空字符串B
     */
    public static final String EMPTY_TEXT_B = "";

}
