package com.sankuai.wme.knb.handler;

import android.support.annotation.Keep;

/**
 * meituan.compressVideo: the video transcoder is not in this build, so every request ends in an error and
 * the page keeps the original video.
 */
@Keep
public class WaimaiBizCompressVideoHandler extends TakeoutBaseJsHandler {

    @Override
    public void exec() {
        errorBack(-1, "video compression unavailable");
    }
}
