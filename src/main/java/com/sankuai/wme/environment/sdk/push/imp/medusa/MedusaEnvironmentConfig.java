/*
 * Configures the Medusa push component. User and device ids are read live from AppEnvironmentBase.
 * Listeners installed on PushListenerHub turn id changes into onDataChanged calls.
 * ActivityStackTracker callbacks notify Medusa of foreground and background transitions. The
 * foreground field holds the last observed state; the anonymous callbacks read and write it only
 * through the static helpers. The register methods must be called before any change is reported.
 */
package com.sankuai.wme.environment.sdk.push.imp.medusa;

import android.app.Activity;

import com.dianping.base.push.medusa.Medusa;
import com.dianping.base.push.medusa.MedusaConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.push.imp.PushListenerHub;

public final class MedusaEnvironmentConfig extends MedusaConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last observed foreground state. It starts true, so a first resume while the app already has
     * a foreground activity does not fire onForeground.
     */
    public boolean foreground = true;

    static {
        Paladin.record(5286090136178292168L);
    }

    /**
     * Static entry points that let the anonymous callbacks reach onDataChanged and the foreground
     * field through the outer instance.
     */
    public static void notifyDataChanged(MedusaEnvironmentConfig config) {
        config.onDataChanged();
    }

    /**
     * Stores the new state and returns it unchanged.
     */
    public static boolean setForeground(MedusaEnvironmentConfig config, boolean foreground) {
        config.foreground = foreground;
        return foreground;
    }

    public static void notifyDeviceIdChanged(MedusaEnvironmentConfig config) {
        // Device-id changes take the same path as user-id changes: both end in onDataChanged.
        config.onDataChanged();
    }

    public static boolean isForeground(MedusaEnvironmentConfig config) {
        return config.foreground;
    }

    @Override
    public final long getPollingInterval() {
        // Keeps the superclass polling interval unchanged.
        return super.getPollingInterval();
    }

    @Override
    public final String getUserId() {
        return AppEnvironmentBase.getInstance().getUserId();
    }

    @Override
    public final String getDeviceId() {
        return AppEnvironmentBase.getInstance().getDeviceId();
    }

    @Override
    public final void registerUserIdListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "254d677808e6de0589974dfb8464d96a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "254d677808e6de0589974dfb8464d96a");
        } else {
            // Assigning the hub field replaces any user-id listener set before, so the hub holds
            // only one. The new id argument is not forwarded; getUserId reads the current value
            // again from AppEnvironmentBase.
            PushListenerHub.getInstance().userIdListener = new UserIdListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onUserIdChanged(String s) {
                    notifyDataChanged(MedusaEnvironmentConfig.this);
                }
            };
        }
    }

    @Override
    public final void registerDeviceIdListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e31c99698edb64f266df8d98d922223", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e31c99698edb64f266df8d98d922223");
        } else {
            // Same single-slot replacement as the user-id listener. Here the callback also passes
            // through its own PatchProxy check before notifying.
            PushListenerHub.getInstance().deviceIdListener = new DeviceIdListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onDeviceIdChanged(String s) {
                    Object[] objArr2 = {s};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "1652f899a35315405138cf0ccfd3db03", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "1652f899a35315405138cf0ccfd3db03");
                    } else {
                        notifyDeviceIdChanged(MedusaEnvironmentConfig.this);
                    }
                }
            };
        }
    }

    @Override
    public final void registerAppLifecycleCallbacks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aef028e4586ad139b39f27ececc98587", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aef028e4586ad139b39f27ececc98587");
        } else {
            ActivityStackTracker.addLifecycleCallback(new ActivityStackTracker.LifecycleCallbackAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);
                    boolean isForegroundNow = ActivityStackTracker.hasForegroundActivity();
                    // Any mismatch between the stored state and the tracker's state on resume
                    // calls onForeground. For example, stored false and a foreground activity now
                    // present gives false != true, so Medusa is told the app came to the front.
                    if (isForeground(MedusaEnvironmentConfig.this) != isForegroundNow) {
                        Medusa.getInstance().onForeground();
                    }
                    // The state is stored after the comparison so the next event compares against
                    // this one. Storing it first would hide every transition.
                    setForeground(MedusaEnvironmentConfig.this, isForegroundNow);
                }

                @Override
                public final void onActivityStopped(Activity activity) {
                    super.onActivityStopped(activity);
                    boolean isForegroundNow = ActivityStackTracker.hasForegroundActivity();
                    // On stop, going from stored true to no foreground activity calls
                    // onBackground. A stop that leaves another activity in front keeps true ==
                    // true and sends nothing.
                    if (isForeground(MedusaEnvironmentConfig.this) != isForegroundNow) {
                        Medusa.getInstance().onBackground();
                    }
                    setForeground(MedusaEnvironmentConfig.this, isForegroundNow);
                }
            });
        }
    }

}
