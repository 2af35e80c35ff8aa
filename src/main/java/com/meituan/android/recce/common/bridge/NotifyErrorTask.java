/*
 * Carries one error report, the handler plus code, message and extra data, as a Runnable so it can
 * be posted to the UI thread and replayed there through NotifyErrorApi.dispatchNotifyError.
 */
package com.meituan.android.recce.common.bridge;

import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.robust.ChangeQuickRedirect;

public final class NotifyErrorTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecceExceptionHandler handler;
    public final int code;
    public final String message;
    public final String extraData;
    private NotifyErrorTask(RecceExceptionHandler handler, int code, String message, String extraData) {
        this.handler = handler;
        this.code = code;
        this.message = message;
        this.extraData = extraData;
    }
    /**
     * The only way to build a task, since the constructor is private; the return type hides the
     * concrete class.
     */
    public static Runnable create(RecceExceptionHandler handler, int code, String message, String extraData) {
        return new NotifyErrorTask(handler, code, message, extraData);
    }
    @Override
    public final void run() {
        NotifyErrorApi.dispatchNotifyError(this.handler, this.code, this.message, this.extraData);
    }
}
