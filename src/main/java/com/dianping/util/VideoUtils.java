/*
 * Reads a media file's duration from its metadata, or returns null when the source cannot be read.
 */
package com.dianping.util;

import android.media.MediaMetadataRetriever;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

public class VideoUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3710910459773555343L);
    }

    public static String getVideoAudioDuration(String videoPath) throws IOException {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            // The duration comes back as the retriever's raw string in milliseconds, with no
            // conversion.
            return retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths, so the retriever is released before either result is returned.
            retr.release();
        }
        return null;
    }
}
