package com.meituan.android.mtplayer.video;

import android.text.TextUtils;

/**
 * What a video player plays: the remote url, and a local copy's path when one is cached.
 */
public class BasePlayerParam {
    protected String videoUrl;
    protected String localVideoUrl;

    public BasePlayerParam(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    /**
     * The local copy when there is one, else the remote url.
     */
    public String getLocalOrRealVideoUrl() {
        return TextUtils.isEmpty(localVideoUrl) ? videoUrl : localVideoUrl;
    }
}
