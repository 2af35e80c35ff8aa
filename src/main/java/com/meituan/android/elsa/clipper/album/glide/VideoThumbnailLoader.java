/*
 * Turns a VideoModel2 into thumbnail bytes for Picasso's loading interfaces. The loader's a()
 * casts the model and builds a VideoThumbnailFetcher that holds the application context, the model
 * and the requested size. The fetcher's d() parses the model's id as a number and asks the media
 * store for that video's MINI_KIND thumbnail. It scales the thumbnail to width × height, encodes
 * it as PNG and returns an in-memory stream. That stream is kept in a field so the fetcher's a()
 * can close it later.
 */
package com.meituan.android.elsa.clipper.album.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class VideoThumbnailLoader implements com.squareup.picasso.load.data.b {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8770019855948846273L);
    }

    /**
     * This is the application context taken in the constructor, not the caller's context, so each
     * fetcher built from this loader holds only the application context.
     */
    public Context context;

    public VideoThumbnailLoader(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and the
        // assignment below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "537d42f50c9493c6ada07da4d184a696",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "537d42f50c9493c6ada07da4d184a696");
            return;
        }
        this.context = context.getApplicationContext();
    }

    @Override
    public final com.squareup.picasso.load.data.a a(Object model, int width, int height) {
        return buildLoadData((VideoModel2) model, width, height);
    }

    private com.squareup.picasso.load.data.a<InputStream> buildLoadData(VideoModel2 model, int width, int height) {
        Object[] args = {model, width, height};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f4fad8ebd147cf038ec27623e23e079b",
                4611686018427387904L)) {
            return (com.squareup.picasso.load.data.a) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f4fad8ebd147cf038ec27623e23e079b");
        }
        // A new fetcher is built for each request, so the stream field of one fetcher is never
        // shared with another.
        return new VideoThumbnailFetcher(context, model, width, height);
    }

    /**
     * Loads a video's thumbnail from the media store and serves it as a PNG stream.
     */
    static final class VideoThumbnailFetcher implements com.squareup.picasso.load.data.a {
        public static final String TAG = "ElsaVideoDataFetcher";
        public static ChangeQuickRedirect changeQuickRedirect;
        public VideoModel2 model;
        public int width;
        public int height;
        /**
         * Set by d() only after a thumbnail was found; it stays null when the media store returns
         * no bitmap.
         */
        public InputStream stream;
        public Context context;
        public VideoThumbnailFetcher(Context context, VideoModel2 model, int width, int height) {
            Object[] args = {context, model, width, height};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "ce7108ed38c7b8763fd03281fd25ad5c",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "ce7108ed38c7b8763fd03281fd25ad5c");
                return;
            }
            this.model = model;
            this.width = width;
            this.height = height;
            this.context = context;
        }

        @Override
        public final Object d() throws Exception{
            // Long.parseLong throws NumberFormatException if the id is not a decimal number, and
            // d() passes that on to its caller.
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(model.id), MediaStore.Video.Thumbnails.MINI_KIND, null);
            if (thumbnail == null) {
                // With no thumbnail, d() returns an empty stream and leaves the stream field
                // unchanged.
                return new ByteArrayInputStream(new byte[0]);
            }

            thumbnail = ImageUtils2.scaleBitmap(thumbnail, width, height);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect here.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bos);
            stream = new ByteArrayInputStream(bos.toByteArray());
            // Closing a ByteArrayOutputStream has no effect, and the copy made by toByteArray is
            // already held by the returned stream.
            bos.close();
            return stream;
        }

        /**
         * Runs the same steps as d() and, like d(), stores the result in the stream field.
         */
        private InputStream decodeThumbnail() throws IOException {
            Bitmap thumbnail = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(model.id), MediaStore.Video.Thumbnails.MINI_KIND, null);
            if (thumbnail == null) {
                return new ByteArrayInputStream(new byte[0]);
            }

            thumbnail = ImageUtils2.scaleBitmap(thumbnail, width, height);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bos);
            stream = new ByteArrayInputStream(bos.toByteArray());
            bos.close();
            return stream;
        }
        @Override
        public final void a() {

            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    ClipperLogger.logException(TAG, e);
                }
            }
        }

        @Override
        public final void c() {
        }

        @Override
        public final String b() {
            return model.id;
        }
    }
}
