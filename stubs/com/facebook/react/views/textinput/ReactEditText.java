// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.views.textinput;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** The native view of a JS <TextInput>. */
public class ReactEditText extends EditText {

    private boolean mRequestFocusOptEnable;
    private boolean mDisableRequestFocusFromNative;
    private int mNativeEventCount;
    private boolean mIsJSSettingFocus;

    public ReactEditText(Context context) {
        super(context);
    }

    /** incrementAndGetEventCounter: the count of native text events, sent with each so JS can order them. */
    public int e() {
        return ++mNativeEventCount;
    }

    /** isMultiline: whether the input type carries the multi-line flag. */
    public boolean f() {
        return (getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
    }

    /** No blurOnSubmit prop is kept here, so this is RN's default: blur on submit unless multiline. */
    public boolean getBlurOnSubmit() {
        return !f();
    }

    /** Sets the IME action from JS's returnKeyType ("go", "next", "none", "previous", "search", "send", else done). */
    public void setReturnKeyType(String returnKeyType) {
        int action = EditorInfo.IME_ACTION_DONE;
        if (returnKeyType != null) {
            switch (returnKeyType) {
                case "go":
                    action = EditorInfo.IME_ACTION_GO;
                    break;
                case "next":
                    action = EditorInfo.IME_ACTION_NEXT;
                    break;
                case "none":
                    action = EditorInfo.IME_ACTION_NONE;
                    break;
                case "previous":
                    action = EditorInfo.IME_ACTION_PREVIOUS;
                    break;
                case "search":
                    action = EditorInfo.IME_ACTION_SEARCH;
                    break;
                case "send":
                    action = EditorInfo.IME_ACTION_SEND;
                    break;
                default:
                    break;
            }
        }
        setImeOptions((getImeOptions() & ~EditorInfo.IME_MASK_ACTION) | action);
    }

    /** Switches on the fork's focus handling, under which disableRequestFocusFromNative is honoured. */
    public void setRequestFocusOptEnable(boolean enable) {
        mRequestFocusOptEnable = enable;
    }

    /** When set (and the focus handling is on), focus requests from native code no longer focus the input. */
    public void setDisableRequestFocusFromNative(boolean disable) {
        mDisableRequestFocusFromNative = disable;
    }

    /** The focusableInTouchMode prop from JS. */
    public void setFocusableInTouchModeFromJS(boolean focusable) {
        setFocusableInTouchMode(focusable);
    }

    /** requestFocusFromJS: focuses the input as JS asks, which the native-focus switch never blocks. */
    public void d() {
        mIsJSSettingFocus = true;
        requestFocus();
        mIsJSSettingFocus = false;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (isFocused()) {
            return true;
        }
        if (mRequestFocusOptEnable && mDisableRequestFocusFromNative && !mIsJSSettingFocus) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }
}
