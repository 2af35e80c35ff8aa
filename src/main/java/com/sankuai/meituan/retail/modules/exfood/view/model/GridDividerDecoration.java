/*
 * Reserves gaps between RecyclerView items and, for single-row or single-column lists, paints
 * divider strips into those gaps. Settings are collected in the nested Builder. The decoration
 * keeps that Builder instance and reads it on every layout and draw pass, so later setter calls on
 * the same Builder still take effect. The first getItemOffsets call inspects the layout manager
 * and caches a layout type code and span count; onDraw chooses a drawing routine from that cached
 * code, so nothing is drawn until offsets have run. Most methods first ask PatchProxy.isSupport
 * and, when it returns true, return the result of accessDispatch instead of running their own
 * body.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 网格分割线，包括垂直和水平3列及以上的分割线
 */
public final class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Mutable settings holder whose setters return the same instance for chaining; any field left
     * unset keeps Java's default of 0, so an unset color is the int 0.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Painted over the inner part of each divider strip after dividerColor, so it decides what
         * shows between the inset ends; init also uses it as the drawable's first color.
         */
        public int backgroundColor;
        /**
         * Fills each whole divider strip first; only the parts that backgroundColor does not paint
         * over stay visible.
         */
        public int dividerColor;
        public float extraSpacingX;
        public float extraSpacingY;
        /**
         * In dp; horizontal strips leave this much dividerColor at their left end before the
         * backgroundColor overpaint.
         */
        public float startInset;
        /**
         * In dp; thickness of every painted strip and the base size of every gap set in
         * getItemOffsets.
         */
        public float dividerSize;
        public float endInset;
        /**
         * In dp; read only by drawVerticalDividers, which leaves this much dividerColor at the top
         * and bottom of each strip.
         */
        public float dividerHeight;

        public static Builder create() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "863497b5f2362626e0bc05783be7e861", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "863497b5f2362626e0bc05783be7e861");
            }
            return new Builder();
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and in
         * that case the previous dividerColor is kept.
         */
        public Builder setDividerColor(String dividerColor) {
            if (PatchProxy.isSupport(new Object[]{dividerColor}, this, changeQuickRedirect, false, "7f366cb36ec2c80a8510967a3801fd56", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{dividerColor}, this, changeQuickRedirect, false, "7f366cb36ec2c80a8510967a3801fd56");
            }
            this.dividerColor = Color.parseColor(dividerColor);
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            if (PatchProxy.isSupport(new Object[]{backgroundColor}, this, changeQuickRedirect, false, "9a52a763545c62130394f2020d8da2f8", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{backgroundColor}, this, changeQuickRedirect, false, "9a52a763545c62130394f2020d8da2f8");
            }
            this.backgroundColor = Color.parseColor(backgroundColor);
            return this;
        }

        public Builder setDividerSize(float dividerSize) {
            this.dividerSize = dividerSize;
            return this;
        }

        public Builder setExtraSpacingX(float extraSpacingX) {
            this.extraSpacingX = extraSpacingX;
            return this;
        }

        public Builder setExtraSpacingY(float extraSpacingY) {
            this.extraSpacingY = extraSpacingY;
            return this;
        }

        /**
         * Takes one value for both ends or two values for start and end, and ignores any further
         * values; an empty array makes insets[0] throw ArrayIndexOutOfBoundsException.
         */
        public Builder setInsets(float... insets) {
            if (PatchProxy.isSupport(new Object[]{insets}, this, changeQuickRedirect, false, "91b2d4662ec5a6c962a1192c3d7197d4", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{insets}, this, changeQuickRedirect, false, "91b2d4662ec5a6c962a1192c3d7197d4");
            }
            // A null array resets both insets to 0.
            if (insets == null) {
                this.startInset = 0.0f;
                this.endInset = 0.0f;
            } else {
                this.startInset = insets[0];
                // A single value applies to both ends
                this.endInset = insets.length == 1 ? insets[0] : insets[1];
            }
            return this;
        }

        public Builder setDividerHeight(float dividerHeight) {
            this.dividerHeight = dividerHeight;
            return this;
        }

        /**
         * The decoration stores this Builder by reference and does not copy it.
         */
        public final GridDividerDecoration build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d692f9f8ac912a7cf91870793d083804", 4611686018427387904L)) {
                return (GridDividerDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d692f9f8ac912a7cf91870793d083804");
            }
            return new GridDividerDecoration(this);
        }
    }

    static {
        Paladin.record(-3614446841831709786L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public Builder config;
    /**
     * A single drawable reused for every strip, so bounds and color must be set again before each
     * draw call.
     */
    public GradientDrawable dividerDrawable;
    /**
     * Refreshed from the adapter on every getItemOffsets call; getRowCount and isLastRow depend on
     * it.
     */
    public int itemCount;
    /**
     * -1 until resolved. 0 means gaps below items, 1 means gaps to the right of items, 2 means a
     * multi-span grid, and 3 and 4 are vertical and horizontal staggered grids, for which no
     * offsets are set and nothing is drawn.
     */
    public int layoutType;
    /**
     * Ensures the parent's side padding is set only once for grids with more than three spans.
     */
    public boolean paddingApplied;
    /**
     * -1 until resolved; once it is positive it is never read from the layout manager again.
     */
    public int spanCount;

    /**
     * Reachable only through Builder.build().
     */
    private GridDividerDecoration(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "6f58f8244d623686ec51403e804c525f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "6f58f8244d623686ec51403e804c525f");
            return;
        }
        this.config = builder;
        init(builder);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Type 2 reaches neither branch, so grid gaps come only from the offsets.
        if (this.layoutType == 0) {
            drawHorizontalDividers(c, parent, state);
        } else if (this.layoutType == 1) {
            drawVerticalDividers(c, parent, state);
        }
    }

    private void init(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "c8ea52e0d2d8e030221b3d84c22bb888", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "c8ea52e0d2d8e030221b3d84c22bb888");
            return;
        }
        this.dividerDrawable = new GradientDrawable();
        this.dividerDrawable.setColor(builder.backgroundColor);
        // The -1 sentinels make getItemOffsets resolve the layout lazily on its first call.
        this.layoutType = -1;
        this.itemCount = -1;
        this.spanCount = -1;
        this.paddingApplied = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Resolved only on the first call, so a layout manager swapped in later is not noticed.
        if (this.layoutType == -1) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                // A GridLayoutManager with a single span is treated as a plain list (type 0).
                this.spanCount = this.spanCount < 0 ? ((GridLayoutManager) lm).getSpanCount() : this.spanCount;
                this.layoutType = this.spanCount > 1 ? 2 : 0;
            } else if (lm instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
                // StaggeredGridLayoutManager.HORIZONTAL is 0, so a horizontal grid maps to 4 and a
                // vertical one to 3.
                this.layoutType = staggeredGridLayoutManager.getOrientation() == 0 ? 4 : 3;
                this.spanCount = this.spanCount < 0 ? staggeredGridLayoutManager.getSpanCount() : this.spanCount;
            } else {
                // Any other manager is cast to LinearLayoutManager. VERTICAL (1) gives type 0 with
                // gaps below items; HORIZONTAL gives type 1 with gaps to the right.
                this.layoutType = 1 == ((LinearLayoutManager) lm).getOrientation() ? 0 : 1;
                this.spanCount = 1;
            }
        }
        this.itemCount = parent.getAdapter().getItemCount();
        // For a view already removed this is RecyclerView.NO_POSITION (-1). In Java -1 % spanCount
        // is -1, so no column branch matches and outRect is left as it is.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (this.layoutType == 0) {
            outRect.set(0, 0, 0, dpToPx(view, this.config.dividerSize));
        } else if (1 == this.layoutType) {
            outRect.set(0, 0, dpToPx(view, this.config.dividerSize), 0);
        } else if (2 == this.layoutType) {
            // The same dp value gives both the gap below an item and the basis for the side gaps.
            int dpToPx = dpToPx(view, this.config.dividerSize);
            int dpToPx2 = dpToPx(view, this.config.dividerSize);
            // Two columns with a 16px gap: the left item gets 8px on its right and the right item
            // gets 8px on its left, so each item gives up the same width.
            if (this.spanCount == 2 && isFirstColumn(childAdapterPosition)) {
                int spanSize = getGridSpanSize(parent, childAdapterPosition);
                outRect.set(0, 0, dpToPx2 / 2, dpToPx);
                // An item spanning both columns gets no side offset and keeps the full width.
                if (spanSize == 2) {
                    outRect.set(0, 0, 0, dpToPx);
                }
            } else if (this.spanCount == 2 && isLastColumn(childAdapterPosition)) {
                outRect.set(dpToPx2 / 2, 0, 0, dpToPx);
            } else if (this.spanCount == 3 && isFirstColumn(childAdapterPosition)) {
                outRect.set(0, 0, dpToPx2 / 2, dpToPx);
            } else if (this.spanCount == 3 && isMiddleColumn(childAdapterPosition)) {
                outRect.set(dpToPx2 / 4, 0, dpToPx2 / 4, dpToPx);
            } else if (this.spanCount == 3 && isLastColumn(childAdapterPosition)) {
                outRect.set(dpToPx2 / 2, 0, 0, dpToPx);
            } else if (this.spanCount > 3 && isFirstColumn(childAdapterPosition)) {
                outRect.set(dpToPx2 / 2, 0, dpToPx2 / 2, dpToPx);
            } else if (this.spanCount > 3 && isMiddleColumn(childAdapterPosition)) {
                outRect.set(dpToPx2 / 2, 0, dpToPx2 / 2, dpToPx);
            } else if (this.spanCount > 3 && isLastColumn(childAdapterPosition)) {
                outRect.set(dpToPx2 / 2, 0, dpToPx2 / 2, dpToPx);
            }
            // Replaces the parent's left and right padding with half a gap, so the outer edges
            // reach the full 16px of the example. setClipToPadding(false) lets items draw into
            // that padding while scrolling.
            if (this.spanCount > 3 && !this.paddingApplied) {
                this.paddingApplied = true;
                parent.setPadding(dpToPx2 / 2, parent.getPaddingTop(), dpToPx2 / 2, parent.getPaddingBottom());
                parent.setClipToPadding(false);
            }
        }
    }

    /**
     * For each attached child, paints a strip of dividerSize height below it across the parent's
     * padded width, filling the gap that getItemOffsets reserved for type 0.
     */
    private void drawHorizontalDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{c, parent, state}, this, changeQuickRedirect, false, "0c393c6fbd906d4cae9579969253f18d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{c, parent, state}, this, changeQuickRedirect, false, "0c393c6fbd906d4cae9579969253f18d");
            return;
        }
        int childCount = parent.getChildCount();
        int i = 0;
        while (i < childCount) {
            int paddingLeft = parent.getPaddingLeft();
            int i2 = i + 1;
            int width = parent.getWidth() - parent.getPaddingRight();
            View childAt = parent.getChildAt(i);
            // Adds the bottom margin and translationY so the strip moves with an item that is
            // being translated.
            int bottom = childAt.getBottom() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).bottomMargin + Math.round(ViewCompat.getTranslationY(childAt));
            int dpToPx = bottom + dpToPx(parent, this.config.dividerSize);
            if (this.layoutType == 0 || 1 == this.layoutType) {
                // The full strip is painted in dividerColor first.
                this.dividerDrawable.setBounds(paddingLeft, bottom, width, dpToPx);
                this.dividerDrawable.setColor(this.config.dividerColor);
                this.dividerDrawable.draw(c);
                // Every row except the last is then painted over in backgroundColor between the
                // two insets. For example, with insets of 16dp and 0, dividerColor stays visible
                // only in the first 16dp, while the last row keeps a full dividerColor strip.
                if (!isLastRow(parent.getChildAdapterPosition(childAt))) {
                    int dpToPx2 = dpToPx(parent, this.config.startInset);
                    int dpToPx3 = dpToPx(parent, this.config.endInset);
                    this.dividerDrawable.setBounds(paddingLeft + dpToPx2, bottom, width - dpToPx3, dpToPx);
                    this.dividerDrawable.setColor(this.config.backgroundColor);
                    this.dividerDrawable.draw(c);
                }
            } else if (2 == this.layoutType) {
                this.spanCount = this.spanCount > 0 ? this.spanCount : getGridSpanCount(parent);
            }
            i = i2;
        }
    }

    /**
     * For each attached child except the last row, paints a strip of dividerSize width to its
     * right across the parent's padded height, filling the gap reserved for type 1.
     */
    private void drawVerticalDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{c, parent, state}, this, changeQuickRedirect, false, "b73ae61aa1818d8ef9b1b2846c0a52ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{c, parent, state}, this, changeQuickRedirect, false, "b73ae61aa1818d8ef9b1b2846c0a52ca");
            return;
        }
        int childCount = parent.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = parent.getChildAt(i);
            int right = childAt.getRight() + ((RecyclerView.LayoutParams) childAt.getLayoutParams()).rightMargin + Math.round(ViewCompat.getTranslationX(childAt));
            int paddingTop = parent.getPaddingTop();
            int dpToPx = dpToPx(parent, this.config.dividerSize) + right;
            int height = parent.getHeight() - parent.getPaddingBottom();
            // With spanCount 1, isLastRow means the last adapter position, so the final item gets
            // no strip.
            if ((this.layoutType == 0 || 1 == this.layoutType) && !isLastRow(parent.getChildAdapterPosition(childAt))) {
                this.dividerDrawable.setBounds(right, paddingTop, dpToPx, height);
                this.dividerDrawable.setColor(this.config.dividerColor);
                this.dividerDrawable.draw(c);
                // With dividerHeight 4dp at density 2 (8px), dividerColor stays as 8px caps at the
                // top and bottom, and the middle is painted in backgroundColor.
                int dpToPx2 = dpToPx(parent, this.config.dividerHeight);
                this.dividerDrawable.setBounds(right, paddingTop + dpToPx2, dpToPx, height - dpToPx2);
                this.dividerDrawable.setColor(this.config.backgroundColor);
                this.dividerDrawable.draw(c);
            }
            i++;
        }
    }

    private boolean isFirstRow(int childAdapterPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "1dbb73c5bd0e7399a5b5d2eac88462f6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "1dbb73c5bd0e7399a5b5d2eac88462f6")).booleanValue();
        }
        // Row 0 covers positions 0 to spanCount - 1.
        return getRow(childAdapterPosition) == 0;
    }

    private boolean isLastRow(int childAdapterPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "600b4b65b15a7797ff4e5cdf676435a4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "600b4b65b15a7797ff4e5cdf676435a4")).booleanValue();
        }
        // With 7 items and 3 spans there are 3 rows, so positions 6 and above give row 2 and count
        // as last.
        return getRow(childAdapterPosition) == getRowCount() - 1;
    }

    private boolean isFirstColumn(int childAdapterPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "eb58d92430984384171825574ade90c8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "eb58d92430984384171825574ade90c8")).booleanValue();
        }
        // The column comes from position % spanCount, treating every earlier item as one span
        // wide; with spanCount 1 or the unresolved -1, every item counts as first.
        if (this.spanCount <= 1) {
            return true;
        }
        return childAdapterPosition % this.spanCount == 0;
    }

    private boolean isLastColumn(int childAdapterPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "a91438b91291f3e53cf93e6742ea84ac", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "a91438b91291f3e53cf93e6742ea84ac")).booleanValue();
        }
        // With spanCount 4, positions 3, 7, 11 and so on are last.
        if (this.spanCount <= 1) {
            return true;
        }
        return childAdapterPosition % this.spanCount == this.spanCount - 1;
    }

    private boolean isMiddleColumn(int childAdapterPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "79ecc70d145004cc0575225294270822", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "79ecc70d145004cc0575225294270822")).booleanValue();
        } else if (this.spanCount <= 1) {
            return true;
        } else {
            if (this.spanCount == 2) {
                return false;
            }
            int i = childAdapterPosition % this.spanCount;
            return i > 0 & (i < this.spanCount - 1);
        }
    }

    private int getRow(int childAdapterPosition) {
        // With a single span each position is its own row; otherwise integer division groups
        // spanCount positions per row.
        return this.spanCount == 1 ? childAdapterPosition : childAdapterPosition / this.spanCount;
    }

    private int getRowCount() {
        if (this.spanCount == 1) {
            return this.itemCount;
        }
        // Ceiling division: 7 items over 3 spans gives 2 full rows plus a remainder of 1, so 3
        // rows.
        int i = this.itemCount % this.spanCount;
        int i2 = this.itemCount / this.spanCount;
        return i != 0 ? i2 + 1 : i2;
    }

    /**
     * Falls back to 1 span for any manager that is not a GridLayoutManager.
     */
    private int getGridSpanCount(RecyclerView parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "93a19fd233df4aebbe1f115ffde1864f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "93a19fd233df4aebbe1f115ffde1864f")).intValue();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else {
            return 1;
        }
    }

    /**
     * Asks the grid's SpanSizeLookup how many spans the item covers, and returns 1 for other
     * managers.
     */
    private int getGridSpanSize(RecyclerView parent, int childAdapterPosition) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "6f3d0cd9055fada79d6d6a58e5092bae", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{parent, new Integer(childAdapterPosition)}, this, changeQuickRedirect, false, "6f3d0cd9055fada79d6d6a58e5092bae")).intValue();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(childAdapterPosition);
        } else {
            return 1;
        }
    }

    /**
     * Rounds half up for non-negative input: 0.5dp at density 3 gives 1.5 + 0.5 = 2.0, so 2px. A
     * null view returns -1.
     */
    private int dpToPx(View view, float dp) {
        return view == null ? -1 : (int) ((view.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    private void attachTo(RecyclerView rv) {
        rv.addItemDecoration(this);
    }
}
