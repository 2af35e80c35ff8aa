/*
 * Inflates layouts on one shared executor and stores each result in a caller-supplied map, keyed
 * by layout resource id. On the UI thread, enqueueInflate takes a reusable request from a
 * synchronized pool. It fills the request with its own inflater clone, the resource id, the parent
 * and the target map, and passes it to dispatch. A pool thread inflates with attachToRoot false,
 * appends the view to that id's list while holding the map's lock, and returns the cleared request
 * to the pool. Inflation uses a LayoutInflater subclass that tries the android.widget,
 * android.webkit and android.app prefixes for tag names with no package. When inflation throws,
 * the exception is logged and no view is added.
 */
package com.sankuai.wme.inflater;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.UiThread;
import android.support.v4.util.Pools;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A helper class for inflating layouts asynchronously
 */
public final class AsyncLayoutInflater {
    static {
        Paladin.record(-18387320912247651L);
    }
    
    // region static fields
    public static final String TAG = "AsyncLayoutInflater";
    /**
     * Stays null unless a patch is installed; each guarded method checks it before running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Every instance shares this field, and each constructor call replaces it. Pool tasks fill the
     * map of the instance that enqueued them.
     */
    public static Map<Integer, List<View>> sViewCache;
    // endregion

    // region fields
    public Activity activity;
    public InflateThreadPool threadPool;
    /**
     * A PrefixedLayoutInflater bound to the activity; it serves only as the source that each
     * request clones.
     */
    public LayoutInflater inflater;
    public Map<Integer, List<View>> viewCache;
    // endregion

