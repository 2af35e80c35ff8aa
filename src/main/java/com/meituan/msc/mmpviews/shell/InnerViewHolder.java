package com.meituan.msc.mmpviews.shell;

import android.view.View;

/**
 * A container view that wraps one inner (scrolling) view, e.g. a refresher around a list; the
 * managers set the list props on the inner view.
 */
public interface InnerViewHolder {

    View getInnerView();
}
