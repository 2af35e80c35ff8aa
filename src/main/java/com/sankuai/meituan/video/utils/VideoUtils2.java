/*
 * Static helpers for recording camera video, transcoding, splitting and merging MP4 files,
 * swapping their audio, and reading media metadata. Recording runs configureRecorder →
 * configureRecorderWithSize, which picks a CamcorderProfile through findCamcorderProfile and must
 * unlock the camera, set sources, profile and output, then prepare, in that order. The transcoding
 * entry points each fill a VideoEditConfig (rotation, size, split points, range, format, filter)
 * from the source's metadata and hand it with a callback to the VideoTranscoder singleton;
 * runTranscode supplies a default format and a pass-through filter when they are missing. Merging
 * and audio replacement parse files with mp4parser, group tracks by handler type, join same-type
 * tracks with AppendTrack and write the result with DefaultMp4Builder, closing every data source
 * they opened in finally. The class keeps no mutable state; TAG is its only field.
 */
package com.sankuai.meituan.video.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Surface;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DirectFileReadDataSource;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.MP3TrackImpl;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.android.privacy.interfaces.RecorderWrapper;
import com.sankuai.common.utils.CloseUtils;
import com.sankuai.meituan.video.filter.gpuimage.FilterGroup;
import com.sankuai.meituan.video.filter.gpuimage.PassThroughFilter;
import com.sankuai.meituan.video.model.VideoEditConfig;
import com.sankuai.meituan.video.transcoder.VideoTranscoder;
import com.sankuai.meituan.video.transcoder.format.FormatCustom;
import com.sankuai.meituan.video.transcoder.format.FormatCustomScaled;
import com.sankuai.meituan.video.transcoder.format.FormatHd;
import com.sankuai.meituan.video.transcoder.format.FormatLow;
import com.sankuai.meituan.video.transcoder.format.FormatMid;
import com.sankuai.meituan.video.transcoder.format.VideoFormat;
import com.sankuai.meituan.video.transcoder.format.VideoFormats;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holder of static media helpers; the InlinedApi suppression lets constants from newer API levels,
 * such as the CamcorderProfile qualities picked behind the SDK check in findCamcorderProfile,
 * compile without lint warnings.
 */
@SuppressLint("InlinedApi")
public final class VideoUtils2 {

    /**
     * Log tag handed to every AppLogger call in this class.
     */
    public static final String TAG = "VideoUtils";

    /**
     * 使用默认方向、帧率和时长配置录制机
     *
     * @param recorder   录像机
     * @param camera     使用的相机
     * @param outputPath 输出视频路径
     * @throws IOException 相应异常
     */
    public static void configureRecorder(RecorderWrapper recorder, PrivacyCamera camera, String outputPath)
            throws IOException {
        // Zeros mean: orientation 0, so the hint becomes the device base angle (90, or 270 on the
        // one model checked); frame rate and max duration 0 are skipped, so the profile's own
        // values stay in force.
        configureRecorderWithSize(recorder, camera, outputPath, 0, 0, 0);
    }

