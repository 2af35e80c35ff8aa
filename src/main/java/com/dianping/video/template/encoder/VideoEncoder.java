/*
 * Drives the video MediaCodec encoder synchronously. After each frame goes to the base class,
 * handleVideoEncoder polls output with zero timeout until the codec has nothing ready, writing
 * each encoded buffer to the QueuedMuxer through the legacy output-buffer array. finishVideo calls
 * the base finish, then keeps polling until a buffer flagged end-of-stream sets encodeFinish, and
 * returns the elapsed milliseconds since initTime.
 */
package com.dianping.video.template.encoder;

import android.media.MediaCodec;
import android.os.SystemClock;

import com.dianping.video.model.VideoConfigInfo;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;

import java.nio.ByteBuffer;

public class VideoEncoder extends VideoBaseEncoder {

    /**
     * Indexed by the index dequeueOutputBuffer returns; replaced whenever the codec reports
     * INFO_OUTPUT_BUFFERS_CHANGED.
     */
    public ByteBuffer[] mVideoEncoderOutputBuffers;

    /**
     * Reused for every dequeue; drainVideoEncoder reads flags, size and pts from it.
     */
    public MediaCodec.BufferInfo mVideoBufferInfo;

    /**
     * Return codes of drainVideoEncoder; only DRAIN_STATE_TRY_AGAIN ends the loop in
     * handleVideoEncoder.
     */
    public static final int DRAIN_STATE_CHANGED = 1;
    public static final int DRAIN_STATE_TRY_AGAIN = 2;
    public static final int DRAIN_STATE_SUC = 0;

    /**
     * Counts try-again results so logging can be throttled.
     */
    public int drainEncoderCount = 0;

    public VideoEncoder(VideoConfigInfo videoConfigInfo, long startTime) {
        super(videoConfigInfo, startTime);
        mVideoBufferInfo = new MediaCodec.BufferInfo();
    }


    @Override
    public void initEncoder(QueuedMuxer muxer) {
        super.initEncoder(muxer);
        mVideoEncoderOutputBuffers = mVideoEncoder.getOutputBuffers();
    }

    @Override
    public void handleVideoEncoder(long videoPts) {
        super.handleVideoEncoder(videoPts);

        try {
            // Drains everything already available without blocking and stops at the first
            // try-again.
            while (drainVideoEncoder() != DRAIN_STATE_TRY_AGAIN) {
            }
        } catch (MediaCodec.CodecException e) {
            reportCodecException("Running", e, "mediaCodec info is " + mediaCodecInfo.toString()
                    + "mActualVideoOutputFormat info is " + (mActualVideoOutputFormat == null ? "null" : mActualVideoOutputFormat.toString()));
        } catch (Exception e) {
            reportError("Running","mediaCodec info is " + mediaCodecInfo.toString()
                    + "mActualVideoOutputFormat info is " + (mActualVideoOutputFormat == null ? "null" : mActualVideoOutputFormat.toString())
                    + "video encode is failed , error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20014,"video encode run time  failed");
        }
    }

    private int drainVideoEncoder() {
        // A zero timeout means the call never blocks; negative results are the status codes
        // handled below.
        int result = mVideoEncoder.dequeueOutputBuffer(mVideoBufferInfo, 0);
        switch (result) {
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                if (mActualVideoOutputFormat != null) {
                    UnifyCodeLog.e("VideoEncoderFmtChange-20030","Video output format changed twice.");
                    throw new TemplateProcessException(-20030,
                            "Video output format changed twice.");
                }
                mActualVideoOutputFormat = mVideoEncoder.getOutputFormat();
                reportInfo("Drain","output format change  mActualVideoOutputFormat is "
                         +mActualVideoOutputFormat.toString());
                mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualVideoOutputFormat);
                return DRAIN_STATE_CHANGED;

            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                mVideoEncoderOutputBuffers = mVideoEncoder.getOutputBuffers();
                reportInfo("Drain","drainEncoder change");
                return DRAIN_STATE_CHANGED;

            case MediaCodec.INFO_TRY_AGAIN_LATER:
                drainEncoderCount++;
                // Logs once per 200 try-agains, e.g. on the 200th and 400th.
                if (drainEncoderCount%200 == 0) {
                    reportInfo("Drain","drainEncoder try again");
                }
                return DRAIN_STATE_TRY_AGAIN;
        }

        // Fallback when no INFO_OUTPUT_FORMAT_CHANGED came first: the format is read from this
        // buffer and given to the muxer before the first sample.
        if (mActualVideoOutputFormat == null) {
            mActualVideoOutputFormat = mVideoEncoder.getOutputFormat(result);
            reportInfo("Drain","mActualVideoOutputFormat is "+mActualVideoOutputFormat.toString());
            mMuxer.setOutputFormat(QueuedMuxer.SampleType.VIDEO, mActualVideoOutputFormat);
        }

        if (mActualVideoOutputFormat == null) {
            throw new TemplateProcessException(-20030,
                    "Could not determine actual output format.");
        }

        if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            reportInfo("Drain","video encode finished,  mVideoBufferInfo.presentationTimeUs="
                    +mVideoBufferInfo.presentationTimeUs+", "
                    +"mLastEncPts="+mLastEncPts);
            // Size and pts become 0 while the flags are kept, so the write below passes an empty
            // end-of-stream sample to the muxer.
            mVideoBufferInfo.set(0, 0, 0, mVideoBufferInfo.flags);
            encodeFinish = true;
        }

        // Codec configuration data is released without being written as a sample.
        if ((mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            mVideoEncoder.releaseOutputBuffer(result, false);
            reportInfo("Drain","DRAIN_STATE_CHANGED result is "+result);
            return DRAIN_STATE_CHANGED;
        }
        mLastEncPts = mVideoBufferInfo.presentationTimeUs;
        mMuxer.writeSampleData(QueuedMuxer.SampleType.VIDEO, mVideoEncoderOutputBuffers[result], mVideoBufferInfo);
        mVideoEncoder.releaseOutputBuffer(result, false);
        return DRAIN_STATE_SUC;
    }

    @Override
    public long finishVideo() {

        UnifyCodeLog.i("VideoEncFinish","finishVideo start, encodeFinish="+encodeFinish);

        super.finishVideo();
        mVideoBufferInfo.size = 0;
        mVideoBufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;

        // Each call polls with zero timeout, so this loop spins with no time limit until the
        // end-of-stream buffer comes out.
        while (!encodeFinish) {
            drainVideoEncoder();
        }

        // Elapsed milliseconds from initTime to the end of draining.
        return SystemClock.uptimeMillis()- initTime;
    }

}
