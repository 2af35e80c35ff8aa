/*
 * Shows a view as its own overlay window pinned to the top-right of the screen, which the user can
 * drag and dismiss with a tap. Touches go through a GestureDetector that calls back into this
 * class: onDown records the finger position, each onScroll shifts the window by the change since
 * the previous event, and onSingleTapUp removes the window and notifies the DismissListener.
 * addToWindowIfNeeded sets windowManager, layoutParams and attached, and dismissal clears attached
 * and windowManager. onScroll needs windowManager and layoutParams already set.
 */
package com.sankuai.wme.remoteassistance.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meituan.msc.dev.aop.TouchMoveAspect;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CallFloatingView extends FrameLayout implements GestureDetector.OnGestureListener {

    public interface DismissListener {

        void onDismiss();
    }
    /**
     * Optional; it is called on every single tap, whether or not the view was attached at that
     * moment.
     */
    public DismissListener dismissListener;
	
    public Context context;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    /**
     * Last raw screen coordinates of the finger. They are reset on each down and advanced on each
     * scroll, so drag deltas are incremental.
     */
    public float downRawX;
    public float downRawY;
    public GestureDetector gestureDetector;

    /**
     * Becomes true only in addToWindowIfNeeded; it guards removal so removeViewImmediate runs only
     * for a view this class added.
     */
    public boolean attached = false;

    public CallFloatingView(Context context) {
        super(context);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
    }

    public CallFloatingView(Context context, int resource) {
        super(context);
        this.context = context;
        inflate(context, resource, this);
        gestureDetector = new GestureDetector(context, this);
    }	
	
    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void attachView(View view) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        int type;
        // API 26 and up use the overlay type. The else-if matches only API 25, since N is 24 and O
        // is 26. API 24 and below fall back to the toast type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        else {
            type = WindowManager.LayoutParams.TYPE_TOAST;
        }


        layoutParams = new WindowManager.LayoutParams(type);
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // Not focusable, so key input keeps going to the app underneath. Watching outside touches
        // adds ACTION_OUTSIDE events for taps outside this window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(view, layoutParams);
    }

    private void removeFromWindow() {
        // removeViewImmediate removes the view synchronously; nulling windowManager afterwards
        // turns a repeated call into a no-op.
        if (windowManager != null) {
            windowManager.removeViewImmediate(this);
        }
        windowManager = null;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // Returning the detector's result lets the callbacks below drive dragging and tap
        // dismissal.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downRawX = e.getRawX();
        downRawY = e.getRawY();
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (attached) {
            removeFromWindow();
        }
        attached = false;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float moveX = e2.getRawX();
        float moveY = e2.getRawY();
        // With gravity RIGHT, x is the distance from the right edge. So x 50 and a finger moving
        // right 20 px give x 30, and the window moves right. y grows downward from the top.
        float diffX = moveX - downRawX;
        float diffY = moveY - downRawY;

        // 窗口靠右对齐，x 偏移方向与手指移动方向相反
        layoutParams.x -= diffX;
        layoutParams.y += diffY;
        windowManager.updateViewLayout(this, layoutParams);
        // Resetting the reference point makes the next scroll apply only the new movement. Without
        // it, each event would re-add the whole distance since the down.
        downRawX = moveX;
        downRawY = moveY;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    private void addToWindowIfNeeded() {
        // Skipping when already attached keeps the same view from being added to the window
        // manager twice, which the window manager rejects.
        if (!attached) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            int type;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            else {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            }


            layoutParams = new WindowManager.LayoutParams(type);
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(this, layoutParams);
        }
        attached = true;
    }

    /**
     * Removes the window if it is attached and leaves attached false. Unlike onSingleTapUp, it
     * does not notify the listener.
     */
    public final void dismiss() {
        if (attached) {
            removeFromWindow();
        }
        attached = false;
    }
}
