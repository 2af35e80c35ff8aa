/*
 * Holds one lazily created, process-wide instance that owns at most one receiver for the
 * bind-mobile recommend-login broadcast action. register places that receiver with both the local
 * broadcast manager and the receiver callback registry. The private unregister removes the same
 * object from both places and clears the field.
 */
package com.meituan.passport.recommend;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.ReceiverCallbackRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecommendLoginManager {

    public UserIdBindMobileBroadcastReceiver receiver;
    public volatile static RecommendLoginManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8525963886261774600L);
    }

    /**
     * Double-checked locking: the outer null check avoids the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each building one.
     */
    public static RecommendLoginManager getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "2da50eab397b61d30180bd641bce9606",
                4611686018427387904L)) {
            return (RecommendLoginManager) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2da50eab397b61d30180bd641bce9606");
        }
        if (instance == null) {
            synchronized (RecommendLoginManager.class) {
                if (instance == null) {
                    instance = new RecommendLoginManager();
                }
            }
        }
        return instance;
    }

    public final void register(Context context) {
        // Calls made while a receiver is already held return without registering anything again.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("KNB.Channel.Account.RecommendLogin.BindMobile");
            receiver = new UserIdBindMobileBroadcastReceiver();
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
            // The one receiver object goes to both registries, so unregister must remove that
            // exact instance from each.
            ReceiverCallbackRegistry.getInstance().registerReceiver(receiver);
        }
    }

    private void unregister(Context context) {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            ReceiverCallbackRegistry.getInstance().unregisterReceiver(receiver);
            // Clearing the field lets a later register call create and register a fresh receiver.
            receiver = null;
        }
    }

    private UserIdBindMobileBroadcastReceiver getReceiver() {
        return receiver;
    }
}
