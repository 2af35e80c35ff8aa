package com.dianping.video.videofilter.transcoder.engine;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;
import android.text.TextUtils;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategy;
import com.dianping.video.videofilter.transcoder.utils.MediaExtractorUtils;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Internal engine, do not use this directly.
 * Reads the source with a MediaExtractor, runs a video and an audio TrackTranscoder step by step
 * and writes both into a MediaMuxer through a QueuedMuxer.
 */
public class MediaTranscoderEngine {
    public static final String TAG = "MediaTranscoderEngine";
    public static final double PROGRESS_UNKNOWN = -1.0;
    public static final long SLEEP_TO_WAIT_TRACK_TRANSCODERS = 10;
    public static final long PROGRESS_INTERVAL_STEPS = 10;
    public FileDescriptor mInputFileDescriptor;
    public TrackTranscoder mVideoTrackTranscoder;
    public TrackTranscoder mAudioTrackTranscoder;
    public MediaExtractor mExtractor;
    public MediaExtractor mAudioExtractor;
    public MediaMuxer mMuxer;
    public volatile double mProgress;
    public ProgressCallback mProgressCallback;
    public long mDurationUs;
    public TranscodeVideoModel mVideoModel;
    public int mVideoTrackIndex = -1;
    public boolean mVideoTrackUnselected;
    public boolean mAudioFromSourceExtractor;

    /**
     * Do not use this constructor unless you know what you are doing.
     */
    public MediaTranscoderEngine() {
    }

    public void setDataSource(FileDescriptor fileDescriptor) {
        mInputFileDescriptor = fileDescriptor;
    }

    public ProgressCallback getProgressCallback() {
        return mProgressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        mProgressCallback = progressCallback;
    }

    /**
     * NOTE: This method is thread safe.
     */
    public double getProgress() {
        return mProgress;
    }

