/*
 * Watches application-wide activity lifecycle events for one RemindToast and removes its view when
 * the activity that owns it is paused while finishing. RemindToast creates it in its constructor,
 * calls register after the view is added, and calls unregister from dismiss. Only onActivityPaused
 * does any work; the other callbacks are empty. The constructor, register and unregister first ask
 * PatchProxy.isSupport. When it returns true, the call goes to accessDispatch and the local body
 * is skipped.
 */
package com.sankuai.meituan.retail.common.remindtoast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToastLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to reach the Application for (un)registration and to pick this activity's events
     * out of all others.
     */
    public Activity activity;
    public RemindToast toast;

    static {
        Paladin.record(5672564700714827592L);
    }

    public ToastLifecycleCallbacks(RemindToast toast, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{toast, activity}, this, changeQuickRedirect, false, "8901e5704d742ba62e789e7d8299cf69", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{toast, activity}, this, changeQuickRedirect, false, "8901e5704d742ba62e789e7d8299cf69");
            return;
        } else {
            this.activity = activity;
            this.toast = toast;
        }
    }

    final void register() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11b4d636d7ae9935b19651951db384fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11b4d636d7ae9935b19651951db384fb");
        } else {
            // Registration is on the Application, so events arrive for every activity in the
            // process, not only this one.
            this.activity.getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    public final void unregister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e8a0988591adcf020e654ffb461d8b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e8a0988591adcf020e654ffb461d8b9");
        } else {
            // Needs activity to be non-null; onActivityPaused clears it only after dismiss has
            // already unregistered.
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        // Matches by reference and acts only when the activity is finishing and the toast is still
        // shown. An ordinary pause, such as another activity opening on top, leaves the view in
        // place.
        if (this.activity == activity && activity.isFinishing() && this.toast.showing) {
            // dismiss unregisters this object, so no further events reach it after this call.
            this.toast.dismiss();
            this.activity = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }
}
