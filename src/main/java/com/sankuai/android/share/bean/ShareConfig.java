/*
 * Declares no share settings; it holds only the redirect hook field and a static Paladin
 * registration.
 */
package com.sankuai.android.share.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ShareConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2474980924956407531L);
    }
}
