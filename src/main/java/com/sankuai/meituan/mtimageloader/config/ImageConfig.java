package com.sankuai.meituan.mtimageloader.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One image request: what to load (a URL, a local path, a file or a drawable resource), how to
 * show it (placeholder, error image, scaling, transformations, fade) and where it goes (an
 * ImageView or a callback that receives the bitmap). The loading itself is done by Glide.
 *
 * Callers reach the same request under several names: ImageConfig.Builder, ImageLoadConfig.Builder
 * and ImageConfig.ImageRequestBuilder. Every method returns the most derived of them, so its result
 * can be kept under any of the three. Many options are plain public fields that callers set
 * directly; several fields carry the same option under different names, and all of them are read
 * when the request starts.
 */
public final class ImageConfig {

    /** Code passed to onFailure(int, Exception) when the load fails. */
    private static final int ERROR_TYPE_LOAD_FAILED = 1;

    private ImageConfig() {
    }

    /**
     * Receives the outcome of a request. Every method does nothing unless overridden, so each
     * caller overrides only the ones it uses. On success all success methods are called with the
     * decoded bitmap (null when the image went into a view and has no single bitmap); on failure
     * all failure methods are called.
     */
    public interface LoadCallback {
        default void onPrepareLoad() {
        }

        default void onLoadStarted() {
        }

        default void onSuccess() {
        }

        default void onLoadSuccess() {
        }

        default void onSuccess(Bitmap bitmap) {
        }

        default void onLoadSuccess(Bitmap bitmap) {
        }

        default void onLoaded(Bitmap bitmap) {
        }

        default void onBitmapLoaded(Bitmap bitmap) {
        }

        default void onLoadFinished(Bitmap bitmap) {
        }

        default void onFailed() {
        }

        default void onFailure() {
        }

        default void onFailure(int errorType, Exception exception) {
        }

        default void onLoadFailed() {
        }

        default void onError() {
        }

        default void onLoadCleared() {
        }
    }

    public interface Callback2 extends LoadCallback {
    }

    public interface BitmapCallback extends LoadCallback {
    }

    public interface LoadListener extends LoadCallback {
    }

    public interface ImageLoaderListener extends LoadCallback {
    }

    public interface ImageHandler extends LoadCallback {
    }

    public interface BitmapLoadListener extends LoadCallback {
    }

    static void dispatchStarted(LoadCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onPrepareLoad();
        callback.onLoadStarted();
    }

    static void dispatchSuccess(LoadCallback callback, Bitmap bitmap) {
        if (callback == null) {
            return;
        }
        callback.onSuccess();
        callback.onLoadSuccess();
        callback.onSuccess(bitmap);
        callback.onLoadSuccess(bitmap);
        callback.onLoaded(bitmap);
        callback.onBitmapLoaded(bitmap);
        callback.onLoadFinished(bitmap);
    }

    static void dispatchFailure(LoadCallback callback, Exception exception) {
        if (callback == null) {
            return;
        }
        callback.onFailed();
        callback.onFailure();
        callback.onFailure(ERROR_TYPE_LOAD_FAILED, exception);
        callback.onLoadFailed();
        callback.onError();
    }

    static void dispatchCleared(LoadCallback callback) {
        if (callback != null) {
            callback.onLoadCleared();
        }
    }

    /**
     * The request. Only ImageRequestBuilder (and what extends it) is ever created, which is why
     * the methods can return it.
     */
    public static class Builder {

        // Where the request belongs: its lifecycle and the context Glide runs it in.
        public Context context;
        public Activity activity;
        public Object host;
        public Object lifeCycle;

        // What to load.
        private Object model;
        public int resId;
        public int resourceId;
        public int drawableResId;
        private Map<String, String> headers;

