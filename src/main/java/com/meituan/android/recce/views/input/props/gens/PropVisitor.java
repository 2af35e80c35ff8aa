package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

/**
 * One callback per property, in the order of PropVisitorAcceptIndex.props. Properties that carry
 * a value receive it already decoded.
 */
public interface PropVisitor<T extends View> {

    void recceOnAfterUpdateTransaction(T view);

    void visitAllowFontScaling(T view, boolean allowFontScaling);

    void visitAutoCapitalize(T view, int autoCapitalize);

    void visitAutoCorrect(T view, boolean autoCorrect);

    void visitAutoFocus(T view, boolean autoFocus);

    void visitBlurOnSubmit(T view, boolean blurOnSubmit);

    void visitCaretHidden(T view, boolean caretHidden);

    void visitContextMenuHidden(T view, boolean contextMenuHidden);

    void visitEditable(T view, boolean editable);

    void visitKeyboardType(T view, int keyboardType);

    void visitMaxLength(T view, float maxLength);

    void visitMultiline(T view, boolean multiline);

    void visitPlaceholder(T view, String placeholder);

    void visitPlaceholderTextColor(T view, int placeholderTextColor);

    void visitReturnKeyType(T view, int returnKeyType);

    void visitSecureTextEntry(T view, boolean secureTextEntry);

    void visitSelectionColor(T view, int selectionColor);

    void visitSelectTextOnFocus(T view, boolean selectTextOnFocus);

    void visitShowSoftInputOnFocus(T view, boolean showSoftInputOnFocus);

    void visitOnFocus(T view);

    void visitOnBlur(T view);

    void visitOnChangeText(T view);

    void visitOnEndEditing(T view);

    void visitOnSubmitEditing(T view);

    void visitOnContentSizeChange(T view);

    void visitOnScroll(T view);

    void visitOnSelectionChange(T view);

    void visitOnKeyPress(T view);

    void visitOnTextInput(T view);

    void visitCursorColor(T view, int cursorColor);

    void visitDisableFullscreenUI(T view, boolean disableFullscreenUI);

    void visitTextContentType(T view, int textContentType);

    void visitEnablesReturnKeyAutomatically(T view, boolean enablesReturnKeyAutomatically);

    void visitDefaultText(T view, String defaultText);

    void visitFocus(T view, boolean focus);
}
