// Stand-in for com.facebook.debug.debugoverlay.model.DebugOverlayTag of React Native (not served here in this version): a category of debug-overlay messages.
package com.facebook.debug.debugoverlay.model;

public class DebugOverlayTag {
    public final String name;
    public final String description;
    public final int color;

    public DebugOverlayTag(String name, String description, int color) {
        this.name = name;
        this.description = description;
        this.color = color;
    }
}
