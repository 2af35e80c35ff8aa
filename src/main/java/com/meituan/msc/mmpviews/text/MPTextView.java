package com.meituan.msc.mmpviews.text;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view of a text component: a frame around the TextView that draws the text (its impl); inline
 * views of the text are laid out beside the impl.
 */
public class MPTextView extends FrameLayout {

    private final TextView impl;

    public MPTextView(Context context) {
        super(context);
        impl = new TextView(context);
        addView(impl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getImpl() {
        return impl;
    }
}
