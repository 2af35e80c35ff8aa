/*
 * A draggable overlay panel that turns touches into single taps, double taps and drags through one
 * GestureDetector. onDown saves the current translation. Each onScroll adds the total finger
 * movement since the gesture began to that saved origin, and keeps each axis within screen bounds
 * read once at construction. Taps go to the single- and double-click listeners that subclasses
 * set. attachToActivity moves the panel from any current parent onto an activity's decor view, so
 * one instance can follow the user between activities.
 */
package com.meituan.mmp.dev.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FloatView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Top and bottom padding in pixels; the left and right padding is 10.
     */
    private static final int paddingVertical = 5;
    private static final int initialY = 200;
    /**
     * Translation saved at each touch down; drag targets are computed from this origin, not from
     * per-event deltas.
     */
    private float lastTranslationX;
    private float lastTranslationY;
    private GestureDetector gestureDetector;
    /**
     * Read once in the constructor, so a later rotation or resize does not change the drag limits.
     */
    private float screenHeight, screenWidth;
    private OnDoubleClickListener doubleClickListener;
    private OnSingleClickListener singleClickListener;

    static {
        Paladin.record("ee7e1ab28e8e0fb4a0e5e5a03e88852d");
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(View view);
    }

    public interface OnSingleClickListener {
        void onSingleClick(View view);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        doubleClickListener = onDoubleClickListener;
    }

    public void setOnSingleClickListener(OnSingleClickListener onSingleClickListener) {
        singleClickListener = onSingleClickListener;
    }

    public FloatView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect redirect = FloatView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "91ff65b8fb2da2e5e8706682a6e4868c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "91ff65b8fb2da2e5e8706682a6e4868c");
            return;
        }
        screenWidth = DisplayUtils.getScreenWidth();
        screenHeight = DisplayUtils.getScreenHeight();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                lastTranslationX = getTranslationX();
                lastTranslationY = getTranslationY();
                return true;
            }

            // GestureDetector also calls onSingleTapUp for the first tap of a double tap, so a
            // double tap reaches the single-click listener before the double-click one.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Object[] tapArgs = {e};
                ChangeQuickRedirect tapRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(tapArgs, this, tapRedirect, false, "1b60f9aaa552e087eb717fea6b618c60", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(tapArgs, this, tapRedirect, false, "1b60f9aaa552e087eb717fea6b618c60");
                }
                // With no listener set, the tap is reported as unhandled.
                if (singleClickListener != null) {
                    singleClickListener.onSingleClick(FloatView.this);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Object[] tapArgs = {e};
                ChangeQuickRedirect tapRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(tapArgs, this, tapRedirect, false, "af1f6490790b323aa56fd3d029d02d94", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(tapArgs, this, tapRedirect, false, "af1f6490790b323aa56fd3d029d02d94");
                }
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(FloatView.this);
                    return true;
                } else {
                    return false;
                }
            }


            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Object[] scrollArgs = {e1, e2, new Float(distanceX), new Float(distanceY)};
                ChangeQuickRedirect scrollRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(scrollArgs, this, scrollRedirect, false, "bb00e2bdc25bfd110daf37c4a878d583", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(scrollArgs, this, scrollRedirect, false, "bb00e2bdc25bfd110daf37c4a878d583");
                }
                // Raw coordinates measured from the gesture's first down event give the total
                // drag, e.g. a finger moving from x=100 to x=160 gives distX=60 and a target of
                // lastTranslationX+60.
                float distX = e2.getRawX() - e1.getRawX();
                float distY = e2.getRawY() - e1.getRawY();
                // Only move while the view stays on screen, and below the top tenth vertically.
                if (lastTranslationX + distX > 0 && lastTranslationX + distX + getMeasuredWidth() < screenWidth) {
                    FloatView.this.setTranslationX(distX + lastTranslationX);
                }
                // Example on a 2000 px tall screen: the new translation must exceed 200 and
                // translation plus height must stay under 2000. A move outside that range leaves y
                // unchanged while x can still move.
                if (lastTranslationY + distY > screenHeight * 1.0 / 10 && lastTranslationY + distY + getMeasuredHeight() < screenHeight) {
                    FloatView.this.setTranslationY(distY + lastTranslationY);
                }
                // Reports the scroll as consumed even when both axes were held in place.
                return true;
            }
        });
        setBackgroundColor(Color.GRAY);
        // Only the background drawable's alpha changes, to 100 of 255; the children keep their own
        // opacity.
        getBackground().setAlpha(100);
        // Places the panel 200 px down; drags later shift its translation from there.
        setY(initialY);
        setPadding(10, paddingVertical, 10, paddingVertical);
        // Wrap-content params make the panel size to its content when it is added to a decor view.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] args = {event};
        ChangeQuickRedirect redirect = FloatView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bdaa014c407b6fc531b8ffb2018023e4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "bdaa014c407b6fc531b8ffb2018023e4");
        }
        // Every touch goes through the gesture detector, whose result decides whether this view
        // keeps receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public final void attachToActivity(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = FloatView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "960b42ddb800ae4efeff40266736b5c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "960b42ddb800ae4efeff40266736b5c0");
            return;
        }
        // A view can have only one parent, so it is removed from any previous one first; otherwise
        // addView throws IllegalStateException.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this);
    }

}
