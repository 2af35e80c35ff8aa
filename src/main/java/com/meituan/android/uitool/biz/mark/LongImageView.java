/*
 * Shows a downloaded image as a semi-transparent overlay that scrolls vertically. setImageUrl
 * downloads the bytes on a background executor. It then decodes them on the main thread at screen
 * width, stores the result in bitmap and imageHeight, and switches the mark view and the menu into
 * display mode. onDraw paints the bitmap shifted up by scrollOffset, with a paint alpha derived
 * from the 0–100 alpha field. Touches pass through the GestureDetector, and onScroll is the only
 * place that changes scrollOffset.
 */
package com.meituan.android.uitool.biz.mark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.UiToolManager;
import com.meituan.android.uitool.biz.uitest.utils.DensityUtils2;
import com.meituan.android.uitool.biz.uitest.utils.UiTestNetwork;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.android.uitool.utils.LogUtils2;
import com.meituan.android.uitool.utils.MockConfig;
import com.meituan.android.uitool.utils.ToastUtils2;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

public class LongImageView extends View
        implements GestureDetector.OnGestureListener {
    /**
     * Static hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Vertical offset in pixels: onDraw translates by -scrollOffset, so a value of 300 draws image
     * row 300 at the top of the view.
     */
    public int scrollOffset;
    public Bitmap bitmap;
    public final Context context;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    public PxeMarkView pxeMarkView;
    /**
     * Opacity on a 0–100 scale; onDraw multiplies by 2.55, so the default 50 becomes paint alpha
     * 127 of 255.
     */
    public int alpha = 50;

    static {
        Paladin.record(879535402079933359L);
    }

    public LongImageView(final Context context) {
        this(context, null);
    }

    public LongImageView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes this as the gesture listener, so onDown and onScroll below receive the detector's
     * callbacks.
     */
    public LongImageView(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        scroller = new Scroller(this.context);
        gestureDetector = new GestureDetector(this.context, this);
    }

    /**
     * Recreates the scroller and detector from the stored context, dropping any in-progress
     * scroller state.
     */
    private void initScroller() {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, this);
    }

    public void setPxeMarkView(PxeMarkView mPxeMarkView) {
        pxeMarkView = mPxeMarkView;
    }

    /**
     * Downloads off the UI thread and applies the result on the main looper; on failure the toast
     * is always dismissed, and the host Activity finishes only if no mock image has been shown
     * yet.
     */
    public void setImageUrl(final String url) {
        Object[] args = {url};
        // When PatchProxy reports a handler for this method, the call goes to accessDispatch and
        // the body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c1b2bf59c59fae49d4f5aa902643ceaf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c1b2bf59c59fae49d4f5aa902643ceaf");
            return;
        }
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                // Blocking download, safe here only because it runs on the executor thread.
                final byte[] bytes = UiTestNetwork.downloadBytes(url);
                // 下载失败
                if (bytes == null) {
                    if (!MockConfig.isMockDisplayed()) {
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    }
                    // The toast is touched on the main thread, so its dismissal is posted there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            ToastUtils2.dismissToast();
                        }
                    });
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        // Skips all view and menu updates if the host Activity was destroyed
                        // during the download.
                        if (getContext() instanceof Activity && ActivityUtils2.isActivityDestroyed((Activity) getContext())) {
                            return;
                        }
                        // With maxHeight at Integer.MAX_VALUE, only the width ratio sets the
                        // scale.
                        final Bitmap decoded = decodeSampledBitmap(bytes, DisplayUtils.getScreenWidth(), Integer.MAX_VALUE);
                        if (decoded == null) {
                            ToastUtils2.dismissToast();
                            return;
                        }
                        // imageHeight must be set together with bitmap, because isRectInside reads
                        // it as the image bounds.
                        bitmap = decoded;
                        imageHeight = bitmap.getHeight();
                        LogUtils2.logDebug("ImageHeight : " + imageHeight);
                        MockConfig.setMockDisplayed(true);
                        if (pxeMarkView != null) {
                            pxeMarkView.setMarkMode(false);
                            pxeMarkView.setLockStatus(false, true);
                        }
                        ToastUtils2.dismissToast();
                        // A seek bar value of 50 matches the initial alpha field.
                        UiToolManager.getPxeMenu().setMarkViewStatus(1);
                        UiToolManager.getPxeMenu().setSeekBarProgress(50);
                        UiToolManager.getPxeMenu().setConnectUIViewStatus(2);
                        setVisibility(View.VISIBLE);
                        MockConfig.setMockEnabled(true);
                        // Layout and redraw are requested after bitmap is set, so onDraw sees the
                        // new image.
                        requestLayout();
                        postInvalidate();
                        DensityUtils2.jumpToFunctionModule();
                    }
                });
            }
        });

    }

    /**
     * Stays 0 until a decode succeeds; isRectInside treats a value of 0 or less as having no
     * bounds.
     */
    public int imageHeight;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        Matrix drawMatrix = new Matrix();
        drawMatrix.setTranslate(0, -scrollOffset);
        Paint paint = new Paint();
        // 设置画笔的图像风格
        paint.setStyle(Paint.Style.STROKE);
        // 设置画笔的 Alpha 变化
        paint.setAlpha((int) (alpha * 2.55)); // 对应 View 设置的 alpha 转换为 0-255 的取值范围
        canvas.drawBitmap(bitmap, drawMatrix, paint);
    }

    /**
     * Maps a view-space rect into bitmap rows by adding scrollOffset to top. For example, rect
     * (10,100,110,150) with scrollOffset 400 crops 100×50 pixels starting at x 10, y 500.
     */
    private Bitmap cropBitmap(Rect rect) {
        Object[] args = {rect};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1599890ada8a4719cd6d7f57e4bd481f",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1599890ada8a4719cd6d7f57e4bd481f");
        }
        int left = rect.left;
        int top = rect.top + scrollOffset;
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /**
     * 压缩图片，使用2的指数压缩
     * @param data 需要压缩的图片数据
     * @param width 压缩到的宽度
     * @param maxHeight 压缩到的最大高度
     * @return 压缩后的图片
     */
    @Nullable
    public static Bitmap decodeSampledBitmap(byte[] data, int width, int maxHeight) {
        Object[] args = {data, width, maxHeight};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bbdccb800489cead97aac38ecbc0b8cb",
                4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bbdccb800489cead97aac38ecbc0b8cb");
        }
        // Raw height and width of image
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        //获取比例大小
        BitmapFactory.decodeByteArray(data, 0, data.length,
                                      options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;

        // 计算压缩后的期望图片大小
        float scale = Math.max(srcWidth * 1.0F / width,
                               srcHeight * 1.0F / maxHeight);
        // For example, 4320 / 4 = 1080.
        int targetWidth = (int) (srcWidth / scale);
        // 计算压缩尺寸
        int sampleSize = (int) Math.pow(2, (int) (Math.log(scale >= 4.0F ? (int) (scale / 2.0F) : 1) / Math.log(2)));

        // 执行压缩，压缩到期望的大小
        options = new BitmapFactory.Options();

        options.inSampleSize = sampleSize;    //设置缩放大小,inDensity与inTargetDensity比例要与inSampleSize相等,否则会被再次缩放一次

        options.inScaled = true;
        options.inDensity = srcWidth;
        // Multiplied by inSampleSize to make up for the width already lost to subsampling, so the
        // density step scales only the remaining factor.
        options.inTargetDensity = targetWidth * options.inSampleSize;

        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                                                      options);
        return bitmap;

    }

    /**
     * 设置变透明度
     * @param alpha 透明度
     */
    public void setAlpha(final int alpha){
        // This int overload leaves the View's own float alpha unchanged; only the paint alpha in
        // onDraw follows this value.
        this.alpha = alpha;
        invalidate();
    }

    /**
     * True when the rect's top is at least -scrollOffset and its bottom is at most imageHeight -
     * scrollOffset; with imageHeight 2000 and scrollOffset 300, tops from -300 and bottoms up to
     * 1700 pass.
     */
    private boolean isRectInside(final Rect rect) {
        Object[] args = {rect};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9bb3fdb8874eb3bb508442822b9731f0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9bb3fdb8874eb3bb508442822b9731f0");
        }
        if (imageHeight <= 0) {
            return true;
        }
        return !(rect.top < -scrollOffset) && !(rect.bottom > imageHeight - scrollOffset);
    }

    /**
     * 触摸事件
     * @param event 触摸事件
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The aspect is notified before the detector decides whether the event is consumed.
        TouchMoveAspect.onTouchMove(this,
                                    event);
        return gestureDetector.onTouchEvent(event);
    }

    // ---------------------------- 滑动事件 ----------------------------
    @Override
    public boolean onDown(final MotionEvent event) {
        // Stops any running scroller animation when a new touch begins.
        if (scroller != null && !scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        // Returning true keeps the touch stream, without which no onScroll would follow.
        return true;
    }

    @Override
    public void onShowPress(final MotionEvent event) {
        LogUtils2.logDebug();
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent event) {
        LogUtils2.logDebug();
        return false;
    }

    @Override
    public boolean onScroll(final MotionEvent event, final MotionEvent event1, final float v, final float v1) {
        // v1 is the vertical distance since the last event, positive when the finger moves up. The
        // compound assignment truncates it to int on each event.
        scrollOffset += v1;
        invalidate();
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent event) {
        LogUtils2.logDebug();
    }

    @Override
    public boolean onFling(final MotionEvent event, final MotionEvent event1, final float v, final float v1) {
        // Flings are ignored, so the image stops where the drag ends.
        return false;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }
}
