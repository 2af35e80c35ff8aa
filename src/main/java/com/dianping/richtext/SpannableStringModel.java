/*
 * Pairs a SpannableStringBuilder with an integer maximum height. Both values are set once in the
 * constructor and kept in public fields for callers to read.
 */
package com.dianping.richtext;

import android.text.SpannableStringBuilder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpannableStringModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4079097139794539327L);
    }

    public int maxHeight;
    public SpannableStringBuilder stringBuilder;

    public SpannableStringModel(SpannableStringBuilder stringBuilder, int maxHeight) {
        Object[] args = {stringBuilder, new Integer(maxHeight)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When Robust reports a patch for this constructor, the call is dispatched to it and
        // returns early, so the two assignments below do not run.
        if (PatchProxy.isSupport(args, this, redirect, false, "00da887b46f735015c4a0bc48298aeac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "00da887b46f735015c4a0bc48298aeac");
            return;
        }
        this.stringBuilder = stringBuilder;
        this.maxHeight = maxHeight;
    }
}
