/*
 * Registers one bundle-fetch listener with the MRN event system and passes each fetched-bundle
 * event on to the Activity behind the event's context, when that Activity implements
 * IBundleDidFetch. getListeners hands the registry a new ContainerPluginMRNBundleListener on each
 * call, and getListenerMap supplies nothing. findActivity turns the event's Context into an
 * Activity by unwrapping ContextWrapper layers until it reaches an Activity or a ReactContext.
 */
package com.meituan.doraemon.api.mrn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.meituan.android.mrn.event.IMRNListenerRegister;
import com.meituan.android.mrn.event.listeners.AbstractBundleListener;
import com.meituan.android.mrn.event.listeners.BundleListener;
import com.facebook.react.bridge.ReactContext;
import com.meituan.android.mrn.utils.event.EventSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class MCMRNListenerRegister implements IMRNListenerRegister {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("98d58cb5f3ef59121cbf353e9dd69d4a");
    }

    /**
     * Receives bundle-fetch callbacks from the listener list built in getListeners; its
     * constructor is private, so only the enclosing class creates instances.
     */
    public static class ContainerPluginMRNBundleListener extends AbstractBundleListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ContainerPluginMRNBundleListener() {
        }

        @Override
        public void onBundleDidFetch(BundleListener.BundleDidFetchEvent result) {
            // When PatchProxy.isSupport reports support, accessDispatch runs in place of the body
            // and nothing below executes, including the super call.
            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "9e28fb413f9470431de3df9ae7ae6346", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "9e28fb413f9470431de3df9ae7ae6346");
                return;
            }
            // The base class handles the event first, so its behaviour runs even when no Activity
            // is found.
            super.onBundleDidFetch(result);
            if (result != null) {
                // forward the fetched bundle to the hosting activity if it listens for it
                Activity ac = findActivity(result.getContext());
                // instanceof is also false for a null result, so events whose context yields no
                // Activity, or an Activity without the interface, are dropped without error.
                if (ac instanceof IBundleDidFetch) {
                    ((IBundleDidFetch) ac).onBundleDidFetch(result);
                }
            }
        }
    }

    /**
     * Returns the first Activity found while unwrapping, or null. A ReactContext stops the walk
     * and returns its current Activity, which may itself be null. For example, a ContextWrapper
     * around an Activity resolves after one unwrap step.
     */
    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ReactContext) {
                return ((ReactContext) context).getCurrentActivity();
            }
            // A context that is neither an Activity, a ReactContext nor a ContextWrapper becomes
            // null, which ends the loop and returns null.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /**
     * Implemented by an Activity that wants fetched-bundle events from
     * ContainerPluginMRNBundleListener.
     */
    public interface IBundleDidFetch {
        void onBundleDidFetch(BundleListener.BundleDidFetchEvent result);
    }

    @Override
    public Map<String, Object> getListenerMap() {
        // Returns null rather than an empty map.
        return null;
    }

    @Override
    public Collection<EventSource> getListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90f037f743bbb04e0044bea1ef476d66", 4611686018427387904L)) {
            return (Collection<EventSource>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90f037f743bbb04e0044bea1ef476d66");
        }
        // Builds a new listener each call and returns it in a fixed-size list of one element.
        return Arrays.asList(new EventSource[]{
                // 注册监听器 bundle
                new ContainerPluginMRNBundleListener()
        });
    }
}
