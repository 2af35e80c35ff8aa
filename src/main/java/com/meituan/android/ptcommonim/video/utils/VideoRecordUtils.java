// Stand-in for the platform IM SDK's video-record helper (not the original): the start of a recording is only logged, as the SDK's monitoring is not in this build.
package com.meituan.android.ptcommonim.video.utils;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;

import org.json.JSONObject;

public final class VideoRecordUtils {

    private VideoRecordUtils() {
    }

    public static void onRecordStart(PTIMCommonBean commonBean, JSONObject sessionJson, long maxDuration) {
        android.util.Log.i("VideoRecordUtils", "record start, max duration " + maxDuration + " ms");
    }
}
