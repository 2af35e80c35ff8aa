/*
 * Reads audio format parameters from the first audio track of a media file, or from the file of
 * the template's first non-photo video segment. Fields missing from the track format, and all
 * fields for a file without an audio track or one that fails to open, keep the values of a new
 * AudioConfigInfo.
 */
package com.dianping.video.template.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.dianping.video.model.AudioConfigInfo;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;

import java.util.List;

public class TemplateAudioUtils {

    public static AudioConfigInfo getConfig(String path, int numChannels) {
        AudioConfigInfo mConfigInfo = new AudioConfigInfo();
        MediaExtractor extractor = new MediaExtractor();
        try {
            CompositeUtils.setPath(extractor, path);
            int trackCount = extractor.getTrackCount();
            // Find the first audio track.
            MediaFormat trackI = null;
            for (int i = 0; i < trackCount; i++) {
                trackI = extractor.getTrackFormat(i);
                String mime = trackI.getString(MediaFormat.KEY_MIME);
                // Only the first audio track is read; each key is optional, and bit-width is
                // looked up by its raw key string.
                if (mime.startsWith("audio/")) { // 音频
                    if (trackI.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        mConfigInfo.sampleRate = trackI.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                    if (trackI.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        mConfigInfo.channelCount = trackI.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                    if (trackI.containsKey("bit-width")) {
                        mConfigInfo.bitWidth = trackI.getInteger("bit-width");
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Failures are only printed, so callers get whatever fields were filled before the
            // error, with the rest left at their defaults.
            e.printStackTrace();
        } finally {
            // Released on every path, including after a caught exception.
            extractor.release();
        }
        return mConfigInfo;
    }

    public static AudioConfigInfo getConfig(TemplateModel templateModel, int numChannels) {
        List<VideoTrackSegment> videoTrackSegmentList = templateModel.getVideoTrackSegments();
        // Photo segments are skipped, so the first non-photo segment's file decides the config;
        // with none, a fresh default config is returned.
        for (VideoTrackSegment videoTrackSegment : videoTrackSegmentList) {
            if (!videoTrackSegment.isPhoto()) {
                return getConfig(videoTrackSegment.getVideoPath(), numChannels);
            }
        }
        return new AudioConfigInfo();
    }
}
