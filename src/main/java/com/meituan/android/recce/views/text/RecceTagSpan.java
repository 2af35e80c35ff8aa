package com.meituan.android.recce.views.text;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Span that carries the Recce tag of the node owning a text range.
 */
public class RecceTagSpan implements RecceSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7962662179913504793L);
    }

    /**
     * Final, so the owner of a text range cannot change once the span is created.
     */
    public final int mRecceTag;

    public RecceTagSpan(int recceTag) {
        mRecceTag = recceTag;
    }

    public int getRecceTag() {
        return mRecceTag;
    }
}
