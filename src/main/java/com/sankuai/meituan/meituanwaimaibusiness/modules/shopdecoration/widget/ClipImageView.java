/*
 * Shows an image under a fixed crop frame whose aspect comes from two XML ratios, lets the user
 * pan and pinch-zoom the image behind that frame, and cuts the framed pixels out as a bitmap. The
 * first measure pass centres the frame vertically across the padded width. Each time the drawable
 * or the view bounds change, computeBaseMatrix refits the image to cover the frame and clears the
 * user's zoom and pan. Touch events feed a scroll detector and a scale detector, which post
 * changes to the user matrix and clamp them so the image keeps covering the frame. The displayed
 * matrix is the base fit followed by the user matrix, and onDraw dims everything outside the
 * frame, adding a thirds grid and corner handles while a finger is down.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ClipImageView extends AppCompatImageView {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "ScaleImageView";

    private Paint maskPaint;
    /**
     * Total user zoom relative to the base fit, kept within MIN_SCALE..MAX_SCALE by onScale and
     * set back to 1 whenever resetMatrix clears the user matrix.
     */
    private float currentScale;
    private static final float MIN_SCALE = 1;
    private static final float MAX_SCALE = 2;
    private Paint borderPaint;
    private int borderColor;


    /**
     * Created lazily in computeBaseMatrix, so until a drawable has been fitted it stays null and
     * scaleImage and translateImage do nothing.
     */
    @Nullable
    private Matrix userMatrix; // this is the matrix set by user action [scale, translate]
    @Nullable
    private Matrix baseMatrix; // this is the matrix which cause image fit on layout
    /**
     * Reused holder for base followed by user, rebuilt by getDrawMatrix on every call.
     */
    @Nullable
    private Matrix drawMatrix;

    /**
     * maskPath, viewBounds, clipRect and handlePath are allocated once and reset or overwritten on
     * each measure or draw instead of being recreated.
     */
    private Path maskPath;
    private RectF viewBounds;
    private RectF clipRect;
    private Path handlePath;

    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, but only updated while a touch
     * listener is set; it switches the overlay colour and enables the grid and handles.
     */
    private boolean touching;

    @Nullable
    private TouchListener touchListener;
    @Nullable
    private FrameChangeListener frameChangeListener;

    /**
     * Lets only the first measure pass place clipRect; later passes update viewBounds and
     * clipHeight but leave the frame where it is.
     */
    private boolean needsLayout;

    /**
     * Integer.MIN_VALUE marks "not measured yet", which computeBaseMatrix checks before using the
     * clip height in its scale.
     */
    private int clipHeight;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    /**
     * Both ratios must be non-zero or the constructor throws; clipWidthRatio is also the divisor
     * in onMeasure.
     */
    private int clipWidthRatio;
    private int clipHeightRatio;
    private float handleLength;
    private float innerStrokeWidth;
    private float outerStrokeWidth;
    private float handleStrokeWidth;
    private int overlayColor;

    public ClipImageView(Context context) {
        this(context, null);
        // The two shorter constructors delegate first, so the full initialisation has already run
        // when this redirect check is made.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f3bb89ed4ff14599185d7b2aeb2a2489", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f3bb89ed4ff14599185d7b2aeb2a2489", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "c7de490fa6534472d417c4c5f7fd3fd8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "c7de490fa6534472d417c4c5f7fd3fd8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        // When a redirect is installed, construction is handed to it and returns early, skipping
        // every field initialisation below.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "d38c7ff3c7e2b79f0f0bdd6b29440435", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "d38c7ff3c7e2b79f0f0bdd6b29440435", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // init paint
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentScale = 1.0f;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only used when no attributes are given; with an AttributeSet it is overwritten by
        // clipStrokeColor, which defaults to opaque white.
        borderColor = 0xFFFF4081;

        // init helper objects
        maskPath = new Path();
        viewBounds = new RectF();
        clipRect = new RectF();
        handlePath = new Path();
        touching = false;
        // init flags
        needsLayout = true;
        // Sentinel kept until onMeasure computes the real clip height.
        clipHeight = Integer.MIN_VALUE;

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
                if (PatchProxy.isSupport(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, patchRedirect, false, "cfc6faa9696894a9a3fbd28413db51ff", 4611686018427387904L, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, patchRedirect, false, "cfc6faa9696894a9a3fbd28413db51ff", new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
                }
                RectF imageRect = getImageRect();
                if (imageRect.top - distanceY > clipRect.top) {
                    distanceY = imageRect.top - clipRect.top;
                } else if (imageRect.bottom - distanceY < clipRect.bottom) {
                    distanceY = imageRect.bottom - clipRect.bottom;
                }
                if (imageRect.left - distanceX > clipRect.left) {
                    distanceX = imageRect.left - clipRect.left;
                } else if (imageRect.right - distanceX < clipRect.right) {
                    distanceX = imageRect.right - clipRect.right;
                }
                // Negated because the detector reports scroll distance opposite to the finger's
                // movement.
                translateImage(-distanceX, -distanceY);
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (PatchProxy.isSupport(new Object[]{detector}, this, patchRedirect, false, "c45405c4d131ddca9e08d5c2201be899", 4611686018427387904L, new Class[]{ScaleGestureDetector.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{detector}, this, patchRedirect, false, "c45405c4d131ddca9e08d5c2201be899", new Class[]{ScaleGestureDetector.class}, Boolean.TYPE)).booleanValue();
                }
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors are rejected before they can corrupt currentScale and
                // the user matrix.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }

                // Scale the image would reach if the factor were applied unchanged, used only to
                // test the limits.
                float unScaleFactor = currentScale * scaleFactor;
                if (unScaleFactor > MAX_SCALE) {
                    scaleFactor = MAX_SCALE / currentScale;
                } else if (unScaleFactor < MIN_SCALE) {
                    scaleFactor = MIN_SCALE / currentScale;
                }
                currentScale = currentScale * scaleFactor;
                scaleImage(scaleFactor);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to deliver onScale events for this
                // gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });

        // Without attributes both ratios stay 0, so the check below throws; the view can therefore
        // only be built with an AttributeSet that sets both ratios.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClipImageView);
            clipWidthRatio = ta.getInt(R.styleable.ClipImageView_clipWidthRatio, 0);
            clipHeightRatio = ta.getInt(R.styleable.ClipImageView_clipHeightRatio, 0);
            borderColor = ta.getColor(R.styleable.ClipImageView_clipStrokeColor, 0xffffffff);
            handleLength = ta.getDimension(R.styleable.ClipImageView_clipHandlerLength, 0);
            innerStrokeWidth = ta.getDimension(R.styleable.ClipImageView_clipInnerStrokeWidth, 0);
            outerStrokeWidth = ta.getDimension(R.styleable.ClipImageView_clipOuterStrokeWidth, 0);
            handleStrokeWidth = ta.getDimension(R.styleable.ClipImageView_clipHandlerStrokeWidth, 0);
            overlayColor = ta.getColor(R.styleable.ClipImageView_clipOverlayColor, Color.TRANSPARENT);
            // Recycled straight after reading, as TypedArray instances are pooled.
            ta.recycle();
        }

        // Guards the integer division in onMeasure, where a zero width ratio would throw.
        if (clipWidthRatio == 0 || clipHeightRatio == 0) {
            throw new RuntimeException("ClipImageView_clipWidthRatio or ClipImageView_clipHeightRatio not set!");
        }
        initPaints();
    }

    private void initPaints() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "30756d39a7dac1f35dc17fccbc7abafe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "30756d39a7dac1f35dc17fccbc7abafe", new Class[0], Void.TYPE);
            return;
        }
        // Calls the superclass directly because the overridden setScaleType ignores its argument;
        // MATRIX mode is what lets setImageMatrix control placement.
        super.setScaleType(ImageView.ScaleType.MATRIX);
        maskPaint.setFilterBitmap(true);
        maskPaint.setStyle(Paint.Style.FILL);

        borderPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        // Outer stroke width is the starting value; drawClipGrid and drawHandles switch the same
        // paint between outer, inner and handle widths on each draw.
        borderPaint.setStrokeWidth(outerStrokeWidth);

        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // On KitKat and later, any change in the view's edges refits the image, which also
                // discards the user's zoom and pan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                        computeBaseMatrix();
                    }
                }
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (PatchProxy.isSupport(new Object[]{scaleType}, this, patchRedirect, false, "0255096fa75a66500f3efe60ab836c39", 4611686018427387904L, new Class[]{ScaleType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scaleType}, this, patchRedirect, false, "0255096fa75a66500f3efe60ab836c39", new Class[]{ScaleType.class}, Void.TYPE);
            return;
        }

        // the requested scale type is ignored
        computeBaseMatrix();
    }

    /**
     * Used at the next measure pass for clipHeight, but clipRect itself is only placed by the
     * first pass.
     */
    public void setClipHeightRatio(int clipHeightRatio) {
        this.clipHeightRatio = clipHeightRatio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "836a2937a25fe7cb9987620970b5a0f1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "836a2937a25fe7cb9987620970b5a0f1", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // update view bounds
        viewBounds.set(getPaddingLeft(), getPaddingTop(),
                getMeasuredWidth() - getPaddingRight(),
                getMeasuredHeight() - getPaddingBottom());

        // Frame height follows the padded width, so the frame always spans the full width between
        // paddings.
        clipHeight = ((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * clipHeightRatio / clipWidthRatio);
        if (needsLayout) {
            // Vertical centring uses the full measured height and ignores top and bottom padding.
            clipRect.set(getPaddingLeft(), (getMeasuredHeight() - clipHeight) / 2,
                    getMeasuredWidth() - getPaddingRight(),
                    (getMeasuredHeight() + clipHeight) / 2);
            if (frameChangeListener != null) {
                // The listener gets the view's own clipRect instance, so it sees any later changes
                // made to that object.
                frameChangeListener.onClipChanged(clipRect);
            }
            needsLayout = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "1240d9774ff90da108eaa45606f1b0eb", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "1240d9774ff90da108eaa45606f1b0eb", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);

        // [1] draw overlay
        drawOverlay(canvas);

        // [3] draw clip grid
        if (touching) {
            drawClipGrid(canvas);

            // [2] draw clip handles
            drawHandles(canvas);
        }

    }

    /**
     * Maps the drawable's intrinsic bounds through the image matrix and shifts them by the
     * padding, giving the image's on-screen rectangle in view coordinates, the same space as
     * clipRect. It needs a drawable; onTouchEvent returns early without one, so the gesture
     * callbacks never reach it in that case.
     */
    private RectF getImageRect() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d8097fbd2bdb6226706919e39ac3332e", 4611686018427387904L, new Class[0], RectF.class)) {
            return (RectF) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d8097fbd2bdb6226706919e39ac3332e", new Class[0], RectF.class);
        }
        RectF r = new RectF(0, 0,
                getDrawable().getIntrinsicWidth(),
                getDrawable().getIntrinsicHeight());
        RectF r2 = new RectF();
        getImageMatrix().mapRect(r2, r);
        r2.offset(getPaddingLeft(), getPaddingTop());
        return r2;
    }

    /**
     * Draws the frame outline with the outer width, then two lines across and two down at thirds
     * of the frame. For a frame from x 0 to 1080, the vertical lines fall at 360 and 720.
     */
    private void drawClipGrid(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "9925d443be0aefac2156aeffb2ff8baf", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "9925d443be0aefac2156aeffb2ff8baf", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // draw clip border
        borderPaint.setStrokeWidth(outerStrokeWidth);
        canvas.drawRect(clipRect, borderPaint);

        // draw clip grid
        borderPaint.setStrokeWidth(innerStrokeWidth);

        float verticalStep1 = clipRect.left + (clipRect.right - clipRect.left) / 3;
        float verticalStep2 = clipRect.left + (clipRect.right - clipRect.left) * 2 / 3;
        float horizontalStep1 = clipRect.top + (clipRect.bottom - clipRect.top) / 3;
        float horizontalStep2 = clipRect.top + (clipRect.bottom - clipRect.top) * 2 / 3;

        canvas.drawLine(clipRect.left, horizontalStep1, clipRect.right, horizontalStep1, borderPaint);
        canvas.drawLine(clipRect.left, horizontalStep2, clipRect.right, horizontalStep2, borderPaint);
        canvas.drawLine(verticalStep1, clipRect.top, verticalStep1, clipRect.bottom, borderPaint);
        canvas.drawLine(verticalStep2, clipRect.top, verticalStep2, clipRect.bottom, borderPaint);
    }

    private void drawHandles(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "8e99f9d235e8199499173777314d6193", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "8e99f9d235e8199499173777314d6193", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // A handle length of zero, the attribute default, turns the handles off.
        if (handleLength <= 0) {
            return;
        }

        borderPaint.setStrokeWidth(handleStrokeWidth);
        handlePath.reset();
        // Moving the path in by half the stroke width keeps each thick stroke inside the frame
        // instead of centred on its edge.
        float delta = handleStrokeWidth / 2;
        float left = clipRect.left + delta;
        float right = clipRect.right - delta;
        float top = clipRect.top + delta;
        float bottom = clipRect.bottom - delta;
        // left top
        handlePath.moveTo(left, top + handleLength);
        handlePath.lineTo(left, top);
        handlePath.lineTo(left + handleLength, top);
        // right top
        handlePath.moveTo(right - handleLength, top);
        handlePath.lineTo(right, top);
        handlePath.lineTo(right, top + handleLength);
        // right bottom
        handlePath.moveTo(right, bottom - handleLength);
        handlePath.lineTo(right, bottom);
        handlePath.lineTo(right - handleLength, bottom);
        // left bottom
        handlePath.moveTo(left + handleLength, bottom);
        handlePath.lineTo(left, bottom);
        handlePath.lineTo(left, bottom - handleLength);

        canvas.drawPath(handlePath, borderPaint);
    }

    /**
     * Uses the overlay colour while touching and opaque black otherwise.
     */
    private void drawOverlay(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "e393be4089368e1ea860eea7b1eafffd", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "e393be4089368e1ea860eea7b1eafffd", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        maskPaint.setColor(touching ? overlayColor : Color.BLACK);
        maskPath.reset();
        // The outer rectangle is clockwise and the frame counter-clockwise, so with the default
        // winding fill the frame area has a winding count of zero and stays unfilled, leaving a
        // hole in the mask.
        maskPath.addRect(viewBounds, Path.Direction.CW);
        maskPath.addRect(clipRect, Path.Direction.CCW);
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "2260a55b2db0cf7c1587485ccd18e1be", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "2260a55b2db0cf7c1587485ccd18e1be", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // With no drawable, nothing is handled and the event is not consumed.
        if (getDrawable() == null) {
            return false;
        }

        // Touch state, the listener callbacks and the redraw all depend on a listener being set;
        // without one, gestures still move the image but the grid never appears.
        if (touchListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    touchListener.onTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    touchListener.onTouchUp();
                    break;
            }
            // Redraws so the overlay colour and the grid follow the touch state straight away.
            invalidate();
        }
        // Both detectors get every event and the method returns true, so the whole gesture stream
        // stays with this view and a pinch and a pan can act in the same move.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        return true;
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, "bd4a6643765b516336c280222138235c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, patchRedirect, false, "bd4a6643765b516336c280222138235c", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        final boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            computeBaseMatrix();
        }
        return changed;
    }

    /**
     * Zooms the user matrix about the view's centre, with integer halves of the width and height,
     * then pushes the image back if an edge has come inside the frame. For example, if after
     * zooming out the image left is 30 and the frame left is 0, dx is -30 and the image shifts
     * left to meet the frame.
     */
    private void scaleImage(float scaleFactor) {
        if (PatchProxy.isSupport(new Object[]{new Float(scaleFactor)}, this, patchRedirect, false, "37e62ba1c3a578c9906089cdf14eebd2", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(scaleFactor)}, this, patchRedirect, false, "37e62ba1c3a578c9906089cdf14eebd2", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // userMatrix is null until computeBaseMatrix has run with a drawable.
        if (getDrawable() == null || userMatrix == null)
            return;
        userMatrix.postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);
        setImageMatrix(getDrawMatrix());
        // Pull the image back so it still covers the clip rect after the zoom.
        RectF imageRect = getImageRect();
        float dx = 0;
        float dy = 0;
        // One correction per axis is taken: a gap on the left or top is checked first, and the
        // opposite side only if the first has none.
        if (imageRect.left > clipRect.left) {
            dx = clipRect.left - imageRect.left;
        } else if (imageRect.right < clipRect.right) {
            dx = clipRect.right - imageRect.right;
        }
        if (imageRect.top > clipRect.top) {
            dy = clipRect.top - imageRect.top;
        } else if (imageRect.bottom < clipRect.bottom) {
            dy = clipRect.bottom - imageRect.bottom;
        }
        // The matrix is only rebuilt a second time when a correction is needed.
        if (dx != 0 || dy != 0) {
            userMatrix.postTranslate(dx, dy);
            setImageMatrix(getDrawMatrix());
        }
    }


    /**
     * Posts the shift after the existing user transform, so deltas are in view pixels whatever the
     * current zoom.
     */
    private void translateImage(float deltaX, float deltaY) {
        if (PatchProxy.isSupport(new Object[]{new Float(deltaX), new Float(deltaY)}, this, patchRedirect, false, "e1e44151e4e14e635ff6c1b8a0c4b3e3", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(deltaX), new Float(deltaY)}, this, patchRedirect, false, "e1e44151e4e14e635ff6c1b8a0c4b3e3", new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        if (getDrawable() == null || userMatrix == null)
            return;
        userMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getDrawMatrix());
    }

    /**
     * Picks the larger of two scales: one that fills the padded width and one that fills the frame
     * height, then centres the scaled image in the padded area. For a 500 x 400 image, width 1080
     * and clipHeight 607, the scales are 2.16 and about 1.52, so 2.16 gives a 1080 x 864 image
     * offset by (viewHeight - 864) / 2 vertically. Before the first measure the height term is
     * Integer.MIN_VALUE, so the width scale wins.
     */
    private void computeBaseMatrix() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "df803a27b13cdc16700107816278ce59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "df803a27b13cdc16700107816278ce59", new Class[0], Void.TYPE);
            return;
        }
        Drawable d = getDrawable();
        if (d == null)
            return;

        float viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int dWidth = d.getIntrinsicWidth();
        int dHeight = d.getIntrinsicHeight();

        // All three matrices are created here on first use, which is what enables scaling and
        // panning.
        if (baseMatrix == null) {
            baseMatrix = new Matrix();
        }
        if (userMatrix == null) {
            userMatrix = new Matrix();
        }
        if (drawMatrix == null) {
            drawMatrix = new Matrix();
        }

        baseMatrix.reset();
        // scale so the image fills the view width and covers the clip height, then center it
        float scale = Math.max(viewWidth / dWidth, clipHeight == Integer.MIN_VALUE ? Integer.MIN_VALUE : clipHeight / (float) dHeight);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((viewWidth - dWidth * scale) / 2F, (viewHeight - scale * dHeight) / 2F);
        // A new base fit always starts from an empty user transform.
        resetMatrix();
    }

    private void resetMatrix() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1fa8c75e89942f54b99ed619c6fd311a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1fa8c75e89942f54b99ed619c6fd311a", new Class[0], Void.TYPE);
            return;
        }
        if (userMatrix == null) {
            return;
        }
        userMatrix.reset();
        // Returns the zoom counter to the base fit so onScale's 1..2 limits apply relative to the
        // new fit.
        currentScale = 1.0f;
        setImageMatrix(getDrawMatrix());
    }

    /**
     * Builds base then user: base fits the image to the view and the user's zoom and pan are
     * applied after it in view coordinates. The same Matrix object is returned on every call.
     */
    private Matrix getDrawMatrix() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7ddf5cf550f00f8e9e96feefc19799a1", 4611686018427387904L, new Class[0], Matrix.class)) {
            return (Matrix) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7ddf5cf550f00f8e9e96feefc19799a1", new Class[0], Matrix.class);
        }
        if (drawMatrix == null) {
            drawMatrix = new Matrix();
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        return drawMatrix;
    }

    /**
     * Renders the whole view through the drawing cache, with the overlay and, during a touch, the
     * grid on it, then crops to the frame. Frame edges are truncated to int, so for a frame at top
     * 496.0 and height 607.0 the crop is 607 pixels high starting at row 496.
     */
    public final Bitmap getClipBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ada0d7b3fbbd6e07188e4c8ea76899c", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ada0d7b3fbbd6e07188e4c8ea76899c", new Class[0], Bitmap.class);
        }
        setDrawingCacheEnabled(true);
        // A bitmap is made from the cache before the cache is destroyed and caching is turned off
        // again.
        Bitmap fit = Bitmap.createBitmap(getDrawingCache(true));
        destroyDrawingCache();
        setDrawingCacheEnabled(false);

        return Bitmap.createBitmap(fit, (int) clipRect.left, (int) clipRect.top, (int) clipRect.width(), (int) clipRect.height());
    }

    /**
     * Pass null to stop touch callbacks, which also stops the touching flag and the grid.
     */
    public void setTouchListener(@Nullable TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setFrameChangeListener(@Nullable FrameChangeListener frameChangeListener) {
        this.frameChangeListener = frameChangeListener;
    }

    //setImage相关
    @Override
    public void setImageDrawable(final Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, patchRedirect, false, "d685a8401fb632024786491eb154178a", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, patchRedirect, false, "d685a8401fb632024786491eb154178a", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }

        super.setImageDrawable(drawable);
        computeBaseMatrix();
    }

    @Override
    public void setImageResource(final int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, patchRedirect, false, "46b2bbf02964688c84694026dca66fd9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, patchRedirect, false, "46b2bbf02964688c84694026dca66fd9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Refits as setImageDrawable does.
        super.setImageResource(resId);
        computeBaseMatrix();
    }

    @Override
    public void setImageURI(final Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, patchRedirect, false, "3386cfd7a8e36852c76f5218f83b57aa", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, patchRedirect, false, "3386cfd7a8e36852c76f5218f83b57aa", new Class[]{Uri.class}, Void.TYPE);
            return;
        }

        // Refits as setImageDrawable does; if the URI gives no drawable, computeBaseMatrix returns
        // without change.
        super.setImageURI(uri);
        computeBaseMatrix();
    }

    /**
     * Called from the first measure pass once the frame has been placed.
     */
    public interface FrameChangeListener {
        void onClipChanged(RectF clipRect);
    }

    /**
     * Called on ACTION_DOWN and on ACTION_UP or ACTION_CANCEL, before the event reaches the
     * gesture detectors.
     */
    public interface TouchListener {
        void onTouchDown();

        void onTouchUp();
    }
}
