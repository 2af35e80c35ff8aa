/*
 * String constants for the DOM cache; knbDomcacheName and knbDomcacheKey hold the same value,
 * while the other two keys are distinct.
 */
package com.meituan.android.knb.domcache.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DomCacheConstants {
    static {
        Paladin.record(-7383318649285922357L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String knbDomcacheName = "knb_domcache";

    public static final String knbDomcacheKey = "knb_domcache";

    public static final String defaultDomcacheKey = "defaultDomCache";

    public static final String domcacheKey = "domcache";
}
