package com.meituan.msc.modules.api.input;

/**
 * Handles input (keyboard) events a page container passes on.
 */
public interface InputHandler {

    /**
     * The soft keyboard's height changed (0 when it closed), in px, with the screen orientation
     * at that time.
     */
    void onKeyboardHeightChanged(int keyboardHeight, int screenOrientation);
}
