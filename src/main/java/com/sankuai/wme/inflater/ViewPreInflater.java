/*
 * Keeps views inflated ahead of time for each activity and hands them out in place of a normal
 * LayoutInflater call. cacheLayouts makes sure an AsyncInflaterManager is stored for the activity
 * on the main thread, and the activity-destroyed callback drops it again. inflate polls that
 * manager for the requested layout, applies any InflateParams overrides and attaches the view to
 * the parent as LayoutInflater would, falling back to a real inflate when nothing is cached.
 * activityCaches is touched only from main-thread paths, while inflateTimes is locked so that
 * saveInflateTime can be called from any thread.
 */
package com.sankuai.wme.inflater;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class ViewPreInflater {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "InflaterService";

    /**
     * Running total of inflate time that cache hits avoided; it grows only when
     * AppEnv.isDebugMode() is true, inside inflate on the main thread, so it has no lock.
     */
    public long totalSavedMs = 0L;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built on the first getInstance call through the holder-class idiom, which class
         * initialisation runs once, so the constructor's lifecycle registration also happens only
         * once.
         */
        public static final ViewPreInflater INSTANCE = new ViewPreInflater();
    }

    public static ViewPreInflater getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A second putCache for the same activity replaces its earlier manager, and
     * onActivityDestroyed removes the entry so a finished activity is no longer reachable from
     * here.
     */
    public final HashMap<Activity, AsyncInflaterManager> activityCaches = new HashMap<>();

    // keyed by the identity hash code of the pre-inflated view
    public final SparseLongArray inflateTimes = new SparseLongArray();

    static {
        Paladin.record(-8307223412253577024L);
    }

    public void saveInflateTime(int layout, long time) {
        Object[] objArr = {new Integer(layout), new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Every method here starts with a PatchProxy check: when a patch is registered for the
        // method, its dispatch result is returned and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5958cb6fbe2e79aa3f5c8974171af62d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5958cb6fbe2e79aa3f5c8974171af62d");
            return;
        }
        // inflate reads this value back under System.identityHashCode of the view it returns, so a
        // time is counted only if the first argument is that hash; a second call with the same key
        // overwrites the first.
        synchronized (inflateTimes) {
            inflateTimes.put(layout, time);
        }
    }

    private long getInflateTime(int layout) {
        Object[] objArr = {new Integer(layout)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "076a16dc9d32102d46c7ecfb21dad904", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "076a16dc9d32102d46c7ecfb21dad904")).longValue();
        }
        // A key that was never saved yields SparseLongArray's default of 0, so a cache hit with no
        // recorded time adds nothing to totalSavedMs.
        synchronized (inflateTimes) {
            return inflateTimes.get(layout);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void cacheLayouts(@NonNull final Activity activity, @NonNull final List<InflateRequest> requests) {
        Object[] objArr = {activity, requests};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44d42c4ba4372e6346267246e857b4d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44d42c4ba4372e6346267246e857b4d1");
        } else if (isMainThread()) {
            putCache(activity, requests);
        } else {
            // Observable.empty() emits no items and completes at once, and observeOn(mainThread)
            // delivers that completion on the main looper, so onCompleted is the hop that runs
            // putCache there; empty() never calls onNext or onError.
            Observable.empty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "48314f61f4c69a2d91db8836656baf8e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "48314f61f4c69a2d91db8836656baf8e");
                    } else {
                        putCache(activity, requests);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object o) {
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void putCache(@NonNull Activity activity, @NonNull List<InflateRequest> requests) {
        Object[] objArr = {activity, requests};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "905a8f12ecbfc13d7b12fabd59203dc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "905a8f12ecbfc13d7b12fabd59203dc8");
        } else {
            // Replaces any manager already held for this activity with a new one built from the
            // requests.
            this.activityCaches.put(activity, new AsyncInflaterManager(activity, requests));
        }
    }

    private boolean isMainThread() {
        // True only when the calling thread is the one that owns the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private ViewPreInflater() {
        // Only onActivityDestroyed does any work; dropping the entry there releases the activity
        // and its cached views once the activity is gone.
        AppEnv.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ViewPreInflater.this.activityCaches.remove(activity);
            }
        });
    }

    /**
     * Returns whatever the activity's manager gives back for the layout, or null when the activity
     * has no manager; null sends inflate down its fallback path.
     */
    @Nullable
    private View pollCachedView(@NonNull Activity activity, @LayoutRes int layout) {
        Object[] objArr = {activity, new Integer(layout)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d40de9ce141d18740730b798495f6fb", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d40de9ce141d18740730b798495f6fb");
        }
        AsyncInflaterManager asyncManager = this.activityCaches.get(activity);
        if (asyncManager != null) {
            return asyncManager.getCachedView(layout);
        }
        return null;
    }

    /**
     * Follows LayoutInflater.inflate(layout, parent, attachToRoot): the view itself is returned
     * unless it was added to parent, in which case parent is returned. It must run on the main
     * thread because it reads activityCaches and may add a view to parent.
     */
    @MainThread
    public View inflate(@NonNull Activity activity, @LayoutRes int layout, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable InflateParams layoutParams) {
        Object[] objArr = {activity, new Integer(layout), parent, new Byte(attachToRoot ? (byte) 1 : 0), layoutParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64d2ece25800a97a27ffe862483c5542", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64d2ece25800a97a27ffe862483c5542");
        }
        View view = pollCachedView(activity, layout);
        if (view != null) {
            AppLogger.logInfo(TAG, "async inflate: " + layout + "success");
            if (AppEnv.isDebugMode()) {
                // Debug bookkeeping, for example: if 12 ms were recorded for this view and
                // totalSavedMs was 30, it becomes 42 and the new total is logged.
                totalSavedMs += getInflateTime(System.identityHashCode(view));
                AppLogger.logInfo(TAG, "****** InflaterService ***** save %d ms in total", Long.valueOf(totalSavedMs));
            }
            if (layoutParams != null) {
                // A padding field equal to UNSET (-999) keeps the view's current value; for
                // example paddingTop = 16 with the other three UNSET changes only the top padding.
                view.setPadding(
                        layoutParams.paddingLeft == -999 ? view.getPaddingLeft() : layoutParams.paddingLeft,
                        layoutParams.paddingTop == -999 ? view.getPaddingTop() : layoutParams.paddingTop,
                        layoutParams.paddingRight == -999 ? view.getPaddingRight() : layoutParams.paddingRight,
                        layoutParams.paddingBottom == -999 ? view.getPaddingBottom() : layoutParams.paddingBottom
                );
            }
            // When the view is not attached (attachToRoot is false, or there is no parent even if
            // it is true), it is returned alone, and any supplied LayoutParams are set on it
            // directly because no parent will supply them.
            if (!attachToRoot || parent == null) {
                if (layoutParams != null && layoutParams.layoutParams != null) {
                    view.setLayoutParams(layoutParams.layoutParams);
                }
                return view;
            }
            // addView(view, params) uses the supplied params, while plain addView lets the parent
            // create default ones.
            if (layoutParams != null && layoutParams.layoutParams != null) {
                parent.addView(view, layoutParams.layoutParams);
            } else {
                parent.addView(view);
            }
            return parent;
        }
        AppLogger.logInfo(TAG, "async  inflate: " + layout + "failed");
        // Cache miss: a normal inflate with the same three arguments, so callers get the same
        // return rules as on the hit path.
        return LayoutInflater.from(activity).inflate(layout, parent, attachToRoot);
    }
}
