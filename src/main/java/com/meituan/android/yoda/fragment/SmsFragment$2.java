/*
 * Watches the verification-code field: the clear-code icon is shown while the field has text and
 * hidden when it is empty, then the fragment recomputes whether verify can be pressed. It is
 * attached in SmsFragment.bindViews and works only through the fragment's static accessors.
 */
package com.meituan.android.yoda.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsFragment$2 implements TextWatcher {
    public static ChangeQuickRedirect quickRedirect;
    public final SmsFragment fragment;

    public SmsFragment$2(SmsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if(PatchProxy.isSupport(new Object[]{editable}, this, quickRedirect, false, "bcc8c9899a8fbb23e40aeac93e35ad1c", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, quickRedirect, false, "bcc8c9899a8fbb23e40aeac93e35ad1c", new Class[]{Editable.class}, Void.TYPE);
        } else {
            // editable.toString() is the whole current text, so any character, even a single
            // space, makes the icon visible.
            if(!TextUtils.isEmpty(editable.toString())) {
                SmsFragment.getClearCodeView(this.fragment).setVisibility(View.VISIBLE);
            } else {
                SmsFragment.getClearCodeView(this.fragment).setVisibility(View.GONE);
            }

            // Verify also needs a valid phone unless the mobile is preset, which
            // updateVerifyButton checks.
            SmsFragment.refreshVerifyButton(this.fragment);
        }
    }
}
