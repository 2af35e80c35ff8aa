package com.dianping.video.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Supplies video thumbnails by index, fetching them in the background. Fetched bitmaps are kept
 * in mCache, indices being fetched in mFetchingLists, and results are reported on the main thread
 * (mHandler) to the listener.
 */
public abstract class VideoFrameProvider {
    public final Map<Integer, Bitmap> mCache = new ConcurrentHashMap<>();
    public final Set<Integer> mFetchingLists = Collections.synchronizedSet(new HashSet<Integer>());
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public OnFetchFrameCompleteListener mFetchFrameCompleteListener;

    /**
     * Returns the cached thumbnail, or null after starting to fetch it.
     */
    public abstract Bitmap getThumbnailByIndex(int index);

    /**
     * Stops fetching and releases the decoder.
     */
    public abstract void exit();

    public void setFetchFrameCompleteListener(OnFetchFrameCompleteListener listener) {
        mFetchFrameCompleteListener = listener;
    }

    public interface OnFetchFrameCompleteListener {
        void onFetchThumbnailComplete(int index, Bitmap bitmap);

        void onFetchThumbnailListComplete();

        void onFetchThumbnailFailed(int index);
    }
}
