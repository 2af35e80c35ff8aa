package com.sankuai.meituan.meituanwaimaibusiness.util.widget.expandlistview;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.wme.baseui.widget.NoScrollListView;

/**
 * A list that measures every row and takes its full content height, for use inside a scroll view.
 */
public class ExpandListView extends NoScrollListView {

    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExpandListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
