package com.meituan.android.recce.views.input;

/** Told when the selection of a RecceEditText changes. */
public interface SelectionWatcher {
    void onSelectionChanged(int start, int end);
}
