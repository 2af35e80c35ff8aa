/*
 * Relays the result of the password request back to the owning PwdFragment. Every callback first
 * stops the loading indicator. Success and failure are forwarded to the fragment's own callback
 * when one is set, and then the next button is re-enabled. On error, the fragment's handleError is
 * tried first; if it does not handle the error, the input is cleared and refocused.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import com.meituan.android.yoda.interfaces.YodaCallback;

public final class PwdFragment$1 implements YodaCallback {
    public final PwdFragment this$0;

    public PwdFragment$1(PwdFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onSuccess(String requestCode, final int code, final Bundle bundle) {
        this$0.stopLoading();
        if (this$0.yodaCallback != null) {
            this$0.yodaCallback.onSuccess(requestCode, code, bundle);
        }
        this$0.setButtonEnabled(PwdFragment.getNextButton(this$0), true);
    }

    @Override
    public void onFailure(String requestCode, final int code, Bundle bundle) {
        this$0.stopLoading();
        if (this$0.yodaCallback != null) {
            this$0.yodaCallback.onFailure(requestCode, code, bundle);
        }
        this$0.setButtonEnabled(PwdFragment.getNextButton(this$0), true);
    }

    @Override
    public void onYodaResponse(String requestCode, String data) {
        this$0.stopLoading();
        if (this$0.yodaCallback != null) {
            // Unlike onSuccess and onFailure, this path leaves the next button as it is.
            this$0.yodaCallback.onYodaResponse(requestCode, data);
        }
    }

    @Override
    public void onCancel(String requestCode) {
        // A cancel is not forwarded to the fragment's callback; it only makes the button usable
        // again.
        this$0.stopLoading();
        this$0.setButtonEnabled(PwdFragment.getNextButton(this$0), true);
    }

    @Override
    public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        this$0.stopLoading();
        boolean isHandledError = this$0.handleError(requestCode, error, true);
        if (!isHandledError) {
            // The button stays disabled after the reset; it is enabled again only through the
            // input view's completion listener once a new code is entered.
            this$0.setButtonEnabled(PwdFragment.getNextButton(this$0), false);
            PwdFragment.resetInputState(this$0);
            PwdFragment.getTextInputView(this$0).requestFocus();
        }
    }
}