        // Shown while loading.
        public int placeholder;
        public int placeholderRes;
        public int placeholderResId;
        public int placeHolder;
        public int placeHolderResId;
        public int placeholderId;
        public int placeholderImage;
        public int defaultImageResId;
        public int defaultImageRes;
        public int showImg;
        public boolean showPlaceholder;
        public boolean showPlaceholderExist;
        public boolean placeholderEnabled;
        public boolean usePlaceholder;
        public boolean useDefaultImage;
        boolean placeholderOnError;
        boolean retryEnabled;
        private boolean retried;

        // Shown when the load fails, or when there is nothing to load.
        public int error;
        public int errorRes;
        public int errorResId;
        public int errorImage;
        public int errorHolder;
        public int errorPlaceholder;
        public int errorId;
        public int errorPic;
        public int errorDrawable;
        public int failedDrawable;
        public int failedResId;
        public int fallback;

        // Scaling and shape.
        public boolean centerCrop;
        public boolean centerCropEnable;
        public boolean crop;
        public boolean isCrop;
        public boolean fitCenter;
        public boolean fitView;
        public boolean centerInside;
        public boolean circle;
        public boolean circleCrop;
        public boolean cropCircle;
        public boolean asCircle;
        public boolean isRoundAsCircle;
        public boolean needCircle;
        public boolean rounded;
        public boolean roundedCorner;
        public int borderWidth;
        public int scaleType;
        public int currentScaleType;
        public boolean applyTransform;
        public boolean transformEnabled;
        private final List<BitmapTransformation> transformations = new ArrayList<>();

        // Size of the decoded image.
        private int width;
        private int height;
        private int overrideWidth;
        private int overrideHeight;
        public boolean keepOriginalSize;
        public boolean originalSize;
        public boolean useFixedSize;
        public boolean needSizeCorrect;
        public boolean autoFit;
        public boolean autoResize;
        public int sizeMode;

        // Caches. The enabling flags start on; setting one to false turns that cache off.
        public boolean skipCache;
        public boolean noCache;
        public boolean skipMemoryCache;
        public boolean skipDiskCache;
        public boolean noDiskCache;
        public boolean cache = true;
        public boolean cacheEnabled = true;
        public boolean enableCache = true;
        public boolean useCache = true;
        public boolean isNeedCache = true;
        public boolean shouldCache = true;
        public boolean cacheInMemory = true;
        public boolean imageCacheInMemory = true;
        public boolean memoryCache = true;
        public boolean memoryCacheEnabled = true;
        public boolean useMemoryCache = true;
        public boolean useMemCache = true;
        public boolean cacheOnDisk = true;
        public boolean cacheDiskEnabled = true;
        public boolean diskCache = true;
        public boolean diskCacheEnabled = true;
        public boolean useDiskCache = true;
        public boolean loadFromCache;
        public boolean localFirst;

        // Fade-in. The image fades in only when asked to and nothing turns it off.
        public boolean fadeIn;
        public boolean imageFadeIn;
        public boolean fade;
        public boolean fadeEnabled;
        public boolean crossFade;
        public boolean enableCrossFade;
        public boolean hasCrossFadeAnimation;
        public boolean animate;
        public boolean isAnim;
        public boolean needAnim;
        public boolean noFade;
        public boolean dontAnimate;
        public boolean skipAnimation;
        public boolean disableAnimation;

        // Decoding.
        public boolean asBitmap;
        public boolean loadAsBitmap;
        public boolean isGetBitmapEnable;
        public boolean asGif;
        public boolean supportGif;
        public boolean autoPlay;
        public boolean webp;
        public boolean highQuality;
        public boolean progressive;
        public boolean isLargePic;

        // Kept with the request as given.
        public boolean asyn;
        public boolean autoCdn;
        public boolean bindLifecycle;
        public boolean displayOnce;
        public boolean enabled;
        public boolean limitedToWifi;
        public boolean load;
        public boolean loadOption;
        public int loadingMode;
        public int mode;
        public boolean optionEnabled;
        public boolean optionFlag;
        public boolean photoView;
        public boolean shouldLoad;
        public boolean trimmed;

