/*
 * Shows a video's cover frame in an ImageView, where the video is identified by a file path, a
 * MediaStore id, or both. Setting either value clears the view and, if the view is attached,
 * starts a fetch. The fetch checks the LruCache on the calling thread first. On a miss it records
 * the key in mFetchingList and hands a runnable to the executor. The runnable tries the extra
 * cache, a file thumbnail, a MediaStore thumbnail and then a content-URI frame, fills the caches,
 * and posts the bitmap back only if the view still shows that video. Layout and bitmap changes
 * recompute a fit-to-width matrix, and onDraw can clip to rounded corners and add a stroke.
 */
package com.dianping.video.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.util.LruCache;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.VideoUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ThreadPoolExecutor;

public class VideoCoverImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4075871659310620122L);
    }
    /**
     * Includes this instance's hash so log lines from several views in a list can be told apart.
     */
    public final String TAG = "VideoCoverImageView@" + this.hashCode();

    public  LruCache<String, Bitmap> mCacheManager;

    public  ThreadPoolExecutor mCoverExecutor;

    /**
     * Volatile because the worker thread reads the current path and id to decide whether a
     * finished result still applies.
     */
    public volatile String mVideoPath = null;
    public volatile int mVideoId = 0;
    /**
     * Holds the keys (see getFetchKey) of covers that are queued or running. onAttachedToWindow
     * reads it so it does not queue the same cover twice.
     */
    public final ConcurrentSkipListSet<String> mFetchingList = new ConcurrentSkipListSet<>();
    public volatile boolean mAttached = false;
    /**
     * Resource id shown when no cover can be produced; 0 means none is set.
     */
    public int mDefaultCover = 0;
    public boolean isRounded = false;  // 是否圆角
    public String privacyToken;        // 用于请求读取视频封面的权限

    public VideoCoverCache mExtraCache;  //自定义扩展缓存

    public interface VideoCoverCache {
        void putCover(Bitmap bitmap, String path, int videoId);

        Bitmap getCover(String path, int videoId);
    }

    public Path path;
    public int corner;
    public RectF pathRect = new RectF();
    public String strokeColor;
    public int strokeWidth;
    public boolean isFitX;
    public Paint mPaint;

    public VideoCoverImageView(Context context) {
        super(context);
    }


    public VideoCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, new int[]{R.attr.defaultcover});
        if (a != null) {
            // Index 0 refers to the single attribute requested above.
            mDefaultCover = a.getResourceId(0, 0);
            a.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        calAndApplyMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        calAndApplyMatrix();
    }


    private void calAndApplyMatrix() {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // rest of the body is skipped; the other methods use the same guard.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "91261c6b967eae2ad43d094fa0525d47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "91261c6b967eae2ad43d094fa0525d47");
            return;
        }
        // Padding is subtracted so the fit uses the content area. Nothing is done before the first
        // layout, when the size is still zero.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        if (getDrawable() != null) {
            int w = getDrawable().getIntrinsicWidth(); //获取原图的宽
            int h = getDrawable().getIntrinsicHeight();  //获取原图的高
            Matrix matrix = new Matrix();
            // 按宽度缩放并居中
            float scale = viewWidth * 1.0f / w;
            matrix.postScale(scale, scale);
            float dx = (viewWidth - w * scale) / 2.0f;
            float dy = (viewHeight - h * scale) / 2.0f;
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }
    }


    public void setPrivacyToken(String privacyToken) {
        this.privacyToken = privacyToken;
    }

    public void setCacheManager(LruCache<String, Bitmap> cacheManager) {
        mCacheManager = cacheManager;
    }

    public void setCache(LruCache<String, Bitmap> cacheManager, VideoCoverCache customCache) {
        mCacheManager = cacheManager;
        mExtraCache = customCache;
    }

    public void setVideoPath(String videoPath) {
        // A null path is ignored, and so is the current path. reset also clears the id, so the
        // view then identifies the video by path alone.
        if (videoPath == null || videoPath.equals(mVideoPath)) {
            return;
        }
        reset();

        mVideoPath = videoPath;
        if (mAttached) {
            fetchVideoCover();
        }
    }

    public void setVideoId(int videoId) {
        if (PatchProxy.isSupport(new Object[]{videoId}, this, changeQuickRedirect, false, "67df10653ec5b600fbb42e73e1b5c7cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoId}, this, changeQuickRedirect, false, "67df10653ec5b600fbb42e73e1b5c7cb");
            return;
        }
        // An id of 0 means "no id" throughout, so it is ignored here, as is the current id.
        if (videoId == 0 || videoId == mVideoId) {
            return;
        }

        reset();

        mVideoId = videoId;

        if (mAttached) {
            fetchVideoCover();
        }

    }

    public void setVideoInfo(int videoId, String videoPath) {
        if (PatchProxy.isSupport(new Object[]{videoId, videoPath}, this, changeQuickRedirect, false, "8619c43f1ea497c6e0ff285e318c6a8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoId, videoPath}, this, changeQuickRedirect, false, "8619c43f1ea497c6e0ff285e318c6a8d");
            return;
        }
        // Returns when either the id or the path equals the current one, so changing only one of
        // the two through this method is ignored.
        if (videoId == 0 || videoId == mVideoId || videoPath.equals(mVideoPath)) {
            return;
        }

        reset();

        mVideoId = videoId;
        mVideoPath = videoPath;

        if (mAttached) {
            fetchVideoCover();
        }

    }

    private void reset() {
        mVideoPath = null;
        mVideoId = 0;
        // Clears the old cover at once, so a recycled view does not show the previous video while
        // the new one loads.
        setImageBitmap(null);
    }
    
    public void setCoverExecutor(ThreadPoolExecutor executor) {
        this.mCoverExecutor = executor;
    }

    /**
     * Any call turns rounding on, including a corner of 0. Nothing in this class turns it off
     * again.
     */
    public void setCorner(int corner) {
        this.corner = corner;
        this.isRounded = true;
    }

    public void setStroke(String strokeColor, int strokeWidth) {
        if (PatchProxy.isSupport(new Object[]{strokeColor, strokeWidth}, this, changeQuickRedirect, false, "2158ba688d976ee9805122beb59ef296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{strokeColor, strokeWidth}, this, changeQuickRedirect, false, "2158ba688d976ee9805122beb59ef296");
            return;
        }
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        // Dropping the paint makes onDraw rebuild it with the new colour and width. The stroke is
        // drawn only when rounding is on.
        mPaint = null;
        invalidate();
    }

    public void setFitXEnabled(boolean fitX) {
        if (PatchProxy.isSupport(new Object[]{fitX ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "694d3c818023a6ad28ed37b298701a55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fitX ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "694d3c818023a6ad28ed37b298701a55");
            return;
        }
        this.isFitX = fitX;
        // Passing false leaves the scale type as it was.
        if (this.isFitX) {
            this.setScaleType(ScaleType.MATRIX);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (isRounded) {
            if (path == null) {
                path = new Path();
            }
            // The clip uses the full view bounds, padding included.
            pathRect.set(0, 0, getWidth(), getHeight());
            path.reset();
            path.addRoundRect(pathRect, corner, corner, Path.Direction.CCW);
            canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            if (strokeWidth > 0) {
                if (mPaint == null) {
                    mPaint = new Paint();
                    // The colour string goes through Color.parseColor, for example "#FF0000".
                    mPaint.setColor(Color.parseColor(strokeColor));
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setDither(true);
                    mPaint.setAntiAlias(true);
                    // The stroke is centred on the clip path and its outer half is clipped away,
                    // so doubling the width leaves strokeWidth visible inside the view.
                    mPaint.setStrokeWidth(strokeWidth * 2);
                    mPaint.setStrokeCap(Paint.Cap.ROUND);
                }
                canvas.drawPath(path, mPaint);
            }
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // Skips the fetch when the same key is already in flight. With neither path nor id set,
        // fetchVideoCover returns at once.
        if (!mFetchingList.contains(getFetchKey(mVideoPath, mVideoId))) {
            fetchVideoCover();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
    }

    private void fetchVideoCover() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c3d482c19ae2cacb33f9629ece6544b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c3d482c19ae2cacb33f9629ece6544b1");
            return;
        }
        if (mVideoPath == null && mVideoId == 0) {
            return;
        }

        if (mCacheManager != null) {
            // A cache hit is shown on the calling thread and no background work starts.
            Bitmap coverBmp = mCacheManager.get(getFetchKey(mVideoPath, mVideoId));
            if (coverBmp != null) {
                setImageBitmap(coverBmp);
                return;
            }
        }

        // The key is added before submission and removed by the runnable when it finishes.
        mFetchingList.add(getFetchKey(mVideoPath, mVideoId));

        if (mCoverExecutor != null) {
            mCoverExecutor.execute(new FetchVideoCoverRunnable(mVideoPath, mVideoId));
        }

    }


    /**
     * Captures the path and id at submission time, so later setVideo calls do not change what this
     * task loads; they only decide whether its result is shown.
     */
    private class FetchVideoCoverRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String videoPath;
        public int videoId;

        public FetchVideoCoverRunnable(String videoPath, int videoId) {
            if (PatchProxy.isSupport(new Object[]{VideoCoverImageView.this, videoPath, videoId}, this, FetchVideoCoverRunnable.changeQuickRedirect, false, "cca719cd39da4baccf8fab69bcf90f20", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{VideoCoverImageView.this, videoPath, videoId}, this, FetchVideoCoverRunnable.changeQuickRedirect, false, "cca719cd39da4baccf8fab69bcf90f20");
                return;
            }
            this.videoPath = videoPath;
            this.videoId = videoId;
        }

        @Override
        public void run() {
            Bitmap coverBmp = null;
            boolean fromCustomCache = false;


            if (mExtraCache != null) {
                coverBmp = mExtraCache.getCover(videoPath, videoId);
                fromCustomCache = (coverBmp != null);
            }

            if (coverBmp == null && !VideoUtils.hasPermissionToRead(getContext(), videoPath != null ? videoPath : "content://" + videoId, privacyToken)) {
                mFetchingList.remove(getFetchKey(videoPath, videoId));
                return;
            }

            // Content URIs are skipped here and handled by the MediaMetadataRetriever branch
            // below.
            if (coverBmp == null && videoPath != null && !URLUtil.isContentUrl(videoPath)) {
                coverBmp = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
            }

            if (coverBmp == null && videoId != 0) {
                final ContentResolver cr = getContext().getContentResolver();

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                // RGB_565 uses 2 bytes per pixel instead of 4, which halves the memory of the
                // MediaStore thumbnail.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                try {
                    coverBmp = MediaStore.Video.Thumbnails.getThumbnail(
                            cr, videoId, MediaStore.Video.Thumbnails.MINI_KIND, options);
                } catch (Exception th) {
                    th.printStackTrace();
                    CodeLogProxy.getInstance().e(VideoCoverImageView.class, "VideoCoverImageView", "fail to get thumbnail for file:" + videoPath + " videoId:" + videoId + CommonUtil.throwable2string(th));
                }
            }

            if (coverBmp == null && URLUtil.isContentUrl(videoPath)) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(getContext(), Uri.parse(videoPath));
                    // A negative time lets the retriever choose a representative frame.
                    coverBmp = mmr.getFrameAtTime(-1);
                    int mBitmapWidth = coverBmp.getWidth();
                    int mBitmapHeight = coverBmp.getHeight();
                    float scale = 0;
                    int longSide = Math.max(mBitmapWidth, mBitmapHeight);
                    // 长边超过512时按比例缩小
                    if (longSide > 512) {
                        scale = 512f / longSide;
                        coverBmp = Bitmap.createScaledBitmap(coverBmp, Math.round(mBitmapWidth * scale), Math.round(scale * mBitmapHeight), true);
                    }
                } catch (Exception th) {
                    th.printStackTrace();
                    CodeLogProxy.getInstance().e(VideoCoverImageView.class, "VideoCoverImageView", "fail to get thumbnail for ContentUrl:" + videoPath + " videoId:" + videoId + CommonUtil.throwable2string(th));
                } finally {
                    try {
                        // Releases the retriever whether or not the frame was read.
                        mmr.release();
                    } catch (Exception ex) {
                        // Ignore failures while cleaning up.
                    }
                }
            }

            if (coverBmp != null) {
                if (mCacheManager != null) {
                    // Cached under the key captured at submission, not the view's current one.
                    mCacheManager.put(getFetchKey(videoPath, videoId), coverBmp);
                }

                // This check on the worker thread avoids posting for a video the view no longer
                // shows or while it is detached.
                if (getFetchKey(videoPath, videoId).equals(getFetchKey(mVideoPath, mVideoId)) && mAttached) {
                    final Bitmap bitmapCover = coverBmp;

                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread, because the view may be given
                            // another video between the post and the run.
                            if (getFetchKey(videoPath, videoId).equals(getFetchKey(mVideoPath, mVideoId))) {
                                setImageBitmap(bitmapCover);
                            }
                        }
                    });
                }

                // Written back only when the bitmap came from another source, so a hit in the
                // extra cache is not stored into it again.
                if (!fromCustomCache && mExtraCache != null) {
                    mExtraCache.putCover(coverBmp, videoPath, videoId);
                }
            } else {
                if (mDefaultCover != 0) {
                    // The default cover is posted without comparing keys.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setImageResource(mDefaultCover);
                        }
                    });
                }
                Log.w(TAG, "fail to get video cover. video path=" + videoPath + " video id=" + videoId);
            }

            // Releases the key so a later attach or set call can fetch this cover again.
            mFetchingList.remove(getFetchKey(videoPath, videoId));
        }
    }

    /**
     * Builds the key shared by the LruCache, mFetchingList and the result checks. For example,
     * ("/sdcard/a.mp4", 0) gives "/sdcard/a.mp4#0", and (null, 42) gives "null#42".
     */
    public static String getFetchKey(String videoPath, int videoId) {
        if (PatchProxy.isSupport(new Object[]{videoPath, videoId}, null, changeQuickRedirect, true, "917bb0f594525d100c212c2f0922bb02", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{videoPath, videoId}, null, changeQuickRedirect, true, "917bb0f594525d100c212c2f0922bb02");
        }
        return videoPath + "#" + videoId;
    }
}
