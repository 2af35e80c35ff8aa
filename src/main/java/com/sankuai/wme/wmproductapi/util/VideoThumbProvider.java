/*
 * Lists videos from the MediaStore external video table, most recently modified first. A row is
 * kept only if its MIME type is whitelisted, its duration falls in a window when duration
 * filtering is on, its path is non-empty, and its file exists within a size cap. Each loader
 * returns an Observable that does nothing until subscribed. Each subscription runs the query on a
 * new thread and delivers the single resulting list, then completion, on the Android main thread.
 * loadVideos and loadVideosFiltered use the class constants as limits, while loadVideosInRange
 * takes them as parameters; the query and filter loops are otherwise the same.
 */
package com.sankuai.wme.wmproductapi.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.IOUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class VideoThumbProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lower duration bound: 3,000 ms, or 3 s. The check is a strict less-than, so a video of
     * exactly 3,000 ms is kept.
     */
    public static final long MIN_DURATION_MS = 3_000L;

    /**
     * Upper duration bound: 10 × 60 × 1,000 = 600,000 ms, or ten minutes. Only longer durations
     * are dropped, so exactly 600,000 ms passes.
     */
    public static final long MAX_DURATION_MS = 10 * 60 * 1_000L;

    /**
     * Size cap in bytes: 200 × 1024 × 1024 = 209,715,200, or 200 MiB. Only larger files are
     * rejected, so a file of exactly that length is kept.
     */
    public static final long MAX_FILE_SIZE = 200 * 1024 * 1024L;

    public static final String TAG = "VideoLibraryProvider";

    /**
     * Whitelist checked by isSupportedMimeType with exact, case-sensitive equality.
     */
    public static final String[] MIME_TYPES = new String[]{"video/mp4", "video/webm"};

    static {
        Paladin.record(-4168236405183381304L);
    }

    /**
     * Same as loadVideosFiltered with duration filtering on, so results are limited to 3 s–10 min
     * and 200 MiB.
     */
    public static Observable<ArrayList<VideoThumbInfo>> loadVideos(@NonNull final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b533ea8f9e25b36e362f38a72509a0b5", 4611686018427387904L)) {
            return (Observable<ArrayList<VideoThumbInfo>>) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b533ea8f9e25b36e362f38a72509a0b5");
        }
        return loadVideosFiltered(context, true);
    }

    /**
     * @param context
     * @param filterDuration 是否按时长筛选
     * @return 带视频文件大小过滤的视频列表；按需增加时长筛选。
     */
    public static Observable<ArrayList<VideoThumbInfo>> loadVideosFiltered(@NonNull final Context context, final boolean filterDuration) {
        // With a redirect registered, the patched result replaces the Observable built below.
        // Passing false for filterDuration admits any duration, but the MIME, path, existence and
        // 200 MiB checks still apply.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(filterDuration ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2f9982865bb7227949bf93bd91fa9a7d", 4611686018427387904L)) {
            return (Observable<ArrayList<VideoThumbInfo>>) PatchProxy.accessDispatch(new Object[]{context, new Byte(filterDuration ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2f9982865bb7227949bf93bd91fa9a7d");
        }
        // Observable.create defers the work. Nothing touches MediaStore until subscription, and
        // subscribing twice runs the whole scan twice.
        return Observable.create(new Observable.OnSubscribe<ArrayList<VideoThumbInfo>>() {
            @Override
            public void call(Subscriber<? super ArrayList<VideoThumbInfo>> subscriber) {
                if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "0e0acd4d5640ec7515edfc887f2a9a3f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "0e0acd4d5640ec7515edfc887f2a9a3f");
                    return;
                }
                AppLogger.logDebug(TAG, "fetch video start");
                final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // The resolver comes from the Privacy wrapper under a fixed identifier string, and
                // the query below goes through it.
                PrivacyContentResolver contentResolver = Privacy.createContentResolver(context, "dj-4f17b6853602a3bf");
                // Only the four columns read in the loop are projected. DATE_MODIFIED is used just
                // for sorting.
                final String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.MIME_TYPE};
                ArrayList<VideoThumbInfo> videos = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // A null selection and null arguments select every video row. Sorting by
                    // DATE_MODIFIED desc puts the newest first, and the list keeps that order
                    // because accepted rows are appended as they come.
                    cursor = contentResolver.query(uri, projection, null, null, MediaStore.Video.VideoColumns.DATE_MODIFIED + " desc");
                    // A null or empty cursor skips the loop, so an empty list is still emitted and
                    // then completed, not reported as an error.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                            int videoID = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                            long videoDuration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                            String mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));

                            // 过滤掉mime不支持的视频
                            if (!isSupportedMimeType(mime)) {
                                // Checked before the duration and file checks and needs no disk
                                // access. A null MIME type fails the whitelist as well.
                                AppLogger.logInfo(TAG, "exclude mime[" + mime + "]:" + videoPath);
                                continue;
                            }

                            // 按需限定时长
                            if (filterDuration && (videoDuration < MIN_DURATION_MS || videoDuration > MAX_DURATION_MS)) {
                                // With the 3,000–600,000 ms window, a 2,500 ms or 700,000 ms clip
                                // is dropped here, while a 3,000 ms clip goes on. A row whose
                                // duration reads 0 is also dropped whenever filtering is on.
                                AppLogger.logInfo(TAG, "exclude duration[" + videoDuration + "]:" + videoPath);
                                continue;
                            }

                            // Rows with a null or empty DATA path are dropped before a File is
                            // built from them.
                            if (TextUtils.isEmpty(videoPath)) {
                                AppLogger.logInfo(TAG, "exclude videoPath[empty]");
                                continue;
                            }

                            File videoFile = new File(videoPath);
                            // A missing file is dropped too, and its logged length is then 0,
                            // since File.length() returns 0 for a file that doesn't exist.
                            if (!videoFile.exists() || videoFile.length() > MAX_FILE_SIZE) {
                                AppLogger.logInfo(TAG, "exclude file.length[" + videoFile.length() + "]");
                                continue;
                            }

                            VideoThumbInfo video = new VideoThumbInfo();
                            video.path = videoPath;
                            video.id = videoID;
                            video.duration = videoDuration;
                            video.mime = mime;
                            videos.add(video);

                            AppLogger.logDebug(TAG, "find video:" + video.toString());

                        } while (cursor.moveToNext());

                    }

                    // The whole filtered list goes out in one onNext, never item by item.
                    subscriber.onNext(videos);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    AppLogger.logError(TAG, e.getLocalizedMessage());
                    subscriber.onError(e);
                } finally {
                    // Runs on success and failure alike, so the cursor is released either way. It
                    // may still be null here if the query threw or returned null.
                    IOUtils2.closeCursor(cursor);
                }

            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param context
     * @param filterDuration 是否按时长筛选
     * @param maxVideoDuration 毫秒单位
     * @param minVideoDuration 毫秒单位
     * @param maxVideoFileSize 字节
     * @return 带视频文件大小过滤的视频列表；按需增加时长筛选。
     */
    public static Observable<ArrayList<VideoThumbInfo>> loadVideosInRange(@NonNull final Context context, final boolean filterDuration, final float maxVideoDuration, final float minVideoDuration, final float maxVideoFileSize) {
        // Same scan as loadVideosFiltered, with the limits passed in as floats: durations in
        // milliseconds and file size in bytes. The maximum duration comes before the minimum.
        // Calling it with true, 600000f, 3000f and 209715200f reproduces loadVideos' filtering.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(filterDuration ? (byte) 1 : (byte) 0), new Float(maxVideoDuration), new Float(minVideoDuration), new Float(maxVideoFileSize)}, null, changeQuickRedirect, true, "a1c0dbb94bb0a910ba4f86044860f912", 4611686018427387904L)) {
            return (Observable<ArrayList<VideoThumbInfo>>) PatchProxy.accessDispatch(new Object[]{context, new Byte(filterDuration ? (byte) 1 : (byte) 0), new Float(maxVideoDuration), new Float(minVideoDuration), new Float(maxVideoFileSize)}, null, changeQuickRedirect, true, "a1c0dbb94bb0a910ba4f86044860f912");
        }
        return Observable.create(new Observable.OnSubscribe<ArrayList<VideoThumbInfo>>() {
            @Override
            public void call(Subscriber<? super ArrayList<VideoThumbInfo>> subscriber) {
                AppLogger.logDebug(TAG, "fetch video start");
                final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                PrivacyContentResolver contentResolver = Privacy.createContentResolver(context, "dj-4f17b6853602a3bf");
                final String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.MIME_TYPE};
                ArrayList<VideoThumbInfo> videos = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = contentResolver.query(uri, projection, null, null, MediaStore.Video.VideoColumns.DATE_MODIFIED + " desc");
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                            int videoID = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                            long videoDuration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                            String mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));

                            // 过滤掉mime不支持的视频
                            if (!isSupportedMimeType(mime)) {
                                AppLogger.logInfo(TAG, "exclude mime[" + mime + "]:" + videoPath);
                                continue;
                            }

                            // 按需限定时长
                            if (filterDuration && (videoDuration < minVideoDuration || videoDuration > maxVideoDuration)) {
                                // The long duration is widened to float for these comparisons.
                                // With a minimum of 5000f and a maximum of 60000f, a 4,999 ms clip
                                // is dropped and a 60,000 ms clip is kept.
                                AppLogger.logInfo(TAG, "exclude duration[" + videoDuration + "]:" + videoPath);
                                continue;
                            }

                            if (TextUtils.isEmpty(videoPath)) {
                                AppLogger.logInfo(TAG, "exclude videoPath[empty]");
                                continue;
                            }

                            File videoFile = new File(videoPath);
                            // The file length is likewise compared as a float. A limit of
                            // 52428800f (50 MiB) drops a 60 MiB file.
                            if (!videoFile.exists() || videoFile.length() > maxVideoFileSize) {
                                AppLogger.logInfo(TAG, "exclude file.length[" + videoFile.length() + "]");
                                continue;
                            }

                            VideoThumbInfo video = new VideoThumbInfo();
                            video.path = videoPath;
                            video.id = videoID;
                            video.duration = videoDuration;
                            video.mime = mime;
                            videos.add(video);

                            AppLogger.logDebug(TAG, "find video:" + video.toString());

                        } while (cursor.moveToNext());

                    }

                    subscriber.onNext(videos);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    AppLogger.logError(TAG, e.getLocalizedMessage());
                    subscriber.onError(e);
                } finally {
                    IOUtils2.closeCursor(cursor);
                }

            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns true only for an exact, case-sensitive match with an entry of MIME_TYPES.
     * 'video/mp4' passes, while 'video/MP4', 'video/quicktime' and null do not, since equals(null)
     * is false.
     */
    public static boolean isSupportedMimeType(String mime) {
        for (String item : MIME_TYPES) {
            if (item.equals(mime)) {
                return true;
            }
        }
        return false;
    }

}
