/*
 * Shows page-indicator dots as child views of a container, one DotHolder per page, each given an
 * IndicatorView the first time it is laid out. The dots are centered in a row along the bottom
 * edge, or in a column along the right edge when vertical. A dot is colored active when it falls
 * inside a window of visibleCount pages that starts at currentIndex and wraps past the last page.
 * configure turns the indicator on or off. addDot, removeDot and reset keep pageCount and the
 * holders in step with the pages, updateSize and layoutDots place the views once the container has
 * a size, and setCurrentIndex recolors them.
 */
package com.meituan.msc.mmpviews.swiper;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.util.CssColorParser;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class SwiperIndicator {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FALLBACK_INACTIVE_COLOR = "rgba(0,0,0,.3)";
    public static final String FALLBACK_ACTIVE_COLOR = "#000000";

    /**
     * Sizes in dp; the constructor converts these same values to pixels for the fields below.
     */
    public final float dotRadiusBase = 4.0F;
    public final float dotGapBase = 8.0F;
    public final float dotGapVerticalBase = 9.0F;
    public final float marginBase = 10.0F;
    public final float dotRadius;
    public final float dotGap;
    public final float dotGapVertical;
    public final float margin;
    public final int dotDiameter;

    public final ViewGroup container;

    /**
     * Holders and views exist only while this is true.
     */
    public boolean active;
    /**
     * Counts pages even while inactive, so the holders built on activation match the number of
     * pages.
     */
    public int pageCount;
    public int visibleCount;
    public int currentIndex;

    public String inactiveColor;
    public String activeColor;

    /**
     * Null until the first activation. Entry j belongs to page j, and its view is container child
     * j + 1.
     */
    public List<DotHolder> dots;
    public boolean vertical = false;

    public int viewWidth = 0;
    public int viewHeight = 0;

    static {
        Paladin.record(-8292316016116956381L);
    }

    public SwiperIndicator(final ViewGroup container) {
        this.dotRadius = DensityUtil2.dipToPixel(4.0F);
        this.dotGap = DensityUtil2.dipToPixel(8.0F);
        this.dotGapVertical = DensityUtil2.dipToPixel(9.0F);
        this.margin = DensityUtil2.dipToPixel(10.0F);
        // Truncated to whole pixels, so a radius of 10.5 px gives a 21 px diameter.
        this.dotDiameter = (int) (this.dotRadius * 2);
        this.container = container;
    }

    private void setVertical(final boolean vertical) {
        this.vertical = vertical;
    }

    public final void configure(final boolean show, final String inactiveColor, final String activeColor, final int visibleCount) {
        Object[] params = new Object[]{new Byte(show ? (byte) 1 : (byte) 0), inactiveColor, activeColor, 0};
        params[3] = visibleCount;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered for this method, the call goes to the patch and the body
        // below is skipped; the same guard opens the other patched methods.
        if (PatchProxy.isSupport(params, this, redirect, false, "22c22ce8514d90a05f654acdff7b7ba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "22c22ce8514d90a05f654acdff7b7ba0");
            return;
        }
        // Switching visibility rebuilds or removes the dots. With visibility unchanged, only a
        // change of color or window size triggers a recolor.
        if (show != this.active) {
            this.inactiveColor = inactiveColor;
            this.activeColor = activeColor;
            this.visibleCount = visibleCount;
            if (show) {
                this.active = true;
                // A fresh list with one empty holder per page; views are added later by
                // layoutDots.
                this.dots = new ArrayList<>();
                for (int i = 0; i < this.pageCount; ++i) {
                    final DotHolder dotHolder = new DotHolder();
                    this.dots.add(i, dotHolder);
                }
                // Layout waits for a measured container, and updateSize lays the dots out later.
                if (this.container.getWidth() > 0 && this.container.getHeight() > 0) {
                    this.layoutDots();
                }
            } else {
                // Must run before active is cleared, because clearDots returns early when
                // inactive.
                this.clearDots();
                this.active = false;
            }
        } else if (!TextUtils.equals(inactiveColor, this.inactiveColor) || !TextUtils.equals(activeColor, this.activeColor) || this.visibleCount != visibleCount) {
            this.inactiveColor = inactiveColor;
            this.activeColor = activeColor;
            this.visibleCount = visibleCount;
            this.updateColors();
        }
    }

    public final void updateSize() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "a2fe278e90b8cf95613c2f13314f8898", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "a2fe278e90b8cf95613c2f13314f8898");
            return;
        }
        if (!this.active) {
            return;
        }
        // layoutDots reads the container size again itself.
        this.viewWidth = this.container.getWidth();
        this.viewHeight = this.container.getHeight();
        this.layoutDots();
    }

    public final void addDot(final int index) {
        Object[] params = new Object[]{0};
        params[0] = index;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "f421fd473e6313dd9900212ee0ae20c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "f421fd473e6313dd9900212ee0ae20c9");
            return;
        }
        // Counted before the active check, so later activation creates a holder for this page too.
        ++this.pageCount;
        if (!this.active || this.dots == null) {
            return;
        }
        final DotHolder dotHolder = new DotHolder();
        // The index must lie in 0..size, or List.add throws IndexOutOfBoundsException.
        this.dots.add(index, dotHolder);
        final int width = this.container.getWidth();
        final int height = this.container.getHeight();
        if (width > 0 && height > 0) {
            this.layoutDots();
        }
    }

    private void layoutDots() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "c0554e3354e0896969c7e6edc4561022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "c0554e3354e0896969c7e6edc4561022");
            return;
        }
        if (this.dots == null || this.container == null) {
            return;
        }
        this.viewWidth = this.container.getWidth();
        this.viewHeight = this.container.getHeight();
        // An unmeasured container keeps existing views where they are.
        if (this.viewWidth <= 0 || this.viewHeight <= 0) {
            return;
        }
        int startX;
        int startY;
        if (this.vertical) {
            // Column length, for example 3 pages, 21 px dots and 27 px gaps give 3*21 + 2*27 =
            // 117, and startY = (height - 117) / 2 centers it. The column sits one margin in from
            // the right edge.
            final int i = (int) (this.pageCount * this.dotDiameter + (this.pageCount - 1) * this.dotGapVertical);
            startX = (int) ((float) (this.viewWidth) - this.margin - (float) this.dotDiameter);
            startY = (this.viewHeight - i) / 2;
        } else {
            // Row length, for example 3 pages, 21 px dots and 24 px gaps give 111; on a 1080 px
            // width startX = (1080 - 111) / 2 = 484. The row sits one margin above the bottom
            // edge.
            final int i = (int) (this.pageCount * this.dotDiameter + (this.pageCount - 1) * this.dotGap);
            startX = (this.viewWidth - i) / 2;
            startY = (int) ((float) (this.viewHeight) - this.margin - (float) this.dotDiameter);
        }

        for (int j = 0; j < this.dots.size(); ++j) {
            IndicatorView indicatorView;
            // A view is created only once per holder; later passes just move and recolor it.
            if ((indicatorView = this.dots.get(j).view) == null) {
                indicatorView = new IndicatorView(this.container.getContext());
                this.dots.get(j).view = indicatorView;
                indicatorView.setLayoutParams(new ViewGroup.LayoutParams(this.dotDiameter, this.dotDiameter));
                // Dot views start at child index 1, after the container's first child.
                this.container.addView(indicatorView, j + 1);
            }
            int dotStart;
            if (this.vertical) {
                dotStart = (int) (startY + j * (this.dotGapVertical + this.dotDiameter));
            } else {
                // Each dot steps one diameter plus one gap past the previous one.
                dotStart = (int) (startX + j * (this.dotGap + this.dotDiameter));
            }
            indicatorView.setColor(this.getDotColor(j));
            indicatorView.invalidate();
            if (this.vertical) {
                indicatorView.layout(startX, dotStart, startX + this.dotDiameter, dotStart + this.dotDiameter);
            } else {
                indicatorView.layout(dotStart, startY, dotStart + this.dotDiameter, startY + this.dotDiameter);
            }
        }
    }

    public final void removeDot(final int index) {
        // Decremented before the active check, for the same reason as in addDot.
        --this.pageCount;
        if (!this.active || this.dots == null) {
            return;
        }
        // An out-of-range index removes nothing but still triggers a relayout.
        if (index >= 0 && index < this.dots.size()) {
            final DotHolder dotHolder = this.dots.remove(index);
            if (dotHolder.view != null) {
                this.container.removeView(dotHolder.view);
            }
        }
        this.layoutDots();
    }

    public final void reset() {
        // Only the holders are emptied; active stays as it was, so later addDot calls add holders
        // again.
        this.pageCount = 0;
        this.clearDots();
    }

    private void clearDots() {
        // While inactive there are no dot views to remove.
        if (!this.active || this.dots == null) {
            return;
        }
        for (final DotHolder dotHolder : this.dots) {
            this.container.removeView(dotHolder.view);
        }
        this.dots.clear();
    }

    public final void setCurrentIndex(final int index) {
        Object[] params = new Object[]{0};
        params[0] = index;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "c4dfc48d790ea8fb775b81acf110d424", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "c4dfc48d790ea8fb775b81acf110d424");
            return;
        }
        // Stored even while inactive, so the first layout after activation colors the right
        // window.
        this.currentIndex = index;
        if (!this.active) {
            return;
        }
        this.updateColors();
    }

    private void updateColors() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "7c42ef2fb06015ac6ba3b49aa6a56006", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "7c42ef2fb06015ac6ba3b49aa6a56006");
            return;
        }
        if (!this.active) {
            return;
        }
        if (this.dots != null) {
            if (this.dots.size() <= 0) {
                return;
            }
            for (int i = 0; i < this.dots.size(); ++i) {
                final IndicatorView view = this.dots.get(i).view;
                if (view != null) {
                    view.setColor(this.getDotColor(i));
                    view.invalidate();
                }
            }
        }
    }

    private int getDotColor(final int position) {
        // When every page fits in the window, every dot is active.
        if (this.pageCount <= this.visibleCount) {
            return this.parseColor(this.activeColor, true);
        }
        // end of the highlighted window, wrapping around past the last page
        int i = this.currentIndex + this.visibleCount;
        if (i >= this.pageCount) {
            i = this.visibleCount - (this.pageCount - this.currentIndex);
        }
        // Example with 5 pages and a window of 2: at currentIndex 1, i = 3, so positions 1 and 2
        // are active. At currentIndex 4, i = 2 - (5 - 4) = 1, and the else branch makes positions
        // 0 and 4 active.
        if (this.currentIndex < i) {
            if (position < this.currentIndex || position >= this.currentIndex + this.visibleCount) {
                return this.parseColor(this.inactiveColor, false);
            }
            return this.parseColor(this.activeColor, true);
        } else {
            if (position < i || (position >= this.currentIndex && position < this.pageCount)) {
                return this.parseColor(this.activeColor, true);
            }
            return this.parseColor(this.inactiveColor, false);
        }
    }

    private int parseColor(final String color, final boolean active) {
        Object[] params = new Object[]{color, new Byte(active ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "5908a0823c13a1a3b2099371917d5b7a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(params, this, redirect, false, "5908a0823c13a1a3b2099371917d5b7a");
        }
        // Any parse failure falls back to the literals below, which are the same as
        // FALLBACK_ACTIVE_COLOR and FALLBACK_INACTIVE_COLOR.
        try {
            return CssColorParser.parseColor(color);
        } catch (Throwable t) {
            return CssColorParser.parseColor(active ? "#000000" : "rgba(0,0,0,.3)");
        }
    }

    /**
     * Holds a page's view slot, so a page can be counted before its view exists.
     */
    private static final class DotHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IndicatorView view;
    }
}