    /**
     * Run video transcoding. Blocks current thread.
     * Audio data will not be transcoded; original stream will be wrote to output file.
     *
     * @param videoModel target path, format strategy, clip and audio settings of the job
     * @throws IOException          when input or output file could not be opened.
     * @throws InterruptedException when cancel to transcode.
     */
    public void transcodeVideo(TranscodeVideoModel videoModel) throws IOException, InterruptedException {
        if (videoModel.targetVideoPath == null) {
            throw new NullPointerException("Output path cannot be null.");
        }
        if (mInputFileDescriptor == null) {
            throw new IllegalStateException("Data source is not set.");
        }
        mVideoModel = videoModel;
        try {
            mExtractor = new MediaExtractor();
            mExtractor.setDataSource(mInputFileDescriptor);
            mMuxer = new MediaMuxer(videoModel.targetVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            setupMetadata();
            setupTrackTranscoders(videoModel.formatStrategy);
            runPipelines();
            mMuxer.stop();
        } finally {
            try {
                if (mVideoTrackTranscoder != null) {
                    mVideoTrackTranscoder.release();
                    mVideoTrackTranscoder = null;
                }
                if (mAudioTrackTranscoder != null) {
                    mAudioTrackTranscoder.release();
                    mAudioTrackTranscoder = null;
                }
                if (mExtractor != null) {
                    mExtractor.release();
                    mExtractor = null;
                }
                if (mAudioExtractor != null) {
                    mAudioExtractor.release();
                    mAudioExtractor = null;
                }
            } catch (RuntimeException e) {
                // Too fatal to make alive the app, because it may leak native resources.
                //noinspection ThrowFromFinallyBlock
                throw new Error("Could not shutdown extractor, codecs and muxer pipeline.", e);
            }
            try {
                if (mMuxer != null) {
                    mMuxer.release();
                    mMuxer = null;
                }
            } catch (RuntimeException e) {
                CodeLogProxy.getInstance().e(MediaTranscoderEngine.class, TAG, "Failed to release muxer. " + e.getMessage());
            }
        }
    }

    /**
     * Frames are drawn upright (OutputSurface turns them by rotationDegree), so the output carries
     * no orientation hint. A negative rotationDegree is read from the source here.
     */
    private void setupMetadata() throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(mInputFileDescriptor);

            if (mVideoModel.rotationDegree < 0) {
                String rotationString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                mVideoModel.rotationDegree = TextUtils.isEmpty(rotationString) ? 0 : Integer.parseInt(rotationString);
            }
            if (mVideoModel.originVideoBitrate <= 0) {
                String bitrate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                if (!TextUtils.isEmpty(bitrate) && TextUtils.isDigitsOnly(bitrate)) {
                    mVideoModel.originVideoBitrate = Integer.parseInt(bitrate);
                }
            }
            mMuxer.setOrientationHint(0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mVideoModel.latitude <= 90 && mVideoModel.latitude >= -90
                    && mVideoModel.longitude <= 180 && mVideoModel.longitude >= -180) {
                mMuxer.setLocation((float) mVideoModel.latitude, (float) mVideoModel.longitude);
            }

            try {
                mDurationUs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
            } catch (NumberFormatException e) {
                mDurationUs = -1;
            }
        } finally {
            mediaMetadataRetriever.release();
        }
        if (hasClip()) {
            mDurationUs = mVideoModel.clipVideoEnd - mVideoModel.clipVideoStart;
        }
        CodeLogProxy.getInstance().i(MediaTranscoderEngine.class, TAG, "Duration (us): " + mDurationUs);
    }

    private boolean hasClip() {
        return mVideoModel.clipVideoEnd > 0 && mVideoModel.clipVideoStart >= 0 && mVideoModel.clipVideoEnd > mVideoModel.clipVideoStart;
    }

    private void setupTrackTranscoders(MediaFormatStrategy formatStrategy) throws IOException {
        MediaExtractorUtils.TrackResult trackResult = MediaExtractorUtils.getFirstVideoAndAudioTrack(mExtractor);
        if (trackResult.mVideoTrackIndex < 0) {
            throw new IllegalArgumentException("extractor does not contain video track.");
        }
        mVideoTrackIndex = trackResult.mVideoTrackIndex;
        MediaFormat videoFormat = trackResult.mVideoTrackFormat;
        int[] videoSize = MediaUtils.getVideoSize(videoFormat);
        mVideoModel.originVideoWidth = videoSize[0];
        mVideoModel.originVideoHeight = videoSize[1];

        MediaFormat videoOutputFormat;
        if (mVideoModel.clipSize) {
            // 按裁剪后的显示尺寸输出
            MediaFormat clipFormat = MediaFormat.createVideoFormat(trackResult.mVideoTrackMime, videoSize[0], videoSize[1]);
            VideoUtils.convertToClipFormat(clipFormat, mVideoModel);
            videoOutputFormat = formatStrategy.createVideoOutputFormat(clipFormat.getInteger(MediaFormat.KEY_WIDTH),
                    clipFormat.getInteger(MediaFormat.KEY_HEIGHT), 0);
        } else {
            videoOutputFormat = formatStrategy.createVideoOutputFormat(videoFormat, mVideoModel.rotationDegree);
        }
        if (mVideoModel.minVideoBitrate > 0) {
            formatStrategy.setMinBitrate(mVideoModel.minVideoBitrate);
        }
        if (mVideoModel.originVideoBitrate > 0) {
            formatStrategy.updateVideoBitrate(videoOutputFormat, mVideoModel.originVideoBitrate);
        }
        formatStrategy.setTargetVideoBitrate(videoOutputFormat, mVideoModel.targetVideoBitrate);

        QueuedMuxer queuedMuxer = new QueuedMuxer(mMuxer, new QueuedMuxer.Listener() {
            @Override
            public void onDetermineOutputFormat() {
                CodeLogProxy.getInstance().i(MediaTranscoderEngine.class, TAG, "output format determined");
            }
        });

        // 原视频没有音轨时，使用预先准备好的背景音 aac 直接写入
        MediaExtractor audioExtractor = mExtractor;
        int audioTrackIndex = trackResult.mAudioTrackIndex;
        MediaFormat audioFormat = trackResult.mAudioTrackFormat;
        if (audioTrackIndex < 0 && !TextUtils.isEmpty(mVideoModel.originAudioAacPath)) {
            mAudioExtractor = new MediaExtractor();
            mAudioExtractor.setDataSource(mVideoModel.originAudioAacPath);
            MediaExtractorUtils.TrackResult audioResult = MediaExtractorUtils.getFirstVideoAndAudioTrack(mAudioExtractor);
            if (audioResult.mAudioTrackIndex >= 0) {
                audioExtractor = mAudioExtractor;
                audioTrackIndex = audioResult.mAudioTrackIndex;
                audioFormat = audioResult.mAudioTrackFormat;
            }
        }
        queuedMuxer.setVideoAndAudio(true, audioTrackIndex >= 0);
        mAudioFromSourceExtractor = audioExtractor == mExtractor;

        mVideoTrackTranscoder = new VideoTrackTranscoder(mExtractor, trackResult.mVideoTrackIndex, videoOutputFormat, queuedMuxer);
        mVideoTrackTranscoder.setConfig(mVideoModel);
        mVideoTrackTranscoder.setup();

        if (audioTrackIndex >= 0) {
            MediaFormat audioOutputFormat = audioExtractor == mExtractor ? formatStrategy.createAudioOutputFormat(audioFormat) : null;
            if (audioOutputFormat == null) {
                mAudioTrackTranscoder = new AudioPassThroughTrackTranscoder(audioExtractor, audioTrackIndex, queuedMuxer, QueuedMuxer.SampleType.AUDIO);
            } else {
                mAudioTrackTranscoder = new AudioTrackTranscoder(audioExtractor, audioTrackIndex, audioOutputFormat, queuedMuxer);
            }
            mAudioTrackTranscoder.setConfig(mVideoModel);
            mAudioTrackTranscoder.setup();
            audioExtractor.selectTrack(audioTrackIndex);
        }

        long durationUs = Long.MAX_VALUE;
        if (hasClip()) {
            durationUs = mVideoModel.clipVideoEnd - mVideoModel.clipVideoStart;
            mVideoTrackTranscoder.seekTo(mVideoModel.clipVideoStart);
            if (mAudioTrackTranscoder != null && mAudioFromSourceExtractor) {
                mAudioTrackTranscoder.seekTo(mVideoModel.clipVideoStart);
                mAudioTrackTranscoder.transcodeDuration(durationUs);
            }
        }
        mVideoTrackTranscoder.transcodeDuration(durationUs);
    }

    private void runPipelines() throws InterruptedException {
        long loopCount = 0;
        if (mDurationUs <= 0) {
            double progress = PROGRESS_UNKNOWN;
            mProgress = progress;
            if (mProgressCallback != null) mProgressCallback.onProgress(progress); // unknown
        }
        while (!(mVideoTrackTranscoder.isFinished() && (mAudioTrackTranscoder == null || mAudioTrackTranscoder.isFinished()))) {
            boolean stepped = mVideoTrackTranscoder.stepPipeline();
            if (mVideoTrackTranscoder.isFinished() && !mVideoTrackUnselected) {
                // 视频轨结束后不再读取视频样本，否则共用的 extractor 会停在视频样本上
                mExtractor.unselectTrack(mVideoTrackIndex);
                mVideoTrackUnselected = true;
            }
            if (mAudioTrackTranscoder != null) {
                // 音频不超出视频（或裁剪）时长
                if (!mAudioTrackTranscoder.isFinished() && mDurationUs > 0
                        && getWrittenSpanUs(mAudioTrackTranscoder) >= mDurationUs) {
                    mAudioTrackTranscoder.focusFinish();
                }
                stepped |= mAudioTrackTranscoder.stepPipeline();
            }
            loopCount++;
            if (mDurationUs > 0 && loopCount % PROGRESS_INTERVAL_STEPS == 0) {
                double videoProgress = mVideoTrackTranscoder.isFinished() ? 1.0 : Math.min(1.0, (double) getWrittenSpanUs(mVideoTrackTranscoder) / mDurationUs);
                double progress = videoProgress;
                if (mAudioTrackTranscoder != null) {
                    double audioProgress = mAudioTrackTranscoder.isFinished() ? 1.0 : Math.min(1.0, (double) getWrittenSpanUs(mAudioTrackTranscoder) / mDurationUs);
                    progress = (videoProgress + audioProgress) / 2.0;
                }
                mProgress = progress;
                if (mProgressCallback != null) mProgressCallback.onProgress(progress);
            }
            if (Thread.interrupted() || mVideoModel.interruptProcessing) {
                throw new InterruptedException();
            }
            if (!stepped) {
                Thread.sleep(SLEEP_TO_WAIT_TRACK_TRANSCODERS);
            }
        }
    }

    private long getWrittenSpanUs(TrackTranscoder transcoder) {
        // 背景音 aac 从 0 开始，只有源文件的音轨从裁剪起点开始
        long start = hasClip() && (transcoder == mVideoTrackTranscoder || mAudioFromSourceExtractor) ? mVideoModel.clipVideoStart : 0;
        return Math.max(0, transcoder.getWrittenPresentationTimeUs() - start);
    }

    public interface ProgressCallback {
        /**
         * Called to notify progress. Same thread which initiated transcode is used.
         *
         * @param progress Progress in [0.0, 1.0] range, or negative value if progress is unknown.
         */
        void onProgress(double progress);
    }
}
