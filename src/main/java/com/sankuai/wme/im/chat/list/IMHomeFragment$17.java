/*
 * Lookup table from each TipType ordinal to case numbers 1 to 3 (NET_TIP, NOTFIY_TIP, BUSY_TIP),
 * used by switches over TipType. Any ordinal not listed keeps the default 0.
 */
package com.sankuai.wme.im.chat.list;

import com.meituan.robust.ChangeQuickRedirect;

// Switch table for IMHomeFragment.TipType
public final class IMHomeFragment$17 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int[] $SwitchMap$com$sankuai$wme$im$chat$list$IMHomeFragment$TipType = new int[IMHomeFragment.TipType.values().length];

    static {
        // Each entry sits in its own try. A constant missing at run time then raises
        // NoSuchFieldError for that entry only, and the other entries are still filled.
        try {
            $SwitchMap$com$sankuai$wme$im$chat$list$IMHomeFragment$TipType[IMHomeFragment.TipType.NET_TIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$wme$im$chat$list$IMHomeFragment$TipType[IMHomeFragment.TipType.NOTFIY_TIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sankuai$wme$im$chat$list$IMHomeFragment$TipType[IMHomeFragment.TipType.BUSY_TIP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
