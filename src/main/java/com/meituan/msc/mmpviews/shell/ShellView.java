package com.meituan.msc.mmpviews.shell;

import android.content.Context;
import android.view.View;

/**
 * A shell container around one inner view: the shell carries the box styles of a component, its
 * first child the component's own content view.
 */
public class ShellView extends MPBaseViewGroup implements InnerViewHolder {

    public ShellView(Context context) {
        super(context);
    }

    /** The wrapped view (the first child), or null while there is none. */
    @Override
    public View getInnerView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
