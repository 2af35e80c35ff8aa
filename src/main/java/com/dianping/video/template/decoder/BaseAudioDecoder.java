/*
 * Abstract audio decoder: subclasses implement init, stepPipeline, seekTo and release, and report
 * through one IAudioDecoderListener the output format, each decoded buffer with its presentation
 * time in microseconds, and the end of decoding, each tagged with a string id.
 */
package com.dianping.video.template.decoder;

import android.media.MediaFormat;

import com.meituan.robust.ChangeQuickRedirect;

import java.nio.ByteBuffer;

public abstract class BaseAudioDecoder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String mId;
    public String mPath;
    public IAudioDecoderListener mListener;

    public abstract boolean stepPipeline();

    public abstract void init();

    public abstract void release();

    public abstract void seekTo(long seekTime);

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setAudioDecoderListener(IAudioDecoderListener listener) {
        this.mListener = listener;
    }

    public interface IAudioDecoderListener {
        void onFormatChanged(String id, MediaFormat audioFormat);

        void onDecoderEnd(String id);

        void onDecoderData(String id, ByteBuffer data, long presentationTimestampUs);

    }

}
