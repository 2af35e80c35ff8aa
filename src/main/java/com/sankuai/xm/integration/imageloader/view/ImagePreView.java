/*
 * A SubsamplingScaleImageView subclass for full-screen image preview. The constructors set
 * EXIF-based orientation and the double-tap animation time. setMultiTouchListener sends long
 * clicks and confirmed single taps to one ImagePreViewListener. initScale derives the minimum,
 * maximum and double-tap scales from the source image size against the screen size, so it only
 * gives sensible values once the source size is known.
 */
package com.sankuai.xm.integration.imageloader.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * 图片预览类
 */
public class ImagePreView extends SubsamplingScaleImageView implements IImagePreView {

    /**
     * Double-tap zoom animation length in milliseconds.
     */
    private static final int DOUBLE_SCALE_TIME = 300;

    public ImagePreView(Context context) {
        this(context, null);
    }

    public ImagePreView(Context context, AttributeSet attr) {
        super(context, attr);
        setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        setDoubleTapZoomDuration(DOUBLE_SCALE_TIME);
    }


    /**
     * 设置手势监听器
     */
    @Override
    public void setMultiTouchListener(final ImagePreViewListener listener) {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                return listener.onLongClick(v);
            }
        });
        // onSingleTapConfirmed fires only after the double-tap timeout passes, so a double tap
        // does not also report onViewTap.
        final GestureDetector g = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onViewTap();
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returns the detector's result as is; when it is true, View skips its own
                // onTouchEvent for that event.
                return g.onTouchEvent(event);
            }
        });
    }

    /**
     * 初始化图片大小
     */
    public void initScale() {
        getContext().getResources();
        // Uses the whole display size from the system metrics, not the view's own size.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int width = getSWidth();
        int height = getSHeight();
        float initScale;
        float doubleScale;
        PointF centerPoint;
        // Image relatively taller than the screen, e.g. 1000x4000 on 1080x1920: 4.0 > 1.78, so fit
        // the width. initScale = 1.08; 1.48 > 1, so doubleScale = 1.68.
        if (height / (float) width > screenHeight / (float) screenWidth) {
            initScale = screenWidth / (float) width;
            if (initScale + 0.4f <= 1) {
                doubleScale = 1f;
            } else {
                doubleScale = initScale + 0.6f;
            }
            // Centres horizontally at the top of the image, so a tall image opens at its top edge.
            centerPoint = new PointF(width / 2, 0f);
        } else {
            // E.g. 2000x1000 on 1080x1920: initScale = 0.54 and minimScale = 1.92. Since 0.94 <=
            // 1.92, double tap fills the screen height.
            initScale = screenWidth / (float) width;
            float minimScale = screenHeight / (float) height;
            if (initScale + 0.4f <= minimScale) {
                doubleScale = minimScale;
            } else {
                doubleScale = initScale + 0.6f;
            }
            centerPoint = new PointF(width / 2, height / 2);
        }
        setMinimumScaleType(3);
        // The minimum scale equals the fit-width start, so the user can't zoom out past it, and
        // the maximum equals the double-tap scale.
        setMinScale(initScale);
        setMaxScale(doubleScale);
        setDoubleTapZoomScale(doubleScale);
        setScaleAndCenter(initScale, centerPoint);
    }
}
