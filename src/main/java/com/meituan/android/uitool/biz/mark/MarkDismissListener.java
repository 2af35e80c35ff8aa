/*
 * Dismiss listener that forwards the dismissed dialog, together with the PxeMarkFragment it
 * captured, to PxeMarkFragment.onFetchDialogDismiss.
 */
package com.meituan.android.uitool.biz.mark;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class MarkDismissListener implements DialogInterface.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PxeMarkFragment fragment;

    private MarkDismissListener(PxeMarkFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnDismissListener create(PxeMarkFragment fragment) {
        return new MarkDismissListener(fragment);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Unlike the stateless shared dismiss listener, each instance carries one fragment, so the
        // handler receives the fragment whose dialog closed.
        PxeMarkFragment.onFetchDialogDismiss(fragment, dialogInterface);
    }
}
