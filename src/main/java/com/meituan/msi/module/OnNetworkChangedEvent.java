package com.meituan.msi.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Pair;

import com.meituan.msi.api.network.BaseNetworkStatusResponse;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.EnvUtils;

/**
 * Sends "onNetworkStatusChange" with whether the device is connected and the network type each
 * time the connectivity changes.
 */
public class OnNetworkChangedEvent implements ApiModule {

    public static final String EVENT_NAME = "onNetworkStatusChange";

    private EventDispatcher dispatcher;
    private BroadcastReceiver receiver;

    @Override
    public void subscribe(Context context, EventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    return;
                }
                // The sticky broadcast delivered on registration is the current state, not a change.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                notifyStatus(ctx);
            }
        };
        try {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (RuntimeException e) {
            MsiLogger.log("onNetworkStatusChange register failed: " + e.getMessage());
            receiver = null;
        }
    }

    private void notifyStatus(Context context) {
        if (dispatcher == null) {
            return;
        }
        Pair<Integer, String> status = EnvUtils.getNetworkStatus(context, null, false);
        BaseNetworkStatusResponse data = new BaseNetworkStatusResponse();
        // -1 and -2 both mean not connected, as getNetworkStatus reads them.
        data.isConnected = status.first != EnvUtils.NETWORK_NONE && status.first != EnvUtils.NETWORK_UNAVAILABLE;
        data.networkType = EnvUtils.getNetworkTypeName(status.first);
        BroadcastEvent event = new BroadcastEvent(EVENT_NAME, null, data);
        event.setEventType(EventType.COMMON_EVENT);
        dispatcher.dispatch(event);
    }

    @Override
    public void destroy(Context context) {
        if (receiver != null && context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (RuntimeException e) {
                MsiLogger.log("onNetworkStatusChange unregister failed: " + e.getMessage());
            }
        }
        receiver = null;
    }

    @Override
    public void handle(MsiCallback callback) {
    }
}
