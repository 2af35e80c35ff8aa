// Stand-in for the platform IM's video-recorder preloader (not the original): the recorder is not in this build, so there is nothing to preload.
package com.meituan.android.ptcommonim.video.utils;

import android.content.Context;

public final class VideoRecordPreloader {

    private VideoRecordPreloader() {
    }

    public static void preload(Context context) {
    }
}
