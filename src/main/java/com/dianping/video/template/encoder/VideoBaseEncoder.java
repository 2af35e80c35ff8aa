/*
 * Sets up an Android MediaCodec video encoder that takes frames through an input Surface, choosing
 * a codec through a chain of fallbacks. initEncoder tries HEVC first when enabled, then AVC: a
 * configured codec name, then (AVC only) the first hardware-looking codec, then a format-based
 * lookup that itself retries each listed codec. Every creation attempt shares the single
 * mVideoEncoder field, releasing the previous codec before making a new one, and records
 * capabilities in mediaCodecInfo and the configured format in videoOutputFormat. initEncoder must
 * run before handleVideoEncoder and finishVideo, and release frees the surface and codec.
 */
package com.dianping.video.template.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.dianping.video.model.MediaCodecVideoInfo;
import com.dianping.video.model.VideoConfigInfo;
import com.dianping.video.monitor.MonitorServiceProxy;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.videofilter.transcoder.engine.InputSurface;
import com.dianping.video.videofilter.transcoder.engine.QueuedMuxer;
import com.dianping.video.videofilter.transcoder.utils.CodecCIUtils;

import java.util.List;

/**
 * Holds at most one live codec in mVideoEncoder at a time, since each create path releases the old
 * instance first; selection progress is sent as "select_encoder" monitor codes built by
 * reportCode.
 */
public class VideoBaseEncoder implements IVideoEncoder {

    public MediaCodec mVideoEncoder;
    public InputSurface mEncoderInputSurfaceWrapper;
    /**
     * Shared with the caller and modified in place: initFormat rounds its width and height up to
     * even values.
     */
    public VideoConfigInfo mVideoConfigInfo;
    /**
     * Refilled by getMediaCodecInfo for the most recently created codec; failure logs print it, so
     * it can describe an earlier codec if creation failed before it was refilled.
     */
    public MediaCodecVideoInfo mediaCodecInfo = new MediaCodecVideoInfo();

    /**
     * isFinish reports completion once mLastEncPts reaches this value.
     */
    public long mFinFramePts;
    /**
     * With mFinFramePts of 0 or more, the -1 start keeps isFinish false until a pts has been
     * recorded.
     */
    public long mLastEncPts = -1L; //记录上一次编码的pts
    public boolean encodeFinish = false;
    public QueuedMuxer mMuxer;
    /**
     * The format passed to configure, not a format read back from the codec; getVideoOutputFormat
     * returns it.
     */
    public MediaFormat videoOutputFormat;
    public MediaFormat mActualVideoOutputFormat;
    /**
     * Uptime at the start of initEncoder; finishVideo returns the milliseconds elapsed since then.
     */
    public long initTime;

    public VideoBaseEncoder(VideoConfigInfo videoConfigInfo, long finFramePts) {
        mVideoConfigInfo = videoConfigInfo;
        mFinFramePts = finFramePts;
    }

