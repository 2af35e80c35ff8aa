package com.meituan.mmp.lib.api.input.textarea;

/** Receives text selection changes from TextAreaListenerRegistry. */
public interface SelectionListener {
    void onSelectionChanged(int start, int end);
}
