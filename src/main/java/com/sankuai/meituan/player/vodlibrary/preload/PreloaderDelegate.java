/*
 * Forwards the four Preloader calls to a wrapped object and makes a null target harmless. With no
 * target, preload and remove do nothing, getCachedSize gives 0 and isCached gives false, so
 * callers need no null checks.
 */
package com.sankuai.meituan.player.vodlibrary.preload;

import com.meituan.android.paladin.Paladin;

/**
 * Preloader 代理类，无 Preloader 对象时为空实现。
 */
public final class PreloaderDelegate implements Preloader {

    /**
     * Public and not final, so it can be swapped or cleared after construction; each method
     * rechecks it on every call.
     */
    public Preloader delegate;

    static {
        Paladin.record(5317945871700306230L);
    }

    public PreloaderDelegate(Preloader player) {
        this.delegate = player;
    }


    @Override
    public void preload(String url, int duration, long speed, PreloadListener listener) {
        if (delegate != null) {
            delegate.preload(url, duration, speed, listener);
        }
    }

    @Override
    public void remove(String url) {
        if (delegate != null) {
            delegate.remove(url);
        }
    }

    @Override
    public long getCachedSize(String url) {
        return delegate == null ? 0 : delegate.getCachedSize(url);
    }

    @Override
    public boolean isCached(String url) {
        return delegate == null ? false : delegate.isCached(url);
    }

}
