/*
 * Shows a draggable overlay window that opens a popup when tapped. The view adds itself to the
 * WindowManager with a window type chosen by SDK level, anchored at the top-right. A
 * GestureDetector turns its touches into drag steps (onDown, then onScroll, which moves the
 * window) and taps (onSingleTapUp, which shows the popup). setPopupWindow has to be called before
 * the first tap or hide(), both of which dereference popupWindow. The popup's touch interceptor
 * and onSingleTapUp share lastTapTime, so the tap that closes the popup from outside does not
 * reopen it.
 */
package com.sankuai.wme.remoteassistance.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@TargetApi(21)
public class FloatingView extends FrameLayout implements GestureDetector.OnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.Paladin.record(2840321052806169362L);
    }

    /**
     * Set when the view is added and cleared to null by removeFromWindow; onScroll uses it to move
     * the window.
     */
    public WindowManager windowManager;
    /**
     * Live layout of the overlay window; onScroll edits its x and y in place and reapplies it.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Screen-space position of the previous touch, the anchor from which each drag step is
     * measured.
     */
    public float lastRawX;
    public float lastRawY;

    public PopupWindow popupWindow;

    public Context context;
    public GestureDetector gestureDetector;
    /**
     * Kept in step by attach and hide so the view is neither added twice nor removed when absent.
     */
    public boolean attached = false;
    /**
     * Wall-clock millis of the last popup close caused by an outside touch. It is 0 until then,
     * which lets the first tap pass the check in onSingleTapUp.
     */
    public long lastTapTime;

    public FloatingView(Context context) {
        super(context);
        this.context = context;
        this.gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Inflates the given layout resource as this frame's children; the other constructors add no
     * children.
     */
    public FloatingView(Context context, int resource) {
        super(context);
        this.context = context;
        View.inflate(context, resource, this);
        this.gestureDetector = new GestureDetector(context, this);
    }

    public FloatingView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        this.gestureDetector = new GestureDetector(context, this);
    }

    /**
     * The third int goes to FrameLayout's defStyleAttr and is not inflated.
     */
    public FloatingView(Context context, AttributeSet attr, int resource) {
        super(context, attr, resource);
        this.context = context;
        this.gestureDetector = new GestureDetector(context, this);
    }

    /**
     * 添加至手机屏幕
     */
    private void addFloatingView(View view) {
        // -2 is WRAP_CONTENT, so this overload packs the same arguments as addFloatingView(view,
        // WRAP_CONTENT, WRAP_CONTENT) and shares its PatchProxy key.
        Object[] args = {view, new Integer(-2), new Integer(-2)};
        // When PatchProxy reports support for this call, the arguments go to accessDispatch and
        // the body below is skipped; the same guard recurs in several methods below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "46ff1d60408facd68fc86272efa1c999", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "46ff1d60408facd68fc86272efa1c999");
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Window type by SDK level: 26 and up use TYPE_APPLICATION_OVERLAY, 25 alone (above N,
        // below O) uses TYPE_PHONE, and 24 or lower use TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
        }
        // RIGHT|TOP gravity makes layoutParams.x an offset from the right edge and y an offset
        // from the top, which onScroll relies on.
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        // Not focusable, so key input stays with the window underneath; watching outside touches
        // lets this window receive ACTION_OUTSIDE for touches elsewhere.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(view, layoutParams);
    }

    /**
     * 添加至手机屏幕
     */
    private void addFloatingView(View view, int w, int h) {
        Object[] args = {view, new Integer(w), new Integer(h)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "46ff1d60408facd68fc86272efa1c999", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "46ff1d60408facd68fc86272efa1c999");
            return;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST);
        }
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // Unlike the one-argument overload, the caller's width and height are used as given.
        layoutParams.width = w;
        layoutParams.height = h;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(view, layoutParams);
    }

    /**
     * 从屏幕删除
     */
    private void removeFromWindow() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ca5faa9aaf01e32abe200253e901e62c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ca5faa9aaf01e32abe200253e901e62c");
            return;
        }
        // removeViewImmediate detaches synchronously; the null check turns a second call into a
        // no-op, because windowManager is cleared right after.
        if (windowManager != null) {
            windowManager.removeViewImmediate(this);
        }
        windowManager = null;
    }

    /**
     * 处理手势坐标x,y
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        TouchMoveAspect.onTouchMove(this, event);

        // The detector calls back into onDown, onScroll and onSingleTapUp below, and its return
        // value becomes this view's.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Raw screen coordinates are used because the view moves under the finger during a drag,
        // which would skew view-local coordinates.
        lastRawX = e.getRawX();
        lastRawY = e.getRawY();
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Any open popup is closed first; the code below reopens it unless the tap falls in the
        // window that follows an outside-touch close.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // 刚因点击外部关闭时不再重新弹出
        if (System.currentTimeMillis() - lastTapTime < 80 + e.getEventTime() - e.getDownTime()) {
            // Example: the outside touch stamped lastTapTime at its press. If that press lasted
            // 150 ms, about 150 ms have passed at release, under 80 + 150 = 230, so the popup
            // stays closed. A later tap passes the check.
            return false;
        }
        // The popup goes at x 130, y 0 with no gravity; this view only supplies the window token.
        popupWindow.showAtLocation(
            this,
            Gravity.NO_GRAVITY,
            130,
            0);

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float currentRawX = e2.getRawX();
        float currentRawY = e2.getRawY();
        // Because x counts from the right edge, a rightward drag of 30 px lowers x by 30 to move
        // the window right. y counts from the top, so it grows with a downward drag.
        float offsetRawX = currentRawX - lastRawX;
        float offsetRawY = currentRawY - lastRawY;

        // layoutParams.x is an int, so the compound assignment truncates the float offset toward
        // zero. An offset of 0.6 changes it by 0, yet lastRawX still advances by the full 0.6.
        layoutParams.x -= offsetRawX;
        layoutParams.y += offsetRawY;
        // Moves the already-added window to the new x and y.
        windowManager.updateViewLayout(this, layoutParams);

        // Advancing the anchor makes each step incremental; without it, every onScroll would
        // re-add the whole distance from the touch-down point.
        lastRawX = currentRawX;
        lastRawY = currentRawY;
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * 创建弹出菜单，点击外部时关闭并记录关闭时间
     */
    public void setPopupWindow(int layout) {
        Object[] args = {new Integer(layout)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d3c4711c32d1e503bd531e8cd3816ca4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d3c4711c32d1e503bd531e8cd3816ca4");
            return;
        }
        // The content view passed here is replaced by the inflated layout a few lines below.
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setTouchable(true);
        // Outside-touchable and not focusable, so a touch outside the popup reaches the
        // interceptor below as ACTION_OUTSIDE.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);

        // A BitmapDrawable with no bitmap draws nothing, so only the inflated layout is visible.
        Drawable drawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(drawable);
        // Inflated without a parent. setOnPopupItemClickListener and hide cast this root to
        // ViewGroup, so the layout's root must be one.
        popupWindow.setContentView(LayoutInflater.from(getContext()).inflate(layout, null));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // An outside touch closes the popup, stamps lastTapTime for onSingleTapUp and is
                // consumed; other events return false and go on to the popup's own views, such as
                // its item clicks.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    lastTapTime = System.currentTimeMillis();
                    return true;
                }
                return false;
            }
        });
    }

    public View getPopupView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "29123f23685db5ca01b06d1e8dac58fd", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "29123f23685db5ca01b06d1e8dac58fd");
        }
        // Requires setPopupWindow to have run, since popupWindow is dereferenced directly.
        return popupWindow.getContentView();
    }

    public void setOnPopupItemClickListener(View.OnClickListener onClickListener) {
        Object[] args = {onClickListener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "613fd99788697e457d96d6d78a7287f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "613fd99788697e457d96d6d78a7287f3");
            return;
        }
        if (popupWindow == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) popupWindow.getContentView();
        // Only direct children of the popup's root get the listener, and they all share it; the
        // listener can tell them apart by the View it receives.
        for (int i=0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(onClickListener);
        }
    }

    private void attach() {
        // The flag keeps addView from running twice for this view, which is added at WRAP_CONTENT
        // size.
        if (!attached) {
            addFloatingView(this);
        }
        attached = true;
    }

    public final void hide() {
        if (attached) {
            removeFromWindow();
        }
        attached = false;
        // Clears each popup item's click listener set by setOnPopupItemClickListener; the popup
        // itself is not dismissed here.
        ViewGroup viewGroup = (ViewGroup) popupWindow.getContentView();
        for (int i=0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setOnClickListener(null);
        }
    }
}
