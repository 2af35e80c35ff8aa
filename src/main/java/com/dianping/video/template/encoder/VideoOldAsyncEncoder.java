/*
 * Runs a MediaCodec video encoder in asynchronous callback mode and hands its output to a
 * QueuedMuxer on a dedicated HandlerThread. The codec callbacks only classify each output buffer
 * and post messages, and the handler performs the muxer writes and buffer releases in queue order.
 * The handler and callbacks share exception, encodeFinish and runTime with the caller, guarded by
 * syncObject. finishVideo signals end of input, blocks on syncObject until the handler reports
 * finish, an error is stored, or 10 s pass, then writes an end-of-stream sample. configureEncoder
 * installs the callback before configure, as MediaCodec requires for async mode, and release stops
 * the thread.
 */
package com.dianping.video.template.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.dianping.video.model.VideoConfigInfo;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VideoOldAsyncEncoder extends VideoBaseEncoder {
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Message codes for the handler: a MESSAGE_DATA message carries the output buffer index in
     * arg1 and its BufferInfo in obj, while MESSAGE_FORMAT and MESSAGE_FINISH carry nothing.
     */
    public static final int MESSAGE_DATA = 0;
    public static final int MESSAGE_FORMAT = 1;
    public static final int MESSAGE_FINISH = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * First failure seen by the handler or by a codec callback; it is rethrown on the caller's
     * thread by handleVideoEncoder or finishVideo.
     */
    public TemplateProcessException exception;
    /**
     * Milliseconds of uptime between initTime and the moment the handler saw the encode finish;
     * finishVideo returns it.
     */
    public long runTime;
    /**
     * Monitor that finishVideo waits on; the handler and onError notify it after changing
     * encodeFinish, runTime or exception.
     */
    public final Object syncObject = new Object();

    static {
        Paladin.record(-2760209997287228752L);
    }

    public VideoOldAsyncEncoder(VideoConfigInfo configInfo, long time) {
        super(configInfo, time);
        // One thread drains all messages, so muxer writes and buffer releases happen in the order
        // the callbacks posted them.
        handlerThread = new HandlerThread("peacock-video-async-Encoder");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case MESSAGE_DATA: {
                            //write encode data
                            MediaCodec.BufferInfo info = (MediaCodec.BufferInfo) msg.obj;
                            // The sample must be written before releaseOutputBuffer, because
                            // releasing hands the buffer back to the codec, which may then
                            // overwrite it.
                            mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mVideoEncoder.getOutputBuffer(msg.arg1), info);
                            mLastEncPts = info.presentationTimeUs;
                            //release encode data
                            mVideoEncoder.releaseOutputBuffer(msg.arg1, false);
                            synchronized (syncObject) {
                                // Also records runTime here when isFinish already reports done
                                // after a data sample.
                                if (isFinish()) {
                                    runTime = (SystemClock.uptimeMillis() - initTime);
                                }
                                syncObject.notifyAll();
                            }
                            break;
                        }
                        case MESSAGE_FORMAT: {
                            //set format
                            mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualVideoOutputFormat);
                            break;
                        }
                        case MESSAGE_FINISH:
                            synchronized (syncObject) {
                                encodeFinish = true;
                                runTime = (SystemClock.uptimeMillis() - initTime);
                                syncObject.notifyAll();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Any failure while muxing or releasing is turned into code -20014 and stored,
                    // so the encoding thread learns of it on its next call.
                    UnifyCodeLog.e("VideoAsyncEncoder ERROR-20014", "error is " + CommonUtil.throwable2string(e));
                    synchronized (syncObject) {
                        exception = new TemplateProcessException(-20014,
                                "video async encode run time  failed : " + CommonUtil.throwable2string(e));
                        syncObject.notifyAll();
                    }
                }
            }
        };
    }

    @Override
    public void handleVideoEncoder(long curFrameTime) {
        // Surfaces an error raised on the codec or handler thread before more frames are encoded.
        if (exception != null) {
            throw exception;
        }
        super.handleVideoEncoder(curFrameTime);
    }

    @Override
    public long finishVideo() {
        // After signalling end of input, waits for at most 10 s (10 * 1000 ms) in total. A notifyAll
        // after each written sample wakes the wait, which resumes until finish, error or timeout.
        mVideoEncoder.signalEndOfInputStream();
        synchronized (syncObject) {
            // The deadline is fixed once, so a wake-up does not extend the total wait; waking at 3
            // s leaves remaining = 7000 ms for the next wait.
            long deadline = SystemClock.uptimeMillis() + 10 * 1000;
            while (!isFinish() && exception == null) {
                long remaining = deadline - SystemClock.uptimeMillis();
                if (remaining <= 0) {
                    break;
                }
                try {
                    syncObject.wait(remaining);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt ends the wait early; the checks below then throw the stored
                    // error or the -20048 timeout.
                    break;
                }
            }
            // A stored error takes precedence over the timeout report.
            if (exception != null) {
                throw exception;
            }
            if (!isFinish()) {
                throw new TemplateProcessException(-20048,
                        "video time out : currentPts = "
                                + mLastEncPts + " mFinFramePts = " + mFinFramePts);
            }
        }
        // A zero-size sample flagged end-of-stream tells the muxer the video track is complete;
        // with size 0, no bytes of the allocated buffer are part of the sample.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.presentationTimeUs = 0;
        info.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        info.size = 0;
        info.offset = 0;
        ByteBuffer buffer = ByteBuffer.allocate(1000);
        mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, buffer, info);
        ((Buffer) buffer).clear();
        return runTime;
    }

    @Override
    public void configureEncoder(MediaFormat mediaFormat) {
        // setCallback has to precede configure for MediaCodec to run in async mode.
        mVideoEncoder.setCallback(new EncodeCallBack());
        mVideoEncoder.configure(
                mediaFormat, null, null,
                MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    @Override
    public void release() {
        super.release();
        // Quitting the looper stops the handler; messages still pending are not delivered.
        handlerThread.quit();
    }

    private class EncodeCallBack extends MediaCodec.Callback {

        @Override
        public void onInputBufferAvailable(@NonNull MediaCodec mediaCodec, int i) {

        }

        @Override
        public void onOutputBufferAvailable(@NonNull MediaCodec codec, int result, @NonNull MediaCodec.BufferInfo info) {
            // Fallback for when no onOutputFormatChanged arrived first: the format is read from
            // this output buffer.
            if (mActualVideoOutputFormat == null) {
                mActualVideoOutputFormat = mVideoEncoder.getOutputFormat(result);
                reportInfo("Drain", "mActualVideoOutputFormat is " + mActualVideoOutputFormat.toString());
                handler.sendEmptyMessage(MESSAGE_FORMAT);
            }
            if (mActualVideoOutputFormat == null) {
                exception = new TemplateProcessException(-20030,
                        "Could not determine actual output format.");
                return;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {

                reportInfo("Drain", "video encode finished" +
                        ",  info.presentationTimeUs=" + info.presentationTimeUs + ", mLastEncPts=" + mLastEncPts);
                // Final buffer with data: a copy of its info with the end-of-stream bit cleared is
                // muxed as an ordinary sample. For example, flags 5 (key frame 1 plus
                // end-of-stream 4) become 1. The copy is needed because info is reset just below
                // while the message may still be queued.
                if (info.size > 0) {
                    MediaCodec.BufferInfo dataInfo = new MediaCodec.BufferInfo();
                    dataInfo.set(info.offset, info.size, info.presentationTimeUs,
                            info.flags & ~MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    Message message = new Message();
                    message.what = MESSAGE_DATA;
                    message.arg1 = result;
                    message.obj = dataInfo;
                    handler.sendMessage(message);
                } else {
                    mVideoEncoder.releaseOutputBuffer(result, false);
                }
                //encoder finished flag
                info.set(0, 0, 0, info.flags);
                // Posted after the last data message, so the handler writes the final sample
                // before it sets encodeFinish.
                handler.sendEmptyMessage(MESSAGE_FINISH);
            } else if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                // codec config data is not written to the muxer
                mVideoEncoder.releaseOutputBuffer(result, false);
                reportInfo("Drain", "DRAIN_STATE_CHANGED result is " + result);
            } else {
                // Ordinary sample: the codec keeps ownership of the buffer until the handler
                // releases it after the write.
                Message message = new Message();
                message.what = MESSAGE_DATA;
                message.arg1 = result;
                message.obj = info;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(@NonNull MediaCodec mediaCodec, @NonNull MediaCodec.CodecException e) {
            reportCodecException("Running", e, false, "mediaCodec info is " + mediaCodecInfo.toString() +
                    "mActualVideoOutputFormat info is " + (mActualVideoOutputFormat != null ? mActualVideoOutputFormat.toString() : "null"));
            synchronized (syncObject) {
                // Uses the same code, -20014, as handler failures and wakes finishVideo so it
                // throws at once rather than waiting out the timeout.
                exception = new TemplateProcessException(-20014,
                        "video async encode run time  failed");
                syncObject.notifyAll();
            }
        }

        @Override
        public void onOutputFormatChanged(@NonNull MediaCodec mediaCodec, @NonNull MediaFormat mediaFormat) {
            // Only one format is accepted; one already taken from an output buffer at the top of
            // onOutputBufferAvailable also makes a later change fail with -20030.
            if (mActualVideoOutputFormat != null) {
                UnifyCodeLog.e("VideoEncoderFmtChange-20030", "Video output format changed twice.");
                exception = new TemplateProcessException(-20030,
                        "Video output format changed twice.");
                return;
            } else {
                mActualVideoOutputFormat = mVideoEncoder.getOutputFormat();
                reportInfo("Drain", "output format change " +
                        " mActualVideoOutputFormat is " + mActualVideoOutputFormat.toString());
                handler.sendEmptyMessage(MESSAGE_FORMAT);
            }

        }

    }
}
