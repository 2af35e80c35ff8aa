/*
 * Encodes H.264 from an input Surface into one track of a shared MuxerWrapper. The constructor
 * derives size, bit rate and frame rate from RecordConfig2, configures the codec and creates its
 * input surface, and start starts the codec. Output leaves the codec only through drainEncoder.
 * seek drains whatever is ready without ending the stream, and resume signals end of input and
 * drains until the end-of-stream buffer. At the first format change the encoder adds its track,
 * counts itself toward starting the muxer, and waits until the muxer runs; samples are written
 * only after that.
 */
package com.meituan.android.elsa.clipper.encoder.avs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.meituan.android.elsa.clipper.encoder.intf.EncoderControl;
import com.meituan.android.elsa.clipper.encoder.intf.SurfaceTarget;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoEncoder2
        implements EncoderControl, SurfaceTarget {
    public static final boolean debugEnabled = false;

    public static final String MIME_TYPE = "video/avc";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to null by release, which makes a second release do nothing.
     */
    public MediaCodec codec;

    public final MuxerWrapper muxerWrapper;

    /**
     * Reused for every dequeue and overwritten each time.
     */
    public final MediaCodec.BufferInfo bufferInfo;

    /**
     * Created once in the constructor; setSurface does not change what getSurface returns.
     */
    public final Surface inputSurface;

    /**
     * -1 until handleFormatChanged gets an index from the muxer.
     */
    public int trackIndex = -1;

    /**
     * Set by start and not cleared by release; resume checks it.
     */
    public boolean started;

    public static final String logTag = "VideoEncoder";

    static {
        Paladin.record(-1475202989856695098L);
    }

    public VideoEncoder2(MuxerWrapper mediaMuxer, RecordConfig2 recordConfig)
            throws IOException, IllegalStateException, MediaCodec.CryptoException {
        this.muxerWrapper = mediaMuxer;
        this.bufferInfo = new MediaCodec.BufferInfo();
        // Explicit config values win, then the camcorder profile, then profileType. Example:
        // height 0, no profile, profileType 4 gives 270 (width 480); type 5 gives 720 (1280); any
        // other type gives 1080 (1920).
        int height = (recordConfig.height != 0 ? recordConfig.height :
                recordConfig.camcorderProfile != null ? recordConfig.camcorderProfile.videoFrameHeight :
                        recordConfig.profileType == 4 ? 270 :
                                recordConfig.profileType == 5 ? 720 : 1080);
        int width = (recordConfig.width != 0 ? recordConfig.width :
                recordConfig.camcorderProfile != null ? recordConfig.camcorderProfile.videoFrameWidth :
                        recordConfig.profileType == 4 ? 480 :
                                recordConfig.profileType == 5 ? 1280 : 1920);
        // Dimensions are passed in (height, width) order.
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, height, width);
        // Surface color format means input frames arrive through inputSurface, not through input
        // buffers.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Falls back to 4,000,000 bits per second when neither the config nor the profile sets a
        // bit rate.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE,
                recordConfig.videoBitRate != 0 ? recordConfig.videoBitRate :
                        recordConfig.camcorderProfile != null ? recordConfig.camcorderProfile.videoBitRate : 4000000);
        // Falls back to 30 frames per second in the same way.
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE,
                recordConfig.frameRate != 0 ? recordConfig.frameRate :
                        recordConfig.camcorderProfile != null ? recordConfig.camcorderProfile.videoFrameRate : 30);
        // A key frame is requested every second.
        mediaFormat.setInteger("i-frame-interval", 1);
        ClipperLogger.logInfo(logTag, "format: " + mediaFormat);
        this.codec = MediaCodec.createEncoderByType(MIME_TYPE);
        // MediaCodec allows createInputSurface only after configure and before start, hence this
        // order.
        configure(mediaFormat);
        this.inputSurface = codec.createInputSurface();
    }

    public void configure(MediaFormat mediaFormat) {
        // Configured as an encoder with no output surface and no crypto.
        this.codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    @Override
    public void start() {
        ClipperLogger.logInfo(logTag, "start");
        codec.start();
        this.started = true;
    }

    @Override
    public final void seek(long resumeTime) {
        // resumeTime is not used; this drains the ready output without signalling end of stream.
        encode(false);
    }

    @Override
    public void resume() {
        ClipperLogger.logInfo(logTag, "stop");
        // Keeps end of stream from being signalled to a codec that was never started.
        if (!this.started) {
            return;
        }
        // Signals end of input and blocks until the end-of-stream buffer has been drained.
        encode(true);
    }

    @Override
    public final void stop() {}

    @Override
    public final void pause() {}

    @Override
    public void release() {
        try {
            ClipperLogger.logInfo(logTag, "release");
            // The stop sits in try/finally so the codec is still released and nulled if stop
            // throws; that IllegalStateException then reaches the outer catch and is logged.
            if (this.codec != null) {
                try {
                    this.codec.stop();
                } finally {
                    this.codec.release();
                    this.codec = null;
                }
            }
        } catch (IllegalStateException e) {
            ClipperLogger.logWithFlag(logTag, "release: exception " + e.getLocalizedMessage(), true);
        }
    }

    private void encode(boolean isEos) {
        Object[] objArr = {new Byte(isEos ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "96d703306ab8525d788db91e2c936986", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "96d703306ab8525d788db91e2c936986");
            return;
        }
        // Only these three exception types are logged; the RuntimeExceptions thrown for a null
        // buffer or a repeated format change pass through to the caller.
        try {
            drainEncoder(isEos);
        } catch (IllegalStateException | IllegalArgumentException | MediaCodec.CryptoException e) {
            ClipperLogger.logWithFlag(logTag, "encode error " + e.getLocalizedMessage(), true);
        }
    }

    private void drainEncoder(boolean drainAll) {
        Object[] objArr = {new Byte(drainAll ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "013287068e9112c58421293f5088da65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "013287068e9112c58421293f5088da65");
            return;
        }
        if (drainAll) {
            // Surface-input codecs take end of input through this call rather than through a
            // flagged input buffer.
            codec.signalEndOfInputStream();
        }
        // The buffer array is refreshed whenever the codec reports INFO_OUTPUT_BUFFERS_CHANGED.
        ByteBuffer[] encoderOutputBuffers = codec.getOutputBuffers();
        while (true) {
            // The timeout is in microseconds, so each poll waits up to 10 ms.
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, 10000L);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // A full drain keeps polling until end of stream; a partial drain returns once no
                // output is ready.
                if (drainAll) {
                    continue;
                }
                return;
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = this.codec.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Comes once, before the first data buffer; it registers the track and waits for
                // the muxer.
                handleFormatChanged();
            } else if (encoderStatus < 0) {
                // Other negative statuses are logged and the loop polls again.
                ClipperLogger.logWarning(logTag, "unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                }
                writeOutputBuffer(this.bufferInfo, encoderStatus, encodedData);
                // The end-of-stream buffer ends the loop in either mode; during a partial drain
                // its arrival is logged as a warning.
                if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!drainAll) {
                        ClipperLogger.logWarning(logTag, "reached end of stream unexpectedly");
                    }
                    return;
                }
            }
        }
    }

    public final void writeOutputBuffer(MediaCodec.BufferInfo bufferInfo, int encoderStatus, ByteBuffer encodedData) {
        Object[] objArr = {bufferInfo, new Integer(encoderStatus), encodedData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "aa09deff9cb0c233aeb30e1259573e8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "aa09deff9cb0c233aeb30e1259573e8e");
            return;
        }
        // Codec config data is not written as a sample, because the muxer receives it with the
        // output format passed to addTrack.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            bufferInfo.size = 0;
        }
        // Samples are dropped while the muxer is not started, but the buffer is always returned to
        // the codec below.
        if (bufferInfo.size != 0 && this.muxerWrapper.started) {
            this.muxerWrapper.writeSampleData(this.trackIndex, encodedData, bufferInfo);
        }
        // Returns the buffer to the codec without rendering it.
        this.codec.releaseOutputBuffer(encoderStatus, false);
    }

    public final void handleFormatChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "634f801f47d94f363038fd828a0a7af5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "634f801f47d94f363038fd828a0a7af5");
            return;
        }
        // A format change after the muxer has started throws, because the track cannot be added
        // again.
        if (this.muxerWrapper.started) {
            throw new RuntimeException("format changed twice");
        }
        MediaFormat newFormat = this.codec.getOutputFormat();
        this.trackIndex = this.muxerWrapper.addTrack(newFormat);
        // Only a valid index counts toward the muxer's track total.
        if (this.trackIndex >= 0) {
            this.muxerWrapper.startIfReady();
        }
        // Wait until every track has been added and the muxer has started.
        while (!this.muxerWrapper.started) {
        }
    }

    @Override
    public final Surface getSurface() {
        // The surface made in the constructor, even after setSurface has changed the codec's
        // input.
        return this.inputSurface;
    }

    @Override
    public final void setSurface(Surface surface) {
        // setInputSurface exists from API 23; on older versions the call is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.codec.setInputSurface(surface);
        }
    }
}
