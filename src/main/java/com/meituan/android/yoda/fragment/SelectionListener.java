package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ValueListener;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/** Told the deal ids checked in the bought-history list each time the selection changes. */
public final class SelectionListener implements ValueListener<ArrayList<String>> {
    public static ChangeQuickRedirect patchRedirect;
    public final HistoryBoughtFragment fragment;

    public SelectionListener(HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(ArrayList<String> selected) {
        HistoryBoughtFragment.updateSelection(fragment, selected);
    }
}
