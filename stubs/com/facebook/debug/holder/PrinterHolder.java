// Stand-in for com.facebook.debug.holder.PrinterHolder of React Native (not served here in this version): holds the debug-overlay printer; a no-op printer unless one is set.
package com.facebook.debug.holder;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;

public final class PrinterHolder {
    private static final Printer NOOP = new Printer() {
        @Override
        public void logMessage(DebugOverlayTag tag, String message, Object... args) {
        }

        @Override
        public void logMessage(DebugOverlayTag tag, String message) {
        }

        @Override
        public boolean shouldDisplayLogMessage(DebugOverlayTag tag) {
            return false;
        }
    };

    private static Printer sPrinter = NOOP;

    private PrinterHolder() {
    }

    public static void setPrinter(Printer printer) {
        sPrinter = printer == null ? NOOP : printer;
    }

    public static Printer getPrinter() {
        return sPrinter;
    }
}
