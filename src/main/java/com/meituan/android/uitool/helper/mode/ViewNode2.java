/*
 * Wraps one View with its bounding rectangle in screen coordinates and a link to a node for its
 * parent view, built lazily, so callers can walk up the view tree. The constructor measures the
 * view once and copies that rectangle into lastBounds. After that, screenBounds changes only when
 * updateScreenBounds is called again. Nodes compare and hash by the wrapped view alone.
 * hasParentNode and getParentNode first ask PatchProxy whether a redirect is installed and, if so,
 * return its result instead of running their own body.
 */
package com.meituan.android.uitool.helper.mode;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewParent;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewNode2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(290826543801040585L);
    }

    /**
     * Cached by getParentNode on its first successful lookup; stays null when the view's parent is
     * not a View.
     */
    public ViewNode2 parentNode;
    public View view;
    public Rect screenBounds;
    public Rect lastBounds;// 上次的bounds

    /**
     * Reused buffer for getLocationOnScreen: index 0 holds x and index 1 holds y.
     */
    public int[] screenLocation;

    public ViewNode2(View view) {
        lastBounds = new Rect();
        screenBounds = new Rect();
        screenLocation = new int[2];

        this.view = view;
        // Bounds must be measured before the copy below, or lastBounds would stay an empty Rect.
        updateScreenBounds();
        this.lastBounds.set(screenBounds.left, screenBounds.top, screenBounds.right,
                screenBounds.bottom);
    }

    private View getView() {
        return view;
    }

    private Rect getScreenBounds() {
        return screenBounds;
    }

    private Rect getLastBounds() {
        return lastBounds;
    }

    /**
     * Example: a 200x50 view at (100, 300) gives Rect(100, 300, 300, 350); on API 19 or lower with
     * a 60 px status bar, top drops to 240 and bottom to 290, so the height is kept.
     */
    public void updateScreenBounds() {
        view.getLocationOnScreen(screenLocation);
        int screenWidth = view.getWidth();
        int screenHeight = view.getHeight();
        int left = screenLocation[0];
        int right = screenWidth + left;
        int top = screenLocation[1];
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT){
            top = top - ActivityUtils2.getStatusBarHeight();
        }
        int bottom = screenHeight + top;
        screenBounds.set(left, top, right, bottom);
    }


    private boolean hasParentNode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bdc3081cc1fcc82ee432b85bd190c32d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "bdc3081cc1fcc82ee432b85bd190c32d");
        }
        return getParentNode() != null;
    }

    @Nullable
    public ViewNode2 getParentNode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0aa75e7af5157f4adc7489cb8bd370e9",
                4611686018427387904L)) {
            return (ViewNode2) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0aa75e7af5157f4adc7489cb8bd370e9");
        }
        // A failed lookup is not cached, so a view with no View parent is checked again on every
        // call.
        if (parentNode == null) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof View) {
                parentNode = new ViewNode2((View) viewParent);
            }
        }
        return parentNode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ViewNode2 viewNode = (ViewNode2) o;

        // Bounds are ignored, so two nodes built for the same view at different times are equal.
        return view != null ? view.equals(viewNode.view) : viewNode.view == null;
    }

    @Override
    public int hashCode() {
        return view != null ? view.hashCode() : 0;
    }
}
