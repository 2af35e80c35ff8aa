/*
 * Tracks BroadcastReceiver instances, each with at most one ReceiverCallback, in a single shared
 * map. A receiver must first be added with registerReceiver, which stores it with a null callback.
 * setCallback then attaches a callback only to a receiver that is already present, and
 * clearCallback resets it to null only when the given callback is the one stored. getCallback
 * returns null both for unknown receivers and for registered receivers with no callback, and
 * unregisterReceiver drops the entry.
 */
package com.meituan.passport;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class ReceiverCallbackRegistry {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marked volatile so the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    public volatile static ReceiverCallbackRegistry instance;
    /**
     * A null value means the receiver is registered with no callback, and a missing key means it
     * is not registered.
     */
    public final HashMap<BroadcastReceiver, ReceiverCallback> callbacks;

    static {
        Paladin.record(3785396536369973800L);
    }

    public ReceiverCallbackRegistry() {
        callbacks = new HashMap<>();
    }

    public static ReceiverCallbackRegistry getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "df58a679e6eb8565ae1ea0ac42b2b960",
                4611686018427387904L)) {
            return (ReceiverCallbackRegistry) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "df58a679e6eb8565ae1ea0ac42b2b960");
        } else {
            // The first check skips the lock once the instance exists, and the second check,
            // inside the lock, stops two threads that both saw null from creating two registries.
            if (instance == null) {
                synchronized (ReceiverCallbackRegistry.class) {
                    if (instance == null) {
                        instance = new ReceiverCallbackRegistry();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Hooks that a registered receiver's owner can supply; this class only stores and returns them
     * and never calls either method itself.
     */
    public interface ReceiverCallback {
        void onIntentReceived(Intent intent);

        void onIntentHandled(Intent intent);
    }

    public final void registerReceiver(BroadcastReceiver receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d891d26ceb57ab746341cb1fd1a83e1f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d891d26ceb57ab746341cb1fd1a83e1f");
        } else if (!callbacks.containsKey(receiver)) {
            // Only an unseen receiver is added, so registering the same receiver twice keeps any
            // callback already attached instead of resetting it to null.
            callbacks.put(receiver, null);
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1271f7360b02ee5ef75cfe888ff35541",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1271f7360b02ee5ef75cfe888ff35541");
            return;
        }
        // Removes the receiver and its callback together, and removing an unknown receiver does
        // nothing.
        callbacks.remove(receiver);
    }

    public final void setCallback(BroadcastReceiver receiver, @NonNull ReceiverCallback callback) {
        Object[] objArr = {receiver, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb2499bdf11cf428f8a541e9bff2ad00",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb2499bdf11cf428f8a541e9bff2ad00");
        } else if (callbacks.containsKey(receiver) && callback != callbacks.get(receiver)) {
            // Runs only for a registered receiver whose stored callback differs; for an
            // unregistered receiver the call is ignored, so registerReceiver must come first.
            callbacks.put(receiver, callback);
        }
    }

    public final void clearCallback(BroadcastReceiver broadcastReceiver, ReceiverCallback callback) {
        Object[] objArr = {broadcastReceiver, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3e7c97cb1c8bca591e72f80bec87615",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3e7c97cb1c8bca591e72f80bec87615");
        } else if (callbacks.containsKey(broadcastReceiver) && callbacks.get(broadcastReceiver) == callback) {
            // The identity check keeps a caller from clearing a callback that another caller has
            // since set, and the receiver stays registered with null.
            callbacks.put(broadcastReceiver, null);
        }
    }

    public final ReceiverCallback getCallback(BroadcastReceiver broadcastReceiver) {
        Object[] objArr = {broadcastReceiver};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c29f2b39619c0a18cf6da34488e195c8",
                4611686018427387904L)) {
            return (ReceiverCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "c29f2b39619c0a18cf6da34488e195c8");
        } else if (callbacks.containsKey(broadcastReceiver)) {
            // A missing key and a stored null both give null, so callers cannot tell the two cases
            // apart from this result alone.
            return callbacks.get(broadcastReceiver);
        } else {
            return null;
        }
    }
}
