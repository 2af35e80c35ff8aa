/*
 * Draws the scanning overlay above the camera preview, using the framing rect from CameraManager2
 * on each frame. While scanning, onDraw dims the area outside the rect and draws corner marks, the
 * border, a moving scan bar, the optional top and bottom text and the result points. It then
 * schedules another draw of the rect area after ANIMATION_DELAY ms, which keeps the animation
 * going. Points come in through addPossibleResultPoint and are shown for one frame at full
 * strength, then one more frame faded. Setting a result bitmap shows it over the rect and stops
 * the loop; clearResultBitmap starts it again.
 */
package com.sankuai.meituan.retail.common.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.camera.CameraManager2;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This view is overlaid on top of the camera preview. It adds the scanning
 * rectangle and partial transparency outside it, as well as the laser scanning
 * animation and result points.
 *
 */
public class RetailCommonViewfinderView extends View {

    public static final String TAG = RetailCommonViewfinderView.class.getSimpleName();

    public static final long ANIMATION_DELAY = 10L;
    public static final int POINT_SIZE = 6;
    public static final int CORNER_OFFSET = 10;
    /**
     * Static, so every instance shares the density of the last one constructed.
     */
    public static float density; //像素密度
    public String topText;
    public String bottomText;
    public static final int ANIMATION_STEP = 5;
    public static final int SCAN_BAR_INSET_DP = 5;
    public static final int OPAQUE_ALPHA = 255;


    public CameraManager2 cameraManager;
    public Paint paint;
    public Bitmap resultBitmap;
    /**
     * Colors are read once in the constructor because onDraw runs many times a second.
     */
    public final int maskColor;
    public final int resultColor;
    public final int cornerColor;
    public final int possibleResultPointColor;
    public boolean isInitialized; // whether the scan bar position has been initialized
    public int scanLineY; // current y of the moving scan bar
    public int frameBottom; //bottom line of the scan window.
    public int cornerLength; //length of the corner
    public Bitmap scanBarBitmap;
    public static final int TEXT_SIZE = 14;
    public static final int TEXT_HEIGHT = 50;
    public static final int TOP_TEXT_OFFSET = 30;
    public static final int BOTTOM_TEXT_OFFSET = 20;


    /**
     * 轮廓特征点集合，可能是二维码的角，也可能是一维码的边缘
     **/
    public CopyOnWriteArraySet<ResultPoint> possibleResultPoints = new CopyOnWriteArraySet<>(new HashSet<ResultPoint>(5));
    // 最新一次的轮廓特征点集合
    public CopyOnWriteArraySet<ResultPoint> lastResultPoints;
    // 当前轮廓特征点集合
    public CopyOnWriteArraySet<ResultPoint> currentResultPoints;
    // 上一帧的轮廓特征点，半透明绘制
    public CopyOnWriteArraySet<ResultPoint> fadingResultPoints;


    // This constructor is used when the class is built from an XML resource.
    public RetailCommonViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastResultPoints = new CopyOnWriteArraySet<>();
        currentResultPoints = new CopyOnWriteArraySet<>();
        fadingResultPoints = new CopyOnWriteArraySet<>();

