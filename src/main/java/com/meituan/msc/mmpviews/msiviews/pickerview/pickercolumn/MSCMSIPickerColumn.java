/*
 * Builds one wheel column of a picker: a PickerScrollView holds the items, and two PickerCoverView
 * gradient masks sit over it, above and below the centre row. Value, listener, immediate-change
 * and item calls are forwarded to the scroll view. The covers are created on the first pre-draw
 * after each attach, once the column's size is known. setMaskOpacity keeps its alpha in maskAlpha
 * so it can be applied to covers created later. The column takes every touch itself and passes it
 * to the scroll view, so the covers never block scrolling.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MSCMSIPickerColumn extends FrameLayout implements PickerColumn {

    /**
     * Both mask colours are white and differ only in alpha: 0x9f (159) here and 0xef (239) for the
     * light colour.
     */
    @ColorInt
    public static final int MASK_COLOR_DARK = 0x9fffffff;
    @ColorInt
    public static final int MASK_COLOR_LIGHT = 0xefffffff;
    /**
     * Each guarded method below asks PatchProxy first; when it reports a patch, the call is
     * dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2367025369466526081L);
    }

    /**
     * Created in init and added as the first child, so the covers added later are drawn over it.
     */
    public PickerScrollView scrollView;
    public PickerCoverView bottomCover, topCover;

    /**
     * Holds 255 * opacity, truncated, from setMaskOpacity. While it is null, no alpha is applied
     * to the covers.
     */
    public Integer maskAlpha = null;

    public MSCMSIPickerColumn(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MSCMSIPickerColumn(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MSCMSIPickerColumn(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cover size depends on the measured width and height, so cover creation waits for the
        // first pre-draw, which runs after layout.
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    ViewTreeObserver viewTreeObserver = MSCMSIPickerColumn.this.getViewTreeObserver();
                    if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                        // The listener removes itself, so the covers are built once per attach
                        // rather than on every frame.
                        viewTreeObserver.removeOnPreDrawListener(this);
                    }
                    // Covers from an earlier attach are removed first; otherwise each reattach
                    // would stack another pair on top.
                    if (bottomCover != null) {
                        removeView(bottomCover);
                    }
                    if (topCover != null) {
                        removeView(topCover);
                    }

                    int width = getWidth();
                    // Each cover fills the space above or below the centre item. With a height of
                    // 300 and an item height of 50, each cover is (300 - 50) / 2 = 125 tall.
                    int height = (getHeight() - PickerScrollView.ITEM_HEIGHT) / 2;
                    // The bottom cover runs from the lower alpha at its top edge, next to the
                    // centre row, to the higher alpha at its outer edge. Its divider line runs
                    // along that top edge.
                    bottomCover = addCoverView(
                        width, height,
                        MASK_COLOR_DARK,
                        MASK_COLOR_LIGHT,
                        PickerCoverView.LINE_TYPE_TOP,
                        Gravity.BOTTOM
                    );
                    // The top cover is the mirror image: higher alpha at its outer top edge, lower
                    // alpha toward the centre row, and its line on the bottom edge.
                    topCover = addCoverView(
                        width, height,
                        MASK_COLOR_LIGHT,
                        MASK_COLOR_DARK,
                        PickerCoverView.LINE_TYPE_BOTTOM,
                        Gravity.TOP
                    );

                    // setMaskOpacity may have run before these covers existed, so the saved alpha
                    // is applied to the new pair here.
                    if (maskAlpha != null) {
                        if (bottomCover != null) {
                            bottomCover.setAlpha(maskAlpha / 255f);
                        }
                        if (topCover != null) {
                            topCover.setAlpha(maskAlpha / 255f);
                        }
                    }

                    // Returning false cancels this drawing pass. Adding the covers has already
                    // requested a new layout and redraw.
                    return false;
                }
            });
        }
    }

    private void init(Context context) {
        scrollView = new PickerScrollView(context);
        addView(scrollView);
    }

    /**
     * Creates a cover with the given gradient and line side, sizes it w by h and pins it with
     * gravity inside this FrameLayout. It is added after the scroll view, so it draws on top of
     * it.
     */
    private PickerCoverView addCoverView(
            int w, int h,
            @ColorInt int startColor,
            @ColorInt int endColor,
            int lineType,
            int gravity
    ) {
        if (PatchProxy.isSupport(
            new Object[]{w, h, startColor, endColor, lineType, gravity}, this,
            changeQuickRedirect, false, "c39efe8bb9d409357732c685db1aa46c", 4611686018427387904L)) {
            return (PickerCoverView) PatchProxy.accessDispatch(
                new Object[]{w, h, startColor, endColor, lineType, gravity}, this,
                changeQuickRedirect, false, "c39efe8bb9d409357732c685db1aa46c");
        }
        PickerCoverView cover = new PickerCoverView(getContext());
        cover.setColors(startColor, endColor);
        cover.setLineType(lineType);
        FrameLayout.LayoutParams params = new LayoutParams(w, h);
        params.gravity = gravity;
        addView(cover, params);
        return cover;
    }

    /**
     * The top cover gets the colours swapped, so the two gradients stay mirrored about the centre
     * row, as in onPreDraw.
     */
    private void setCoverColors(@ColorInt int startColor, @ColorInt int endColor) {
        if (PatchProxy.isSupport(new Object[]{startColor, endColor}, this, changeQuickRedirect, false, "bde49fd880ed63f2ea4b0631e1d55c38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{startColor, endColor}, this, changeQuickRedirect, false, "bde49fd880ed63f2ea4b0631e1d55c38");
            return;
        }
        if (bottomCover != null) {
            bottomCover.setColors(startColor, endColor);
        }
        if (topCover != null) {
            topCover.setColors(endColor, startColor);
        }
    }

    public PickerScrollView getInnerContainer() {
        return scrollView;
    }

    @Override // com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn.PickerColumn
    public void setValue(int value) {
        getInnerContainer().setValue(value);
    }

    @Override
    public void setMaskOpacity(float opacity) {
        if (PatchProxy.isSupport(
            new Object[]{opacity}, this, changeQuickRedirect, false, "446a5eff72237149a99ea0e3ad60515b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{opacity}, this, changeQuickRedirect, false, "446a5eff72237149a99ea0e3ad60515b");
            return;
        }
        // Opacity is scaled to 0–255 and truncated. For example, 0.5 gives (int) 127.5 = 127,
        // which is applied as 127 / 255f ≈ 0.498. The value is kept so covers built later get the
        // same alpha.
        maskAlpha = (int) (255 * opacity);
        if (bottomCover != null) {
            bottomCover.setAlpha(maskAlpha / 255f);
        }
        if (topCover != null) {
            topCover.setAlpha(maskAlpha / 255f);
        }
    }

    @Override
    public void setColumnEventListener(PickerScrollView.ColumnEventListener columnEventListener) {
        if (PatchProxy.isSupport(
            new Object[]{columnEventListener}, this, changeQuickRedirect, false, "29d7aaba65b131ab3e6a4ef8b5bd702d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{columnEventListener}, this, changeQuickRedirect, false, "29d7aaba65b131ab3e6a4ef8b5bd702d");
            return;
        }
        getInnerContainer().setColumnEventListener(columnEventListener);
    }

    @Override
    public void setImmediateChange(boolean isImmediateChange) {
        getInnerContainer().setImmediateChange(isImmediateChange);
    }

    @Override
    public void setColumnItems(List<View> columnItems) {
        if (PatchProxy.isSupport(
            new Object[]{columnItems}, this, changeQuickRedirect, false, "3d3f5aa63a1860879b78a6bcea232a6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{columnItems}, this, changeQuickRedirect, false, "3d3f5aa63a1860879b78a6bcea232a6f");
            return;
        }
        getInnerContainer().setColumnItems(columnItems);
    }

    @Override
    public final void addItem(int position, View view) {
        if (PatchProxy.isSupport(
            new Object[]{position, view}, this, changeQuickRedirect, false, "817016c58a21029f22102f1f6bf92502", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{position, view}, this, changeQuickRedirect, false, "817016c58a21029f22102f1f6bf92502");
            return;
        }
        PickerScrollView innerContainer = getInnerContainer();
        // Inserts the view at position with the scroll view's default layout params; later items
        // move up one index.
        innerContainer.addView(view, position, innerContainer.getDefaultLayoutParams());
    }

    @Override
    public final void removeItem(int position) {
        if (PatchProxy.isSupport(
            new Object[]{position}, this, changeQuickRedirect, false, "4936dc9f462732bb11d4185a42b3e62e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                new Object[]{position}, this, changeQuickRedirect, false, "4936dc9f462732bb11d4185a42b3e62e");
            return;
        }
        // Removes the scroll view's child at that index; later items move back by one.
        getInnerContainer().removeViewAt(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Asks ancestors not to take over the gesture. Returning true sends every event, starting
        // with DOWN, to this column's onTouchEvent and not to its children.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events go straight to the scroll view's onTouchEvent, so touches over the covers still
        // scroll the list. Its return value decides whether this column keeps the gesture.
        TouchMoveAspect.onTouchMove(this, event);
        return getInnerContainer().onTouchEvent(event);
    }
}
