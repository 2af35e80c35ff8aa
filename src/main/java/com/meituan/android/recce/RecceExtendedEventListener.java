/*
 * Extends the page event listener with a logging call that carries a level, and deprecates the
 * plain onMessage.
 */
package com.meituan.android.recce;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface RecceExtendedEventListener extends RecceEventListener {
    @Override
    @Deprecated
    void onMessage(String tag, String msg);

    /**
     * @param level 日志等级
     */
    void onMessageWithLevel(String tag, String msg, int level);
}
