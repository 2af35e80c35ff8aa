package com.meituan.msc.mmpviews.perflist.common;

/**
 * Lookups on the items of a list.
 */
public final class PerfListQuery {

    private PerfListQuery() {
    }

    /**
     * Picks one position from the per-span positions a staggered grid reports: the smallest (the
     * first visible item) or, with last, the largest. Spans without an item (-1) are skipped; -1
     * when there is none.
     */
    public static int selectPosition(int[] positions, boolean last) {
        int selected = -1;
        if (positions == null) {
            return selected;
        }
        for (int position : positions) {
            if (position < 0) {
                continue;
            }
            if (selected < 0 || (last ? position > selected : position < selected)) {
                selected = position;
            }
        }
        return selected;
    }
}
