/*
 * Lists the device's local videos from the media store as ProductVideoBean entries, which are
 * either delivered to an RxJava subscriber or returned as JSON. loadVideosAsync queries the path,
 * id, duration and MIME type, newest first, and emits one cursor row at a time. It drops rows
 * whose file is missing, whose type is not mp4 or webm, or whose file exceeds 200 MB, maps the
 * rest to beans and gathers them into one list. getVideoListJson runs that pipeline on the calling
 * thread and serializes the list. The private constructor leaves getInstance as the only way to
 * get an instance.
 */
package com.sankuai.meituan.retail;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.IOUtils2;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.usecase.ProductVideoUseCase;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class LocalVideoLoader {
    public static final String TAG = "LocalVideo";
    /**
     * Compared with File.length(), so the unit is bytes: 200 * 1024 * 1024 = 209,715,200, and a
     * file of exactly that size passes the <= check.
     */
    public static final long MAX_FILE_SIZE = 200 * 1024 * 1024; // 200MB
    /**
     * Matched by exact, case-sensitive equals, so "video/MP4" or a null type is rejected.
     */
    public static final String[] VIDEO_MIME_TYPES = { // 视频文件的支持类型
            "video/mp4",
            "video/webm"
    };

    /**
     * SingletonHolder is initialized on the first call, so the instance is built lazily and only
     * once, as the JVM guarantees for class initialization.
     */
    public static LocalVideoLoader getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取本地视频列表
     *
     * @return 本地视频列表的 JSON，出错时返回空字符串
     */
    public final String getVideoListJson() {
        // Passing immediate = true runs the query, filter, map and delivery on the calling thread,
        // so ret is filled and failed is set before the checks below; on the io and main-thread
        // schedulers ret would still be empty at that point.
        try {
            final List<ProductVideoBean> ret = new ArrayList<>();
            // A one-element array lets the anonymous subscriber set a flag that this method reads,
            // since captured locals must be effectively final.
            final boolean[] failed = new boolean[1];
            getInstance().loadVideosAsync(true, new Subscriber<List<ProductVideoBean>>() {
                @Override
                public final void onCompleted() {

                }

                @Override
                public final void onError(final Throwable e) {
                    // Any error, including the one raised when no cursor could be created, makes
                    // the method return "" rather than JSON.
                    failed[0] = true;
                }

                public final void onNext(final List<ProductVideoBean> productVideoBeans) {
                    collectVideos(productVideoBeans);
                }

                private void collectVideos(List<ProductVideoBean> productVideoBeans) {
                    final ProductVideoUseCase.ProductVideoResult videoResult = new ProductVideoUseCase.ProductVideoResult(productVideoBeans);
                    if (videoResult.videos == null || videoResult.videos.isEmpty()) {
                        return;
                    }
                    ret.addAll(videoResult.videos);
                }
            });
            if (failed[0]) {
                return "";
            }
            final String json = JsonUtils2.toJson10(ret);
            // A null from the serializer also maps to "", so the method never returns null.
            return json == null ? "" : json;
        } catch (final Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        return "";
    }

    private LocalVideoLoader() {
    }

    private Cursor createVideoCursor() {
        // The second argument is passed to the privacy resolver as given; without a resolver the
        // method returns null, which emitCursors reports through onError.
        final PrivacyContentResolver permissionResolver = Privacy.createContentResolver(
                AppEnv.getAppContext(), "dj-8b634ec44e35d0a3");
        if (permissionResolver == null) return null;
        return permissionResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                getProjectedColum(),
                null,
                null,
                "date_modified desc");
    }

    /**
     * 获取视频列表
     *
     * @param subscriber 订阅回调
     */
    private void loadVideos(Subscriber<List<ProductVideoBean>> subscriber) {
        loadVideosAsync(false, subscriber);
    }

    /**
     * 获取视频列表
     *
     * @param immediate 是否立即执行
     * @param subscriber 订阅回调
     */
    public final void loadVideosAsync(final boolean immediate,
                                      final Subscriber<List<ProductVideoBean>> subscriber) {
        Observable.create(new Observable.OnSubscribe<Cursor>() {
            @Override
            public final void call(final Subscriber<? super Cursor> subscriber) {
                emitCursors(subscriber);
            }

            private void emitCursors(Subscriber<? super Cursor> subscriber) {
                if (subscriber == null || subscriber.isUnsubscribed()) {
                    return;
                }

                final Cursor cursor = createVideoCursor();
                if (cursor == null) {
                    subscriber.onError(null);
                    subscriber.onCompleted();
                    return;
                }
                try {
                    // 没有数据时不发射任何行
                    if (cursor.moveToFirst()) {
                        do {
                            // Every onNext passes the same Cursor object; filter and map read its
                            // current row before moveToNext runs, because nothing between here and
                            // toList switches threads.
                            subscriber.onNext(cursor);
                        } while (cursor.moveToNext());
                    }
                } catch (final Exception ex) {
                    AppLogger.failFastException(ex);
                    subscriber.onError(ex);
                } finally {
                    // Closing happens only after every row has gone through filter and map;
                    // onCompleted then lets toList emit its collected list.
                    IOUtils2.closeCursor(cursor);
                    subscriber.onCompleted();
                }
            }
        }).filter(new Func1<Cursor, Boolean>() {
            @Override
            public Boolean call(Cursor cursor) {
                return isVideoRow(cursor);
            }

            // The && chain stops at the first failure: the path must be non-empty and exist, the
            // MIME type must be listed, any duration passes, and only then is the file's byte
            // length read.
            private Boolean isVideoRow(Cursor cursor) {
                final String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                final long videoLength = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                final String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));

                if (isPathAllowed(LocalVideoLoader.this, videoPath) && isMimeAllowed(LocalVideoLoader.this, mimeType) && acceptSize(LocalVideoLoader.this, videoLength)) {
                    File videoFile = new File(videoPath);
                    // Example: a 150 MB file is 157,286,400 bytes, under the 209,715,200 limit, so
                    // the row is kept.
                    return isSizeAllowed(LocalVideoLoader.this, videoFile.length());
                }
                return false;
            }
        }).map(new Func1<Cursor, ProductVideoBean>() {
            @Override
            public ProductVideoBean call(Cursor cursor) {
                return toBean(cursor);
            }

            private ProductVideoBean toBean(Cursor cursor) {
                final String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                final int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                final long videoLength = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                final String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));

                ProductVideoBean entity = new ProductVideoBean();
                entity.localPath = videoPath;
                // DURATION is in milliseconds, so integer division gives whole seconds: 90,500
                // becomes 90.
                entity.length = videoLength / 1000;
                entity.videoId = videoId;
                entity.mime = mimeType;
                // Bytes become whole megabytes with truncation: 5,500,000 / 1024 = 5,371, then /
                // 1024 = 5; any file under 1 MB gives 0.
                entity.size = new File(videoPath).length() / 1024 / 1024;
                return entity;
            }

        }).toList().subscribeOn((immediate ? Schedulers.immediate() : Schedulers.io()))
                .observeOn((immediate ? Schedulers.immediate() : AndroidSchedulers.mainThread()))
                .subscribe(subscriber);
    }

    /**
     * Columns are later looked up by name with getColumnIndex, so their order here does not
     * matter, but every column that is read must be listed.
     */
    private static String[] getProjectedColum() {
        //文件路径，视频ID，视频时长， Mime
        return new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.MIME_TYPE,
        };
    }

    private boolean acceptSize(long duration) {
        //默认为true
        return acceptSizeDefault(duration);
    }

    private boolean isMimeTypeSupported(String mimeType) {
        //判断视频是否为支持的编码
        for (String type : VIDEO_MIME_TYPES) {
            if (type.equals(mimeType)) {
                return true;
            }
        }

        return false;
    }

    private boolean isPathValid(String videoPath) {
        //判断文件路径是否合理
        return !TextUtils.isEmpty(videoPath) && new File(videoPath).exists();
    }

    private boolean acceptSizeDefault(long duration) {
        //暂不限制时长
        return true;
    }

    private boolean isSizeWithinLimit(long size) {
        //判断视频大小是否不超过200M
        return (size <= MAX_FILE_SIZE);
    }

    private static final class SingletonHolder {
        public static final LocalVideoLoader INSTANCE = new LocalVideoLoader();

        public static LocalVideoLoader getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    /**
     * Static forms that take the instance explicitly; the filter calls the first four of them with
     * LocalVideoLoader.this.
     */
    public static boolean acceptSize(LocalVideoLoader obj, long duration) {
        return obj.acceptSize(duration);
    }

    public static boolean isMimeAllowed(LocalVideoLoader obj, String mimeType) {
        return obj.isMimeTypeSupported(mimeType);
    }

    public static boolean isPathAllowed(LocalVideoLoader obj, String path) {
        return obj.isPathValid(path);
    }

    public static boolean isSizeAllowed(LocalVideoLoader obj, long length) {
        return obj.isSizeWithinLimit(length);
    }

    public static Cursor queryVideoCursor(LocalVideoLoader obj) {
        return obj.createVideoCursor();
    }
}
