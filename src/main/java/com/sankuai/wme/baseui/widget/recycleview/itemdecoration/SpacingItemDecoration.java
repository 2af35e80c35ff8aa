package com.sankuai.wme.baseui.widget.recycleview.itemdecoration;

/**
 * GridSpacingItemDecoration under the name its callers use: spacing between the items of a grid
 * (or of a list, with one item a row).
 */
public class SpacingItemDecoration extends GridSpacingItemDecoration {

    /**
     * One item a row: a gap of the given size between rows.
     */
    public SpacingItemDecoration(int spacing) {
        super(spacing, 1, false);
    }
}
