/*
 * Supplies timeline thumbnails for a TemplateModel by rendering its frames on one background
 * thread and caching the scaled bitmaps. The first uncached request starts a single render job
 * through TemplateFrameCreator, which walks the model from the start time at a fixed interval.
 * Each frame is scaled to the thumbnail width, cached, and reported to the listener through
 * mHandler. While any index sits in mFetchingLists, further uncached requests return null without
 * starting work, so callers learn about frames through the listener rather than the return value.
 */
package com.dianping.video.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.process.TemplateFrameCreator;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

public class TemplateVideoFrameProvider extends VideoFrameProvider {

    static {
        Paladin.record(1496098265992491601L);
    }

    public TemplateFrameCreator mCreator;
    public TemplateModel mTemplateModel;
    /**
     * The interval and start time share the units of the model duration. Together they set how
     * many thumbnails count as a full list.
     */
    public int mThumbnailInterval;
    public int mThumbnailHeight;
    public int mThumbnailWidth;
    public int mThumbnailStartTime;
    public String privacyToken;

    /**
     * With one worker thread, render jobs run one at a time; exit() shuts this thread down.
     */
    public ExecutorService mService = Jarvis.newSingleThreadExecutor(TemplateVideoFrameProvider.class.getSimpleName());

    public TemplateVideoFrameProvider(TemplateModel model, int thumbnailInterval, int thumbnailHeight, int thumbnailWidth, int thumbnailStartTime, String privacyToken) {
        this.mTemplateModel = model;
        this.mThumbnailInterval = thumbnailInterval;
        this.mThumbnailHeight = thumbnailHeight;
        this.mThumbnailWidth = thumbnailWidth;
        this.mThumbnailStartTime = thumbnailStartTime;
        this.privacyToken = privacyToken;
    }


    @Override
    public Bitmap getThumbnailByIndex(final int index) {
        // The callback below stores bitmaps under frameTime, so a hit here needs index to equal a
        // frame time that has already been rendered.
        if (mCache.containsKey(index)) {
            return mCache.get(index);
        }

        if (!mFetchingLists.isEmpty()) {
            return null;
        }
        mFetchingLists.add(index);
        mService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new creator is made for each job and kept in mCreator so that exit() can
                    // cancel it.
                    mCreator = new TemplateFrameCreator(mTemplateModel);
                    mCreator.getTemplateFrame(mThumbnailStartTime, mThumbnailInterval, privacyToken, new TemplateFrameCreator.OnFrameCallBack() {
                        @Override
                        public void createFrame(Bitmap previewFrameBitmap, final int frameTime) {
                            if (previewFrameBitmap == null || previewFrameBitmap.getWidth() <= 0 || previewFrameBitmap.getHeight() <= 0) {
                                if (mFetchFrameCompleteListener != null) {
                                    mFetchFrameCompleteListener.onFetchThumbnailFailed(frameTime);
                                }
                                return;
                            }
                            int bitmapWidth = previewFrameBitmap.getWidth();
                            int bitmapHeight = previewFrameBitmap.getHeight();
                            // One factor for both axes keeps the aspect ratio: a 720x1280 frame
                            // with thumbnail width 90 scales by 0.125 to 90x160.
                            float scaleWidth = ((float) mThumbnailWidth) / bitmapWidth;
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleWidth, scaleWidth);
                            final Bitmap resizeBitmap = Bitmap.createBitmap(previewFrameBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                            mCache.put(frameTime, resizeBitmap);
                            // Success callbacks go through mHandler. The failure callbacks above
                            // and in the catch are called directly on the current thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mFetchFrameCompleteListener != null) {
                                        mFetchFrameCompleteListener.onFetchThumbnailComplete(frameTime, resizeBitmap);
                                    }
                                    if (mThumbnailInterval > 0) {
                                        // The expected count is (duration - start) / interval, so
                                        // (10000 - 0) / 1000 = 10. The list-complete call fires
                                        // when the cache holds exactly that many bitmaps. The
                                        // interval > 0 check above avoids division by zero.
                                        int thumbnailCount = (mTemplateModel.getDuration() - mThumbnailStartTime) / mThumbnailInterval;
                                        if (mCache.size() == thumbnailCount && mFetchFrameCompleteListener != null) {
                                            mFetchFrameCompleteListener.onFetchThumbnailListComplete();
                                        }
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    CodeLogProxy.getInstance().e(TemplateVideoFrameProvider.class, CommonUtil.throwable2string(e));
                    // Any exception while creating or rendering is logged and reported as a
                    // failure at time 0.
                    if (mFetchFrameCompleteListener != null) {
                        mFetchFrameCompleteListener.onFetchThumbnailFailed(0);
                    }
                }
            }
        });
        return null;
    }

    @Override
    public void exit() {
        // Nothing happens until a job has set mCreator. After that, this cancels rendering, stops
        // the executor so it takes no new jobs, and clears the listener so later frames are not
        // reported.
        if (mCreator != null) {
            mCreator.cancel();
            mService.shutdownNow();
            mFetchFrameCompleteListener = null;
        }
    }

}
