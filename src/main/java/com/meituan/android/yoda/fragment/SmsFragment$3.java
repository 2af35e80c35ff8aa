/*
 * Receives the result of the send-code request made in SmsFragment.requestSmsCode. On success it
 * confirms the send to the user, starts the resend countdown, moves focus to the code field and
 * opens the keyboard after a short delay. On error the fragment's handleError gets the first
 * chance; if it declines and the fragment is still usable, a request code on the error starts a
 * further verification through startVerification, and otherwise the send button is re-enabled so
 * the user can retry.
 */
package com.meituan.android.yoda.fragment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.ResponseListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.CommonUtils;
import com.meituan.android.yoda.util.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmsFragment$3 implements ResponseListener<YodaResult> {
    public static ChangeQuickRedirect quickRedirect;
    public final SmsFragment fragment;

    public SmsFragment$3(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String requestCode, @NonNull YodaResult result) {
        if(PatchProxy.isSupport(new Object[]{requestCode, result}, this, quickRedirect, false, "ceb508e5f2f062c1ef9572d82a929491", 4611686018427387904L, new Class[]{String.class, YodaResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, result}, this, quickRedirect, false, "ceb508e5f2f062c1ef9572d82a929491", new Class[]{String.class, YodaResult.class}, Void.TYPE);
        } else {
            // The progress shown by requestSmsCode is hidden first, whatever the outcome.
            this.fragment.hideProgress();
            // Views are only touched while the fragment is usable; otherwise just the message of
            // CommonUtils.getCommonError() is shown as a toast.
            if(!this.fragment.isUnavailable()) {
                CommonUtils.showToast(this.fragment.getActivity(), R.string.yoda_sms_send_confirm_complete_tip);
                // startCountdown keeps the send button disabled for the countdown; requestSmsCode
                // had already disabled it before the request.
                SmsFragment.startCountdown(this.fragment);
                SmsFragment.getCodeEditText(this.fragment).requestFocus();
                // The keyboard step is run 200 ms later through runDelayed, after the focus
                // request above.
                this.fragment.runDelayed(this::showCodeKeyboard, 200L);
            } else {
                CommonUtils.showToastMessage(this.fragment.getActivity(), CommonUtils.getCommonError().message);
            }
        }
    }

    /**
     * Opens the soft keyboard on the code field; used only as the delayed step of onSuccess.
     */
    private void showCodeKeyboard() {
        if(PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fbdb249aa9c05061ca01046e13a046ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fbdb249aa9c05061ca01046e13a046ff", new Class[0], Void.TYPE);
        } else {
            KeyboardUtils.showKeyboard(SmsFragment.getCodeEditText(this.fragment));
        }

    }

    @Override
    public final void onError(String requestCode, @NonNull Error error) {
        if(PatchProxy.isSupport(new Object[]{requestCode, error}, this, quickRedirect, false, "9695aa8a9684c84ae1e31cc38e0704c0", 4611686018427387904L, new Class[]{String.class, Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, quickRedirect, false, "9695aa8a9684c84ae1e31cc38e0704c0", new Class[]{String.class, Error.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            // handleError, called with true, gets first claim on the error; the branches below run
            // only when it returns false and the fragment is still usable.
            if(!this.fragment.handleError(requestCode, error, true) && !this.fragment.isUnavailable()) {
                // A non-empty requestCode on the error starts a further check through
                // YodaVerifyHelper; SmsFragment$4 sends the code request again when that check
                // answers.
                if(!TextUtils.isEmpty(error.requestCode)) {
                    SmsFragment.startVerification(this.fragment, error.requestCode);
                } else {
                    // Without a request code the button is handed back, since requestSmsCode
                    // disabled it before sending.
                    SmsFragment.setSendButtonEnabled(this.fragment, true);
                }
            }

        }
    }
}
