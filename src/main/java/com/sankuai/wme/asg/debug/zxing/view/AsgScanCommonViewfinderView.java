/*
 * Draws a QR-scan viewfinder overlay on top of the camera preview. The overlay has a dimmed mask
 * around the framing rectangle supplied by the camera manager, corner brackets, a one-dp border,
 * and a scan-bar bitmap that steps downward on each draw. It also draws optional top and bottom
 * captions and dots for candidate result points. onDraw does nothing until setCameraManager has
 * supplied a manager whose framing rect is non-null. Decoder code feeds points in through
 * addPossibleResultPoint; onDraw snapshots and drains them, and while no result bitmap is set each
 * draw schedules a partial redraw of the frame area, which keeps the animation running.
 */
package com.sankuai.wme.asg.debug.zxing.view;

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
import android.view.View;

import com.google.zxing.ResultPoint;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.camera.CameraManager2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class AsgScanCommonViewfinderView extends View {

    public static final String TAG = AsgScanCommonViewfinderView.class.getSimpleName();

    /**
     * 刷新界面的时间
     */
    public static final long ANIMATION_DELAY = 10L;
    /**
     * Full alpha (255), used for the result bitmap and for new points; half of it, 127 after
     * integer division, is used for the previous frame's points.
     */
    public static final int OPAQUE = 0xFF;

    /**
     * 四个边角的宽度
     */
    public static final int CORNER_WIDTH = 10;
    /**
     * 中间那条线每次刷新移动的距离
     */
    public static final int SPEEN_DISTANCE = 5;

    /**
     * 中间滑动线的Padding值
     */
    public static final int MIDDLE_LINE_PADDING = 5;

    /**
     * 中间那条线宽度
     */
    public static final int MIDDLE_LINE_WIDTH = 6;

    /**
     * Static, so it is shared by all instances and overwritten by each constructor with the
     * display density; it converts the dp constants below into pixels.
     */
    public static float density;
    /**
     * 字的高度
     */
    public static final int TEXT_HEIGHT = 50;
    /**
     * 上侧文案与取景框顶部的距离
     */
    public static final int TEXT_PADDING_TOP = 30;
    /**
     * 下侧文案与取景框底部的距离
     */
    public static final int TEXT_PADDING_BOTTOM = 20;
    /**
     * 字号
     */
    public static final int TEXT_SIZE = 14;
    /**
     * Arm length of each corner bracket in pixels, 20 dp; at density 3.0 this is 60 px.
     */
    public int ScreenRate;

    public Paint paint;
    //扫描线
    public Bitmap bar;
    /**
     * 第一次进入
     */
    public boolean isFirst;
    /**
     * Source of the framing rectangle; while it is null, onDraw returns before drawing anything.
     */
    public CameraManager2 mCameraManager;


    /**
     * 上边界的文案
     */
    public String mTopText;
    /**
     * Read from asg_common_bottom_text and drawn below the frame only when non-empty.
     */
    public String mBottomText;

    /**
     * 界面四周的暗色背景
     */
    public final int maskColor;
    /**
     * 扫描成功的背景
     */
    public final int resultColor;
    /**
     * 框的颜色
     */
    public final int paintColor;
    /**
     * 扫描点的颜色
     */
    public final int resultPointColor;
    /**
     * 扫描到的结果
     */
    public Bitmap resultBitmap;
    /**
     * 扫描线的顶部距离
     */
    public int slideTop;
    /**
     * 扫到的点
     */

    public CopyOnWriteArraySet<ResultPoint> possibleResultPointsConCurrentSet =
            new CopyOnWriteArraySet<ResultPoint>(new HashSet<ResultPoint>(5));
    /**
     * Points drawn large in the previous draw, redrawn small at half alpha in this one.
     */
    public CopyOnWriteArraySet<ResultPoint> lastResultPointsConCurrentSet = new CopyOnWriteArraySet<ResultPoint>();
    /**
     * Per-draw snapshots of the two shared sets, so drawing and draining work on a fixed copy
     * while other threads keep adding points.
     */
    public CopyOnWriteArraySet<ResultPoint> currentPossible, currentLast;

    /**
     * Set once from frame.bottom on the first draw; the scan-line wrap test reads frame.bottom
     * directly.
     */
    public int slideBottom;

    public AsgScanCommonViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentPossible = new CopyOnWriteArraySet<>();
        currentLast = new CopyOnWriteArraySet<>();
        // Indices follow the order of this int array, so index 0 is the bottom text and index 1 is
        // the top text.
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.asg_common_bottom_text,
                R.attr.asg_common_top_text}, 0, 0);
        mTopText = array.getString(1);
        mBottomText = array.getString(0);
        density = context.getResources().getDisplayMetrics().density;
        //将dp转换成像素
        ScreenRate = (int) (20 * density);

        paint = new Paint();
        // Decoded once here and stretched into the scan-line rectangle on every draw.
        bar = BitmapFactory.decodeResource(getResources(), R.mipmap.asg_scan_common_scan_bar);

        Resources resources = getResources();
        maskColor = resources.getColor(R.color.asg_scan_common_viewfinder_mask);
        resultColor = resources.getColor(R.color.asg_scan_common_result_view);
        paintColor = resources.getColor(R.color.asg_scan_common_scan_corner);
        resultPointColor = resources.getColor(R.color.asg_scan_common_possible_result_points);

        // Recycled only after both strings are read; the array must not be touched afterwards.
        array.recycle();
    }

    /**
     * Must be called before the view can draw anything, because onDraw needs the manager's framing
     * rect.
     */
    public void setCameraManager(CameraManager2 cameraManager) {
        this.mCameraManager = cameraManager;
    }

    /**
     * 1。绘制暗色背景
     * 2。绘制四个边角、边框线和扫描线
     * 3。绘制文字
     * 4。绘制扫到的点
     */
    @Override
    public void onDraw(Canvas canvas) {

        if (mCameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        Rect frame = mCameraManager.getFramingRect();
        if (frame == null) {
            return;
        }

        // slideTop is initialised from the frame only on the first usable draw, so later draws
        // continue the scan line from its current position.
        if (!isFirst) {
            isFirst = true;
            slideTop = frame.top;// 扫描线的顶部距离
            slideBottom = frame.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The mask uses the result colour once a result bitmap is set and the mask colour while
        // scanning.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        //-------绘制取景框外的四块遮罩----------------//
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side strips end at frame.bottom + 1 and the bottom strip starts there, and the right
        // strip starts at frame.right + 1, so the framing rect including its right column and
        // bottom row stays uncovered.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        //------扫面到二维码 && 未扫面到二维码
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            // 绘制扫描到的二维码信息
            paint.setAlpha(OPAQUE);
            // Drawn at the frame's top-left corner at the bitmap's own size, without scaling.
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {

            // 绘制四个边角
            paint.setColor(paintColor);
            // Each corner is two rects lying outside the frame edge, CORNER_WIDTH thick. For
            // example, with frame.left 100 and ScreenRate 60, the top-left horizontal arm spans x
            // 90..160 just above frame.top.
            canvas.drawRect(frame.left - CORNER_WIDTH, frame.top - CORNER_WIDTH, frame.left + ScreenRate, frame.top,
                    paint);
            canvas.drawRect(frame.left - CORNER_WIDTH, frame.top, frame.left, frame.top + ScreenRate, paint);
            canvas.drawRect(frame.right - ScreenRate, frame.top - CORNER_WIDTH, frame.right + CORNER_WIDTH,
                    frame.top, paint);
            canvas.drawRect(frame.right, frame.top, frame.right + CORNER_WIDTH, frame.top + ScreenRate, paint);
            canvas.drawRect(frame.left - CORNER_WIDTH, frame.bottom, frame.left + ScreenRate,
                    frame.bottom + CORNER_WIDTH, paint);
            canvas.drawRect(frame.left - CORNER_WIDTH, frame.bottom - ScreenRate, frame.left, frame.bottom,
                    paint);
            canvas.drawRect(frame.right - ScreenRate, frame.bottom, frame.right + CORNER_WIDTH,
                    frame.bottom + CORNER_WIDTH, paint);
            canvas.drawRect(frame.right, frame.bottom - ScreenRate, frame.right + CORNER_WIDTH,
                    frame.bottom, paint);

            //绘制取景框的四条边
            paint.setStrokeWidth(density * 1);
            // The stroke width set just above is one dp, so the border is one dp thick.
            canvas.drawLine(frame.left, frame.top, frame.right, frame.top, paint);
            canvas.drawLine(frame.right, frame.top, frame.right, frame.bottom, paint);
            canvas.drawLine(frame.left, frame.top, frame.left, frame.bottom, paint);
            canvas.drawLine(frame.left, frame.bottom, frame.right, frame.bottom, paint);

            // 绘制中间的线，每次刷新界面，中间的线向下移动SPEEN_DISTANCE
            slideTop += SPEEN_DISTANCE;
            // The line advances 5 px per draw and wraps. For example, with top 200 and bottom 700
            // it is first drawn at 205, reaches 700 after 100 draws and jumps back to 200.
            if (slideTop >= frame.bottom) {
                slideTop = frame.top;
            }
            // The bar is inset 5 px on each side and spans slideTop - 3 to slideTop + 3 in raw
            // pixels, which are not scaled by density.
            canvas.drawBitmap(bar, null, new Rect(frame.left + MIDDLE_LINE_PADDING, slideTop
                    - MIDDLE_LINE_WIDTH / 2, frame.right - MIDDLE_LINE_PADDING, slideTop
                    + MIDDLE_LINE_WIDTH / 2), paint);

            //画布绘制文字-上侧/下侧
            if (!TextUtils.isEmpty(mTopText)) {

                // drawTopText changes the shared paint's text size, typeface and alignment, and
                // those settings persist into later drawing.
                drawTopText(canvas, frame);

            }

            // drawBottomText takes its baseline offset from the shared paint's font metrics, which
            // reflect drawTopText's text size only if the top caption has been drawn.
            if (!TextUtils.isEmpty(mBottomText)) {
                drawBottomText(canvas, frame);
            }

            // New points are drawn large and replace the last set; a frame later they are drawn
            // small at half alpha. A frame with no new points clears the last set.
            currentPossible.clear();
            // Snapshot first, so points added concurrently after this line are not lost by the
            // clearing below.
            currentPossible.addAll(possibleResultPointsConCurrentSet);
            currentLast.clear();
            currentLast.addAll(lastResultPointsConCurrentSet);

            if (currentPossible.isEmpty()) {
                // A draw with no new points clears the last set, so old points vanish one frame
                // after the decoder stops reporting.
                lastResultPointsConCurrentSet.clear();
            } else {
                // Only snapshotted points are removed, so points added by another thread since the
                // snapshot remain for the next draw.
                possibleResultPointsConCurrentSet.removeAll(currentPossible);
                lastResultPointsConCurrentSet.clear();
                lastResultPointsConCurrentSet.addAll(currentPossible);
                paint.setAlpha(OPAQUE);
                paint.setColor(resultPointColor);

                //绘制可能的二维码
                Iterator<ResultPoint> iterator = currentPossible.iterator();
                while (iterator.hasNext()) {
                    ResultPoint point = iterator.next();
                    // Point coordinates are offset by frame.left and frame.top, so they are taken
                    // as relative to the framing rect; drawn with a 6 px radius.
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 6.0f, paint);
                }
            }

            // currentLast was copied before this draw replaced the last set, so each point appears
            // small exactly one draw after it appeared large.
            if (!currentLast.isEmpty()) {
                paint.setColor(resultPointColor);
                paint.setAlpha(OPAQUE / 2);
                Iterator<ResultPoint> iterator = currentLast.iterator();
                while (iterator.hasNext()) {
                    ResultPoint point = iterator.next();
                    canvas.drawCircle(frame.left + point.getX(), frame.top
                            + point.getY(), 3.0f, paint);
                }
            }

            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            //局部刷新
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
                    frame.right, frame.bottom);

        }
    }


    /**
     * 绘制上侧文案
     *
     * @param canvas
     * @param rect
     */
    private void drawTopText(Canvas canvas, Rect rect) {
        // This state is set on the shared paint and stays set after the method returns.
        paint.setColor(getContext().getResources().getColor(R.color.asg_scan_text_gray_slim));
        paint.setTextSize(density * TEXT_SIZE);
        paint.setTypeface(Typeface.create("System", Typeface.BOLD));
        // The band is TEXT_HEIGHT dp tall and ends TEXT_PADDING_TOP dp above the frame; with
        // density 2 and rect.top 400 it spans y 300..340.
        Rect mBounds = new Rect(rect.left, (int) (rect.top - TEXT_PADDING_TOP * density - TEXT_HEIGHT * density),
                rect.right,
                (int) (rect.top - TEXT_PADDING_TOP * density));

        //计算baseline
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the glyph box vertically in the band. For bounds 300..340 with metrics top -30
        // and bottom 8, the integer sum (640 - 8 + 30) / 2 gives a baseline of 331.
        final float textYCoord = (mBounds.bottom + mBounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        // Horizontal centring comes from CENTER alignment at the band's centerX.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mTopText, mBounds.centerX(), textYCoord, paint);
    }

    /**
     * 绘制下侧文案
     *
     * @param canvas
     * @param rect
     */
    private void drawBottomText(Canvas canvas, Rect rect) {

        // The band starts TEXT_PADDING_BOTTOM dp below the frame and is TEXT_HEIGHT dp tall.
        int top = (int) (rect.bottom + density * TEXT_PADDING_BOTTOM);
        Rect mBounds = new Rect(rect.left, top, rect.right, (int) (top + density * TEXT_HEIGHT));

        //计算baseline
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Same centring formula as the top caption, but here the value becomes a translate offset,
        // and StaticLayout draws with the top of its first line at that offset.
        final float textYCoord = (mBounds.bottom + mBounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        // A separate TextPaint with the same colour, size and bold typeface as the top caption, so
        // the shared paint is left unchanged.
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getContext().getResources().getColor(R.color.asg_scan_text_gray_slim));
        textPaint.setTextSize(density * TEXT_SIZE);
        textPaint.setTypeface(Typeface.create("System", Typeface.BOLD));
        textPaint.setAntiAlias(true);
        //初始化一个文本对象
        StaticLayout myStaticLayout = new StaticLayout(mBottomText,
                textPaint,
                canvas.getWidth(),
                Layout.Alignment.ALIGN_CENTER,
                1.0F,
                0.0F,
                true);
        // save and restore undo the translate, so later drawing on this canvas is not shifted.
        canvas.save();
        canvas.translate(0, textYCoord);
        myStaticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Clears any result bitmap and requests a full redraw, which puts onDraw back on the scanning
     * branch that keeps re-posting itself.
     */
    public void drawViewfinder() {
        this.resultBitmap = null;
        invalidate();
    }

    /**
     * 记录扫描过程中可能的结果点
     */
    public void addPossibleResultPoint(ResultPoint point) {
        // May be called off the UI thread; the copy-on-write set allows this alongside onDraw's
        // snapshotting, and a point already in the set is not added again.
        possibleResultPointsConCurrentSet.add(point);
    }

}
