// Stand-in for the Glide fork's stream wrapper com.bumptech.glide.load.resource.bitmap.m (not the original).
package com.bumptech.glide.load.resource.bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Passes the image bytes through unchanged and carries, for the decoder, the EXIF orientation to
 * apply and the sample size to decode at (1 = full size).
 */
public class m extends FilterInputStream {
    public final int a;
    public final int b;

    public m(InputStream in, int orientation) {
        this(in, orientation, 1);
    }

    public m(InputStream in, int orientation, int sampleSize) {
        super(in);
        this.a = orientation;
        this.b = sampleSize;
    }
}
