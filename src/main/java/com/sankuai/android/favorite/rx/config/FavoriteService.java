/*
 * Declares the favorite operations an implementer provides: deprecated lookups that turn an id and
 * tag, a key with uids, an entry or a key array into an RxConfigItem; calls that add a favorite
 * from an Activity and report through a FavoriteCallback; a status setter returning a boolean; and
 * a reset.
 */
package com.sankuai.android.favorite.rx.config;

import android.app.Activity;

import com.sankuai.android.favorite.rx.model.FavoriteEntry;

import java.util.Map;

public interface FavoriteService{
    void reset();

    @Deprecated
    RxConfigItem findConfigById(long id, String tag);

    @Deprecated
    RxConfigItem findConfigByKey(String key, long... uids);

    @Deprecated
    RxConfigItem findConfigByEntry(FavoriteEntry entry);

    @Deprecated
    RxConfigItem findConfigs(String[] requestKeys);

    void addFavoriteById(Activity activity, FavoriteCallback callback, long id, String tag);

    /**
     * uids is varargs, so a caller may pass none and the implementer then receives an empty array.
     */
    void addFavoriteByKeys(Activity activity, FavoriteCallback callback, String key, long... uids);

    void addFavoriteDetailed(Activity activity, FavoriteCallback callback, final String title, String content, int level, long startTime, Map<String, String> paramsJSONObject);

    @Deprecated
    void removeFavorite(String title);

    boolean setFavoriteStatus(long id, String tag, boolean isAdd);
}
