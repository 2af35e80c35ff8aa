package com.meituan.passport;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Listener of a page's terms agreement: told about taps on the agreement area (the checkbox, its
 * text or its container) and about the user agreeing to the terms in the agreement prompt.
 */
public abstract class ConfirmActionListener {

    /**
     * A tap on the agreement area. A CompoundButton view is the checkbox itself, which has
     * already toggled.
     */
    public void onCheckClick(View view) {
    }

    /**
     * The user agreed in the prompt. token is what the prompt was shown with: "" for the page's
     * own login or bind, otherwise the OAuth item that waits on the agreement.
     */
    public void onAgreed(@NonNull String token) {
    }
}
