/*
 * Mutable pair of an enabled flag and a name, the result type of the FavoriteService lookups; the
 * constructor sets both public fields.
 */
package com.sankuai.android.favorite.rx.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RxConfigItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3648713110120378383L);
    }

    public RxConfigItem(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public boolean enabled;
    public String name;
}
