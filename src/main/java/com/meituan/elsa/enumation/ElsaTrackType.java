package com.meituan.elsa.enumation;

/**
 * Track of the video editor: the id names the track in editor calls, the int type goes into
 * ElsaTrackInfo. Written for the build from its callers: no version of it exists in the tree; the
 * ids and type values are guesses (not taken from the original).
 */
public enum ElsaTrackType {
    TRACK_VIDEO("video", 0),
    TRACK_AUDIO("audio", 1);

    private final String id;
    private final int type;

    ElsaTrackType(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
