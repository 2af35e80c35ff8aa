/*
 * A horizontal scroll view that takes its size straight from its measure specs, only re-applies
 * the current scroll offset on layout, and draws children inside a clip rectangle computed by the
 * constructor's callback on each draw.
 */
package com.meituan.msc.mmpviews.shell.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.scroll.MPHorizontalScrollView;
import com.meituan.msc.mmpviews.shell.ChangeAccountCallback;
import com.meituan.msc.uimanager.ApkUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class OverflowHorizontalScrollView extends MPHorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One rect reused by every draw, so dispatchDraw allocates nothing.
     */
    public final Rect clipBounds = new Rect();
    public final ChangeAccountCallback callback;

    static {
        Paladin.record(5137350640446036486L);
    }

    public OverflowHorizontalScrollView(Context context, ChangeAccountCallback changeAccountCallback) {
        super(context, changeAccountCallback);
        this.callback = changeAccountCallback;
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        ApkUtils.validateMeasureSpecs(i, i2);
        // Mode is ignored and children are not measured; a 300-pixel width spec with a 500-pixel
        // height spec gives 300 by 500 in any mode.
        setMeasuredDimension(View.MeasureSpec.getSize(i), View.MeasureSpec.getSize(i2));
    }

    // Layout is driven from outside, so layout requests are ignored.
    @Override // android.view.ViewGroup, android.view.View
    @SuppressLint({"MissingSuperCall"})
    public void requestLayout() {
    }

    @Override // com.meituan.msc.mmpviews.scroll.MPHorizontalScrollView, android.view.ViewGroup, android.view.View
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Children are not positioned here; only the current scroll offsets are passed on.
        updateScrollPosition(getScrollX(), getScrollY());
    }

    @Override // android.view.ViewGroup
    public void dispatchDraw(Canvas canvas) {
        // The clip must be set before the superclass draws children, or they would paint outside
        // it.
        this.callback.computeClipRect(this.clipBounds, this);
        canvas.clipRect(this.clipBounds);
        super.dispatchDraw(canvas);
    }
}
