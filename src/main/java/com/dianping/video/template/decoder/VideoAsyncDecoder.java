/*
 * Decodes the video track of one local file or content URI into an external OES texture, with a
 * background decode thread handing frames one at a time to the thread that calls stepPipeline.
 * init must run where a GL context is current: it creates the texture, SurfaceTexture and output
 * Surface, then submits run to mExecutor. run opens the extractor, picks and starts a MediaCodec
 * through a staged fallback, then loops, feeding samples and draining at most one output frame per
 * pass. The threads share decodeSync for the producer/consumer handshake and mFrameSyncObject for
 * the SurfaceTexture frame signal. The volatile status, isForceRelease and isRunning flags let
 * seekTo, forceRelease and release break either wait, and failures on the decode thread are stored
 * in runError and rethrown on the consumer side by judgeError.
 */
package com.dianping.video.template.decoder;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;
import android.webkit.URLUtil;

import com.dianping.video.config.PeacockHornConfig;
import com.dianping.video.model.MediaCodecVideoInfo;
import com.dianping.video.monitor.MonitorServiceProxy;
import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.Log;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.util.UnifyCodeLog;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.transcoder.utils.CodecCIUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Listens for SurfaceTexture frames to learn when a frame released to mOutSurface has reached the
 * texture; as a Runnable it is the body of the decode thread started in init.
 */
