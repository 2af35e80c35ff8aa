/*
 * Runs the video MediaCodec encoder in asynchronous callback mode. configureEncoder installs an
 * EncodeCallBack whose calls run on a dedicated HandlerThread; it writes each encoded output
 * buffer to the shared QueuedMuxer and records the last encoded timestamp. Errors raised on that
 * thread are stored in the exception field and rethrown on the caller's thread, either at the next
 * handleVideoEncoder or in finishVideo. finishVideo signals end of input, then blocks on
 * syncObject until the callback reports completion, an error or the configured timeout, and
 * finally writes an empty end-of-stream sample. release quits the handler thread.
 */
package com.dianping.video.template.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.dianping.video.config.PeacockHornConfig;
import com.dianping.video.model.VideoConfigInfo;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

import java.nio.ByteBuffer;

@RequiresApi(api = 23)
public class VideoAsyncEncoder extends VideoBaseEncoder {


    /**
     * Monitor shared by the caller thread, which waits in finishVideo, and the callback thread,
     * which sets completion or error state under it and calls notifyAll.
     */
    public final Object syncObject = new Object();

    /**
     * Started in the constructor; its looper delivers every EncodeCallBack call, so output
     * draining happens off the caller's thread.
     */
    public HandlerThread handlerThread = null;

    /**
     * Milliseconds from initTime to the moment the callback saw completion; finishVideo returns
     * it.
     */
    public long runTime = 0;

    public VideoAsyncEncoder(VideoConfigInfo videoConfigInfo, long startTime) {
        super(videoConfigInfo, startTime);
        handlerThread = new HandlerThread("peacock-video-async-Encoder");
        handlerThread.start();
    }

    /**
     * Written from the callback thread; any non-null value makes the next handleVideoEncoder or
     * finishVideo throw it on the caller's thread.
     */
    public TemplateProcessException exception = null;
    /**
     * Last pts handed to handleVideoEncoder, kept only for the timeout message.
     */
    public long inputPts = 0;

    @Override
    public void handleVideoEncoder(long videoPts) {
        // Surfaces a failure from the callback thread before another frame is fed to the encoder.
        if (exception != null) {
            throw exception;
        }
        super.handleVideoEncoder(videoPts);
        this.inputPts = videoPts;
    }

