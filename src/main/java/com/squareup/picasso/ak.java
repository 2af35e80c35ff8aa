package com.squareup.picasso;

/**
 * Bitmap transformation: transform(Bitmap) and a key naming it in cache keys.
 */
public interface ak extends BitmapTransformation2 {
}
