/*
 * Provides a semi-transparent gray button that the user can drag and that reports single and
 * double taps to optional listeners. Touch events first go to TouchMoveAspect and then to a
 * GestureDetector. The detector's onDown records the current translation, and onScroll moves the
 * view only while it stays inside screen bounds. attachToActivity places the view directly in an
 * activity's decor view, first detaching it from any earlier parent.
 */
package com.meituan.msc.dev.devtools.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.msc.dev.aop.TouchMoveAspect;

/**
 * 可拖动悬浮按钮，支持点击和双击事件
 */

public class FloatView extends FrameLayout {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the translation that drags are measured from. onDown resets it and onScroll advances
     * it.
     */
    private float offsetX;

    private float offsetY;

    /**
     * The screen size is read once when the view is built, so it does not track later rotation.
     */
    private final float screenWidth = DisplayUtils.getScreenWidth();

    private final float screenHeight = DisplayUtils.getScreenHeight();

    GestureDetector gestureDetector;

    public static final int INITIAL_Y = 200;
    public static final int TOUCH_SLOP = 5;

    protected OnDoubleClickListener doubleClickListener;
    protected OnSingleClickListener singleClickListener;

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        singleClickListener = listener;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(View v);
    }

    public interface OnSingleClickListener {
        void onSingleClick(View v);
    }

    public FloatView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        getBackground().setAlpha(100);
        // getInitialY can be overridden, and subclasses change the starting height this way.
        setY(getInitialY());
        setPadding(10, TOUCH_SLOP, 10, TOUCH_SLOP);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                offsetX = getTranslationX();
                offsetY = getTranslationY();
                return true;
            }
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // A horizontal move is applied only if the whole view stays on screen. For
                // example, with a 1080px screen and a 100px-wide view, only translations strictly
                // between 0 and 980 are accepted. Otherwise the view stays where it was.
                if (offsetX + dx > 0 &&
                        offsetX + dx + getMeasuredWidth() < screenWidth) {
                    setTranslationX(offsetX + dx);
                    offsetX = offsetX + e2.getX() - e1.getX();
                }

                // keep the view below the top tenth of the screen and inside its bottom edge
                if (offsetY + dy > screenHeight * 1.0 / 10 &&
                        offsetY + dy + getMeasuredHeight() < screenHeight) {
                    setTranslationY(offsetY + dy);
                    offsetY = offsetY + e2.getY() - e1.getY();
                }

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(FloatView.this);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (singleClickListener != null) {
                    singleClickListener.onSingleClick(FloatView.this);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // TouchMoveAspect sees the event first, but only the gesture detector's result decides
        // whether this view consumes it.
        TouchMoveAspect.onTouchMove(this, motionEvent);
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public int getInitialY() {
        return INITIAL_Y;
    }


    public void attachToActivity(Activity activity) {
        // A view can have only one parent, and addView throws if the view is still attached
        // elsewhere, so it is removed first.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        final ViewGroup activityDecorView = (ViewGroup) activity.getWindow().getDecorView();
        activityDecorView.addView(this);
    }

    private void attachToActivityWithId(Activity mActivity, int id) {
        setId(id);
        attachToActivity(mActivity);
    }

}