    /**
     * Builds a new format on each call; the even rounding is written back, so later calls see the
     * same values, e.g. 1081x721 becomes 1082x722 once and stays there. An empty mime falls back
     * to AVC, and the color format is the Surface one because frames arrive through an input
     * Surface.
     */
    private MediaFormat initFormat(String format) {
        if (mVideoConfigInfo.outputVideoWidth % 2 != 0) {
            //宽高补齐为偶数
            mVideoConfigInfo.outputVideoWidth++;
        }
        if (mVideoConfigInfo.outputVideoHeight % 2 != 0) {
            //宽高补齐为偶数
            mVideoConfigInfo.outputVideoHeight++;
        }
        if (TextUtils.isEmpty(format)) {
            format = MediaFormat.MIMETYPE_VIDEO_AVC;
        }

        MediaFormat mediaFormat = MediaFormat.createVideoFormat(format, mVideoConfigInfo.outputVideoWidth, mVideoConfigInfo.outputVideoHeight);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mVideoConfigInfo.bitRate);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mVideoConfigInfo.frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mVideoConfigInfo.iFrameInternal);
        return mediaFormat;
    }

    /**
     * Returns false without creating a codec when the API level is below 25 or high profile is
     * off. Otherwise it creates the codec by name, or by type when the name is empty, and
     * configures it. When the wanted profile is missing it still configures the plain format and
     * returns true, only logging an error. Any exception makes it return false, which sends
     * callers to their next fallback.
     */
    private boolean createEncoderApplyProfileHigh(String codecName, String outputMimeType) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 || !mVideoConfigInfo.isEncoderProfileHigh) {
            //需要 api 25 及以上且开启 high profile
            return false;
        }

        MediaFormat mediaFormat = initFormat(outputMimeType);

        boolean configureSuccessfully = false;
        try {
            if (mVideoEncoder != null) {
                mVideoEncoder.release();
                mVideoEncoder = null;
            }
            if (!TextUtils.isEmpty(codecName)) {
                mVideoEncoder = MediaCodec.createByCodecName(codecName);
            } else {
                mVideoEncoder = MediaCodec.createEncoderByType(outputMimeType);
            }
            // The profile and level pairs this codec advertises for the mime, used both to check
            // support and to pick a level.
            final MediaCodecInfo.CodecProfileLevel[] caps = mVideoEncoder.getCodecInfo()
                    .getCapabilitiesForType(outputMimeType).profileLevels;
            int profile;
            // HEVC is given the Main profile; any other mime is treated as AVC and given High.
            if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(outputMimeType)) {
                profile = MediaCodecInfo.CodecProfileLevel.HEVCProfileMain;
            } else {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
            }

            boolean profileSupport = false;

            for (MediaCodecInfo.CodecProfileLevel cap : caps) {
                if (cap != null && profile == cap.profile) {
                    profileSupport = true;
                    break;
                }
            }

            // Read before configure so the failure logs below can print the codec's supported
            // sizes, bitrates and frame rates.
            getMediaCodecInfo(outputMimeType);

            int maxSupportedLevel;
            if (profileSupport) {
                // profileSupport guarantees at least one match, so the start value is always
                // replaced; listed levels 512 and 2048 for the profile give 2048.
                maxSupportedLevel = Integer.MIN_VALUE;

                for (MediaCodecInfo.CodecProfileLevel cap : caps) {
                    if (cap != null && profile == cap.profile) {
                        maxSupportedLevel = Math.max(maxSupportedLevel, cap.level);
                    }
                }

                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, maxSupportedLevel);

                // A ratio of 0 keeps the base bitrate; otherwise e.g. 4,000,000 × 0.8 gives
                // 3,200,000, with the cast truncating any fraction.
                if (mVideoConfigInfo.highProfileBitrateRatio != 0) {
                    mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) ((double) mVideoConfigInfo.bitRate * mVideoConfigInfo.highProfileBitrateRatio));
                }
            } else {
                reportError("CfgHigh", "no profile high , mediaCodecInfo is " + mediaCodecInfo.toString());
            }
            configureEncoder(mediaFormat);
            videoOutputFormat = mediaFormat;

            reportInfo("CfgHigh", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mediaFormat.toString());
            configureSuccessfully = true;
        } catch (MediaCodec.CodecException codecException) {
            // Passing false makes reportCodecException stop or release the codec without throwing,
            // so the method returns false instead of aborting.
            reportCodecException("CfgHigh", codecException, false, "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mediaFormat.toString());
        } catch (Exception e) {
            reportError("CfgHigh", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mediaFormat.toString() + "configure high Encoder is failed , exception is  " + CommonUtil.throwable2string(e));
        }
        return configureSuccessfully;
    }

    /**
     * Tries the high-profile setup for the named codec first; if that declines or fails, it
     * recreates the same named codec and configures the plain format. Callers pass a non-empty
     * name.
     */
    private boolean createEncoderByCodecName(String codecName, String outputMimeType) {
        boolean configureSuccessfully = false;

        configureSuccessfully = createEncoderApplyProfileHigh(codecName, outputMimeType);
        if (!configureSuccessfully) {
            MediaFormat mediaFormat = null;
            try {
                // A fresh format is built so the profile, level and scaled bitrate set on the
                // high-profile attempt's format do not carry over.
                mediaFormat = initFormat(outputMimeType);

                if (mVideoEncoder != null) {
                    mVideoEncoder.release();
                    mVideoEncoder = null;
                }
                mVideoEncoder = MediaCodec.createByCodecName(codecName);
                getMediaCodecInfo(outputMimeType);

                configureEncoder(mediaFormat);

                videoOutputFormat = mediaFormat;

                configureSuccessfully = true;
                reportInfo("CfgGeneric", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mediaFormat.toString());
            } catch (Exception e) {
                reportError("CfgGeneric", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + mediaFormat.toString() + "configure high Encoder is failed , exception is  " + CommonUtil.throwable2string(e));
            }
        }
        return configureSuccessfully;
    }

    /**
     * Returns 0 when the codec name contains "OMX" but not "google", 1 for any other name, and 2
     * when no codec exists or its name is empty or unreadable; e.g. "OMX.google.h264.encoder"
     * gives 1. The value feeds reportCode as its type digit.
     */
    private int isHardEncoder() {
        String encoderName;
        try {
            if (mVideoEncoder == null) {
                return 2;
            }
            encoderName = mVideoEncoder.getName();
        } catch (Exception e) {
            encoderName = "";
            UnifyCodeLog.e("report_encoder_name", " get Encoder name is failed , error is " + CommonUtil.throwable2string(e));
        }
        if (TextUtils.isEmpty(encoderName)) {
            return 2;
        }
        return encoderName.contains("OMX") && !encoderName.contains("google") ? 0 : 1;
    }

    /**
     * Step 1 is the high-profile attempt by type. Step 2 asks MediaCodecList for an encoder
     * matching the format, or creates one by type, and configures the given format without profile
     * changes. If step 2 throws, step 3 walks the listed codecs for the mime, and the first one
     * that configures wins.
     */
    private boolean createEncoderByFormat(MediaFormat outputFormat) {
        boolean configureSuccessfully = false;
        String encoderName = "";

        String outputMimeType = outputFormat.getString(MediaFormat.KEY_MIME);
        // All three monitor reports measure time from this single start, so each duration is
        // cumulative rather than per step.
        long beginTime = System.currentTimeMillis();
        configureSuccessfully = createEncoderApplyProfileHigh(null, outputMimeType);

        // Sent before any fallback; isHardEncoder here describes whatever codec the high-profile
        // attempt left, or 2 if none was created.
        MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_encoder", reportCode(1, isHardEncoder(), configureSuccessfully), 0, 0, (int) (System.currentTimeMillis() - beginTime));
        if (!configureSuccessfully) {
            try {

                if (mVideoEncoder != null) {
                    mVideoEncoder.release();
                    mVideoEncoder = null;
                }

                MediaCodecList mcl = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                // findEncoderForFormat returns null when nothing matches, which the empty check
                // below also catches.
                encoderName = mcl.findEncoderForFormat(outputFormat);
                if (!TextUtils.isEmpty(encoderName)) {
                    mVideoEncoder = MediaCodec.createByCodecName(encoderName);
                } else { //挽救的代码，保证 mVideoEncoder 有效性
                    reportError("CfgGeneric", "MediaCodecList find Encoder for inputFormat is failed, videoFormat is " + outputFormat.toString());
                    mVideoEncoder = MediaCodec.createEncoderByType(outputMimeType);
                    // Kept so the retry loop below can skip the codec that just failed.
                    encoderName = mVideoEncoder.getName();
                }
                getMediaCodecInfo(outputFormat.getString(MediaFormat.KEY_MIME));

                configureEncoder(outputFormat);
                videoOutputFormat = outputFormat;

                configureSuccessfully = true;

                MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_encoder", reportCode(2, isHardEncoder(), configureSuccessfully), 0, 0, (int) (System.currentTimeMillis() - beginTime));
                reportInfo("CfgGeneric", "defaultCodecName is " + encoderName + "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + outputFormat.toString());

            } catch (Exception e) {
                MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_encoder", reportCode(2, isHardEncoder(), false), 0, 0, (int) (System.currentTimeMillis() - beginTime));
                reportError("CfgGeneric", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + outputFormat.toString() + "configure high Encoder is failed , exception is  " + CommonUtil.throwable2string(e));
                // 挽救代码
                List<String> codecs = CodecCIUtils.getSupportedCodecsbyMimeType(outputFormat.getString(MediaFormat.KEY_MIME), true);
                for (String codec : codecs) {
                    // Skips the codec that already failed in step 2; if step 2 threw before a name
                    // was found, encoderName is still "" and nothing is skipped.
                    if (codec.equals(encoderName)) {
                        continue;
                    }
                    if (mVideoEncoder != null) {
                        mVideoEncoder.release();
                        mVideoEncoder = null;
                    }
                    try {
                        mVideoEncoder = MediaCodec.createByCodecName(codec);
                        getMediaCodecInfo(outputFormat.getString(MediaFormat.KEY_MIME));

                        configureEncoder(outputFormat);

                        videoOutputFormat = outputFormat;
                        configureSuccessfully = true;
                        break;
                    } catch (MediaCodec.CodecException codecException) {
                        reportCodecException("CfgDef", codecException, false, "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + outputFormat.toString());
                    } catch (Exception e1) {
                        reportError("CfgDef", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + outputFormat.toString());
                    }
                }
                MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_encoder", reportCode(3, isHardEncoder(), configureSuccessfully), 0, 0, (int) (System.currentTimeMillis() - beginTime));
                if (!configureSuccessfully) {
                    // The exception attached here is the one from step 2, not from the last retry.
                    reportError("Configure", "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + outputFormat.toString() + "all encoder codecs configure failed , configure error :" + CommonUtil.throwable2string(e));
                }
            }
        }
        // Logged whether or not configuration succeeded.
        reportInfo("Configure", "defaultCodecName is " + encoderName + "mediaCodec info is " + mediaCodecInfo.toString() + "outputFormat info is " + outputFormat.toString());
        return configureSuccessfully;
    }

    /**
     * Needs a created mVideoEncoder that supports the given mime; any exception here goes to the
     * caller's catch, so it also counts as a failed attempt.
     */
    private void getMediaCodecInfo(String mime) {
        MediaCodecInfo.CodecCapabilities cc = mVideoEncoder.getCodecInfo().getCapabilitiesForType(mime);
        MediaCodecInfo.VideoCapabilities mCaps = cc.getVideoCapabilities();
        mediaCodecInfo.codecName = mVideoEncoder.getName();
        mediaCodecInfo.supportedWidths = mCaps.getSupportedWidths();
        mediaCodecInfo.supportedHeights = mCaps.getSupportedHeights();
        mediaCodecInfo.bitrateRange = mCaps.getBitrateRange();
        mediaCodecInfo.supportedFrameRates = mCaps.getSupportedFrameRates();
    }

    @Override
    public void initEncoder(QueuedMuxer queuedMuxer) {
        initTime = SystemClock.uptimeMillis();
        mMuxer = queuedMuxer;

        // Called only for its side effect of making the width and height even; the returned format
        // is discarded.
        initFormat(MediaFormat.MIMETYPE_VIDEO_AVC);
        boolean configureSuccessfully = false;
        if (mVideoConfigInfo.isEncoderUseHevc) {
            List<String> codecs = CodecCIUtils.getSupportedCodecsbyMimeType(MediaFormat.MIMETYPE_VIDEO_HEVC, true);

            if (codecs.size() > 0) {
                reportInfo("FindEnc", MediaFormat.MIMETYPE_VIDEO_HEVC + " supported Codecs Name is " + codecs.toString());
                if (!TextUtils.isEmpty(mVideoConfigInfo.encoderCodecName)) {
                    configureSuccessfully = createEncoderByCodecName(mVideoConfigInfo.encoderCodecName, MediaFormat.MIMETYPE_VIDEO_HEVC);
                    reportInfo("FindEnc", "mVideoConfigInfo encoderCodecName is " + mVideoConfigInfo.encoderCodecName + " configureSuccessfully is " + configureSuccessfully);
                }

                if (!configureSuccessfully) {
                    MediaFormat mediaFormat = initFormat(MediaFormat.MIMETYPE_VIDEO_HEVC);
                    configureSuccessfully = createEncoderByFormat(mediaFormat);
                }

            } else {
                reportError("FindEnc", MediaFormat.MIMETYPE_VIDEO_HEVC + " no supported Codecs Name");
            }

        }

        // Queried even when HEVC already succeeded, but only used when configuration is still
        // pending.
        List<String> codecs = CodecCIUtils.getSupportedCodecsbyMimeType(MediaFormat.MIMETYPE_VIDEO_AVC, true);
        if (!configureSuccessfully && codecs.size() > 0) {
            reportInfo("FindEnc", MediaFormat.MIMETYPE_VIDEO_AVC + " supported Codecs Name is " + codecs.toString());
            if (!TextUtils.isEmpty(mVideoConfigInfo.encoderCodecName)) {
                configureSuccessfully = createEncoderByCodecName(mVideoConfigInfo.encoderCodecName, MediaFormat.MIMETYPE_VIDEO_AVC);
                reportInfo("FindEnc", "mVideoConfigInfo encoderCodecName is " + mVideoConfigInfo.encoderCodecName + " configureSuccessfully is " + configureSuccessfully);
            }

            if (!configureSuccessfully) {
                String hardEncodeName = getHardEncodeName();
                long beginTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(hardEncodeName)) {
                    configureSuccessfully = createEncoderByCodecName(hardEncodeName, MediaFormat.MIMETYPE_VIDEO_AVC);
                }
                // The type digit is 1 when no hardware-looking name was found and 0 otherwise;
                // e.g. step 4 with a name found but failing gives 40100.
                MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_encoder", reportCode(4, TextUtils.isEmpty(hardEncodeName) ? 1 : 0, configureSuccessfully), 0, 0, (int) (System.currentTimeMillis() - beginTime));
                reportInfo("FindEnc", "mVideoConfigInfo encoderCodecName is " + hardEncodeName + " configureSuccessfully is " + configureSuccessfully);
            }

            if (!configureSuccessfully) {
                MediaFormat mediaFormat = initFormat(MediaFormat.MIMETYPE_VIDEO_AVC);
                configureSuccessfully = createEncoderByFormat(mediaFormat);
            }
        } else if (!configureSuccessfully) {
            reportError("FindEnc", MediaFormat.MIMETYPE_VIDEO_AVC + " no supported Codecs Name");
        }

        if (!configureSuccessfully) {
            throw new TemplateProcessException(-20023,
                    "all encoder codecs configure failed ");
        }

        try {
            // 输入源
            final Surface inputSurface = mVideoEncoder.createInputSurface();
            mEncoderInputSurfaceWrapper = new InputSurface(inputSurface);
            // The wrapper is made current before the codec starts.
            mEncoderInputSurfaceWrapper.makeCurrent();
            mVideoEncoder.start();
        } catch (MediaCodec.CodecException codecException) {
            // The three-argument overload throws -20039 after cleaning up the codec.
            reportCodecException("Start", codecException, "mediaCodec info is " + mediaCodecInfo.toString());
        } catch (Exception e) {
            reportError("Start", "mediaCodec info is " + mediaCodecInfo.toString() + "Video Encode start failed,  getVideoEncoder is " + mVideoEncoder.getName() + ", Error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20013, "video encode start failed");
        }
    }

    /**
     * Returns the first listed AVC codec whose name contains "OMX" but not "google", or "" when
     * none matches.
     */
    private String getHardEncodeName() {
        String hardEncodeName = "";
        List<String> codecs = CodecCIUtils.getSupportedCodecsbyMimeType(MediaFormat.MIMETYPE_VIDEO_AVC, true);
        for (String codec : codecs) {
            if (!TextUtils.isEmpty(codec) && codec.contains("OMX") && !codec.contains("google")) {
                hardEncodeName = codec;
                break;
            }
        }
        return hardEncodeName;
    }

    /**
     * No surface is passed because the input surface is created later in initEncoder; no crypto is
     * used.
     */
    public void configureEncoder(MediaFormat mediaFormat) {
        mVideoEncoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }

    @Override
    public void handleVideoEncoder(final long presentationTimeUs) {
        mEncoderInputSurfaceWrapper.setPresentationTime(presentationTimeUs * 1000L);
        mEncoderInputSurfaceWrapper.swapBuffers();
    }

    @Override
    public boolean isFinish() {
        return mLastEncPts >= mFinFramePts || encodeFinish;
    }

    @Override
    public long finishVideo() {
        mVideoEncoder.signalEndOfInputStream();
        return SystemClock.uptimeMillis() - initTime;
    }

    @Override
    public MediaFormat getVideoOutputFormat() {
        return videoOutputFormat;
    }

    @Override
    public String getVideoEncoderName() {
        String encoderName = "default";
        try {
            if (mVideoEncoder != null) {
                encoderName = mVideoEncoder.getName();
            }
        } catch (Exception e) {
            UnifyCodeLog.e("report_encoder_name", " get Encoder name is failed , error is " + CommonUtil.throwable2string(e));
        }
        return encoderName;
    }

    @Override
    public void release() {
        if (mEncoderInputSurfaceWrapper != null) {
            mEncoderInputSurfaceWrapper.release();
        }
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
        }
    }

    /**
     * Tags are prefixed with "VideoEnc" so all encoder logs share one prefix.
     */
    public void reportInfo(String tag, String msg) {
        UnifyCodeLog.i("VideoEnc" + tag, msg);
    }

    public void reportError(String tag, String msg) {
        UnifyCodeLog.e("VideoEnc" + tag, msg);
    }

    //上报并抛出异常
    public void reportCodecException(String tag, MediaCodec.CodecException exception, String msg) {
        reportCodecException(tag, exception, true, msg);
    }

    //上报错误号为 -20039 对应的具体错误
    public void reportCodecException(String tag, MediaCodec.CodecException exception, boolean isReport, String msg) {
        UnifyCodeLog.e("VideoEnc" + tag + "CodecExc-20039", msg + " MediaCodec CodecException ,error is " + CommonUtil.throwable2string(exception) +
                " isRecoverable is " + exception.isRecoverable() + " isTransient is " + exception.isTransient() +
                " , DiagnosticInfo is " + exception.getDiagnosticInfo());
        //Video资源释放
        if (mVideoEncoder == null) {
            return;
        }
        try {
            if (exception.isRecoverable()) {
                //需要videoCodec资源释放
                mVideoEncoder.stop();
            }
            if (exception.isTransient()) {
                //可重试的，需要videoCodec 资源释放
                mVideoEncoder.release();
            }
            if (!exception.isTransient() && !exception.isRecoverable()) {
                //需要videoCodec 资源释放
                mVideoEncoder.reset();
                mVideoEncoder.release();
            }
        } catch (Exception ex) {
            UnifyCodeLog.e("VideoEnc" + tag + "CodecExcHdl", msg + "handle codec exception is failed , error is " + CommonUtil.throwable2string(ex));
        }
        if (isReport) {
            throw new TemplateProcessException(-20039, exception);
        }
    }

    /**
     * Encodes step × 10000 + type × 1000, plus 100 on failure; e.g. step 2, type 0, success gives
     * 20000, and step 3, type 1, failure gives 31100.
     */
    private int reportCode(int firstStep, int videoTypeCode, boolean configureSuccessfully) {
        return firstStep * 10000 + videoTypeCode * 1000 + (configureSuccessfully ? 0 : 1) * 100;
    }

}