    // region methods
    @UiThread
    void enqueueInflate(@LayoutRes int resId, @Nullable ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{resId, parent}, this,
                changeQuickRedirect, false, "353919b9cd5dd06b59653ce89082e5b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId, parent}, this, changeQuickRedirect, false,
                    "353919b9cd5dd06b59653ce89082e5b5");
            return;
        }
        // Returns at once; the view lands in viewCache under resId after a pool thread inflates
        // it.
        InflateRequest request = threadPool.acquire();
        // Every call yields a new PrefixedLayoutInflater, so no two pool threads ever share an
        // inflater instance.
        request.inflater = inflater.cloneInContext(activity);
        request.resId = resId;
        request.parent = parent;
        // The request carries this instance's map, so the pool thread writes there even if a later
        // constructor has since replaced sViewCache.
        request.viewCache = viewCache;
        threadPool.dispatch(request);
    }
    
    public AsyncLayoutInflater(@NonNull Activity context, Map<Integer, List<View>> viewCache) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, viewCache}, this,
                changeQuickRedirect, false, "f190367a527dbf589ded717e00742848", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, viewCache}, this, changeQuickRedirect, false,
                    "f190367a527dbf589ded717e00742848");
            return;
        }
        // Cloning the new PrefixedLayoutInflater yields another PrefixedLayoutInflater, so the
        // tag-prefix lookup carries over.
        inflater = new PrefixedLayoutInflater(context).cloneInContext(context);
        activity = context;
        sViewCache = viewCache;
        this.viewCache = viewCache;
        // Every instance gets the same singleton, and so shares one executor and one request pool.
        threadPool = InflateThreadPool.getInstance();
    }
    // endregion

    // region thread pool
    static final class InflateThreadPool {
        /**
         * Used as both the executor's size argument and, times 20, the request pool's capacity: 2
         * and 40.
         */
        public static final int CORE_POOL_SIZE = 2;
        public static final int MAX_POOL_SIZE = 2;
        public static final int KEEP_ALIVE_SECONDS = 30;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Created once when the class loads; every dispatched task runs here, whichever activity
         * queued it.
         */
        public static final ExecutorService EXECUTOR =
                Jarvis.newFixedThreadPool("Async_Inflater_Thread", CORE_POOL_SIZE);
        /**
         * Built eagerly during class initialization, which the JVM runs once, so getInstance needs
         * no locking.
         */
        public static final InflateThreadPool INSTANCE = new InflateThreadPool();

        public Pools.SynchronizedPool<InflateRequest> requestPool;

        public static InflateThreadPool getInstance() {
            return INSTANCE;
        }

        public InflateThreadPool() {
            // Keeps at most 40 idle requests; SynchronizedPool.release turns down any request
            // beyond that, and the request is simply left to garbage collection.
            requestPool = new Pools.SynchronizedPool<>(CORE_POOL_SIZE * 20);
        }

        private InflateRequest acquire() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this,
                    changeQuickRedirect, false, "f1752a74bc647e5247478e1262b009bb", 4611686018427387904L)) {
                return (InflateRequest) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                        "f1752a74bc647e5247478e1262b009bb");
            }
            InflateRequest inflateRequest = requestPool.acquire();
            // An empty pool returns null and a new request is allocated, so the pool caps reuse,
            // not how many requests can be in flight.
            return inflateRequest == null ? new InflateRequest() : inflateRequest;
        }

        public final void release(InflateRequest request) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, this,
                    changeQuickRedirect, false, "27efb29aa8dccb7ee4eb76f3838b12ce", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false,
                        "27efb29aa8dccb7ee4eb76f3838b12ce");
                return;
            }
            // Clearing these references keeps an idle pooled request from holding the inflated
            // view, the inflater with its activity context, or the cache map.
            request.inflater = null;
            request.parent = null;
            request.resId = 0;
            request.view = null;
            request.viewCache = null;
            requestPool.release(request);
        }

        private void dispatch(InflateRequest request) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect,
                    false, "d0141ac47249297399181e76573d7506", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect,
                        false, "d0141ac47249297399181e76573d7506");
                return;
            }
            EXECUTOR.execute(new InflateTask() {
                @Override
                @RequiresApi(api = 18)
                public void run() {
                    // Timing runs only in debug mode and measures this thread's CPU time, not wall
                    // time; a start of 120 and an end of 135 record 15 ms.
                    long start = 0;
                    try {
                        if (AppEnv.isDebugMode()) {
                            start = SystemClock.currentThreadTimeMillis();
                        }
                        // With attachToRoot false, a non-null parent supplies only layout params,
                        // and the view is not added to that parent.
                        request.view = request.inflater
                                .inflate(request.resId, request.parent, false);
                        if (AppEnv.isDebugMode()) {
                            // The time is filed under the view's identity hash code, not under the
                            // layout id.
                            ViewPreInflater.getInstance().saveInflateTime(System.identityHashCode(request.view),
                                    SystemClock.currentThreadTimeMillis() - start);
                        }
                        Map<Integer, List<View>> cache = request.viewCache;
                        // Locking the map makes get-then-put atomic. If two threads finish layout
                        // 7 at once with no list yet, without the lock each would create a list
                        // and the second put would discard the first view.
                        synchronized (cache) {
                            List<View> viewList = cache.get(request.resId);
                            if (viewList == null) {
                                // A synchronized list, because the UI thread removes from it in
                                // getCachedView without taking this lock.
                                viewList = Collections.synchronizedList(new ArrayList<View>());
                            }
                            viewList.add(request.view);
                            // Putting the list back is needed only for a new list; if
                            // getCachedView removed the key meanwhile, this creates it again.
                            cache.put(request.resId, viewList);
                        }
                        // Released only after the view is stored, because release nulls
                        // request.view and the other fields.
                        release(request);
                    } catch (Exception ex) {
                        AppLogger.logExceptionWithTag(TAG,
                                "Failed to inflate resource in the background! Retrying on the UI thread", ex);
                    }
                }

                @Override
                public void deliver() {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                            false, "b680d840bf7d1ee0de164327579b1947", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                                false, "b680d840bf7d1ee0de164327579b1947");
                        return;
                    }
                    // deliver returns this request to the pool, clearing its fields the same way
                    // run does after a success.
                    release(request);
                }
            });
        }
    }

    /**
     * The task handed to the executor implements this interface: run does the background work, and
     * deliver is the second hook it defines.
     */
    interface InflateTask extends Runnable {
        void deliver();
    }
    // endregion

    // region request
    static final class InflateRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Set by enqueueInflate and cleared by release; a single task owns the request from
         * acquire until release.
         */
        public LayoutInflater inflater;
        public ViewGroup parent;
        public int resId;
        public View view;
        public Map<Integer, List<View>> viewCache;

        public InflateRequest() {
        }
    }
    // endregion

    // region inflater
    private static final class PrefixedLayoutInflater extends LayoutInflater {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Tried in this order for tag names with no package, before the base class's own lookup.
         */
        public static final String[] CLASS_PREFIXES = {
                "android.widget.",
                "android.webkit.",
                "android.app."
        };

        public PrefixedLayoutInflater(Context context) {
            super(context);
        }

        @Override
        public final LayoutInflater cloneInContext(Context newContext) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{newContext}, this, changeQuickRedirect,
                    false, "f8d2bc89415bae50682ba1ebb7476e65", 4611686018427387904L)) {
                return (LayoutInflater) PatchProxy.accessDispatch(new Object[]{newContext}, this,
                        changeQuickRedirect, false, "f8d2bc89415bae50682ba1ebb7476e65");
            }
            // Returning the subclass, not a plain clone, keeps the prefix lookup in every inflater
            // that enqueueInflate creates.
            return new PrefixedLayoutInflater(newContext);
        }

        @Override
        public final View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{name, attrs}, this,
                    changeQuickRedirect, false, "4aec5c44f4a5d5817d9a4dda6046199c", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{name, attrs}, this,
                        changeQuickRedirect, false, "4aec5c44f4a5d5817d9a4dda6046199c");
            }

            // For a tag such as TextView, tries android.widget.TextView, then
            // android.webkit.TextView, then android.app.TextView, and the first class found wins.
            // A ClassNotFoundException just moves on to the next prefix.
            for (String prefix : CLASS_PREFIXES) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException e) {
                }
            }

            // The base LayoutInflater tries the android.view. prefix, which covers tags such as
            // View and SurfaceView; if that also fails, the ClassNotFoundException reaches the
            // caller.
            return super.onCreateView(name, attrs);
        }
    }
    // endregion

}
