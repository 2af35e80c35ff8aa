/*
 * Compresses a local video into a new output file and records metadata of the result on the
 * caller's CachedVideo. compressVideo is the entry point: it turns any escaping Exception into
 * CODE_EXCEPTION and delegates to compressVideoDirect. That method validates the path, gets an
 * output file from outputFiles, runs transcodeVideo, and then reads the output's metadata through
 * getVideoInfo. transcodeVideo itself reads the source's size and rotation through getVideoInfo to
 * pick a format strategy, then runs the transcoder on the opened file descriptor. All metadata
 * lookups share the static videoInfoCache keyed by path, so a repeated query for the same path
 * skips MediaMetadataRetriever.
 */
package com.sankuai.meituan.retail.imvideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.LruCache;

import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.transcoder.MediaTranscoder;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategy;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategyPresets;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class VideoCompressManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5213350564869904158L);
    }

    public static final String TAG = "VideoCompressManager-ash";
    /**
     * Result codes: 0 on success, 1 for a thrown exception, 20 when the transcoder reports failure
     * without throwing, and 21 when the CachedVideo or its path is missing.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_EXCEPTION = 1;
    public static final int CODE_NOT_SUPPORTED = 20;
    public static final int CODE_PATH_EMPTY = 21;
    /**
     * Keys of the map built by getVideoInfo; width and height hold display dimensions, already
     * swapped for a 90 or 270 degree rotation.
     */
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_ORIENTATION = "orientation";

    /**
     * Static, so every manager instance shares it; holds metadata for at most two paths and evicts
     * the least recently used. A hit returns the stored map object itself.
     */
    public static final LruCache<String, Map<String, String>> videoInfoCache = new LruCache<>(2);

    /**
     * Supplies the destination file for each compression in compressVideoDirect.
     */
    public final VideoCache outputFiles = new VideoCache();


    /**
     * Runs the whole compression on the calling thread; any Exception escaping compressVideoDirect
     * becomes CODE_EXCEPTION, so the caller gets a result code instead of an exception.
     */
    public final int compressVideo(Context context, CachedVideo cachedVideo) {
        // If a Robust patch is registered for this method, PatchProxy runs it and its result
        // replaces the body below; the same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[]{context, cachedVideo}, this, changeQuickRedirect, false, "9ab5edf4aabb21578c6e4d2859826682", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, cachedVideo}, this, changeQuickRedirect, false, "9ab5edf4aabb21578c6e4d2859826682");
        }
        try {
            return compressVideoDirect(context, cachedVideo);
        } catch (Exception e) {
            return CODE_EXCEPTION;
        }
    }

    /**
     * Reads width, height, duration and rotation of a video and never returns null: a missing or
     * unreadable path, or a retriever failure, yields an empty map that is not cached.
     */
    @NonNull
    private Map<String, String> getVideoInfo(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "b90f6a5040123bae31cccbbe9cccc684", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "b90f6a5040123bae31cccbbe9cccc684");
        }

        Map<String, String> map = new HashMap<>();
        // Content URIs and other non-file schemes fail isLocalFileExists, so they also get an
        // empty map here.
        if (VideoPathUtils.isNullOrEmpty(path) || !VideoPathUtils.isLocalFileExists(path)) {

            return map;
        }

        // Checked only after the existence test, so a file that has since been deleted is not
        // answered from the cache.
        Map<String, String> cachedMap = videoInfoCache.get(path);
        if (cachedMap != null) {
            AppLogger.logInfo(TAG, "getVideoInfo: cache hit for %s, %s", path, cachedMap);
            return cachedMap;
        }

        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            setRetrieverDataSource(retriever, path);

            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String orientation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // rotated videos swap width and height
            if ("90".equals(orientation) || "270".equals(orientation)) {
                map.put(KEY_HEIGHT, width);
                map.put(KEY_WIDTH, height);
            } else {
                map.put(KEY_HEIGHT, height);
                map.put(KEY_WIDTH, width);
            }
            map.put(KEY_DURATION, duration);
            map.put(KEY_ORIENTATION, orientation);

            // Stored only after every key is put; on an exception nothing is cached, so the next
            // call retries the retriever.
            videoInfoCache.put(path, map);

            AppLogger.logInfo(TAG, "getVideoInfo: %s", map);
        } catch (Exception e) {
            AppLogger.logError(TAG, "getVideoInfo: " + e.getMessage());
        } finally {
            // Released in finally so the retriever is freed even when setDataSource or extraction
            // throws.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    AppLogger.logError(TAG, "getVideoInfo: " + e.getMessage());
                }
            }
        }
        return map;
    }

    /**
     * Transcodes path into outputPath and returns CODE_SUCCESS, CODE_NOT_SUPPORTED when the
     * transcoder returns false, or CODE_EXCEPTION for any Throwable, Errors included.
     */
    private int transcodeVideo(final String path, final String outputPath) {
        if (PatchProxy.isSupport(new Object[]{path, outputPath}, this, changeQuickRedirect, false, "d7b5f1bb011b6699666b1fd20578f793", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{path, outputPath}, this, changeQuickRedirect, false, "d7b5f1bb011b6699666b1fd20578f793");
        }
        FileInputStream fileInputStream = null;
        int code = CODE_SUCCESS;
        try {
            fileInputStream = new FileInputStream(path);
            if (fileInputStream instanceof FileInputStream) {
                Map<String, String> videoInfo = getVideoInfo(path);
                final FileInputStream videoStream = fileInputStream;
                TranscodeVideoModel transcodeVideoModel = new TranscodeVideoModel();
                transcodeVideoModel.isOnlyCompress = true;
                transcodeVideoModel.targetVideoPath = outputPath;
                // A missing or non-numeric rotation falls back to 0 degrees.
                long orientation = parseLongOrDefault(videoInfo.get(KEY_ORIENTATION), 0);
                transcodeVideoModel.rotationDegree = (int) orientation;
                MediaFormatStrategy formatStrategy;
                // When both values are all digits the source's own display size is kept, e.g.
                // "1080" and "1920" give a 1080x1920 strategy; otherwise, as when metadata was
                // unavailable, the 960x540 preset is used. The 540 and 960 defaults apply only
                // when a digit string fails to parse, such as one too long for a long.
                if (VideoPathUtils.isDigitsOnly(videoInfo.get(KEY_WIDTH)) && VideoPathUtils.isDigitsOnly(videoInfo.get(KEY_HEIGHT))) {
                    long width = (int) parseLongOrDefault(videoInfo.get(KEY_WIDTH), 540);
                    long height = (int) parseLongOrDefault(videoInfo.get(KEY_HEIGHT), 960);
                    formatStrategy = MediaFormatStrategyPresets.createExportPresetXxYStategy((int) width, (int) height);
                } else {
                    formatStrategy = MediaFormatStrategyPresets.createExportPreset960x540Strategy();
                }
                transcodeVideoModel.formatStrategy = formatStrategy;
                // Passes the descriptor of the already open stream; the completed, canceled and
                // failed callbacks each close that stream, and the finally block closes it again
                // through closeQuietly, which swallows any error.
                boolean succeed = MediaTranscoder.getInstance().transcodeVideoSync(videoStream.getFD(), transcodeVideoModel, new MediaTranscoder.OnTranscodeListener() {
                    @Override
                    public void onTranscodeProgress(double progress) {
                        if (PatchProxy.isSupport(new Object[]{new Double(progress)}, this, changeQuickRedirect, false, "7ec96bad7277b8b5d5f3674e0eea51a9", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{new Double(progress)}, this, changeQuickRedirect, false, "7ec96bad7277b8b5d5f3674e0eea51a9");
                            return;
                        }
                        AppLogger.logDebug(TAG, "onTranscodeProgress: in:%s, progress:%s", path, progress);
                    }

                    @Override
                    public void onTranscodeCompleted() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec6be443f641ba1a055fa5366f70f9be", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec6be443f641ba1a055fa5366f70f9be");
                            return;
                        }
                        closeQuietly(videoStream);
                        AppLogger.logInfo(TAG, "onTranscodeCompleted: in:%s, out:%s", path, outputPath);
                    }

                    @Override
                    public void onTranscodeCanceled() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "943072eb14c0ab24a1f42e7b51c24cd7", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "943072eb14c0ab24a1f42e7b51c24cd7");
                            return;
                        }
                        closeQuietly(videoStream);
                        AppLogger.logInfo(TAG, "onTranscodeCanceled: %s", path);
                    }

                    @Override
                    public void onTranscodeFailed(Exception exception) {
                        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "1ccc45deef99d961f04d43d6179422d8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "1ccc45deef99d961f04d43d6179422d8");
                            return;
                        }
                        closeQuietly(videoStream);
                        AppLogger.logError(TAG, "onTranscodeFailed: %s, e: %s", path, exception.getMessage());
                    }
                });

                // A false return without an exception maps to CODE_NOT_SUPPORTED.
                code = succeed ? CODE_SUCCESS : CODE_NOT_SUPPORTED;
                if (!succeed) {
                    AppLogger.logError(TAG, "transcodeVideoSync: %s failed", path);
                }
            } else {
                AppLogger.logError(TAG, "compressVideo: %s not supported.", path);
                code = CODE_NOT_SUPPORTED;
            }
        } catch (Throwable e) {
            AppLogger.logExceptionWithTag(TAG, "compressVideo: exception.", e);
            code = CODE_EXCEPTION;
        } finally {
            // Runs on every path, including exceptions thrown before the transcoder starts, so the
            // input descriptor is not left open.
            closeQuietly(fileInputStream);
        }
        return code;
    }

    /**
     * @return 压缩结果
     */
    private int compressVideoDirect(Context context, CachedVideo cachedVideo) {
        if (PatchProxy.isSupport(new Object[]{context, cachedVideo}, this, changeQuickRedirect, false, "d0724003234f8c53a1da192f2bee4039", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, cachedVideo}, this, changeQuickRedirect, false, "d0724003234f8c53a1da192f2bee4039");
        }
        // Returns before any output file is created, so an empty path leaves outputFiles
        // untouched.
        if (null == cachedVideo || VideoPathUtils.isNullOrEmpty(cachedVideo.getFilePath())) {
            AppLogger.logError(TAG, "startCompress, path is empty");
            return CODE_PATH_EMPTY;
        }

        File newVideoFile = outputFiles.newVideoFile(context, cachedVideo.file);

        String outPath = newVideoFile.getAbsolutePath();
        AppLogger.logInfo(TAG, "compressVideo, path = " + cachedVideo.getFilePath() + ", outPath = " + outPath);
        int code = transcodeVideo(cachedVideo.getFilePath(), outPath);

        Map<String, String> videoInfo = null;
        // Metadata is read from the compressed output, not the source, so the stored duration
        // describes the new file.
        if (code == CODE_SUCCESS) {
            videoInfo = getVideoInfo(outPath);
        }
        // Same condition as above, so videoInfo is non-null inside this block.
        if (code == CODE_SUCCESS) {
            cachedVideo.cacheFile = newVideoFile;
            cachedVideo.expireTime = newVideoFile.length();

            long createdTime = parseLongOrDefault(videoInfo.get(KEY_HEIGHT), 0);
            cachedVideo.setCreatedTime(createdTime);

            long accessTime = parseLongOrDefault(videoInfo.get(KEY_WIDTH), 0);
            cachedVideo.setAccessTime(accessTime);

            // A missing or unparsable duration is stored as 0.
            long durationMillis = parseLongOrDefault(videoInfo.get(KEY_DURATION), 0);
            cachedVideo.setDurationMillis(durationMillis);
        }
        AppLogger.logInfo(TAG, "compress, path = " + cachedVideo.getFilePath() + ", code = " + code);
        return code;
    }

    /**
     * Strings starting with "content" are parsed as a Uri and resolved through the application
     * context; anything else is passed as a file path. Exceptions from setDataSource reach the
     * catch in getVideoInfo.
     */
    private static void setRetrieverDataSource(MediaMetadataRetriever retriever, String path) throws IllegalArgumentException, SecurityException {
        if (PatchProxy.isSupport(new Object[]{retriever, path}, null, changeQuickRedirect, true, "9777fad6a743b76a25777675b8a958ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{retriever, path}, null, changeQuickRedirect, true, "9777fad6a743b76a25777675b8a958ab");
            return;
        }
        if (path.startsWith("content")) {
            retriever.setDataSource(AppEnv.getApplication(), Uri.parse(path));
        } else {
            retriever.setDataSource(path);
        }
    }

    /**
     * Accepts null and logs and swallows any close failure, so cleanup in the callbacks and
     * finally blocks cannot replace the result code.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                AppLogger.logDebug(TAG, "closeQuietly closeable failed");
            }
        }
    }

    /**
     * Returns defaultValue for null, empty, non-numeric or out-of-range input, e.g. null gives the
     * default while "90" gives 90.
     */
    private static long parseLongOrDefault(String string, long defaultValue) {
        try {
            return Long.parseLong(string);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
