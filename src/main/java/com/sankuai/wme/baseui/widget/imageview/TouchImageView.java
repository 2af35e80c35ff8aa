/*
 * Lets the user drag and pinch-zoom an image through a single Matrix used with MATRIX scale type.
 * onMeasure fits and centres the drawable once the view size is known and records the fitted size
 * in contentWidth and contentHeight. Each touch event goes first to the scale detector, whose
 * ScaleListener scales currentZoom and the matrix, and then drives one-finger drags. After every
 * change keepInBounds shifts the matrix so the content, taken as the fitted size times
 * currentZoom, stays inside the view when smaller or covers it when larger. touchMode is shared,
 * so a pinch ends dragging until the next first-finger down.
 */
package com.sankuai.wme.baseui.widget.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

/**
 * ImageView that allows the user to pan and zoom the image.
 */
public class TouchImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3646279678826725975L);
    }
    public static final String TAG = TouchImageView.class.getSimpleName();

    /**
     * Same biz code and key as the literals passed to saveLog when a touch event throws.
     */
    public static String logBizCode = "30000250";
    public static String logErrorKey = "pointer_index_out_of_range";

    public Matrix drawMatrix;
    public float[] matrixValues;
    public int viewWidth;
    public int viewHeight;
    public int lastViewWidth;
    public int lastViewHeight;
    public int bitmapWidth;
    public int bitmapHeight;
    public float contentWidth;
    public float contentHeight;

    /**
     * Smaller of the two view-to-bitmap ratios, so the whole image fits; set in onMeasure.
     */
    public float minFitScale;
    public float maxFitScale;

    /**
     * Bounds for currentZoom, which is relative to the fitted size: 1 means fitted, 3 means three
     * times that.
     */
    public float minZoom = DEFAULT_MIN_SCALE;
    public float maxZoom = DEFAULT_MAX_SCALE;

    /**
     * These are not final, so changing them before construction changes the initial zoom bounds of
     * new views.
     */
    public static float DEFAULT_MIN_SCALE = 1.0f;
    public static float DEFAULT_MAX_SCALE = 3.0f;

    /**
     * Product of all applied scale factors; keepInBounds and the drag limits read it, so it must
     * stay in step with the scale applied to drawMatrix.
     */
    public float currentZoom = 1.0f;

    public Context context;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public static final int STATE_NONE = 0;
    public static final int STATE_DRAG = 1;
    public static final int STATE_ZOOM = 2;
    public static final int STATE_FLING = 3;
    /**
     * Only STATE_DRAG lets ACTION_MOVE pan; the scale listener switches to STATE_ZOOM, and a
     * finger lift resets to STATE_NONE.
     */
    public int touchMode = STATE_NONE;


    // for drag
    public PointF lastTouch = new PointF();
    /**
     * Position of the first finger down, compared with the lift point to tell a tap from a drag.
     */
    public PointF startTouch = new PointF();

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Clickable so that a tap detected in onTouchEvent can go through performClick.
        super.setClickable(true);
        this.context = context;

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        drawMatrix = new Matrix();
        matrixValues = new float[9];

        // MATRIX scale type is what makes the view draw through drawMatrix; with any other scale
        // type the matrix edits would not show.
        setImageMatrix(drawMatrix);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 捕获触摸事件
     *
     * @param event
     * @return true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        try {
            // Runs first so onScaleBegin can set STATE_ZOOM before the MOVE branch below checks
            // the mode.
            scaleDetector.onTouchEvent(event);

            // For DOWN and MOVE the index bits are zero, so the first pointer is read; for a
            // pointer down or up it is that finger.
            final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            PointF current = new PointF(event.getX(index), event.getY(index));
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(current);
                    startTouch.set(lastTouch);
                    touchMode = STATE_DRAG;
                    break;
                case MotionEvent.ACTION_MOVE:
                    //当缩放的内容实际大小大于ImageView的大小时允许滑动
                    if (touchMode == STATE_DRAG) {
                        float deltaX = current.x - lastTouch.x;
                        float deltaY = current.y - lastTouch.y;
                        // Each axis moves only when its scaled content is larger than the view, so
                        // a fitted image cannot be slid.
                        float fixTransX = constrainDrag(deltaX, viewWidth, contentWidth * currentZoom);  //限制左右越界
                        float fixTransY = constrainDrag(deltaY, viewHeight, contentHeight * currentZoom); //限制上下越界

                        drawMatrix.postTranslate(fixTransX, fixTransY);
                        // Clamps the result so dragging cannot pull an edge of the content inside
                        // the view.
                        keepInBounds();
                        // Updated only while dragging, so the next move is measured from this
                        // point.
                        lastTouch.set(current.x, current.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchMode = STATE_NONE;
                    int xDiff = (int) Math.abs(current.x - startTouch.x);
                    int yDiff = (int) Math.abs(current.y - startTouch.y);
                    // A lift within 3 pixels on both axes counts as a tap; the int cast truncates,
                    // so 2.9 passes and 3.0 does not.
                    if (xDiff < 3 && yDiff < 3)
                        performClick();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Dragging stays off for the rest of the gesture, even if one finger remains
                    // down.
                    touchMode = STATE_NONE;
                    break;
            }
            // Applied after every event so both drag and pinch changes reach the screen.
            setImageMatrix(drawMatrix);
            invalidate();
        } catch (Exception e) {
            // Any exception, such as a bad pointer index, is logged with its stack trace, and the
            // event is still reported as handled.
            SeedManager.getInstance().seedStore.saveLog("30000250", "pointer_index_out_of_range", "view", AppLogger.getStackTraceString(e));
        }

        // Consuming every event, including DOWN, keeps the rest of the gesture coming to this
        // view.
        return true; // indicate event was handled
    }

    /**
     * 手动设置图片的最大缩放
     */
    public void setMaxZoom(float maxZoom) {
        // Takes effect on the next pinch; the current zoom is not clamped here.
        this.maxZoom = maxZoom;
    }

    public static Matrix getDrawMatrix(TouchImageView v) {
        return v.drawMatrix;
    }

    /**
     * 捕获不同手指的缩放事件
     */
    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ScaleListener() {
            if (PatchProxy.isSupport(new Object[]{TouchImageView.this}, this, changeQuickRedirect, false, "fdf7224f175b01516e06ab6359e83c33", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TouchImageView.this}, this, changeQuickRedirect, false, "fdf7224f175b01516e06ab6359e83c33");
            }
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = STATE_ZOOM;
            return true;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            float zoom = detector.getScaleFactor();
            final float origZoom = currentZoom;
            // Example: zoom 2.5 and factor 1.4 give 3.5, which is above 3, so currentZoom becomes
            // 3 and the applied factor becomes 3 / 2.5 = 1.2, keeping the matrix and currentZoom
            // in step.
            currentZoom = currentZoom * zoom;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                zoom = maxZoom / origZoom;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                zoom = minZoom / origZoom;
            }
            // While either axis still fits within the view, zooming pivots on the view centre so
            // the image scales about it; after that it pivots on the fingers. viewWidth / 2 uses
            // integer division.
            if(contentWidth*currentZoom<=viewWidth || contentHeight*currentZoom<=viewHeight){
                getDrawMatrix(TouchImageView.this).postScale(zoom, zoom, viewWidth/2, viewHeight/2);
            }else{
                getDrawMatrix(TouchImageView.this).postScale(zoom, zoom, detector.getFocusX(), detector.getFocusY());
            }
            // Scaling about a pivot can push an edge inside the view, so the translation is
            // clamped again.
            keepInBounds();
            return true;
        }
    }

    public final void keepInBounds() {
        // Only the translation is read; the content size comes from contentWidth and contentHeight
        // times currentZoom rather than from the matrix scale.
        drawMatrix.getValues(matrixValues);
        final float currentX = matrixValues[Matrix.MTRANS_X];
        final float currentY = matrixValues[Matrix.MTRANS_Y];
        final float deltaX = computeTranslateDelta(
            currentX, viewWidth, contentWidth * currentZoom);
        final float deltaY = computeTranslateDelta(
            currentY, viewHeight, contentHeight * currentZoom);
        if (deltaX != 0 || deltaY != 0) {
            drawMatrix.postTranslate(deltaX, deltaY);
        }
    }

    /**
     * 计算图片移动距离
     *
     * @param trans
     * @param viewSize
     * @param contentSize
     * @return
     */
    private float computeTranslateDelta(final float trans,
                                        float viewSize,
                                        final float contentSize) {
        //图片长大于图片显示的长的情况下（即放大时）
        /**
         * 图片偏移的量除去锁定区的量小于最小允许滑动的偏移量
         * 向上滑动时不能出现白边
         */
        final float minTrans;
        final float maxTrans;
        /**
         * 图片宽高都小于ImageView
         */
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
            //图片宽高都大于ImageView
        } else {
            // When content is larger, trans must lie in [viewSize - contentSize, 0], so no gap
            // shows at either edge; with view 1000 and content 1500 that is [-500, 0].
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            Log.d(TAG, "<< + " + " -trans + minTrans " + (-trans + minTrans));
            // Returns the shift back to the lower limit: trans -600 gives 100.
            return -trans + minTrans;
        }
        /**
         * 图片偏移的量除去锁定区的量大于最大允许滑动的偏移量
         * 向下滑动时不能出现白边
         */
        if (trans > maxTrans) {
            Log.d(TAG, ">> + " + " -trans + minTrans " + (-trans + minTrans));
            // Returns the shift back to the upper limit: trans 100 with limit 0 gives -100.
            return -trans + maxTrans;
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Runs only when the size changes to a non-zero value; both sizes are recorded before the
        // drawable is checked, so a drawable missing at this point is not fitted until the size
        // changes again.
        if (lastViewWidth != viewWidth ||
            lastViewHeight != viewHeight) {

            if (viewWidth != 0 && viewHeight != 0) {
                lastViewHeight = viewHeight;
                lastViewWidth = viewWidth;
                // Fitting happens only at zoom 1, so a zoomed image keeps its matrix on resize and
                // is only re-clamped.
                if (currentZoom == 1) {
                    final Drawable drawable = getDrawable();
                    if (drawable == null ||
                        drawable.getIntrinsicWidth() == 0 ||
                        drawable.getIntrinsicHeight() == 0) {
                        return;
                    }
                    bitmapWidth = drawable.getIntrinsicWidth();
                    bitmapHeight = drawable.getIntrinsicHeight();
                    Log.d("bmSize", "bmWidth: " + bitmapWidth + " bmHeight : " + bitmapHeight);

                    final float scaleX = (float) viewWidth / bitmapWidth;
                    final float scaleY = (float) viewHeight / bitmapHeight;

                    // Example: view 1080×1920 and bitmap 2000×1000 give scaleX 0.54 and scaleY
                    // 1.92, so minFitScale is 0.54 and the image shows at 1080×540.
                    minFitScale = Math.min(scaleX, scaleY);
                    maxFitScale = Math.max(scaleX, scaleY);
                    // setScale replaces the whole matrix, dropping any earlier pan.
                    drawMatrix.setScale(minFitScale, minFitScale);

                    float redundantYSpace = viewHeight - (minFitScale * bitmapHeight);
                    float redundantXSpace = viewWidth - (minFitScale * bitmapWidth);

                    float translateY = redundantYSpace / 2;
                    // Centres the fitted image: in the example 1920 - 540 = 1380 spare rows give
                    // translateY 690, and translateX is 0.
                    float translateX = redundantXSpace / 2;

                    drawMatrix.postTranslate(translateX, translateY);

                    // The view size minus both margins is the fitted image size, 1080×540 in the
                    // example, and zoom is measured from it.
                    contentWidth = viewWidth - (2 * translateX);
                    contentHeight = viewHeight - (2 * translateY);
                    setImageMatrix(drawMatrix);
                }
                keepInBounds();
            } else {
                return;
            }
        }
    }

    private void centerImage() {
        float redundantYSpace = viewHeight - (minFitScale * bitmapHeight);
        float redundantXSpace = viewWidth - (minFitScale * bitmapWidth);

        float translateY = redundantYSpace / 2;
        float translateX = redundantXSpace / 2;

        // Same arithmetic as onMeasure, but the offset is added to whatever the matrix already
        // holds instead of the matrix being reset first.
        drawMatrix.postTranslate(translateX, translateY);
        contentWidth = viewWidth - (2 * translateX);
        contentHeight = viewHeight - (2 * translateY);
    }

    /**
     * Allows single finger dragging only when the scaled content is larger than the view.
     */
    private float constrainDrag(float deltaDrag, float viewDimension, float scaledBitmapDimension) {

        // Equal sizes also block the move, since there is nothing hidden to reveal.
        if (scaledBitmapDimension <= viewDimension) {
            return 0;
        }

        return deltaDrag;
    }
}
