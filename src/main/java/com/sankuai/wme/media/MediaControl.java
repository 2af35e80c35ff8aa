package com.sankuai.wme.media;

/**
 * Callback types of the IMusic playback API. Callers pass them through to the player; no code in
 * the app calls into them yet, so they declare no methods.
 */
public final class MediaControl {

    private MediaControl() {
    }

    /**
     * Follows one playback.
     */
    public interface MediaListener {
    }

    /**
     * Told when a playback ends, normally or with an error.
     */
    public interface CompletionListener {
    }
}
