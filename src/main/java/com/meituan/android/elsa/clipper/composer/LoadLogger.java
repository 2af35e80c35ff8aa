package com.meituan.android.elsa.clipper.composer;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.meituan.android.elsa.clipper.player.MediaType;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.elsa.video.jni.VideoJNI;

/**
 * Media facts the composers report and key their cached flags by.
 */
public final class LoadLogger {

    public static final String TAG = "LoadLogger";

    private LoadLogger() {
    }

    /**
     * Resolution key of a source video, "widthxheight"; empty when it cannot be read.
     */
    public static String resolveKey(String sourcePath) {
        if (TextUtils.isEmpty(sourcePath)) {
            return "";
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(sourcePath);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return width + "x" + height;
        } catch (Throwable t) {
            ClipperLogger.logException(TAG, t);
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Duration in ms; 0 for a null path.
     */
    public static long getVideoDuration(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return 0;
        }
        return VideoJNI.getVideoDuration(videoPath);
    }

    /**
     * Media type of the composed file, as the edit view reports it ("type").
     */
    public static String getComposeType(String videoPath) {
        return MediaType.parse(videoPath).getDisc();
    }
}
