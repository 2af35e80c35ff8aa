/*
 * Contract for an input control: value, cursor, type, placeholder and confirm accessors, keyboard
 * show/hide and height, composing and focus state, and a keyboard-state callback.
 */
package com.meituan.mmp.lib.api.input;

/**
 * represents a input control
 */
public interface InputComponent {
    String getValue();

    void setValue(String value);

    int getCursor();

    void setCursor(int cursor);

    boolean getConfirm();

    String getType();

    void showKeyboard();

    void hideKeyboard();

    int getInputHeight();

    void setKeyboardStateListener(KeyboardStateListener keyboardStateListener);

    boolean isComposing();

    char getLastKeyCode();

    int getKeyboardHeight();

    String getPlaceholder();

    boolean getHoldKeyBoard();

    boolean hasFocus();
}
