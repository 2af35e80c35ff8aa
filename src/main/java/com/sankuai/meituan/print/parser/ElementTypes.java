/*
 * Names of print element types. PrintTemplateParser checks for "sixtyTwoBar" with its own literal,
 * not with this field.
 */
package com.sankuai.meituan.print.parser;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ElementTypes {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2483607498174594212L);
    }

    public static String BARCODE = "barcode";
    public static String SIXTY_TWO_BAR = "sixtyTwoBar";
    public static String QR = "qr";
}
