/*
 * Decodes the stream of a Glide ImageVideoWrapper into a GifBitmapWrapper resource that holds only
 * a bitmap. It works like u but reads an already opened stream instead of a file, and decoder a
 * does the work at the requested width and height.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResource;

import java.io.IOException;
import java.io.InputStream;

final class x implements ResourceDecoder {
    private d a;

    x(d decoder) {
        this.a = decoder;
    }

    private Resource<GifBitmapWrapper> a(ImageVideoWrapper source, int width, int height) throws IOException {
        InputStream is = source.getStream();
        Bitmap bitmap = null;
        try {
            // getStream can return null; decoding is then skipped and a null bitmap is passed on
            // to BitmapResource.obtain.
            if (is != null) {
                bitmap = this.a.a(is, width, height);
            }
        } finally {
            // The stream is closed here even though this class did not open it, and close errors
            // are ignored.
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
        return "com.squareup.picasso.PicassoImageVideoBitmapDecoder";
    }

    @Override
    public final Resource decode(Object source, int width, int height) throws IOException {
        return a((ImageVideoWrapper) source, width, height);
    }
}
