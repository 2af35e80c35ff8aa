package com.meituan.mmp.lib.utils;

/**
 * Toasts of the MMP debug screens.
 */
public final class DebugToast {

    private DebugToast() {
    }

    public static void show(String text) {
        ToastUtils.show(text);
    }

    public static void showMessage(String text) {
        ToastUtils.show(text);
    }
}
