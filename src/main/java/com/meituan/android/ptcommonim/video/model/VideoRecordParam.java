// Stand-in for the platform IM's video-record parameters (not the original): it only holds what the callers pass.
package com.meituan.android.ptcommonim.video.model;

import org.json.JSONObject;

public class VideoRecordParam {

    /** The session id as JSON. */
    public final JSONObject sessionJson;
    /** The customer id the plugin passes; -1 when not given. */
    public final long cid;
    /** The longest video that may be recorded, in milliseconds; 0 when not given. */
    private final long maxDuration;
    public final boolean returnResult;
    public final int requestCode;

    public VideoRecordParam(JSONObject sessionJson, long cid) {
        this.sessionJson = sessionJson;
        this.cid = cid;
        this.maxDuration = 0;
        this.returnResult = false;
        this.requestCode = -1;
    }

    public VideoRecordParam(JSONObject sessionJson, long maxDuration, boolean returnResult, int requestCode) {
        this.sessionJson = sessionJson;
        this.cid = -1;
        this.maxDuration = maxDuration;
        this.returnResult = returnResult;
        this.requestCode = requestCode;
    }

    public long getMaxDuration() {
        return maxDuration;
    }
}
