package com.squareup.picasso;

/**
 * Told the size, in pixels, to load an image at.
 */
public interface ah {
    void a(int width, int height);
}
