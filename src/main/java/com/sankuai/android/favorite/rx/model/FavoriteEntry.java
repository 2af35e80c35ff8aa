/*
 * Mutable entry tying a numeric id and a string key to a FavoriteRecord; fields start at 0 or
 * null.
 */
package com.sankuai.android.favorite.rx.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public final class FavoriteEntry {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5960080900546686129L);
    }

    public long id;
    public String key;
    public FavoriteRecord record;
}
