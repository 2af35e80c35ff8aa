/*
 * Mutable result holder with a numeric code, a message, a url, a FavoriteMeta extra and raw Gson
 * data kept as a JsonElement for the caller to read.
 */
package com.sankuai.android.favorite.rx.model;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

@NoProguard
public final class FavoriteResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8076614951515636022L);
    }

    public JsonElement data;
    public FavoriteMeta extra;
    public int code;
    public String message;
    public String url;
}
