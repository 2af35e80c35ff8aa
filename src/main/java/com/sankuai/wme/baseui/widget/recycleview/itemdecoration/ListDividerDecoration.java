package com.sankuai.wme.baseui.widget.recycleview.itemdecoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * DividerItemDecoration2 under the name its callers use.
 */
public class ListDividerDecoration extends DividerItemDecoration2 {

    public ListDividerDecoration(Context context, int orientation, int drawType) {
        super(context, orientation, drawType);
    }

    public ListDividerDecoration(Context context, int orientation, int drawType, int color) {
        super(context, orientation, drawType, color);
    }

    public ListDividerDecoration(Context context, int orientation, int drawType, Drawable drawable) {
        super(context, orientation, drawType, drawable);
    }
}
