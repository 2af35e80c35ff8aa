// Stand-in for the platform IM's video/picture preview and recorder entry (not the original): the preview and recorder pages are not in this build, so opening them does nothing; getVideoPath gives the message's video URL.
package com.meituan.android.ptcommonim.video;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.video.model.PicPreviewParam;
import com.meituan.android.ptcommonim.video.model.VideoPreviewParam;
import com.meituan.android.ptcommonim.video.model.VideoRecordParam;
import com.sankuai.xm.im.message.bean.VideoMessage;

public final class VideoPreviewHelper {

    private VideoPreviewHelper() {
    }

    /** Where the video of a message can be played from: its URL, or null without a message. */
    public static String getVideoPath(Context context, VideoMessage message) {
        return message == null ? null : message.getUrl();
    }

    public static void preview(Context context, VideoPreviewParam param, PTIMCommonBean commonBean) {
    }

    public static void openVideoPreview(Context context, VideoPreviewParam param, PTIMCommonBean commonBean) {
    }

    public static void openPicturePreview(Context context, PicPreviewParam param, PTIMCommonBean commonBean) {
    }

    public static void openVideoRecord(Activity activity, VideoRecordParam param, PTIMCommonBean commonBean) {
    }
}
