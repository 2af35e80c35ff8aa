/*
 * Forwards every click on a view it is attached to straight to the confirm page fragment's
 * handleClick, keeping no state beyond that one fragment reference.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class PasswordConfirmPageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once at construction, so every click reaches this same fragment.
     */
    public final PasswordConfirmPageFragment pageFragment;

    public PasswordConfirmPageClickListener(PasswordConfirmPageFragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    private static View.OnClickListener create(PasswordConfirmPageFragment fragment) {
        return new PasswordConfirmPageClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        pageFragment.handleClick(view);
    }
}
