/*
 * Prerenders an H5 page in a background KnbWebViewProvider that is created once per controller and
 * handed out only after it reports success. The constructor builds the provider and tags its URL.
 * getReadyBridge returns the ready provider, and prerenderAsync destroys it on an executor thread.
 * Both lock on the controller, so a release cannot interleave with a hand-out. After release,
 * bridge stays null and later getReadyBridge calls return null.
 */
package com.meituan.android.knb.core.prerender;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.core.runtime.KnbWebViewProvider;
import com.meituan.android.knb.protocol.KnbCallback;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <b>Description</b>: “预渲染”控制器，主要用于实现H5页面的预渲染。<br>
 *
 */
public final class PrerenderController {

    static {
        Paladin.record(1902120028543358649L);
    }

    /**
     * 预渲染标识
     */
    public static final String PRERENDER_QUERY_KEY = "knb_prerender";

    /**
     * Null once release has run; it is read and cleared only while holding the lock on this.
     */
    public KnbWebViewProvider bridge;

    public boolean preload;

    /**
     * Flipped by compareAndSet in startPrerender, so onCreate runs at most once even when calls
     * race.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    /**
     * 构造
     *
     * @param context context
     * @param uri url
     * @param params {@link KnbPageParams}
     * @param preload preload
     */
    public PrerenderController(
            @NonNull final Context context,
            @NonNull final Uri uri,
            @NonNull final KnbPageParams params,
            final KnbRaptorReporter rnbRaptorReporter,
            final boolean preload) {

        this.bridge = new KnbWebViewProvider(context.getApplicationContext(),
                uri.buildUpon().appendQueryParameter(PRERENDER_QUERY_KEY, "true").toString(), params, true, rnbRaptorReporter);

        this.preload = preload;
    }

    /**
     * 设置UI事件回调
     *
     * @param callback 回调
     */
    private void handleEvent(final KnbCallback callback) {
        bridge.setEventCallback(callback);
    }

    /**
     * 启动预渲染，只执行一次
     */
    private void startPrerender() {
        // Only the first caller moves false to true and goes on; every later call returns here.
        if (!started.compareAndSet(false, true)) {
            return;
        }

        bridge.onCreate();
    }

    /**
     * 异步释放
     */
    public final void prerenderAsync() {
        // Schedules release and returns at once, so the provider may still be alive when this
        // method returns.
        ThreadUtils2.runOnExecutor(this::release);
    }

    /**
     * 释放KnbWebViewProvider
     */
    private void release() {
        synchronized (this) {
            // The null check makes a second release a no-op.
            if (bridge != null) {
                bridge.onDestroy();
                bridge = null;
            }
        }
    }

    /**
     * 拿到已渲染的provider
     *
     * @return provider
     */
    public final KnbWebViewProvider getReadyBridge() {
        synchronized (this) {
            // Returns null if the provider was released or has not finished prerendering, so
            // callers must handle null; the field is not cleared, so later calls can return the
            // same provider.
            if (bridge != null && bridge.isPrerenderSuccess()) {
                bridge.preloadPrerender();
                return bridge;
            }
        }
        return null;
    }

    private boolean getPreload() {
        return preload;
    }
}
