/*
 * Sets up an H.264 MediaCodec encoder that reads frames from a Surface and ties it to a muxer
 * through the MediaEncoderCore base. Construction picks the bit rate. Then prepareEncoder builds
 * the format, configures and starts the codec, and keeps its input Surface. Callers draw frames
 * onto getInputSurface(). Both start() and stop() hand off to the inherited drainEncoder, and
 * stop() passes true to mark the end of the stream.
 */
package com.dianping.video.gles;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

/**
 * This class wraps up the core components used for surface-input video encoding.
 * <p>
 * Once created, frames are fed to the input surface obtained with {@link #getInputSurface()}.
 */
public class VideoEncoderCore extends MediaEncoderCore {
    /**
     * Default used when no positive bit rate is given: 10 * 1024 * 1024 = 10,485,760 bits per
     * second.
     */
    public static final int BIT_RATE = 10 * 1024 * 1024;    // 10M
    public static final int FRAME_RATE = 30;               // 30fps
    public static final int IFRAME_INTERVAL = 1;           // 1 seconds between I-frames
    public static final String MIME_TYPE = "video/avc";    // H.264 Advanced Video Coding
    public static ChangeQuickRedirect changeQuickRedirect;

    public Surface mInputSurface;
    /**
     * Zero or less means prepareEncoder falls back to BIT_RATE; only the four-argument constructor
     * can set a caller value here.
     */
    public int mBitRate;

    static {
        b.a("cff0a8f6e6b2658e07c41a82a9d28fbb");
    }

    /**
     * Configures encoder and muxer state, and prepares the input Surface.
     */
    public VideoEncoderCore(AndroidMuxer muxer, int width, int height) {
        super(muxer);
        Object[] args = {muxer, new Integer(width), new Integer(height)};
        ChangeQuickRedirect redirect = VideoEncoderCore.changeQuickRedirect;
        // When the redirect reports support, the call is dispatched through it and the rest of the
        // body is skipped, so prepareEncoder never runs and mInputSurface stays null.
        if (PatchProxy.isSupport(args, this, redirect, false, "48afa8df3016e1b087b7801b07fa4688",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "48afa8df3016e1b087b7801b07fa4688");
            return;
        }
        mBitRate = 0;
        prepareEncoder(width, height);
    }

    public VideoEncoderCore(AndroidMuxer muxer, int width, int height, int bitRate) {
        super(muxer);
        Object[] args = {muxer, new Integer(width), new Integer(height), new Integer(bitRate)};
        ChangeQuickRedirect redirect = VideoEncoderCore.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "28324ddbf1c4c93615edc65657a3bc1e",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "28324ddbf1c4c93615edc65657a3bc1e");
            return;
        }
        mBitRate = 0;
        // A bitRate of 0 or below still ends up as the default, e.g. bitRate = -1 gives 10,485,760
        // in the format.
        mBitRate = bitRate;
        prepareEncoder(width, height);
    }

    @TargetApi(18)
    private void prepareEncoder(int width, int height) {
        Object[] args = {new Integer(width), new Integer(height)};
        ChangeQuickRedirect redirect = VideoEncoderCore.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8f2a14e648470d7214792122fb978cce",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8f2a14e648470d7214792122fb978cce");
            return;
        }
        // Must be set before encoding starts, since the inherited drain works with this object.
        mBufferInfo = new MediaCodec.BufferInfo();
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        // Surface color format is what allows createInputSurface below; frames then come from
        // rendering, not from filled byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // With 30 frames per second and a 1-second interval, a key frame is requested about every
        // 30 frames.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        if (mBitRate > 0) {
            format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        } else {
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        }
        try {
            mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            // Creation failure is rethrown unchecked, so the constructor fails instead of leaving
            // mEncoder null.
            throw new RuntimeException("Unable to create encoder for " + MIME_TYPE, e);
        }
        // MediaCodec needs this order: configure, then createInputSurface, then start; the surface
        // can only be requested after configure and before start.
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mInputSurface = mEncoder.createInputSurface();  // API >= 18
        mEncoder.start();
    }

    /**
     * Returns the encoder's input surface.
     */
    public Surface getInputSurface() {
        return mInputSurface;
    }

    @Override
    public void start() {
        drainEncoder(false);
    }

    @Override
    public boolean isSurfaceInput() {
        return true;
    }

    /**
     * Drains the encoder up to the end of the stream.
     */
    @Override
    public void stop() {
        drainEncoder(true);
    }

}
