/*
 * Watches the trade-number input and, after every edit, updates the fragment's clear-input view
 * and verify button based on whether the text is empty. The watcher is registered in
 * bindListeners. It reaches the fragment's private views only through the static accessors
 * getClearInputView and setVerifyEnabled.
 */
package com.meituan.android.yoda.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class TradeNumberFragment$1 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose views this watcher updates; it is fixed at construction.
     */
    public final TradeNumberFragment fragment;

    public TradeNumberFragment$1(TradeNumberFragment tradeNumberFragment) {
        this.fragment = tradeNumberFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Exist.mark(Exist.check() ? 1 : 0);
        boolean z = true;
        // When PatchProxy reports support for this method, accessDispatch takes the call and the
        // logic below is skipped.
        if (PatchProxy.isSupport(new Object[] {editable}, this, changeQuickRedirect, false, "c0cf3be81bb0e121ddc98e3bc511fafd", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "c0cf3be81bb0e121ddc98e3bc511fafd", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        int i;
        // i is 1 for empty text and 0 otherwise. For example, deleting the last digit gives length
        // 0 and i = 1, which hides the clear view and disables verify.
        if (editable.length() <= 0) {
            i = 1;
        } else {
            i = 0;
        }
        TradeNumberFragment.getClearInputView(this.fragment).setVisibility(i != 0 ? View.GONE : View.VISIBLE);
        TradeNumberFragment tradeNumberFragment = this.fragment;
        // z starts true and turns false only for empty input, so verify is enabled exactly when
        // some text is present.
        if (i != 0) {
            z = false;
        }
        TradeNumberFragment.setVerifyEnabled(tradeNumberFragment, z);
    }
}
