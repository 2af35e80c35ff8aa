package com.sankuai.wme.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具：作为 SoftKeyboardStateHelper 监听键盘打开/关闭（回调名 onKeyboardOpened、onKeyboardClosed），
 * 以及收起、弹出键盘。
 */
public final class KeyboardUtils extends SoftKeyboardStateHelper {

    public KeyboardUtils(View activityRootView) {
        super(activityRootView);
    }

    /**
     * SoftKeyboardStateHelper.KeyboardListener under the callback names onKeyboardOpened and
     * onKeyboardClosed.
     */
    public interface KeyboardListener extends SoftKeyboardStateHelper.KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed();

        @Override
        default void onKeyboardShown(int height) {
            onKeyboardOpened(height);
        }

        @Override
        default void onKeyboardHidden() {
            onKeyboardClosed();
        }
    }

    public static void hideKeyboard(Activity activity) {
        DelayedKeyboardUtil.hideKeyboard(activity);
    }

    /**
     * Hides the keyboard of the activity's focused view; other contexts have no window to hide
     * it from.
     */
    public static void hide(Context context) {
        if (context instanceof Activity) {
            DelayedKeyboardUtil.hideKeyboard((Activity) context);
        }
    }

    /**
     * Shows the keyboard for the focused view of the activity.
     */
    public static void showSoftInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