    @Override
    public long finishVideo() {
        UnifyCodeLog.i("AudioAsyncProcessTranscoder finish","mLastEncPts = "+mLastEncPts+ " : mFinFramePts = "+mFinFramePts+" : encodeFinish = "+encodeFinish);

        // Captured before waiting so the timeout message shows how far encoding moved during the
        // wait.
        long finishStartPts = mLastEncPts;

        // After this the encoder eventually emits an output buffer flagged
        // BUFFER_FLAG_END_OF_STREAM, which the callback turns into encodeFinish and a notify.
        mVideoEncoder.signalEndOfInputStream();
        synchronized (syncObject) {
            // Checked while holding the lock, so a notify sent before the wait begins cannot be
            // missed; if completion or an error already happened, no wait occurs.
            if (!isFinish() && (exception == null)) {
                try {
                    // Waits at most sAsyncWaitFinishTime ms; a timeout falls through to the
                    // checks below.
                    syncObject.wait(PeacockHornConfig.sAsyncWaitFinishTime); // time out exception
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before converting the interruption into a
                    // TemplateProcessException.
                    Thread.currentThread().interrupt();
                    throw new TemplateProcessException(-20014, "video async encode interrupted : " + CommonUtil.throwable2string(e));
                }
            }
            // A stored error takes precedence over a timeout.
            if (exception != null) {
                throw exception;
            }
            if (!isFinish()) {
                throw new TemplateProcessException(-20048,"video time out : inputPts = "+inputPts+"finishStartPts = "+finishStartPts+" currentPts = "+mLastEncPts+" mFinFramePts = "+mFinFramePts+" asyncWaitTime = "+PeacockHornConfig.sAsyncWaitFinishTime);

            }
        }

        // An empty sample with only the end-of-stream flag closes the video track in the muxer;
        // since size is 0, the buffer's contents are not used.
        MediaCodec.BufferInfo encodeEndBufferInfo = new MediaCodec.BufferInfo();
        encodeEndBufferInfo.presentationTimeUs = 0;
        encodeEndBufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        encodeEndBufferInfo.size = 0;
        encodeEndBufferInfo.offset = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(1000);
        mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, byteBuffer, encodeEndBufferInfo);
        byteBuffer.clear();
        return runTime;
    }

    @Override
    public void configureEncoder(MediaFormat videoFormat) {
        // The callback is set before configure, which puts the codec in asynchronous mode; the
        // handler makes every callback run on handlerThread.
        mVideoEncoder.setCallback(new EncodeCallBack(), new Handler(handlerThread.getLooper()));
        mVideoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);


    }

    @Override
    public void release() {
        super.release();
        handlerThread.quit();
    }

    /**
     * Callbacks run on handlerThread; onInputBufferAvailable is empty, so this class never queues
     * input buffers itself.
     */
    private class EncodeCallBack extends MediaCodec.Callback {

        @Override
        public void onInputBufferAvailable(@NonNull MediaCodec codec, int index) {
        }

        @Override
        public void onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
            try {
                // Fallback for when onOutputFormatChanged has not supplied the format: it is read
                // from the first output buffer and registered with the muxer before any sample is
                // written.
                if (mActualVideoOutputFormat == null) {
                    mActualVideoOutputFormat = mVideoEncoder.getOutputFormat(index);
                    reportInfo("Drain", "mActualVideoOutputFormat is " + mActualVideoOutputFormat.toString());
                    mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualVideoOutputFormat);
                }
                if (mActualVideoOutputFormat == null) {
                    // Only stored here; the caller sees it at its next check.
                    exception = new TemplateProcessException(-20030,
                            "Could not determine actual output format.");
                    return;
                }

                // The end-of-stream buffer may still carry a final frame.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    reportInfo("Drain", "video encode finished,  info.presentationTimeUs="
                            + info.presentationTimeUs + ", mLastEncPts=" + mLastEncPts);
                    // A last frame carried in the end-of-stream buffer is written without the flag;
                    // the empty EOS sample is written by finishVideo.
                    if (info.size > 0) {
                        info.set(info.offset, info.size, info.presentationTimeUs, info.flags & ~MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mVideoEncoder.getOutputBuffer(index), info);
                        mLastEncPts = info.presentationTimeUs;
                    }
                    mVideoEncoder.releaseOutputBuffer(index, false);
                    // encodeFinish and runTime are set under the lock, then notifyAll wakes
                    // finishVideo.
                    synchronized (syncObject) {
                        encodeFinish = true;
                        runTime = SystemClock.uptimeMillis() - initTime;
                        syncObject.notifyAll();
                    }
                    return;
                }

                // Codec configuration data is released without being written as a sample.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    mVideoEncoder.releaseOutputBuffer(index, false);
                    reportInfo("Drain", "DRAIN_STATE_CHANGED result is " + index);
                    return;
                }
                mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mVideoEncoder.getOutputBuffer(index), info);
                mLastEncPts = info.presentationTimeUs;
                mVideoEncoder.releaseOutputBuffer(index, false);
                // isFinish may already hold after a regular frame, so the waiter is woken here
                // too.
                synchronized (syncObject) {
                    if (isFinish()) {
                        runTime = SystemClock.uptimeMillis() - initTime;
                        syncObject.notifyAll();
                    }
                }

            } catch (Exception e) {
                // Any failure while draining is logged, stored and notified under the lock, so
                // finishVideo wakes at once instead of waiting for the timeout.
                UnifyCodeLog.e("VideoAsyncEncoder ERROR-20014","mLastEncPts = "+mLastEncPts+" : index = "+index+" : error is "+ CommonUtil.throwable2string(e)+" pre exception = "+(exception == null ?"null":exception.getMessage()));
                synchronized (syncObject) {
                    exception = new TemplateProcessException(-20014, "video async encode run time  failed : " + CommonUtil.throwable2string(e));
                    syncObject.notifyAll();
                }
            }
        }

        @Override
        public void onError(@NonNull MediaCodec codec, @NonNull MediaCodec.CodecException e) {
            // The codec error is logged with codec and format details, then stored for the caller
            // thread.
            reportCodecException("Running", e, false, "mediaCodec info is " + mediaCodecInfo.toString()
                    + "mActualVideoOutputFormat info is " + (mActualVideoOutputFormat == null ? "null" : mActualVideoOutputFormat.toString()));
            synchronized (syncObject) {
                exception = new TemplateProcessException(-20014, "video async encode run time  failed");
                syncObject.notifyAll();
            }
        }

        @Override
        public void onOutputFormatChanged(@NonNull MediaCodec codec, @NonNull MediaFormat format) {
            // Only one format change is accepted; a second one records error -20030 and leaves the
            // muxer format unchanged.
            if (mActualVideoOutputFormat != null) {
                UnifyCodeLog.e("VideoEncoderFmtChange-20030","Video output format changed twice.");
                exception = new TemplateProcessException(-20030,
                        "Video output format changed twice.");
                return;
            }
            try {
                mActualVideoOutputFormat = mVideoEncoder.getOutputFormat();
                reportInfo("Drain", "output format change  mActualVideoOutputFormat is "
                        + mActualVideoOutputFormat.toString());
                mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualVideoOutputFormat);
            } catch (Exception e) {
                UnifyCodeLog.e("setVideoFormatError-20050", CommonUtil.throwable2string(e));
                exception = new TemplateProcessException(-20050, CommonUtil.throwable2string(e));
            }
        }
    }

}
