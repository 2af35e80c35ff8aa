/*
 * Draws a two-segment chevron across its bounds, pointing left by default or right when reversed,
 * or an X when crossed. Colour, stroke width and direction come from XML attributes. In touch mode
 * the view becomes clickable, and a TouchAnimationHelper, which exists only while the view is
 * attached, draws the touch effect and receives touch events. When that animation ends or is
 * cancelled, BackPressAnimatorListener posts false to the listener set through
 * setBackPressListener. Detaching clears that listener.
 */
package com.meituan.android.yoda.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.android.yoda.util.StyledAttributes;
import com.meituan.android.yoda.widget.tool.TouchAnimationHelper;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LoadingView extends View {

    private static final String logTag = LoadingView.class.getSimpleName();
    private Paint paint = new Paint();
    /**
     * updatePaint uses this colour when it is passed true, and inactiveColor otherwise.
     */
    private int activeColor = Color.parseColor("#06C1AE");
    private int inactiveColor = Color.parseColor("#696969");
    private int strokeWidth = 5;
    private boolean reverse = false;
    private boolean touchMode = false;
    private TouchAnimationHelper animationHelper = null;
    /**
     * When true, onDraw draws an X instead of the chevron.
     */
    private boolean crossed = false;
    private int paintAlpha = 255;

    private ValueAnimator fadeInAnimator = null;
    private ValueAnimator fadeOutAnimator = null;

    private ValueListener<Boolean> backPressListener = null;

    /**
     * Static so that BackPressAnimatorListener can read the private field. It returns null once
     * the view has detached.
     */
    public static ValueListener<Boolean> getBackPressListener(LoadingView view) {
        return view.backPressListener;
    }

    public LoadingView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    private LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Paint paint) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        StyledAttributes typedArray = StyledAttributes.obtain(context, attributeSet,
                new int[]{
                        R.attr.yoda_switch,
                        R.attr.yoda_reverse,
                        R.attr.yoda_animate,
                        R.attr.yoda_touchMode,
                        R.attr.yoda_paint_color,
                        R.attr.yoda_paint_width
                },
                defStyleAttr, 0);

        // The indices follow the order of the attribute array above: 0 switch, 1 reverse, 2
        // animate, 3 touchMode, 4 paint colour, 5 paint width. Reordering the array changes which
        // attribute each index reads.
        reverse = typedArray.getBoolean(1, false);
        touchMode = typedArray.getBoolean(3, false);
        inactiveColor = typedArray.getColor(4, inactiveColor);
        strokeWidth = typedArray.getDimensionPixelSize(5, strokeWidth);

        // yoda_animate is read but not used
        typedArray.getBoolean(2, false);

        // With yoda_switch set, the theme colour replaces any paint colour given in XML.
        boolean autoTheme = typedArray.getBoolean(0, false);
        if (autoTheme) {
            inactiveColor = UiConfig.getInstance().getThemeColor();
        }

        typedArray.recycle();
        // Applied after the reads, so the stroke width and colour from XML reach the paint.
        updatePaint(crossed);
        if (touchMode) {
            // Clickable, so super.onTouchEvent consumes the gesture and the helper keeps receiving
            // its later events.
            setClickable(true);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (touchMode) {
            // The helper exists only between attach and detach. onDraw and onTouchEvent use it in
            // touch mode without a null check.
            animationHelper = new TouchAnimationHelper(this).setAnimatorListener(new BackPressAnimatorListener(this));
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (touchMode) {
            animationHelper.draw(canvas);
        }

        if (crossed) {
            canvas.drawLine(0, 0, getWidth(), getHeight(), paint);
            canvas.drawLine(getWidth(), 0, 0, getHeight(), paint);
        } else if (reverse) {
            // Example for a 40 by 60 view: reversed runs (10,0) to (30,30) to (10,60), a
            // right-pointing chevron. The default branch runs (30,0) to (10,30) to (30,60),
            // pointing left.
            canvas.drawLine(getWidth() / 4, 0, getWidth() * 3 / 4, getHeight() / 2, paint);
            canvas.drawLine(getWidth() * 3 / 4, getHeight() / 2, getWidth() / 4, getHeight(), paint);
        } else {
            canvas.drawLine(getWidth() * 3 / 4, 0, getWidth() / 4, getHeight() / 2, paint);
            canvas.drawLine(getWidth() / 4, getHeight() / 2, getWidth() * 3 / 4, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchMode) {
            animationHelper.onTouchEvent(event);
        }
        // The helper sees every event, but the return value comes only from the base class.
        return super.onTouchEvent(event);
    }

    @Override
    public void setAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
        super.setAlpha(alpha);
        // The paint alpha follows the view alpha. For example, 0.5 becomes (int) 127.5 = 127.
        paint.setAlpha((int) (alpha * 255));
    }

    private void updatePaint(boolean check) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        if (check) {
            paint.setColor(activeColor);
        } else {
            paint.setColor(inactiveColor);
        }
        // Redraws so that the new colour and width show.
        invalidate();
    }

    public void setBackPressListener(ValueListener<Boolean> listener) {
        this.backPressListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (touchMode) {
            // Released and cleared so that a later attach builds a fresh helper.
            animationHelper.release();
            animationHelper = null;
        }
        // Any notification already posted by BackPressAnimatorListener then finds no listener and
        // does nothing.
        backPressListener = null;
    }

}
