/*
 * Relays the outcome of a birthday verification request back to the CompleteBirthdayFragment that
 * sent it. Every handler first hides the fragment's progress indicator. The response, next-step
 * and type-switch events are then passed unchanged to the fragment's verifyCallback when one is
 * set. Next-step, type-switch and cancel also re-enable the input that the submission disabled.
 * Errors go to the fragment's handleError instead, and only when it returns false is input
 * restored and the birthday field emptied.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BirthdayVerifyCallback implements YodaCallback {
    public static ChangeQuickRedirect redirect;
    /**
     * Fragment whose progress, input lock and outer verifyCallback this instance drives; set once
     * in the constructor, and a fresh instance is made for each submission.
     */
    public final CompleteBirthdayFragment fragment;

    public BirthdayVerifyCallback(CompleteBirthdayFragment completeBirthdayFragment) {
        this.fragment = completeBirthdayFragment;
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onYodaResponse(String str, String str2) {
        Object[] objArr = {str, str2};
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and nothing below it runs; the same guard opens each method here.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c5f753268e35fb0e28a844aaa8b5d575", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c5f753268e35fb0e28a844aaa8b5d575");
            return;
        }
        // Unlike the other handlers, this one never calls enableInput, so the field and next
        // button stay disabled after a final response.
        this.fragment.hideProgress();
        // The verifyCallback may be null; the event is then dropped once the progress is hidden.
        if (this.fragment.verifyCallback != null) {
            this.fragment.verifyCallback.onYodaResponse(str, str2);
        }
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onNextStep(String str, int i, Bundle bundle) {
        Object[] objArr = {str, Integer.valueOf(i), bundle};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "67837fbb85475cebddf6557991bf3359", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "67837fbb85475cebddf6557991bf3359");
            return;
        }
        this.fragment.hideProgress();
        if (this.fragment.verifyCallback != null) {
            this.fragment.verifyCallback.onNextStep(str, i, bundle);
        }
        // Clears the locked flag and enables the field and button again, so the user can act on
        // this page after the event is passed on.
        CompleteBirthdayFragment.enableInput(this.fragment, true);
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onTypeSwitch(String str, int i, Bundle bundle) {
        Object[] objArr = {str, Integer.valueOf(i), bundle};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "44e2fd910768fb000a1035f6cc8f1e65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "44e2fd910768fb000a1035f6cc8f1e65");
            return;
        }
        this.fragment.hideProgress();
        if (this.fragment.verifyCallback != null) {
            this.fragment.verifyCallback.onTypeSwitch(str, i, bundle);
        }
        CompleteBirthdayFragment.enableInput(this.fragment, true);
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onCancel(String str) {
        Object[] objArr = {str};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "503a4d4f2cae2f275ac67055d95e5286", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "503a4d4f2cae2f275ac67055d95e5286");
            return;
        }
        this.fragment.hideProgress();
        // A cancel reaches no verifyCallback; it only restores the input.
        CompleteBirthdayFragment.enableInput(this.fragment, true);
    }

    @Override // com.meituan.android.yoda.interfaces.YodaCallback
    public final void onError(String str, Error error) {
        Object[] objArr = {str, error};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "dcaf573d5b649ce42eee045a776729fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "dcaf573d5b649ce42eee045a776729fb");
            return;
        }
        this.fragment.hideProgress();
        // when the error is not handled elsewhere, let the user enter the birthday again
        if (!this.fragment.handleError(str, error, true)) {
            CompleteBirthdayFragment.enableInput(this.fragment, true);
            // With the lock already lifted, this setText fires the field's TextWatcher: the length
            // becomes 0, so the clear control is hidden and the next button is disabled again.
            CompleteBirthdayFragment.getBirthdayEditText(this.fragment).setText("");
        }
    }
}
