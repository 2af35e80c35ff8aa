package com.dianping.video.videofilter.transcoder.engine;

import com.dianping.video.log.CodeLogProxy;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ShortBuffer;

/**
 * Mixes 16-bit little-endian PCM read from a file (the background music, already decoded to the
 * video's sample rate and channel count) into the audio being encoded. ADDBGM adds it to the
 * original sound, REPLACE puts it in place of the original, CLEARAUDIO silences the track. Past
 * the end of the file the music counts as silence.
 */
public class AudioMixer {
    public static final String TAG = "AudioMixer";

    public enum MixType {
        ADDBGM, REPLACE, CLEARAUDIO
    }

    public String mPcmPath;
    public MixType mMixType;
    public InputStream mPcmStream;
    public byte[] mReadBuffer = new byte[0];

    public AudioMixer(String pcmPath, MixType mixType) {
        mPcmPath = pcmPath;
        mMixType = mixType;
        if (mixType != MixType.CLEARAUDIO && pcmPath != null) {
            try {
                mPcmStream = new BufferedInputStream(new FileInputStream(pcmPath));
            } catch (IOException e) {
                CodeLogProxy.getInstance().e(AudioMixer.class, TAG, "open pcm failed: " + e.getMessage());
            }
        }
    }

    public MixType getMixType() {
        return mMixType;
    }

    /**
     * Mixes into the samples from 0 to the buffer's position (the part just written); the
     * position is kept.
     */
    public void doMix(ShortBuffer buffer) {
        int count = buffer.position();
        int byteCount = readPcm(count * 2);
        for (int i = 0; i < count; i++) {
            buffer.put(i, mix(buffer.get(i), bgmSample(i, byteCount)));
        }
    }

    /**
     * Mixes into the first length bytes of the 16-bit little-endian buffer.
     */
    public void doMix(byte[] buffer, int length) {
        if (buffer == null) {
            return;
        }
        int count = Math.min(length, buffer.length) / 2;
        int byteCount = readPcm(count * 2);
        for (int i = 0; i < count; i++) {
            short origin = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            short mixed = mix(origin, bgmSample(i, byteCount));
            buffer[2 * i] = (byte) (mixed & 0xff);
            buffer[2 * i + 1] = (byte) ((mixed >> 8) & 0xff);
        }
    }

    private short mix(short origin, short bgm) {
        switch (mMixType) {
            case REPLACE:
                return bgm;
            case CLEARAUDIO:
                return 0;
            case ADDBGM:
            default:
                int sum = origin + bgm;
                if (sum > Short.MAX_VALUE) {
                    sum = Short.MAX_VALUE;
                } else if (sum < Short.MIN_VALUE) {
                    sum = Short.MIN_VALUE;
                }
                return (short) sum;
        }
    }

    private short bgmSample(int index, int byteCount) {
        if (2 * index + 1 >= byteCount) {
            return 0;
        }
        return (short) ((mReadBuffer[2 * index] & 0xff) | (mReadBuffer[2 * index + 1] << 8));
    }

    /**
     * Reads up to size bytes of music into mReadBuffer and returns how many were read.
     */
    private int readPcm(int size) {
        if (mPcmStream == null) {
            return 0;
        }
        if (mReadBuffer.length < size) {
            mReadBuffer = new byte[size];
        }
        int total = 0;
        try {
            while (total < size) {
                int read = mPcmStream.read(mReadBuffer, total, size - total);
                if (read < 0) {
                    break;
                }
                total += read;
            }
        } catch (IOException e) {
            CodeLogProxy.getInstance().e(AudioMixer.class, TAG, "read pcm failed: " + e.getMessage());
        }
        return total;
    }

    public void release() {
        if (mPcmStream != null) {
            try {
                mPcmStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mPcmStream = null;
        }
    }
}