        // Told of the outcome.
        public LoadCallback listener;
        public LoadCallback loadListener;

        Builder() {
        }

        private ImageRequestBuilder self() {
            return (ImageRequestBuilder) this;
        }

        // ---- what to load ----

        public ImageRequestBuilder url(String url) {
            this.model = url;
            return self();
        }

        public ImageRequestBuilder load(String url) {
            return url(url);
        }

        public ImageRequestBuilder setUrl(String url) {
            return url(url);
        }

        public ImageRequestBuilder withUrl(String url) {
            return url(url);
        }

        public ImageRequestBuilder fromUrl(String url) {
            return url(url);
        }

        public ImageRequestBuilder loadUrl(String url) {
            return url(url);
        }

        /** A file on the device, given by its path. */
        public ImageRequestBuilder path(String path) {
            this.model = TextUtils.isEmpty(path) ? null : new File(path);
            return self();
        }

        public ImageRequestBuilder loadPath(String path) {
            return path(path);
        }

        public ImageRequestBuilder loadFile(String path) {
            return path(path);
        }

        public ImageRequestBuilder fromFile(String path) {
            return path(path);
        }

        public ImageRequestBuilder loadLocalPath(String path) {
            return path(path);
        }

        /** A local video: its first frame is shown. */
        public ImageRequestBuilder loadVideo(String path) {
            return path(path);
        }

        public ImageRequestBuilder headers(Map<String, String> headers) {
            this.headers = headers;
            return self();
        }

        // ---- where it belongs ----

        public ImageRequestBuilder with(Context context) {
            this.context = context;
            return self();
        }

        public ImageRequestBuilder with(android.support.v4.app.Fragment fragment) {
            this.host = fragment;
            return self();
        }

        public ImageRequestBuilder with(android.app.Fragment fragment) {
            this.host = fragment;
            return self();
        }

        public ImageRequestBuilder context(Context context) {
            return with(context);
        }

        public ImageRequestBuilder activity(Activity activity) {
            this.activity = activity;
            return self();
        }

        // ---- how it looks ----

        public ImageRequestBuilder transform(BitmapTransformation... transformations) {
            if (transformations != null) {
                Collections.addAll(this.transformations, transformations);
            }
            return self();
        }

        public ImageRequestBuilder transforms(BitmapTransformation... transformations) {
            return transform(transformations);
        }

        public ImageRequestBuilder transformation(BitmapTransformation... transformations) {
            return transform(transformations);
        }

        public ImageRequestBuilder setTransform(BitmapTransformation... transformations) {
            return transform(transformations);
        }

        public ImageRequestBuilder setTransformations(BitmapTransformation... transformations) {
            return transform(transformations);
        }

        public ImageRequestBuilder apply(BitmapTransformation... transformations) {
            return transform(transformations);
        }

        /** The size the image is decoded at. */
        public ImageRequestBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return self();
        }

        public ImageRequestBuilder overrideSize(int width, int height) {
            this.overrideWidth = width;
            this.overrideHeight = height;
            return self();
        }

        public ImageRequestBuilder resize(int width, int height) {
            return overrideSize(width, height);
        }

        public ImageRequestBuilder override(int width, int height) {
            return overrideSize(width, height);
        }

        public ImageRequestBuilder height(int height) {
            this.height = height;
            return self();
        }

        // ---- options, each setting its field ----

        public ImageRequestBuilder placeholder(int resId) {
            this.placeholder = resId;
            return self();
        }

        public ImageRequestBuilder setPlaceholder(int resId) {
            this.placeholder = resId;
            return self();
        }

        public ImageRequestBuilder placeHolder(int resId) {
            this.placeHolder = resId;
            return self();
        }

        public ImageRequestBuilder placeholderRes(int resId) {
            this.placeholderRes = resId;
            return self();
        }

        public ImageRequestBuilder defaultImage(int resId) {
            this.defaultImageResId = resId;
            return self();
        }

