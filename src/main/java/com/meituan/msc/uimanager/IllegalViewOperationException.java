/*
 * Carries the View involved in a failed operation alongside the message, readable through the
 * public field mView or getView. Only the three-argument constructor sets that View; the
 * message-only constructor leaves it null.
 */
package com.meituan.msc.uimanager;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.JSApplicationCausedNativeException;

 /**
   * Exception thrown for any illegal operation on a View.
   */
public class IllegalViewOperationException extends JSApplicationCausedNativeException {
    static {
        Paladin.record(1435539398684466658L);
    }

    @Nullable
    public View mView;

    public IllegalViewOperationException(String message) {
        super(message);
    }

    public IllegalViewOperationException(String message, @Nullable View view, Throwable cause) {
        super(message, cause);

        mView = view;
    }

    @Nullable
    public View getView() {
        return mView;
    }
}
