package com.squareup.picasso.progressive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okio.Buffer;

/**
 * Decodes the bytes buffered so far into a preview image. Holds no state, so one instance can
 * serve every stream.
 */
public final class ProgressiveDecoder {

    /**
     * Decodes a copy of the buffer's bytes (the buffer is not consumed); null when they do not
     * decode yet.
     */
    public ProgressiveImage decode(Buffer buffer) {
        if (buffer == null || buffer.size() == 0) {
            return null;
        }
        byte[] bytes = buffer.snapshot().toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap != null ? new ProgressiveImage(bitmap) : null;
    }
}
