/*
 * Holds fixed printer control byte sequences as shared constants named by effect, sent as-is.
 */
package com.sankuai.wme.print.template.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrinterControlCommands {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1194193444116979523L);
    }

    /**
     * Each constant is one shared array, not copied per use, so callers must not write into it.
     */
    public static final byte[] INIT = new byte[]{0x1B, 0x40};

    public static final byte[] LINE_FEED = new byte[]{0x0A};

    public static final byte[] DOUBLE_WIDTH_ON = new byte[]{0x1B, 0x57, 0x01};

    public static final byte[] DOUBLE_WIDTH_OFF = new byte[]{0x1B, 0x57, 0x00};

    public static final byte[] FULL_CUT = new byte[]{0x1B, 0x69, 0x00};
}
