/*
 * Receives the outcome of the name verification that CompleteNameFragment.submitName starts after
 * showing the loading indicator and disabling the next button. Each callback hides the loading
 * indicator, then forwards success, raw responses and next-step results to the fragment's own
 * callback when one is set. The next button is enabled again after success, next and cancel. An
 * error first reactivates the name input and enables the button only when the fragment's
 * handleError returns false. onYodaResponse leaves the button as it is.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CompleteNameFragment$2 implements YodaCallback {
    /**
     * Checked at the start of every method; when PatchProxy.isSupport accepts it, the call goes to
     * accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final CompleteNameFragment fragment;

    public CompleteNameFragment$2(CompleteNameFragment completeNameFragment) {
        this.fragment = completeNameFragment;
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onSuccess(String requestCode, int status, Bundle bundle) {
        // The int argument is boxed so it can sit in the Object array handed to PatchProxy.
        Object[] args = {requestCode, new Integer(status), bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "02b3bea6b4abdae1592c9118d91b861a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "02b3bea6b4abdae1592c9118d91b861a");
            return;
        }
        this.fragment.hideLoading();
        // The fragment's callback may be null, in which case the result only changes this
        // fragment's UI.
        if (this.fragment.callback != null) {
            this.fragment.callback.onSuccess(requestCode, status, bundle);
        }
        // Re-enabling undoes the disable done in submitName, so the user can submit again.
        this.fragment.setButtonEnabled(CompleteNameFragment.getNextButton(this.fragment), true);
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onYodaResponse(String requestCode, String responseResult) {
        Object[] args = {requestCode, responseResult};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4615c1c71901a0c554b92e75ded2fdf8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4615c1c71901a0c554b92e75ded2fdf8");
            return;
        }
        this.fragment.hideLoading();
        if (this.fragment.callback != null) {
            this.fragment.callback.onYodaResponse(requestCode, responseResult);
        }
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onNext(String requestCode, int source, Bundle bundle) {
        Object[] args = {requestCode, new Integer(source), bundle};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2d9363abbbe3ca01632a6ff7ff5c4bb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2d9363abbbe3ca01632a6ff7ff5c4bb3");
            return;
        }
        this.fragment.hideLoading();
        if (this.fragment.callback != null) {
            this.fragment.callback.onNext(requestCode, source, bundle);
        }
        this.fragment.setButtonEnabled(CompleteNameFragment.getNextButton(this.fragment), true);
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onCancel(String requestCode) {
        Object[] args = {requestCode};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7e18a2f1f054beaa5e1583dd01058379", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7e18a2f1f054beaa5e1583dd01058379");
            return;
        }
        // Cancel has no outer callback to notify; it only restores the idle state of the screen.
        this.fragment.hideLoading();
        this.fragment.setButtonEnabled(CompleteNameFragment.getNextButton(this.fragment), true);
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        Object[] args = {requestCode, error};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5fd0c8c425ff2ae495f651168ffec1ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5fd0c8c425ff2ae495f651168ffec1ab");
            return;
        }
        this.fragment.hideLoading();
        // The input is reactivated before handleError runs, so it is ready for a corrected name
        // whatever handleError decides.
        CompleteNameFragment.getNameInput(this.fragment).activate();
        // The true flag differs from the false used by the prompt-request listener; when
        // handleError returns true the button stays disabled.
        if (!this.fragment.handleError(requestCode, error, true)) {
            this.fragment.setButtonEnabled(CompleteNameFragment.getNextButton(this.fragment), true);
        }
    }
}
