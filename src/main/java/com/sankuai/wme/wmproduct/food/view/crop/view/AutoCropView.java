/*
 * Hosts a gesture-driven crop image and a crop-frame overlay in one frame, styles both from XML
 * attributes, and routes touch input between them. The constructor inflates the two children,
 * copies styled attributes onto the overlay's paints and the image's target aspect ratio, then
 * wires two listeners. When the overlay moves its frame, the image gets the new crop rectangle.
 * When the image changes, the overlay gets the image-fitted rectangle. onTouchEvent decides per
 * event whether a single-finger drag goes to the frame or to the image, and sends multi-finger
 * input to the image.
 */
package com.sankuai.wme.wmproduct.food.view.crop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.view.crop.callback.CropRectCallback;
import com.sankuai.wme.wmproduct.food.view.crop.callback.CropRectListener;

public class AutoCropView extends FrameLayout {
    static {
        Paladin.record(-6464131249089720789L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gesture phase: 0 when no finger is down, 1 after the first finger lands, 2 once a second
     * pointer has joined. Only a final ACTION_UP returns it to 0.
     */
    public int touchMode = 0;
    /**
     * Holds what the overlay returned for the initial ACTION_DOWN, which the code treats as "the
     * frame is being dragged". While it is true in single-finger mode, moves go to the overlay
     * instead of the image.
     */
    public boolean cropDragging = false;
    public boolean gestureActive = false;
    /**
     * Not final because resetCropImageView swaps in a new instance.
     */
    public GestureCropImageView cropImageView;
    public final OverlayView overlayView;

    /**
     * The anonymous listeners read the field through these accessors on every call, so after a
     * reset they reach whichever view is current.
     */
    public static GestureCropImageView cropImageViewOf(AutoCropView view) {
        return view.cropImageView;
    }

    public static OverlayView overlayViewOf(AutoCropView view) {
        return view.overlayView;
    }

    public AutoCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true makes the layout's children direct children of this
        // frame, so the findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.crop_view), this, true);
        //init UI element
        cropImageView = (GestureCropImageView) findViewById(R.id.image_view_crop);
        overlayView = (OverlayView) findViewById(R.id.view_overlay);
        // indices below refer to positions in this attribute array
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{
                        R.attr.crop_aspect_ratio_x, R.attr.crop_aspect_ratio_y,
                        R.attr.crop_circle_dimmed_layer,
                        R.attr.crop_dimmed_color,
                        R.attr.crop_frame_color, R.attr.crop_frame_stroke_size,
                        R.attr.crop_grid_color, R.attr.crop_grid_column_count, R.attr.crop_grid_row_count,
                        R.attr.crop_grid_stroke_size, R.attr.crop_show_frame,
                        R.attr.crop_show_grid, R.attr.crop_show_oval_crop_frame
                });

        // set OverlayView properties
        overlayView.dimmedColor = a.getColor(3, overlayView.getResources().getColor(R.color.crop_color_default_dimmed));
        // Stroke colour and width come from values already held by the overlay, not from the
        // attribute array.
        overlayView.dimmedStrokePaint.setColor(overlayView.dimmedStrokeColor);
        overlayView.dimmedStrokePaint.setStyle(Paint.Style.STROKE);
        overlayView.dimmedStrokePaint.setStrokeWidth(overlayView.dimmedStrokeWidth);

        // When PatchProxy reports a redirect for this block, the typed array is dispatched through
        // it and the local frame styling is skipped. The same pattern guards the grid and
        // aspect-ratio blocks below.
        if (PatchProxy.isSupport(new Object[]{a}, overlayView, OverlayView.changeQuickRedirect, false, "1fd59a14a7ccb680d303d6a619d098b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{a}, overlayView, OverlayView.changeQuickRedirect, false, "1fd59a14a7ccb680d303d6a619d098b4");
        } else {
            int frameStrokeWidth = a.getDimensionPixelSize(5, overlayView.getResources().getDimensionPixelSize(R.dimen.crop_default_crop_frame_stoke_width));
            int frameColor = a.getColor(4, overlayView.getResources().getColor(R.color.crop_color_default_crop_frame));
            overlayView.cropFramePaint.setStrokeWidth(frameStrokeWidth);
            overlayView.cropFramePaint.setColor(frameColor);
            overlayView.cropFramePaint.setStyle(Paint.Style.STROKE);
            // Corner strokes are three times the frame stroke, so a 2 px frame gets 6 px corners.
            overlayView.cropFrameCornersPaint.setStrokeWidth(frameStrokeWidth * 3);
            overlayView.cropFrameCornersPaint.setColor(frameColor);
            overlayView.cropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        }
        overlayView.showCropFrame = a.getBoolean(10, true);

        if (PatchProxy.isSupport(new Object[]{a}, overlayView, OverlayView.changeQuickRedirect, false, "0a27d3b54d97618713f60bb6ce7f2c12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{a}, overlayView, OverlayView.changeQuickRedirect, false, "0a27d3b54d97618713f60bb6ce7f2c12");
        } else {
            int gridStrokeWidth = a.getDimensionPixelSize(9, overlayView.getResources().getDimensionPixelSize(R.dimen.crop_default_crop_grid_stoke_width));
            int gridColor = a.getColor(6, overlayView.getResources().getColor(R.color.crop_color_default_crop_grid));
            overlayView.cropGridPaint.setStrokeWidth(gridStrokeWidth);
            overlayView.cropGridPaint.setColor(gridColor);
            // Each grid count falls back to 2 when the attribute is absent.
            overlayView.cropGridRowCount = a.getInt(8, 2);
            overlayView.cropGridColumnCount = a.getInt(7, 2);
        }
        overlayView.showCropGrid = a.getBoolean(11, true);

        // set GestureCropImageView properties
        if (PatchProxy.isSupport(new Object[]{a}, cropImageView, CropImageView.changeQuickRedirect, false, "91ebd12f5730b4dc5de2808796850a1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{a}, cropImageView, CropImageView.changeQuickRedirect, false, "91ebd12f5730b4dc5de2808796850a1b");
        } else {
            // Absolute values make a negative ratio count as positive: -16 and 9 give 16/9 ≈ 1.78,
            // and 4 and 3 give ≈ 1.33. If either side is zero or missing, the ratio is stored as
            // 0.
            float ratioX = Math.abs(a.getFloat(0, 0.0F));
            float ratioY = Math.abs(a.getFloat(1, 0.0F));
            if (ratioX != 0.0F && ratioY != 0.0F) {
                cropImageView.targetAspectRatio = ratioX / ratioY;
            } else {
                cropImageView.targetAspectRatio = 0.0F;
            }
        }

        // Every read from the array happens above, because it must not be used after it is
        // recycled.
        a.recycle();

        overlayView.setGestureCropImageView(cropImageView);

        setupListeners();
    }

    /**
     * Wires the two-way sync. Overlay frame updates set the image's crop rectangle, and image
     * changes set the overlay's fitted rectangle. It must run again whenever cropImageView is
     * replaced, because the image-side listener belongs to the old instance.
     */
    private void setupListeners() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e388410c24e463af801eb314185506f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e388410c24e463af801eb314185506f4");
            return;
        }
        overlayView.
                setOverlayViewChangeListener(new CropRectListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCropRectUpdated(RectF cropRect) {
                        if (PatchProxy.isSupport(new Object[]{cropRect}, this, changeQuickRedirect, false, "e075446dbba41596e80974f5c5afcddd", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{cropRect}, this, changeQuickRedirect, false, "e075446dbba41596e80974f5c5afcddd");
                            return;
                        }
                        AutoCropView.cropImageViewOf(AutoCropView.this).setCropRect(cropRect);
                    }
                });
        cropImageView.setGestureCropImageViewListener(new CropRectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCropRectChanged(RectF fitImageCropRect) {
                if (PatchProxy.isSupport(new Object[]{fitImageCropRect}, this, changeQuickRedirect, false, "b6177aed221696b8a8420d3332f60809", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{fitImageCropRect}, this, changeQuickRedirect, false, "b6177aed221696b8a8420d3332f60809");
                    return;
                }
                AutoCropView.overlayViewOf(AutoCropView.this).setFitImageCropRect(fitImageCropRect);
            }
        });
    }

    @NonNull
    public GestureCropImageView getCropImageView() {
        return this.cropImageView;
    }

    @NonNull
    public OverlayView getOverlayView() {
        return this.overlayView;
    }

    private boolean isGestureActive() {
        return this.gestureActive;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        TouchMoveAspect.onTouchMove(this, ev);
        // Masked action 0 is ACTION_DOWN. The image sees the down only when its gestures are
        // enabled, but the overlay always sees it.
        if ((ev.getAction() & 255) == 0) {
            this.touchMode = 1;
            this.cropDragging = this.overlayView.handleTouchEvent(ev);
            if (this.cropImageView.gestureEnabled) {
                this.cropImageView.handleTouchEvent(ev);
            }

        }

        // Masked action 5 is ACTION_POINTER_DOWN. The second finger always goes to the image, with
        // no gestureEnabled check, and switches the mode to multi-finger.
        if ((ev.getAction() & 255) == 5) {
            this.touchMode = 2;
            this.cropImageView.handleTouchEvent(ev);
        }

        // Masked action 2 is ACTION_MOVE. For a pinch the sequence down, pointer-down, move sets
        // mode 2, so the move skips the frame branch and reaches the image even if a frame drag
        // had started.
        if ((ev.getAction() & 255) == 2) {
            this.gestureActive = true;
            if (this.touchMode != 2 && this.cropDragging) {
                this.overlayView.handleTouchEvent(ev);
            } else if (this.cropImageView.gestureEnabled) {
                this.cropImageView.handleTouchEvent(ev);
            }

        }

        // Masked actions 1 (ACTION_UP) and 6 (ACTION_POINTER_UP) end input for a finger. In
        // multi-finger mode it goes to the image. Otherwise it goes to the overlay, even when no
        // frame drag was in progress.
        if ((ev.getAction() & 255) == 1 || (ev.getAction() & 255) == 6) {
            if (this.touchMode == 2) {
                if (this.cropImageView.gestureEnabled) {
                    this.cropImageView.handleTouchEvent(ev);
                }
            } else {
                this.overlayView.handleTouchEvent(ev);
            }

            // Lifting one of two fingers leaves the mode at 2, so the remaining finger's moves and
            // final up still go to the image.
            if ((ev.getAction() & 255) == 1) {
                this.touchMode = 0;
            }


        }

        // Returning true consumes every event, so this view keeps receiving the rest of each
        // gesture after the down.
        return true;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    private void resetCropImageView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51c7788beba506e65fd7306627746926", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51c7788beba506e65fd7306627746926");
            return;
        }
        // Rebuilds the image child from scratch. The overlay's current frame is applied to the new
        // view, and it is inserted at index 0 so it draws beneath the overlay.
        this.removeView(this.cropImageView);
        this.cropImageView = new GestureCropImageView(this.getContext());
        this.setupListeners();
        this.cropImageView.setCropRect(this.getOverlayView().getCropViewRect());
        this.addView(this.cropImageView, 0);
    }
}
