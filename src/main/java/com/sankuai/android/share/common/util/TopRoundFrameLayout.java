/*
 * Frame layout that clips its own drawing and its children to a rounded-rectangle path. It also
 * turns a short, nearly stationary tap into a click without taking touches away from its children.
 * The path is rebuilt from the corner radius fields and the current bounds whenever the size
 * changes or a radius setter runs. Both draw and dispatchDraw apply the path.
 */
package com.sankuai.android.share.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.share.util.ShareLogger;

public class TopRoundFrameLayout extends FrameLayout {

    /**
     * 用于剪裁内容的路径
     */
    public final Path clipPath = new Path();
    /**
     * 用于计算路径的矩形边界
     */
    public final RectF bounds = new RectF();
    /**
     * 自定义圆角半径
     */
    public float topLeftRadius = 0f;
    public float topRightRadius = 0f;
    public float bottomLeftRadius = 0f;
    public float bottomRightRadius = 0f;

    static {
        Paladin.record(-4348460267948969899L);
    }

    public TopRoundFrameLayout(Context context) {
        super(context);
        disableWillNotDraw();
    }

    public TopRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableWillNotDraw();
    }

    public TopRoundFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableWillNotDraw();
    }

    /**
     * 关闭 willNotDraw 标志，让 draw 方法中的 clipPath 生效
     */
    private void disableWillNotDraw() {
        // ViewGroup defaults to willNotDraw, which lets the framework skip this view's draw;
        // clearing the flag makes the overridden draw run.
        setWillNotDraw(false);
    }

    /**
     * 当控件大小发生变化时，更新路径
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds start at 0,0 because the canvas passed to draw is in the view's own coordinates.
        bounds.set(0, 0, w, h);
        updatePath();
    }

    /**
     * 更新裁剪路径
     */
    private void updatePath() {
        clipPath.reset();
        Path.Direction dir = Path.Direction.CW;
        // Android reads eight values as x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. For example, a topLeftRadius of 12 gives a 12 by 12 arc in the top-left
        // corner.
        float[] radii = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                0, 0,
                0, 0
        };
        clipPath.addRoundRect(bounds, radii, dir);
    }

    /**
     * 拦截绘制请求，使用裁剪路径剪裁内容
     */
    @Override
    public void draw(Canvas canvas) {
        // Save and restore keep the clip from leaking into drawing that the parent does after this
        // view.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Clipping again here covers child drawing even when the framework calls dispatchDraw
        // without calling draw.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * 单独设置每个圆角半径
     * @param radius 圆角半径
     */
    public void setTopLeftRadius(float radius) {
        this.topLeftRadius = radius;
        // Each setter rebuilds the path immediately and invalidates, so a new radius appears on
        // the next frame.
        updatePath();
        invalidate();
    }

    public void setTopRightRadius(float radius) {
        this.topRightRadius = radius;
        updatePath();
        invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        this.bottomLeftRadius = radius;
        updatePath();
        invalidate();
    }

    public void setBottomRightRadius(float radius) {
        this.bottomRightRadius = radius;
        updatePath();
        invalidate();
    }

    /**
     * 一次性设置顶部两个圆角
     * @param radius 圆角半径
     */
    public void setTopRadius(float radius) {
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        updatePath();
        invalidate();
    }

    /**
     * 一次性设置底部两个圆角
     * @param radius 圆角半径
     */
    public void setBottomRadius(float radius) {
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
        updatePath();
        invalidate();
    }

    /**
     * 一次性设置左侧两个圆角
     * @param radius 圆角半径
     */
    public void setLeftRadius(float radius) {
        this.topLeftRadius = radius;
        this.bottomLeftRadius = radius;
        updatePath();
        invalidate();
    }

    /**
     * 一次性设置右侧两个圆角
     * @param radius 圆角半径
     */
    public void setRightRadius(float radius) {
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        updatePath();
        invalidate();
    }

    /**
     * 一次性设置所有圆角
     * @param radius 圆角半径
     */
    public void setAllCornerRadius(float radius) {
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
        updatePath();
        invalidate();
    }

    /**
     * Position and time of the last ACTION_DOWN seen by onInterceptTouchEvent, used to detect a
     * tap on ACTION_UP.
     */
    public float downX, downY;
    public long downTime;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                long timeDiff = System.currentTimeMillis() - downTime;

                ShareLogger.logToLogan("dx" + dx);
                ShareLogger.logToLogan("dx" + dy);
                ShareLogger.logToLogan("dx" + timeDiff);
                // A tap needs less than 20 px of movement on each axis and less than 200 ms. For
                // example, down at (10,10) and up at (25,12) after 150 ms gives dx 15 and dy 2,
                // which triggers performClick; the same movement over 250 ms does not.
                if (dx < 20 && dy < 20 && timeDiff < 200) {
                    // 作为点击处理
                    performClick();
                }
                break;
        }

        // 继续传递给子 View，不拦截
        return false;
    }

}
