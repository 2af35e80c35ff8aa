package com.dianping.video.template.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One track of a template ("video", "audio", "effect", "audio_overlay", "video_overlay",
 * "sticker" or "texture_effect"): its segments in order.
 */
public class TemplateTrack {
    public String mTrackId;
    public String mTrackType;
    public List<TemplateTrackSegment> mSegments = new ArrayList<>();

    public TemplateTrack(String trackId, String trackType) {
        mTrackId = trackId;
        mTrackType = trackType;
    }

    public String getTrackId() {
        return mTrackId;
    }

    public String getTrackType() {
        return mTrackType;
    }

    public void addSegment(TemplateTrackSegment segment) {
        mSegments.add(segment);
    }

    public int getSegmentSize() {
        return mSegments.size();
    }

    public TemplateTrackSegment getSegmentAtIndex(int index) {
        return mSegments.get(index);
    }
}
