/*
 * Carries the SmsRequestCode response to the view of a SmsCodePresenter, which posts this task to
 * the main thread.
 */
package com.meituan.passport.login.fragment.presenter;

import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.robust.ChangeQuickRedirect;

public final class SmsCodeSentTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmsCodePresenter presenter;
    private final SmsRequestCode code;

    public SmsCodeSentTask(SmsCodePresenter presenter, SmsRequestCode code) {
        this.presenter = presenter;
        this.code = code;
    }

    @Override
    public void run() {
        // Delivered through showResult; the view is fetched when the task runs.
        presenter.getView2().showResult(code);
    }
}
