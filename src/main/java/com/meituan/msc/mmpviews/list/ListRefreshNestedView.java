/*
 * Wraps a RecyclerView inside a pull-to-refresh container. The list is resized to this view on
 * every layout change and is returned as the inner, target and drag view. A content offset is
 * applied as a negative translation to the list and to a refresher child. That refresher is looked
 * up lazily as the first child tagged with the slot name "refresher", and only once there are at
 * least two children. getRefScrollY reads the offset back from the list's Y translation, and
 * drawing is clipped to a rect the delegate computes.
 */
package com.meituan.msc.mmpviews.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.mmpviews.refresh.MPBaseRefreshViewGroup;
import com.meituan.msc.mmpviews.shell.InnerViewHolder;
import com.meituan.msc.uimanager.MSCContext;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ListRefreshNestedView<T extends RecyclerView> extends MPBaseRefreshViewGroup implements InnerViewHolder {
    static {
        Paladin.record(-9165922063957706804L);
    }

    public T innerView;
    public View refresher;
    public boolean optimized;

    public ListRefreshNestedView(MSCContext reactContext, T innerView) {
        super(reactContext);
        // Read once, when the view is constructed, from the render config.
        optimized = MSCRenderConfig.getEnableLazyLoadRefreshFix();
        // Java requires super(...) to run first, so a null list is only rejected after the base
        // view is built, and it fails with a RuntimeException.
        if (innerView == null) {
            throw new RuntimeException("innerViewGroup should not be null in ListRefreshNestedView");
        }
        this.innerView = innerView;
        setSupoortRefresh(true);
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // keep the inner recycler view the same size as this view
                innerView.layout(0, 0, v.getWidth(), v.getHeight());
            }
        });
        addView(innerView);
    }

    @Override
    public T getInnerView() {
        return innerView;
    }

    @Override
    public View getTargetView() {
        return innerView;
    }

    @Override
    public View getDragView() {
        return innerView;
    }

    @Override
    public final void setContentOffset(int x, int y) {
        // The offsets are negated, so setContentOffset(0, 50) moves the list up by 50 px and
        // getRefScrollY then returns 50.
        innerView.setTranslationX(-x);
        innerView.setTranslationY(-y);

        View r = getRefresherView();
        if (r != null) {
            r.setTranslationX(-x);
            r.setTranslationY(-y);
        }

        invalidate();
    }

    /**
     * The result is cached once found and never cleared. Until then it returns null while there
     * are fewer than two children, and only index 0 is checked.
     */
    public View getRefresherView() {
        if (refresher != null) return refresher;
        if (getChildCount() < 2)
            return null;
        View child = getChildAt(0);
        if (isRefresherView(child))
            refresher = child;
        return refresher;
    }

    /**
     * The instanceof check rejects a missing tag or a tag that is not a String before comparing it
     * with the slot name.
     */
    private boolean isRefresherView(View child) {
        boolean isRefresher = child.getTag(R.id.slot_name) instanceof String && "refresher".equals(child.getTag(
                R.id.slot_name));
        return isRefresher;
    }

    @Override
    public int getRefScrollY() {
        // Reverses the Y part of setContentOffset; the int cast truncates fractional translations
        // toward zero.
        return -(int) innerView.getTranslationY();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Rect rect = new Rect();
        // The clip bounds come from the delegate, and a new Rect is allocated on every draw.
        getDelegate().computeClipRect(rect, this);
        canvas.clipRect(rect);
        super.dispatchDraw(canvas);
    }

    private boolean canScrollUp() {
        return optimized;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        // Gives the inner list the same id as this container.
        getInnerView().setId(id);
    }
}
