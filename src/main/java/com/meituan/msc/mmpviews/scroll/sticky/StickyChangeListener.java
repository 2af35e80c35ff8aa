/*
 * Callback taking a sticky view, an int left value and its stick-on-top state.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.view.View;

public interface StickyChangeListener {
    void onStickyChanged(View sticky, int left, boolean stickOnTop);
}
