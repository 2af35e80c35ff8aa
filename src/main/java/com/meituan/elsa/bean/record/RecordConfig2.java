/*
 * Describes one recording job: output file, speed, frame size, frame rate, bit rates, audio
 * format, enabled streams, quality option, name and rotation. Callers fill the public fields of
 * RecordConfigBuilder and call build, which passes the builder to a private constructor that
 * copies each field except reserved. Zero in a size or rate field means unset, and the private
 * getters resolve it, first from the CamcorderProfile if one was given, then from a size chosen by
 * profileType or a fixed default. Reassigning builder fields after build does not change a config
 * already built.
 */
package com.meituan.elsa.bean.record;

import android.media.CamcorderProfile;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * 记录录制配置
 */
public final class RecordConfig2 {
    /**
     * 质量低
     */
    public static final int QUALITY_LOW = 4;

    /**
     * 质量中等
     */
    public static final int QUALITY_MEDIUM = 5;

    /**
     * 质量高
     */
    public static final int QUALITY_HIGH = 6;

    /**
     * Passed to PatchProxy.isSupport by the constructor; when support is reported, the
     * constructor's body is handed to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 默认帧率
     */
    public static final int DEFAULT_FRAME_RATE = 30;

    /**
     * 最大帧率
     */
    public static final int MAX_FRAME_RATE = 60;

    /**
     * 默认视频比特率
     */
    public static final int DEFAULT_VIDEO_BIT_RATE = 4000000;

    /**
     * 默认音频比特率
     */
    public static final int DEFAULT_AUDIO_BIT_RATE = 128000;

    /**
     * 默认采样率
     */
    public static final int DEFAULT_AUDIO_SAMPLE_RATE = 48000;

    /**
     * 低质量高度
     */
    public static final int LOW_HEIGHT = 270;

    /**
     * 低质量宽度
     */
    public static final int LOW_WIDTH = 480;

    /**
     * 中质量高度
     */
    public static final int MEDIUM_HEIGHT = 720;

    /**
     * 中质量宽度
     */
    public static final int MEDIUM_WIDTH = 1280;

    /**
     * 高质量高度
     */
    public static final int HIGH_HEIGHT = 1080;

    /**
     * 高质量宽度
     */
    public static final int HIGH_WIDTH = 1920;

    /**
     * The output file.
     */
    public File outputFile;

    /**
     * Speed of recording.
     */
    public float speed;

    /**
     * Camcorder profile to use.
     */
    public CamcorderProfile camcorderProfile;

    /**
     * Width of video frame, 0 means use the profile or the default.
     */
    public int width;

    /**
     * Height of video frame, 0 means use the profile or the default.
     */
    public int height;

    /**
     * Frames per second of video.
     */
    public int frameRate;

    /**
     * Bit rate of video stream, in units of bits per second.
     */
    public int videoBitRate;

    /**
     * Bit rate of audio stream, in units of bits per second.
     */
    public int audioBitRate;

    /**
     * Number of audio channels to use.
     */
    public int audioChannels;

    /**
     * Sample rate of audio stream, in units of Hz.
     */
    public int audioSampleRate;

    /**
     * Whether encode Audio stream.
     */
    public boolean audioEnabled;

    /**
     * Whether encode Video stream.
     */
    public boolean videoEnabled;

    /**
     * 视频质量选项
     */
    public int profileType;

    /**
     * 名字
     */
    public String name;

    /**
     * rotation of recording video
     */
    public int rotation;

    static {
        Paladin.record(-956547691513210972L);
    }

