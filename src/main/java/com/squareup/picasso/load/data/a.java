package com.squareup.picasso.load.data;

/**
 * Fetches the data of one model: d() loads it, a() releases it, b() names it for cache keys and
 * c() cancels a load in progress.
 */
public interface a<T> {
    T d() throws Exception;

    void a();

    String b();

    void c();
}
