/*
 * Turns a local video path or content URI into thumbnails taken at fixed time steps, decoded with
 * MediaMetadataRetriever on one worker thread. getThumbnailByIndex returns a cached bitmap at
 * once; otherwise it marks the index in mFetchingLists, queues a FetchThumbnailTask and returns
 * null. The task decodes and scales the frame, then posts to mHandler, which caches it, unmarks
 * the index and notifies the listener of success, failure or the whole list being done. exit
 * queues the release behind pending tasks and shuts the executor down.
 */
package com.dianping.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;

import com.dianping.video.log.CodeLogProxy;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

/**
 * 通过MediaMetadataRetriever获取本地视频缩略图
 * 参数说明：
 * thumbnailInterval : 每一张缩略图间隔的时长
 */

public class LocalVideoFrameProvider extends VideoFrameProvider {

    static {
        Paladin.record(6352822653965259479L);
    }

    /**
     * Shared by every fetch task; since the executor has a single thread, frame reads and the
     * final release never overlap.
     */
    public MediaMetadataRetriever mMediaMetadataRetriever;
    public String mVideoPath;
    /**
     * Interval and start time are in milliseconds: the task multiplies their sum by 1000 to get
     * the microseconds the retriever expects.
     */
    public int mThumbnailInterval;
    public int mThumbnailHeight;
    public int mThumbnailWidth;
    public int mThumbnailStartTime;
    /**
     * Zero, the default, means the all-frames-loaded callback never fires.
     */
    public int mFrameCount = 0;

    public ExecutorService mExecutorService = Jarvis.newSingleThreadExecutor("LocalVideoFrameProvider");

    /**
     * Seeks to the nearest sync frame, so a thumbnail may show a frame slightly away from the
     * requested time.
     */
    public int mOption = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;

    public LocalVideoFrameProvider(Context context, String videoPath, int thumbnailInterval, int thumbnailHeight, int thumbnailWidth, int thumbnailStartTime) {
        mMediaMetadataRetriever = new MediaMetadataRetriever();
        mVideoPath = videoPath;
        this.mThumbnailInterval = thumbnailInterval;
        this.mThumbnailHeight = thumbnailHeight;
        this.mThumbnailWidth = thumbnailWidth;
        this.mThumbnailStartTime = thumbnailStartTime;
        // A failed setDataSource is only logged; the retriever then has no source, and later
        // fetches end in the task's failure path.
        try {
            if (URLUtil.isContentUrl(videoPath)) {
                // content URI 需要通过 Context 设置数据源
                mMediaMetadataRetriever.setDataSource(context, Uri.parse(videoPath));
            } else {
                mMediaMetadataRetriever.setDataSource(mVideoPath);
            }
        } catch (Exception e) {
            CodeLogProxy.getInstance().i(LocalVideoFrameProvider.class, CommonUtil.throwable2string(e));
        }
    }

    public LocalVideoFrameProvider(Context context, String videoPath, int thumbnailInterval, int thumbnailHeight, int thumbnailWidth, int thumbnailStartTime, int frameCount) {
        this(context, videoPath, thumbnailInterval, thumbnailHeight, thumbnailWidth, thumbnailStartTime);
        mFrameCount = frameCount;
    }

    @Override
    public Bitmap getThumbnailByIndex(int index) {
        // 先从缓存中查找，有则返回
        final Bitmap bitmap = mCache.get(index);
        if (null != bitmap) {
            return bitmap;
        }

        // 缓存中没有就要去解析帧，如果正在解析，直接返回null等解析完通过回调更新
        if (mFetchingLists.contains(index)) {
            return null;
        }
        mFetchingLists.add(index);
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.submit(new FetchThumbnailTask(index));
        }

        return null;
    }

    @Override
    public void exit() {
        final MediaMetadataRetriever retriever = mMediaMetadataRetriever;
        // The release is submitted before shutdown, so it runs after every pending fetch, and
        // shutdown still lets queued tasks run, so no fetch touches a released retriever; a second
        // exit call does nothing.
        if (!mExecutorService.isShutdown()) {
            // 在工作线程中排在已提交的任务之后释放
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    if (null != retriever) {
                        try {
                            retriever.release();
                        } catch (java.io.IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mExecutorService.shutdown();
        }
    }

    private class FetchThumbnailTask implements Runnable {

        public int mFetchIndex;

        private FetchThumbnailTask(int fetchIndex) {
            mFetchIndex = fetchIndex;
        }

        @Override
        public void run() {
            try {
                // The int sum is widened to long before multiplying so the microsecond value does
                // not overflow; start 500, interval 1000, index 3 gives 3500 ms, or 3,500,000 µs.
                long time = (long) (mThumbnailStartTime + mThumbnailInterval * mFetchIndex) * 1000;
                Bitmap thumbnail;
                // From API 27 the retriever decodes straight to a bitmap fitting the target size
                // with aspect ratio kept; older versions return a full-size frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    thumbnail = mMediaMetadataRetriever.getScaledFrameAtTime(time, mOption, mThumbnailWidth, mThumbnailHeight);
                } else {
                    thumbnail = mMediaMetadataRetriever.getFrameAtTime(time, mOption);
                }
                final int width = thumbnail.getWidth();
                final int height = thumbnail.getHeight();

                // One uniform scale fits the width only, so height follows the aspect ratio: a
                // 1280x720 frame with width 160 gives scale 0.125 and a 160x90 thumbnail.
                float scale = (float) mThumbnailWidth / (float) width;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                final Bitmap t = Bitmap.createBitmap(thumbnail, 0, 0, width, height, matrix, true);

                // 切回 Handler 所在线程更新缓存并回调
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCache.put(mFetchIndex, t);
                        mFetchingLists.remove(mFetchIndex);
                        // 然后通知监听者更新UI
                        if (null != mFetchFrameCompleteListener) {
                            mFetchFrameCompleteListener.onFetchThumbnailComplete(mFetchIndex, t);
                        }
                        // 全部帧加载完成后回调
                        if (mFrameCount > 0 && mCache.size() == mFrameCount) {
                            if (null != mFetchFrameCompleteListener) {
                                mFetchFrameCompleteListener.onFetchThumbnailListComplete();
                            }
                        }
                    }
                });

            } catch (Throwable e) {
                CodeLogProxy.getInstance().e(LocalVideoFrameProvider.class, CommonUtil.throwable2string(e));
                // Clear the index on the handler thread so it can be fetched again, then notify.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mFetchingLists.remove(mFetchIndex);
                        if (null != mFetchFrameCompleteListener) {
                            mFetchFrameCompleteListener.onFetchThumbnailFailed(mFetchIndex);
                        }
                    }
                });
            }
        }
    }
}
