// Stand-in for the platform IM's video-plugin analytics (not the original): its event ids are not in this build, so nothing is reported.
package com.meituan.android.ptcommonim.video.utils;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;

import org.json.JSONObject;

public final class VideoReportHelper {

    private VideoReportHelper() {
    }

    public static void reportPluginShown(PTIMCommonBean commonBean, JSONObject sessionJson, long maxDuration) {
    }

    public static void reportPluginClicked(PTIMCommonBean commonBean, JSONObject sessionJson, long maxDuration) {
    }
}