public class VideoAsyncDecoder extends MediaDecoder implements SurfaceTexture.OnFrameAvailableListener, Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String TAG = VideoAsyncDecoder.class.getSimpleName();
    /**
     * Return codes shared by drainExtractor and drainDecoder; runPipeline compares them to decide
     * when to stop feeding input and whether to retry reading output.
     */
    public static final int DRAIN_STATE_ERROR = 1;
    public static final int DRAIN_STATE_END = 2;
    public static final int DRAIN_STATE_NO_BUFFER = 3;
    public static final int DRAIN_STATE_SUC = 0;

    public static final int DRAIN_STATE_TRY_AGAIN = 4;
    /**
     * Set when the decoder emits its end-of-stream buffer; stepPipeline then skips both waiting
     * and rendering. Cleared by each REFRESH pass in run and by createDecoder.
     */
    public boolean mIsDecoderEOS = false;

    /**
     * Guards mFrameAvailable and isInAwait: onFrameAvailable sets the flag, awaitNewImage consumes
     * it, and seekTo, forceRelease and release force it to wake a waiter.
     */
    public final Object mFrameSyncObject = new Object();
    public volatile boolean mFrameAvailable;

    /**
     * Reused for every dequeueOutputBuffer call on the decode thread; stepPipeline reads
     * presentationTimeUs from it only after the decodeSync handshake, so the value belongs to the
     * frame just rendered.
     */
    public final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    /**
     * Becomes true once runPipeline has run, so the first REFRESH pass in run, before anything was
     * queued, skips the flush.
     */
    public boolean handleData = false;
    public MediaExtractor mExtractor;

    /**
     * Set once the extractor has no more samples and an end-of-stream input buffer has been
     * queued; drainExtractor then returns END at once.
     */
    public boolean mIsExtractorEOS;
    public int mTrackIndex;
    public boolean mDecoderStarted;
    public ByteBuffer[] mDecoderInputBuffers;
    public MediaFormat inputFormat;


    public MediaFormat actualOutputFormat;
    public MediaCodec mDecoder;
    public boolean isRunning = true;
    /**
     * REFRESH makes the run loop re-seek and optionally flush; DECODE lets runPipeline feed and
     * drain. seekTo writes it under decodeSync, so waiters testing it under the same lock cannot
     * miss the change.
     */
    public volatile int status;
    public static final int STATE_REFRESH = 0;
    public static final int STATE_DECODE = 1;
    /**
     * When non-empty, createDecoder tries this codec by name before any automatic choice.
     */
    public String mDecoderCodecName;
    /**
     * Created only when PeacockHornConfig.decoderUseHandler is set; frame callbacks are then
     * delivered on its looper.
     */
    public HandlerThread handlerThread;
    /**
     * Monitor for the one-frame handshake: the decode thread waits here after producing a frame,
     * and the consumer waits here until one is ready.
     */
    public final Object decodeSync = new Object();

    /**
     * Seek target in microseconds, used by the REFRESH pass in run; it is 0 until seekTo is
     * called.
     */
    public long startTime = 0L;
    /**
     * Requests a decoder flush on the next REFRESH pass; set from the needReset argument of
     * seekTo.
     */
    public volatile boolean needResetDecoder;
    /**
     * Counts INFO_TRY_AGAIN_LATER results over the life of this object, so drainDecoder reports
     * only every 200th one.
     */
    public int drainDecodeCount;
    /**
     * Kept open because the extractor reads through its file descriptor; closed in clear after the
     * extractor is released.
     */
    public FileInputStream fileInputStream;
    /**
     * Handshake flags read and written under decodeSync: the consumer sets mConsumerWaiting while
     * waiting for a frame, and the decode thread sets mProductorWaiting while a decoded frame
     * waits to be rendered.
     */
    public boolean mConsumerWaiting;
    public boolean mProductorWaiting;
    /**
     * True while awaitNewImage is waiting, so waking code sets mFrameAvailable only when someone
     * will consume it and no stale flag is left behind.
     */
    public volatile boolean isInAwait = false;
    /**
     * Set by run's catch block; judgeError rethrows runError on the consumer thread when isError
     * is true.
     */
    public Exception runError;

    /**
     * Filled by getMediaCodecInfo with the capabilities of the codec last created, and embedded in
     * every configure, start and runtime report.
     */
    public MediaCodecVideoInfo mediaCodecInfo = new MediaCodecVideoInfo();
    public boolean isError = false;
    /**
     * Set by forceRelease; stops the extractor loop, skips frame waits and makes stepPipeline and
     * seekTo return without work.
     */
    public volatile boolean isForceRelease = false;

    static {
        Paladin.record(-2297955503278403759L);
    }

    /**
     * Starts in REFRESH so the first pass of run seeks the extractor to startTime before any
     * decoding.
     */
    public VideoAsyncDecoder(String path, String id) {
        super(path, id);
        status = STATE_REFRESH;
    }

    /**
     * A non-empty codec name is tried first by createDecoder; an empty or null one falls through
     * to automatic selection.
     */
    public VideoAsyncDecoder(String path, String id, String mDecoderCodecName) {
        this(path, id);
        this.mDecoderCodecName = mDecoderCodecName;
    }

    /**
     * Must be called on a thread with a current GL context, because it generates the texture that
     * the SurfaceTexture writes to and that updateTexImage later latches.
     */
    @Override
    public void init() {
        // One external OES texture is the target of all decoded frames.
        int[] textures = new int[1];
        GLES20.glGenTextures(textures.length, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
            // External OES textures accept only these filter and clamp-to-edge wrap settings; no
            // mipmapping is set up.
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        }
        // The handler thread must be started before its looper is handed to
        // setOnFrameAvailableListener below.
        if (PeacockHornConfig.decoderUseHandler) {
            handlerThread = new HandlerThread("peacock-video-async-Decoder");
            handlerThread.start();
        }
        mDecodeTargetTextureId = textures[0];
        mSurfaceTexture = new SurfaceTexture(mDecodeTargetTextureId);
        if (handlerThread != null) {
            // With a handler, frame callbacks arrive on the handler thread, which must differ from
            // the decode thread blocked in awaitNewImage for the signal to get through.
            mSurfaceTexture.setOnFrameAvailableListener(this, new Handler(handlerThread.getLooper()));
        } else {
            mSurfaceTexture.setOnFrameAvailableListener(this);
        }
        // mOutSurface is passed to configure, so frames released with render=true land in
        // mDecodeTargetTextureId.
        mOutSurface = new Surface(mSurfaceTexture);

        // Decoding happens on the executor thread; everything after this line that touches the
        // codec and extractor runs there.
        mExecutor.execute(this);
    }

    /**
     * Decode-thread loop: each REFRESH pass re-seeks, each DECODE pass runs runPipeline, and the
     * loop ends when isRunning is cleared or an exception escapes.
     */
    @Override
    public void run() {
        try {
            initCodec();
            while (isRunning) {
                if (status == STATE_REFRESH) {
                    // SEEK_TO_PREVIOUS_SYNC lands on the key frame at or before startTime, so
                    // decoding can begin cleanly; the first frames decoded may therefore come
                    // before startTime.
                    mExtractor.seekTo(startTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    //need Reset Decoder
                    if (needResetDecoder && handleData) {
                        Log.i(TAG, "createDecoder ");
                        mDecoder.flush();
                    }
                    // Both end-of-stream flags are reset so the next runPipeline feeds samples
                    // again after a seek back from the end.
                    mIsDecoderEOS = false;
                    mIsExtractorEOS = false;
                    status = STATE_DECODE;
                } else {
                    runPipeline();
                }
            }
        } catch (Exception e) {
            isError = true;
            isRunning = false;
            runError = e;
            String errorMsg = "RunError";
            reportError(errorMsg, "message is " + CommonUtil.throwable2string(e));
            synchronized (decodeSync) {
                decodeSync.notifyAll();
            }
        } finally {
            try {
                clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Opens the source, selects the video track, reports size, rotation, fps, duration and pts
     * offset to the listener, then creates the decoder. Each failure is turned into a
     * TemplateProcessException that run stores as runError.
     */
    private void initCodec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3f6860cb1b709f3d8926309fad04fc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3f6860cb1b709f3d8926309fad04fc0");
            return;
        }
        long startTime = System.currentTimeMillis();
        // The existence check runs before any extractor work so a missing file maps to -20001
        // rather than a generic extractor error.
        if (!MediaUtils.isFileExists(mPath, TemplateRenderUtils.mContext, TemplateRenderUtils.privacyToken)) {
            throw new TemplateProcessException(-20001, "video file is not exist, path = " + mPath);
        }
        if (mExtractor == null) {
            mExtractor = new MediaExtractor();
        }
        try {
            // Content URIs go through the context; anything else is opened as a plain file and
            // handed over as a file descriptor.
            if (URLUtil.isContentUrl(mPath)) {
                mExtractor.setDataSource(TemplateRenderUtils.mContext, Uri.parse(mPath), null);
            } else {
                File file = new File(mPath);
                fileInputStream = new FileInputStream(file);
                FileDescriptor fileDescriptor = fileInputStream.getFD();
                mExtractor.setDataSource(fileDescriptor);
            }
            mTrackIndex = VideoUtils.findHdrVideoTrackIndex(mExtractor, "video/");
        } catch (FileNotFoundException fe) {
            throw new TemplateProcessException(-20001, "video file is not exist, path = " + mPath);
        } catch (Exception e) {
            String errorMsg = CommonUtil.throwable2string(e);
            String message = "video path is " + mPath + " , decoder extractor error :" + errorMsg;
            UnifyCodeLog.e("VADInitCodecError", message);
            if (errorMsg.contains("Permission denied")) {
                throw new TemplateProcessException(-20045, e);
            }
            throw new TemplateProcessException(-20019, e);
        }
        // Only this track is selected, so getSampleTrackIndex later returns either mTrackIndex or
        // a negative value at the end of the data.
        mExtractor.selectTrack(mTrackIndex);
        VideoUtils.printTrackInfo(mExtractor);
        inputFormat = mExtractor.getTrackFormat(mTrackIndex);
        if (mListener != null) {
            int[] size = MediaUtils.getVideoSize(inputFormat);
            // Default of 30 is kept when the format has no KEY_FRAME_RATE and getInteger throws.
            int fps = 30;
            try {
                fps = inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int rotation = MediaUtils.getVideoRotation(TemplateRenderUtils.mContext, mPath);
            long duration = 0;
            try {
                // KEY_DURATION is in microseconds; dividing by 1000 gives milliseconds, e.g.
                // 5,000,000 becomes 5000. It stays 0 when the key is absent.
                duration = inputFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // findPtsOffset moves the extractor to the start; this is harmless because the first
            // REFRESH pass in run seeks again before feeding.
            mListener.onRenderInfo(mId, size[0], size[1], rotation, fps, duration, findPtsOffset());
        }
        Log.i(TAG, "initCodec : cost time = " + (System.currentTimeMillis() - startTime) + " : " + mPath);
        // The decoder is created last because configure needs inputFormat and mOutSurface.
        createDecoder();
    }


    private long findPtsOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec7bdee1691ac333f05a1bd72ca5ea5f", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec7bdee1691ac333f05a1bd72ca5ea5f");
        }
        // Returns the timestamp of the first sync sample, which is the amount by which the
        // stream's pts start above zero: a first key frame at 33,366 us gives 33366. It returns 0
        // when no extractor exists.
        long offset = 0;
        long startTime = 0;
        long fistFrameTime = 0;
        if (mExtractor != null) {
            mExtractor.seekTo(startTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            fistFrameTime = mExtractor.getSampleTime();
            offset = fistFrameTime - startTime;
        }
        return offset;
    }

    /**
     * 读取当前解码器对给定 mime 的视频能力（支持的宽高、码率、帧率），记录到 mediaCodecInfo 中用于上报。
     *
     * @param mime
     */
    private void getMediaCodecInfo(String mime) {
        // Must be called after mDecoder is created; it overwrites the report fields on each
        // attempt, so reports describe the codec tried last. Any exception, for example a codec
        // without capabilities for the mime, reaches the caller's catch block.
        MediaCodecInfo mediaCodecInfo = null;
        MediaCodecInfo.CodecCapabilities codecCapabilities = null;
        MediaCodecInfo.VideoCapabilities videoCapabilities = null;
        mediaCodecInfo = mDecoder.getCodecInfo();
        codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mime);
        videoCapabilities = codecCapabilities.getVideoCapabilities();
        this.mediaCodecInfo.codecName = mDecoder.getName();
        this.mediaCodecInfo.supportedWidths = videoCapabilities.getSupportedWidths();
        this.mediaCodecInfo.supportedHeights = videoCapabilities.getSupportedHeights();
        this.mediaCodecInfo.bitrateRange = videoCapabilities.getBitrateRange();
        this.mediaCodecInfo.supportedFrameRates = videoCapabilities.getSupportedFrameRates();
    }

    /**
     * Classifies mDecoder for reportCode: 2 when there is no decoder or no name, 0 for an OMX name
     * without "google", 1 otherwise. For example, "OMX.google.h264.decoder" gives 1.
     */
    private int isHardDecoder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "817a91b692d0c13012c5999363c60375", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "817a91b692d0c13012c5999363c60375");
        }
        String decoderName = "";
        try {
            if (mDecoder == null) {
                return 2;
            }
            decoderName = mDecoder.getName();
        } catch (Exception e) {
            UnifyCodeLog.e("report_decoder_name", " get Decoder name is failed , error is " + CommonUtil.throwable2string(e));
        }
        if (TextUtils.isEmpty(decoderName)) {
            return 2;
        }
        if (decoderName.contains("OMX") && !decoderName.contains("google")) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * 从本机支持该 mime 的解码器中选择一个：
     * 1 杜比解码器按视频的 profile 匹配（profile 为 32 或 256，或读取不到 profile 时选 hevc 的杜比解码器）
     * 2 其余取第一个非 google 的 OMX 解码器
     *
     * @param mimeType
     * @return
     */
    private String getHardDecodeName(String mimeType) {
        if (PatchProxy.isSupport(new Object[]{mimeType}, this, changeQuickRedirect, false, "eec231e48621776e0977893964236b23", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{mimeType}, this, changeQuickRedirect, false, "eec231e48621776e0977893964236b23");
        }
        // Returns null for an empty mime, but an empty string when no listed codec matches;
        // createDecoder treats both as "no hard decoder".
        String decoderName = "";
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }

        // Stays true when the format has no KEY_PROFILE and getInteger throws, so a hevc dolby
        // decoder is preferred in that case.
        boolean isDolbyDvheDtr = true;
        try {
            int profile = inputFormat.getInteger(MediaFormat.KEY_PROFILE);
            if (profile != 32 && profile != MediaCodecInfo.CodecProfileLevel.DolbyVisionProfileDvheSt) {
                isDolbyDvheDtr = false;
            }
        } catch (Exception e) {

        }
        // Candidates are taken in the order CodecCIUtils returns them; the first match wins.
        List<String> codecNames = CodecCIUtils.getSupportedCodecsbyMimeType(mimeType, false);
        for (String name : codecNames) {
            // Skips empty names; the condition is true exactly when TextUtils.isEmpty(name) is
            // true.
            if (!TextUtils.isEmpty(name) == false) {
                continue;
            }
            if (name.contains("dolby")) {
                // A dolby codec is taken only when its "hevc" naming matches the profile test:
                // profile 32 wants a dolby name containing "hevc", while any other readable
                // profile wants one without it. A dolby name that does not match is skipped, not
                // treated as OMX.
                if (isDolbyDvheDtr == name.contains("hevc")) {
                    decoderName = name;
                    break;
                }
            } else if (name.contains("OMX") && !name.contains("google")) {
                decoderName = name;
                break;
            }
        }
        return decoderName;
    }

    /**
     * Only dolby decoders get the vendor transfer parameter; createDecoder calls this after
     * configure and before start.
     */
    private void setTransfer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10488880db9f757ec18a94c94f936b45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10488880db9f757ec18a94c94f936b45");
            return;
        }
        //杜比解码器设置 transfer 参数为 "transfer.sdr.high.fidelity"
        if (mDecoder.getName().contains("dolby")) {
            Bundle params = new Bundle();
            params.putString("vendor.dolby.codec.transfer.value", "transfer.sdr.high.fidelity");
            mDecoder.setParameters(params);
        }
    }

    /**
     * Replaces any existing codec and configures a new one against mOutSurface in up to four
     * stages, skipping names that already failed. The stages are: the named or preferred hardware
     * codec, createDecoderByType, findDecoderForFormat, then every supported codec in turn. Each
     * stage records a select_decoder metric built by reportCode; if none succeeds it throws
     * -20022, and a start failure throws -20040 or -20010.
     */
    private void createDecoder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7378ea8e805c80896eb8bf3e3a80ca0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7378ea8e805c80896eb8bf3e3a80ca0d");
            return;
        }
        // Returns without creating a decoder once a release has cleared isRunning; the caller then
        // continues with mDecoder still null.
        if (!isRunning) {
            Log.i(TAG, "isRunning false : decoder create cancel");
            return;
        }
        long startTime = System.currentTimeMillis();
        // A started codec must be stopped before release; mDecoderStarted keeps clear() from
        // stopping it twice.
        if (mDecoder != null) {
            if (mDecoderStarted) {
                mDecoder.stop();
                mDecoderStarted = false;
            }
            mDecoder.release();
            mDecoder = null;
        }
        if (Log.isDebug()) {
            Log.i(TAG, "decoder release : cost time = " + (System.currentTimeMillis() - startTime) + " : " + mPath);
        }
        String mime = inputFormat.getString(MediaFormat.KEY_MIME);
        String decoderName = "";
        boolean configured = false;
        // Records every name that failed configure so later stages do not try the same codec
        // again.
        List<String> configFailCodecNames = new ArrayList<>();
        List<String> codecNames = CodecCIUtils.getSupportedCodecsbyMimeType(mime, false);
        // An empty list skips all four stages and ends in the -20022 throw below.
        if (codecNames.size() > 0) {
            String allDecoderInfo = "mine Type is " + mime + ", all decoder codec Names is " + codecNames.toString();
            reportInfo("Configure", allDecoderInfo);
            long time = System.currentTimeMillis();
            try {
                //尝试调用指定的解码器
                if (!TextUtils.isEmpty(mDecoderCodecName)) {
                    mDecoder = MediaCodec.createByCodecName(mDecoderCodecName);
                    getMediaCodecInfo(mime);
                    mDecoder.configure(inputFormat, mOutSurface, null, 0);
                    configured = true;
                    reportInfo("CfgZero", "mediaCodec info is " + mediaCodecInfo.toString() + "inputFormat info is " + inputFormat.toString());
                    // Stage 0 metric: a hardware named codec that configured gives reportCode(0,
                    // 0, true) = 0, and a software one gives 1000.
                    MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(0, isHardDecoder(), true), 0, 0, (int) (System.currentTimeMillis() - time));
                } else {
                    //如果没有指定解码器，那么找出一个合适的硬解
                    String decoderNameTemp = getHardDecodeName(mime);
                    // Stored so the finally block can record the chosen name as failed; when no
                    // hard decoder was found it records an empty string.
                    decoderName = decoderNameTemp;
                    if (!TextUtils.isEmpty(decoderNameTemp)) {
                        mDecoder = MediaCodec.createByCodecName(decoderNameTemp);
                        getMediaCodecInfo(mime);
                        mDecoder.configure(inputFormat, mOutSurface, null, 0);
                        configured = true;
                        reportInfo("CfgZero", "mediaCodec info is " + mediaCodecInfo.toString() + "inputFormat info is " + inputFormat.toString());
                        MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(0, 0, true), 0, 0, (int) (System.currentTimeMillis() - time));
                    }
                }
            } catch (MediaCodec.CodecException e) {
                reportCodecException("CfgZero", e, false, "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is " + inputFormat.toString());
                MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(0, isHardDecoder(), false), 0, 0, (int) (System.currentTimeMillis() - time));
            } catch (Exception e) {
                String errorMsg = "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is" + inputFormat.toString() + "decoder create error :" + CommonUtil.throwable2string(e);
                reportError("CfgZero", errorMsg);
                MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(0, isHardDecoder(), false), 0, 0, (int) (System.currentTimeMillis() - time));
            } finally {
                if (!configured) {
                    configFailCodecNames.add(TextUtils.isEmpty(mDecoderCodecName) ? decoderName : mDecoderCodecName);
                }
            }
            //第一次配置失败后，尝试调用createDecoderByType() 再找一次可用解码器
            //如果该解码器不在配置失败列表中，则再次配置
            if (!configured) {
                try {
                    if (mDecoder != null) {
                        mDecoder.release();
                        mDecoder = null;
                    }
                    // The codec returned by type may be one that already failed; it is then left
                    // unconfigured, and its name is recorded again below.
                    mDecoder = MediaCodec.createDecoderByType(mime);
                    decoderName = mDecoder.getName();
                    // When the name already failed, configured stays false and the metric below
                    // reports createSuc false, e.g. reportCode(1, 0, false) = 10100.
                    if (!configFailCodecNames.contains(decoderName)) {
                        getMediaCodecInfo(mime);
                        mDecoder.configure(inputFormat, mOutSurface, null, 0);
                        reportInfo("Cfg1st", "mediaCodec info is " + mediaCodecInfo.toString() + "inputFormat info is " + inputFormat.toString());
                        configured = true;
                    }
                    // Stage 1 metric, recorded for both outcomes when no exception was thrown.
                    MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(1, isHardDecoder(), configured), 0, 0, (int) (System.currentTimeMillis() - time));
                } catch (MediaCodec.CodecException e) {
                    reportCodecException("Cfg1st", e, false, "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is " + inputFormat.toString());
                    MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(1, isHardDecoder(), false), 0, 0, (int) (System.currentTimeMillis() - time));

                } catch (Exception e) {
                    String errorMsg = "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is" + inputFormat.toString() + "decoder create error :" + CommonUtil.throwable2string(e);
                    reportError("Cfg1st", errorMsg);
                    MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(1, isHardDecoder(), false), 0, 0, (int) (System.currentTimeMillis() - time));

                } finally {
                    if (!configured) {
                        configFailCodecNames.add(decoderName);
                    }
                }
            }
            //第二次配置失败，用 findDecoderForFormat 找一个可用解码器再次配置
            if (!configured) {
                try {
                    //findDecoderForFormat 从本机配置的解码器中选择适合该格式的一个
                    MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                    decoderName = mediaCodecList.findDecoderForFormat(inputFormat);
                    // Proceeds only for a non-empty, not yet failed name; otherwise mDecoder from
                    // the previous stage is left as is for stage 3 to release.
                    if (!TextUtils.isEmpty(decoderName) && !configFailCodecNames.contains(decoderName)) {
                        if (mDecoder != null) {
                            mDecoder.release();
                            mDecoder = null;
                        }
                        mDecoder = MediaCodec.createByCodecName(decoderName);
                        getMediaCodecInfo(mime);
                        mDecoder.configure(inputFormat, mOutSurface, null, 0);
                        configured = true;
                        reportInfo("Cfg2nd", "mediaCodec info is " + mediaCodecInfo.toString() + "inputFormat info is " + inputFormat.toString());
                    }
                    MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(2, isHardDecoder(), configured), 0, 0, (int) (System.currentTimeMillis() - time));

                } catch (MediaCodec.CodecException e) {
                    reportCodecException("Cfg2nd", e, false, "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is " + inputFormat.toString());
                    MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(2, isHardDecoder(), configured), 0, 0, (int) (System.currentTimeMillis() - time));

                } catch (Exception e) {
                    String errorMsg = "mediaCodec info is " + mediaCodecInfo.toString() + "inputFormat info is " + inputFormat.toString() + " decoder configure  error :" + CommonUtil.throwable2string(e);
                    reportError("Cfg2nd", errorMsg);
                    MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(2, isHardDecoder(), configured), 0, 0, (int) (System.currentTimeMillis() - time));

                } finally {
                    // An empty name from findDecoderForFormat is not added to the failed list.
                    if (!TextUtils.isEmpty(decoderName) && !configured) {
                        configFailCodecNames.add(decoderName);
                    }
                }
            }
            //第三次配置失败，在所有支持的解码器中逐个试配，跳过之前配置失败的解码器
            if (!configured) {
                // Last resort: every supported codec in list order, releasing the previous attempt
                // before each one; the first that configures ends the loop.
                for (String codecName : codecNames) {
                    if (configFailCodecNames.contains(codecName)) {
                        continue;
                    }
                    if (mDecoder != null) {
                        mDecoder.release();
                        mDecoder = null;
                    }
                    try {
                        mDecoder = MediaCodec.createByCodecName(codecName);
                        // The mime is re-read from inputFormat, which gives the same value as mime
                        // above.
                        getMediaCodecInfo(inputFormat.getString(MediaFormat.KEY_MIME));
                        mDecoder.configure(inputFormat, mOutSurface, null, 0);
                        configured = true;
                        String info = "mediaCodec info is " + mediaCodecInfo.toString() + "inputFormat is " + inputFormat.toString();
                        reportInfo("CfgDef", info);
                        break;
                    } catch (MediaCodec.CodecException e) {
                        reportCodecException("CfgDef", e, false, "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is " + inputFormat.toString());
                    } catch (Exception e) {
                        reportError("CfgDef", "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is " + inputFormat.toString());
                    }
                }
                // One metric for the whole loop; a hardware success reports reportCode(3, 0, true)
                // = 30000, and a full failure with no name reports 32100.
                MonitorServiceProxy.getInstance().pv(System.currentTimeMillis(), "select_decoder", reportCode(3, isHardDecoder(), configured), 0, 0, (int) (System.currentTimeMillis() - time));
            }
        } else {
            reportError("Configure", "mine Type is " + mime + ", no supported CodecNames");
        }
        // Reached after all stages failed or no codec supports the mime; the throw ends initCodec,
        // and run then reports and cleans up.
        if (!configured) {
            String errorMsg = "all decoder codecs configure failed , mediaCodec info is " + mediaCodecInfo.toString();
            reportError("Configure-20022", errorMsg);
            throw new TemplateProcessException(-20022, "all decoder codecs configure failed ");
        }

        // setTransfer must come after configure and before start; start must come before
        // getInputBuffers, whose array drainExtractor indexes by buffer id.
        try {
            setTransfer();
            mDecoder.start();
            mDecoderStarted = true;
            mDecoderInputBuffers = mDecoder.getInputBuffers();
            mIsDecoderEOS = false;
        } catch (MediaCodec.CodecException e) {
            // The three-argument overload rethrows as -20040 after stopping or releasing the
            // codec.
            reportCodecException("Start", e, "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is " + inputFormat.toString());

        } catch (Exception e) {
            reportError("Start-20010", "mediaCodec info is " + mediaCodecInfo.toString() + " inputFormat info is " + inputFormat.toString() + " video decode start failed , error is " + CommonUtil.throwable2string(e));
            throw new TemplateProcessException(-20010, "video decode start failed");
        }


        if (Log.isDebug()) {
            Log.i(TAG, "createDecoder : cost time = " + (System.currentTimeMillis() - startTime) + " : " + mPath);
        }
    }

    /**
     * 先判断是否有错误，有错则抛出异常；否则等待解码线程产出一帧并渲染
     */
    @Override
    public void stepPipeline() {
        // Consumer side of the handshake, called on the GL thread: rethrows any decode-thread
        // failure before waiting, and does nothing after end of stream or forceRelease.
        judgeError();
        if (!mIsDecoderEOS && !isForceRelease) {
            synchronized (decodeSync) {
                if (Log.isDebug()) {
                    Log.i(TAG, "stepPipeline ask Data mProductorWaiting = " + mProductorWaiting);
                }
                // Skips the wait only when the decode thread is already parked with a frame and no
                // seek is pending; after a seek it always waits for the first frame of the new
                // position.
                if (!mProductorWaiting || status == STATE_REFRESH) {
                    mConsumerWaiting = true;
                    try {
                        decodeSync.wait();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
                // Checked again because run's catch block wakes this wait on failure, and the
                // failure must surface instead of rendering.
                judgeError();
                // End of stream wakes this wait without a new frame, so nothing is rendered then.
                if (!isForceRelease && !mIsDecoderEOS) {
                    doRender(mDecodeTargetTextureId, mBufferInfo.presentationTimeUs);
                }
                // Clearing the flag and notifying releases the decode thread parked in
                // drainDecoder so it can produce the next frame.
                mConsumerWaiting = false;
                decodeSync.notifyAll();
            }
        }
    }

    /**
     * Rethrows a stored TemplateProcessException unchanged and wraps any other stored exception,
     * or none at all, with code -20021.
     */
    private void judgeError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b6f52e6620f258d16ba8a87ddc7a01c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b6f52e6620f258d16ba8a87ddc7a01c");
            return;
        }
        if (isError) {
            if (runError == null) {
                throw new TemplateProcessException(-20021, "no error message");
            }
            if (runError instanceof TemplateProcessException) {
                throw (TemplateProcessException) runError;
            } else {
                throw new TemplateProcessException(-20021, runError);
            }
        }
    }

    /**
     * 流程的核心逻辑
     */
    private void runPipeline() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "497ddec64a59f8a798f6a4d97d2a9758", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "497ddec64a59f8a798f6a4d97d2a9758");
            return;
        }
        // Marks that input may now be queued, which lets later REFRESH passes flush the decoder.
        handleData = true;
        // A zero timeout makes every dequeue non-blocking, so the loops below poll instead of
        // stalling the decode thread.
        long timeoutUs = 0;
        int lastState = -1;
        try {
            // Feeds samples until the extractor ends, the track check fails, or no input buffer is
            // free. A NO_BUFFER on the very first try does not stop the loop; it polls once more,
            // so NO_BUFFER twice in a row from the start breaks.
            while (true) {
                int state = drainExtractor(timeoutUs);
                if (state == DRAIN_STATE_END || state == DRAIN_STATE_ERROR) {
                    break;
                } else if (lastState != -1 && state == DRAIN_STATE_NO_BUFFER) {
                    break;
                } else if (mReleased || isForceRelease) {
                    break;
                } else {
                    lastState = state;
                }
            }
            // A seek, release or forceRelease during feeding skips draining, so the run loop can
            // handle the new state first.
            if (isForceRelease || !isRunning || status != STATE_DECODE) {
                return;
            }
            int drainState = DRAIN_STATE_ERROR;
            int tryAgainTime = 0;
            // At most ten polls for output; each TRY_AGAIN, including format and buffer changes,
            // costs one poll, and a returned frame ends the loop after the handshake in
            // drainDecoder.
            do {
                drainState = drainDecoder(timeoutUs);
                tryAgainTime++;
            } while (drainState == DRAIN_STATE_TRY_AGAIN && !mReleased && tryAgainTime < 10);
        } catch (MediaCodec.CodecException e) {
            String errorMsg = "mediaCodec info is " + mediaCodecInfo.toString() + "output Format info is" + inputFormat.toString() + "actual output Format info is " + (actualOutputFormat == null ? "null" : actualOutputFormat.toString());
            reportCodecException("Running", e, errorMsg);
        } catch (Exception ex) {
            String errorMsg = "mediaCodec info is " + mediaCodecInfo.toString() + "output Format info is" + inputFormat.toString() + "actual output Format info is " + (actualOutputFormat == null ? "null" : actualOutputFormat.toString()) + "video decode runtime failed ，Error is " + CommonUtil.throwable2string(ex);
            reportError("Running-20011", errorMsg);
            throw new TemplateProcessException(-20011, "video decode runtime failed");
        }
    }

    /**
     * @param timeoutUs
     * @return DRAIN_STATE_SUC: 把数据传给解码器后结束本轮传输
     * DRAIN_STATE_END：传输完毕
     * DRAIN_STATE_NO_BUFFER：没有可填入数据的 buffer(例如 MediaCodec 输入 buffer 不足时，需要消耗一部分)
     * DRAIN_STATE_ERROR：当前样本不属于所选的视频轨道
     */
    private int drainExtractor(long timeoutUs) {
        // Moves one sample from the extractor into one decoder input buffer, or queues the
        // end-of-stream marker when samples run out.
        if (mIsExtractorEOS) {
            Log.i("Drain", "drainExtractor error mIsExtractorEOS = true");
            return DRAIN_STATE_END;
        }
        int trackIndex = mExtractor.getSampleTrackIndex();
        // Checked before dequeuing an input buffer so that a buffer is never taken and then left
        // unqueued.
        if (trackIndex >= 0 && trackIndex != mTrackIndex) {
            Log.i("Drain", "drainExtractor error getSampleTrackIndex");
            return DRAIN_STATE_ERROR;
        }

        //得到可用Decoder的buffer id,没有可用输入缓冲区再填充
        int result = mDecoder.dequeueInputBuffer(timeoutUs);
        // No free input buffer with a zero timeout; runPipeline then stops feeding and drains
        // output.
        if (result < 0) {
            Log.i("Drain", "drainExtractor error result < 0 ");
            return DRAIN_STATE_NO_BUFFER;
        }
        // A negative track index means the extractor has no more samples; an empty end-of-stream
        // buffer is queued in the buffer just obtained.
        if (trackIndex < 0) {
            Log.i("Drain", "drainExtractor error trackIndex < 0");
            mIsExtractorEOS = true;
            //通知解码器 EOS , 如果设置了 BUFFER_FLAG_END_OF_STREAM 那么必须给一个有效的 buffer 即使是空的
            mDecoder.queueInputBuffer(result, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return DRAIN_STATE_END;
        }
        //用result(buffer id) 查询到的 InputBuffer 来填充数据
        ByteBuffer inputBuffer = mDecoderInputBuffers[result];
        // readSampleData writes from offset 0; a negative size is a second way the end of data
        // shows up.
        int sampleSize = mExtractor.readSampleData(inputBuffer, 0);
        if (sampleSize < 0) {
            String message = "mExtractor decode end , sampleSize is " + sampleSize;
            reportInfo("End", message);
            mIsExtractorEOS = true;
            //通知解码器 EOS , 如果设置了 BUFFER_FLAG_END_OF_STREAM 那么必须给一个有效的 buffer 即使是空的
            mDecoder.queueInputBuffer(result, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return DRAIN_STATE_END;
        } else {
            // Only the key-frame bit of the extractor flags is passed on; other sample flags are
            // dropped.
            int flags = mExtractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME;
            mDecoder.queueInputBuffer(result, 0, sampleSize, mExtractor.getSampleTime(), flags);

            if (Log.isDebug()) {
                Log.i(TAG, "drainExtractor suc : pts = " + mExtractor.getSampleTime());
            }
            // Advancing after queueing keeps getSampleTime above pointing at the sample just sent.
            mExtractor.advance();
        }
        return DRAIN_STATE_SUC;
    }

    /**
     * @param timeoutUs
     * @return DRAIN_STATE_SUC: 解码并上屏
     * DRAIN_STATE_TRY_AGAIN：暂无可用输出，或输出格式/输出 buffer 发生变化
     * DRAIN_STATE_END：解码结束
     */
    private int drainDecoder(long timeoutUs) {
        // Takes one output buffer, renders it to the SurfaceTexture, waits for the frame to
        // arrive, then parks until the consumer renders it or a seek or release wakes the thread.
        if (mIsDecoderEOS) {
            String message = "drainDecoder error mIsDecoderEOS";
            reportInfo(TAG, message);
            return DRAIN_STATE_END;
        }
        Log.i(TAG, "drainDecoder start");
        int result = mDecoder.dequeueOutputBuffer(mBufferInfo, timeoutUs);
        boolean doRender = false;
        switch (result) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                // With a zero timeout this fires often, so only every 200th occurrence is
                // reported: the 200th, 400th, and so on.
                drainDecodeCount++;
                if (drainDecodeCount % 200 == 0) {
                    String message = "drainDecoder INFO_TRY_AGAIN_LATER drainDecodeCount is " + drainDecodeCount;
                    reportInfo(TAG, message);
                }
                return DRAIN_STATE_TRY_AGAIN;
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:

                // Only the first format change is stored and passed to the listener; later changes
                // are ignored.
                if (actualOutputFormat == null) {
                    actualOutputFormat = mDecoder.getOutputFormat();
                    if (mListener != null) {
                        mListener.onFormatChanged(mId, actualOutputFormat);
                    }
                    String message = "drainDecoder  INFO_OUTPUT_FORMAT_CHANGED actualOutputFormat is " + actualOutputFormat.toString();
                    reportInfo("Drain", message);
                }
                return DRAIN_STATE_TRY_AGAIN;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                String message = "drainDecoder change";
                reportInfo(TAG, message);
                return DRAIN_STATE_TRY_AGAIN;
            default:
                // decode success and need to release
                break;
        }
        // The end-of-stream buffer sets mIsDecoderEOS and forces size to 0, so it is released
        // without rendering, and a waiting consumer is woken to see the end.
        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {

            mIsDecoderEOS = true;
            mBufferInfo.size = 0;
            if (mListener != null) {
                mListener.onParseEnd(mId);
            }
            synchronized (decodeSync) {
                if (mConsumerWaiting) {
                    decodeSync.notifyAll();
                }
            }
        }
        // Only buffers with data are sent to the surface; empty ones are just returned to the
        // codec.
        if (mBufferInfo.size > 0) {

            doRender = true;
        }
        //把数据交给 coder 渲染到 outSurface
        mDecoder.releaseOutputBuffer(result, doRender);

        if (Log.isDebug()) {
            Log.i(TAG, "drainDecoder suc : pts = " + mBufferInfo.presentationTimeUs + " : doRender = " + doRender);
        }
        // Waits for onFrameAvailable so the frame is in the SurfaceTexture before the consumer is
        // told a frame is ready; skipped when a seek or release is under way.
        if (!isForceRelease && doRender && isRunning && status == STATE_DECODE) {
            Log.i(TAG, "drainDecoder awaitNewImage");
            awaitNewImage();
        }
        // Producer side of the handshake, skipped once the decoder is released.
        if (!mReleased) {
            synchronized (decodeSync) {
                if (Log.isDebug()) {
                    Log.i(TAG, "drainDecoder has Data mConsumerWaiting = " + mConsumerWaiting);
                }
                // Notifies only a consumer waiting for decode data, or anyone on forceRelease; a
                // consumer waiting while status is REFRESH is left for the first frame after the
                // seek.
                if ((mConsumerWaiting && status == STATE_DECODE) || isForceRelease) {
                    decodeSync.notifyAll();
                }
                // Lets stepPipeline skip its own wait when it arrives after this frame was
                // produced.
                mProductorWaiting = true;
                try {
                    // isRunning and status are re-checked under the lock, so a seek or release
                    // that already ran does not leave this thread waiting with no one to wake it.
                    if (isRunning && status == STATE_DECODE) {
                        decodeSync.wait();
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                mProductorWaiting = false;
            }
        }
        return DRAIN_STATE_SUC;
    }


    /**
     * The endTimeMs argument receives mBufferInfo.presentationTimeUs from stepPipeline, which is
     * in microseconds.
     */
    private void doRender(int texture, long endTimeMs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(texture), new Long(endTimeMs)}, this, changeQuickRedirect, false, "0a15ab431b8725873fed7787445f6b9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(texture), new Long(endTimeMs)}, this, changeQuickRedirect, false, "0a15ab431b8725873fed7787445f6b9a");
            return;
        }

        // Latches the newest frame into the texture; it must run on the thread whose GL context
        // owns mDecodeTargetTextureId.
        updateTexImage();
        if (mListener != null) {
            mListener.doRender(mId, texture, endTimeMs);
        }
    }

    /**
     * Seeks and asks for a decoder flush on the next REFRESH pass.
     */
    @Override
    public void seekTo(long us) {
        seekTo(us, true);
    }

    @Override
    public void seekTo(long us, boolean needReset) {
        if (PatchProxy.isSupport(new Object[]{new Long(us), new Byte(needReset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a00b7c3534cc3b8528483e998557f80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(us), new Byte(needReset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a00b7c3534cc3b8528483e998557f80");
            return;
        }
        Log.i(TAG, "seekTo suc : us = " + us);
        //要进行seek了，停止正在进行的等待
        if (isForceRelease) {
            return;
        }
        // Both values are written before status changes, so the decode thread sees them when it
        // handles REFRESH.
        startTime = us;
        this.needResetDecoder = needReset;
        // Setting status to REFRESH under decodeSync makes the decode thread drop out of
        // drainDecoder and runPipeline and re-seek at the top of run.
        synchronized (decodeSync) {
            //状态标记为刷新
            status = STATE_REFRESH;
            synchronized (mFrameSyncObject) {
                // Breaks a pending awaitNewImage so the decode thread is not stuck waiting for a
                // frame from the old position.
                if (isInAwait) {
                    mFrameAvailable = true;
                }
                mFrameSyncObject.notifyAll();
            }
            // Latches any frame already queued in the SurfaceTexture, so a frame from before the
            // seek is not picked up later as new; this must run on the GL thread.
            updateTexImage();
            //唤醒线程继续执行
            decodeSync.notify();
        }
    }

    /**
     * 等待 SurfaceTexture 的新帧
     */
    private void awaitNewImage() {
        // Blocks the decode thread until onFrameAvailable signals, with a 10-second limit per
        // wait. Timeout or interruption throws RuntimeException, which runPipeline turns into
        // -20011.
        synchronized (mFrameSyncObject) {
            isInAwait = true;
            while (!mFrameAvailable && !isForceRelease) {
                try {
                    // Wait for onFrameAvailable() to signal us.  Use a timeout to avoid
                    // stalling if it doesn't arrive.
                    mFrameSyncObject.wait(10000);
                    // After a release there is nothing to wait for, so the method returns at once,
                    // leaving isInAwait set.
                    if (mReleased) {
                        return;
                    }
                    if (!mFrameAvailable) {
                        throw new RuntimeException("Surface frame wait timed out");
                    }
                } catch (InterruptedException ex) {
                    throw new RuntimeException(ex);
                }
            }
            // Consumes the signal so the next frame needs its own onFrameAvailable.
            mFrameAvailable = false;
            isInAwait = false;
        }
    }

    /**
     * 把 SurfaceTexture 中的图片数据更新到解码目标纹理
     */
    private void updateTexImage() {
        // Failure here becomes -20012; on the decode thread that ends the run loop, and on the
        // consumer thread it propagates to the caller.
        try {
            mSurfaceTexture.updateTexImage();
        } catch (Exception e) {
            String errorMsg = "surfaceTexture updateTexImage failed , error is " + CommonUtil.throwable2string(e);
            reportError("SurTex-20012", errorMsg);
            throw new TemplateProcessException(-20012, "surfaceTexture updateTexImage failed ");
        }
    }

    /**
     * Runs on the handler thread when one was started; the notify releases awaitNewImage on the
     * decode thread.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Log.i(TAG, "onFrameAvailable");
        synchronized (mFrameSyncObject) {
            mFrameAvailable = true;
            mFrameSyncObject.notifyAll();
        }
    }

    /**
     * Stops decoding without releasing here: the decode thread wakes from whichever wait it is in,
     * sees isRunning false, leaves the run loop and frees resources in clear.
     */
    public void forceRelease() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83ea2b172eb5b226c747dc8fdd274f40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83ea2b172eb5b226c747dc8fdd274f40");
            return;
        }
        // Set first so that seekTo, stepPipeline and the feed loop start ignoring work before the
        // threads are woken.
        isForceRelease = true;
        synchronized (mFrameSyncObject) {
            if (isInAwait) {
                mFrameAvailable = true;
            }
            mFrameSyncObject.notifyAll();
        }
        // isRunning is cleared under decodeSync so the decode thread cannot check it and then wait
        // just after this notify.
        synchronized (decodeSync) {
            isRunning = false;
            decodeSync.notify();
        }
    }

    /**
     * Same wake-up sequence as forceRelease, plus the superclass release and quitting the
     * frame-callback handler thread.
     */
    @Override
    public void release() {
        synchronized (mFrameSyncObject) {
            if (isInAwait) {
                mFrameAvailable = true;
            }
            mFrameSyncObject.notifyAll();
        }
        // Wakes the frame wait before calling super.release, so a decode thread blocked in
        // awaitNewImage can leave it.
        super.release();
        if (handlerThread != null) {
            handlerThread.quit();
        }
        synchronized (decodeSync) {
            isRunning = false;
            decodeSync.notify();
        }
    }

    /**
     * Called only at the end of run; frees the surfaces, the extractor, its stream, then the
     * codec. Codec stop and release failures are reported but do not stop the rest of the cleanup.
     */
    private void clear() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (mOutSurface != null) {
            mOutSurface.release();
            mOutSurface = null;
        }

        if (mExtractor != null) {
            mExtractor.release();
            mExtractor = null;
        }
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
                fileInputStream = null;
            } catch (Exception e) {
                String errorMsg = "fileInputStream is closed ,error is " + CommonUtil.throwable2string(e);
                reportError("Fis", errorMsg);
            }
        }
        // Stop only if start succeeded, then release even when stop failed.
        if (mDecoder != null) {
            try {
                if (mDecoderStarted) {
                    mDecoder.stop();
                    mDecoderStarted = false;
                }
            } catch (MediaCodec.CodecException e) {
                reportCodecException("Stop", e, false, "mediaCodec info is " + mediaCodecInfo.toString());

            } catch (Exception e) {
                String errorMsg = "mediaCodec info is " + mediaCodecInfo.toString() + "decoder stop is failed , error is " + CommonUtil.throwable2string(e);
                reportError("Stop", errorMsg);
            }
            try {
                mDecoder.release();
            } catch (MediaCodec.CodecException e) {
                reportCodecException("Release", e, false, "mediaCodec info is " + mediaCodecInfo.toString());

            } catch (Exception e) {
                String errorMsg = "mediaCodec info is " + mediaCodecInfo.toString() + "decoder released is failed , error is " + CommonUtil.throwable2string(e);
                reportError("Release", errorMsg);
            }
            mDecoder = null;
        }
    }

    /**
     * All logs share the "VideoAsyncDec" prefix, with the stage appended to form the tag.
     */
    private void reportInfo(String stage, String message) {
        UnifyCodeLog.i("VideoAsyncDec" + stage, message);
    }

    private void reportError(String stage, String message) {
        UnifyCodeLog.e("VideoAsyncDec" + stage, message);
    }

    /**
     * Reports and then rethrows as -20040; used where a codec error must end decoding.
     */
    private void reportCodecException(String stage, MediaCodec.CodecException e, String message) {
        reportCodecException(stage, e, true, message);
    }

    /**
     * Logs the error, then puts the codec into a state that can be dropped: stop when recoverable,
     * release when transient, reset and release when neither. A failure while doing so is logged
     * separately, and the exception is rethrown only when isThrow is true.
     */
    private void reportCodecException(String stage, MediaCodec.CodecException e, boolean isThrow, String message) {
        String errorMsg = message + " " + CommonUtil.throwable2string(e);
        UnifyCodeLog.e("VideoAsyncDec" + stage + "CodecExc-20040", errorMsg);
        if (mDecoder == null) {
            return;
        }
        try {
            if (e.isRecoverable()) {
                mDecoder.stop();
            }
            if (e.isTransient()) {
                mDecoder.release();
            }
            if (!e.isTransient() && !e.isRecoverable()) {
                mDecoder.reset();
                mDecoder.release();
            }
        } catch (Exception ex) {
            errorMsg = message + "handle codec exception is failed , error is " + CommonUtil.throwable2string(ex);
            UnifyCodeLog.e("VideoAsyncDec" + stage + "CodecExcHdl", errorMsg);
        }
        if (isThrow) {
            throw new TemplateProcessException(-20040, e);
        }
    }

    /**
     * @param scene            运行状态类型
     * @param hardDecodeResult 0 表示硬解，1 表示非硬解，2 表示获取不到
     * @param createSuc        是否创建成功
     */
    private int reportCode(int scene, int hardDecodeResult, boolean createSuc) {
        // Packs the metric into decimal digits: scene at 10000, hardware class at 1000, failure at
        // 100. Scene 2, software (1), failed gives 20000 + 1000 + 100 = 21100.
        return scene * 10000 + hardDecodeResult * 1000 + (createSuc ? 0 : 1) * 100;
    }
}
