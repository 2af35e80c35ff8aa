package com.squareup.picasso;

/**
 * Per-request listener; returning true from a callback means it handled the result, so the
 * target is not told.
 */
public interface af<T, R> extends RequestListener<T, R> {
}
