/*
 * Draws the scanning overlay above the camera preview. It paints a darkened mask outside the
 * framing rectangle given by the camera manager, white corner brackets, a scan bar that moves down
 * the frame, optional hint text above and below, and candidate points from the decoder. The
 * decoder callback adds points to possibleResultPoints2 through addPossibleResultPoint. Each
 * onDraw moves them into the current set, which is drawn solid, while the previous frame's points
 * are drawn smaller at half alpha. Nothing is drawn until setCameraManager has been called and the
 * manager returns a framing rect. From then on the frame area asks for a redraw every 10 ms unless
 * resultBitmap2 is set, in which case that bitmap is shown inside the frame instead.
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

import com.google.zxing.ResultPoint;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.zxing.camera.CameraManager2;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside of it, as well as the laser scanner animation and result points.
 *
 * 该View是叠加在camera preview之上，添加viewfinder矩形外，部分透明度外，等一系列的View
 */
public final class RetailNewViewFinderView extends RetailCommonViewfinderView {

    public static final String TAG = RetailNewViewFinderView.class.getSimpleName();

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2697174396917646289L);
    }

    /**
     * Radius of the current candidate points. Points from the previous frame use half of it, which
     * is 3 px by integer division.
     */
    public static final int POINT_RADIUS = 6; // in pixels
    /**
     * Pixels the scan bar moves on each drawn frame. With the 10 ms refresh this is at most about
     * 500 px per second.
     */
    public static final int SCAN_STEP = 5;
    /**
     * Full alpha, used for the result bitmap and the current points. Fading points use half of it,
     * 127.
     */
    public static final int OPAQUE_ALPHA2 = 255;
    /**
     * Thickness in pixels of the corner brackets, which sit just outside the frame edges. It also
     * sets the scan bar inset of 5 px.
     */
    public static final int CORNER_OFFSET2 = 10;
    public static final int SCAN_BAR_INSET2 = CORNER_OFFSET2 / 2;
    /**
     * Multiplied by density2 to give the pixel text size. For example, at density 3 this is 42 px.
     */
    public static final int TEXT_SIZE_DP = 14;
    /**
     * Gap in dp between the bottom of the top hint's box and the top of the frame.
     */
    public static final int TOP_TEXT_OFFSET2 = 30;
    /**
     * Gap in dp between the bottom of the frame and the top of the bottom hint's box.
     */
    public static final int BOTTOM_TEXT_OFFSET2 = 20;
    /**
     * Height in dp of both hint boxes. It is converted with density2 like the offsets.
     */
    public static final int TEXT_BOX_HEIGHT = 50;

    public static final long REFRESH_DELAY_MS = 10L;

    /**
     * This field is static, so every instance shares it, and each constructor overwrites it with
     * its own context's display density.
     */
    public static float density2;

    public final int maskColor2;
    public final int resultColor;
    public final int cornerColor2;
    public final int possibleResultColor; // 可能结果的点的颜色
    public Bitmap scanBitmap;
    public Paint paint2;
    public Bitmap resultBitmap2;
    public String topText2;
    public String bottomText2;
    /**
     * Set on the first draw that has a valid frame, so the scan line is seeded from frame.top only
     * once.
     */
    public boolean initialized2;
    public CameraManager2 cameraManager2;
    /**
     * Length of each corner bracket arm: 20 dp truncated to pixels, for example 55 px at density
     * 2.75.
     */
    public int cornerLength2;
    /**
     * Vertical centre of the scan bar in canvas coordinates.
     */
    public int scanLineY2;
    public int frameBottom2;
    /**
     * Filled by addPossibleResultPoint and drained by onDraw. Copy-on-write sets let points be
     * added while another set is being iterated, and each iterator sees a snapshot.
     */
    public CopyOnWriteArraySet<ResultPoint> possibleResultPoints2
            = new CopyOnWriteArraySet<>(new HashSet<ResultPoint>(5)); // 可能的ResultPoint会保存到这里
    public CopyOnWriteArraySet<ResultPoint> lastResultPoints2 = new CopyOnWriteArraySet<>(); // 上一次使用的ResultPoints
    public CopyOnWriteArraySet<ResultPoint> currentResultPoints2 = new CopyOnWriteArraySet<>(); // 当前正在使用的ResultPoints
    public CopyOnWriteArraySet<ResultPoint> fadingResultPoints2 = new CopyOnWriteArraySet<>(); // 最后使用但现在不再使用的ResultPoints


    // This constructor is used when the class is built from an XML resource.
    public RetailNewViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize these once for performance rather than calling them every time in onDraw().
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                new int[]{R.attr.retail_common_bottom_text, R.attr.retail_common_top_text}, 0, 0);

        // The indices follow the order of the attribute array above: 0 is the bottom text and 1 is
        // the top text. A missing attribute yields null, which onDraw treats as no text.
        topText2 = a.getString(1);
        bottomText2 = a.getString(0);

        density2 = context.getResources().getDisplayMetrics().density;
        cornerLength2 = (int) (20.0f * density2);
        paint2 = new Paint();
        // This bitmap is stretched into the scan bar rectangle on every draw.
        scanBitmap = BitmapFactory.decodeResource(getResources(), Paladin.trace(R.drawable.retail_scan_bar_new));
        Resources resources = getResources();

        maskColor2 = resources.getColor(R.color.retail_common_viewfinder_mask);
        resultColor = resources.getColor(R.color.retail_common_result_view);
        cornerColor2 = resources.getColor(R.color.white);
        possibleResultColor = resources.getColor(R.color.retail_common_possible_result_points);
        // Recycled only after every attribute has been read. The TypedArray must not be used after
        // this.
        a.recycle();
    }

    @Override
    public final void setCameraManager(CameraManager2 cameraManager) {
        // This only stores the manager and does not ask for a redraw, so the overlay appears on
        // the next draw that happens.
        this.cameraManager2 = cameraManager;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Stays blank until setCameraManager has been called.
        if (cameraManager2 == null) {
            return; // not ready yet, early draw before done configuring
        }

        // Fetched on every draw, so the mask, corners, scan bar and points follow any change in
        // the framing rect.
        final Rect frame = cameraManager2.getFramingRect();
        if (frame == null) {
            return;
        }

        // On the first usable draw, the scan line starts at the top of the frame.
        if (!initialized2) {
            initialized2 = true;
            // 初始化一些参数
            scanLineY2 = frame.top;
            frameBottom2 = frame.bottom;
        }

        // Draw the exterior (i.e. outside the framing rect) darkened
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // While a result bitmap is shown, the mask uses resultColor instead of maskColor2.
        paint2.setColor(resultBitmap2 != null ? resultColor : maskColor2);
        // 绘制矩形框外面的蒙层
        canvas.drawRect(0, 0, width, frame.top, paint2);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint2);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint2);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint2);

        // A result bitmap replaces all animated content and also stops the periodic refresh,
        // because postInvalidateDelayed is only scheduled in the else branch.
        if (resultBitmap2 != null) {
            // 在取景窗口内绘制结果图
            paint2.setAlpha(OPAQUE_ALPHA2);
            // Drawn unscaled, with its top-left corner at the frame's top-left corner.
            canvas.drawBitmap(resultBitmap2, frame.left, frame.top, paint2);
        } else {

            // 绘制取景器框（4 个边角）
            paint2.setColor(cornerColor2);

            // 左上
            canvas.drawRect(frame.left - CORNER_OFFSET2, frame.top - CORNER_OFFSET2, frame.left + cornerLength2, frame.top, paint2);
            // 左上
            canvas.drawRect(frame.left - CORNER_OFFSET2, frame.top, frame.left, frame.top + cornerLength2, paint2);

            // 右上
            canvas.drawRect(frame.right - cornerLength2, frame.top - CORNER_OFFSET2, frame.right + CORNER_OFFSET2, frame.top, paint2);
            // 右上
            canvas.drawRect(frame.right, frame.top, frame.right + CORNER_OFFSET2, frame.top + cornerLength2, paint2);

            // 左下
            canvas.drawRect(frame.left - CORNER_OFFSET2, frame.bottom, frame.left + cornerLength2, frame.bottom + CORNER_OFFSET2, paint2);
            // 左下
            canvas.drawRect(frame.left - CORNER_OFFSET2, frame.bottom - cornerLength2, frame.left, frame.bottom, paint2);


            // 右下
            canvas.drawRect(frame.right - cornerLength2, frame.bottom, frame.right + CORNER_OFFSET2, frame.bottom + CORNER_OFFSET2, paint2);
            // 右下
            canvas.drawRect(frame.right, frame.bottom - cornerLength2, frame.right + CORNER_OFFSET2, frame.bottom, paint2);

            // 移动扫描线位置，到底部后回到顶部
            scanLineY2 += SCAN_STEP;
            // The wrap uses the current frame bounds. With top 300 and bottom 800, the line goes
            // 305, 310, … and returns to 300 when it reaches 800.
            if (scanLineY2 >= frame.bottom) {
                scanLineY2 = frame.top;
            }

            // 绘制线条.
            final Rect scanBar = new Rect(frame.left + SCAN_BAR_INSET2, scanLineY2 - 3, frame.right - SCAN_BAR_INSET2, scanLineY2 + 3);
            // A null source rect stretches the whole bitmap into a bar 6 px tall that spans the
            // frame width minus 5 px on each side.
            canvas.drawBitmap(scanBitmap, null, scanBar, paint2);

            // 绘制上部提示文字
            if (!TextUtils.isEmpty(topText2)) {
                // Changes paint2's colour, text size, typeface and alignment, and these settings
                // stay on the paint for later drawing.
                drawTopText(canvas, frame);
            }

            // 绘制底部提示文字
            if (!TextUtils.isEmpty(bottomText2)) {
                drawBottomText(canvas, frame);
            }

            // Takes a snapshot of the pending points so that this draw works on a fixed set.
            currentResultPoints2.clear();
            currentResultPoints2.addAll(possibleResultPoints2);
            // The points drawn last frame become this frame's fading points.
            fadingResultPoints2.clear();
            fadingResultPoints2.addAll(lastResultPoints2);

            // 绘制本次的可能结果点，并记为上一次的点
            lastResultPoints2.clear();
            if (!currentResultPoints2.isEmpty()) {
                // Removes only the points in the snapshot, so points added since the snapshot stay
                // pending for the next frame.
                possibleResultPoints2.removeAll(currentResultPoints2);
                // Keeps this frame's points so the next draw shows them faded. If there were none,
                // lastResultPoints2 stays empty and nothing fades next time.
                lastResultPoints2.addAll(currentResultPoints2);
                paint2.setAlpha(OPAQUE_ALPHA2);
                paint2.setColor(possibleResultColor);
                for (ResultPoint point : currentResultPoints2) {
                    // Point coordinates are offset by the frame's top-left corner, so they are
                    // treated as relative to the framing rect.
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_RADIUS, paint2);
                }
            }
            // 上一次的点以半透明小圆绘制
            if (!fadingResultPoints2.isEmpty()) {
                paint2.setColor(possibleResultColor);
                // Half alpha (127) and a 3 px radius set the previous frame's points apart from
                // the current ones.
                paint2.setAlpha(OPAQUE_ALPHA2 / 2);
                for (ResultPoint point : fadingResultPoints2) {
                    canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), POINT_RADIUS / 2, paint2);
                }
            }

            // 定时刷新取景框区域
            postInvalidateDelayed(REFRESH_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * Draws the top hint as one line, centred horizontally in a box that ends TOP_TEXT_OFFSET2 dp
     * above the frame and is TEXT_BOX_HEIGHT dp tall.
     */
    private void drawTopText(Canvas canvas, Rect frame) {
        paint2.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
        paint2.setTextSize(TEXT_SIZE_DP * density2);
        paint2.setTypeface(Typeface.create("System", Typeface.BOLD));
        // 绘制上部提示文字绘制区域范围
        final Rect scanBar = new Rect(frame.left, (int) (frame.top - TOP_TEXT_OFFSET2 * density2 - TEXT_BOX_HEIGHT * density2), frame.right, (int) (frame.top - TOP_TEXT_OFFSET2 * density2));
        // 确定文字的baseline
        final Paint.FontMetricsInt scanInt = paint2.getFontMetricsInt();
        // Integer baseline that centres the text vertically in the box. For example, a box from
        // 100 to 250 with font top -40 and bottom 10 gives (350 + 40 - 10) / 2 = 190.
        final float scanBly = ((scanBar.bottom + scanBar.top - scanInt.bottom - scanInt.top) / 2);

        // 文字垂直水平居中
        paint2.setTextAlign(Paint.Align.CENTER);
        // drawText does not wrap, so the top hint stays on a single line centred on the frame.
        canvas.drawText(topText2, scanBar.centerX(), scanBly, paint2);
    }

    private void drawBottomText(Canvas canvas, Rect frame) {
        // The box starts BOTTOM_TEXT_OFFSET2 dp below the frame and is TEXT_BOX_HEIGHT dp tall.
        final int textTop = (int) (frame.bottom + BOTTOM_TEXT_OFFSET2 * density2);
        final Rect scanBar = new Rect(frame.left, textTop, frame.right, (int) (textTop + TEXT_BOX_HEIGHT * density2));
        final Paint.FontMetricsInt fontMetricsInt = paint2.getFontMetricsInt();
        // Computed from paint2's current font metrics, so the result depends on the text size
        // paint2 was last given.
        final float blY = ((scanBar.bottom + scanBar.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getContext().getResources().getColor(R.color.text_gray_slim));
        textPaint.setTextSize(TEXT_SIZE_DP * density2);
        textPaint.setTypeface(Typeface.create("System", Typeface.BOLD));
        textPaint.setAntiAlias(true);

        // The layout width is the whole canvas, so the bottom hint wraps and is centred across the
        // full view, not just the frame. The box only sets the vertical offset.
        StaticLayout staticLayout = new StaticLayout(bottomText2, textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        // 平移只作用于文字，之后的绘制不受影响
        canvas.save();
        // StaticLayout draws from its top at y = 0, so this translation puts the top of the first
        // line at blY.
        canvas.translate(0, blY);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void clearResultBitmap() {
        // Goes back to the scanning display. invalidate causes a new draw, which schedules the
        // delayed refresh again.
        resultBitmap2 = null;
        invalidate();
    }

    @Override
    public final void addPossibleResultPoint(ResultPoint point) {
        // Points that are equal are stored once. While a result bitmap is shown, onDraw does not
        // drain this set, so points keep building up until scanning resumes.
        possibleResultPoints2.add(point);
    }
}
