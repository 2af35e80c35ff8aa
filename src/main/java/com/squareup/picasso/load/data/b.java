package com.squareup.picasso.load.data;

/**
 * Makes the fetcher of a model of type T, giving data of type Y, for the requested size.
 */
public interface b<T, Y> {
    a<Y> a(T model, int width, int height);
}
