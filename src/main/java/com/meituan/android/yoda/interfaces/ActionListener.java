package com.meituan.android.yoda.interfaces;

/**
 * Told that the user finished an action on a view (pressed enter, tapped a ripple item).
 */
public interface ActionListener {
    void onAction();
}
