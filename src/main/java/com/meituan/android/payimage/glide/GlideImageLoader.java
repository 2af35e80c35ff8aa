/*
 * Implements the ImageLoader builder interface on top of Glide 3. The fluent setters store their
 * options in the loader's own fields, and into(ImageView) or into(ImageLoadCallback) then call
 * buildRequest to turn those fields into one Glide request, choosing a decode format from
 * bitmapConfig. getBitmap instead builds its own blocking request from url or resId only. No field
 * is ever reset, so options set once stay in force for every later load made through the same
 * instance.
 */
package com.meituan.android.payimage.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.config.PayBaseConfig;
import com.meituan.android.paybase.imageloader.ImageLoadCallback;
import com.meituan.android.paybase.imageloader.ImageLoader;
import com.meituan.android.paybase.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutionException;

public final class GlideImageLoader implements ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean circleCrop;
    public Bitmap.Config bitmapConfig;
    /**
     * Taken from Glide.with(context) once in the constructor, so every request this loader makes
     * follows that context's lifecycle as Glide tracks it.
     */
    public RequestManager glideRequests;
    /**
     * A resource id of 0 means unset: buildRequest and into skip errorResId, placeholderResId and
     * fallbackResId when they are 0, and resId 0 is never loaded.
     */
    public int errorResId;
    public int placeholderResId;
    public int fallbackResId;
    /**
     * Applied only when both are positive; override(0, 50) or a negative value leaves the
     * request's size untouched.
     */
    public int overrideWidth;
    public int overrideHeight;
    public boolean originalSize;
    public boolean noAnimation;
    public boolean noTransform;
    public boolean centerInside;
    public boolean skipMemoryCache;
    /**
     * A non-empty url always wins over resId, both in buildRequest and in getBitmap.
     */
    public String url;
    public int resId;

    static {
        Paladin.record(-6219351482495543665L);
    }

    public GlideImageLoader(Context context) {
        originalSize = false;
        circleCrop = false;
        noAnimation = false;
        noTransform = false;
        skipMemoryCache = false;
        this.glideRequests = Glide.with(context);
    }

    @Override
    public final ImageLoader load(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6f41acf98befb0edbc63a1f8c91ae061", 4611686018427387904L)) {
            return (ImageLoader) PatchProxy.accessDispatch(args, this, redirect, false, "6f41acf98befb0edbc63a1f8c91ae061");
        }
        // The URL is passed through ImageUrlUtils.toWebpUrl before it is stored; loadRawUrl below
        // keeps it exactly as given.
        this.url = ImageUrlUtils.toWebpUrl(url);
        return this;
    }

    @Override
    public final ImageLoader loadRawUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public final ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    @Override
    public final ImageLoader fallback(int resId) {
        this.fallbackResId = resId;
        return this;
    }

    @Override
    public final ImageLoader placeholder(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    private ImageLoader enableCircleCrop() {
        this.circleCrop = true;
        return this;
    }

    @Override
    public final ImageLoader originalSize() {
        this.originalSize = true;
        return this;
    }

    @Override
    public final ImageLoader override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    @Override
    public final ImageLoader centerInside() {
        this.centerInside = true;
        return this;
    }

    @Override
    public final ImageLoader dontAnimate() {
        this.noAnimation = true;
        return this;
    }

    @Override
    public final ImageLoader dontTransform() {
        this.noTransform = true;
        return this;
    }

    @Override
    public final ImageLoader into(ImageView imageView) {
        Object[] args = {imageView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "52b057ce07d56df5098f004d16ad9a83", 4611686018427387904L)) {
            return (ImageLoader) PatchProxy.accessDispatch(args, this, redirect, false, "52b057ce07d56df5098f004d16ad9a83");
        }
        DrawableTypeRequest<?> buildRequest;
        if (imageView != null) {
            // Any earlier request on this view is cleared first, so a reused view cannot later
            // show an image from a previous load.
            Glide.clear(imageView);
            buildRequest = buildRequest();
            if (buildRequest != null) {
                // ARGB_8888 maps to PREFER_ARGB_8888 and any other non-null config, such as
                // RGB_565 or ALPHA_8, maps to PREFER_RGB_565.
                if (this.bitmapConfig != null) {
                    if (this.bitmapConfig.equals(Bitmap.Config.ARGB_8888)) {
                        buildRequest.asBitmap().format(DecodeFormat.PREFER_ARGB_8888).into(imageView);
                    } else {
                        buildRequest.asBitmap().format(DecodeFormat.PREFER_RGB_565).into(imageView);
                    }
                } else {
                    // With no bitmapConfig set, the view gets a separate target, with fallbackResId
                    // applied to the request, instead of the decode-format path above.
                    if (this.fallbackResId != 0) {
                        buildRequest.fallback(this.fallbackResId);
                    }
                    buildRequest.into(new GlideDrawableImageViewTarget(imageView));
                }
            }
        }
        return this;
    }

    @Override
    public final ImageLoader skipMemoryCache() {
        this.skipMemoryCache = true;
        return this;
    }

    @Override
    public final ImageLoader bitmapConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
        return this;
    }

    private DrawableTypeRequest<?> buildRequest() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "44185662ceca85d9fe4095dfbf08a1f6", 4611686018427387904L)) {
            return (DrawableTypeRequest<?>) PatchProxy.accessDispatch(args, this, redirect, false, "44185662ceca85d9fe4095dfbf08a1f6");
        }
        DrawableTypeRequest<?> request;
        // TextUtils.isEmpty treats null and "" alike, so with no URL the resource id is tried, and
        // with neither set an empty string is loaded instead of returning no request.
        if (TextUtils.isEmpty(this.url)) {
            request = this.resId != 0 ? this.glideRequests.load(Integer.valueOf(this.resId)) : this.glideRequests.load("");
        } else {
            request = this.glideRequests.load(this.url);
        }
        if (this.errorResId != 0) {
            request.error(this.errorResId);
        }
        if (this.placeholderResId != 0) {
            request.placeholder(this.placeholderResId);
        }
        if (this.circleCrop) {
            request.transform(new BitmapTransformation[]{new CircleCropTransformation(PayBaseConfig.getInstance().getApplicationContext())});
        }
        if (this.originalSize) {
            // Integer.MIN_VALUE is Glide 3's value for the original size, so the image is decoded
            // without downscaling to the target.
            request.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        // This runs after the original-size override, so when both are set the explicit size wins:
        // originalSize() plus override(100, 80) loads at 100x80.
        if (!(this.overrideWidth <= 0 || this.overrideHeight <= 0)) {
            request.override(this.overrideWidth, this.overrideHeight);
        }
        if (this.centerInside) {
            // centerInside is carried out with Glide's fitCenter.
            request.fitCenter();
        }
        if (this.noAnimation) {
            request.dontAnimate();
        }
        if (this.noTransform) {
            request.dontTransform();
        }
        // Only the memory cache is skipped; nothing here changes the disk cache.
        if (this.skipMemoryCache) {
            request.skipMemoryCache(true);
        }
        return request;
    }

    @Override
    public final Bitmap getBitmap() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9148d384cbf0cf74a982713e05e4b142", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(args, this, redirect, false, "9148d384cbf0cf74a982713e05e4b142");
        }
        Bitmap bitmap = null;
        try {
            if (!TextUtils.isEmpty(this.url)) {
                // get() blocks the calling thread until Glide finishes; this request uses only the
                // URL or resource id, so placeholder, error, crop and size options set on the
                // loader do not apply.
                bitmap = this.glideRequests.load(this.url).asBitmap().dontAnimate().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } else if (this.resId != 0) {
                bitmap = this.glideRequests.load(Integer.valueOf(this.resId)).asBitmap().dontAnimate().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            }
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers up the stack still see the interruption;
            // the method then returns null.
            Thread.currentThread().interrupt();
        } catch (ExecutionException ignored) {
            // a failed load yields null
        }
        // Null when neither url nor resId is set, when the load fails, or when the wait is
        // interrupted.
        return bitmap;
    }

    @Override
    public final ImageLoader into(final ImageLoadCallback callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eee399c37bf188fc88703f55a94619ee", 4611686018427387904L)) {
            return (ImageLoader) PatchProxy.accessDispatch(args, this, redirect, false, "eee399c37bf188fc88703f55a94619ee");
        }
        // A null callback makes this a no-op that still returns the loader for chaining.
        if (callback != null) {
            DrawableTypeRequest<?> request = buildRequest();
            if (request != null) {
                if (this.bitmapConfig != null) {
                    if (this.bitmapConfig.equals(Bitmap.Config.ARGB_8888)) {
                        request.asBitmap().format(DecodeFormat.PREFER_ARGB_8888).into(new BitmapTarget(callback));
                    } else {
                        request.asBitmap().format(DecodeFormat.PREFER_RGB_565).into(new BitmapTarget(callback));
                    }
                } else {
                    // Without bitmapConfig the request is still turned into a bitmap request,
                    // using Glide's default decode format, because the callback only accepts a
                    // Bitmap.
                    request.asBitmap().into(new BitmapTarget(callback));
                }
            }
        }
        return this;
    }

    /**
     * Glide target that forwards a loaded bitmap or a failure to the ImageLoadCallback given at
     * construction; into(ImageLoadCallback) only creates it with a non-null callback.
     */
    private static final class BitmapTarget extends SimpleTarget<Bitmap> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageLoadCallback callback;

        private void onBitmapReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
            Object[] args = {bitmap, animation};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "152a78b772d33065870357fa88778ede", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "152a78b772d33065870357fa88778ede");
            } else {
                this.callback.onLoadSuccess(bitmap);
            }
        }

        public BitmapTarget(ImageLoadCallback callback) {
            Object[] args = {callback};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "3aef03ae5d328a26a0756ce299488c70", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "3aef03ae5d328a26a0756ce299488c70");
            } else {
                this.callback = callback;
            }
        }

        @Override
        public final void onResourceReady(Bitmap obj, GlideAnimation<? super Bitmap> animation) {
            Bitmap bitmap = obj;
            Object[] args = {bitmap, animation};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "152a78b772d33065870357fa88778ede", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "152a78b772d33065870357fa88778ede");
            } else {
                // The bitmap goes to the callback as Glide delivered it; the animation argument is
                // not used.
                this.callback.onLoadSuccess(bitmap);
            }
        }

        @Override
        public final void onLoadFailed(Exception exception, Drawable drawable) {
            Object[] args = {exception, drawable};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "a3f6d1a27702997de7a73af730cc7abc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "a3f6d1a27702997de7a73af730cc7abc");
            } else {
                // The callback learns only that loading failed; the exception and the error
                // drawable are not passed on.
                this.callback.onLoadFailed();
            }
        }
    }

    @Override
    public final ImageLoader error(int resId) {
        // Stored for buildRequest, which sets it as the request's error image when it is not 0.
        this.errorResId = resId;
        return this;
    }
}
