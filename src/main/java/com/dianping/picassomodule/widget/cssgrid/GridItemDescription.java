/*
 * Describes where one item sits in a grid: an optional area tag, a start row and column, row and
 * column spans, and four margins. Shorter constructors chain down to one of two full constructors,
 * filling in spans of 1 and margins of 0. The tag-less chain leaves the tag null. Each full
 * constructor first asks PatchProxy whether a patch replaces it.
 */
package com.dianping.picassomodule.widget.cssgrid;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GridItemDescription {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8924704730292880438L);
    }

    /**
     * Only the tagged constructors set this; it stays null for the tag-less ones.
     */
    public String mGridAreaTag;

    //item起点所在行
    public int mRowStartIndex;

    //item起点的列index
    public int mColumnStartIndex;

    //item行占用个数
    public int mRowSpan;

    //item列占用个数
    public int mColumnSpan;

    //左边距
    public float mLeftMargin;

    //顶部边距
    public float mTopMargin;

    //右边距
    public float mRightMargin;

    //底边距
    public float mBottomMargin;

    /**
     * Chains down with start indices -1, -1, spans 1 and margins 0, so new GridItemDescription()
     * gives row -1, column -1, a 1-by-1 span and zero margins.
     */
    public GridItemDescription() {
        this(-1, -1);
    }

    public GridItemDescription(int rowStartIndex, int columnStartIndex) {
        this(rowStartIndex, columnStartIndex, 1, 1);
    }

    /**
     * columSpan ends up in mColumnSpan, and all four margins are passed as 0.
     */
    public GridItemDescription(int rowStartIndex, int columnStartIndex, int rowSpan, int columSpan) {
        this(rowStartIndex, columnStartIndex, rowSpan, columSpan, 0, 0, 0, 0);
    }

    public GridItemDescription(int rowStartIndex, int columnStartIndex,
                               int rowSpan, int columnSpan,
                               float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        // Boxes every argument, in parameter order, into the array that PatchProxy receives as the
        // argument list.
        Object[] os = {new Integer(rowStartIndex), new Integer(columnStartIndex), new Integer(rowSpan),
                new Integer(columnSpan), new Float(leftMargin), new Float(topMargin), new Float(rightMargin),
                new Float(bottomMargin)};
        ChangeQuickRedirect changeQuickRedirect = GridItemDescription.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "08c9ae103b13ae143e63807fd2cd9fc4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "08c9ae103b13ae143e63807fd2cd9fc4");
            return;
        }
        mRowStartIndex = rowStartIndex;
        mColumnStartIndex = columnStartIndex;
        mRowSpan = rowSpan;
        mColumnSpan = columnSpan;
        mLeftMargin = leftMargin;
        mTopMargin = topMargin;
        mRightMargin = rightMargin;
        mBottomMargin = bottomMargin;
    }

    /**
     * Uses the same defaults as the no-arg constructor plus the tag, so new
     * GridItemDescription("a") gives tag "a", start -1, -1, spans 1 and 1, and zero margins.
     */
    public GridItemDescription(final String gridAreaTag) {
        this(gridAreaTag, -1 ,-1);
    }

    public GridItemDescription(final String gridAreaTag, int rowStartIndex, int columnStartIndex) {
        this(gridAreaTag, rowStartIndex, columnStartIndex, 1, 1);
    }

    public GridItemDescription(final String gridAreaTag, int rowStartIndex, int columnStartIndex, int rowSpan, int columSpan) {
        this(gridAreaTag, rowStartIndex, columnStartIndex, rowSpan, columSpan, 0, 0, 0, 0);
    }

    public GridItemDescription(final String gridAreaTag, int rowStartIndex, int columnStartIndex,
                               int rowSpan, int columnSpan,
                               float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        // Built the same way as in the tag-less constructor, but the tag comes first, so a patch
        // gets nine arguments instead of eight.
        Object[] os = {gridAreaTag, new Integer(rowStartIndex), new Integer(columnStartIndex), new Integer(rowSpan),
                new Integer(columnSpan), new Float(leftMargin), new Float(topMargin), new Float(rightMargin),
                new Float(bottomMargin)};
        ChangeQuickRedirect changeQuickRedirect = GridItemDescription.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3f82c648c4ab55906b3babb180a412ad",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3f82c648c4ab55906b3babb180a412ad");
            return;
        }
        mGridAreaTag = gridAreaTag;
        mRowStartIndex = rowStartIndex;
        mRowSpan = rowSpan;
        mColumnStartIndex = columnStartIndex;
        mColumnSpan = columnSpan;
        mLeftMargin = leftMargin;
        mTopMargin = topMargin;
        mRightMargin = rightMargin;
        mBottomMargin = bottomMargin;
    }
}
