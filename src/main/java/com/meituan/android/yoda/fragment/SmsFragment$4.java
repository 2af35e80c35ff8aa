/*
 * Listens for the outcome of the extra check that SmsFragment.startVerification starts through
 * YodaVerifyHelper after a send-code request fails with a request code. A response repeats the
 * send-code request, while a cancel or an error that handleError does not take re-enables the send
 * button. Each path hides progress first, skips view work once the fragment is unavailable, and
 * ends by removing the request code's entry from YodaDataManager.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.data.YodaDataManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsFragment$4 implements YodaResponseListener {
    public static ChangeQuickRedirect quickRedirect;
    public final SmsFragment fragment;

    public SmsFragment$4(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onYodaResponse(String requestCode, String responseCode) {
        if(PatchProxy.isSupport(new Object[]{requestCode, responseCode}, this, quickRedirect, false, "f33f3ed6f831228e7b41ca311e50faab", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, responseCode}, this, quickRedirect, false, "f33f3ed6f831228e7b41ca311e50faab", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            if(!this.fragment.isUnavailable()) {
                // The SMS request is sent again and its result again arrives in SmsFragment$3; the
                // responseCode given here is not passed on.
                SmsFragment.requestSmsCode(this.fragment);
            }

            // Removal comes last and does not depend on isUnavailable, so the entry is dropped
            // even when the fragment has gone.
            YodaDataManager.remove(requestCode);
        }
    }

    @Override
    public final void onCancel(String requestCode) {
        if(PatchProxy.isSupport(new Object[]{requestCode}, this, quickRedirect, false, "4d89918a520d465ac8b6c0e56473a779", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, quickRedirect, false, "4d89918a520d465ac8b6c0e56473a779", new Class[]{String.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            if(!this.fragment.isUnavailable()) {
                // No code was sent, so the user gets the button back that requestSmsCode disabled.
                SmsFragment.setSendButtonEnabled(this.fragment, true);
            }

            YodaDataManager.remove(requestCode);
        }
    }

    @Override
    public final void onError(String requestCode, Error error) {
        if(PatchProxy.isSupport(new Object[]{requestCode, error}, this, quickRedirect, false, "c7303ac5afaeef200ac0963e2e6aa514", 4611686018427387904L, new Class[]{String.class, Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, quickRedirect, false, "c7303ac5afaeef200ac0963e2e6aa514", new Class[]{String.class, Error.class}, Void.TYPE);
        } else {
            this.fragment.hideProgress();
            // As in SmsFragment$3, handleError sees the error first; the button returns only when
            // it declines and the fragment is usable.
            if(!this.fragment.handleError(requestCode, error, true) && !this.fragment.isUnavailable()) {
                SmsFragment.setSendButtonEnabled(this.fragment, true);
            }

            YodaDataManager.remove(requestCode);
        }
    }
}
