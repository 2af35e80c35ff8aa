/*
 * Callbacks a text area raises for insertion, focus, blur, text and height changes.
 */
package com.meituan.mmp.lib.api.input.textarea;

public interface TextAreaCallback {
    boolean onInsert(String text);

    void onBlur();

    void onFocus();

    void onTextChanged();

    void onHeightChanged(int height);
}
