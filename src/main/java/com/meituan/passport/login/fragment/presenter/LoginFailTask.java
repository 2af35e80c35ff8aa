/*
 * Carries an ApiException to the view of an AccountLoginPresenter, which posts this task to the
 * main thread.
 */
package com.meituan.passport.login.fragment.presenter;

import com.meituan.passport.exception.ApiException;
import com.meituan.robust.ChangeQuickRedirect;

public final class LoginFailTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ApiException exception;
    private final AccountLoginPresenter presenter;

    public LoginFailTask(AccountLoginPresenter presenter,
                  ApiException exception) {
        this.presenter = presenter;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The view is looked up when the task runs, not when the task was created.
        presenter.getView2().showError(exception);
    }
}
