package com.meituan.mmp.lib.api.input.textarea;

/** Receives keyboard and input events from TextAreaDispatcher. */
public interface KeyboardListener {
    void onKeyboardStateChanged(boolean shown);

    void onInputEvent(int eventType);
}
