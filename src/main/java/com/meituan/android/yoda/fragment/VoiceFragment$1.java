/*
 * Watches the phone-number field of VoiceFragment and keeps three widgets in step with what was
 * typed: the clear-phone icon, the send button and the verify button. It reads and changes the
 * fragment only through VoiceFragment's public static accessors. So it works on the same widgets
 * and countdown timer that the fragment's own methods use.
 */
package com.meituan.android.yoda.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceFragment$1 implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    public final VoiceFragment fragment;

    public VoiceFragment$1(VoiceFragment voiceFragment) {
        this.fragment = voiceFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // When a patch redirect claims this call, the call is dispatched there and none of the
        // checks below run.
        if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "c51f6c138ad818377e8deca40683aa35", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "c51f6c138ad818377e8deca40683aa35", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // The phone checks apply only when no mobile number came from verifyData. With a preset
        // number, initViews fills the field with setText, and this watcher then only refreshes the
        // verify button.
        if (TextUtils.isEmpty(VoiceFragment.getMobile(this.fragment))) {
            if (VoiceFragment.getPhoneInput(this.fragment).getText().length() > 0) {
                // Shows the clear icon once the field holds text. The GONE check means the
                // visibility is set only when it actually changes, not on every keystroke.
                if (VoiceFragment.getClearPhoneView(this.fragment).getVisibility() == View.GONE) {
                    VoiceFragment.getClearPhoneView(this.fragment).setVisibility(View.VISIBLE);
                }
                if (com.meituan.android.yoda.util.CommonUtils.isPhoneValid("86", VoiceFragment.getPhoneInput(this.fragment).getText().toString())) {
                    // A valid number enables sending unless a countdown timer exists and is still
                    // running. So editing the number during a countdown cannot re-enable the send
                    // button early.
                    if (VoiceFragment.getCountDownTimer(this.fragment) == null || !VoiceFragment.getCountDownTimer(this.fragment).isRunning()) {
                        VoiceFragment.setSendButtonState(this.fragment, true);
                    }
                } else if (VoiceFragment.getSendButton(this.fragment).isEnabled()) {
                    VoiceFragment.setSendButtonState(this.fragment, false);
                }
            } else {
                VoiceFragment.getClearPhoneView(this.fragment).setVisibility(View.GONE);
                if (VoiceFragment.getSendButton(this.fragment).isEnabled()) {
                    VoiceFragment.setSendButtonState(this.fragment, false);
                }
            }
        }
        // Runs on every edit, with or without a preset mobile, because verify readiness depends on
        // both the phone field and the code field.
        VoiceFragment.refreshVerifyButton(this.fragment);
    }
}
