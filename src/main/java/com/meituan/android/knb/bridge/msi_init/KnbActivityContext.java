/*
 * Gives the MSI layer the Activity, application context and lifecycle state behind a KnbContext,
 * and starts activities for a result. The KnbContext is held weakly, so each accessor goes through
 * getContext and yields null once it has been collected. startActivityForResult first records the
 * callback in the shared CallbackRegistry, so that registry's handleActivityResult can later route
 * the result back by request code. It then launches the activity and passes the intent to the
 * KNB_LIFECYCLE module when that module is a LifecycleCallback.
 */
package com.meituan.android.knb.bridge.msi_init;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.lifecycle.LifecycleCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class KnbActivityContext implements ActivityContext {
    /**
     * Code passed to onError when there is no Activity to launch from.
     */
    public static final int ERROR_CODE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3781231563191706804L);
    }

    /**
     * Held weakly so this adapter does not keep the KnbContext, or the context it wraps, alive.
     */
    public WeakReference<KnbContext> contextRef;
    public CallbackRegistry callbackStore;

    public KnbActivityContext(KnbContext knbContext, CallbackRegistry callbackStore) {
        if (PatchProxy.isSupport(new Object[]{knbContext, callbackStore}, this, changeQuickRedirect, false, "9708760a13e77b7a435c3e43c8a5395f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, callbackStore}, this, changeQuickRedirect, false, "9708760a13e77b7a435c3e43c8a5395f");
            return;
        }
        this.contextRef = new WeakReference<>(knbContext);
        this.callbackStore = callbackStore;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        // Returns null both when the KnbContext is gone and when its context is not an Activity,
        // for example an application context.
        return (context instanceof Activity) ? (Activity) context : null;
    }

    @Override
    public Context getAppContext() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }

    @Override
    public Lifecycle.State getLifecycleState() {
        Context context = getContext();
        // Only contexts that are LifecycleOwners report a state. Any other context, or a collected
        // KnbContext, gives null.
        if (context instanceof LifecycleOwner) {
            return ((LifecycleOwner) context).getLifecycle().getCurrentState();
        }
        return null;
    }

    @Override
    public void startActivityForResult(int requestCode, Intent intent, ActivityResultCallback callback) {

        Context context = getContext();
        if (context instanceof Activity) {
            // register the result callback under the request code
            if (callbackStore != null) {
                // Does the same registration as CallbackRegistry.putCallback, patch dispatch
                // included. It must come before the launch so the callback is already present when
                // the result comes back.
                if (PatchProxy.isSupport(new Object[]{requestCode, callback}, callbackStore, com.meituan.android.knb.bridge.msi_init.CallbackRegistry.changeQuickRedirect, false, "543e7ced1affa5b466ddbe55edc36785", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{requestCode, callback}, callbackStore, com.meituan.android.knb.bridge.msi_init.CallbackRegistry.changeQuickRedirect, false, "543e7ced1affa5b466ddbe55edc36785");
                } else if (callback != null) {
                    callbackStore.callbacks.put(requestCode, callback);
                }
            }

            ((Activity) context).startActivityForResult(intent, requestCode);
            // After launching, the intent is also handed to the lifecycle module. If the
            // KnbContext was collected in the meantime, that step is skipped, but the activity has
            // still been started.
            KnbContext knbContext = contextRef.get();
            if (knbContext == null) {
                return;
            }
            KnbNamed module = knbContext.getModule(KnbModuleType.KNB_LIFECYCLE);
            if (module instanceof LifecycleCallback) {
                ((LifecycleCallback) module).handleIntent(intent);
            }
        } else {
            // Reached when the KnbContext is gone or its context is not an Activity. In that case
            // nothing is registered or launched.
            callback.onError(ERROR_CODE, "activity destroyed or not an activity");
        }
    }

    public Context getContext() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cc2253b725c4996f2d33941fbaf0251b", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cc2253b725c4996f2d33941fbaf0251b");
        }
        KnbContext knbContext = contextRef.get();
        if (knbContext == null) {
            return null;
        }
        return knbContext.getContext();
    }

    /**
     * Performs the same lifecycle-module lookup as the end of startActivityForResult. The intent
     * is passed on only when the KnbContext still exists and its KNB_LIFECYCLE module is a
     * LifecycleCallback.
     */
    private void dispatchLifecycleIntent(Intent intent) {
        KnbContext knbContext = contextRef.get();
        if (knbContext == null) {
            return;
        }
        KnbNamed module = knbContext.getModule(KnbModuleType.KNB_LIFECYCLE);
        if (module instanceof LifecycleCallback) {
            ((LifecycleCallback) module).handleIntent(intent);
        }
    }
}
