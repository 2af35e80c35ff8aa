/*
 * Shows or hides the soft keyboard. showSoftInput focuses the view and then toggles the keyboard;
 * hideSoftInput hides it from the activity's focused window.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;

public class SoftKeyboardUtil {

    static {
        Paladin.record(-5365496664746607816L);
    }

    private static void showSoftInput(@NonNull final View editText) {
        if (editText != null) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggling flips the state, so a keyboard already up gets hidden rather than shown.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(@NonNull final Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && activity.getCurrentFocus() != null) {
                // Passes hide flags of 0, not HIDE_NOT_ALWAYS as DelayedKeyboardUtil.hideKeyboard
                // does.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
