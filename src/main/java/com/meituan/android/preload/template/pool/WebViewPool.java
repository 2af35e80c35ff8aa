/*
 * A fixed-capacity stack of web views, with every public method holding the instance lock. release
 * pushes a view onto the top and acquire pops the most recently released one, so reuse is last-in,
 * first-out. Both calls re-attach the given context to the view. clear destroys every held view
 * and empties the pool.
 */
package com.meituan.android.preload.template.pool;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.ITitansXWebView;
import com.meituan.android.preload.util.CommonParams;

import java.util.Arrays;
import java.util.Objects;

public final class WebViewPool {
    static {
        Paladin.record(-4643119320501589493L);
    }

    final public ITitansXWebView[] views;
    public int size = 0;

    public WebViewPool(int maxSize) {
        // The capacity is at least one, so a maxSize of 0 or -3 gives a single slot.
        this.views = new ITitansXWebView[maxSize <= 0 ? 1 : maxSize];
        Arrays.fill(this.views, null);
    }

    public synchronized final boolean isEmpty() {
        return size == 0;
    }

    @Nullable
    public synchronized final ITitansXWebView acquire(Context mContext) {
        ITitansXWebView result = null;
        if (size > 0) {
            // With size 2 this takes views[1], leaves size at 1, and then nulls that slot.
            result = views[--size];
            CommonParams.attachContext(result, mContext);
            views[size] = null;
        }
        return result;
    }

    public synchronized final boolean release(Context mContext, @NonNull ITitansXWebView view) {
        // A view already in the pool is not added twice, and a full pool rejects new views.
        if (!contains(view) && size < this.views.length) {
            CommonParams.attachContext(view, mContext);
            this.views[size++] = view;
            return true;
        }
        // This is true only when the view was already pooled, and then it is not re-attached. A
        // full pool gives false.
        return contains(view);
    }

    private boolean contains(ITitansXWebView view) {
        // Only the live slots below size are scanned. Callers must already hold the lock.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(views[i], view)) {
                return true;
            }
        }
        return false;
    }

    public synchronized final void clear() {
        for (ITitansXWebView view : views) {
            if (view != null) {
                view.destroy();
            }
        }
        Arrays.fill(this.views, null);
        size = 0;
    }
}
