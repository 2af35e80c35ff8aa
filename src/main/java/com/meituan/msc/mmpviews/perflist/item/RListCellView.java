/*
 * Lays out a list cell that takes exactly the width and height its parent's measure specs carry.
 */
package com.meituan.msc.mmpviews.perflist.item;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.view.MPViewGroup;

public class RListCellView extends MPViewGroup {
    static {
        Paladin.record(-6150206404542598558L);
    }
    public RListCellView(Context context) {
        super(context);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the sizes are read and the spec modes are ignored, so an UNSPECIFIED spec of size 0
        // measures this cell as 0; children are not measured here.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
