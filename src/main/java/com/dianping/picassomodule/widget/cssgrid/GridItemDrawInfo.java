/*
 * Holds the computed drawing data for one grid item: a validity flag, the area's position and
 * size, the view's size, a refresh flag, and corrected start and span values for rows and columns.
 * clone gives a copy field by field.
 */
package com.dianping.picassomodule.widget.cssgrid;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GridItemDrawInfo implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9052508625630374043L);
    }

    /**
     * item所在区域，是否有效的标识
     */
    public boolean mValid;

    public float mAreaLeft;
    public float mAreaTop;
    public float mAreaWidth;
    public float mAreaHeight;

    /**
     * 视图的实际宽、高
     */
    public float mViewWidth;
    public float mViewHeight;

    /**
     * 当前这个item视图需要被刷新
     */
    public boolean mViewNeedRecommend;

    /**
     * 真实的rowindex：避免区域的左上角、右下角不在gridarea描述范围上，需要矫正一下
     */
    public int mRealRowStartIndex;
    public int mRealColumnStartIndex;

    /**
     * 真实的相邻规格：避免区域的左上角、右下角不在gridarea描述范围上，需要矫正一下
     */
    public int mRealRowSpan;
    public int mRealColumnSpan;

    /**
     * Every field starts at its Java default: false for the flags and 0 for the numbers.
     */
    public GridItemDrawInfo() {

    }

    /**
     * Every field is a primitive, so super.clone gives a copy that shares nothing with the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
