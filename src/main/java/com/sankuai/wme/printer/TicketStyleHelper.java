package com.sankuai.wme.printer;

import android.content.Context;

import com.sankuai.wme.sp.SpManager;

/**
 * Stores the chosen ticket style in the print config preferences: 1 is the classic ticket, 2 the
 * compatible one. Nothing stored reads as classic.
 */
public final class TicketStyleHelper {
    public static final String TICKET_STYLE_KEY = "ticket_style";
    public static final int STYLE_CLASSIC = 1;
    public static final int STYLE_COMPATIBLE = 2;

    private TicketStyleHelper() {
    }

    public static int getTicketStyle(Context context) {
        return SpManager.getInstance().getInt(PrinterConfig.PRINT_CONFIG_PREF, TICKET_STYLE_KEY, STYLE_CLASSIC);
    }

    public static void setTicketStyle(Context context, int style) {
        SpManager.getInstance().putInt(PrinterConfig.PRINT_CONFIG_PREF, TICKET_STYLE_KEY, style);
    }
}
