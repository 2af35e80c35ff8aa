package com.meituan.android.yoda.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/** Click on the error dialog's retry button: closes the dialog and loads the history again. */
public final class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final HistoryBoughtFragment fragment;

    private RetryClickListener(HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HistoryBoughtFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        HistoryBoughtFragment.onRetryClickFor(fragment, view);
    }
}
