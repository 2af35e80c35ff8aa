package com.meituan.mmp.lib.api.input;

/**
 * Told the soft keyboard's height (0 when hidden) and the screen orientation it was measured in.
 */
public interface KeyboardHeightListener {
    void notifyKeyboardHeight(int keyboardHeight, int orientation);
}
