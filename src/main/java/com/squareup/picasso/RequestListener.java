package com.squareup.picasso;

/**
 * A callback to notify image load success or failure for a given model type {@link T} and
 * resource type {@link R} .
 */
public interface RequestListener<T, R> {

    /**
     * Called with the exception and the model whose load failed.
     */
    boolean onException(Exception e, T model, boolean isFirstResource);

    /**
     * Called with the loaded resource and whether it came from the memory cache.
     */
    boolean onResourceReady(R resource, T model, boolean isFromMemoryCache, boolean isFirstResource);
}
