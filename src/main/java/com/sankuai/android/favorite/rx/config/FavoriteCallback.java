package com.sankuai.android.favorite.rx.config;

/**
 * Callback passed to the FavoriteService add calls.
 */
public interface FavoriteCallback {
}
