package com.dianping.video.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.util.CommonUtil;
import com.sankuai.android.jarvis.Jarvis;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Thumbnails of a local video for VideoThumbnailListView: thumbnail i is the frame at i * interval ms,
 * scaled to the thumbnail height. Frames are read one at a time on a worker; a finished thumbnail is
 * cached and handed to the listener on the main thread.
 */
public class VideoThumbnailProvider {

    public final Map<Integer, Bitmap> mCache = new ConcurrentHashMap<>();
    public final Set<Integer> mFetchingLists = Collections.synchronizedSet(new HashSet<Integer>());
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public MediaMetadataRetriever mMediaMetadataRetriever;
    public String mVideoPath;
    public long mThumbnailInterval;
    public int mThumbnailHeight;
    public ExecutorService mExecutorService = Jarvis.newSingleThreadExecutor("VideoThumbnailProvider");
    public OnFetchThumbnailCompleteListener mFetchThumbnailCompleteListener;

    public VideoThumbnailProvider(String videoPath, long thumbnailInterval, int thumbnailHeight) {
        mVideoPath = videoPath;
        mThumbnailInterval = thumbnailInterval;
        mThumbnailHeight = thumbnailHeight;
        mMediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mMediaMetadataRetriever.setDataSource(videoPath);
        } catch (Exception e) {
            CodeLogProxy.getInstance().i(VideoThumbnailProvider.class, CommonUtil.throwable2string(e));
        }
    }

    public void setFetchThumbnailCompleteListener(OnFetchThumbnailCompleteListener listener) {
        mFetchThumbnailCompleteListener = listener;
    }

    /**
     * The cached thumbnail, or null while it is being read (the listener gets it when ready).
     */
    public Bitmap getThumbnailByIndex(int index) {
        Bitmap bitmap = mCache.get(index);
        if (bitmap != null) {
            return bitmap;
        }
        if (mFetchingLists.contains(index)) {
            return null;
        }
        mFetchingLists.add(index);
        if (!mExecutorService.isShutdown()) {
            mExecutorService.submit(new FetchThumbnailTask(index));
        }
        return null;
    }

    /**
     * Stops fetching and releases the retriever.
     */
    public void exit() {
        if (!mExecutorService.isShutdown()) {
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        mMediaMetadataRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mExecutorService.shutdown();
        }
    }

    public interface OnFetchThumbnailCompleteListener {
        void onFetchThumbnailComplete(int index, Bitmap bitmap);
    }

    private class FetchThumbnailTask implements Runnable {
        public final int mFetchIndex;

        private FetchThumbnailTask(int fetchIndex) {
            mFetchIndex = fetchIndex;
        }

        @Override
        public void run() {
            try {
                long time = mThumbnailInterval * mFetchIndex * 1000;
                Bitmap frame = mMediaMetadataRetriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                float scale = (float) mThumbnailHeight / (float) frame.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                final Bitmap thumbnail = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCache.put(mFetchIndex, thumbnail);
                        mFetchingLists.remove(mFetchIndex);
                        if (mFetchThumbnailCompleteListener != null) {
                            mFetchThumbnailCompleteListener.onFetchThumbnailComplete(mFetchIndex, thumbnail);
                        }
                    }
                });
            } catch (Throwable e) {
                CodeLogProxy.getInstance().e(VideoThumbnailProvider.class, CommonUtil.throwable2string(e));
                mFetchingLists.remove(mFetchIndex);
            }
        }
    }
}
