package com.squareup.picasso;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entry point of the image loader. Requests are built here and handed on to Glide, which does the
 * loading, caching and decoding.
 */
public class Picasso {

    /**
     * Where a delivered image came from.
     */
    public enum LoadedFrom {
        MEMORY,
        DISK,
        NETWORK
    }

    /**
     * Listener of image downloads: start (by tag), failure and success.
     */
    public interface h {
        void a(Object tag);

        void a(Exception exception, Object model, Object tag, boolean isFirstResource);

        void a(Object resource, Object tag, Object view, boolean fromCache, boolean isFirstResource);
    }

    /**
     * Adapter to the http client set through b(Object): a(client) reads a value from the client,
     * a(client, listener) adds a listener (network interceptor) to it.
     */
    public interface b {
        Object a(Object client);

        void a(Object client, Object listener);
    }

    /**
     * Global request listener; every load reports to it (see m). Does nothing by default.
     */
    static RequestListener d = new RequestListener() {
        @Override
        public boolean onException(Exception e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    };

    private static volatile Picasso singleton;
    private static Context appContext;
    private static o reporter;
    private static com.squareup.picasso.load.data.c downloader;
    private static com.squareup.picasso.model.c config;
    private static final com.squareup.picasso.model.ImageConfig imageConfig = new com.squareup.picasso.model.ImageConfig();
    /**
     * Glide targets of the Picasso targets in flight, so clear(Target) can cancel them.
     */
    static final Map<Object, com.bumptech.glide.request.target.Target> targets =
            new WeakHashMap<Object, com.bumptech.glide.request.target.Target>();

    private final Context context;
    private Object client;
    private b clientAdapter;

    private Picasso(Context context) {
        this.context = context;
    }

    /**
     * One instance per process, bound to the application context.
     */
    public static Picasso k(Context context) {
        if (singleton == null) {
            synchronized (Picasso.class) {
                if (singleton == null) {
                    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    singleton = new Picasso(appContext);
                }
            }
        }
        return singleton;
    }

    public static Picasso with(Context context) {
        return k(context);
    }

    /**
     * Pauses the requests (all of them run under the application context).
     */
    public static void i(Context context) {
        Glide.with(context.getApplicationContext()).pauseRequests();
    }

    /**
     * Resumes the requests of the given context.
     */
    public static void h(Context context) {
        Glide.with(context.getApplicationContext()).resumeRequests();
    }

    /**
     * Clears the disk cache; must run on a background thread.
     */
    public static void j(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Registers a loader for models of modelClass, producing resourceClass data.
     */
    public static <T, Y> void a(Context context, Class<T> modelClass, Class<Y> resourceClass,
                                final com.squareup.picasso.load.data.b<T, Y> loader) {
        Glide.get(context).register(modelClass, resourceClass, new ModelLoaderFactory<T, Y>() {
            @Override
            public ModelLoader<T, Y> build(Context ctx, GenericLoaderFactory factories) {
                return new ModelLoader<T, Y>() {
                    @Override
                    public DataFetcher<Y> getResourceFetcher(T model, int width, int height) {
                        return new FetcherAdapter<Y>(loader.a(model, width, height));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * Sets the network downloader and its config; network urls are then fetched through it.
     */
    public static void a(Context context, final com.squareup.picasso.load.data.c loader,
                         com.squareup.picasso.model.c cfg) {
        downloader = loader;
        config = cfg;
        k(context);
        Glide.get(context).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context ctx, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        return new FetcherAdapter<InputStream>(
                                loader.a(new com.squareup.picasso.model.e(model.toStringUrl(), null), 0, 0));
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /**
     * Sets the reporter told of every load result.
     */
    public static void a(o loadReporter) {
        reporter = loadReporter;
    }

    static o a() {
        return reporter;
    }

    /**
     * The shared bitmap pool.
     */
    public static q c() {
        return new q(appContext != null ? Glide.get(appContext).getBitmapPool() : null);
    }

    public static q G() {
        return c();
    }

    public static com.squareup.picasso.model.ImageConfig D() {
        return imageConfig;
    }

    /**
     * Cancels the load into the given target.
     */
    public static void clear(Target target) {
        com.bumptech.glide.request.target.Target glideTarget;
        synchronized (targets) {
            glideTarget = targets.remove(target);
        }
        if (glideTarget != null) {
            Glide.clear(glideTarget);
        }
    }

    /**
     * Clears the memory cache.
     */
    public void d() {
        Glide.get(context).clearMemory();
    }

    /**
     * Sets the http client used for downloads.
     */
    public void b(Object httpClient) {
        this.client = httpClient;
    }

    public Object I() {
        return client;
    }

    public void a(b adapter) {
        this.clientAdapter = adapter;
    }

    /**
     * Whether the url cannot be fetched (it is empty).
     */
    public boolean c(String url) {
        return TextUtils.isEmpty(url);
    }

    public ae d(String url) {
        return new ae(context, url);
    }

    public ae a(Uri uri) {
        return new ae(context, uri);
    }

    public ae a(File file) {
        return new ae(context, file);
    }

    public ae a(int resourceId) {
        return new ae(context, Integer.valueOf(resourceId));
    }

    public ae a(Object model) {
        return new ae(context, model);
    }

    public ae load(String url) {
        return d(url);
    }

    public ae load(Uri uri) {
        return a(uri);
    }

    public ae load(File file) {
        return a(file);
    }

    /**
     * Lets Glide run a fetcher of this package.
     */
    static final class FetcherAdapter<Y> implements DataFetcher<Y> {
        private final com.squareup.picasso.load.data.a<Y> fetcher;

        FetcherAdapter(com.squareup.picasso.load.data.a<Y> fetcher) {
            this.fetcher = fetcher;
        }

        @Override
        public Y loadData(com.bumptech.glide.Priority priority) throws Exception {
            return fetcher.d();
        }

        @Override
        public void cleanup() {
            fetcher.a();
        }

        @Override
        public String getId() {
            return fetcher.b();
        }

        @Override
        public void cancel() {
            fetcher.c();
        }
    }
}