        public ImageRequestBuilder error(int resId) {
            this.error = resId;
            return self();
        }

        public ImageRequestBuilder withError(int resId) {
            this.error = resId;
            return self();
        }

        public ImageRequestBuilder setErrorImage(int resId) {
            this.errorImage = resId;
            return self();
        }

        public ImageRequestBuilder loadResource(int resId) {
            this.resId = resId;
            return self();
        }

        public ImageRequestBuilder load(int resId) {
            return loadResource(resId);
        }

        public ImageRequestBuilder centerCrop(boolean enabled) {
            this.centerCrop = enabled;
            return self();
        }

        public ImageRequestBuilder setCenterCrop(boolean enabled) {
            this.centerCrop = enabled;
            return self();
        }

        public ImageRequestBuilder crop(boolean enabled) {
            this.crop = enabled;
            return self();
        }

        public ImageRequestBuilder cropToSquare(boolean enabled) {
            this.crop = enabled;
            return self();
        }

        public ImageRequestBuilder fitCenter(boolean enabled) {
            this.fitCenter = enabled;
            return self();
        }

        public ImageRequestBuilder setFitCenter(boolean enabled) {
            this.fitCenter = enabled;
            return self();
        }

        public ImageRequestBuilder circle(boolean enabled) {
            this.circle = enabled;
            return self();
        }

        public ImageRequestBuilder setCircle(boolean enabled) {
            this.circle = enabled;
            return self();
        }

        public ImageRequestBuilder rounded(boolean enabled) {
            this.rounded = enabled;
            return self();
        }

        public ImageRequestBuilder animate(boolean enabled) {
            this.animate = enabled;
            return self();
        }

        public ImageRequestBuilder setAnimate(boolean enabled) {
            this.animate = enabled;
            return self();
        }

        public ImageRequestBuilder setAnimated(boolean enabled) {
            this.animate = enabled;
            return self();
        }

        public ImageRequestBuilder crossFade(boolean enabled) {
            this.crossFade = enabled;
            return self();
        }

        public ImageRequestBuilder setCrossFade(boolean enabled) {
            this.crossFade = enabled;
            return self();
        }

        public ImageRequestBuilder fade(boolean enabled) {
            this.fade = enabled;
            return self();
        }

        public ImageRequestBuilder setFade(boolean enabled) {
            this.fade = enabled;
            return self();
        }

        public ImageRequestBuilder fadeIn(boolean enabled) {
            this.fadeIn = enabled;
            return self();
        }

        public ImageRequestBuilder setFadeIn(boolean enabled) {
            this.fadeIn = enabled;
            return self();
        }

        public ImageRequestBuilder enableFade(boolean enabled) {
            this.fadeEnabled = enabled;
            return self();
        }

        public ImageRequestBuilder setFadeEnabled(boolean enabled) {
            this.fadeEnabled = enabled;
            return self();
        }

        public ImageRequestBuilder noFade(boolean enabled) {
            this.noFade = enabled;
            return self();
        }

        public ImageRequestBuilder dontAnimate(boolean enabled) {
            this.dontAnimate = enabled;
            return self();
        }

        public ImageRequestBuilder cacheInMemory(boolean enabled) {
            this.cacheInMemory = enabled;
            return self();
        }

        public ImageRequestBuilder memoryCache(boolean enabled) {
            this.memoryCache = enabled;
            return self();
        }

        public ImageRequestBuilder useMemoryCache(boolean enabled) {
            this.useMemoryCache = enabled;
            return self();
        }

        public ImageRequestBuilder skipMemoryCache(boolean enabled) {
            this.skipMemoryCache = enabled;
            return self();
        }

        public ImageRequestBuilder setSkipMemoryCache(boolean enabled) {
            this.skipMemoryCache = enabled;
            return self();
        }

        public ImageRequestBuilder withSkipMemory(boolean enabled) {
            this.skipMemoryCache = enabled;
            return self();
        }

