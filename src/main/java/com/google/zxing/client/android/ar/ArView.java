/*
 * Draws the AR scan overlay: a dimmed mask with a transparent circular hole, three rotating arcs
 * on an outer ring, an inner ring, and a scan-line drawable clipped to the inner circle. A single
 * ValueAnimator, started lazily from onDraw once the view has a height, drives both
 * scannerLinePosition and startAngle. Each update calls invalidate, and onDraw reads the two
 * fields. stopAnimation cancels the animator, but the next onDraw starts a new one.
 */
package com.google.zxing.client.android.ar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.zxing.client.android.R;

public class ArView extends View {

    /**
     * One top-to-bottom sweep lasts three seconds, and each sweep is also one full turn of the
     * arcs.
     */
    private static final long ANIMATION_DELAY = 3 * 1000;

    // 画笔
    private Paint paint;
    // 内圆半径
    private int interiorCircleRadius;
    // 扫描线背景图
    private Drawable scannerLineDrawable;
    // 生长线宽高
    private Rect scannerLineRect;
    // 生长线宽
    private int scannerLineWidth;
    // 生长线位移
    private int scannerLinePosition;
    // 外圆半径
    private int externalCircleRadius;
    // 内圆线宽
    private int interiorCircleWidth;
    // 外圆线宽
    private int externalCircleWidth;
    // 阴影宽
    private int shaderWidth;
    // 是否动画开始
    private boolean isStartAnimation;
    // 属性动画
    private ValueAnimator valueAnimator;
    // Xfermode
    private PorterDuffXfermode porterDuffXfermode;
    // 外圆RectF
    private RectF rectF;
    // 扫描线裁剪路径
    private Path path;
    // 开始角度
    private int startAngle;
    // 角度属性动画
    private ValueAnimator angleValueAnimator;

    public ArView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ArView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // One antialiased paint serves every shape, with its color, style, stroke, xfermode and
        // shadow set again for each shape in onDraw.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, paint);
        scannerLineDrawable = getResources().getDrawable(R.drawable.ar_scan_line_layer);
        scannerLineRect = new Rect();
        // Sizes are converted once at construction; at density 2.0 the scan line is 240 px tall
        // and the outer radius is 270 px.
        scannerLineWidth = dp2px(120);
        externalCircleRadius = dp2px(135);
        interiorCircleRadius = dp2px(120);
        externalCircleWidth = dp2px(10);
        interiorCircleWidth = dp2px(4);
        shaderWidth = dp2px(5);
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        rectF = new RectF();
        path = new Path();
        // Arc angle used until the first animation update.
        startAngle = 40;
    }

    private void startAnimation() {
        // Waiting for a height avoids a degenerate range, and the flag stops every onDraw from
        // starting another animator.
        if (getHeight() != 0 && !isStartAnimation) {
            final int verticalCenter = getHeight() / 2;
            // With a height of 1000, a radius of 240 and a ring width of 8, the range is 268 to
            // 748; the line's bottom edge travels that span.
            final int startPosition = verticalCenter - interiorCircleRadius + interiorCircleWidth;
            final int endPosition = verticalCenter + interiorCircleRadius + interiorCircleWidth;
            // 移动属性动画
            valueAnimator = ValueAnimator.ofInt(startPosition, endPosition);
            valueAnimator.setDuration(ANIMATION_DELAY);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scannerLinePosition = (int) animation.getAnimatedValue();
                    // The final value snaps back to the start, so the line restarts from the top
                    // instead of resting at the bottom.
                    if (scannerLinePosition >= endPosition) {
                        scannerLinePosition = startPosition;
                    }
                    // The sweep fraction maps to degrees, truncated: position 508 in 268..748
                    // gives 240/480, which is 180.
                    startAngle = (int) (1f * (scannerLinePosition - startPosition) / (endPosition - startPosition) * 360);
                    invalidate();
                }
            });
            valueAnimator.start();
            // 标记开始
            isStartAnimation = true;
        }
    }

    /**
     * 取消动画
     */
    public void stopAnimation() {
        // The field is cleared to null and the flag reset, so the next onDraw builds and starts a
        // fresh animator.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.end();
            valueAnimator = null;
            isStartAnimation = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before layout gives the view a size.
        if (width == 0 || height == 0) {
            return;
        }
        // 开启动画
        startAnimation();
        int horizontalCenter = width / 2;
        int verticalCenter = height / 2;
        // 绘制背景
        paint.setColor(getResources().getColor(R.color.viewfinder_mask));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);
        // 挖空扫描内圆
        paint.setXfermode(porterDuffXfermode);
        canvas.drawCircle(horizontalCenter, verticalCenter, interiorCircleRadius, paint);
        paint.setXfermode(null);
        // 绘制外圆
        paint.setColor(getResources().getColor(R.color.ar_external_circle_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(externalCircleWidth);
        paint.setShadowLayer(shaderWidth, 0, 0, getResources().getColor(R.color.ar_external_circle_shadow_color));
        // Right equals width minus left, which puts it at center plus radius, so the rectangle
        // stays centered.
        rectF.left = horizontalCenter - externalCircleRadius;
        rectF.top = verticalCenter - externalCircleRadius;
        rectF.right = width - rectF.left;
        rectF.bottom = height - rectF.top;
        // Three 100-degree arcs placed 120 degrees apart leave 20-degree gaps, and all three
        // rotate with startAngle.
        canvas.drawArc(rectF, startAngle, 100, false, paint);
        canvas.drawArc(rectF, startAngle + 120, 100, false, paint);
        canvas.drawArc(rectF, startAngle + 240, 100, false, paint);
        // The shadow is cleared so the inner ring and the scan line draw without it.
        paint.clearShadowLayer();
        // 绘制内圆
        paint.setColor(getResources().getColor(R.color.ar_interior_circle_color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(interiorCircleWidth);
        canvas.drawCircle(horizontalCenter, verticalCenter, interiorCircleRadius, paint);
        // 绘制生长线
        scannerLineRect.set(horizontalCenter - interiorCircleRadius,
                scannerLinePosition - scannerLineWidth,
                width - (horizontalCenter - interiorCircleRadius),
                scannerLinePosition);
        // The line spans the inner circle's width, with its bottom edge at scannerLinePosition and
        // its 120 dp height trailing above.
        scannerLineDrawable.setBounds(scannerLineRect);
        // The clip is inset by half the ring width on each side, so it is slightly narrower than
        // it is tall. A corner radius of interiorCircleRadius rounds it into an oval.
        rectF.set(horizontalCenter - interiorCircleRadius + interiorCircleWidth / 2,
                verticalCenter - interiorCircleRadius,
                width - (horizontalCenter - interiorCircleRadius + interiorCircleWidth / 2),
                verticalCenter + interiorCircleRadius);
        // 截取圆形路径
        path.reset();
        path.addRoundRect(rectF, interiorCircleRadius, interiorCircleRadius, Path.Direction.CW);
        // The clip is not restored, which works only because the scan line is the last thing
        // drawn.
        canvas.clipPath(path);
        // 绘制生长线
        scannerLineDrawable.draw(canvas);
    }

    /**
     * Truncates toward zero: 5 dp at density 1.5 gives 7 px.
     */
    public int dp2px(int dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

}
