/*
 * Collects fixed printer formatting byte sequences as shared constants named by effect, plus two
 * private helpers that build short sequences from their arguments. INIT and LINE_FEED hold the
 * same bytes as the constants of the same name in PrinterControlCommands.
 */
package com.sankuai.wme.print.template.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrinterFormatCommands {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1947378705821434628L);
    }

    public static final byte[] ALIGN_LEFT = new byte[]{0x1B, 0x61, 0x00};

    public static final byte[] ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x01};

    public static final byte[] ALIGN_RIGHT = new byte[]{0x1B, 0x61, 0x02};

    public static final byte[] BOLD_ON = new byte[]{0x1B, 0x45, 0x01};

    public static final byte[] BOLD_OFF = new byte[]{0x1B, 0x45, 0x00};

    public static final byte[] NORMAL_SIZE = new byte[]{0x1D, 0x21, 0x00};

    public static final byte[] DOUBLE_HEIGHT = new byte[]{0x1B, 0x21, 0x10};


    public static final byte[] DOUBLE_SIZE = new byte[]{0x1D, 0x21, 0x11};

    /**
     * Returns three bytes whose last is the argument unchanged; counts above 127 must be passed as
     * negative Java bytes, for example (byte) 200, which is -56 but keeps the same bit pattern.
     */
    private static byte[] feedLines(byte lines) {
        if (PatchProxy.isSupport(new Object[]{lines}, null, changeQuickRedirect, true, "3627039fb526ccdc1e2471bc79225fdc", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{lines}, null, changeQuickRedirect, true, "3627039fb526ccdc1e2471bc79225fdc");
        }
        return new byte[]{0x1B, 0x64, lines};
    }


    public static final byte[] INIT = new byte[]{0x1B, 0x40};

    public static final byte[] LINE_FEED = new byte[]{0x0A};

    public static final byte[] UNDERLINE_ON = new byte[]{0x1B, 0x2D, 0x02};

    public static final byte[] UNDERLINE_OFF = new byte[]{0x1B, 0x2D, 0x00};

    public static final byte[] CUT = new byte[]{0x1D, 0x56, 0x00};

    /**
     * Returns four bytes: the fixed two, then x and y unchanged, so setMotionUnits((byte) 1,
     * (byte) 2) ends in 1, 2.
     */
    private static byte[] setMotionUnits(byte x, byte y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "b0821bd9ef02e1c12461d46d88a76f2e", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "b0821bd9ef02e1c12461d46d88a76f2e");
        }
        return new byte[]{0x1D, 0x50, x, y};
    }
}
