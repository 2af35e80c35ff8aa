package com.meituan.msc.modules.page.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A page's view in layers: the page content below and, on top, the container of its cover views.
 */
public class MultiLayerPage extends FrameLayout {
    private final FrameLayout coverViewContainer;

    public MultiLayerPage(Context context) {
        super(context);
        coverViewContainer = new FrameLayout(context);
        addView(coverViewContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getCoverViewContainer() {
        return coverViewContainer;
    }
}
