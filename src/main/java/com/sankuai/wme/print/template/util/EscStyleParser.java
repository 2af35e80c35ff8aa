/*
 * Maps template attribute strings to Esc alignment and font-style enums, falling back to LEFT and
 * DEFAULT for null or unknown input.
 */
package com.sankuai.wme.print.template.util;

import com.sankuai.wme.print.template.esc.Esc.AlignEnum;
import com.sankuai.wme.print.template.esc.Esc.FontStyleEnum;

public final class EscStyleParser {

    /**
     * Matching is case-sensitive, so "Center" gives LEFT.
     */
    public static AlignEnum parseAlign(final String align) {
        if ("left".equals(align)) {
            return AlignEnum.LEFT;
        } else if ("center".equals(align)) {
            return AlignEnum.CENTER;
        } else if ("right".equals(align)) {
            return AlignEnum.RIGHT;
        }
        return AlignEnum.LEFT;
    }

    /**
     * Letters match in either case, so "b" gives BIG; anything else, null included, gives DEFAULT.
     */
    public static FontStyleEnum parseFontStyle(String fontStyle) {
        if ("D".equalsIgnoreCase(fontStyle)) {
            return FontStyleEnum.DEFAULT;
        } else if ("B".equalsIgnoreCase(fontStyle)) {
            return FontStyleEnum.BIG;
        } else if ("H".equalsIgnoreCase(fontStyle)) {
            return FontStyleEnum.HIGH;
        } else if ("W".equalsIgnoreCase(fontStyle)) {
            return FontStyleEnum.WIDE;
        }
        return FontStyleEnum.DEFAULT;
    }
}