        // Values are read by their position in this array, so index 0 is the bottom text and index
        // 1 the top text.
        final TypedArray attrArray = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.retail_common_bottom_text, R.attr.retail_common_top_text}, 0, 0);
        topText = attrArray.getString(1);
        bottomText = attrArray.getString(0);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;

        //four corner length
        cornerLength = (int) (CORNER_OFFSET * 2 * density);

        paint = new Paint();

        scanBarBitmap = BitmapFactory.decodeResource(getResources(), Paladin.trace(R.drawable.retail_common_scan_bar));
        // Initialize these once rather than calling them every time in onDraw().
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.retail_common_viewfinder_mask);
        resultColor = resources.getColor(R.color.retail_common_result_view);
        cornerColor = resources.getColor(R.color.retail_common_scan_corner);
        possibleResultPointColor = resources.getColor(R.color.retail_common_possible_result_points);
        attrArray.recycle();
    }


    public void setCameraManager(CameraManager2 cameraManager2) {
        this.cameraManager = cameraManager2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no camera manager or framing rect nothing is drawn and no redraw is scheduled.
        if (cameraManager == null) {
            return; 
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }

        // The bar starts at the frame top only on the first drawn frame; later draws keep
        // advancing it.
        if (!isInitialized) {
            isInitialized = true;
            scanLineY = frame.top;
            frameBottom = frame.bottom;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover everything but the frame. The +1 on right and bottom leaves the frame's
        // edge row and column undimmed, because drawRect's right and bottom are exclusive.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(OPAQUE_ALPHA);
            // No redraw is scheduled in this branch, so the overlay stays still until
            // clearResultBitmap invalidates.
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);

        } else {
            paint.setColor(cornerColor);
            //四个角落
            canvas.drawRect(frame.left - CORNER_OFFSET, frame.top - CORNER_OFFSET, frame.left + cornerLength, frame.top, paint);
            canvas.drawRect(frame.left - CORNER_OFFSET, frame.top, frame.left, frame.top + cornerLength, paint);
            canvas.drawRect(frame.right - cornerLength, frame.top - CORNER_OFFSET, frame.right + CORNER_OFFSET, frame.top, paint);
            canvas.drawRect(frame.right, frame.top, frame.right + CORNER_OFFSET, frame.top + cornerLength, paint);
            canvas.drawRect(frame.left - CORNER_OFFSET, frame.bottom, frame.left + cornerLength, frame.bottom + CORNER_OFFSET, paint);
            canvas.drawRect(frame.left - CORNER_OFFSET, frame.bottom - cornerLength, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom, frame.right + CORNER_OFFSET, frame.bottom + CORNER_OFFSET, paint);
            canvas.drawRect(frame.right, frame.bottom - cornerLength, frame.right + CORNER_OFFSET, frame.bottom, paint);

            // 四条边
            paint.setStrokeWidth(1.0f * density);
            canvas.drawLine(frame.left, frame.top, frame.right, frame.top, paint);
            canvas.drawLine(frame.right, frame.top, frame.right, frame.bottom, paint);
            canvas.drawLine(frame.left, frame.top, frame.left, frame.bottom, paint);
            canvas.drawLine(frame.left, frame.bottom, frame.right, frame.bottom, paint);

            //中间移动的扫描条
            scanLineY += ANIMATION_STEP;
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }
            // The bar bitmap is stretched to a 6 px high strip centred on scanLineY, inset
            // SCAN_BAR_INSET_DP px from each side.
            canvas.drawBitmap(scanBarBitmap, null, new Rect(frame.left + SCAN_BAR_INSET_DP, scanLineY - 3, frame.right - SCAN_BAR_INSET_DP , scanLineY + 3), paint);

            if (!TextUtils.isEmpty(topText)) {
                paint.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
                paint.setTextSize(TEXT_SIZE * density);
                paint.setTypeface(Typeface.create("System", Typeface.BOLD));
                // The text box sits TOP_TEXT_OFFSET*density above the frame and is
                // TEXT_HEIGHT*density high. With density 2 and frame.top 400 it spans 240 to 340.
                Rect rect = new Rect(frame.left, (int)(frame.top - TOP_TEXT_OFFSET * density - TEXT_HEIGHT * density)
                                             , frame.right, (int)(frame.top - TOP_TEXT_OFFSET * density));
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Centres the text vertically; fontMetrics.top is negative. For the box 240..340
                // with top -30 and bottom 8, baseline = (580-8+30)/2 = 301.
                int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(topText, rect.centerX(), baseline, paint);
            }
            if (!TextUtils.isEmpty(bottomText)){
                int textTop = (int) (frame.bottom + BOTTOM_TEXT_OFFSET * density);
                Rect r = new Rect(frame.left, textTop
                                              , frame.right, (int) (textTop + TEXT_HEIGHT * density));
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // The font metrics come from paint, so they follow whatever text size was last set
                // on it.
                float baseLine = (r.bottom + r.top - fontMetrics.bottom - fontMetrics.top) / 2;
                TextPaint textPaint = new TextPaint();
                textPaint.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
                textPaint.setTextSize(TEXT_SIZE * density);
                textPaint.setTypeface(Typeface.create("System", Typeface.BOLD));
                textPaint.setAntiAlias(true);
                // Wraps the text to the full canvas width and centres it across the view, not just
                // across the frame.
                StaticLayout layout = new StaticLayout(bottomText, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
                // save and restore undo the translate, so the result points below are not shifted.
                canvas.save();
                // StaticLayout draws from its own top, so the layout's top line is placed at
                // baseLine.
                canvas.translate(0, baseLine);
                layout.draw(canvas);
                canvas.restore();
            }

            //draw possible result point
            currentResultPoints.clear();
            currentResultPoints.addAll(possibleResultPoints);
            fadingResultPoints.clear();
            fadingResultPoints.addAll(lastResultPoints);
            lastResultPoints.clear();
            if (!currentResultPoints.isEmpty()) {
                possibleResultPoints.removeAll(currentResultPoints);
                lastResultPoints.addAll(currentResultPoints);
                paint.setAlpha(OPAQUE_ALPHA);
                paint.setColor(possibleResultPointColor);
                for (ResultPoint point : currentResultPoints) {
                    // Point coordinates are relative to the framing rect, hence the frame.left and
                    // frame.top offsets.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_SIZE, paint);
                }
            }

            //draw candidate point
            if (!fadingResultPoints.isEmpty()) {
                paint.setColor(possibleResultPointColor);
                // Alpha is set after the color because setColor also replaces the paint's alpha.
                paint.setAlpha(OPAQUE_ALPHA / 2);
                for (ResultPoint point : fadingResultPoints) {
                    // Faded points are drawn at half alpha (127) and half radius (3 px).
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_SIZE / 2.0F, paint);
                }
            }
            // Only the framing rect is invalidated, so the dimmed area and the text are not
            // redrawn by this loop.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * Uses the same layout and baseline math as the inline top-text block in onDraw, taking the
     * frame as rect.
     */
    private void drawTopText(Canvas canvas, Rect rect) {
        paint.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
        paint.setTextSize(TEXT_SIZE * density);
        paint.setTypeface(Typeface.create("System", Typeface.BOLD));
        Rect textRect = new Rect(rect.left, (int) (rect.top - TOP_TEXT_OFFSET * density - TEXT_HEIGHT * density)
                , rect.right, (int) (rect.top - TOP_TEXT_OFFSET * density));
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int baseline = (textRect.bottom + textRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(topText, textRect.centerX(), baseline, paint);
    }

    /**
     * Translates the canvas without restoring it, so a caller needs to wrap the call in save and
     * restore.
     */
    private void drawBottomText(Canvas canvas, Rect rect) {
        int textTop = (int) (rect.bottom + BOTTOM_TEXT_OFFSET * density);
        Rect r = new Rect(rect.left, textTop, rect.right, (int) (textTop + TEXT_HEIGHT * density));
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        float baseLine = (r.bottom + r.top - fontMetrics.bottom - fontMetrics.top) / 2;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
        textPaint.setTextSize(TEXT_SIZE * density);
        textPaint.setTypeface(Typeface.create("System", Typeface.BOLD));
        textPaint.setAntiAlias(true);
        StaticLayout layout = new StaticLayout(bottomText, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        canvas.translate(0, baseLine);
        layout.draw(canvas);
    }

    /**
     * Shows the scanning overlay again (no result bitmap) when scanning starts.
     */
    public void drawViewfinder() {
        clearResultBitmap();
    }

    /**
     * invalidate leads to onDraw, which takes the scanning branch again and restarts the delayed
     * redraw loop.
     */
    public void clearResultBitmap() {
        resultBitmap = null;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        // The point appears on the next draw and is kept one further frame as a faded point.
        possibleResultPoints.add(point);
    }
}
