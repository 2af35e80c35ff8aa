/*
 * Shows a live camera preview on a SurfaceView and overlays a centered, card-shaped guide frame
 * with two lines of tips. The constructor stores the camera, reads both tip strings, registers the
 * view as its own surface callback and fixes the surface buffer to the camera's preview size. Once
 * the surface exists, surfaceCreated attaches the camera to it, resizes the view to match the
 * preview's aspect ratio, creates the paint and turns on drawing. Each onDraw then dims everything
 * outside the frame, writes the tips below it and strokes the frame border. onDraw relies on the
 * paint created in surfaceCreated.
 */
package com.meituan.android.paybase.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.meituan.android.paybase.R;
import com.sankuai.wme.utils.DensityUtils;
import com.meituan.android.paybase.utils.ExceptionLogger;
import com.meituan.android.paybase.utils.MTPaySuppressFBWarnings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * The only constructor needs a Camera, so the lint check for the standard view constructors is
 * suppressed and the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Must be non-null, because the constructor calls getParameters on it right away.
     */
    private Camera camera = null;
    /**
     * Stays null until surfaceCreated runs; drawing is only enabled there, after the paint is
     * built.
     */
    private Paint paint = null;
    /**
     * The path and both rectangles are reused by every onDraw call rather than allocated per
     * frame.
     */
    private Path path;
    private String firstTip;
    private String secondTip;
    private RectF clipRect;
    private RectF guideRect;
    /**
     * Stays 0 if surfaceCreated fails before this value is computed.
     */
    private int previewHeight;

    public CameraPreview(Context context, Camera camera, int orientation) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, camera, new Integer(orientation)}, this, changeQuickRedirect, false, "20c3cd774a767ccc34cf7872bda810f0", 6917529027641081856L, new Class[]{Context.class, Camera.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, camera, new Integer(orientation)}, this, changeQuickRedirect, false, "20c3cd774a767ccc34cf7872bda810f0", new Class[]{Context.class, Camera.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.camera = camera;
        this.context = context;
        this.path = new Path();
        this.firstTip = context.getString(R.string.paybase__camera_tip1);
        this.secondTip = context.getString(R.string.paybase__camera_tip2);
        this.clipRect = new RectF();
        this.guideRect = new RectF();
        SurfaceHolder surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Sizes the surface buffer to the camera's preview frames; the view itself is resized
        // separately in surfaceCreated.
        surfaceHolder.setFixedSize(this.camera.getParameters().getPreviewSize().width, this.camera.getParameters().getPreviewSize().height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "b5cd92123ed005c01ba79468ddfe032f", 4611686018427387904L, new Class[]{SurfaceHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "b5cd92123ed005c01ba79468ddfe032f", new Class[]{SurfaceHolder.class}, Void.TYPE);
            return;
        }
        // Read when the surface is created, so it reflects the view's laid-out width at that
        // moment.
        int width = getWidth();
        // Scale the view height so the preview keeps the camera's aspect ratio
        try {
            camera.setPreviewDisplay(surfaceHolder);
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The preview's sides are swapped, mapping a landscape preview onto a portrait view:
            // preview 1280x720 and width 720 give 720*1280/720 = 1280; integer division truncates.
            previewHeight = width * size.width / size.height;
        } catch (Exception e) {
            // On failure, previewHeight keeps its earlier value, which is 0 on the first call, so
            // the layout below gets that height.
            ExceptionLogger.log(e);
        }

        // The parameters are of FrameLayout type, so the view is centered in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, previewHeight, Gravity.CENTER);
        setLayoutParams(layoutParams);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // SurfaceView skips onDraw by default; clearing this flag lets the overlay draw.
        setWillNotDraw(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    /**
     * Dims the area outside the card guide frame, then draws the tips and the frame border.
     *
     * @param canvas Canvas
     */
    @Override
    @MTPaySuppressFBWarnings(value = {"ICAST_IDIV_CAST_TO_DOUBLE"})
    public void onDraw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "3e53532b76d778e8cbaec1c266bfcb56", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "3e53532b76d778e8cbaec1c266bfcb56", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Horizontal padding of the guide frame: 5% of the width
        int GUIDE_PADDING = (int) (width * 0.05 + 0.5);
        // Frame height follows the 85.60 x 53.98 mm card ratio
        int GUIDE_HEIGHT = (width - GUIDE_PADDING * 2) * 5398 / 8560;
        // Vertically center the frame
        int TOP_GUIDE = (height - GUIDE_HEIGHT) / 2;

        int L = 0 + GUIDE_PADDING;
        // right and bottom are the last pixel indexes, so with the numbers above the frame spans
        // 36..683 by 436..843.
        int right = width - 1 - GUIDE_PADDING;
        int T = TOP_GUIDE;
        int B = height - 1 - TOP_GUIDE;
        // Clip out the frame so only the surrounding area gets dimmed
        canvas.save();
        path.reset();
        // left and top stay 0 from construction, so clipRect always covers the whole view.
        clipRect.right = width;
        clipRect.bottom = height;
        guideRect.left = L;
        guideRect.top = T;
        guideRect.right = right;
        guideRect.bottom = B;
        canvas.clipRect(clipRect);
        // A radius of 0 makes this a plain rectangle.
        path.addRoundRect(guideRect, 0, 0, Path.Direction.CW);
        // DIFFERENCE removes the frame from the clip, so the fill below only dims the area around
        // it.
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        paint.setColor(getResources().getColor(R.color.paybase__camera_half_transparent));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        // Restoring drops the clip, so the tips and the border can draw anywhere.
        canvas.restore();

        // Tips below the frame
        paint.setColor(getResources().getColor(R.color.paybase__white));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.paybase__camera_preview_text_size));
        paint.setAntiAlias(true);
        // The measured widths center each tip horizontally.
        int firstTipWidth = (int) paint.measureText(firstTip);
        int secondTipWidth = (int) paint.measureText(secondTip);
        // Baselines sit 40 dp and 60 dp below the frame's bottom edge B.
        canvas.drawText(firstTip, 0, firstTip.length(), (width - firstTipWidth) / 2, B+DensityUtils.dp2px(context, 40.0F), paint);
        canvas.drawText(secondTip, 0, secondTip.length(), (width - secondTipWidth) / 2, B+DensityUtils.dp2px(context, 60.0F), paint);

        // Frame border
        paint.setColor(getResources().getColor(R.color.paybase__base_green));
        // The border is stroked on the frame edge after the dimming, so it draws on top of the
        // fill.
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.paybase__camera_preview_guide_stoke));
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(L, T, right, B, paint);

    }
}
