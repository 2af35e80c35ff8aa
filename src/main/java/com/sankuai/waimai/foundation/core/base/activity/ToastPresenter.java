/*
 * Shows toasts from a string resource id or plain text, each with an optional throwable, and shows
 * text toasts centered on screen.
 */
package com.sankuai.waimai.foundation.core.base.activity;

import android.support.annotation.StringRes;

public interface ToastPresenter {

    /**
     * The int must be a string resource id, not literal text.
     */
    void showToast(@StringRes int sentinel);

    void showToast(@StringRes int sentinel, Throwable throwable);

    void showToast(String text);

    void showToast(String text, Throwable throwable);

    void showToastOnCenter(String text);

    void showToastOnCenter(String text, Throwable throwable);

}
