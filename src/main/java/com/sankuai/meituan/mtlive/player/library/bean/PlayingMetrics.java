/*
 * Extends the playback metrics with samples gathered while playing: end-to-end latency values,
 * audio/video sync samples, and Bundles of per-sample bitrate, frame-rate and network figures. Its
 * fillReport writes only JSON arrays into details, under the PLAYING_ keys. It does not call the
 * base version, so start result, duration and first-frame entries are absent from its report. The
 * inherited buffering and missing-frame spans are reported under the rebuffering and frozen-frame
 * keys instead.
 */
package com.sankuai.meituan.mtlive.player.library.bean;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 延迟，音画不同步，卡顿
 */

public final class PlayingMetrics extends PlaybackMetrics {

    public static final String PLAYING_LATENCY_P2P = "MT_LIVE_PLAYING_LATENCY_P2P";

    public static final String PLAYING_AV_ASYNC = "MT_LIVE_PLAYING_AV_ASYNC";

    public static final String PLAYING_REBUFFERING = "MT_LIVE_PLAYING_REBUFFERING";
    public static final String PLAYING_FRAME_FROZEN = "MT_LIVE_PLAYING_FRAME_FROZEN";

    public static final String PLAYING_VIDEO_BITRATE = "MT_LIVE_PLAYING_VIDEO_BITRATE";
    public static final String PLAYING_DPS = "MT_LIVE_PLAYING_DPS";

    public static final String PLAYING_AV_SPEED = "MT_LIVE_PLAYING_AV_SPEED";

    public static final String PLAYING_FPS = "MT_LIVE_PLAYING_FPS";
    public List<Long> latencyP2P = new ArrayList<>();
    public List<AvAsyncSample> avAsyncSamples = new ArrayList<>();

    /**
     * Each Bundle is read by key in fillReport, where a missing key reads as 0 or 0.0.
     */
    public List<Bundle> mPlayingBundles = new ArrayList<>();

    /**
     * One sync sample: an event time and an interval, serialized as "ts" and "interval".
     */
    public static final class AvAsyncSample {

        @SerializedName("ts")
        public long timestamp;

        @SerializedName("interval")
        public int interval;

        public AvAsyncSample(long ts, int interval) {
            timestamp = ts;
            this.interval = interval;
        }
    }

    private void addLatency(long latency) {
        latencyP2P.add(latency);
    }

    private void addAvAsync(long eventTime, int interval) {
        avAsyncSamples.add(new AvAsyncSample(eventTime, interval));
    }

    @Override
    public final void fillReport(HashMap<String, Object> items, HashMap<String, String> details) {
        // Null Bundles are skipped, so all four lists keep the same length and index i of each
        // comes from the same Bundle. For two Bundles with VIDEO_BITRATE 800 and 900,
        // PLAYING_VIDEO_BITRATE becomes [800,900].
        if (mPlayingBundles.size() > 0) {
            List<Integer> videoBitrate = new ArrayList<>();
            List<Integer> audioBitrate = new ArrayList<>();
            List<Float> videoFPS = new ArrayList<>();
            List<Float> videoDPS = new ArrayList<>();

            for (Bundle bundle : mPlayingBundles) {
                if (bundle != null) {
                    videoBitrate.add(bundle.getInt("VIDEO_BITRATE"));
                    videoDPS.add(bundle.getFloat("VIDEO_DPS"));
                    videoFPS.add(bundle.getFloat("VIDEO_FPS"));
                    audioBitrate.add(bundle.getInt("NET_SPEED"));
                }
            }
            // The NET_SPEED values gathered above are what is stored under PLAYING_AV_SPEED.
            details.put(PLAYING_AV_SPEED, toJson(audioBitrate));
            details.put(PLAYING_VIDEO_BITRATE, toJson(videoBitrate));
            details.put(PLAYING_DPS, toJson(videoDPS));
            details.put(PLAYING_FPS, toJson(videoFPS));
        }

        if (latencyP2P.size() > 0) {
            details.put(PLAYING_LATENCY_P2P, toJson(latencyP2P));
        }

        if (avAsyncSamples.size() > 0) {
            details.put(PLAYING_AV_ASYNC, toJson(avAsyncSamples));
        }

        if (bufferingRanges.size() > 0) {
            details.put(PLAYING_REBUFFERING, toJson(bufferingRanges));
        }

        if (frameMissingRanges.size() > 0) {
            details.put(PLAYING_FRAME_FROZEN, toJson(frameMissingRanges));
        }
    }

    @Override
    public final void reset() {
        // Clears the base spans and start state before the lists owned here.
        super.reset();
        latencyP2P.clear();
        avAsyncSamples.clear();
        mPlayingBundles.clear();
    }

    private void addBundle(Bundle bundle) {
        mPlayingBundles.add(bundle);
    }

}
