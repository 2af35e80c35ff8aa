/*
 * Holds one shared broadcast receiver that passes on local broadcasts whose action appears in
 * PayConfig.EVENT_NOTIFY_ACTIONS to every delegate stored by tag. Callers add or remove delegates
 * through putCallback. registerReceiver2 and unregisterReceiver2 attach and detach the receiver on
 * the application's LocalBroadcastManager, and the registered flag makes repeated calls do
 * nothing. On delivery, onReceive checks the action again, reads the string extra "data" and calls
 * each delegate with its own tag, the action and that data.
 */
package com.meituan.android.bizpaysdk.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.config.PayConfig;
import com.meituan.android.bizpaysdk.delegate.PayEventDelegate;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.paladin.Paladin;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards local broadcasts of the configured actions to the registered delegates.
 */
public class MTBizPayKNBReceiver extends BroadcastReceiver {

    /**
     * Flipped with getAndSet, so that of several register or unregister calls only the one that
     * actually changes the state does the work.
     */
    public final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Maps each tag to its delegate; a concurrent map lets onReceive iterate while putCallback
     * adds or removes entries from other threads.
     */
    public final ConcurrentMap<String, PayEventDelegate> receivers = new ConcurrentHashMap<>();
    /**
     * Passed as the first argument of every log call in this class.
     */
    public static final String EMPTY_TAG = "";
    static {
        Paladin.record(-5773920298604549697l);
    }

    /**
     * Returns the single instance held by the nested holder class; the JVM initializes that class
     * only on first access, so the receiver is built lazily and only once.
     */
    @NonNull
    public static MTBizPayKNBReceiver getInstance() {
        return ReceiverHolder.getInstance();
    }

    private static final class ReceiverHolder {

        public static final MTBizPayKNBReceiver INSTANCE = new MTBizPayKNBReceiver();

        public static MTBizPayKNBReceiver getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The first delegate stored under a tag is kept: putCallback("a", d1) then putCallback("a",
     * d2) leaves d1 in place. A null delegate removes the tag instead, and an empty or null tag is
     * ignored.
     */
    public final void putCallback(final String tag, final PayEventDelegate payBridgeDelegate) {
        if (receivers == null) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (payBridgeDelegate == null) {
            receivers.remove(tag);
            return;
        }
        if (receivers.containsKey(tag)) {
            return;
        }
        receivers.put(tag, payBridgeDelegate);
    }

    private void registerReceiver2() {
        // getAndSet(true) lets only the call that finds the flag false build the filter and
        // register.
        if (!registered.getAndSet(true)) {
            IntentFilter intentFilter = new IntentFilter();
            Application application = MTBizPayManagerInnerProxy.INSTANCE.getApplication();
            if (application == null) {
                MTBizPayLogger.a("{0} registerReceiver, app = null", EMPTY_TAG);
                return;
            }
            // Empty action strings are skipped, so the filter holds only non-empty actions.
            for (String action : PayConfig.EVENT_NOTIFY_ACTIONS) {
                if (!TextUtils.isEmpty(action)) {
                    intentFilter.addAction(action);
                }
            }
            LocalBroadcastManager.getInstance(application).registerReceiver(this, intentFilter);
            MTBizPayLogger.a("{0} registerReceiver()", EMPTY_TAG);
        }
    }

    private void unregisterReceiver2() {
        // Only the call that finds the flag true unregisters, so unregistering twice, or before
        // any registration, does nothing.
        if (registered.getAndSet(false)) {
            Application application = MTBizPayManagerInnerProxy.INSTANCE.getApplication();
            if (application == null) {
                MTBizPayLogger.a("{0} unregisterReceiver, app = null", EMPTY_TAG);
                return;
            }
            LocalBroadcastManager.getInstance(application).unregisterReceiver(this);
            MTBizPayLogger.a("{0} unregisterReceiver()", EMPTY_TAG);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            MTBizPayLogger.b("{0} onReceive(): intent = null", EMPTY_TAG);
            return;
        }
        if (TextUtils.isEmpty(intent.getAction())) {
            MTBizPayLogger.b("{0} onReceive(): action = null", EMPTY_TAG);
            return;
        }
        boolean isDeal = false;
        String action = intent.getAction();
        // Any intent whose action is not in the configured list is dropped here, even if it
        // reached onReceive by another path.
        for (String action1 : PayConfig.EVENT_NOTIFY_ACTIONS) {
            if (!TextUtils.isEmpty(action1) && !TextUtils.isEmpty(action) && action1.equals(action)) {
                isDeal = true;
                break;
            }
        }
        if (!isDeal) {
            return;
        }
        // A delegate that throws ends the loop: later delegates are not called for this broadcast,
        // and the exception is only logged.
        try {
            String data = intent.getStringExtra("data");
            // The concurrent map's key set may or may not reflect entries added or removed during
            // delivery, and iterating it never throws ConcurrentModificationException.
            for (String tag : receivers.keySet()) {
                PayEventDelegate receiver = receivers.get(tag);
                receiver.onReceive(tag, action, data);
            }
            MTBizPayLogger.b("{0} onReceive(): {1}, {2}", EMPTY_TAG, action, data);
        } catch (Exception e) {
            MTBizPayLogger.b("{0} onReceive(): {1},ex:{2}", EMPTY_TAG, action, e);
        }
    }
}
