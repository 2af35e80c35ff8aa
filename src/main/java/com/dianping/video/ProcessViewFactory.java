/*
 * Builds and runs one video transcoding job: chained setters store the source and target paths,
 * clip range, crop margins, filters, I-frame, reverse and background-music options in a single
 * TranscodeVideoModel, and processVideo then executes it. processVideo reads rotation, bitrate and
 * duration from the source, fills in a default format strategy and filter group when none was set,
 * and, when music is set, probes the video's audio track and decodes the music into temporary PCM
 * (and possibly AAC) files beside it. It then passes the model and listener to the shared
 * MediaTranscoder and deletes those temporary files. The setters only take effect if called before
 * processVideo, which returns the outcome as a boolean and turns any exception into false.
 */
package com.dianping.video;

import android.annotation.TargetApi;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.video.audio.AudioDecodeFactory;
import com.dianping.video.audio.AudioEngine;
import com.dianping.video.model.SectionFilterData;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.util.LogManager;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.gpuimage.GPUImageExtTexFilter;
import com.dianping.video.videofilter.gpuimage.GPUImageFilterGroup;
import com.dianping.video.videofilter.transcoder.MediaTranscoder;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This Factory is aim to operate video-process.<br/>
 * Suggest create {@link ProcessViewFactory} on background thread(non-UI-thread)<br/>
 */
@TargetApi(18)
@Deprecated
public class ProcessViewFactory {
    /**
     * Handed unchanged to MediaTranscoder.transcodeVideo; it stays null unless
     * setTranscodeListener is called.
     */
    public MediaTranscoder.OnTranscodeListener transcodeListener;

    public static final String TAG = "ProcessViewFactory";

    /**
     * Shared state: every setter writes into this model and processVideo both reads it and adds
     * derived values such as rotation, bitrate and temporary audio paths.
     */
    public TranscodeVideoModel videoModel = new TranscodeVideoModel();

    public ProcessViewFactory(String originVideoPath, String targetVideoPath) {
        videoModel.originVideoPath = originVideoPath;
        videoModel.targetVideoPath = targetVideoPath;
    }

    public ProcessViewFactory setRenderFilter(GPUImageFilterGroup gpuImageFilterGroup) {
        this.videoModel.gpuImageFilterGroup = gpuImageFilterGroup;

        return this;
    }

    public ProcessViewFactory setVideoDurationClip(long clipVideoStart, long clipVideoEnd) {
        videoModel.clipVideoStart = clipVideoStart;
        videoModel.clipVideoEnd = clipVideoEnd;

        return this;
    }

    /**
     * Stores crop margins and switches clipSize on; no setter in this class switches it back off.
     */
    public ProcessViewFactory setVideoSizeClip(float left, float top, float right, float bottom) {
        videoModel.leftMargin = left;
        videoModel.topMargin = top;
        videoModel.rightMargin = right;
        videoModel.bottomMargin = bottom;
        videoModel.clipSize = true;

        return this;
    }

    public ProcessViewFactory setVideoLocation(double longitude, double latitude) {
        videoModel.longitude = longitude;
        videoModel.latitude = latitude;

        return this;
    }

    public ProcessViewFactory setSquare(boolean isSquare) {
        videoModel.isSquare = isSquare;

        return this;
    }

    public ProcessViewFactory setFormatStrategy(MediaFormatStrategy formatStrategy) {
        videoModel.formatStrategy = formatStrategy;

        return this;
    }

    /**
     * Turns on the audio branch of processVideo, so the music file is decoded and the format
     * strategy is told not to pass audio through.
     */
    public ProcessViewFactory setBackgroundMusic(String musicPath, int volumeMixType) {
        videoModel.originAudioPath = musicPath;
        videoModel.mixType = volumeMixType;
        videoModel.needProcessAudio = true;

        return this;
    }

    public ProcessViewFactory setSectionFilterDatas(ArrayList<SectionFilterData> sectionFilterDatas) {
        videoModel.sectionFilterDatas = sectionFilterDatas;

        return this;
    }

    public ProcessViewFactory setIFrameInterval(long iFrameInternal) {
        // Non-positive intervals are ignored, leaving both the interval and isInsertIFrame as they
        // were.
        if (iFrameInternal > 0) {
            videoModel.iFrameInternal = iFrameInternal;
            videoModel.isInsertIFrame = true;
        }

        return this;
    }

