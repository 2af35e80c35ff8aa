/*
 * Watches the code field of VoiceFragment and shows the clear-code icon exactly while the field
 * holds text, then re-evaluates whether verification may be enabled. Programmatic clears of the
 * field pass through here as well, such as the clear icon, clearInput and the unhandled-error path
 * of VoiceFragment$5.
 */
package com.meituan.android.yoda.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceFragment$2 implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    public final VoiceFragment fragment;

    public VoiceFragment$2(VoiceFragment voiceFragment) {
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
        if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "be7a27daea46e49fe85c60990bfd7c1c", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "be7a27daea46e49fe85c60990bfd7c1c", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Empty text, for example after codeInput.setText(""), hides the icon and makes
        // updateVerifyButton disable the verify button.
        if (!TextUtils.isEmpty(s.toString())) {
            VoiceFragment.getClearCodeView(this.fragment).setVisibility(View.VISIBLE);
        } else {
            VoiceFragment.getClearCodeView(this.fragment).setVisibility(View.GONE);
        }
        VoiceFragment.refreshVerifyButton(this.fragment);
    }
}
