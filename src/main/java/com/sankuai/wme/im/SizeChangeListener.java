/*
 * Callback receiving the new width and height whenever a watched size changes.
 */
package com.sankuai.wme.im;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
}
