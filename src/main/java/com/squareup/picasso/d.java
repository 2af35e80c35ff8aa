package com.squareup.picasso;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image stream into a bitmap of about the requested size.
 */
interface d {
    Bitmap a(InputStream is, int width, int height) throws IOException;
}
