/*
 * View group that adds nothing to MPViewGroup; its only constructor passes the context straight
 * through.
 */
package com.meituan.msc.mmpviews.richtext;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.robust.ChangeQuickRedirect;

public class RichTextView extends MPViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6062185120478460861L);
    }

    public RichTextView(Context context) {
        super(context);
    }
}
