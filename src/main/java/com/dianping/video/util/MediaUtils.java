/*
 * Static helpers around Android's MediaExtractor, MediaMuxer, MediaCodecList and
 * MediaMetadataRetriever. They find audio and video tracks, check codec support, read size,
 * rotation, frame rate and duration, remux a video track with an audio track into an MPEG-4 file,
 * and compute encoder-friendly output sizes. Size, rotation and duration lookups share one lazily
 * created LruCache of MediaMetaInfo keyed by the path string, so each of those getters calls
 * findCache first and writes the entry back afterwards. Content URLs are opened through the
 * Context and other strings as file paths, and most readers log failures and return a fallback
 * such as -1, 0 or 30.
 */
package com.dianping.video.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.LruCache;
import android.webkit.URLUtil;

import com.dianping.video.config.PeacockHornConfig;
import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.videofilter.transcoder.utils.CodecCIUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class MediaUtils {

    /**
     * MediaFormat keys read by getVideoSize(MediaFormat): the display pair gives a ready display
     * size, and the sar pair gives a sample aspect ratio used to widen the coded width.
     */
    public static final String KEY_DISPLAY_HEIGHT = "display-height";
    public static final String KEY_DISPLAY_WIDTH = "display-width";
    public static final String KEY_SAMPLE_HEIGHT = "sar-height";
    public static final String KEY_SAMPLE_WIDTH = "sar-width";

    static {
        Paladin.record(-6750732621541427658L);
    }

    public static final String Tag = "MediaUtils";
    /**
     * Maps short codec names to MIME types for findVideoCodecName and isSupportCodec; the static
     * block below fills in only "h264".
     */
    public static Map<String, String> codecMap;
    /**
     * Shared metadata cache keyed by the raw path or URI string, holding at most 20 entries. It
     * stays null until findCache first runs, so any code that writes to it must call findCache
     * before its put.
     */
    public static LruCache<String, MediaMetaInfo> videoCache;

    static {
        codecMap = new HashMap<>();
        codecMap.put("h264", MediaFormat.MIMETYPE_VIDEO_AVC);
    }


    /**
     * Only logs which track indexes hold video and which hold audio; nothing is returned. The
     * extractor is released on both the failed-open path and the normal path.
     */
    public static void getVideoInfo(String path) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            mediaExtractor.release();
            return;
        }
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                //视频轨
                android.util.Log.e(Tag, "video track index : " + i);
            }
            if (mime.startsWith("audio/")) {
                android.util.Log.e(Tag, "audio track index : " + i);
            }
        }
        mediaExtractor.release();
    }

    /**
     * Returns true as soon as any codec, encoder or decoder alike, lists the format's MIME type,
     * compared case-insensitively. Profile, level and frame size are not checked.
     */
    public static boolean isSupportedThisFormat(MediaFormat mediaFormat) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mediaFormat.getString(MediaFormat.KEY_MIME))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Remuxes the first video track of videoPath and the first audio track of audioPath into an
     * MPEG-4 file without re-encoding, writing all video samples first and then all audio samples.
     * Returns false when either input or the muxer cannot be opened, and otherwise returns whether
     * muxer.stop() succeeded.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean combineToVideo(String videoPath, String audioPath, String outputPath,
            int rotation) {
        MediaExtractor videoExtractor = new MediaExtractor();
        try {
            videoExtractor.setDataSource(videoPath);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        MediaMuxer muxer = null;
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The orientation hint must be set before start(); it is stored as rotation metadata
            // in the output, and the pixels are not rotated.
            muxer.setOrientationHint(rotation);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        int maxSize = 0;
        int videoTrackIndex = -1;
        int muxerVideoTrackIndex = 0;
        for (int s = 0; s < videoExtractor.getTrackCount(); s++) {
            MediaFormat mediaFormat = videoExtractor.getTrackFormat(s);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                // The video track's max-input-size becomes the capacity of the single buffer used
                // below, so every audio sample must fit in that size as well.
                maxSize = mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                // addTrack must run before muxer.start(). The returned muxer index, not the
                // extractor index s, is what writeSampleData needs later.
                muxerVideoTrackIndex = muxer.addTrack(mediaFormat);
                videoTrackIndex = s;
                videoExtractor.selectTrack(videoTrackIndex);
                break;
            }
        }

        MediaExtractor audioExtractor = new MediaExtractor();
        try {
            audioExtractor.setDataSource(audioPath);
        } catch (IOException e) {
            e.printStackTrace();
            audioExtractor.release();
            muxer.release();
            videoExtractor.release();
            return false;
        }
        int audioTrackIndex = -1;
        int muxertAudioTrackIndex = 0;
        for (int s = 0; s < audioExtractor.getTrackCount(); s++) {
            MediaFormat mediaFormat = audioExtractor.getTrackFormat(s);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("audio/")) {
                audioTrackIndex = s;
                muxertAudioTrackIndex = muxer.addTrack(mediaFormat);
                break;
            }
        }


        if (maxSize <= 0) {
            maxSize = 0;
        }
        ByteBuffer buffer = ByteBuffer.allocate(maxSize);

        // start() runs only after both tracks have been added, because a started muxer accepts no
        // new tracks.
        muxer.start();
        //write video
        videoExtractor.selectTrack(videoTrackIndex);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index;
        long lastSampleTime = 0;
        long presentationTimeUs;
        // readSampleData returns the byte count of the sample it copied, or a negative value once
        // the selected track has no samples left, which ends the loop. Time and flags are read
        // before advance() because they describe the sample just copied.
        while (true) {
            index = videoExtractor.readSampleData(buffer, 0);
            if (index < 0) {
                break;
            }
            presentationTimeUs = videoExtractor.getSampleTime();
            int sampleFlags = videoExtractor.getSampleFlags();
            videoExtractor.advance();
            info.offset = 0;
            info.size = index;
            info.presentationTimeUs = presentationTimeUs;
            info.flags = sampleFlags;
            // keep timestamps increasing
            if (lastSampleTime != 0 && lastSampleTime > info.presentationTimeUs) {
                // Example: if the previous time was 66733 and this sample reports 50000, it is
                // written at 66734. The check is skipped while lastSampleTime is still 0, so the
                // first sample keeps its own time.
                info.presentationTimeUs = lastSampleTime + 1;
            }
            lastSampleTime = info.presentationTimeUs;
            muxer.writeSampleData(muxerVideoTrackIndex, buffer, info);
        }
        //write audio
        videoExtractor.unselectTrack(videoTrackIndex);
        // Video is unselected first so that the reads below return only audio samples. Audio keeps
        // its own timestamps and gets the same nondecreasing correction as video, starting again
        // from lastSampleTime 0.
        audioExtractor.selectTrack(audioTrackIndex);
        info = new MediaCodec.BufferInfo();
        info.presentationTimeUs = 0;
        lastSampleTime = 0;
        while (true) {
            index = audioExtractor.readSampleData(buffer, 0);
            if (index < 0) {
                break;
            }
            audioExtractor.getSampleTrackIndex();
            presentationTimeUs = audioExtractor.getSampleTime();
            int sampleFlags = audioExtractor.getSampleFlags();
            audioExtractor.advance();
            info.offset = 0;
            info.size = index;
            info.presentationTimeUs = presentationTimeUs;
            info.flags = sampleFlags;
            // keep timestamps increasing
            if (lastSampleTime != 0 && lastSampleTime > info.presentationTimeUs) {
                info.presentationTimeUs = lastSampleTime + 1;
            }
            lastSampleTime = info.presentationTimeUs;

            muxer.writeSampleData(muxertAudioTrackIndex, buffer, info);

        }
        audioExtractor.unselectTrack(audioTrackIndex);

        // MediaMuxer.stop() throws when the muxer cannot finalize. The finally block releases the
        // muxer and both extractors either way, and the result reports only whether stop
        // succeeded.
        boolean stopped = false;
        try {
            muxer.stop();
            stopped = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            muxer.release();
            videoExtractor.release();
            audioExtractor.release();
        }

        return stopped;
    }


    /**
     * Remuxes the first video track and the first audio track into MPEG-4 like combineToVideo, but
     * it rebuilds timestamps instead of copying them: each video and each audio sample moves
     * forward by one fixed step measured on the video track. Only IOException is caught and turned
     * into false; other exceptions propagate after the finally block releases whatever was
     * created.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean combineVideo(String videoPath, String audioPath, String outputPath,
            int rotation) {
        MediaExtractor mediaExtractor = null;
        MediaExtractor audioExtractor = null;
        MediaMuxer mediaMuxer = null;
        try {
            MediaFormat videoFormat = null;
            int videoTrackIndex = -1;
            MediaFormat audioFormat = null;
            int audioTrackIndex = -1;
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(videoPath);
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                // videoFormat keeps the matching track's format because the loop breaks right
                // after the match; the audio loop below relies on the same break.
                videoFormat = mediaExtractor.getTrackFormat(i);
                //获取视频所在轨道
                String mime = videoFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    videoTrackIndex = i;
                    break;
                }
            }
            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(audioPath);
            for (int i = 0; i < audioExtractor.getTrackCount(); i++) {
                audioFormat = audioExtractor.getTrackFormat(i);
                //获取音频所在轨道
                String mime = audioFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio/")) {
                    audioTrackIndex = i;
                    break;
                }
            }

            mediaExtractor.selectTrack(videoTrackIndex);
            audioExtractor.selectTrack(audioTrackIndex);

            MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();

            mediaMuxer = new MediaMuxer(outputPath,
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mediaMuxer.setOrientationHint(rotation);

            //写入视频信息
            int muxerVideoTrackIndex = mediaMuxer.addTrack(videoFormat);
            // Both tracks are added before start(), and the returned muxer indexes are the ones
            // the write loops use.
            int muxerAudioTrackIndex = mediaMuxer.addTrack(audioFormat);
            mediaMuxer.start();

            // One fixed buffer serves both tracks, so every sample of either track must fit in 500
            // * 1024 = 512000 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(500 * 1024);

            // Measures one frame interval on the video track. If the first sample is a sync frame
            // it is skipped, and then the gap between the next two sample times is taken. Example:
            // times 33333 and 66666 give sampleTime 33333 microseconds.
            long sampleTime = 0;
            {
                mediaExtractor.readSampleData(byteBuffer, 0);
                //跳过I帧
                if (mediaExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                    mediaExtractor.advance();
                }
                mediaExtractor.readSampleData(byteBuffer, 0);
                long secondTime = mediaExtractor.getSampleTime();
                mediaExtractor.advance();
                long thirdTime = mediaExtractor.getSampleTime();
                sampleTime = Math.abs(thirdTime - secondTime);

            }
            mediaExtractor.unselectTrack(videoTrackIndex);
            //开始写入视频数据
            mediaExtractor.selectTrack(videoTrackIndex);
            // presentationTimeUs starts at 0 and is increased before each write, so with a step of
            // 33333 the video samples land at 33333, 66666, 99999 and so on. The first sample
            // therefore starts one step in, not at zero.
            while (true) {
                int readVideoSampleSize = mediaExtractor.readSampleData(byteBuffer, 0);
                if (readVideoSampleSize < 0) {
                    break;
                }
                //存储pts
                videoBufferInfo.size = readVideoSampleSize;
                videoBufferInfo.presentationTimeUs += sampleTime;
                videoBufferInfo.offset = 0;
                videoBufferInfo.flags = mediaExtractor.getSampleFlags();
                mediaMuxer.writeSampleData(muxerVideoTrackIndex, byteBuffer, videoBufferInfo);
                mediaExtractor.advance();
            }

            //开始写入音频数据
            while (true) {
                // Audio samples advance by the same video-derived step, so audio times follow the
                // video frame spacing and not the audio's own sample times.
                int readAudioSampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                if (readAudioSampleSize < 0) {
                    break;
                }
                audioBufferInfo.size = readAudioSampleSize;
                audioBufferInfo.presentationTimeUs += sampleTime;
                audioBufferInfo.offset = 0;
                audioBufferInfo.flags = audioExtractor.getSampleFlags();
                mediaMuxer.writeSampleData(muxerAudioTrackIndex, byteBuffer, audioBufferInfo);
                audioExtractor.advance();
            }
            // stop() runs only on the success path; the finally block then releases the muxer and
            // both extractors.
            mediaMuxer.stop();
        } catch (IOException exception) {
            exception.printStackTrace();
            return false;
        } finally {
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            if (audioExtractor != null) {
                audioExtractor.release();
            }
        }
        return true;
    }


    /**
     * Returns the MIME type registered for a short codec name. Any unregistered name, including
     * null, gives an empty string.
     */
    public static String findVideoCodecName(String codecFormat) {
        if (codecMap.containsKey(codecFormat)) {
            return codecMap.get(codecFormat);
        }
        return "";
    }

    /**
     * Maps the short name to a MIME type and scans every codec's supported types for an exact,
     * case-sensitive match. The two breaks end both loops at the first hit. An unknown name is
     * compared as an empty string.
     */
    public static boolean isSupportCodec(String codec) {
        int numCodecs = MediaCodecList.getCodecCount();
        boolean isSupport = false;
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            String[] types = codecInfo.getSupportedTypes();

            for (int j = 0; j < types.length; j++) {
                if (types[j].equals(findVideoCodecName(codec))) {
                    isSupport = true;
                    break;
                }
            }
            if (isSupport) {
                break;
            }
        }
        return isSupport;
    }

    /**
     * Returns the index of the first track whose MIME starts with video/, or -1 when there is none
     * or opening fails. The finally block releases the extractor even when the loop returns early.
     */
    public static int getVideoTrackIndex(String path) {
        int trackIndex = -1;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(path);
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(MediaUtils.class, CommonUtil.throwable2string(e));
        } finally {
            mediaExtractor.release();
        }
        return trackIndex;
    }

    /**
     * Mirrors getVideoTrackIndex for the first audio/ track, with the same -1 fallback and release
     * in finally.
     */
    public static int getAudioTrackIndex(String path) {
        int trackIndex = -1;
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(path);
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("audio/")) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(MediaUtils.class, CommonUtil.throwable2string(e));
        } finally {
            mediaExtractor.release();
        }
        return trackIndex;
    }

    /**
     * Returns the cached {width, height} when both are known. Otherwise it opens the source, takes
     * the first video track's size from getVideoSize(MediaFormat), caches it and returns it. If
     * opening fails or no video track exists, it returns {0, 0} and caches nothing.
     */
    public static int[] getVideoSize(Context context, String path) {

        // findCache must run first, since it creates videoCache and the put calls below use it
        // directly.
        MediaMetaInfo info = findCache(path);
        if (info == null) {
            info = new MediaMetaInfo();
        }
        if (info.width != -1 && info.height != -1) {
            videoCache.put(path, info);
            return new int[]{info.width, info.height};
        }


        int width = 0;
        int height = 0;

        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            if (URLUtil.isContentUrl(path)) {
                mediaExtractor.setDataSource(context, Uri.parse(path), null);
            } else {
                mediaExtractor.setDataSource(path);
            }

            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    int[] sizes = getVideoSize(mediaFormat);

                    // info may be a cached entry that already holds rotation or duration, so those
                    // fields are kept when the size is added.
                    info.width = sizes[0];
                    info.height = sizes[1];
                    videoCache.put(path, info);
                    return sizes;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(MediaUtils.class, CommonUtil.throwable2string(e));
        } finally {
            mediaExtractor.release();
        }
        return new int[]{width, height};
    }


    /**
     * Starts from a default of 30. A missing frame-rate key makes getInteger throw inside the try,
     * which leaves the value already held. The loop does not break, so when several video tracks
     * exist, the last one read sets the result.
     */
    public static int getVideoFrameRate(Context context, String path) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        int frameRate = 30;
        try {
            if (URLUtil.isContentUrl(path)) {
                mediaExtractor.setDataSource(context, Uri.parse(path), null);
            } else {
                mediaExtractor.setDataSource(path);
            }

            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(MediaUtils.class, CommonUtil.throwable2string(e));
        } finally {
            mediaExtractor.release();
        }

        return frameRate;
    }

    /**
     * Picks the size in three steps: the display pair when both keys exist; then, if the sar keys
     * exist and PeacockHornConfig.calculateSarSize is on, a width scaled by the sample aspect
     * ratio; and finally the coded KEY_WIDTH and KEY_HEIGHT whenever either edge is still not
     * positive.
     */
    public static int[] getVideoSize(MediaFormat mediaFormat) {
        int width = 0;
        int height = 0;

        if (mediaFormat.containsKey(KEY_DISPLAY_WIDTH) && mediaFormat
                .containsKey(KEY_DISPLAY_HEIGHT)) {
            width = mediaFormat.getInteger(KEY_DISPLAY_WIDTH);
            height = mediaFormat.getInteger(KEY_DISPLAY_HEIGHT);
        }
        if (mediaFormat.containsKey(KEY_SAMPLE_WIDTH) && mediaFormat
                .containsKey(KEY_SAMPLE_HEIGHT)) {
            if (PeacockHornConfig.calculateSarSize) {
                int sarWidth = mediaFormat.getInteger(KEY_SAMPLE_WIDTH);
                int sarHeight = mediaFormat.getInteger(KEY_SAMPLE_HEIGHT);
                int videoWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                int videoHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                // Without a display height the coded height is used, so the ratio step always has
                // a height to scale from.
                if (height <= 0) {
                    height = videoHeight;
                }
                if (sarHeight > 0 && videoHeight > 0) {
                    // scale the width by the sample aspect ratio
                    width = sarWidth * height / sarHeight;
                    width = width * videoWidth / videoHeight;
                }
            }

        }
        // Also covers a format with only one display key or none, and a ratio step that left the
        // width at 0.
        if (width <= 0 || height <= 0) {
            width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
            height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        }

        return new int[]{width, height};
    }

    /**
     * Fills the missing fields of the cached entry. Size comes from getVideoSize(Context, String),
     * and rotation and duration come from MediaMetadataRetriever when either is still -1. The
     * entry is then stored. Fields that cannot be read stay at -1, so callers must check for it.
     */
    public static MediaMetaInfo getVideoMetaInfo(Context context, String path)
            throws IOException {

        MediaMetaInfo info = findCache(path);
        if (info == null) {
            info = new MediaMetaInfo();
        }

        if (info.width == -1 || info.height == -1) {
            int[] result = getVideoSize(context, path);
            // Size is stored only when both edges are positive, so the {0, 0} failure result
            // leaves -1 in place and a later call tries again.
            if (result[0] > 0 && result[1] > 0) {
                info.width = result[0];
                info.height = result[1];
            }
        }

        if (info.rotation == -1 || info.duration == -1) {
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                if (URLUtil.isContentUrl(path)) {
                    retriever.setDataSource(context, Uri.parse(path));
                } else {
                    retriever.setDataSource(path);
                }
                String rotation = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // parseInt throws on a null or non-numeric string. The catch then skips the rest,
                // so a failed rotation read also leaves duration unread.
                info.rotation = Integer.parseInt(rotation);

                String time = retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The retriever reports duration in milliseconds as a decimal string.
                info.duration = Integer.parseInt(time);

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The entry is stored even when some fields are still -1, so later getters reuse what was
        // read and query only the missing parts.
        videoCache.put(path, info);
        return info;
    }

    //获取视频的方向，比如竖屏、横屏拍出来的视频
    public static int getVideoRotation(Context context, String mUriPath) {
        // Returns the cached rotation in degrees when known. Otherwise it reads the rotation
        // metadata, caches it and returns it. On any failure it returns 0 and leaves the cached
        // rotation at -1, so the next call tries again.
        int rotation = 0;
        MediaMetaInfo info = findCache(mUriPath);
        if (info == null) {
            info = new MediaMetaInfo();
        }
        if (info.rotation != -1) {
            videoCache.put(mUriPath, info);
            return info.rotation;
        }
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            if (URLUtil.isContentUrl(mUriPath)) {
                retriever.setDataSource(context, Uri.parse(mUriPath));
            } else {
                retriever.setDataSource(mUriPath);
            }
            String rot = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            rotation = Integer.parseInt(rot);
            info.rotation = rotation;
            videoCache.put(mUriPath, info);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return rotation;
    }

    /**
     * 返回视频的播放时长
     */
    public static long getVideoDuration(Context context, String mUriPath) {
        // Returns the cached duration in milliseconds when known. Otherwise it reads it through
        // the retriever and caches only a successful read. On failure it returns 0. The value is
        // parsed as long here, while getVideoMetaInfo parses it as int.
        long duration = 0;
        MediaMetaInfo info = findCache(mUriPath);
        if (info == null) {
            info = new MediaMetaInfo();
        }

        if (info.duration != -1) {
            videoCache.put(mUriPath, info);
            return info.duration;
        }
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            if (URLUtil.isContentUrl(mUriPath)) {
                retriever.setDataSource(context, Uri.parse(mUriPath));
            } else {
                retriever.setDataSource(mUriPath);
            }
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(time);
            info.duration = duration;
            videoCache.put(mUriPath, info);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return duration;
    }


    /**
     * Scales so the shorter edge is at most maxOutputEdgeLen, keeping the aspect ratio and the
     * orientation, forces the longer edge to be even, then rounds each edge to the nearest
     * multiple of 16, with remainders of 8 or more rounding up.
     */
    public static int[] getOutputSize(int width, int height, int maxOutputEdgeLen) {
        int[] outputSize = new int[2];
        int maxCurrentEdgeLen = Math.max(width, height);
        int minCurrentEdgeLen = Math.min(width, height);
        // When the shorter edge already fits, the input size is kept and only the rounding to 16
        // applies.
        if (minCurrentEdgeLen <= maxOutputEdgeLen) {
            outputSize[0] = width;
            outputSize[1] = height;
        } else {
            // Example: 1920x1080 with a limit of 720 gives 1920*720/1080 = 1280 for the long edge
            // and 720 for the short one, so 1280x720. Both are multiples of 16, so the rounding
            // below leaves them unchanged.
            maxCurrentEdgeLen = maxCurrentEdgeLen * maxOutputEdgeLen / minCurrentEdgeLen;
            minCurrentEdgeLen = maxOutputEdgeLen;
            if (maxCurrentEdgeLen % 2 != 0) {
                maxCurrentEdgeLen--;
            }
            if (width >= height) {
                width = maxCurrentEdgeLen;
                height = minCurrentEdgeLen;
            } else {
                width = minCurrentEdgeLen;
                height = maxCurrentEdgeLen;
            }
        }

        // round each edge to the nearest multiple of 16
        int wRemain = width % 16;
        // Example: 1000 has remainder 8 and becomes 1008, while 999 has remainder 7 and becomes
        // 992. Rounding up can pass the limit: a short edge of 540 has remainder 12 and becomes
        // 544.
        if (wRemain >= 8) {
            wRemain = 16 - wRemain;
            width = width + wRemain;
        } else {
            width -= wRemain;
        }
        int hRemain = height % 16;
        if (hRemain >= 8) {
            hRemain = 16 - hRemain;
            height = height + hRemain;
        } else {
            height -= hRemain;
        }
        outputSize[0] = width;
        outputSize[1] = height;
        return outputSize;
    }


    /**
     * Reads durationUs, in microseconds, from the first video track that carries it. Returns -1
     * when no such track exists or the source cannot be opened. It bypasses the cache and uses the
     * container's track format, not the retriever.
     */
    public static long getVideoTrackDuration(Context context, String path) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        long duration = -1;
        try {
            if (URLUtil.isContentUrl(path)) {
                mediaExtractor.setDataSource(context, Uri.parse(path), null);
            } else {
                mediaExtractor.setDataSource(path);
            }
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/") && mediaFormat.containsKey("durationUs")) {
                    return mediaFormat.getLong("durationUs");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CodeLogProxy.getInstance().i(MediaUtils.class, CommonUtil.throwable2string(e));
            return -1;
        } finally {
            mediaExtractor.release();
        }
        return duration;
    }


    public static boolean isFileExists(String file, Context context, String bizId) {
        // For a content URL the file counts as existing when the resolver from
        // Privacy.createContentResolver for bizId can open it for reading. The descriptor is
        // closed at once, and any exception while opening returns false.
        if (URLUtil.isContentUrl(file)) { // content url时，从contentresolver判断是否存在
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                parcelFileDescriptor = Privacy.createContentResolver(context, bizId)
                        .openFileDescriptor((Uri.parse(file)), "r");
                try {
                    parcelFileDescriptor.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return true;
            } catch (Exception e2) {
                CodeLogProxy.getInstance().i(MediaUtils.class, CommonUtil.throwable2string(e2));
                return false;
            }
        }
        // Other strings are treated as file paths; input that CommonUtil.isEmpty reports as empty
        // is rejected before File.exists is called.
        if (CommonUtil.isEmpty(file)) {
            return false;
        }
        return new File(file).exists();
    }

    /**
     * Accepts any path ending in ".mp4" without opening it. The match is case-sensitive, so ".MP4"
     * goes through the extractor check. Otherwise the file passes only if at least one video
     * track's MIME passes CodecCIUtils.checkFormatSupported and every audio track is
     * audio/mp4a-latm. A file with no audio track still passes. Errors while opening or reading
     * return false.
     */
    public static boolean isSupportedVideo(Context context, String filePath) {
        if (filePath == null) {
            return false;
        }
        if (filePath.endsWith(".mp4")) {
            android.util.Log.i(Tag, ".mp4 is supported");
            return true;
        }

        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            if (URLUtil.isContentUrl(filePath)) {
                extractor.setDataSource(context, Uri.parse(filePath), null);
            } else {
                extractor.setDataSource(filePath);
            }
            int trackCount = extractor.getTrackCount();
            boolean videoSupported = false;
            boolean audioSupported = true;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat mediaFormat = extractor.getTrackFormat(i);
                String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    if (CodecCIUtils.checkFormatSupported(mime, false)) {
                        android.util.Log.d(Tag, "video format is " + mime);
                        videoSupported = true;
                    }
                }
                if (mime.startsWith("audio/")) {
                    if (!mime.startsWith("audio/mp4a-latm")) {
                        audioSupported = false;
                    }
                }
            }
            return audioSupported && videoSupported;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
        return false;
    }


    /**
     * Cache entry in which -1 in any field means not read yet. Width and height are as stored in
     * the stream. The display getters swap them for 90 and 270 degrees, so 1920x1080 with rotation
     * 90 displays as 1080x1920, while an unknown rotation of -1 swaps nothing. getDuration narrows
     * the long millisecond duration to int.
     */
    public static final class MediaMetaInfo {

        public int width = -1;
        public int height = -1;
        public int rotation = -1;
        public long duration = -1;

        public final int getRawWidth() {
            return this.width;
        }

        public final int getRawHeight() {
            return this.height;
        }

        public final int getDisplayWidth() {
            return rotation == 90 || rotation == 270 ? height : width;
        }

        public final int getDisplayHeight() {
            return rotation == 90 || rotation == 270 ? width : height;
        }

        public final int[] getDisplaySize() {
            if (rotation == 90 || rotation == 270) {
                return new int[]{this.height, this.width};
            }
            return new int[]{this.width, this.height};
        }

        public final int getRotation() {
            return this.rotation;
        }

        public final int getDuration() {
            return (int) this.duration;
        }

    }

    /**
     * Creates the 20-entry cache on first use, then returns the entry for path or null. Each
     * method that writes to the cache calls this first, which keeps videoCache non-null at its put
     * calls.
     */
    private static MediaMetaInfo findCache(String path) {
        if (videoCache == null) {
            videoCache = new LruCache<>(20);
        }
        return videoCache.get(path);
    }

}
