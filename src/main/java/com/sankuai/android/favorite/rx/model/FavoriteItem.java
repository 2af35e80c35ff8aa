/*
 * Pairs a favorite id and tag with the FavoriteRecord it holds, all as public mutable fields.
 */
package com.sankuai.android.favorite.rx.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

/**
 * 收藏项
 */
@NoProguard
public final class FavoriteItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6213598440857136771L);
    }

    /**
     * 收藏ID
     */
    public long favoriteId;

    /**
     * 收藏标签
     */
    public String tag;

    /**
     * 收藏内容
     */
    public FavoriteRecord favoriteRecord;

    /**
     * Leaves favoriteRecord null; being private, only this class can create such an item.
     */
    private FavoriteItem(long itemId, String tagName) {
        this.favoriteId = itemId;
        this.tag = tagName;
    }

    public FavoriteItem(long favoriteUid, String tagName, FavoriteRecord favorite) {
        Object[] objArr = {Long.valueOf(favoriteUid), tagName, favorite};
        ChangeQuickRedirect changeQuickRedirect = FavoriteItem.changeQuickRedirect;
        // When PatchProxy.isSupport reports a patch for this constructor, accessDispatch runs
        // instead and the else branch is skipped, so the three fields keep their defaults unless
        // the patch sets them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "990e2b4c6cc1c087327ce27b7a49cd26", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "990e2b4c6cc1c087327ce27b7a49cd26");
        } else {
            this.favoriteId = favoriteUid;
            this.tag = tagName;
            this.favoriteRecord = favorite;
        }
    }
}
