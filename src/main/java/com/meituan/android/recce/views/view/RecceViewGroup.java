package com.meituan.android.recce.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.recce.views.base.uimanager.RecceZIndexedViewGroup;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Container view of Recce (RECView). Children are positioned by the UI manager, so onLayout does
 * nothing; children draw in z-index order, overflow "hidden"/"scroll" clips them to the bounds,
 * and the background (with a pressed color) is a RecceViewStateBackground.
 */
public class RecceViewGroup extends ViewGroup implements RecceCommonStyleSetter, RecceZIndexedViewGroup {

    private final RecceViewStateBackground mRecceViewBackground = new RecceViewStateBackground(this);
    private @Nullable String mOverflow;
    private @Nullable String mBackfaceVisibility;
    private @Nullable int[] mDrawingOrder;

    public RecceViewGroup(Context context) {
        super(context);
        setClipChildren(false);
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are laid out by the UI manager.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void updateBackgroundDrawable(@Nullable Drawable drawable) {
        super.setBackground(null);
        super.setBackground(drawable);
    }

    public void setPressedBackgroundColor(int color) {
        mRecceViewBackground.getOrCreateRecceViewBackground().setPressedColor(color);
    }

    public void setOverflow(@Nullable String overflow) {
        mOverflow = overflow;
        invalidate();
    }

    /** "hidden" hides the view while it is rotated (about x or y) so that its back faces the viewer. */
    public void setBackfaceVisibility(@Nullable String backfaceVisibility) {
        mBackfaceVisibility = backfaceVisibility;
        setBackfaceVisibilityDependantOpacity();
    }

    public void setBackfaceVisibilityDependantOpacity() {
        if (!"hidden".equals(mBackfaceVisibility)) {
            setAlpha(1f);
            return;
        }
        float rotationX = getRotationX();
        float rotationY = getRotationY();
        boolean isFrontfaceVisible = rotationX >= -90f && rotationX < 90f && rotationY >= -90f && rotationY < 90f;
        setAlpha(isFrontfaceVisible ? 1f : 0f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if ("hidden".equals(mOverflow) || "scroll".equals(mOverflow)) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    // ---- z-index ----

    @Override
    public void updateDrawingOrder() {
        final List<View> children = new ArrayList<>();
        boolean hasZIndex = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            children.add(child);
            if (RecceViewGroupManager.getViewZIndex(child) != null) {
                hasZIndex = true;
            }
        }
        if (!hasZIndex) {
            mDrawingOrder = null;
            setChildrenDrawingOrderEnabled(false);
            invalidate();
            return;
        }
        final List<View> sorted = new ArrayList<>(children);
        // Stable sort: children with equal z-index keep their index order.
        Collections.sort(sorted, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return Integer.compare(zIndexOf(a), zIndexOf(b));
            }
        });
        int[] order = new int[sorted.size()];
        for (int i = 0; i < sorted.size(); i++) {
            order[i] = children.indexOf(sorted.get(i));
        }
        mDrawingOrder = order;
        setChildrenDrawingOrderEnabled(true);
        invalidate();
    }

    private static int zIndexOf(View view) {
        Integer zIndex = RecceViewGroupManager.getViewZIndex(view);
        return zIndex == null ? 0 : zIndex;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int index) {
        if (mDrawingOrder == null || mDrawingOrder.length != childCount || index >= childCount) {
            return index;
        }
        return mDrawingOrder[index];
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mDrawingOrder != null) {
            updateDrawingOrder();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mDrawingOrder != null) {
            updateDrawingOrder();
        }
    }
}
