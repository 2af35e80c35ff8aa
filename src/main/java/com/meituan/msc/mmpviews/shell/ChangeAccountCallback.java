package com.meituan.msc.mmpviews.shell;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shell delegate of an MSC container view (the callers name this class so): holds the host view and
 * answers for its padding, clip box and corner radii, draws its background and foreground, and
 * carries the touch listener that wraps the host's touches.
 */
public class ChangeAccountCallback {

    /** The view this delegate belongs to. */
    public final View hostView;
    /** The view the host hangs under; the host itself until it is attached. */
    public View rootView;
    /** Touch listener given the host's touches first; null for none. */
    public View.OnTouchListener onTouchListener;

    private final float[] borderRadii = new float[8];

    public ChangeAccountCallback(View hostView) {
        this.hostView = hostView;
        this.rootView = hostView;
    }

    public int getPaddingLeft() {
        return hostView.getPaddingLeft();
    }

    public int getPaddingTop() {
        return hostView.getPaddingTop();
    }

    public int getPaddingRight() {
        return hostView.getPaddingRight();
    }

    public int getPaddingBottom() {
        return hostView.getPaddingBottom();
    }

    public float getClipLeft() {
        return 0;
    }

    public float getClipTop() {
        return 0;
    }

    public float getClipWidth() {
        return hostView.getWidth();
    }

    public float getClipHeight() {
        return hostView.getHeight();
    }

    /** Corner radii in the order Path.addRoundRect takes them (x, y for each corner). */
    public float[] getBorderRadii() {
        return borderRadii;
    }

    /** The rectangle (in the given view's own coordinates) its children are drawn in. */
    public void computeClipRect(Rect rect, View view) {
        rect.set(view.getScrollX(), view.getScrollY(), view.getScrollX() + view.getWidth(),
                view.getScrollY() + view.getHeight());
    }

    public void drawBackground(Canvas canvas) {
        Drawable background = hostView.getBackground();
        if (background != null) {
            background.setBounds(0, 0, hostView.getWidth(), hostView.getHeight());
            background.draw(canvas);
        }
    }

    public void drawForeground(Canvas canvas) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Drawable foreground = hostView.getForeground();
            if (foreground != null) {
                foreground.setBounds(0, 0, hostView.getWidth(), hostView.getHeight());
                foreground.draw(canvas);
            }
        }
    }

    /** Children are placed from the computed layout, so a layout pass only keeps the root current. */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View root = hostView.getRootView();
        if (root != null) {
            rootView = root;
        }
    }

    /** Whether the host scrolls its overflowing content (overflow: scroll). */
    public boolean hasOverflowScroll() {
        return false;
    }
}
