/*
 * Exception for a failed operation on a native view, optionally carrying the view involved and an
 * underlying cause.
 */
package com.meituan.android.recce.exception;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class IllegalViewOperationException extends JSApplicationCausedNativeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3142542001833905078L);
    }

    /**
     * Only the three-argument constructor sets this field; the message-only constructor leaves it
     * null.
     */
    @Nullable
    public View mView;

    public IllegalViewOperationException(String message) {
        super(message);
    }

    public IllegalViewOperationException(String message, @Nullable View view, Throwable cause) {
        super(message, cause);
        mView = view;
    }

    /**
     * Returns the same reference as the public mView field, so a later write to that field changes
     * what this returns.
     */
    @Nullable
    public View getView() {
        return mView;
    }
}
