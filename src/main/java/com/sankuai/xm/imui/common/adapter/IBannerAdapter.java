package com.sankuai.xm.imui.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner of the conversation screen, shown between the title bar and the message list.
 */
public interface IBannerAdapter {
    /**
     * The banner's view; null for none.
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * Whether the banner lies over the message list instead of above it.
     */
    boolean isOverlay();

    void onDestroy();
}
