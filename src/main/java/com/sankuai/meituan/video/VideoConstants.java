/*
 * Shared constants for video and audio coding, playback speed, rotation, minimum clip length and
 * performance report tags.
 */
package com.sankuai.meituan.video;

import android.media.MediaCodecInfo;

import com.meituan.android.paladin.Paladin;

public final class VideoConstants {
    static {
        Paladin.record(-970165107651950439L);
    }

    /*
     * 编解码通用常量
     */
    // 编解码队列超时时间
    public static final int DEFAULT_TIMEOUT_MS = 1000;
    /**
     * Audio is 44100 Hz stereo, two channels.
     */
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNEL_COUNT = 2;
    /**
     * The AAC encoder profile is taken from MediaCodecInfo as the AAC Main object type.
     */
    public static final int ENCODER_MODE = MediaCodecInfo.CodecProfileLevel.AACObjectMain;

    /**
     * Speed multipliers: at 1.1 a 10 s clip plays in about 9.09 s, and at 0.9 in about 11.1 s.
     */
    public static final float SPEED_FAST = 1.1f;
    public static final float SPEED_SLOW = 0.9f;

    /**
     * Rotation angles are in degrees, in quarter turns.
     */
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    /**
     * 1500 ms is 1.5 seconds.
     */
    public static final int MIN_DURATION_MS = 1500;

    // 性能上报
    public static final String PROCESS_PERF_TAG = "wme_video_process";
    public static final String CODEC_TYPE_KEY = "type_video_codec";
    public static final String SOUND_PERF_TAG = "wme_video_sound";
    public static final String SOUND_TYPE_KEY = "type_video_sound";
    public static final String SOUND_CODEC_KEY = "type_sound_codec";
    public static final String RECORD_PERF_TAG = "wme_video_record";
    public static final String RECORD_INIT_CAMERA_KEY = "type_video_record_init_camera";
    public static final String RECORD_INIT_RECORDER_KEY = "type_video_record_init_recorder";
    public static final String RECORD_START_KEY = "type_video_record_start";
    public static final String RECORD_STOP_KEY = "type_video_record_stop";
    public static final String RECORD_RELEASE_CAMERA_KEY = "type_video_record_release_camera";
    public static final String RECORD_RELEASE_RECORDER_KEY = "type_video_record_release_recorder";
    public static final String RECORD_MERGE_KEY = "type_video_record_merge";

    /**
     * The event id and module name for recording reports are kept as strings.
     */
    public static final String RECORD_EVENT_ID = "71000026";
    public static final String RECORD_MODULE_NAME = "video_record";
}
