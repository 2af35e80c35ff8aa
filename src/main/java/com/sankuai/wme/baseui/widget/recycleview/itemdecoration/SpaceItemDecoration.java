package com.sankuai.wme.baseui.widget.recycleview.itemdecoration;

/**
 * GridSpacingItemDecoration under the name its callers use: spacing between the items of a grid
 * (or of a list, with one item a row).
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    /**
     * One item a row: a gap of the given size between rows.
     */
    public SpaceItemDecoration(int spacing) {
        super(spacing, 1, false);
    }

    public SpaceItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        super(spacing, spanCount, includeEdge);
    }
}
