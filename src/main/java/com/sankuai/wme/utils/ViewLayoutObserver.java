package com.sankuai.wme.utils;

import android.view.View;

/**
 * 通过布局变化监听软键盘打开/关闭，即 SoftKeyboardStateHelper；监听器的回调名为 onKeyboardOpened/onKeyboardClosed
 * （KeyboardListener、OnKeyboardListener）或 onShow/onHide（Callback）。
 */
public final class ViewLayoutObserver extends SoftKeyboardStateHelper {

    public ViewLayoutObserver(View activityRootView) {
        super(activityRootView);
    }

    public interface KeyboardListener extends KeyboardUtils.KeyboardListener {
    }

    public interface OnKeyboardListener extends KeyboardUtils.KeyboardListener {
    }

    public interface Callback extends SoftKeyboardStateHelper.KeyboardListener {
        void onShow(int keyboardHeight);

        void onHide();

        @Override
        default void onKeyboardShown(int height) {
            onShow(height);
        }

        @Override
        default void onKeyboardHidden() {
            onHide();
        }
    }

    public void setKeyboardListener(SoftKeyboardStateHelper.KeyboardListener listener) {
        setListener(listener);
    }

    public void setOnKeyboardListener(SoftKeyboardStateHelper.KeyboardListener listener) {
        setListener(listener);
    }

    public void setCallback(SoftKeyboardStateHelper.KeyboardListener listener) {
        setListener(listener);
    }
}
