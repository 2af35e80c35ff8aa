// Stand-in for com.facebook.debug.tags.ReactDebugOverlayTags of React Native (not served here in this version): the debug-overlay tag the app uses.
package com.facebook.debug.tags;

import android.graphics.Color;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;

public final class ReactDebugOverlayTags {
    public static final DebugOverlayTag RN_CORE = new DebugOverlayTag("RN Core", "Tag for React Native Core", Color.BLACK);

    private ReactDebugOverlayTags() {
    }
}
