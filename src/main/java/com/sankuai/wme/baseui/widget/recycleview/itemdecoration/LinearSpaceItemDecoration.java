package com.sankuai.wme.baseui.widget.recycleview.itemdecoration;

/**
 * GridSpacingItemDecoration under the name its callers use: spacing between the items of a grid
 * (or of a list, with one item a row).
 */
public class LinearSpaceItemDecoration extends GridSpacingItemDecoration {

    public LinearSpaceItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        super(spacing, spanCount, includeEdge);
    }
}