        public ImageRequestBuilder cacheOnDisk(boolean enabled) {
            this.cacheOnDisk = enabled;
            return self();
        }

        public ImageRequestBuilder diskCache(boolean enabled) {
            this.diskCache = enabled;
            return self();
        }

        public ImageRequestBuilder useDiskCache(boolean enabled) {
            this.useDiskCache = enabled;
            return self();
        }

        public ImageRequestBuilder skipDiskCache(boolean enabled) {
            this.skipDiskCache = enabled;
            return self();
        }

        public ImageRequestBuilder skipCache(boolean enabled) {
            this.skipCache = enabled;
            return self();
        }

        public ImageRequestBuilder setSkipCache(boolean enabled) {
            this.skipCache = enabled;
            return self();
        }

        public ImageRequestBuilder loadWithoutCache(boolean enabled) {
            this.skipCache = enabled;
            return self();
        }

        public ImageRequestBuilder cacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return self();
        }

        public ImageRequestBuilder setCacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return self();
        }

        public ImageRequestBuilder cache(boolean enabled) {
            this.cache = enabled;
            return self();
        }

        public ImageRequestBuilder setCache(boolean enabled) {
            this.cache = enabled;
            return self();
        }

        public ImageRequestBuilder withCache(boolean enabled) {
            this.cache = enabled;
            return self();
        }

        public ImageRequestBuilder enableCache(boolean enabled) {
            this.enableCache = enabled;
            return self();
        }

        public ImageRequestBuilder useCache(boolean enabled) {
            this.useCache = enabled;
            return self();
        }

        public ImageRequestBuilder setUseCache(boolean enabled) {
            this.useCache = enabled;
            return self();
        }

        public ImageRequestBuilder asBitmap(boolean enabled) {
            this.asBitmap = enabled;
            return self();
        }

        public ImageRequestBuilder withOption(boolean enabled) {
            this.optionEnabled = enabled;
            return self();
        }

        public ImageRequestBuilder setOption(boolean enabled) {
            this.optionEnabled = enabled;
            return self();
        }

        public ImageRequestBuilder withFlag(boolean enabled) {
            this.optionFlag = enabled;
            return self();
        }

        public ImageRequestBuilder setFlag(boolean enabled) {
            this.optionFlag = enabled;
            return self();
        }

        public ImageRequestBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return self();
        }

        public ImageRequestBuilder enable(boolean enabled) {
            this.enabled = enabled;
            return self();
        }

        public ImageRequestBuilder setForceLoad(boolean enabled) {
            this.shouldLoad = enabled;
            return self();
        }

        public ImageRequestBuilder loadNetWork(boolean enabled) {
            this.load = enabled;
            return self();
        }

        public ImageRequestBuilder loadUri(String value) {
            return url(value);
        }

        public ImageRequestBuilder loadImg(String value) {
            return url(value);
        }

        public ImageRequestBuilder imageUrl(String value) {
            return url(value);
        }

        public ImageRequestBuilder setFilePath(String value) {
            return path(value);
        }

        public ImageRequestBuilder loadVideoFrame(String value) {
            return path(value);
        }

        public ImageRequestBuilder transformations(BitmapTransformation... transformations) {
            return transform(transformations);
        }

        public ImageRequestBuilder fit(int width, int height) {
            return overrideSize(width, height);
        }

        public ImageRequestBuilder fit(boolean enabled) {
            this.fitView = enabled;
            return self();
        }

        /** Loads again once when the first attempt fails. */
        public ImageRequestBuilder setRetryEnabled(boolean enabled) {
            this.retryEnabled = enabled;
            return self();
        }

        /** Ties the request to the view it is shown in, unless it already has its own context. */
        public ImageRequestBuilder attach(View view) {
            if (context == null && view != null) {
                context = view.getContext();
            }
            return self();
        }

        public ImageRequestBuilder withTransform(BitmapTransformation transformation) {
            return transform(new BitmapTransformation[]{transformation});
        }

        /** Loads the URL as a picture that may be large, so that the request is signed. */
        public ImageRequestBuilder checkLargePic(String url) {
            this.isLargePic = true;
            return url(url);
        }

        /** When the load fails and no error image is set, the placeholder stays. */
        public ImageRequestBuilder showPlaceholderOnError(boolean enabled) {
            this.placeholderOnError = enabled;
            return self();
        }

        /** The display options are read when the request starts; nothing to do before. */
        public ImageRequestBuilder applyDisplayOptions() {
            return self();
        }

        // ---- outcome ----

        /** Keeps the callback; the load starts with into(...). */
        public ImageRequestBuilder loadCallback(LoadCallback callback) {
            this.listener = callback;
            return self();
        }

        public ImageRequestBuilder setListener(LoadCallback callback) {
            return loadCallback(callback);
        }

        public ImageRequestBuilder setCallback(LoadCallback callback) {
            return loadCallback(callback);
        }

        // ---- start ----

        /** Loads the image into the view. */
        public void into(ImageView view) {
            start(view, null);
        }

        /** Loads the image as a bitmap and hands it to the callback. */
        public void into(LoadCallback callback) {
            start(null, callback);
        }

        public void loadInto(ImageView view) {
            into(view);
        }

        public void fetch(LoadCallback callback) {
            into(callback);
        }

        public void fetchBitmap(LoadCallback callback) {
            into(callback);
        }

        public void loadBitmap(LoadCallback callback) {
            into(callback);
        }

        public void submit(LoadCallback callback) {
            into(callback);
        }

        public void listener(LoadCallback callback) {
            into(callback);
        }

        public void callback(LoadCallback callback) {
            into(callback);
        }

        public void imageLoadCallback(LoadCallback callback) {
            into(callback);
        }

        // ---- the load ----

        private Object resolveModel() {
            int res = firstNonZero(resId, resourceId, drawableResId);
            Object source = model;
            if (source == null && res != 0) {
                source = res;
            }
            if (source instanceof String) {
                String url = (String) source;
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                if (headers != null && !headers.isEmpty()
                        && (url.startsWith("http://") || url.startsWith("https://"))) {
                    LazyHeaders.Builder builder = new LazyHeaders.Builder();
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                    return new GlideUrl(url, builder.build());
                }
            }
            return source;
        }

        private RequestManager requestManager(ImageView view) {
            Object owner = host != null ? host : lifeCycle != null ? lifeCycle : activity != null ? activity : context;
            if (owner instanceof android.support.v4.app.Fragment) {
                return Glide.with((android.support.v4.app.Fragment) owner);
            }
            if (owner instanceof android.app.Fragment) {
                return Glide.with((android.app.Fragment) owner);
            }
            if (owner instanceof Context) {
                return Glide.with((Context) owner);
            }
            if (view != null) {
                return Glide.with(view.getContext());
            }
            return Glide.with(ImageLoaderConfig.getAppContext());
        }

        private Context glideContext(ImageView view) {
            if (view != null) {
                return view.getContext();
            }
            if (context != null) {
                return context;
            }
            if (activity != null) {
                return activity;
            }
            for (Object owner : new Object[]{host, lifeCycle}) {
                if (owner instanceof Context) {
                    return (Context) owner;
                }
                if (owner instanceof android.support.v4.app.Fragment
                        && ((android.support.v4.app.Fragment) owner).getActivity() != null) {
                    return ((android.support.v4.app.Fragment) owner).getActivity();
                }
            }
            return ImageLoaderConfig.getAppContext();
        }

        private List<Transformation<Bitmap>> bitmapTransformations(Context glideContext) {
            List<Transformation<Bitmap>> list = new ArrayList<>();
            BitmapPool pool = Glide.get(glideContext).getBitmapPool();
            if (centerCrop || centerCropEnable || crop || isCrop) {
                list.add(new CenterCrop(pool));
            } else if (fitCenter || centerInside) {
                list.add(new FitCenter(pool));
            }
            for (BitmapTransformation transformation : transformations) {
                if (transformation != null) {
                    list.add(new GlideTransformation(pool, transformation));
                }
            }
            if (circle || circleCrop || cropCircle || asCircle || isRoundAsCircle || needCircle) {
                list.add(new CircleCrop(pool));
            }
            return list;
        }

        private void applyOptions(GenericRequestBuilder<?, ?, ?, ?> request) {
            int placeholderRes = firstNonZero(placeholder, this.placeholderRes, placeholderResId, placeHolder,
                    placeHolderResId, placeholderId, placeholderImage, defaultImageResId, defaultImageRes, showImg);
            if (placeholderRes != 0) {
                request.placeholder(placeholderRes);
            }
            int errorRes = firstNonZero(error, this.errorRes, errorResId, errorImage, errorHolder, errorPlaceholder,
                    errorId, errorPic, errorDrawable, failedDrawable, failedResId);
            if (errorRes == 0 && placeholderOnError) {
                errorRes = placeholderRes;
            }
            if (errorRes != 0) {
                request.error(errorRes);
            }
            int fallbackRes = fallback != 0 ? fallback : errorRes != 0 ? errorRes : placeholderRes;
            if (fallbackRes != 0) {
                request.fallback(fallbackRes);
            }
            boolean memoryOff = skipCache || noCache || skipMemoryCache || !cacheInMemory || !imageCacheInMemory
                    || !memoryCache || !memoryCacheEnabled || !useMemoryCache || !useMemCache || !cachesAllowed();
            boolean diskOff = skipCache || noCache || skipDiskCache || noDiskCache || !cacheOnDisk
                    || !cacheDiskEnabled || !diskCache || !diskCacheEnabled || !useDiskCache || !cachesAllowed();
            request.skipMemoryCache(memoryOff);
            // The app's transformations have no stable key, so their results are not worth keeping
            // on disk: the source is kept instead and transformed again.
            request.diskCacheStrategy(diskOff ? DiskCacheStrategy.NONE
                    : transformations.isEmpty() ? DiskCacheStrategy.RESULT : DiskCacheStrategy.SOURCE);
            if (keepOriginalSize || originalSize) {
                request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            } else if (overrideWidth > 0 && overrideHeight > 0) {
                request.override(overrideWidth, overrideHeight);
            } else if (width > 0 && height > 0) {
                request.override(width, height);
            }
        }

        /** True while no general switch has turned both caches off. */
        private boolean cachesAllowed() {
            return cache && cacheEnabled && enableCache && useCache && isNeedCache && shouldCache;
        }

        private boolean fadeWanted() {
            boolean asked = fadeIn || imageFadeIn || fade || fadeEnabled || crossFade || enableCrossFade
                    || hasCrossFadeAnimation || animate || isAnim || needAnim;
            return asked && !(noFade || dontAnimate || skipAnimation || disableAnimation);
        }

        private void start(final ImageView view, final LoadCallback callback) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        start(view, callback);
                    }
                });
                return;
            }
            final LoadCallback[] callbacks = {listener, loadListener, callback};
            Object source = resolveModel();
            Context glideContext = glideContext(view);
            DrawableTypeRequest<Object> request = requestManager(view).load(source);
            List<Transformation<Bitmap>> transforms = bitmapTransformations(glideContext);
            @SuppressWarnings("unchecked")
            Transformation<Bitmap>[] transformArray = transforms.toArray(new Transformation[0]);
            boolean bitmapWanted = view == null || asBitmap || loadAsBitmap || isGetBitmapEnable;
            if (bitmapWanted) {
                BitmapRequestBuilder<Object, Bitmap> bitmapRequest = request.asBitmap();
                applyOptions(bitmapRequest);
                if (transformArray.length > 0) {
                    bitmapRequest.transform(transformArray);
                }
                if (!fadeWanted()) {
                    bitmapRequest.dontAnimate();
                }
                if (view != null) {
                    bitmapRequest.listener(new RequestListener<Object, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            if (retryOnce(view, callback)) {
                                return true;
                            }
                            for (LoadCallback each : callbacks) {
                                dispatchFailure(each, e);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                boolean isFromMemoryCache, boolean isFirstResource) {
                            for (LoadCallback each : callbacks) {
                                dispatchSuccess(each, resource);
                            }
                            return false;
                        }
                    });
                    bitmapRequest.into(view);
                } else {
                    bitmapRequest.into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(android.graphics.drawable.Drawable placeholder) {
                            for (LoadCallback each : callbacks) {
                                dispatchStarted(each);
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            for (LoadCallback each : callbacks) {
                                dispatchSuccess(each, resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                            if (retryOnce(null, callback)) {
                                return;
                            }
                            for (LoadCallback each : callbacks) {
                                dispatchFailure(each, e);
                            }
                        }

                        @Override
                        public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                            for (LoadCallback each : callbacks) {
                                dispatchCleared(each);
                            }
                        }
                    });
                }
                return;
            }
            DrawableRequestBuilder<Object> drawableRequest = request;
            applyOptions(drawableRequest);
            if (transformArray.length > 0) {
                drawableRequest.bitmapTransform(transformArray);
            }
            if (fadeWanted()) {
                drawableRequest.crossFade();
            } else {
                drawableRequest.dontAnimate();
            }
            drawableRequest.listener(new RequestListener<Object, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                    if (retryOnce(view, callback)) {
                        return true;
                    }
                    for (LoadCallback each : callbacks) {
                        dispatchFailure(each, e);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target,
                        boolean isFromMemoryCache, boolean isFirstResource) {
                    Bitmap bitmap = null;
                    if (resource instanceof GlideBitmapDrawable) {
                        bitmap = ((GlideBitmapDrawable) resource).getBitmap();
                    } else if (resource instanceof GifDrawable) {
                        bitmap = ((GifDrawable) resource).getFirstFrame();
                    }
                    for (LoadCallback each : callbacks) {
                        dispatchSuccess(each, bitmap);
                    }
                    return false;
                }
            });
            drawableRequest.into(view);
        }

        /** Starts the request a second time when retrying is on and it has not been retried yet. */
        private boolean retryOnce(final ImageView view, final LoadCallback callback) {
            if (!retryEnabled || retried) {
                return false;
            }
            retried = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    start(view, callback);
                }
            });
            return true;
        }

        private static int firstNonZero(int... values) {
            for (int value : values) {
                if (value != 0) {
                    return value;
                }
            }
            return 0;
        }
    }

    /** The request as it is created by the loader's factory methods. */
    public static class ImageRequestBuilder extends ImageLoadConfig.Builder {
        public ImageRequestBuilder() {
        }
    }

    /** Runs one of the app's BitmapTransformations inside Glide's pipeline. */
    private static final class GlideTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        private final BitmapTransformation transformation;

        GlideTransformation(BitmapPool pool, BitmapTransformation transformation) {
            super(pool);
            this.transformation = transformation;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = transformation.transform(toTransform, outWidth, outHeight);
            return result != null ? result : toTransform;
        }

        @Override
        public String getId() {
            // The app's transformations carry no key of their own, so each instance is its own.
            return transformation.getClass().getName() + "@" + System.identityHashCode(transformation);
        }
    }

    /** Cuts the centre square out of the image and masks it to a circle. */
    private static final class CircleCrop extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

        CircleCrop(BitmapPool pool) {
            super(pool);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int left = (toTransform.getWidth() - size) / 2;
            int top = (toTransform.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(toTransform, left, top, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float radius = size / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            if (square != toTransform) {
                square.recycle();
            }
            return result;
        }

        @Override
        public String getId() {
            return "com.sankuai.meituan.mtimageloader.config.ImageConfig.CircleCrop";
        }
    }
}
