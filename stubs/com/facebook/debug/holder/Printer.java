// Stand-in for com.facebook.debug.holder.Printer of React Native (not served here in this version): where debug-overlay messages are printed.
package com.facebook.debug.holder;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;

public interface Printer {
    void logMessage(DebugOverlayTag tag, String message, Object... args);

    void logMessage(DebugOverlayTag tag, String message);

    boolean shouldDisplayLogMessage(DebugOverlayTag tag);
}