    /**
     * 利用CamcorderProfile配置录制机的profile
     *
     * @param recorder       录像机
     * @param camera         使用的相机
     * @param outputPath     输出视频路径
     * @param orientation    相机方向
     * @param frameRate      设置视频帧率，大于0时生效
     * @param maxDurationSec 设置最大录制时长，大于0时生效
     * @throws IOException  相应异常
     */
    private static void configureRecorderWithSize(RecorderWrapper recorder, PrivacyCamera camera, String outputPath,
                                                  int orientation, int frameRate,
                                                  int maxDurationSec) throws IOException {
        // MediaRecorder can only take the camera after it has been unlocked from the preview;
        // setCamera must come after this call.
        camera.unlock();
        recorder.setCamera(camera);

        // On a recorder error the recorder is reset to its idle state, so any further recording
        // needs the whole configuration below to run again.
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                mr.reset();
            }
        });

        // The chosen profile can be null when no quality matched, including the smallest-width
        // fallback.
        CamcorderProfile profile = findCamcorderProfile();

        // Sources are set before setProfile because the profile sets the output format and
        // encoders, which MediaRecorder accepts only once the audio and video sources exist.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        recorder.setProfile(profile);
        // Applied after setProfile so it overrides the profile's frame rate; zero or negative
        // keeps the profile rate.
        if (frameRate > 0) {
            recorder.setVideoFrameRate(frameRate);
        }
        if (maxDurationSec > 0) {
            // Only positive values are passed on, after the profile, so zero leaves the recording
            // without a duration limit from here.
            recorder.setMaxDuration(maxDurationSec);
        }
        // Base angle 90, or 270 on the one model checked, minus the camera orientation; adding 360
        // before % 360 keeps the result in 0..359. Example: orientation 180 on other devices gives
        // (90 - 180 + 360) % 360 = 270; orientation 0 on the checked model gives 270.
        recorder.setOrientationHint((("Nexus 5X".equals(Build.MODEL) ? 270 : 90) - orientation + 360) % 360);//适配NEXUS5X
        recorder.setOutputFile(outputPath);
        // prepare checks the whole configuration and throws IOException to the caller if it is
        // incomplete; it must be the last step.
        recorder.prepare();
    }

    /**
     * 获取合适的profile
     *
     * @return CamcorderProfile
     */
    private static CamcorderProfile findCamcorderProfile() {
        // Fallback chain, first non-null wins: on KitKat and later, QUALITY_HIGH (only for models
        // DeviceModelUtil.isBlockedModel() reports), then 720P, then 480P, then the smallest
        // profile at least 320 wide; on older releases 480P, then the same smallest-width search.
        // The result can still be null.
        CamcorderProfile camcorderProfile = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (DeviceModelUtil.isBlockedModel()) {
                camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_HIGH);
            }
            if (camcorderProfile == null) {
                camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_720P);
            }
            if (camcorderProfile == null) {
                camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_480P);
            }

            if (camcorderProfile == null) {
                // 取宽度不小于320的最小profile
                camcorderProfile = findSmallestProfile();
            }
        } else {
            camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_480P);
            if (camcorderProfile == null) {
                // 取宽度不小于320的最小profile
                camcorderProfile = findSmallestProfile();
            }

        }
        return camcorderProfile;
    }


    /**
     * Returns null when the quality is not supported or the lookup throws a RuntimeException,
     * which lets findCamcorderProfile fall through to the next quality.
     */
    private static CamcorderProfile getCamcorderProfile(int quality) {
        CamcorderProfile camcorderProfile = null;
        try {
            if (CamcorderProfile.hasProfile(quality)) {
                camcorderProfile = CamcorderProfile.get(quality);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return camcorderProfile;
    }

    /**
     * Scans the quality constants 0 through 6 and keeps the profile with the narrowest frame width
     * that is still at least 320; the strict less-than keeps the first of equal widths. Example:
     * widths 176, 352, 720 give 352, because 176 is below the floor. Returns null if nothing
     * reaches 320.
     */
    private static CamcorderProfile findSmallestProfile() {
        CamcorderProfile smallestProfile = null;
        int minWidth = Integer.MAX_VALUE;
        for (int i = 0; i < 7; i++) {
            if (CamcorderProfile.hasProfile(i)) {
                CamcorderProfile videoProfile = CamcorderProfile.get(i);
                if (videoProfile.videoFrameWidth >= 320 && videoProfile.videoFrameWidth < minWidth) {
                    minWidth = videoProfile.videoFrameWidth;
                    smallestProfile = videoProfile;
                }
            }
        }
        return smallestProfile;
    }

    /**
     * 压缩视频
     *
     * @param videoSrcPath     原视频路径名
     * @param targetVideoPath  压缩后视频路径名
     * @param transcodeCallback 压缩回调
     */
    private static boolean transcodeVideo(String videoSrcPath, String targetVideoPath,
                                          VideoTranscoder.TranscodeCallback transcodeCallback) {
        // name carries the source path and path the target; trackIndex is reused below to carry
        // the rotation in degrees.
        VideoEditConfig videoEditConfig = new VideoEditConfig();
        videoEditConfig.name = videoSrcPath;
        videoEditConfig.path = targetVideoPath;
        videoEditConfig.isLooping = true;

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoSrcPath);
            String rotationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing or non-numeric rotation makes parseInt throw; the catch leaves trackIndex
            // at the config's default and transcoding still goes ahead.
            int rotation = Integer.parseInt(rotationStr);
            videoEditConfig.trackIndex = rotation;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released on every path; an IOException from release is ignored
                // because the rotation has already been read or given up.
                mmr.release();
            } catch (IOException ignored) {
            }
        }

        // runTranscode adds a sound-based format and a pass-through filter, since neither was set
        // here.
        return runTranscode(videoEditConfig, transcodeCallback);
    }


    /**
     * 视频的裁剪,
     *
     * @param videoSrcPath     视频地址
     * @param targetVideoPath  结果地址
     * @param segments         各分段视频的路径
     * @param transcodeCallback 回调callback
     */
    public static void splitVideo(String videoSrcPath, String targetVideoPath,
                                  List<String> segments, VideoTranscoder.TranscodeCallback transcodeCallback) {


        // An empty or null source returns without touching the callback, so the caller receives
        // neither success nor error.
        if (TextUtils.isEmpty(videoSrcPath)) {
            return;
        }

        VideoEditConfig videoEditConfig = new VideoEditConfig();
        // Unlike transcodeVideo, looping is off and the range fields are zeroed explicitly.
        videoEditConfig.isLooping = false;
        videoEditConfig.startTime = 0;
        videoEditConfig.endTime = 0;
        videoEditConfig.name = videoSrcPath;
        videoEditConfig.path = targetVideoPath;


        // getVideoSize gives {rotation, long edge, short edge, bitrate}, all zeros if metadata
        // could not be read; only the rotation goes into trackIndex.
        int[] videoSizes = VideoUtils2.getVideoSize(videoSrcPath);
        videoEditConfig.trackIndex = videoSizes[0];

        // Split points are the running sum of every segment's duration except the last, each moved
        // 500 earlier. Example: segments of 3000, 4000 and 2000 ms give 2500 and 6500. preIndex
        // keeps the unshifted sum, so the offsets do not add up from one point to the next. One
        // segment gives an empty list.
        int count = segments.size();
        int index = 0;
        int preIndex = 0;
        ArrayList<Integer> selectedIndexes = new ArrayList<>();
        // 累加除最后一段外各分段的时长，作为分割点
        for (String segment : segments) {
            if (index == count - 1) {
                break;
            }
            index++;
            int duration = VideoUtils2.getVideoDuration(segment);
            preIndex += duration;
            selectedIndexes.add(preIndex - 500);
        }

        videoEditConfig.selectedIndexes = selectedIndexes;

        // The output format uses the source's long and short edges, so the split output keeps the
        // source size; a failed metadata read passes 0 and 0.
        videoEditConfig.format = VideoFormats.create(videoSizes[1], videoSizes[2]);

        // Any exception from the transcoder is passed to the callback's onError; the boolean
        // result of transcode is not used here.
        try {
            VideoTranscoder.getInstance().transcode(videoEditConfig, transcodeCallback);
        } catch (Exception e) {
            transcodeCallback.onError(e);
        }

    }

    /**
     * 执行视频的转码压缩操作
     */
    private static boolean runTranscode(VideoEditConfig videoEditConfig,
                                        VideoTranscoder.TranscodeCallback transcodeCallback) {
        // Returns the transcoder's result, or false if anything here throws; the exception is only
        // printed, not passed to the callback.
        try {
            VideoFormat format = videoEditConfig.format;
            if (format == null) {
                // The format follows the config's hasAudio flag; see pickOutputFormat.
                boolean hasSound = videoEditConfig.hasAudio;

                format = pickOutputFormat(hasSound);
                videoEditConfig.format = format;
            }

            // With no filter set, a group holding a single pass-through filter is installed, so
            // the transcoder gets a filter chain that leaves frames unchanged.
            if (videoEditConfig.filter == null) {
                videoEditConfig.filter = new FilterGroup();
                videoEditConfig.filter.addFilter(new PassThroughFilter());
            }
            return VideoTranscoder.getInstance().transcode(videoEditConfig, transcodeCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * With sound: a 480x480 format on the one model checked and 540x540 on all others. Without
     * sound: VideoFormats.createCompatible() for models DeviceModelUtil.containsBlockedModel()
     * reports, else VideoFormats.create(). Each branch's null check gives its fallback.
     */
    private static VideoFormat pickOutputFormat(boolean hasSound) {
        VideoFormat format = null;

        if (hasSound) {
            if ("H60-L01".equals(Build.MODEL)) {
                format = VideoFormats.create(480, 480);
            }
            if (format == null) {
                format = VideoFormats.create(540, 540);
            }
        } else {
            if (DeviceModelUtil.containsBlockedModel()) {
                format = VideoFormats.createCompatible();
            }
            if (format == null) {
                format = VideoFormats.create();
            }
        }

        return format;
    }

    /**
     * 计算输出尺寸，返回{高, 宽}
     */
    private static int[] computeOutputSize(VideoFormat format, int width, int height) {
        // Scales the longer edge down to the format's target and the shorter edge in proportion,
        // keeping the orientation. The result is ordered {height, width}.
        int targetWidth = 0;
        int targetHeight = 0;
        int[] size = new int[2];
        // 目标大边
        int toBigSize = 0;
        targetWidth = width;
        targetHeight = height;

        // Formats other than the five listed leave toBigSize at 0.
        if (format instanceof FormatHd) {
            toBigSize = 1280;
        } else if (format instanceof FormatMid) {
            toBigSize = 960;
        } else if (format instanceof FormatLow) {
            toBigSize = 640;
        } else if (format instanceof FormatCustom) {
            toBigSize = ((FormatCustom) format).size;
        } else if (format instanceof FormatCustomScaled) {
            toBigSize = ((FormatCustomScaled) format).size;
        }

        // 调整大小
        int bigSize = Math.max(height, width);
        int smallSize = Math.min(height, width);
        // Frames already within the target keep their size unchanged, with no even-rounding.
        // Example with FormatHd (1280): 1920x1080 gives small = 1080 * 1280 / 1920 = 720, so {720,
        // 1280}. With FormatLow (640), 1280x722 gives 361, rounded down to 360.
        if (bigSize > toBigSize) {
            //如果采集尺寸大于目标尺寸
            smallSize = smallSize * toBigSize / bigSize;
            // 保证短边为偶数
            if (smallSize % 2 != 0) {
                // Rounding down to an even number; video encoders commonly expect even frame
                // dimensions.
                smallSize--;
            }
            // A square frame (height == width) takes the else branch; both edges then come out
            // equal to toBigSize anyway.
            if (height < width) {
                //短边是高
                targetHeight = smallSize;
                targetWidth = toBigSize;
            } else {
                //短边是宽
                targetWidth = smallSize;
                targetHeight = toBigSize;
            }
        }

        // Height first, then width, as the method's doc states.
        size[0] = targetHeight;
        size[1] = targetWidth;
        return size;
    }

    /**
     * Calls the transcoder directly with the default format. Unlike transcodeVideo it reads no
     * rotation and installs no filter, and it marks the config as selected. It returns false on
     * any exception.
     */
    private static boolean transcodeVideoOnly(String videoSrcPath, String targetVideoPath,
                                              VideoTranscoder.TranscodeCallback transcodeCallback) {
        try {
            VideoEditConfig videoEditConfig = new VideoEditConfig();
            videoEditConfig.name = videoSrcPath;
            videoEditConfig.path = targetVideoPath;
            videoEditConfig.isLooping = true;

            videoEditConfig.isSelected = true;

            videoEditConfig.format = VideoFormats.createDefault();

            return VideoTranscoder.getInstance().transcode(videoEditConfig, transcodeCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Transcodes only startTime..endTime of the source with the default format and a pass-through
     * filter, keeping the source rotation. Any exception, including one from mmr.release in the
     * inner finally, reaches the outer catch and returns false.
     */
    public static boolean transcodeRange(String videoSrcPath, String targetVideoPath,
                                         long startTime, long endTime, VideoTranscoder.TranscodeCallback transcodeCallback) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            int rotation = 0;
            try {
                mmr.setDataSource(videoSrcPath);
                String rotationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // If rotation cannot be read or parsed, it stays 0.
                rotation = Integer.parseInt(rotationStr);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mmr.release();
            }

            VideoEditConfig videoEditConfig = new VideoEditConfig();
            videoEditConfig.trackIndex = rotation;
            videoEditConfig.name = videoSrcPath;
            videoEditConfig.path = targetVideoPath;
            videoEditConfig.startTime = startTime;
            videoEditConfig.endTime = endTime;

            VideoFormat videoFormat = VideoFormats.createDefault();

            // On this path the check only fails if the config's constructor already supplies a
            // filter; otherwise the pass-through group is installed, as in runTranscode.
            if (videoEditConfig.filter == null) {
                videoEditConfig.filter = new FilterGroup();
                videoEditConfig.filter.addFilter(new PassThroughFilter());
            }

            videoEditConfig.format = videoFormat;

            return VideoTranscoder.getInstance().transcode(videoEditConfig, transcodeCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 合并一组视频到临时文件
     *
     * @param context  上下文
     * @param fileList 待合并的视频路径
     * @return 合并后文件路径，失败返回null
     */
    @Nullable
    public static String mergeVideos(Context context, ArrayList<String> fileList) {
        // Writes the joined result to a new merge_*.mp4 temp file in the app's private
        // ugcshortvideo directory and returns its absolute path, or null after logging any
        // failure.
        FileOutputStream outputStream = null;
        FileChannel fileChannel = null;
        ArrayList<FileDataSourceImpl> openedFiles = new ArrayList<>();
        try {
            File tempFile = File.createTempFile("merge_", ".mp4", context.getDir("ugcshortvideo", Context.MODE_PRIVATE));

            List<Movie> movies = new ArrayList<>();
            for (String fileName : fileList) {
                // Each source goes into openedFiles before MovieCreator.build parses it, so it is
                // closed in finally even if parsing throws.
                FileDataSourceImpl file = new FileDataSourceImpl(new File(fileName));
                openedFiles.add(file);
                movies.add(MovieCreator.build(file));
            }

            List<Track> videoTracks = new LinkedList<>();
            List<Track> audioTracks = new LinkedList<>();

            // Tracks are grouped by mp4 handler type, "soun" for audio and "vide" for video,
            // keeping input order; tracks of any other type are dropped.
            for (Movie m : movies) {
                for (Track t : m.getTracks()) {
                    if ("soun".equals(t.getHandler())) {
                        audioTracks.add(t);
                    }
                    if ("vide".equals(t.getHandler())) {
                        videoTracks.add(t);
                    }
                }
            }

            Movie result = new Movie();

            // All audio tracks become one AppendTrack played back to back, and likewise all video;
            // empty groups are left out, and audio is added before video, so that is the output
            // track order.
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }

            // The container is built first and streamed to the temp file through a FileChannel.
            Container out = new DefaultMp4Builder().build(result);

            outputStream = new FileOutputStream(tempFile);
            fileChannel = outputStream.getChannel();
            out.writeContainer(fileChannel);
            // The path is evaluated before finally runs; writeContainer has already finished
            // writing by then.
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        } finally {
            // The channel, the stream and every source file are closed separately, so a failure
            // closing one does not skip the rest.
            try {
                if (fileChannel != null) {
                    fileChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (FileDataSourceImpl file : openedFiles) {
                CloseUtils.closeQuietly(file);
            }
        }
        return null;
    }


    /**
     * 用HQMP4视频替换音频
     *
     * @param srcFilePath    HQMP4视频路径
     * @param mp3ListPath    mp3或aac音频文件路径列表
     * @param targetFilePath 输出路径
     * @return 是否成功
     */
    public static boolean replaceAudioTracks(String srcFilePath, List<String> mp3ListPath,
                                             String targetFilePath) {
        // Keeps the source's video track, drops its original audio, and appends the given MP3/AAC
        // files in list order as one audio track, writing an MP4 to targetFilePath. Returns true
        // on success, false on any Exception or OutOfMemoryError.
        FileChannel fc = null;
        FileOutputStream outputStream = null;
        FileDataSourceImpl srcDataSource = null;
        List<DirectFileReadDataSource> audioSources = new ArrayList<>();
        try {
            List<Track> audioTracks = new ArrayList<>();
            srcDataSource = new FileDataSourceImpl(new File(srcFilePath));
            Movie movie = MovieCreator.build(srcDataSource);
            List<Track> trackList = movie.getTracks();
            Track videoTrack = null;
            // HQMP4中原有的sound都丢弃掉
            for (Track track : trackList) {
                if ("vide".equals(track.getHandler())) {
                    videoTrack = track;
                }
            }

            if (mp3ListPath != null) {
                for (String path : mp3ListPath) {
                    // Files are classified by whether ".mp3" or ".aac" appears anywhere in the
                    // path, ".mp3" checked first; paths with neither are skipped. Each audio
                    // source goes into audioSources at once so finally can close it.
                    if (path.contains(".mp3")) {
                        DirectFileReadDataSource audioSource = new DirectFileReadDataSource(new File(path));
                        audioSources.add(audioSource);
                        audioTracks.add(new MP3TrackImpl(audioSource));
                    } else if (path.contains(".aac")) {
                        DirectFileReadDataSource audioSource = new DirectFileReadDataSource(new File(path));
                        audioSources.add(audioSource);
                        audioTracks.add(new AACTrackImpl(audioSource));
                    }
                }
            }
            Movie result = new Movie();

            // With no video track and no usable audio the movie is still built and written, and
            // the method reports success.
            if (videoTrack != null) {
                result.addTrack(videoTrack);
            }
            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }

            Container out = new DefaultMp4Builder().build(result);

            outputStream = new FileOutputStream(targetFilePath);
            fc = outputStream.getChannel();
            out.writeContainer(fc);

            // Closed explicitly before reporting success; the finally block repeats these closes
            // quietly, which covers the failure paths too.
            fc.close();
            outputStream.close();
            Sniffer.normal("business_basic_function2", "wme_video_sound", "type_sound_codec");
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            // Failures are reported to Sniffer under the same keys as the success event, with the
            // described exception attached; the OutOfMemoryError branch below only logs.
            Sniffer.smell("business_basic_function2", "wme_video_sound", "type_sound_codec", "", AppLogger.describeThrowable(e));
            return false;
        } catch (OutOfMemoryError e) {
            AppLogger.logExceptionTagged(TAG, e);
            return false;
        } finally {
            if (fc != null) {
                CloseUtils.closeQuietly(fc);
            }
            if (outputStream != null) {
                CloseUtils.closeQuietly(outputStream);
            }
            if (srcDataSource != null) {
                CloseUtils.closeQuietly(srcDataSource);
            }
            for (DirectFileReadDataSource audioSource : audioSources) {
                CloseUtils.closeQuietly(audioSource);
            }
        }

        return true;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, creating the file first if needed. Returns false
     * for a null bitmap, a null file, failed file creation or any exception.
     */
    private static boolean saveBitmap(Bitmap photo, File output) {
        boolean success = false;
        if (photo != null) {
            FileOutputStream out = null;
            try {
                if (output != null) {
                    if (!output.exists()) {
                        success = output.createNewFile();
                    } else {
                        success = true;
                    }
                    if (success) {
                        out = new FileOutputStream(output);
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return success;
    }

    /**
     * Turns milliseconds into "mm:ss", zero-padding each field below 10. Minutes are not wrapped
     * into hours: 65000 gives "01:05", 3725000 gives "62:05".
     */
    private static String formatDuration(long duration) {
        int d = (int) (duration / 1000);
        int min = d / 60;
        int second = d % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (min < 10) {
            stringBuilder.append("0");
        }

        stringBuilder.append(min);
        stringBuilder.append(":");
        if (second < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(second);

        return stringBuilder.toString();
    }

    /**
     * Scales both axes by width / original width, so the aspect ratio is kept: 1000x500 with width
     * 250 uses 0.25 and gives 250x125. Filtering is on for smoother scaling; a null bitmap returns
     * null.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        float scale = (float) width / bmpW;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(bitmap, 0, 0, bmpW, bmpH, matrix, true);
    }

    /**
     * Angle to rotate the preview so it looks upright: the camera sensor's mounting orientation is
     * combined with the display rotation in degrees. Any exception falls back to the same base
     * angles configureRecorderWithSize uses.
     */
    private static int getCameraDisplayOrientation(Activity activity, int cameraId) {
        int result = 0;
        try {
            android.hardware.Camera.CameraInfo info =
                    new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(cameraId, info);

            int rotation = activity.getWindowManager().getDefaultDisplay()
                    .getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }

            // Front camera example: sensor 270, display 90 gives (270 + 90) % 360 = 0, then (360 -
            // 0) % 360 = 0.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {  // back-facing
                // Back camera: sensor 90, display 0 gives 90; display 90 gives 0. Adding 360 keeps
                // the result non-negative.
                result = (info.orientation - degrees + 360) % 360;
            }
        } catch (Exception e) {
            e.printStackTrace();

            if ("Nexus 5X".equals(android.os.Build.MODEL)) {
                result = 270;
            } else {
                result = 90;
            }
        }
        return result;
    }

    /**
     * 取视频帧
     */
    public static Bitmap extractFrame(String filePath) {
        // Returns a representative frame of a local file or http(s) URL, or null on any failure; a
        // null filePath also ends in the catch and returns null.
        MediaMetadataRetriever media = null;
        Bitmap frame = null;
        try {
            media = new MediaMetadataRetriever();
            if (filePath.startsWith("http://") || filePath.startsWith("https://")) {
                Map<String, String> headers = new HashMap<>();
                // Remote URLs go through the overload taking request headers, with an empty map;
                // local paths use the plain overload.
                media.setDataSource(filePath, headers);
            } else {
                media.setDataSource(filePath);
            }

            frame = media.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (media != null) {
                try {
                    media.release();
                } catch (IOException ignored) {
                }
            }
        }
        return frame;
    }


    /**
     * 获取视频时长
     *
     * @param videoSrcPath 原视频路径名
     */
    public static int getVideoDuration(String videoSrcPath) {
        // Returns the container duration in milliseconds, as reported by METADATA_KEY_DURATION.
        String durationStr = null;
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoSrcPath);
            durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (IOException ignored) {
                }
            }
        }
        // In debug mode a missing duration is parsed anyway, so the NumberFormatException reaches
        // the caller; otherwise a missing duration yields 0. A non-numeric value throws in both
        // modes.
        return AppEnv.isDebugMode() ? Integer.parseInt(durationStr) : durationStr == null ? 0 : Integer.parseInt(durationStr);
    }

    /**
     * Logs how many preview fps ranges the camera supports, then each bound on its own line; the
     * platform gives these as frames per second times 1000.
     */
    private static void logPreviewFpsRanges(Camera.Parameters parameters) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
        AppLogger.logDebug(TAG, "range:" + ranges.size());
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            for (int j = 0; j < range.length; j++) {
                AppLogger.logDebug(TAG, "" + range[j]);
            }
        }
    }

    // 合并一组视频
    public static String mergeVideosToFile(Context context, ArrayList<String> fileList, File output) {
        // Same track grouping and joining as mergeVideos, but writes to the caller's output file
        // and returns its absolute path, or null after logging a failure.
        FileOutputStream outputStream = null;
        FileChannel fileChannel = null;
        ArrayList<FileDataSourceImpl> openedFiles = null;
        try {
            openedFiles = new ArrayList<>();
            List<Movie> movies = new ArrayList<>();
            for (String fileName : fileList) {
                FileDataSourceImpl file = new FileDataSourceImpl(new File(fileName));
                openedFiles.add(file);
                movies.add(MovieCreator.build(file));
            }

            List<Track> videoTracks = new LinkedList<>();
            List<Track> audioTracks = new LinkedList<>();

            for (Movie m : movies) {
                for (Track t : m.getTracks()) {
                    if ("soun".equals(t.getHandler())) {
                        audioTracks.add(t);
                    }
                    if ("vide".equals(t.getHandler())) {
                        videoTracks.add(t);
                    }
                }
            }

            Movie result = new Movie();

            if (audioTracks.size() > 0) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }

            Container out = new DefaultMp4Builder().build(result);

            outputStream = new FileOutputStream(output);
            fileChannel = outputStream.getChannel();
            out.writeContainer(fileChannel);
            return output.getAbsolutePath();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        } finally {
            CloseUtils.closeQuietly(fileChannel);
            CloseUtils.closeQuietly(outputStream);
            // Every parsed source is closed quietly, including those opened before a failure
            // partway through the list.
            if (openedFiles != null && !openedFiles.isEmpty()) {
                for (FileDataSourceImpl file : openedFiles) {
                    CloseUtils.closeQuietly(file);
                }
            }
        }

        return null;

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static MediaCodecInfo selectCodec(String mimeType) {

        // Returns the first decoder, in MediaCodecList order, whose supported types match mimeType
        // ignoring case; encoders are skipped. Returns null when none matches.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    AppLogger.logInfo(TAG, "SelectCodec : " + codecInfo.getName());
                    return codecInfo;
                }
            }
        }
        return null;

    }


    /**
     * Splits the location metadata into {second coordinate, first coordinate}. Both entries stay
     * null when the file has no location or cannot be read.
     */
    private static String[] parseLocation(String srcFile) {

        String[] retStrings = new String[2];

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(srcFile);
            String string = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION);
            if (!TextUtils.isEmpty(string)) {
                // 以第二个坐标的符号为分隔
                int firstIndex = string.lastIndexOf("+");
                if (firstIndex <= 0) {
                    firstIndex = string.lastIndexOf("-");
                }
                retStrings[0] = string.substring(firstIndex + 1);
                // With neither sign after the start, index -1 makes [0] the whole string and this
                // substring throw; the catch then leaves [1] null.
                retStrings[1] = string.substring(0, firstIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException ignored) {
            }
        }


        return retStrings;
    }

    /**
     * 获取视频的旋转角度、长边、短边和码率
     *
     * @param srcFile 视频路径
     * @return {旋转角度, 长边, 短边, 码率}，读取失败时全为0
     */
    public static int[] getVideoSize(String srcFile) {

        // Values go into the array only after all four parses succeed, so any missing or
        // non-numeric field leaves the whole result zero, as documented. Index 1 is always the
        // longer edge and index 2 the shorter, whatever the rotation.
        int[] ints = new int[4];
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            mmr.setDataSource(srcFile);
            String trackIndexStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String widthStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String bitrateStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

            int trackIndex = Integer.parseInt(trackIndexStr);
            int width = Integer.parseInt(widthStr);
            int height = Integer.parseInt(heightStr);
            int bitrate = Integer.parseInt(bitrateStr);

            ints[0] = trackIndex;
            ints[3] = bitrate;
            ints[1] = Math.max(height, width);
            ints[2] = Math.min(height, width);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException ignored) {
            }
        }

        return ints;
    }

}
