/*
 * Mutable holder for a level, a title and content, used as the extra part of a FavoriteResult;
 * fields start at 0 or null.
 */
package com.sankuai.android.favorite.rx.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public final class FavoriteMeta {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8295376239174353433L);
    }

    public int level;
    public String title;
    public String content;
}
