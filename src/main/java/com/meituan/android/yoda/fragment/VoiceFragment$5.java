/*
 * Receives the outcome of the code check started by VoiceFragment.submitVoiceCode and passes it on
 * to the fragment's callback field when that field is set. submitVoiceCode showed a loading
 * indicator and disabled the verify button. So every method here hides the indicator first. The
 * success, failure, cancel and unhandled-error paths all enable the verify button again. The
 * yoda-response path forwards the result without touching the button.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;

import com.meituan.android.yoda.interfaces.FragmentCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceFragment$5 implements FragmentCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final VoiceFragment fragment;

    public VoiceFragment$5(VoiceFragment voiceFragment) {
        this.fragment = voiceFragment;
    }

    @Override
    public final void onSuccess(String requestCode, int flowType, Bundle ext) {
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(flowType), ext}, this, patchRedirect, false, "f48a8600b615a8becda7a1830c64d29d", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(flowType), ext}, this, patchRedirect, false, "f48a8600b615a8becda7a1830c64d29d", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
            return;
        }
        this.fragment.hideLoading();
        // callback may be null. In that case the result is not forwarded, but the verify button is
        // still restored below.
        if (this.fragment.callback != null) {
            this.fragment.callback.onSuccess(requestCode, flowType, ext);
        }
        // Re-enables the verify button disabled in submitVoiceCode, so another check can be
        // submitted.
        this.fragment.setButtonEnabled(VoiceFragment.getVerifyButton(this.fragment), true);
    }

    @Override
    public final void onYodaResponse(String requestCode, String extra) {
        if (PatchProxy.isSupport(new Object[]{requestCode, extra}, this, patchRedirect, false, "18e0721914846e7ba245ac79a0a9814f", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, extra}, this, patchRedirect, false, "18e0721914846e7ba245ac79a0a9814f", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // This path forwards the result but, unlike onSuccess and onFailure, leaves the verify
        // button disabled.
        this.fragment.hideLoading();
        if (this.fragment.callback != null) {
            this.fragment.callback.onYodaResponse(requestCode, extra);
        }
    }

    @Override
    public final void onFailure(String requestCode, int flowType, Bundle ext) {
        if (PatchProxy.isSupport(new Object[]{requestCode, new Integer(flowType), ext}, this, patchRedirect, false, "f279683ffd420ee52d267791326db895", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, new Integer(flowType), ext}, this, patchRedirect, false, "f279683ffd420ee52d267791326db895", new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
            return;
        }
        this.fragment.hideLoading();
        if (this.fragment.callback != null) {
            // Failures are forwarded with the same arguments as successes, so the receiver tells
            // them apart only by which method is called.
            this.fragment.callback.onFailure(requestCode, flowType, ext);
        }
        this.fragment.setButtonEnabled(VoiceFragment.getVerifyButton(this.fragment), true);
    }

    @Override
    public final void onCancel(String requestCode) {
        if (PatchProxy.isSupport(new Object[]{requestCode}, this, patchRedirect, false, "741b34f1bca217ab5f648eaf4f8ada37", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode}, this, patchRedirect, false, "741b34f1bca217ab5f648eaf4f8ada37", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.fragment.hideLoading();
        // A cancel is not forwarded to callback; only the loading state and the verify button are
        // restored.
        this.fragment.setButtonEnabled(VoiceFragment.getVerifyButton(this.fragment), true);
    }

    @Override
    public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        if (PatchProxy.isSupport(new Object[]{requestCode, error}, this, patchRedirect, false, "6377e571472057a63438dfc46620e1eb", 4611686018427387904L, new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, error}, this, patchRedirect, false, "6377e571472057a63438dfc46620e1eb", new Class[]{String.class, com.meituan.android.yoda.retrofit.Error.class}, Void.TYPE);
            return;
        }
        this.fragment.hideLoading();
        // For an error that handleError did not consume, the verify button is enabled and the code
        // field is emptied. Emptying the field fires VoiceFragment$2, and its updateVerifyButton
        // call disables the button again because the code is now empty. So the user must type a
        // new code before verifying again.
        if (!this.fragment.handleError(requestCode, error, true)) {
            this.fragment.setButtonEnabled(VoiceFragment.getVerifyButton(this.fragment), true);
            VoiceFragment.getCodeInput(this.fragment).setText("");
        }
    }
}
