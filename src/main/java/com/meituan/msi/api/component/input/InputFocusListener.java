package com.meituan.msi.api.component.input;

/**
 * Set on an input view (updateInputFocusListener) to be kept informed of the input's focus.
 */
public interface InputFocusListener {
}
