/*
 * Keeps one process-wide UnlockBroadcastReceiver listening on the local broadcast bus for three
 * KNB account actions and also enrolled in ReceiverCallbackRegistry. Callers get the singleton
 * from getInstance and call register, which creates the receiver only when none exists; unregister
 * undoes both registrations and clears the static field so a later register starts over.
 */
package com.meituan.passport.unlock;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.UnlockBroadcastReceiver;
import com.meituan.passport.ReceiverCallbackRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * 点击二次验证之后的广播管理类
 *
 */
public class UnlockManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created singleton; volatile stops another thread from seeing a partly built object
     * through this field.
     */
    public static volatile UnlockManager instance;
    /**
     * Static, so it is shared by every UnlockManager; whether it is null marks whether
     * registration is active.
     */
    public static volatile UnlockBroadcastReceiver receiver;

    static {
        Paladin.record(-4867148175908515958L);
    }

    public static UnlockManager getInstance() {
        // When PatchProxy reports support for this call, the result comes from accessDispatch and
        // the body below is skipped; register and unregister open with the same guard.
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3fc53a421ad6977c40810a5d3bea7444",  4611686018427387904L)) {
            return  (UnlockManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3fc53a421ad6977c40810a5d3bea7444");
        } else {
            if (instance == null) {
                synchronized (UnlockManager.class) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if (instance == null) {
                        instance = new UnlockManager();
                    }
                }
            }
            return instance;
        }
    }

    private UnlockBroadcastReceiver getReceiver() {
        return receiver;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 注册和注销广播
    ///////////////////////////////////////////////////////////////////////////

    public final void register(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "139c444a533a974b14a277f5a3d908be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "139c444a533a974b14a277f5a3d908be");
        } else {
            // Once a receiver exists, further register calls add nothing, so it is not registered
            // twice.
            if (receiver == null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("KNB.Channel.Account.SetUserInfo");
                filter.addAction("KNB.Channel.Account.SecondVerify");
                filter.addAction("KNB.Channel.Account.UnlockFail");
                receiver = new UnlockBroadcastReceiver();
                // Only intents sent through this LocalBroadcastManager whose action matches one of
                // the three filter actions reach the receiver.
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
                // 注册全局监听
                ReceiverCallbackRegistry.getInstance().registerReceiver(receiver);
            }
        }
    }

    private void unregister(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8f110f7810d7d3200340e0a0fc9f6f87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8f110f7810d7d3200340e0a0fc9f6f87");
        } else {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
                // 解除全局监听注册
                ReceiverCallbackRegistry.getInstance().unregisterReceiver(receiver);
                // Clearing the field lets the next register build and register a fresh receiver.
                receiver = null;
            }
        }
    }
}
