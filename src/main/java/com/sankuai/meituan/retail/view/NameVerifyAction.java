/*
 * Starts a sensitive-word check for each non-empty text it receives. It passes the text to
 * VerifySensitiveNameUseCase through PresenterManager, along with a NameVerifySubscriber. The
 * subscriber reads inputDialog back from this action and writes the result into that dialog's
 * error tip.
 */
package com.sankuai.meituan.retail.view;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.widget.dialog.InputDialog;
import com.sankuai.meituan.retail.domain.usecase.VerifySensitiveNameUseCase;

import rx.functions.Action1;

public final class NameVerifyAction implements Action1<CharSequence> {
    public final FragmentActivity activity;
    public final InputDialog inputDialog;

    public NameVerifyAction(FragmentActivity activity, InputDialog inputDialog) {
        this.activity = activity;
        this.inputDialog = inputDialog;
    }

    @Override
    public void call(CharSequence charSequence) {
        // TextUtils.isEmpty is true for both null and zero-length text, so neither starts a check
        // and the dialog's current tip stays as it is.
        if (!TextUtils.isEmpty(charSequence)) {
            PresenterManager.getInstance().attach(new VerifySensitiveNameUseCase("VerifySensitiveNameUseCase"),
                    new VerifySensitiveNameUseCase.SensitiveNameRequest(charSequence.toString()),
                    new NameVerifySubscriber(this, activity));
        }
    }
}
