/*
 * Decodes a File into a Glide GifBitmapWrapper resource that holds only a bitmap. It opens the
 * file, has decoder a read it at the requested width and height, closes the stream, and wraps the
 * result in a BitmapResource tied to the pool from Picasso.c().
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class u implements ResourceDecoder {
    private d a;

    u(d decoder) {
        this.a = decoder;
    }

    private Resource<GifBitmapWrapper> a(File source, int width, int height) throws IOException {
        InputStream is = null;
        Bitmap bitmap;
        try {
            is = new FileInputStream(source);
            bitmap = this.a.a(is, width, height);
        } finally {
            // Closing in finally runs even when decoding throws; a failed close is swallowed so it
            // cannot replace the decode result or error.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
        }

        com.bumptech.glide.load.resource.bitmap.BitmapResource resource =
                com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, Picasso.c().a);
        GifBitmapWrapper wrapper = new GifBitmapWrapper(resource, null);
        return new GifBitmapWrapperResource(wrapper);
    }

    // ResourceDecoder implementation

    @Override
    public final String getId() {
        return "com.squareup.picasso.PicassoFileToStreamDecoder";
    }

    @Override
    public final Resource decode(Object source, int width, int height) throws IOException {
        // Any source that is not a File fails here with a ClassCastException.
        return a((File) source, width, height);
    }
}
