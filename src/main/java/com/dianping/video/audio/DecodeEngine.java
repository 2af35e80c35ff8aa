package com.dianping.video.audio;

import java.io.File;

/**
 * Decodes the audio of a music or video file into raw PCM in the format AudioEngine mixes and encodes
 * (44100 Hz, mono, 16 bit, as AACEncoder's default config).
 */
public class DecodeEngine {
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    /**
     * Decodes srcPath's audio from startUs to endUs (endUs below 0: to the end; a video is always decoded
     * whole) into pcmPath. duration[0] gets the length of the PCM written, in µs.
     *
     * @return false when the source cannot be opened or has no audio track
     */
    public static boolean decodeMusicFile(String srcPath, String pcmPath, long startUs, long endUs, boolean isVideo, long[] duration) {
        boolean ok = new AudioDecodeFactory(srcPath, pcmPath)
                .setIsVideo(isVideo)
                .setAudioDecodeTime(Math.max(0L, startUs), endUs < 0 ? Long.MAX_VALUE : endUs)
                .setAudioBitRate(BITS_PER_SAMPLE)
                .setAudioSampleRate(SAMPLE_RATE)
                .setAudioChannels(CHANNELS)
                .decode();
        if (duration != null && duration.length > 0) {
            File pcm = new File(pcmPath);
            long bytesPerSecond = (long) SAMPLE_RATE * CHANNELS * (BITS_PER_SAMPLE / 8);
            duration[0] = pcm.isFile() ? pcm.length() * 1000000L / bytesPerSecond : 0L;
        }
        return ok;
    }
}
