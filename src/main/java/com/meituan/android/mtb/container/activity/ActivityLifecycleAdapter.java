/*
 * Gives Application.ActivityLifecycleCallbacks a base class in which every callback already has a
 * body, so a subclass overrides only the events it needs. The seven main callbacks, created
 * through destroyed plus save-instance-state, do nothing. Each Pre and Post variant first asks
 * Robust's PatchProxy whether the static changeQuickRedirect has a dispatch for that method. If it
 * does, the method hands its arguments there and returns; otherwise it falls through to the
 * interface's default body. onRequestPermissionsResult is an extra empty hook that sits outside
 * the interface.
 */
package com.meituan.android.mtb.container.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so this one value is consulted by every instance and every subclass in each
     * PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Do nothing by default
    }

    /**
     * The Pre and Post callbacks are default methods on the platform interface, added in API level
     * 29 with empty bodies, so overriding them here adds a redirect point without changing what
     * happens when no dispatch exists.
     */
    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The Object array carries the parameters in declaration order, and the string key names
        // this method; isSupport and accessDispatch get the same array contents and key, and the
        // early return keeps the default body from also running after a dispatch.
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "c01525f57048c8584a6744c77d1886b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "c01525f57048c8584a6744c77d1886b7");
            return;
        }
        // Interface.super reaches the interface's own default body, which plain super cannot reach
        // from a class that only implements the interface.
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // This is the same check as in onActivityPreCreated but with its own key, so the two
        // callbacks can be redirected independently.
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "9d5013b9fbd0513de825b8485ae98067", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "9d5013b9fbd0513de825b8485ae98067");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPostCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Do nothing by default
    }

    @Override
    public void onActivityPreStarted(@NonNull Activity activity) {
        // One-parameter callbacks pass a one-element array; every method here has a distinct key,
        // so a copied block must not reuse this string.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "bb3b0e448aa458fca44738fcab42c59c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "bb3b0e448aa458fca44738fcab42c59c");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
    }

    @Override
    public void onActivityPostStarted(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c10e6abe5c7be9716d7820ccb20dc92a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c10e6abe5c7be9716d7820ccb20dc92a");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    /**
     * Empty defaults like this one never consult PatchProxy, so they have no redirect point.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Do nothing by default
    }

    @Override
    public void onActivityPreResumed(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b0f6275d49679ce720ec61e651b598b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b0f6275d49679ce720ec61e651b598b8");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    @Override
    public void onActivityPostResumed(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "05bcea5df7d47e5982ba858d081fc208", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "05bcea5df7d47e5982ba858d081fc208");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Do nothing by default
    }

    @Override
    public void onActivityPrePaused(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "a9a6a2f1a157b7b9a225d6ea9829cb6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "a9a6a2f1a157b7b9a225d6ea9829cb6e");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPrePaused(activity);
    }

    @Override
    public void onActivityPostPaused(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2fe52eb69868b7bd2f915f59937551cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2fe52eb69868b7bd2f915f59937551cc");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPostPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Do nothing by default
    }

    @Override
    public void onActivityPreStopped(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "86621022ba7b5c043f2785a2a3dd5b39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "86621022ba7b5c043f2785a2a3dd5b39");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPreStopped(activity);
    }

    @Override
    public void onActivityPostStopped(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "cea8b51fa8a500aeb865dd0fc01c07c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "cea8b51fa8a500aeb865dd0fc01c07c0");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPostStopped(activity);
    }

    /**
     * This callback runs while the activity's state is being saved, so a subclass that writes into
     * outState here adds to what is saved.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Do nothing by default
    }

    @Override
    public void onActivityPreSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Both activity and outState travel in the array, so a dispatch target receives the same
        // Bundle that is being filled.
        if (PatchProxy.isSupport(new Object[]{activity, outState}, this, changeQuickRedirect, false, "ec4d13b9ceff047136962e71b3652b14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, outState}, this, changeQuickRedirect, false, "ec4d13b9ceff047136962e71b3652b14");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{activity, outState}, this, changeQuickRedirect, false, "9c6d8e0fb4a98a5433580c2360588bf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, outState}, this, changeQuickRedirect, false, "9c6d8e0fb4a98a5433580c2360588bf0");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPostSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Do nothing by default
    }

    @Override
    public void onActivityPreDestroyed(@NonNull Activity activity) {
        // Pre-destroyed runs before the activity's own onDestroy and Post runs after it; both
        // follow the same check-then-default pattern as the other pairs.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "59f988428ad531fdfc441f84c59bab3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "59f988428ad531fdfc441f84c59bab3a");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    @Override
    public void onActivityPostDestroyed(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "147f69938b0bad8d962f050f8bf88cfb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "147f69938b0bad8d962f050f8bf88cfb");
            return;
        }
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
    }

    /**
     * This method is not part of ActivityLifecycleCallbacks, so the platform never calls it on a
     * registered adapter; it runs only when code holding this adapter invokes it directly, for
     * example from an activity's own onRequestPermissionsResult.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Do nothing by default
    }
}
