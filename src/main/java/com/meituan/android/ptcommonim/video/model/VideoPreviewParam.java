// Stand-in for the platform IM's video-preview parameters (not the original): it only holds what the callers pass.
package com.meituan.android.ptcommonim.video.model;

import org.json.JSONObject;

public class VideoPreviewParam {

    public final int type;
    /** The session id as JSON. */
    public final JSONObject sessionJson;
    public final String videoUrl;
    public final String coverUrl;
    /** Play length, in the unit the caller uses. */
    public final long duration;
    /** JSON of the shop/product cards shown under the video; may be null. */
    public final String displayExtra;

    public VideoPreviewParam(int type, JSONObject sessionJson, String videoUrl, String coverUrl, long duration) {
        this(type, sessionJson, videoUrl, coverUrl, duration, null);
    }

    public VideoPreviewParam(int type, JSONObject sessionJson, String videoUrl, String coverUrl, long duration,
                             String displayExtra) {
        this.type = type;
        this.sessionJson = sessionJson;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.displayExtra = displayExtra;
    }
}