    /**
     * Private, so a config is made only through RecordConfigBuilder.build; values are read from
     * the builder as they stand at that moment, with no validation, so zero, negative or null
     * values pass through unchanged.
     */
    private RecordConfig2(RecordConfigBuilder builder) {
        Object[] args = {builder};
        // If PatchProxy reports that it handles this constructor, the call goes to accessDispatch
        // and the return skips every assignment below, so the fields keep their Java defaults,
        // including speed 0 rather than 1.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a74f982c5f9cd4a383330b508e1fe093", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a74f982c5f9cd4a383330b508e1fe093");
            return;
        }
        // These starting values are all replaced by the builder copies that follow; speed 1
        // matches the builder's own default.
        this.speed = 1;
        this.width = 0;
        this.height = 0;
        this.frameRate = 0;
        this.videoBitRate = 0;
        this.audioBitRate = 0;
        this.audioChannels = 0;
        this.audioSampleRate = 0;
        this.videoEnabled = false;
        this.rotation = 0;
        // Each accessor is a static helper on the builder, called here through the instance, that
        // returns the matching builder field; a null profile is kept as null.
        this.camcorderProfile = builder.getProfile(builder);
        this.outputFile = builder.getOutputFile(builder);
        this.audioEnabled = builder.isAudioEnabled(builder);
        this.videoEnabled = builder.isVideoEnabled(builder);
        this.speed = builder.getSpeed(builder);
        // Width, height and the rates are copied raw, zeros included; a zero is resolved only when
        // the private getters below are called, not here.
        this.width = builder.getWidth(builder);
        this.height = builder.getHeight(builder);
        this.frameRate = builder.getFrameRate(builder);
        this.videoBitRate = builder.getVideoBitRate(builder);
        this.audioBitRate = builder.getAudioBitRate(builder);
        this.audioChannels = builder.getAudioChannels(builder);
        this.audioSampleRate = builder.getAudioSampleRate(builder);
        // profileType is copied without checking it against QUALITY_LOW, QUALITY_MEDIUM or
        // QUALITY_HIGH; getWidth and getHeight treat any value other than 4 or 5 as high quality.
        this.profileType = builder.getProfileType(builder);
        this.name = builder.getName(builder);
        // Rotation is stored as given, with no range check or normalization.
        this.rotation = builder.getRotation(builder);
    }

    private File getOutputFile() {
        return outputFile;
    }

    private boolean isVideoEnabled() {
        return videoEnabled;
    }

    private boolean isAudioEnabled() {
        return audioEnabled;
    }

    /**
     * Speed has no fallback like the rates, so a builder speed of 0 stays 0 here.
     */
    private float getSpeed() {
        return speed;
    }

    /**
     * Resolves the width by precedence: an explicit non-zero width, then the profile's frame
     * width, then a size from profileType. Example: width 0, no profile, profileType
     * QUALITY_MEDIUM (5) gives 1280; profileType 0 gives 1920. A negative width counts as non-zero
     * and is returned as is.
     */
    private int getWidth() {
        if (width != 0) {
            return width;
        }
        // A non-null profile wins over profileType even when profileType was set.
        if (camcorderProfile != null) {
            return camcorderProfile.videoFrameWidth;
        }
        if (profileType == QUALITY_LOW) {
            return LOW_WIDTH;
        } else if (profileType == QUALITY_MEDIUM) {
            return MEDIUM_WIDTH;
        } else {
            return HIGH_WIDTH;
        }
    }

    /**
     * Follows the same order as getWidth, so with no explicit size and no profile the pair is
     * 480x270, 1280x720 or 1920x1080. Width and height resolve independently: width 720, height 0,
     * no profile, profileType 0 gives 720x1080.
     */
    private int getHeight() {
        if (height != 0) {
            return height;
        }
        if (camcorderProfile != null) {
            return camcorderProfile.videoFrameHeight;
        }
        if (profileType == QUALITY_LOW) {
            return LOW_HEIGHT;
        } else if (profileType == QUALITY_MEDIUM) {
            return MEDIUM_HEIGHT;
        } else {
            return HIGH_HEIGHT;
        }
    }

    /**
     * Non-zero frameRate, else the profile's videoFrameRate, else DEFAULT_FRAME_RATE (30); no
     * upper limit is applied here, so 120 is returned as 120.
     */
    private int getFrameRate() {
        if (frameRate != 0) {
            return frameRate;
        }
        if (camcorderProfile != null) {
            return camcorderProfile.videoFrameRate;
        }
        return DEFAULT_FRAME_RATE;
    }

    /**
     * Same three-step fallback, ending at 4,000,000 bits per second regardless of the resolved
     * width and height.
     */
    private int getVideoBitRate() {
        if (videoBitRate != 0) {
            return videoBitRate;
        }
        if (camcorderProfile != null) {
            return camcorderProfile.videoBitRate;
        }
        return DEFAULT_VIDEO_BIT_RATE;
    }

    /**
     * Falls back to the profile's audioBitRate, then to 128,000 bits per second.
     */
    private int getAudioBitRate() {
        if (audioBitRate != 0) {
            return audioBitRate;
        }
        if (camcorderProfile != null) {
            return camcorderProfile.audioBitRate;
        }
        return DEFAULT_AUDIO_BIT_RATE;
    }

    /**
     * Falls back to the profile's audioSampleRate, then to 48,000 Hz.
     */
    private int getAudioSampleRate() {
        if (audioSampleRate != 0) {
            return audioSampleRate;
        }
        if (camcorderProfile != null) {
            return camcorderProfile.audioSampleRate;
        }
        return DEFAULT_AUDIO_SAMPLE_RATE;
    }

    /**
     * Ends at a literal 2 channels rather than a named constant; when a profile is present its
     * channel count is used even if it is 1.
     */
    private int getAudioChannels() {
        if (audioChannels != 0) {
            return audioChannels;
        }
        if (camcorderProfile != null) {
            return camcorderProfile.audioChannels;
        }
        return 2;
    }

    private String getName() {
        return name;
    }

    private int getRotation() {
        return rotation;
    }

    /**
     * Mutable holder filled through its public fields; defaults are speed 1, rotation 0 and zero
     * for every size and rate, meaning use the profile or the default. One builder can build
     * several configs, each reflecting the fields at that call.
     */
    public final static class RecordConfigBuilder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The output file.
         */
        public File outputFile;

        /**
         * Speed of recording.
         */
        public float speed = 1;

        /**
         * Camcorder profile to use.
         */
        public CamcorderProfile profile;

        /**
         * Width of video frame, 0 means use the profile or the default.
         */
        public int width = 0;

        /**
         * Height of video frame, 0 means use the profile or the default.
         */
        public int height = 0;

        /**
         * Bit rate of video stream, in units of bits per second.
         */
        public int videoBitRate = 0;

        /**
         * Frames per second of video.
         */
        public int frameRate = 0;

        /**
         * Reserved.
         */
        public int reserved = 0;

        /**
         * Bit rate of audio stream, in units of bits per second.
         */
        public int audioBitRate = 0;

        /**
         * Number of audio channels to use.
         */
        public int audioChannels = 0;

        /**
         * Sample rate of audio stream, in units of Hz.
         */
        public int audioSampleRate = 0;

        /**
         * Whether encode Audio stream.
         */
        public boolean audioEnabled;

        /**
         * Whether encode Video stream.
         */
        public boolean videoEnabled;

        /**
         * 视频质量选项
         */
        public int profileType;

        /**
         * 名字
         */
        public String name;

        /**
         * rotation of recording video
         */
        public int rotation = 0;

        /**
         * Each set method stores one field and returns this so calls can be chained; being
         * private, they are reachable only from code inside RecordConfig2.
         */
        private RecordConfigBuilder setOutputFile(File file) {
            outputFile = file;
            return this;
        }

        /**
         * Static accessors take the builder explicitly and return its field unchanged; the
         * RecordConfig2 constructor uses them to read every value it copies.
         */
        private static File getOutputFile(RecordConfigBuilder builder) {
            return builder.outputFile;
        }

        private static boolean isAudioEnabled(RecordConfigBuilder builder) {
            return builder.audioEnabled;
        }

        private RecordConfigBuilder setAudioEnabled(boolean audioEnabled) {
            this.audioEnabled = audioEnabled;
            return this;
        }

        private static boolean isVideoEnabled(RecordConfigBuilder builder) {
            return builder.videoEnabled;
        }

        private RecordConfigBuilder setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
            return this;
        }

        /**
         * May return null, in which case the config's getters fall back to profileType and the
         * fixed defaults.
         */
        private static CamcorderProfile getProfile(RecordConfigBuilder builder) {
            return builder.profile;
        }

        private RecordConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        private RecordConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        private static int getWidth(RecordConfigBuilder builder) {
            return builder.width;
        }

        private static int getHeight(RecordConfigBuilder builder) {
            return builder.height;
        }

        private static float getSpeed(RecordConfigBuilder builder) {
            return builder.speed;
        }

        /**
         * No range check: 0 or negative speeds are stored as given.
         */
        private RecordConfigBuilder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        private static int getVideoBitRate(RecordConfigBuilder builder) {
            return builder.videoBitRate;
        }

        private static int getFrameRate(RecordConfigBuilder builder) {
            return builder.frameRate;
        }

        private RecordConfigBuilder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        private static int getAudioBitRate(RecordConfigBuilder builder) {
            return builder.audioBitRate;
        }

        private static int getAudioChannels(RecordConfigBuilder builder) {
            return builder.audioChannels;
        }

        private static int getAudioSampleRate(RecordConfigBuilder builder) {
            return builder.audioSampleRate;
        }

        /**
         * Returns 0 unless set, and 0 is treated as high quality by the width and height getters.
         */
        private static int getProfileType(RecordConfigBuilder builder) {
            return builder.profileType;
        }

        private RecordConfigBuilder setProfileType(int profileType) {
            this.profileType = profileType;
            return this;
        }

        private static String getName(RecordConfigBuilder builder) {
            return builder.name;
        }

        private RecordConfigBuilder setName(String name) {
            this.name = name;
            return this;
        }

        private static int getRotation(RecordConfigBuilder builder) {
            return builder.rotation;
        }

        private RecordConfigBuilder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * Creates a new RecordConfig2 from the builder's current fields on every call; nothing is
         * cached, so two calls give two separate objects.
         */
        public final RecordConfig2 build() {
            Object[] args = new Object[0];
            // When PatchProxy handles build, its returned object is cast to RecordConfig2 and
            // returned instead of constructing one here.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8b50425b3cbd430174161cc598508ffe", 4611686018427387904L)) {
                return (RecordConfig2) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8b50425b3cbd430174161cc598508ffe");
            }
            return new RecordConfig2(this);
        }
    }

}
