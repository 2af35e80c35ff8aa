/*
 * Constants for the success and failure result tags, plus a mutable static currentTag that starts
 * empty.
 */
package com.meituan.pin.loader.impl.biz;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ResultTags {
    static {
        Paladin.record(3053600383275643978L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String SUCCESS_TAG = "r_t";
    public static final String FAILURE_TAG = "r_f";

    /**
     * Shared by all callers, so any assignment replaces it for everyone.
     */
    public static String currentTag = "";
}
