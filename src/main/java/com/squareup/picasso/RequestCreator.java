package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.transcode.GlideBitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the options of one image request and, once a target is given, hands the load to Glide.
 */
public class RequestCreator {
    private final Context context;
    private final Object model;
    private int placeholderResId;
    private int errorResId;
    private boolean centerCrop;
    private boolean asGif;
    private boolean asBitmap;
    private boolean skipMemoryCache;
    private int targetWidth;
    private int targetHeight;
    private com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy;
    private Bitmap.Config config;
    private final List<BitmapTransformation2> transformations = new ArrayList<BitmapTransformation2>();
    private af listener;

    RequestCreator(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    // ---- options ----

    /**
     * Placeholder shown while loading.
     */
    public RequestCreator a(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    /**
     * Drawable shown when the load fails.
     */
    public RequestCreator b(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public RequestCreator c() {
        this.centerCrop = true;
        return this;
    }

    /**
     * Load as an animated GIF.
     */
    public RequestCreator d() {
        this.asGif = true;
        return this;
    }

    /**
     * Load as a still bitmap.
     */
    public RequestCreator e() {
        this.asBitmap = true;
        return this;
    }

    /**
     * Loads the image at the given size in pixels.
     */
    public RequestCreator a(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    public RequestCreator b(int width, int height) {
        return a(width, height);
    }

    public RequestCreator a(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy != null ? strategy.glide : null;
        return this;
    }

    /**
     * Glide skips the memory cache for both reading and storing, whichever policy is given.
     */
    public RequestCreator a(MemoryPolicy policy) {
        this.skipMemoryCache = true;
        return this;
    }

    public RequestCreator memoryPolicy(MemoryPolicy policy, MemoryPolicy... additional) {
        return a(policy);
    }

    public RequestCreator a(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public RequestCreator a(BitmapTransformation2 transformation) {
        this.transformations.add(transformation);
        return this;
    }

    public RequestCreator transform(BitmapTransformation2 transformation) {
        return a(transformation);
    }

    public RequestCreator a(af requestListener) {
        this.listener = requestListener;
        return this;
    }

    // ---- targets ----

    public void a(ImageView view) {
        build(false, null).into(view);
    }

    public void into(ImageView view) {
        a(view);
    }

    public void a(Target target) {
        a(target, targetWidth, targetHeight);
    }

    public void into(Target target) {
        a(target);
    }

    /**
     * Delivers the bitmap, loaded at the given size, to the target.
     */
    public void a(Target target, int width, int height) {
        BitmapTargetAdapter adapter = new BitmapTargetAdapter(target, width, height);
        synchronized (Picasso.targets) {
            Picasso.targets.put(target, adapter);
        }
        build(true, adapter).into(adapter);
    }

    public void a(t target) {
        DrawableTargetAdapter adapter = new DrawableTargetAdapter(target);
        build(false, adapter).into(adapter);
    }

    /**
     * Loads the bitmap synchronously; not on the main thread.
     */
    public Bitmap get() throws IOException {
        int width = targetWidth > 0 ? targetWidth : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        int height = targetHeight > 0 ? targetHeight : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        try {
            return (Bitmap) build(true, null).into(width, height).get();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Loads into the caches at the given size without showing it.
     */
    public void d(int width, int height) {
        build(false, null).preload(width, height);
    }

    public void m() {
        build(false, null).preload();
    }

    // ---- Glide ----

    private GenericRequestBuilder build(boolean bitmap, com.bumptech.glide.request.RequestListener delegate) {
        DrawableTypeRequest<Object> request = Glide.with(context).load(model);
        List<BitmapTransformation> glideTransformations = new ArrayList<BitmapTransformation>();
        if (centerCrop) {
            glideTransformations.add(new CenterCrop(context));
        }
        for (BitmapTransformation2 transformation : transformations) {
            glideTransformations.add(new TransformationAdapter(context, transformation));
        }
        BitmapTransformation[] transforms = glideTransformations.toArray(new BitmapTransformation[0]);
        GenericRequestBuilder builder;
        if (bitmap || asBitmap || config != null) {
            BitmapRequestBuilder<Object, ?> bitmapRequest = delegate instanceof DrawableTargetAdapter
                    ? request.asBitmap().transcode(new GlideBitmapDrawableTranscoder(context), GlideBitmapDrawable.class)
                    : request.asBitmap();
            if (config != null) {
                bitmapRequest.format(config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
            }
            if (transforms.length > 0) {
                bitmapRequest.transform(transforms);
            }
            builder = bitmapRequest;
        } else if (asGif) {
            GifTypeRequest<Object> gifRequest = request.asGif();
            if (transforms.length > 0) {
                gifRequest.transformFrame(transforms);
            }
            builder = gifRequest;
        } else {
            if (transforms.length > 0) {
                request.bitmapTransform(transforms);
            }
            builder = request;
        }
        if (placeholderResId != 0) {
            builder.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            builder.error(errorResId);
        }
        if (targetWidth > 0 && targetHeight > 0) {
            builder.override(targetWidth, targetHeight);
        }
        if (diskCacheStrategy != null) {
            builder.diskCacheStrategy(diskCacheStrategy);
        }
        if (skipMemoryCache) {
            builder.skipMemoryCache(true);
        }
        m requestListener = new m(Picasso.a(), null, delegate);
        requestListener.a(listener);
        builder.listener(requestListener);
        return builder;
    }

    /**
     * Runs a transformation of this package as a Glide bitmap transformation.
     */
    static final class TransformationAdapter extends BitmapTransformation {
        private final BitmapTransformation2 transformation;

        TransformationAdapter(Context context, BitmapTransformation2 transformation) {
            super(context);
            this.transformation = transformation;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (transformation instanceof ContextBitmapTransform) {
                ((ContextBitmapTransform) transformation).setOutWidthHeight(outWidth, outHeight);
            }
            return transformation.transform(toTransform);
        }

        @Override
        public String getId() {
            return transformation.key();
        }
    }

    /**
     * Glide target passing the bitmap on to a Target; as listener it notes whether the bitmap came
     * from the memory cache.
     */
    static final class BitmapTargetAdapter extends BaseTarget<Bitmap>
            implements com.bumptech.glide.request.RequestListener<Object, Bitmap> {
        private final Target target;
        private final int width;
        private final int height;
        private boolean fromMemoryCache;

        BitmapTargetAdapter(Target target, int width, int height) {
            this.target = target;
            this.width = width;
            this.height = height;
        }

        @Override
        public void getSize(SizeReadyCallback cb) {
            cb.onSizeReady(width > 0 ? width : SIZE_ORIGINAL, height > 0 ? height : SIZE_ORIGINAL);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            target.onPrepareLoad(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            synchronized (Picasso.targets) {
                Picasso.targets.remove(target);
            }
            target.onBitmapFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            synchronized (Picasso.targets) {
                Picasso.targets.remove(target);
            }
            target.onBitmapLoaded(resource, fromMemoryCache ? Picasso.LoadedFrom.MEMORY : Picasso.LoadedFrom.NETWORK);
        }

        @Override
        public boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target<Bitmap> glideTarget, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> glideTarget, boolean isFromMemoryCache, boolean isFirstResource) {
            fromMemoryCache = isFromMemoryCache;
            return false;
        }
    }

    /**
     * Glide target passing the drawable, wrapped as r, on to a t, which also gives the size.
     */
    static final class DrawableTargetAdapter extends BaseTarget<GlideDrawable>
            implements com.bumptech.glide.request.RequestListener<Object, GlideDrawable> {
        private final t target;
        private boolean fromMemoryCache;

        DrawableTargetAdapter(t target) {
            this.target = target;
        }

        @Override
        public void getSize(final SizeReadyCallback cb) {
            target.getSize(new ah() {
                @Override
                public void a(int width, int height) {
                    cb.onSizeReady(width, height);
                }
            });
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            target.onLoadStarted(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            target.onLoadFailed(e, errorDrawable);
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
            target.onResourceReady(GlideDrawables.wrap(resource), fromMemoryCache ? Picasso.LoadedFrom.MEMORY : Picasso.LoadedFrom.NETWORK);
        }

        @Override
        public boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target<GlideDrawable> glideTarget, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, Object model, com.bumptech.glide.request.target.Target<GlideDrawable> glideTarget, boolean isFromMemoryCache, boolean isFirstResource) {
            fromMemoryCache = isFromMemoryCache;
            return false;
        }
    }
}
