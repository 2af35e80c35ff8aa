/*
 * Inflates views for an activity ahead of time, off the UI thread, and hands them out one at a
 * time. The constructor creates a concurrent map and passes it to an AsyncLayoutInflater. It then
 * queues each requested layout as many times as its count asks. Pool threads add each finished
 * view under its layout id, and getCachedView takes views from the front of that list. A view
 * exists only after its background inflation finishes, so an early call can return null.
 */
package com.sankuai.wme.inflater;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AsyncInflater管理器。
 */
public final class AsyncInflaterManager {
    static {
        Paladin.record(257375226722789610L);
    }
    
    public static final String TAG = "AsyncInflaterManager";

    public static ChangeQuickRedirect changeQuickRedirect;
    public AsyncLayoutInflater asyncLayoutInflater;
    /**
     * Keyed by layout resource id; each list holds the views that pool threads have finished and
     * getCachedView has not yet taken.
     */
    public Map<Integer, List<View>> viewCache;

    @RequiresApi(api = 19)
    public AsyncInflaterManager(@NonNull Activity activity, @NonNull List<InflateRequest> list) {
        // When changeQuickRedirect is set and PatchProxy reports support for this call, the call
        // is forwarded to it and the body below is skipped; every guarded method here follows the
        // same pattern.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, list}, this,
                changeQuickRedirect, false, "1fc5113ddea88956d8e374730cd1b8ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, list}, this, changeQuickRedirect, false,
                    "1fc5113ddea88956d8e374730cd1b8ec");
            return;
        }
        // A concurrent map, because pool threads write into it while the UI thread reads and
        // removes from it.
        viewCache = new ConcurrentHashMap<>();
        asyncLayoutInflater = new AsyncLayoutInflater(activity, viewCache);
        enqueueRequests(list);
    }

    private void enqueueRequests(@NonNull List<InflateRequest> requestList) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{requestList}, this,
                changeQuickRedirect, false, "cfdd8efec90f5317d6b0b02d480931bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestList}, this, changeQuickRedirect, false,
                    "cfdd8efec90f5317d6b0b02d480931bd");
            return;
        }
        for (InflateRequest request : requestList) {
            // Counting down changes the caller's request objects: a count of 3 queues three
            // inflations of layoutRes and leaves count at 0. A count of zero or less queues
            // nothing.
            while (request.count > 0) {
                request.count--;
                // A null parent means the root element's layout attributes are not turned into
                // LayoutParams, so the caller must supply them when attaching the view.
                asyncLayoutInflater.enqueueInflate(request.layoutRes, null);
            }
        }
    }

    // Takes one pre-inflated view for the layout out of the cache, or null if none is left.
    @Nullable
    public final View getCachedView(@LayoutRes int layoutId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{layoutId}, this,
                changeQuickRedirect, false, "cdbecd94dacddb377fd6c0ae244475ea", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutId}, this, changeQuickRedirect, false,
                    "cdbecd94dacddb377fd6c0ae244475ea");
        }
        View view = null;
        List<View> viewList = viewCache.get(layoutId);
        if (!com.facebook.react.util.a.a(viewList)) {
            // Removes index 0, the first view added to the list.
            view = viewList.remove(0);
            // Dropping the emptied key means a later inflation for this layout starts a new list.
            if (viewList.size() == 0) {
                viewCache.remove(layoutId);
            }
        }
        return view;
    }
}
