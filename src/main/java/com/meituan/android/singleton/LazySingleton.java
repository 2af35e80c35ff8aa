package com.meituan.android.singleton;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Creates a Singleton on first use.
 * A thread-safe wrapper around lazy singleton creation via {@code get()}
 */
public abstract class LazySingleton<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public volatile T instance;

    /**
     * Creates an instance of your singleton.
     *
     * @return a new instance of the singleton
     */
    public abstract T create();

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance. If create returns null, the next call runs create again.
     */
    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
