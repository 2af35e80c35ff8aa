/*
 * Result codes that VideoLoader passes to its callbacks and results: 0 means success and 1 means
 * failure.
 */
package com.sankuai.xm.video;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class VideoRes {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2460909023834813790L);
    }

    public static final int RES_SUCCESS   = 0;
    public static final int RES_FAIL      = 1;
}
