/*
 * Packages a page-load callback, the cache value, a Mach instance, an Activity and a view group so
 * the render can be posted as a Runnable and performed later. run first gives cache to the
 * callback's loader, then initializes mach with the activity, view group and cache, and finally
 * renders with data taken from that same loader. Construction goes only through create, which
 * exposes the object as a plain Runnable.
 */
package com.meituan.android.ptcommonim.mach;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.cache.e;
import com.sankuai.waimai.mach.widget.MachViewGroup;

public final class MachRenderRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final MachPageLoadCallback callback;

    public final e cache;

    public final Mach mach;

    public final Activity activity;

    public final MachViewGroup viewGroup;

    @Override
    public final void run() {
        // The fields are copied into locals to build the argument array for the patch check, which
        // is keyed on MachPageLoadCallback's changeQuickRedirect rather than this class's.
        MachPageLoadCallback callbackInstance = callback;
        e cacheInstance = cache;
        Mach machInstance = mach;
        Activity activityInstance = activity;
        MachViewGroup mViewGroup = viewGroup;
        if (PatchProxy.isSupport(new Object[]{callbackInstance, cacheInstance, machInstance, activityInstance, mViewGroup}, null, MachPageLoadCallback.changeQuickRedirect, true, "c34c64ba2682c2a45004708dd8fc981e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callbackInstance, cacheInstance, machInstance, activityInstance, mViewGroup}, null, MachPageLoadCallback.changeQuickRedirect, true, "c34c64ba2682c2a45004708dd8fc981e");
            return;
        }

        // Any throwable, including one from a null callback or a failing setBundle or
        // initWithBundle, stops the remaining steps and is swallowed, leaving the view group
        // unrendered with no signal to the caller.
        try {
            MachPageLoader.setBundle(callback.loader, cache);
            mach.initWithBundle(activity, viewGroup, cache);
            mach.render(MachPageLoader.getRenderData(callback.loader));
        } catch (Throwable throwable) {
            // rendering failures are ignored
        }
    }

    private MachRenderRunnable(MachPageLoadCallback callback,
                               e cache,
                               Mach mach,
                               Activity activity,
                               MachViewGroup viewGroup) {
        this.callback = callback;
        this.cache = cache;
        this.mach = mach;
        this.activity = activity;
        this.viewGroup = viewGroup;
    }

    public static Runnable create(MachPageLoadCallback callback,
                                  e cache,
                                  Mach mach,
                                  Activity activity,
                                  MachViewGroup viewGroup) {
        return new MachRenderRunnable(callback, cache, mach, activity, viewGroup);
    }
}
