package com.squareup.picasso;

/**
 * Told the size, in pixels, to load an image at (BaseTarget.getSize).
 */
public interface SizeCallback {
    void onSizeReady(int width, int height);
}
