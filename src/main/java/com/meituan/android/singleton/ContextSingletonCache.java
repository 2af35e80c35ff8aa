/*
 * Maps each Android Context to one lazily created value. The subclass's create builds that value
 * the first time a Context is seen, and the cached value is returned after that. Lookup and
 * creation share a lock on the cache object, so concurrent callers with one Context get the same
 * non-null value.
 */
package com.meituan.android.singleton;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Keeps one instance per Context; the Context keys are held weakly.
 */
public abstract class ContextSingletonCache<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakHashMap<Context, T> contextCache;

    public ContextSingletonCache() {
        this.contextCache = new WeakHashMap<>();
    }

    /**
     * Receives only a WeakReference because WeakHashMap holds its values strongly, and a value
     * holding the Context strongly would keep its own entry from being cleared.
     */
    public abstract T create(WeakReference<Context> weakReference);

    private T getForContext(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a72b0d095fbd7aebd272af9bcbb90b2", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a72b0d095fbd7aebd272af9bcbb90b2");
        }
        if (context != null) {
            synchronized (this) {
                T t = this.contextCache.get(context);
                if (t != null) {
                    return t;
                }
                T create = create(new WeakReference<Context>(context));
                // A null result is not stored, so create runs again on the next call for that
                // Context; a null context throws IllegalArgumentException before any lookup.
                if (create != null) {
                    this.contextCache.put(context, create);
                }
                return create;
            }
        }
        throw new IllegalArgumentException("context is null");
    }
}
