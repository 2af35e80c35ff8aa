package com.sankuai.reco.refreshhoverlayout.base;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Behavior that lays its child out (layoutChild) and then keeps it moved vertically by an offset,
 * the way the design library's ViewOffsetBehavior does.
 */
public class BaseBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private V view;
    private int layoutTop;
    private int offsetTop;

    public BaseBehavior() {
    }

    public BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        view = child;
        layoutTop = child.getTop();
        applyOffset();
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (offsetTop == offset) {
            return false;
        }
        offsetTop = offset;
        applyOffset();
        return true;
    }

    public int getTopAndBottomOffset() {
        return offsetTop;
    }

    public boolean onScroll(int offset) {
        return setTopAndBottomOffset(offset);
    }

    public int getScrollOffset() {
        return getTopAndBottomOffset();
    }

    private void applyOffset() {
        if (view != null) {
            ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        }
    }

    /** The behavior set in view's CoordinatorLayout params, or null. */
    public static CoordinatorLayout.Behavior getBehavior(View view) {
        ViewGroup.LayoutParams lp = view == null ? null : view.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            return ((CoordinatorLayout.LayoutParams) lp).getBehavior();
        }
        return null;
    }

    public static CoordinatorLayout.Behavior getChildBehavior(View view) {
        return getBehavior(view);
    }
}
