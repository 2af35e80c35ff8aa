/*
 * Exposes a single compile-time string constant, hashId, whose text is copied into every class
 * that reads it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class HashConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String hashId = "YOUR_APP_KEY";

    static {
        Paladin.record(-6157206308652665903L);
    }
}
