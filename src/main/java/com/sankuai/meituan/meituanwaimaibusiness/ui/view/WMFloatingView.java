/*
 * Floats this FrameLayout in its own window, which the user can drag and tap to open a popup.
 * attachToWindow adds that window through the foreground activity's WindowManager, anchored right
 * and vertically centred. It keeps layoutParams and windowManager, which onScroll needs to move
 * the window. Touches go through a GestureDetector: onDown stores the raw finger position, each
 * onScroll shifts the window by the change since then, and onSingleTapUp closes and, when timing
 * allows, shows the popup built by setPopupWindow.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.ActivityTracker;

@TargetApi(21)
public class WMFloatingView extends FrameLayout implements GestureDetector.OnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Window parameters shared by attachToWindow, addViewToWindow and onScroll. Each attach builds
     * a new instance, so the drag offsets x and y start again from 0.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Set by attachToWindow. removeFromWindow takes this view out, and setOnPopupItemClickListener
     * and detach work on its children; addViewToWindow does not set it.
     */
    public ViewGroup attachedView;

    public GestureDetector gestureDetector;
    /**
     * Raw screen position of the previous touch event, set in onDown and after each scroll step.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Makes attach and detach act only when the view is not already in, or already out of, the
     * window.
     */
    public boolean isAttached = false;
    public PopupWindow popupWindow;
    /**
     * Time of the last outside-touch dismissal of the popup; onSingleTapUp compares against it.
     */
    public long lastPopupTime;
    public WindowManager windowManager;


    static {
        Paladin.record(-8505901540138806490L);
    }

    public WMFloatingView(Context context) {
        super(context);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
    }

    private WMFloatingView(Context context, int layoutId) {
        super(context);
        this.context = context;
        // Inflates layoutId into this view; the other constructors leave the view empty.
        inflate(context, layoutId, this);
        gestureDetector = new GestureDetector(context, this);
    }

    public WMFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
    }

    public WMFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
    }

    public final void attachToWindow(ViewGroup viewGroup) {
        Object[] args = {viewGroup};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ff6f88c9b8f52f99949b7b8e18aec21a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ff6f88c9b8f52f99949b7b8e18aec21a");
            return;
        }
        this.attachedView = viewGroup;
        // Takes the WindowManager from the activity that ActivityTracker reports as being in the
        // foreground.
        this.windowManager = (WindowManager) ActivityTracker.getForegroundActivity().getSystemService(
                "window");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            int sdkInt = Build.VERSION.SDK_INT;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.layoutParams = layoutParams;
        // Sets an application window type, FLAG_NOT_FOCUSABLE so focus and keys stay with the
        // window behind, a translucent format and wrap-content size. Under RIGHT gravity, x counts
        // from the right edge.
        layoutParams.type = 2;
        this.layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        this.layoutParams.flags = 8;
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        this.layoutParams.format = -3;
        this.windowManager.addView(viewGroup, this.layoutParams);
    }

    /**
     * Uses the same window setup as attachToWindow, but with a given size and without recording
     * the view, so removeFromWindow does not remove it.
     */
    private void addViewToWindow(View view, int width, int height) {
        this.windowManager = (WindowManager) ActivityTracker.getForegroundActivity().getSystemService("window");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            int sdkInt = Build.VERSION.SDK_INT;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.layoutParams = layoutParams;
        layoutParams.type = 2;
        this.layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        this.layoutParams.flags = 8;
        this.layoutParams.width = width;
        this.layoutParams.height = height;
        this.layoutParams.format = -3;
        this.windowManager.addView(view, this.layoutParams);
    }

    public final void removeFromWindow() {
        // Removes the view only while it is still in its window. windowManager is cleared either
        // way, so the next attach fetches it again.
        if (this.attachedView != null && this.windowManager != null && this.attachedView.isAttachedToWindow()) {
            this.windowManager.removeViewImmediate(this.attachedView);
        }
        this.windowManager = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The event goes to TouchMoveAspect first, then the detector's answer is returned.
        TouchMoveAspect.onTouchMove(this, motionEvent);
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        this.lastRawX = motionEvent.getRawX();
        this.lastRawY = motionEvent.getRawY();
        // Returning true claims the gesture, so the view keeps receiving the moves that drive
        // onScroll.
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        float rawX = motionEvent2.getRawX();
        float rawY = motionEvent2.getRawY();
        // Moves by the finger's change since the last event. For example, lastRawX 100 and rawX
        // 112 subtract 12 from x, which counts from the right edge under the window's gravity.
        float f3 = rawX - this.lastRawX;
        float f4 = rawY - this.lastRawY;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.x = (int) (layoutParams.x - f3);
        WindowManager.LayoutParams layoutParams2 = this.layoutParams;
        // y counts downward from the vertical centre, so the change is added; for example,
        // lastRawY 300 and rawY 290 lower y by 10 and move the window up.
        layoutParams2.y = (int) (layoutParams2.y + f4);
        // Needs the windowManager and layoutParams that attachToWindow set for this same view,
        // because it updates this view's window.
        this.windowManager.updateViewLayout(this, this.layoutParams);
        // Saving the position makes the next step relative to this event rather than to the first
        // touch.
        this.lastRawX = rawX;
        this.lastRawY = rawY;
        return false;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public void onShowPress(MotionEvent motionEvent) {
    }

    /**
     * Builds a popup that wraps the inflated resourceId layout, sized to its content, touchable
     * and never focusable. Touches outside it are delivered to it so the interceptor below can
     * close it.
     */
    public void setPopupWindow(int resourceId) {
        this.popupWindow = new PopupWindow(this);
        this.popupWindow.setWidth(-2);
        this.popupWindow.setHeight(-2);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setContentView(LayoutInflater.from(getContext()).inflate(resourceId, (ViewGroup) null));
        this.popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Consumes only ACTION_OUTSIDE: it closes the popup and records the time so
                // onSingleTapUp can skip reopening it. Every other event passes through.
                if (motionEvent.getAction() != 4) {
                    return false;
                }
                WMFloatingView.this.popupWindow.dismiss();
                WMFloatingView.this.lastPopupTime = System.currentTimeMillis();
                return true;
            }
        });
    }

    public View getPopupView() {
        return this.popupWindow.getContentView();
    }

    /**
     * Applies the listener to each direct child of attachedView, and returns early when nothing is
     * attached yet.
     */
    public void setOnPopupItemClickListener(View.OnClickListener onClickListener) {
        ViewGroup viewGroup = this.attachedView;
        if (viewGroup == null) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            this.attachedView.getChildAt(i).setOnClickListener(onClickListener);
        }
    }

    /**
     * attachToWindow(this) records this view as the attached one, so removeFromWindow can later
     * take it out.
     */
    private void attach() {
        if (!this.isAttached) {
            attachToWindow(this);
        }
        this.isAttached = true;
    }

    /**
     * Removes the window first, then clears the child listeners set by
     * setOnPopupItemClickListener; attachedView stays set.
     */
    private void detach() {
        if (this.isAttached) {
            removeFromWindow();
        }
        this.isAttached = false;
        if (this.attachedView == null) {
            return;
        }
        int i = 0;
        while (i < this.attachedView.getChildCount()) {
            this.attachedView.getChildAt(i).setOnClickListener(null);
            i++;
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Closes the popup on every tap, then decides whether to show it again. For example, if an
        // outside touch at 1000 ms closed it, a tap-up at 1050 is under 80 ms and returns without
        // showing, while one at 1100 reopens it.
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (System.currentTimeMillis() - this.lastPopupTime < 80) {
            return false;
        }
        if (popupWindow == null) {
            return false;
        }
        // Shows the popup with no gravity at x 130, y 0; this view supplies the window token.
        this.popupWindow.showAtLocation(this, 0, 130, 0);
        return false;
    }

}
