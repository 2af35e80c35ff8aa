/*
 * Draws a scanner overlay: a dimmed mask around the preview rectangle `rect`, an optional border,
 * eight corner bars, and a scan line that sweeps across the rectangle. Nothing is drawn until
 * setRect supplies a rectangle. The first onDraw then starts a ValueAnimator for the direction in
 * `vertical`. Each update from the animator writes `offset` and calls invalidate, and the next
 * onDraw places the line at that offset, so drawing and animation drive each other. Detaching from
 * the window cancels the animator and ends the loop.
 */
package com.meituan.android.edfu.cardscanner.common.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class AnimationView extends View {
    static {
        Paladin.record(-4051128515364388762L);
    }
    /**
     * Time in milliseconds for one sweep across the rectangle. The sweep repeats without end and
     * restarts from 0 each time.
     */
    public static final long DURATION = 4000L;
    /**
     * Non-null only while a sweep is running; cancelAnimation sets it back to null.
     */
    public ValueAnimator animator;
    /**
     * 是否启动垂直动画
     */
    public boolean verticalAnimating;
    /**
     * 是否启动水平方向动画
     */
    public boolean horizontalAnimating;
    /**
     * 卡片预览框
     */
    public Rect rect;
    /**
     * Set to false in the constructor. When true, onDraw draws a strip borderWidth wide just
     * outside each edge of rect.
     */
    public boolean borderEnabled;
    /**
     * Set by the bill mask (false there); the drawing here does not read it.
     */
    public boolean rectMode = true;
    public boolean cornerEnabled = true;
    /**
     * verticalLine is drawn when `vertical` is true and horizontalLine otherwise. Each gets its
     * bounds from lineBounds on every frame.
     */
    public Drawable verticalLine, horizontalLine;
    /**
     * One Rect reused on every frame for the scan line's bounds, so onDraw does not allocate a new
     * one.
     */
    public Rect lineBounds;
    /**
     * 动画条偏移距离
     */
    public int offset;
    /**
     * 动画条偏移方向是否垂直 默认垂直
     */
    public boolean vertical = true;
    /**
     * 动画线条 厚度
     */
    public int lineThickness;
    /**
     * 动画线条两端的偏移距离
     */
    public int lineInset;
    /**
     * 四角 内缩
     */
    public int cornerInset;
    /**
     * 四角线条的长度
     */
    public int cornerLength;
    /**
     * 描边宽度
     */
    public int borderWidth;
    /**
     * 四角在垂直方向向内缩进的距离
     */
    public int cornerPaddingY;
    /**
     * 四角在水平方向向内缩进的距离
     */
    public int cornerPaddingX;
    public boolean lineEnabled = true;
    /**
     * Read once in the constructor and used to fill the four regions outside rect.
     */
    public final int maskColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 四角的颜色
     */
    public int cornerColor;
    /**
     * 卡片描边颜色
     */
    public int borderColor;
    public int padding;

    /**
     * Every size is converted from dp by dp(). For example, at density 2.0 cornerLength becomes 40
     * px and cornerPaddingX becomes 50 px.
     */
    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources res = getResources();
        maskColor = res.getColor(R.color.card_color_black_60);
        horizontalLine = res.getDrawable(Paladin.trace(R.drawable.card_scanner_horizontal_line));
        verticalLine = res.getDrawable(Paladin.trace(R.drawable.card_scanner_line));
        lineBounds = new Rect();
        lineThickness = dp(5);
        lineInset = dp(6);
        cornerInset = dp(2);
        cornerLength = dp(20);
        borderWidth = dp(1);
        cornerPaddingY = dp(16);
        cornerPaddingX = dp(25);
        borderEnabled = false;
        cornerColor = getResources().getColor(R.color.card_corner);
        borderColor = Color.WHITE;
        padding = dp(10);
    }

    /**
     * Only stores the reference and does not invalidate. A sweep that is already running keeps the
     * Rect it was started with, so its range does not follow a new rectangle.
     */
    public final void setRect(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite sweep, which would otherwise keep calling invalidate on a view that
        // is no longer attached.
        cancelAnimation();
    }

    // 设置动画条偏移方向是否垂直
    private void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    private void setLineEnabled(boolean lineEnabled) {
        this.lineEnabled = lineEnabled;
    }

    /**
     * Called on every onDraw. It first cancels a running horizontal sweep, then returns at once if
     * a vertical sweep is already running, so repeated calls start only one animator. The sweep
     * runs from 0 to the rectangle height.
     */
    private void startVerticalAnimation(Rect rect) {
        if (rect == null) return;
        if (horizontalAnimating) cancelAnimation();
        if (verticalAnimating) return;
        animator = ValueAnimator.ofInt(0, rect.bottom - rect.top);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (int) animation.getAnimatedValue();
                // The last value equals the height. It is mapped to 0 so the line jumps back to
                // the top edge; for example, with rect.top 100 and rect.bottom 300, a value of 200
                // becomes offset 0.
                if (offset >= rect.bottom - rect.top) {
                    offset = 0;
                }
                invalidate();
            }
        });
        animator.start();
        // The flag is set after start so the next onDraw takes the early return.
        verticalAnimating = true;
    }

    // 开始从右到左 水平动画
    private void startHorizontalAnimation(Rect rect) {
        if (rect == null) return;
        if (verticalAnimating) cancelAnimation();
        if (horizontalAnimating) return;
        animator = ValueAnimator.ofInt(0, rect.right - rect.left);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (int) animation.getAnimatedValue();
                if (offset >= rect.right - rect.left) {
                    offset = 0;
                }
                invalidate();
            }
        });
        animator.start();
        horizontalAnimating = true;
    }

    /**
     * Calls cancel and then end, and clears both flags so either direction can start on the next
     * draw.
     */
    private void cancelAnimation() {
        if (animator == null) return;
        animator.cancel();
        animator.end();
        animator = null;
        verticalAnimating = horizontalAnimating = false;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        if(rect == null){
            return;
        }
        if (vertical) {
            startVerticalAnimation(rect);
        } else {
            startHorizontalAnimation(rect);
        }
        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        paint.setColor(maskColor);
        // The mask is four bands: above the rectangle, to its left, to its right, and below it.
        // The +1 keeps the right and bottom pixel of rect unmasked. For rect (50,100,250,300), the
        // right band starts at x 251 and the bottom band at y 301.
        canvas.drawRect(0, 0, width, rect.top, paint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom + 1, paint);
        canvas.drawRect(rect.right + 1, rect.top, width, rect.bottom + 1, paint);
        canvas.drawRect(0, rect.bottom + 1, width, height, paint);
        if (borderEnabled){
            paint.setColor(borderColor);
            // Left, top, right and bottom strips, each borderWidth thick, drawn outside rect so
            // they do not cover its contents.
            canvas.drawRect(rect.left - borderWidth, rect.top - borderWidth, rect.left, rect.bottom + borderWidth, paint);
            canvas.drawRect(rect.left - borderWidth, rect.top - borderWidth, rect.right + borderWidth, rect.top, paint);
            canvas.drawRect(rect.right, rect.top - borderWidth, rect.right + borderWidth, rect.bottom + borderWidth, paint);
            canvas.drawRect(rect.left - borderWidth, rect.bottom, rect.right + borderWidth, rect.bottom + borderWidth, paint);
        }
        if (cornerEnabled){
            paint.setColor(cornerColor);
            // Each corner is a horizontal bar and a vertical bar, cornerInset thick and
            // cornerLength long, moved cornerPaddingX and cornerPaddingY inward from the corner of
            // rect. At density 1 with rect.left 50, the top-left horizontal bar spans x 73 to 93.
            canvas.drawRect(rect.left - cornerInset + cornerPaddingX, rect.top - cornerInset + cornerPaddingY, rect.left + cornerLength - cornerInset + cornerPaddingX, rect.top + cornerPaddingY, paint);
            canvas.drawRect(rect.left - cornerInset + cornerPaddingX, rect.top - cornerInset + cornerPaddingY, rect.left + cornerPaddingX, rect.top + cornerLength - cornerInset + cornerPaddingY, paint);
            canvas.drawRect(rect.right - cornerLength + cornerInset - cornerPaddingX, rect.top - cornerInset + cornerPaddingY, rect.right + cornerInset - cornerPaddingX, rect.top + cornerPaddingY, paint);
            canvas.drawRect(rect.right - cornerPaddingX, rect.top - cornerInset + cornerPaddingY, rect.right + cornerInset - cornerPaddingX, rect.top + cornerLength - cornerInset + cornerPaddingY, paint);
            canvas.drawRect(rect.left - cornerInset + cornerPaddingX, rect.bottom - cornerLength + cornerInset - cornerPaddingY, rect.left + cornerPaddingX, rect.bottom + cornerInset - cornerPaddingY, paint);
            canvas.drawRect(rect.left - cornerInset + cornerPaddingX, rect.bottom - cornerPaddingY, rect.left + cornerLength - cornerInset + cornerPaddingX, rect.bottom + cornerInset - cornerPaddingY, paint);
            canvas.drawRect(rect.right - cornerLength + cornerInset - cornerPaddingX, rect.bottom - cornerPaddingY, rect.right + cornerInset - cornerPaddingX, rect.bottom + cornerInset - cornerPaddingY, paint);
            canvas.drawRect(rect.right - cornerPaddingX, rect.bottom - cornerLength + cornerInset - cornerPaddingY, rect.right + cornerInset - cornerPaddingX, rect.bottom + cornerInset - cornerPaddingY, paint);
        }
        if (lineEnabled) {
            if (vertical) {
                // 垂直偏移动画线
                lineBounds.set(rect.left - lineInset, rect.top + offset - lineThickness / 2,
                        rect.right + lineInset, rect.top + lineThickness / 2 + offset);
                verticalLine.setBounds(lineBounds);
                verticalLine.draw(canvas);
            } else {
                // 水平偏移动画线
                lineBounds.set(rect.right - offset - lineThickness / 2, rect.top + lineInset,
                        rect.right - offset + lineThickness / 2, rect.bottom - lineInset);
                horizontalLine.setBounds(lineBounds);
                horizontalLine.draw(canvas);
            }
        }
    }

    private void redraw(){
        invalidate();
    }

    @Override
    public final void invalidate() {
        super.invalidate();
    }

    private int dp(int dp) {
        // The cast truncates, so 5 dp at density 1.5 gives 7 px, not 8.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }


    public final void setBorderEnable(boolean enable) {
        borderEnabled = enable;
    }

    public final void setEnableDrawCorner(boolean enable) {
        cornerEnabled = enable;
    }

    public final void setCornerColor(int color) {
        cornerColor = color;
    }

    public final void setBorderColor(int color) {
        borderColor = color;
    }

    /**
     * Both values are in pixels and are not converted by dp(). They take effect on the next draw,
     * because this method does not invalidate.
     */
    public final void setCornerPadding(int cornerPaddingX,int cornerPaddingY){
        this.cornerPaddingX = cornerPaddingX;
        this.cornerPaddingY = cornerPaddingY;
    }
}
