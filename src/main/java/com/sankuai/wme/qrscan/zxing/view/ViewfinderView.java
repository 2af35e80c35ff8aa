/*
 * Draws the overlay above the camera preview. onDraw gets the framing rect from CameraManager2 and
 * darkens everything outside it. If a result bitmap is set, it paints that bitmap; otherwise it
 * draws corner brackets, a moving scan line, optional captions above and below, and the candidate
 * points. Points come from PossibleResultPointCallback into possiblePoints. Each draw moves them
 * to lastPoints, so they show again on the next draw, smaller and at half alpha. setCameraManager
 * must be called before anything is drawn, and the scanning branch redraws itself every
 * INVALIDATE_DELAY ms.
 */
package com.sankuai.wme.qrscan.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String TAG;
  /**
   * Raw pixels, not scaled by DENSITY, unlike cornerLength.
   */
  public static final int CORNER_THICKNESS = 10;
  public static final int MAX_ALPHA = 255;

  /**
   * In milliseconds, the unit postInvalidateDelayed expects.
   */
  public static final long INVALIDATE_DELAY = 10L;

  /**
   * Static and overwritten by every constructor, so all instances use the density of the most
   * recently built view. It turns the dp constants MARGIN, TEXT_SIZE, TEXT_OFFSET and TEXT_HEIGHT
   * into pixels.
   */
  public static float DENSITY;

  public static final int RESULT_POINT_RADIUS = 6;

  /**
   * Pixels the scan line moves down on each scanning draw.
   */
  public static final int SCAN_SPEED = 5;

  public static final int LINE_INSET = 5;
  public static final int TEXT_SIZE = 14;
  public static final int TEXT_OFFSET = 30;
  public static final int MARGIN = 20;
  public static final int TEXT_HEIGHT = 50;


  static {
    Paladin.record(-847768093774802915L);
    TAG = ViewfinderView.class.getSimpleName();
  }

  public CameraManager2 cameraManager;
  public Paint paint;
  public Bitmap resultBitmap;
  public final int maskColor;
  public final int resultColor;
  public final int frameColor;
  public final int pointColor;
  /**
   * Y of the scan line in view coordinates. It starts at the first frame's top and wraps back to
   * frame.top at the bottom.
   */
  public int scanLineY;

  public int cornerLength;
  public String topText;
  public String bottomText;

  /**
   * Filled from the decoder callback and drained by onDraw. Each draw removes only the points it
   * snapshotted.
   */
  public CopyOnWriteArraySet<ResultPoint> possiblePoints = new CopyOnWriteArraySet<ResultPoint>(new HashSet<ResultPoint>(5));
  /**
   * Points drawn as full dots on the previous scanning draw, which this draw shows faded.
   */
  public CopyOnWriteArraySet<ResultPoint> lastPoints = new CopyOnWriteArraySet<ResultPoint>();
  /**
   * currentPoints and previousPoints are per-draw snapshots kept as fields and refilled on every
   * draw.
   */
  public CopyOnWriteArraySet<ResultPoint> currentPoints = new CopyOnWriteArraySet<ResultPoint>();
  public CopyOnWriteArraySet<ResultPoint> previousPoints = new CopyOnWriteArraySet<ResultPoint>();
  public boolean rectInitialized;
  public int frameBottom;

  // This constructor is used when the class is built from an XML resource.
  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The attribute array lists bottom_text before top_text, so index 1 is the top text and index
    // 0 the bottom text. Either may be null, which onDraw skips through TextUtils.isEmpty.
    TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.bottom_text,R.attr.top_text}, 0, 0);
    topText = a.getString(1);
    bottomText = a.getString(0);

    // Example: at density 2.0, cornerLength = (int)(20 * 2.0) = 40 px.
    DENSITY = context.getResources().getDisplayMetrics().density;
    //将dp转换成像素
    cornerLength = (int) (MARGIN * DENSITY);

    // Initialize these once for performance rather than calling them every time in onDraw().
    paint = new Paint();
    Resources resources = getResources();
    maskColor = resources.getColor(R.color.viewfinder_mask);
    resultColor = resources.getColor(R.color.result_view);
    frameColor = resources.getColor(R.color.theme_color);
    pointColor = resources.getColor(R.color.possible_result_points);

    a.recycle();
  }

  public final void setCameraManager(CameraManager2 cameraManager) {
    this.cameraManager = cameraManager;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    if (cameraManager == null) {
      return; // not ready yet, early draw before done configuring
    }
    Rect frame = cameraManager.getFramingRect();
    if (frame == null) {
      return;
    }
    // Runs once, so later changes to the framing rect do not move the scan line's start point.
    if (!rectInitialized) {
      rectInitialized = true;
      scanLineY = frame.top;
      frameBottom = frame.bottom;
    }

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // Draw the exterior (i.e. outside the framing rect) darkened
    paint.setColor(resultBitmap != null ? resultColor : maskColor);
    // Together the four bands leave the frame's right and bottom coordinates unmasked as well,
    // treating them as inclusive. For example, the right strip starts at frame.right + 1.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    if (resultBitmap != null) {
      // Draw the opaque result bitmap over the scanning rectangle
      paint.setAlpha(MAX_ALPHA);
      canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
    } else {

      // Each corner is two overlapping bars inside the frame: a horizontal arm cornerLength wide
      // and CORNER_THICKNESS tall, and a vertical arm with those sizes swapped.
      paint.setColor(frameColor);
      // 左上
      canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + CORNER_THICKNESS, paint);
      canvas.drawRect(frame.left, frame.top, frame.left + CORNER_THICKNESS, frame.top + cornerLength, paint);

      // 右上
      canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + CORNER_THICKNESS, paint);
      canvas.drawRect(frame.right - CORNER_THICKNESS, frame.top, frame.right, frame.top + cornerLength, paint);

      // 左下
      canvas.drawRect(frame.left, frame.bottom - CORNER_THICKNESS, frame.left + cornerLength, frame.bottom, paint);
      canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + CORNER_THICKNESS, frame.bottom, paint);

      // 右下
      canvas.drawRect(frame.right - cornerLength, frame.bottom - CORNER_THICKNESS, frame.right, frame.bottom, paint);
      canvas.drawRect(frame.right - CORNER_THICKNESS, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

      // 扫描线
      scanLineY += SCAN_SPEED;
      // Example: with top 100 and bottom 400, the line moves 105, 110 … 395; on reaching 400 it
      // resets to 100. It is drawn 6 px tall around scanLineY, inset 5 px from each side, still in
      // frameColor.
      if (scanLineY >= frame.bottom) {
        scanLineY = frame.top;
      }
      canvas.drawRect(frame.left + LINE_INSET, scanLineY - 3, frame.right - LINE_INSET, scanLineY + 3, paint);

      // 识别框上的文字
      if (!TextUtils.isEmpty(topText)) {
        drawTopText(canvas, frame);
      }

      // 识别框下的文字
      if (!TextUtils.isEmpty(bottomText)) {
        drawBottomText(canvas, frame);
      }

      // Copying possiblePoints first means points added by the callback during this draw are not
      // removed below and wait for the next draw.
      currentPoints.clear();
      currentPoints.addAll(possiblePoints);
      previousPoints.clear();
      previousPoints.addAll(lastPoints);
      // lastPoints is cleared on a frame with no new points. Otherwise it is replaced by the new
      // points, so the faded dots below show only the previous frame's points.
      if (currentPoints.isEmpty()) {
        lastPoints.clear();
      } else {
        possiblePoints.removeAll(currentPoints);
        lastPoints.clear();
        lastPoints.addAll(currentPoints);
        paint.setAlpha(MAX_ALPHA);
        paint.setColor(pointColor);
        for (ResultPoint point : currentPoints) {

          // Point coordinates are used as offsets from the frame's top-left corner, without
          // scaling.
          canvas.drawCircle(frame.left + point.getX(), frame.top
                  + point.getY(), RESULT_POINT_RADIUS, paint);
        }
      }

      if (!previousPoints.isEmpty()) {
        paint.setColor(pointColor);
        // Alpha is set after setColor so the halving is not overwritten. Faded dots get radius 3.
        paint.setAlpha(MAX_ALPHA / 2);
        float radius = RESULT_POINT_RADIUS / 2.0f;
        for (ResultPoint point : previousPoints) {
          canvas.drawCircle(frame.left + point.getX(), frame.top
                  + point.getY(), radius, paint);
        }
      }

      // Request another update at the animation interval, but only repaint the area inside the
      // framing rect, not the entire viewfinder mask.
      postInvalidateDelayed(INVALIDATE_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
  }

  private void drawTopText(Canvas canvas, Rect frame) {
    Object[] objArr = {canvas, frame};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "830fd4d99e3e03158561577d838513e4", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "830fd4d99e3e03158561577d838513e4");
      return;
    }
    // Changes color, text size, typeface and alignment on the shared paint. onDraw resets the
    // color on the next draw, but the text settings persist.
    paint.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
    paint.setTextSize(TEXT_SIZE * DENSITY);
    paint.setTypeface(Typeface.create("System", Typeface.BOLD));
    // Example: at DENSITY 2 and frame.top 300, the text box spans y 140 to 240.
    int top = (int) (frame.top - TEXT_OFFSET * DENSITY);
    Rect topRect = new Rect(frame.left,
            (int) (frame.top - TEXT_OFFSET * DENSITY - TEXT_HEIGHT * DENSITY),
            frame.right,
            top);
    Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    // fm.top is negative, so this gives a baseline that centers the glyph box vertically. The sum
    // is computed in int, so the halving truncates before the value becomes a float.
    float leading = (topRect.bottom + topRect.top - fm.bottom - fm.top) / 2;
    paint.setTextAlign(Paint.Align.CENTER);
    canvas.drawText(topText, topRect.centerX(), leading, paint);
  }

  private void drawBottomText(Canvas canvas, Rect frame) {
    Object[] objArr = {canvas, frame};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6325ce97addbbb26d77200d165974c83", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6325ce97addbbb26d77200d165974c83");
      return;
    }
    // Example: at DENSITY 2 and frame.bottom 600, the box spans y 640 to 740.
    int top = (int) (frame.bottom + MARGIN * DENSITY);
    Rect topRect = new Rect(frame.left,
            top,
            frame.right,
            (int) (top + TEXT_HEIGHT * DENSITY));
    // Metrics come from the shared paint, not textPaint, so they reflect whatever text size paint
    // last had.
    Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    float leading = (topRect.bottom + topRect.top - fm.bottom - fm.top) / 2;
    TextPaint textPaint = new TextPaint();
    textPaint.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
    textPaint.setTextSize(TEXT_SIZE * DENSITY);
    Typeface tf = Typeface.create("System", Typeface.BOLD);
    textPaint.setTypeface(tf);
    textPaint.setAntiAlias(true);
    // The layout spans the full canvas width, not just the frame. It centers and wraps the text
    // across that width.
    StaticLayout layout2 = new StaticLayout(bottomText, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
    // translate moves the layout's top edge to y = leading. save and restore keep that shift from
    // affecting later drawing.
    canvas.save();
    canvas.translate(0, leading);
    layout2.draw(canvas);
    canvas.restore();
  }

  /**
   * Clears the result bitmap so the live scanning display is drawn again.
   */
  public final void clearResultBitmap() {
    resultBitmap = null;
    // Triggers a draw in which onDraw takes the scanning branch again, and that branch reschedules
    // itself.
    invalidate();
  }

  private void addPossibleResultPoint(ResultPoint point) {
    Object[] objArr = {point};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // Uses the same patch key as PossibleResultPointCallback.foundPossibleResultPoint.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a98a332ec156bad14a5bbe6e9c747095", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a98a332ec156bad14a5bbe6e9c747095");
      return;
    }
    possiblePoints.add(point);
  }
}