    @TargetApi(19)
    public ProcessViewFactory setReverseVideo(boolean isReverseVideo) {
        // Zeroing the interval here means a later setIFrameInterval call sets it again, while an
        // earlier one keeps isInsertIFrame true with a zero interval.
        videoModel.isReverseVideo = isReverseVideo;
        videoModel.iFrameInternal = 0;

        return this;
    }

    public ProcessViewFactory collectVideoInfo(boolean needCollectVideoInfo, HashMap<String, String> videoInfos) {
        videoModel.needCollectVideoInfo = needCollectVideoInfo;
        // When the flag is false the map argument is dropped and any map stored earlier stays in
        // the model.
        if (needCollectVideoInfo) {
            videoModel.videoInfos = videoInfos;
        }

        return this;
    }

    public ProcessViewFactory setVideoClipExactly(boolean clipVideoExactly) {
        videoModel.clipVideoExactly = clipVideoExactly;

        return this;
    }

    public ProcessViewFactory setTranscodeListener(MediaTranscoder.OnTranscodeListener transcodeListener) {
        this.transcodeListener = transcodeListener;

        return this;
    }

    public boolean processVideo() {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(videoModel.originVideoPath);
            String degree = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing rotation value makes parseInt throw, which falls to the outer catch and
            // makes this method return false.
            videoModel.rotationDegree = Integer.parseInt(degree);

            String videoBitRate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (!TextUtils.isEmpty(videoBitRate)) {
                videoModel.originVideoBitrate = Integer.parseInt(videoBitRate);
            }

            if (videoModel.formatStrategy == null) {
                videoModel.formatStrategy = VideoUtils.getSuitableMediaFormatStrategy(videoModel.isSquare);
            }

            if (videoModel.needProcessAudio) {
                // Defaults used when the video has no audio track or the probe fails before
                // reading its format.
                int sampleRate = 44100, channelaCount = 0;
                boolean hasAudioTrack = true;

                MediaExtractor audioExtractor = new MediaExtractor();
                // equals the track count when the video has no audio track
                int audioTrackIndex = 0;
                try {
                    audioExtractor.setDataSource(videoModel.originVideoPath);
                    MediaFormat audioFormat = null;
                    // Stops at the first track whose MIME starts with audio/, so audioTrackIndex
                    // equals that track's index; e.g. tracks [video, audio] give 1 out of 2, while
                    // [video] alone gives 1 out of 1.
                    for (int i = 0; i < audioExtractor.getTrackCount(); i++) {
                        audioFormat = audioExtractor.getTrackFormat(i);
                        if (audioFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                            Log.d(TAG, "originVideo audioInfo: index = " + i);
                            break;
                        }
                        audioTrackIndex++;
                    }

                    // If setDataSource throws, this line is skipped and hasAudioTrack keeps its
                    // initial true value with the default rate and channel count.
                    hasAudioTrack = (audioExtractor.getTrackCount() != audioTrackIndex);
                    if (hasAudioTrack) {
                        if (audioFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                            sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        }
                        if (audioFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                            channelaCount = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        }

                        Log.d(TAG, "originVideo audioInfo: sampleRate = " + sampleRate + " channelCount = " + channelaCount);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    // Released in finally so the extractor is freed whether or not probing
                    // succeeded.
                    audioExtractor.release();
                }

                if (videoModel.mixType != 2) {
                    long audioDuration = -1;
                    // A valid clip range sets the music length directly, e.g. start 2,000,000 and
                    // end 7,000,000 give 5,000,000; otherwise the metadata duration in
                    // milliseconds is scaled, e.g. 15000 becomes 15,000,000 microseconds.
                    if (videoModel.clipVideoEnd > 0 && videoModel.clipVideoStart >= 0 && videoModel.clipVideoEnd > videoModel.clipVideoStart) {
                        audioDuration = videoModel.clipVideoEnd - videoModel.clipVideoStart;
                    } else {
                        String videoDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        audioDuration = Long.parseLong(videoDuration) * 1000; // microsecond
                    }

                    // The PCM file is placed next to the music file and named by the current time,
                    // so repeated runs get distinct names.
                    String audioPCMPath = new File(videoModel.originAudioPath).getParent() + File.separator + System.currentTimeMillis() + "pcm.pcm";
                    videoModel.originAudioPcmPath = audioPCMPath;
                    AudioDecodeFactory audioDecodeFactory = new AudioDecodeFactory(videoModel.originAudioPath, audioPCMPath);
                    // Decodes from zero up to the computed duration, mono, at the sample rate read
                    // from the video's own audio track.
                    boolean audioDecode = audioDecodeFactory.setIsVideo(false).setAudioDecodeTime(0, audioDuration)
                            .setAudioBitRate(16).setAudioSampleRate(sampleRate).setAudioChannels(1).decode();
                    Log.d(TAG, "decode audio result = " + audioDecode);

                    // With no audio track in the video, the transcoder is given an AAC file of the
                    // music, stored in originAudioAacPath.
                    if (!hasAudioTrack) {
                        //检查音频格式是否为aac
                        boolean isOriginAudioAacFormat = false;
                        MediaExtractor mediaExtractor = new MediaExtractor();
                        try {
                            mediaExtractor.setDataSource(videoModel.originAudioPath);
                            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                                MediaFormat audioFormat = mediaExtractor.getTrackFormat(i);
                                String mimeType = audioFormat.getString(MediaFormat.KEY_MIME);
                                if (mimeType.startsWith("audio/")) {
                                    // Only the first audio track of the music file decides whether
                                    // it is already AAC.
                                    isOriginAudioAacFormat = MediaFormat.MIMETYPE_AUDIO_AAC.equals(mimeType);
                                    break;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mediaExtractor.release();
                        }

                        if (isOriginAudioAacFormat) {
                            // Already AAC, so the user's file is used as is and the cleanup below
                            // never deletes it.
                            videoModel.originAudioAacPath = videoModel.originAudioPath;
                        } else {
                            //原始背景声音非aac编码格式的，需要重新编码成aac
                            String originAudioAacPath = new File(videoModel.originAudioPath).getParent() + File.separator + System.currentTimeMillis() + "aac.aac";
                            videoModel.originAudioAacPath = originAudioAacPath;
                            // Overwrites the decode result, so the failure check below reflects
                            // the encoding step in this branch.
                            audioDecode = AudioEngine.encodeAacFromPcm(videoModel.originAudioPcmPath, videoModel.originAudioAacPath);
                            Log.d(TAG, "encode pcm to aac result = " + audioDecode);
                        }
                    }

                    if (!audioDecode) {
                        mediaMetadataRetriever.release();
                        new File(videoModel.originAudioPcmPath).delete();
                        // The AAC file is deleted only when it was generated here, never when it
                        // is the user's original music file.
                        if (!hasAudioTrack && videoModel.originAudioAacPath != null && !videoModel.originAudioAacPath.equals(videoModel.originAudioPath)) {
                            new File(videoModel.originAudioAacPath).delete();
                        }

                        return false;
                    }
                }

                // Audio is rebuilt from the decoded music rather than copied from the source,
                // including when mixType is 2 and no PCM was produced.
                videoModel.formatStrategy.setAudioPass(false);

            } else {
                videoModel.formatStrategy.setAudioPass(true);
            }

            // Released before transcoding since only the metadata read above was needed from it.
            mediaMetadataRetriever.release();

            //未设置Render Filter时使用默认滤镜
            if (videoModel.gpuImageFilterGroup == null) {
                // Without a filter group the transcoder gets a group holding just a
                // GPUImageExtTexFilter.
                videoModel.gpuImageFilterGroup = new GPUImageFilterGroup();
                videoModel.gpuImageFilterGroup.addFilter(new GPUImageExtTexFilter());
            }

            boolean transcodeResult = MediaTranscoder.getInstance().transcodeVideo(videoModel, transcodeListener);

            // originAudioPcmPath is only set when music was decoded, so this cleanup is skipped
            // when there was no music or mixType is 2.
            if (videoModel.originAudioPcmPath != null) {
                try {
                    File file = new File(videoModel.originAudioPcmPath);
                    file.delete();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // As on the failure path, a generated AAC file is removed but the original music
                // file is kept.
                if (videoModel.originAudioAacPath != null && !videoModel.originAudioAacPath.equals(videoModel.originAudioPath)) {
                    try {
                        File file = new File(videoModel.originAudioAacPath);
                        file.delete();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // Temporary files are already removed at this point, whatever the transcoder returned.
            return transcodeResult;

        } catch (Exception e) {
            e.printStackTrace();
            LogManager.getLogManager().addLog(e);
            // The retriever may already have been released above, so this release is wrapped to
            // keep a second error from escaping.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception releaseError) {
                releaseError.printStackTrace();
            }
        }

        return false;
    }
}
