/*
 * Carries a request-code ApiException to the view of a SmsCodePresenter, which posts this task to
 * the main thread.
 */
package com.meituan.passport.login.fragment.presenter;

import com.meituan.passport.exception.ApiException;
import com.meituan.robust.ChangeQuickRedirect;

public final class SmsErrorTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmsCodePresenter presenter;
    private final ApiException exception;

    public SmsErrorTask(SmsCodePresenter presenter,
                 ApiException exception) {
        this.presenter = presenter;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Delivered through showError; the view is fetched when the task runs, not when it was
        // created.
        presenter.getView2().showError(exception);
    }
}
