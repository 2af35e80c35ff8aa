package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/** Click on the error dialog's negative button: closes the dialog. */
public final class NegativeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final HistoryBoughtFragment fragment;

    private NegativeClickListener(HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HistoryBoughtFragment fragment) {
        return new NegativeClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        HistoryBoughtFragment.onNegativeClickFor(fragment, view);
    }
}
